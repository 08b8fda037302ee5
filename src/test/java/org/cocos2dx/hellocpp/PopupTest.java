/*
 * Checks the game's dialogs and per-mode text tables under Robolectric: each dialog test launches
 * through GameStart (splash, then HelloCpp), makes one static engine call and reads the newest
 * AlertDialog through its shadow. HelloCpp.showtype is static state that every test shares, so the
 * @After sets it back to normal mode. The exit test installs a SecurityManager only around the
 * confirm press, so the System.exit that the press makes becomes an exception whose status is
 * recorded.
 */
package org.cocos2dx.hellocpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.vellavel.game.cfquickhide.ConfigData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    /** Refuses System.exit and records its status, so that 确定 can be pressed inside the test JVM. */
    private static class ExitTrap extends SecurityManager {
        Integer status;

        /**
         * Allows every other permission, so that installing this manager and later removing it
         * with setSecurityManager(null) are not refused.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            // The status is stored before throwing, so the test can still check it after the exit
            // has been blocked.
            throw new SecurityException("exit " + status);
        }
    }

    @After
    public void normalMode() {
        // Without this reset, a test that switched to abnormal mode would leak that mode into
        // later tests in the same JVM.
        HelloCpp.showtype = HelloCpp.GAMEMODE_NORMAL;
    }

    @Test
    public void aboutShowsTheAboutTextOfTheCurrentMode() {
        GameStart.launch();
        HelloCpp.showGameAbout();
        AlertDialog dialog = GameStart.shownDialog();
        assertEquals("关于", shadowOf(dialog).getTitle());
        assertEquals("游戏名称：快点躲起来\n公司名称：示例丙工作室\n", shadowOf(dialog).getMessage());
        assertEquals("返回", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        GameStart.press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitIsNotCancelledByBackAndEndsTheGameOnConfirm() {
        HelloCpp game = GameStart.launch();
        HelloCpp.showAndroidExit();
        AlertDialog dialog = GameStart.shownDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle());
        // Back is sent to the dialog itself, and the dialog is expected to stay showing.
        dialog.onBackPressed();
        GameStart.idle();
        assertTrue(dialog.isShowing());
        GameStart.press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Pressing the negative button only dismisses the dialog; the activity keeps running.
        assertFalse(game.isFinishing());

        // A fresh dialog is needed because the previous one was dismissed.
        HelloCpp.showAndroidExit();
        dialog = GameStart.shownDialog();
        ExitTrap trap = new ExitTrap();
        // Removed in finally, so a failing press cannot leave System.exit blocked for later tests.
        System.setSecurityManager(trap);
        try {
            GameStart.press(dialog, AlertDialog.BUTTON_POSITIVE);
        } finally {
            System.setSecurityManager(null);
        }
        // Confirming both finishes the activity and calls System.exit(0).
        assertTrue(game.isFinishing());
        assertEquals(Integer.valueOf(0), trap.status);
    }

    @Test
    public void popupDataComesFromTheTableOfTheMode() {
        // No launch is needed here: the same lookup, index 20 of the JBLB table, gives "10元/月" in
        // abnormal mode and "10元" in normal mode, and getPayMsg switches tables the same way.
        HelloCpp.showtype = HelloCpp.GAMEMODE_ABNORMAL;
        assertEquals("10元/月", HelloCpp.getConfigData(ConfigData.Config_Index_JBLB, 20));
        assertTrue(ConfigData.getPayMsg(10015).startsWith("游戏名称：快躲起来"));
        HelloCpp.showtype = HelloCpp.GAMEMODE_NORMAL;
        assertEquals("10元", HelloCpp.getConfigData(ConfigData.Config_Index_JBLB, 20));
        assertTrue(ConfigData.getPayMsg(10015).startsWith("游戏名称：快点躲起来"));
        assertEquals("[复活]:\n复活卷轴x10", ConfigData.getPayMsg(10002));
    }
}
