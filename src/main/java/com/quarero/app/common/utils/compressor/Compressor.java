package com.quarero.app.common.utils.compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton; ignoreBy mutates shared state, so the threshold set by one caller
 * applies to every later caller.
 */
public class Compressor {

    private List<String> mPaths;
    //开始进行压缩的最小图片大小
    private int mLeastCompressSize = 100;


    private Compressor() {
    }

    private static class SingleModeHolder{
        private static final Compressor compressor = new Compressor();
    }

    public static Compressor getInstance() {
        return SingleModeHolder.compressor;
    }

    public Compressor ignoreBy(int size) {
        mLeastCompressSize = size;
        return this;
    }


    /**
     * 开始压缩图片
     *
     * @throws IOException
     */
    public File get(File file, File targetFile) throws IOException {
        // A new Engine per call keeps compressions independent; a file of at most
        // mLeastCompressSize KB is returned as it is.
        if (file.length() <= (mLeastCompressSize << 10)) {
            return file;
        }
        Engine engine = new Engine(file.getAbsolutePath(), targetFile);
        return engine.compress();
    }

    public interface FileCallback {
        void compressorSuccess(String filePath);
    }

    public interface MuliFileCallback {
        void compressorSuccess(Map<String, File> result);
    }

}
