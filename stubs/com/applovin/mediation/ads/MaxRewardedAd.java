// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the viewer watches each video
// shown to its end, unless a test says it skips.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final StandInAdUnit unit;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        unit = new StandInAdUnit(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        unit.listener = listener;
    }

    public void loadAd() {
        unit.load();
    }

    public void showAd() {
        if (!unit.display()) {
            return;
        }
        listener.onRewardedVideoStarted(unit.ad);
        if (!StandInAdUnit.viewerSkips) {
            listener.onRewardedVideoCompleted(unit.ad);
            listener.onUserRewarded(unit.ad, new MaxReward());
        }
        listener.onAdHidden(unit.ad);
    }
}
