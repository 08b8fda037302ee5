/*
 * Follows the launch path step by step: the manifest's application class, the splash with its
 * logo, the splash timer at exactly 3000 ms, and HelloCpp's start. Starting HelloCpp resets
 * showtype to normal mode even after the test set it to abnormal, with the stub channel "0". The
 * Xiaomi stub's sign-in code -102 is the first entry logged under "Zxl".
 */
package org.cocos2dx.hellocpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.vellavel.game.cfquickhide1.mi.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheGameScreenAfterThreeSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        startActivity splash = Robolectric.buildActivity(startActivity.class).create().get();
        // getCreatedFromResId shows which drawable resource the splash background came from.
        assertEquals(R.drawable.logo_page, shadowOf(GameStart.content(splash).getBackground()).getCreatedFromResId());

        // Nothing has started at 2999 ms, and the next 1 ms starts it, which pins the delay at
        // 3000 ms. peek leaves the intent in place, so the later get still finds it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(HelloCpp.class.getName(), intent.getComponent().getClassName());
        // The splash finishes itself when it starts the game screen.
        assertTrue(splash.isFinishing());

        HelloCpp.showtype = HelloCpp.GAMEMODE_ABNORMAL;
        HelloCpp game = Robolectric.buildActivity(HelloCpp.class, intent).setup().get();
        assertTrue(GameStart.content(game) instanceof Cocos2dxGLSurfaceView);
        assertEquals(HelloCpp.GAMEMODE_NORMAL, HelloCpp.showtype);
        assertEquals("-102", ShadowLog.getLogsForTag("Zxl").get(0).msg);
    }
}
