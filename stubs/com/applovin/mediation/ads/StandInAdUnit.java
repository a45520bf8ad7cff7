// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): one ad unit's load and show
// cycle, shared by MaxInterstitialAd, MaxRewardedAd and MaxAdView. Not part of the SDK.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class StandInAdUnit {
    /** Set by a test only: while set, every load fails with it, as when no ad fills. */
    public static MaxError noFill;
    /** Set by a test only: while set, a loaded ad fails to display with it. */
    public static MaxError displayError;
    /** Set by a test only: the viewer closes a rewarded video before its end. */
    public static boolean viewerSkips;

    final MaxAd ad = new MaxAd();
    final String adUnitId;
    MaxAdListener listener;
    boolean ready;

    StandInAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The answer comes later on the main thread, as the SDK's does. */
    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill != null) {
                    listener.onAdLoadFailed(adUnitId, noFill);
                } else {
                    ready = true;
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    /** Displays the loaded ad, which is used up; returns false after reporting why it can't. */
    boolean display() {
        MaxError error = ready ? displayError : new MaxError(-1, "no ad is loaded for " + adUnitId);
        if (error != null) {
            listener.onAdDisplayFailed(ad, error);
            return false;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        return true;
    }
}
