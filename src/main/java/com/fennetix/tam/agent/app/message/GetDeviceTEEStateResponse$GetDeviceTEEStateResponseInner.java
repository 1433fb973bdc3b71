/*
 * Empty subclass that names the inner response type; all its fields come from ResponseMessage.
 */
package com.fennetix.tam.agent.app.message;

public class GetDeviceTEEStateResponse$GetDeviceTEEStateResponseInner extends ResponseMessage {
}
