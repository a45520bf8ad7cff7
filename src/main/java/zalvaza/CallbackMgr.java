package zalvaza;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands ad results to the game's script, which has a global function of the same name for each.
 * The singleton is created lazily like AdMgr's, so call getInstance from one thread.
 */
public class CallbackMgr {
    private static CallbackMgr instance;

    public static CallbackMgr getInstance() {
        if (instance == null) {
            instance = new CallbackMgr();
        }

        return instance;
    }

    public void VideoCallBack(boolean success) {
        EvalOnGLThread("VideoCallBack(" + success + ")");
    }

    public void InterstitialShowCallBack() {
        EvalOnGLThread("InterstitialShowCallBack()");
    }

    public void InterstitialCloseCallBack() {
        EvalOnGLThread("InterstitialCloseCallBack()");
    }

    /**
     * The script engine may only be called on the GL thread.
     */
    private void EvalOnGLThread(final String script) {
        AppActivity.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
