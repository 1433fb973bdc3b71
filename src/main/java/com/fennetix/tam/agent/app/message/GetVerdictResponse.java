/*
 * Adds no fields of its own and extends BaseRequest, so it carries only the request fields.
 */
package com.fennetix.tam.agent.app.message;

public class GetVerdictResponse extends BaseRequest {
}
