// Stand-in for the authenticator library (outside code that can't be had here): what its
// operations report, an error code (0 = success), a message, and on success the parameters as JSON.
package com.fennetix.uauth.model;

import com.fennetix.common.utils.JsonUtils;

public abstract class AuthResult {
    public final int errorCode;
    public final String errorMsg;
    public final String serializedParameters;

    protected AuthResult(int errorCode, String errorMsg, Object parameters) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.serializedParameters = parameters == null ? null : JsonUtils.gson.toJson(parameters);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getSerializedParameters() {
        return serializedParameters;
    }
}
