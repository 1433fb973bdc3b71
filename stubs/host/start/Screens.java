// Part of the start program (stubs/host/start), also used by the tests: the running app's screens
// under Robolectric, as a person would meet them. Plays the phone's storage and network, launches the
// manifest's launcher, lets the main thread work until something shows, and says what a screen or dialog shows.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.android.okhttp.HttpHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class Screens {

    private Screens() {
    }

    /**
     * Gives the app a phone's storage and network for this test: external storage mounted with free space
     * (CacheUtils then keeps its files under the run's folders, never the machine's /data), and http URLs opened
     * by the platform's own HttpURLConnection (com.android.okhttp, as on a device, whose header map ignores the
     * case of names) in place of the JDK's, which Robolectric leaves in the JVM (once per JVM).
     */
    public static void playPhone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        if (System.getProperty("start.platformHttp") == null) {
            URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new HttpHandler() : null);
            System.setProperty("start.platformHttp", "true");
        }
    }

    /** The Intent the manifest's MAIN/LAUNCHER entry answers, as the home screen starts the app. */
    public static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Creates, starts and resumes the activity that the Intent names. */
    public static Activity start(Intent intent) {
        try {
            // ButterKnife's click debounce is a static flag that a task posted to the main looper turns
            // back on; a run that ended before that task ran would leave every later screen's clicks off.
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Runs the main thread's work until the condition holds; answers from servers come in real time. */
    public static void waitFor(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets the app's clock run on (animations, delayed work). */
    public static void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The dialog on screen now, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The Intent of the screen the activity opened last (taken from its queue), or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The visible texts under a view, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
            out.add("[image " + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** What a person sees: the screen's name and title, its texts, and the dialog over it. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("== screen ").append(activity.getClass().getSimpleName())
                .append(" (title: ").append(activity.getTitle()).append(")\n");
        for (String text : texts(activity.getWindow().getDecorView())) {
            sb.append("   | ").append(text.replace("\n", "\n   | ")).append('\n');
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            sb.append("   ++ dialog ").append(dialog.getClass().getSimpleName()).append('\n');
            for (String text : texts(dialog.getWindow().getDecorView())) {
                sb.append("   ++ ").append(text.replace("\n", "\n   ++ ")).append('\n');
            }
        }
        return sb.toString();
    }
}
