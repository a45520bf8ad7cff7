// Stand-in for the Cocos2d-x engine's script bridge (a native engine, not rebuilt here): with no game
// script to run, the script it is given goes to the Android log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
    }
}
