/*
 * Sends buy ids through iapRequest to the two payment SDK stubs and reads what reaches the engine
 * from the "cocos2dcpp" log tag. With Ivn8QKF3B answering paid, the request succeeds there. When
 * it answers unpaid, the request goes on to MiCommplatform.miUniPay. Ids outside the tables
 * succeed with no SDK call. Both stubs keep their answers in static fields, so the @After sets
 * them back to unpaid.
 */
package org.cocos2dx.hellocpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.vellavel.game.cfquickhide.ConfigData;
import com.d473V3Gv.f9Aaj78J.Ivn8QKF3B;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Kept for the debug-dialog test, which needs an activity as its context.
     */
    private HelloCpp game;

    @Before
    public void startGame() {
        game = GameStart.launch();
    }

    @After
    public void unpaid() {
        Ivn8QKF3B.answerPaid(false);
        MiCommplatform.answerPayCode(MiCommplatform.UNPAID);
    }

    @Test
    public void paymentSdkPaidReachesTheEngineAsSuccess() throws InterruptedException {
        Ivn8QKF3B.answerPaid(true);
        // Logs accumulate within a test, so after this first result the second purchase must wait
        // for 2 entries, not 1.
        GameStart.purchase(10000, 1);
        assertEquals(asList("iapResultSuccess 10000", "iapResultSuccess 10012"), GameStart.purchase(10012, 2));
        // Entry 0 of this tag is SDKInit from the launch, so subList(1, 3) drops it. The column
        // id, item, price and game name come from the table entries for 10000 and 10012.
        assertEquals(asList("getTask 2579 金币礼包 10.00 快躲起来 -> paid", "getTask 2577 强化礼包 20.00 快躲起来 -> paid"),
                GameStart.awaitLogs("Ivn8QKF3B", 3).subList(1, 3));
        // An empty U3dPlugin log shows the Xiaomi path was never taken once the first SDK paid.
        assertTrue(ShadowLog.getLogsForTag("U3dPlugin").isEmpty());
    }

    @Test
    public void unpaidFallsBackToXiaomiPayAndFails() throws InterruptedException {
        assertEquals(asList("iapResultFailed 10002"), GameStart.purchase(10002, 1));
        // Entry 0 is Init. For 10002 the code sends product FUHUO_5, and the unpaid answer -18003
        // reaches the engine as iapResultFailed.
        assertEquals(asList("miUniPay FUHUO_5 -> -18003"), GameStart.awaitLogs("MiCommplatform", 2).subList(1, 2));
    }

    @Test
    public void xiaomiCodesMapToTheEngineResults() throws InterruptedException {
        int[] codes = {-18006, -18004, -18005, 0};
        for (int i = 0; i < codes.length; i++) {
            MiCommplatform.answerPayCode(codes[i]);
            HelloCpp.iapRequest(10005);
            GameStart.idle();
            // The loop waits for two U3dPlugin entries per request before sending the next one, so
            // the results arrive in request order.
            GameStart.awaitLogs("U3dPlugin", 2 * (i + 1));
        }
        // Four codes give exactly three engine results, so one of the four codes reports nothing
        // to the engine.
        assertEquals(asList("iapResultCancel 10005", "iapResultSuccess 10005", "iapResultSuccess 10005"),
                GameStart.awaitLogs("cocos2dcpp", 3));
    }

    @Test
    public void otherBuyIdsSucceedAtOnceWithoutAnySdk() throws InterruptedException {
        GameStart.purchase(9999, 1);
        assertEquals(asList("iapResultSuccess 9999", "iapResultSuccess 10013"), GameStart.purchase(10013, 2));
        // One entry per SDK tag means only the launch-time init was logged, and neither SDK was
        // asked to charge.
        assertEquals(1, ShadowLog.getLogsForTag("Ivn8QKF3B").size()); // SDKInit only
        assertEquals(1, ShadowLog.getLogsForTag("MiCommplatform").size()); // Init only
    }

    @Test
    public void debugPayDialogReportsTheChosenResult() throws Exception {
        // ccShowDebugPayDialog is private and static, so it is reached by reflection and invoked
        // with a null receiver.
        Method dialog = HelloCpp.class.getDeclaredMethod("ccShowDebugPayDialog", Context.class, int.class,
                String.class, String.class, String.class, String.class, String.class);
        dialog.setAccessible(true);
        dialog.invoke(null, game, 10003, "调试计费", ConfigData.getPayMsg(10003), "计费成功", "计费失败", "计费取消");
        AlertDialog shown = GameStart.shownDialog();
        assertEquals("[关卡购买]:\n激活关卡\n钻石x100", shadowOf(shown).getMessage());
        // The neutral button carries the "计费失败" label and reports iapResultFailed for the buy id
        // that was given.
        GameStart.press(shown, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(asList("iapResultFailed 10003"), GameStart.awaitLogs("cocos2dcpp", 1));
    }
}
