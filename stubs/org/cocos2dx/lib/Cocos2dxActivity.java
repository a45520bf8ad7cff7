// Stand-in for the Cocos2d-x engine (a native engine, not rebuilt here): an Activity with no GL
// thread, so runOnGLThread runs its task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
