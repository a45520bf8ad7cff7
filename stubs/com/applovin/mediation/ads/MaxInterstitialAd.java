// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the viewer closes each ad shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final StandInAdUnit unit;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        unit = new StandInAdUnit(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        unit.listener = listener;
    }

    public void loadAd() {
        unit.load();
    }

    public boolean isReady() {
        return unit.ready;
    }

    public void showAd() {
        if (unit.display()) {
            unit.listener.onAdHidden(unit.ad);
        }
    }
}
