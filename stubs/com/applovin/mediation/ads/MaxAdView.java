// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the banner is a plain orange
// box, so that a screen shows where it is.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private final StandInAdUnit unit;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        unit = new StandInAdUnit(adUnitId);
        setBackgroundColor(Color.rgb(255, 152, 0));
    }

    public void setListener(MaxAdViewAdListener listener) {
        unit.listener = listener;
    }

    public void loadAd() {
        unit.load();
    }

    /** The stand-in has one ad only, so there is nothing to refresh to. */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
