package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import zalvaza.ad.AdMgr;

/**
 * The game's screen. The ad classes read appActivity as their Activity, so it is set before the
 * SDK starts.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity appActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appActivity = this;
        AdMgr.getInstance().InitSDK();
    }
}
