// Part of the start program (stubs/host/start, run by StartApp): the app under Robolectric from
// its launcher on, as a person would go through it, printing what each screen shows.
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreens {

    private static final int WAIT_MS = 20000;

    @Test
    public void run() {
        Screens.playPhone();
        Intent intent = Screens.launcherIntent();
        System.out.println("launcher: " + intent.getComponent().getClassName());
        Activity screen = Screens.start(intent);
        Activity splash = screen;
        Screens.waitFor("the privacy dialog", () -> Screens.dialog() != null, WAIT_MS);
        System.out.println(Screens.describe(splash));
        if ("refuse".equals(System.getProperty("start.privacy"))) {
            tap(Screens.dialog(), "bt_negtive");
            Screens.waitFor("the refusal dialog", () -> Screens.dialog() != null, WAIT_MS);
            System.out.println(Screens.describe(splash));
            tap(Screens.dialog(), "cancel_tv");
        } else {
            tap(Screens.dialog(), "agree_radio_btn");
            tap(Screens.dialog(), "bt_positive");
        }
        while (screen != null) {
            Screens.runFor(600);
            Intent next = Screens.nextStarted(screen);
            if (next == null && screen.getClass().getSimpleName().equals("GuideActivity")) {
                tapVisiblePage(screen);
                if (!screen.isFinishing()) {
                    System.out.println(Screens.describe(screen));
                }
                continue;
            }
            if (next == null) {
                System.out.println("(stays on " + screen.getClass().getSimpleName() + ")");
                return;
            }
            System.out.println("opens: " + next.getComponent().getClassName());
            screen = Screens.start(next);
            if (screen == null) {
                System.out.println("(that screen is not in this build)");
                return;
            }
            System.out.println(Screens.describe(screen));
        }
    }

    private static void tap(Dialog dialog, String idName) {
        int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
        View view = dialog.findViewById(id);
        System.out.println("-> tap \"" + Screens.texts(view) + "\"");
        view.performClick();
    }

    private static void tapVisiblePage(Activity guide) {
        for (String name : new String[]{"gui1", "gui2", "gui3"}) {
            View page = guide.findViewById(guide.getResources().getIdentifier(name, "id", guide.getPackageName()));
            if (page.getVisibility() == View.VISIBLE) {
                System.out.println("-> tap the guide page");
                page.performClick();
                return;
            }
        }
    }
}
