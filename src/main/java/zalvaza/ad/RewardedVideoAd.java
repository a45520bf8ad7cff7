/*
 * Wraps one MAX rewarded ad unit and turns its listener events into a VideoCallBack result for the
 * game. PlayVideo clears the rewarded flag before showing. onUserRewarded sets the flag and
 * reports true, and onAdHidden reports false only when no reward arrived, so a rewarded view does
 * not also report failure on close. Display failures report false. Failed loads retry with the
 * same 2^n second backoff as the interstitial, capped at 64 s.
 */
package zalvaza.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;

import zalvaza.CallbackMgr;
import zalvaza.GlobalParam;

public class RewardedVideoAd {
    private int retryTime;
    private MaxRewardedAd maxRewardedAd;
    /**
     * Shared between PlayVideo and the listener, and reset only by PlayVideo.
     */
    private boolean rewarded = false;

    public RewardedVideoAd() {
        InitRewardVideoAd();
    }
    public void InitRewardVideoAd() {
        Log.d(GlobalParam.LOG, "InitRewardVideoAd");
        maxRewardedAd = MaxRewardedAd.getInstance(GlobalParam.RewardedVideoAdId, AppActivity.appActivity);
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
                Log.d(GlobalParam.LOG, "max视频：onRewardedVideoStarted");
            }
            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
                Log.d(GlobalParam.LOG, "max视频：onRewardedVideoCompleted");
            }
            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                Log.d(GlobalParam.LOG, "max视频：onUserRewarded");
                rewarded = true;
                CallbackMgr.getInstance().VideoCallBack(true);
            }
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.d(GlobalParam.LOG, "max视频：onAdLoaded");
                retryTime = 0;
            }
            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Log.d(GlobalParam.LOG, "max视频：onAdDisplayed");
            }
            @Override
            public void onAdHidden(MaxAd maxAd) {
                Log.d(GlobalParam.LOG, "max视频：onAdHidden");
                // Reloads right after close so that the next PlayVideo has an ad.
                maxRewardedAd.loadAd();
                if (!rewarded) CallbackMgr.getInstance().VideoCallBack(false);
            }
            @Override
            public void onAdClicked(MaxAd maxAd) {
            }
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Log.d(GlobalParam.LOG, "max视频：onRewardedVideoStarted");
                // Example: the third consecutive failure waits 2^3 = 8 s. onAdLoaded resets the
                // count to 0.
                retryTime++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long)Math.pow(2, Math.min(6, retryTime)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        maxRewardedAd.loadAd();
                    }
                }, delayMillis);
            }
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.d(GlobalParam.LOG, "max视频：onAdDisplayFailed. error=" + maxError.getCode() + " msg="+  maxError.getMessage());
                maxRewardedAd.loadAd();
                // The ad is reloaded and the game is told that no reward was earned.
                CallbackMgr.getInstance().VideoCallBack(false);
            }
        });
        maxRewardedAd.loadAd();
    }

    public void PlayVideo() {
        // Clearing the flag first keeps a reward from an earlier view from suppressing this view's
        // failure report in onAdHidden.
        rewarded = false;
        maxRewardedAd.showAd();
    }
}
