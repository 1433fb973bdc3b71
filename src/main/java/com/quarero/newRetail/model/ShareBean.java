package com.quarero.newRetail.model;

/**
 * The answer of the share-points call (RetailService.forwardChangeScore; nothing reads more).
 */
public class ShareBean extends UserBaseResponse {
}
