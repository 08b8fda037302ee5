package org.cocos2dx.hellocpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's start on its Android host, Robolectric (the engine's C++ is not here):
 * mvn -B test -Dtest=GameStart -Drobolectric.logging=stdout [-DbuyId=10005]
 * It does the hosts' part only: the app and its launcher activity come from the manifest, the 3 s
 * splash passes, HelloCpp starts from the intent that the splash sent, then the engine's calls are
 * made once each: iapRequest(buyId), showGameAbout(), showAndroidExit(). 确定 is not pressed: it
 * ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() throws InterruptedException {
        HelloCpp game = launch();
        System.out.println("game screen: " + content(game));

        int buyId = Integer.getInteger("buyId", 10002);
        System.out.println("engine: iapRequest(" + buyId + ")");
        System.out.println("engine received: " + purchase(buyId, 1));

        System.out.println("engine: showGameAbout()");
        HelloCpp.showGameAbout();
        printDialog();
        System.out.println("engine: showAndroidExit()");
        HelloCpp.showAndroidExit();
        printDialog();
    }

    /** Launches the app as its launcher does and returns the game screen that the splash opens. */
    static HelloCpp launch() {
        startActivity splash = Robolectric.buildActivity(startActivity.class).setup().get();
        System.out.println("splash: " + content(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(HelloCpp.class, intent).setup().get();
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the engine's purchase call; returns the results that the engine has, once there are count of them. */
    static List<String> purchase(int buyId, int count) throws InterruptedException {
        HelloCpp.iapRequest(buyId);
        idle();
        return awaitLogs("cocos2dcpp", count);
    }

    static AlertDialog shownDialog() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** The messages logged under tag, once there are at least count of them (5 s at most). */
    static List<String> awaitLogs(String tag, int count) throws InterruptedException {
        List<String> messages = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            messages.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                messages.add(item.msg);
            }
            if (messages.size() >= count) {
                break;
            }
        }
        return messages;
    }

    private static void printDialog() {
        AlertDialog dialog = shownDialog();
        System.out.println("dialog: " + shadowOf(dialog).getTitle());
        if (shadowOf(dialog).getMessage() != null) {
            System.out.println("  " + shadowOf(dialog).getMessage());
        }
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null && button.getText().length() > 0) {
                System.out.println("  [" + button.getText() + "]");
            }
        }
    }
}
