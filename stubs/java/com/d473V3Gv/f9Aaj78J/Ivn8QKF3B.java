/*
 * Stand-in for the payment SDK's entry point (billing), which no registry serves. Its names are the
 * SDK's own. There is no carrier here: the channel is "0" (normal mode), SDKInit succeeds, and a
 * charge answers unpaid (onFailed) unless a test's own call to answerPaid has made it answer
 * onSuccess.
 */
package com.d473V3Gv.f9Aaj78J;

import android.app.Activity;
import android.util.Log;

import com.d473V3Gv.f9Aaj78J.layout.IlhdfWn4f;
import com.d473V3Gv.f9Aaj78J.layout.OgSFbY197;
import com.d473V3Gv.f9Aaj78J.vo.CjUDVI9U9;

public class Ivn8QKF3B {

    private static final String TAG = "Ivn8QKF3B";

    private static boolean debug;
    private static boolean sfpbdx;
    private static boolean ziYou;
    private static volatile boolean paid;

    public static String getChannel() {
        return "0";
    }

    public static void isDebug(boolean flag) {
        debug = flag;
    }

    public static void isSFPBDX(boolean flag) {
        sfpbdx = flag;
    }

    public static void isZiYou(boolean flag) {
        ziYou = flag;
    }

    /** For tests only: whether getTask answers onSuccess from now on. */
    public static void answerPaid(boolean flag) {
        paid = flag;
    }

    public static void SDKInit(Activity activity, boolean flag, IlhdfWn4f listener) {
        C0reC0ntext.getInstance().setActivity(activity);
        Log.i(TAG, "SDKInit debug=" + debug + " sfpbdx=" + sfpbdx + " ziYou=" + ziYou);
        listener.onSuccess();
    }

    public static void getTask(CjUDVI9U9 chargeInfo, String type, String columnId, String exData,
                               OgSFbY197 listener) {
        Log.i(TAG, "getTask " + columnId + " " + chargeInfo + " -> " + (paid ? "paid" : "unpaid"));
        if (paid) {
            listener.onSuccess();
        } else {
            listener.onFailed();
        }
    }
}
