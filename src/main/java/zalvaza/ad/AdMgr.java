/*
 * Lazily created singleton in front of the three ad wrappers. InitSDK starts the AppLovin SDK with
 * the activity from AppActivity. The interstitial, rewarded and banner objects are built only once
 * initialization reports back, so each Show or Play call checks for null and does nothing until
 * then. Each show call also checks the GlobalParam switches before it reaches a wrapper.
 */
package zalvaza.ad;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import org.cocos2dx.javascript.AppActivity;

import zalvaza.CallbackMgr;
import zalvaza.GlobalParam;

public class AdMgr {
    private static AdMgr instance;
    private static InterstitialAd interstitialAd;
    private static RewardedVideoAd rewardedVideoAd;
    private static BannerAd bannerAd;

    public static AdMgr getInstance() {
        if (instance == null) {
            instance = new AdMgr();
        }

        return instance;
    }

    public void InitSDK() {
        Log.d(GlobalParam.LOG, "InitSDK");
        AppLovinSdk.getInstance(AppActivity.appActivity).setMediationProvider("example_studio");
        // The wrappers are created inside this callback. The interstitial and rewarded
        // constructors start loading their first ad right away.
        AppLovinSdk.initializeSdk(AppActivity.appActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                Log.d(GlobalParam.LOG, "SDK初始化成功");
                interstitialAd = new InterstitialAd();
                rewardedVideoAd = new RewardedVideoAd();
                bannerAd = new BannerAd();
            }
        });
    }

    public void ShowInterstitial() {
        if (GlobalParam.no_ad || GlobalParam.no_chaping){
            return;
        }
        if (interstitialAd != null) interstitialAd.ShowInterstitial();
    }

    public void ShowInterstitialByCd() {
        if (GlobalParam.no_ad || GlobalParam.no_chaping){
            return;
        }
        if (interstitialAd != null) interstitialAd.ShowInterstitialByCd();
    }

    public void ShowInterstitialByGameTime() {
        if (GlobalParam.no_ad || GlobalParam.no_chaping){
            return;
        }
        if (interstitialAd != null) interstitialAd.ShowInterstitialByGameTime();
    }

    public void ShowBanner() {
        if (GlobalParam.no_ad || GlobalParam.no_banner){
            return;
        }
        if (bannerAd != null) bannerAd.ShowBanner();
    }

    /**
     * Hiding is not gated by the switches, so a banner that is already shown can still be removed
     * after they change.
     */
    public void HideBanner() {
        if (bannerAd != null)bannerAd.HideBanner();
    }
    /**
     * When video ads are switched off, the reward is granted at once through VideoCallBack(true)
     * so the game can go on. If the SDK has not finished initializing, no callback is made at all.
     */
    public void PlayVideo() {
        if (GlobalParam.no_ad || GlobalParam.no_video){
            CallbackMgr.getInstance().VideoCallBack(true);
            return;
        }
        if (rewardedVideoAd != null)rewardedVideoAd.PlayVideo();
    }

}
