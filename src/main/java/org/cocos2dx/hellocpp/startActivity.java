/*
 * Splash activity: shows the splash layout, waits three seconds, initializes the payment SDK, then
 * opens HelloCpp and closes itself whether initialization succeeded or failed.
 */
package org.cocos2dx.hellocpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.vellavel.game.cfquickhide1.mi.R;
import com.d473V3Gv.f9Aaj78J.Ivn8QKF3B;
import com.d473V3Gv.f9Aaj78J.layout.IlhdfWn4f;

public class startActivity extends Activity {

	private static final long SPLASH_DELAY_MILLIS = 3000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		initsdk();
	}

	private void initsdk() {
		// Handler() binds to the main looper, so the delayed setup runs on the UI thread after
		// SPLASH_DELAY_MILLIS.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Ivn8QKF3B.isDebug(false);       //true 为demo调式模式
				Ivn8QKF3B.isSFPBDX(true);
				Ivn8QKF3B.isZiYou(true);//自游 true
				Ivn8QKF3B.SDKInit(startActivity.this, true, new IlhdfWn4f() {

					@Override
					public void onSuccess() {
						Log.e("SDKInit", "onSuccess");
						gohome();
					}

					@Override
					public void onFailed() {
						Log.e("SDKInit", "onFailed");
						// Failure also proceeds, so the game opens even when SDK setup fails.
						gohome();
					}
				});
			}
		}, SPLASH_DELAY_MILLIS);
	}
	private void gohome()
	{
		Intent intent = new Intent(this, HelloCpp.class);
		startActivity(intent);
		// Removes the splash from the back stack so back does not return to it.
		finish();
	}
}
