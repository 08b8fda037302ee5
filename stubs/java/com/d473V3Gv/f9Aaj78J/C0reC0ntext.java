/* Stand-in for the payment SDK's context holder, which no registry serves: the activity given to SDKInit. */
package com.d473V3Gv.f9Aaj78J;

import android.app.Activity;

public class C0reC0ntext {

    private static final C0reC0ntext INSTANCE = new C0reC0ntext();

    private Activity activity;

    public static C0reC0ntext getInstance() {
        return INSTANCE;
    }

    void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
