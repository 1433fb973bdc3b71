/*
 * Checks two image paths, using the test backend and the local cache directory. A Glide load with
 * a requested size of 36 by 20 must land in an ImageView. The compressors must turn PNGs into JPEG
 * files. The second test writes a tiny PNG and a large noisy one, then feeds them first to
 * Compressor and then to BitmapCompressUtil, whose asynchronous batch result is awaited through a
 * CountDownLatch.
 */
package com.quarero.app.common.utils.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.quarero.app.common.utils.compressor.Compressor;
import com.quarero.newRetail.utils.BitmapCompressUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import start.Screens;

/** Images: loading through Glide's OkHttp stack, and compressing pictures for upload. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    @Test
    public void aPictureFromTheServerShowsInItsView() {
        // Port 0 lets the server pick a free port, which url() then carries; the finally block
        // stops the server even when the wait fails.
        BackendServer backend = BackendServer.start(0);
        try {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            GlideImgManager.loadImageViewSize(RuntimeEnvironment.getApplication(), backend.url() + "/img/ad-welcome.png", 36, 20, view);
            Screens.waitFor("the picture", () -> view.getDrawable() != null, 15000);
            // The drawable's width must match the requested 36 pixels.
            assertEquals(36, view.getDrawable().getIntrinsicWidth());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void picturesAreCompressedToJpegFiles() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File tiny = new File(dir, "tiny.png");
        try (FileOutputStream out = new FileOutputStream(tiny)) {
            Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(tiny, Compressor.getInstance().get(tiny, new File(dir, "tiny.jpg"))); // under 100 KB: kept as it is
        File big = new File(dir, "big.png");
        Bitmap noise = Bitmap.createBitmap(3000, 40, Bitmap.Config.ARGB_8888);
        // Random pixels with a fixed seed keep the PNG large, since noise barely compresses, and
        // make it the same on every run.
        noise.setPixels(new Random(1).ints(3000 * 40).toArray(), 0, 3000, 0, 0, 3000, 40);
        try (FileOutputStream out = new FileOutputStream(big)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        File small = Compressor.getInstance().get(big, new File(dir, "small.jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(small.getPath(), bounds);
        // The 3000-pixel-wide picture comes back 750 pixels wide.
        assertEquals(750, bounds.outWidth);
        assertTrue(isJpeg(small));

        List<String> out = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // Both the large PNG and the already compressed JPEG go through the batch compressor; the
        // test expects out[0] to keep the 3000-pixel width and out[1] to be a JPEG.
        BitmapCompressUtil.compressMultiBmpToFile(new ArrayList<>(Arrays.asList(big.getPath(), small.getPath())), out,
                new BitmapCompressUtil.CallBack() {
                    @Override
                    public void success(String filePath) {
                    }

                    @Override
                    public void success() {
                        done.countDown();
                    }

                    @Override
                    public void fail(String msg) {
                    }
                });
        assertTrue(done.await(15, TimeUnit.SECONDS));
        assertEquals(2, out.size());
        // Reuses bounds, which still has inJustDecodeBounds set, so only the size is read.
        BitmapFactory.decodeFile(out.get(0), bounds);
        assertEquals(3000, bounds.outWidth);
        assertTrue(isJpeg(new File(out.get(1))));
    }

    private static boolean isJpeg(File file) throws Exception {
        // JPEG data starts with the bytes FF D8; copyOf pads with zeros when the file is shorter
        // than 2 bytes, so such a file returns false.
        byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 2);
        return head[0] == (byte) 0xFF && head[1] == (byte) 0xD8;
    }
}
