/*
 * Wraps one MAX interstitial ad unit. It loads on construction, reloads after every close or
 * display failure, and retries failed loads with exponential backoff. ShowInterstitial shows the
 * ad if it is loaded. ShowInterstitialByCd adds a cooldown measured from lastShowTime.
 * ShowInterstitialByGameTime counts events and applies the cooldown check on every chaping_game-th
 * event after the first chaping_game_start. Display and close are both reported to CallbackMgr.
 */
package zalvaza.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;

import zalvaza.AppAplication;
import zalvaza.CallbackMgr;
import zalvaza.GlobalParam;

public class InterstitialAd implements MaxAdListener {
    //	加载失败后的重试次数，用于计算重试间隔
    private int retryTime;
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Counts every call to ShowInterstitialByGameTime, including calls made while ads are switched
     * off. It is never reset.
     */
    private int eventNums = 0;
    /**
     * Set at init and again on each close, so the first cooldown runs from creation, not from
     * zero.
     */
    private long lastShowTime = 0;

    public InterstitialAd() {
        InitInterstitial();
    }

    public void InitInterstitial() {
        // Starting the clock here means ShowInterstitialByCd shows nothing within chaping_time
        // seconds of SDK initialization.
        lastShowTime = System.currentTimeMillis();
        maxInterstitialAd = new MaxInterstitialAd(GlobalParam.interstitialAdId, AppActivity.appActivity);
        maxInterstitialAd.setListener(this);
        maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.d(GlobalParam.LOG, "max插屏加载成功");
        retryTime = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d(GlobalParam.LOG, "max插屏加载失败: adUnitId = " + adUnitId);
        Log.d(GlobalParam.LOG, "max插屏失败code:" + error.toString());
        Log.d(GlobalParam.LOG, "max插屏失败msg:" + error.getCode());
        Log.d(GlobalParam.LOG, "max插屏失败info:" + error.getAdLoadFailureInfo());
        // The delay doubles with each consecutive failure, capped at 2^6: failure 1 waits 2 s,
        // failure 3 waits 8 s, and failure 6 and later wait 64 s. onAdLoaded resets the count.
        retryTime++;
        long delayMillis = TimeUnit.SECONDS.toMillis((long)Math.pow(2, Math.min(6, retryTime)));
        // The retry is posted to the looper of the thread that delivers this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(GlobalParam.LOG, "max插屏重新加载");
                maxInterstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.d(GlobalParam.LOG, "max插屏展示成功");
         AppAplication.appAplication.FirebaseEvent("插屏展示成功");
        CallbackMgr.getInstance().InterstitialShowCallBack();

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Log.d(GlobalParam.LOG, "max插屏隐藏");
        // The close time restarts the cooldown, then the next ad is loaded for the following show.
        lastShowTime = System.currentTimeMillis();
        CallbackMgr.getInstance().InterstitialCloseCallBack();
        maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Log.d(GlobalParam.LOG, "max插屏点击");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.d(GlobalParam.LOG, "max插屏展示失败:" + maxError.getCode() + "," + maxError.getMessage());
        Log.d(GlobalParam.LOG, "getWaterFull:" + maxError.getWaterfall()); // 可以自己查看是否是走广告商超时，或者无合适广告单元
        // A failed display is reported as a close, so the game gets the same resume signal as
        // after a normal close.
        maxInterstitialAd.loadAd();
        CallbackMgr.getInstance().InterstitialCloseCallBack();
    }

    public void ShowInterstitial() {
        if (GlobalParam.no_ad || GlobalParam.no_chaping){
            Log.d(GlobalParam.LOG, "免插屏模式");
            return;
        }
        // If no ad is ready, the call is dropped with no callback, so the caller receives neither
        // a show nor a close.
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
        } else {
            Log.d(GlobalParam.LOG, "插屏未加载");
        }
    }

    /**
     * 基于时间的插屏控制
     */

    public void ShowInterstitialByCd() {
        if (GlobalParam.no_chaping || GlobalParam.no_ad){
            Log.d(GlobalParam.LOG, "免除插屏模式！");
            return;
        }
        long currentTime = System.currentTimeMillis();
        long res = currentTime - lastShowTime;
        // Example: with chaping_time 30 and the last close 20 s ago, 20000 < 30000, so nothing is
        // shown.
        if (res < GlobalParam.chaping_time * 1000) {
            Log.d(GlobalParam.LOG, "距离上次插屏间隔不足"+GlobalParam.chaping_time+"s，不展示插屏");
            return;
        }
        Log.d(GlobalParam.LOG, "ShowInterstitialByCd");
        ShowInterstitial();
    }

    /**
     * 每局游戏触发插屏事件
     */

    public void ShowInterstitialByGameTime() {
        // The count goes up before the switches are checked.
        eventNums++;
        Log.d(GlobalParam.LOG, "插屏事件数：" + eventNums);
        if (GlobalParam.no_chaping || GlobalParam.no_ad){
            Log.d(GlobalParam.LOG, "免除插屏模式！");
            return;
        }
        // Example with start 10 and chaping_game 5: events 1 to 10 return here. Event 11 gives
        // diff 1 and shows nothing. Events 15 and 20 give diff 5 and 10 and reach
        // ShowInterstitialByCd, where the cooldown still applies.
        if (eventNums <= GlobalParam.chaping_game_start) {
            Log.d(GlobalParam.LOG, "前"+GlobalParam.chaping_game_start+"次触发事件不弹出插屏");
            return;
        }

        int diff = eventNums - GlobalParam.chaping_game_start;  //差值
        if (diff == 0){
            ShowInterstitial();
        }else if (GlobalParam.chaping_game !=0 && diff % GlobalParam.chaping_game == 0) {
            Log.d(GlobalParam.LOG, "满足每"+GlobalParam.chaping_game + "次事件弹插屏");
            ShowInterstitialByCd();
        }else {
            Log.d(GlobalParam.LOG, "不满足每"+GlobalParam.chaping_game + "次事件弹插屏");
        }
    }
}
