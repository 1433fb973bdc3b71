/*
 * Adds no fields of its own; it carries only what BaseRequest defines.
 */
package com.fennetix.tam.agent.app.message;

public class GetNonceRequest extends BaseRequest {
}
