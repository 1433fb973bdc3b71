package com.fennetix.kppsdkv2.digitalkey.callback;

import java.util.List;

/**
 * App hook that downloads digital key ids and keys for a DKD certificate number.
 */
public interface DKListInterface {
    void downLoadDKIdList(String cert, DKListCallback callback);
    void downLoadDKList(String cert, List<String> dkIds, DKListCallback callback);
}
