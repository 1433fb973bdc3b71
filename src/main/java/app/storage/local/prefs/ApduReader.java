package app.storage.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.blesdk.BleManager;

import com.fennetix.ble_sdk.ble.data.BleDevice;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The service's own storage: prefs "KppData" and private files, set up by InitTask2; and the
 * address of the BLE device that is connected now.
 */
public final class ApduReader {
    /**
     * Both fields must be set before any method here runs; every method dereferences them.
     */
    public static Context context;
    public static SharedPreferences preferences;

    private ApduReader() {
    }

    public static String getValue(String key) {
        // Null when the key is absent.
        return preferences.getString(key, null);
    }

    public static void putValue(String key, String value) {
        // commit writes synchronously and blocks until the value is stored.
        preferences.edit().putString(key, value).commit();
    }

    public static void removeValue(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * Null when the file does not exist or cannot be read.
     */
    public static String readFile(String name) {
        try (FileInputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Reads in 1 KB blocks until end of stream, then decodes as UTF-8, the charset
            // writeFile uses.
            for (int len; (len = in.read(buf)) != -1; ) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces the file's content.
     */
    public static void writeFile(String name, String content) {
        // MODE_PRIVATE overwrites the file. Errors are only printed and the caller is not told.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteFile(String name) {
        // False when the file did not exist or could not be deleted.
        return context.deleteFile(name);
    }

    /**
     * MAC of the first connected BLE device, null when none is connected.
     */
    public static String getDeviceAddress() {
        List<BleDevice> devices = BleManager.Holder.INSTANCE.getConnectedDevices();
        // First means first in the list the manager returns.
        return devices == null || devices.isEmpty() ? null : devices.get(0).getMac();
    }
}
