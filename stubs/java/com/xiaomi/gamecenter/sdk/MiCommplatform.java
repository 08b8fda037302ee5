/*
 * Stand-in for the Xiaomi game-center SDK (sign-in and billing), which no registry serves. There is
 * no account and no store here: sign-in answers -102 (failed) and payment answers unpaid (-18003),
 * unless a test's own call to answerPayCode has set the code that payment answers.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {

    public static final int UNPAID = -18003;

    private static MiCommplatform instance;
    private static volatile int payCode = UNPAID;

    private MiCommplatform() {
    }

    public static void Init(Context context, MiAppInfo appInfo) {
        Log.i("MiCommplatform", "Init appId=" + appInfo.getAppId());
        instance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** For tests only: the code that miUniPay answers from now on. */
    public static void answerPayCode(int code) {
        payCode = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(-102, null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i("MiCommplatform", "miUniPay " + buyInfo.getProductCode() + " -> " + payCode);
        listener.finishPayProcess(payCode);
    }
}
