package com.fennetix.kppsdkv2.digitalkey.callback;

/**
 * App hook that enrols a DKD certificate signing request with the backend.
 */
public interface DKDInterface {
    void onDKDEnroll(String csr, RootCACallback callback);
}
