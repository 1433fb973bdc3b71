package com.quarero.app.common.utils.compressor;

import java.io.File;

/**
 * Callback for when compression is done, failed or on start
 */
public interface OnCompressListener {
    /**
     * Fired when the compression is started, override to handle in your own code.
     */
    void onStart();

    /**
     * Fired when a compression returns successfully
     */
    void onSuccess(File file);

    /**
     * Fired when a compression fails to complete
     */
    void onError(Throwable e);
}
