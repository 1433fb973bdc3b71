package com.quarero.newRetail.model;

/**
 * The answer of the truck monitor calls (RetailService.getVehicleCondition...; nothing reads more).
 */
public class TruckInfoResponse extends UserBaseResponse {
}
