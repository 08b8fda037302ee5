/*
 * Stand-in for the Cocos2d-x engine's Java part (org.cocos2dx.lib), which no registry serves.
 * It only hosts the game's view: there is no renderer and no engine loop here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** With no GL thread here, the engine's work runs at once on the caller's thread. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
