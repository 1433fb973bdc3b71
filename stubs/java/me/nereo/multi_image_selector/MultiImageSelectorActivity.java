// Stand-in for the image picker library's screen (see MultiImageSelector): asks the phone's picker for
// one or more pictures, copies each into the app's cache and answers their paths under "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the library's screen, which shows its own grid of the gallery's pictures and answers
 * their original file paths, this one leaves the choice to the phone's picker. It answers paths of
 * copies in the cache, each named .jpg whatever its real type, and sets no limit on how many.
 */
public class MultiImageSelectorActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(MultiImageSelector.EXTRA_MULTI, false));
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            File copy = new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int len;
                while (in != null && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                paths.add(copy.getAbsolutePath());
            } catch (IOException e) {
                // an unreadable picture is left out
            }
        }
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                paths.isEmpty() ? null : new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        finish();
    }
}
