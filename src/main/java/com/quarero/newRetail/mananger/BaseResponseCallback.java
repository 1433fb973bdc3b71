package com.quarero.newRetail.mananger;

/**
 * The answer of a call, parsed into T (implementers name T directly: it is read from this
 * interface's type argument).
 */
public interface BaseResponseCallback<T> {

    /**
     * response holds the T parsed from the answer, typed as Object.
     */
    void onSuccess(Object response);

    void onFailure(Exception e);
}
