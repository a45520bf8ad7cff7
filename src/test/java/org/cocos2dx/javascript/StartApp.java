package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import zalvaza.ad.AdMgr;

/**
 * The start, run with: mvn -q test -Dtest=StartApp. Android has made the manifest's AppAplication;
 * this launches AppActivity, plays the game's part by calling each AdMgr entry point once, lets 20
 * minutes pass and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        idle(Duration.ZERO);
        AdMgr.getInstance().ShowInterstitial();
        idle(Duration.ZERO);
        AdMgr.getInstance().ShowInterstitialByCd();
        idle(Duration.ZERO);
        AdMgr.getInstance().ShowInterstitialByGameTime();
        AdMgr.getInstance().ShowBanner();
        AdMgr.getInstance().HideBanner();
        AdMgr.getInstance().PlayVideo();
        idle(Duration.ofMinutes(20));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
