/*
 * Builds one banner view at construction, stacks it over the game's content pinned to the bottom
 * edge, and starts its first load while the view is still hidden, so an ad can be ready before
 * ShowBanner is first called. AppActivity.appActivity must be set before construction, since every
 * method here reaches the Activity through it. The listener callbacks only write to the log under
 * GlobalParam.LOG, and visibility changes only through ShowBanner and HideBanner.
 */
package zalvaza.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import org.cocos2dx.javascript.AppActivity;

import zalvaza.GlobalParam;

/**
 * Holds one MaxAdView along the bottom edge of the game's screen. It starts hidden; ShowBanner and
 * HideBanner switch it, and its auto refresh with it, on the UI thread.
 */
public class BannerAd implements MaxAdViewAdListener {
    private MaxAdView adView;

    public BannerAd() {
        InitBanner();
    }

    public void InitBanner() {
        adView = new MaxAdView(GlobalParam.bannerAdId, AppActivity.appActivity);
        adView.setListener(this);
        // The standard banner is 50dp high and as wide as the screen.
        int height = (int) (50 * AppActivity.appActivity.getResources().getDisplayMetrics().density);
        // addContentView adds the view over what is already on screen, and height is truncated to
        // whole pixels, so density 2.75 gives 137 px.
        AppActivity.appActivity.addContentView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        adView.setVisibility(View.GONE);
        adView.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.d(GlobalParam.LOG, "max banner加载成功");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load is only logged; nothing here starts a new load.
        Log.d(GlobalParam.LOG, "max banner加载失败: adUnitId = " + adUnitId + "," + error.getCode() + "," + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.d(GlobalParam.LOG, "max banner展示成功");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Log.d(GlobalParam.LOG, "max banner隐藏");
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Log.d(GlobalParam.LOG, "max banner点击");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.d(GlobalParam.LOG, "max banner展示失败:" + maxError.getCode() + "," + maxError.getMessage());
    }

    public void ShowBanner() {
        // Callers may be on any thread, but views may only be changed on the UI thread.
        AppActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(GlobalParam.LOG, "显示banner");
                adView.setVisibility(View.VISIBLE);
                adView.startAutoRefresh();
            }
        });
    }

    public void HideBanner() {
        AppActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(GlobalParam.LOG, "隐藏banner");
                adView.setVisibility(View.GONE);
                // Stopping refresh along with the hide keeps a banner that can't be seen from
                // being refreshed.
                adView.stopAutoRefresh();
            }
        });
    }
}
