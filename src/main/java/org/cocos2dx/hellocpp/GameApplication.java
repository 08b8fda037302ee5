/*
 * Application subclass that, after the parent class's own startup, registers the app with
 * MiCommplatform using an app id and key packed into a MiAppInfo.
 */
package org.cocos2dx.hellocpp;

import com.iFGMMpTL.t9ywiHE5.Al0AOK7f2;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class GameApplication extends Al0AOK7f2 {
    @Override
    public void onCreate() {
        super.onCreate();
        MiAppInfo info = new MiAppInfo();
        info.setAppId("YOUR_APP_ID");   //应用的appId
        info.setAppKey("YOUR_APP_KEY");  //应用的AppKey
        MiCommplatform.Init(this, info);
    }
}
