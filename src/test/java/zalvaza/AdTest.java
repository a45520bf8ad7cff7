/*
 * Each test launches AppActivity and runs the main looper once, so the SDK start and the first
 * interstitial, video and banner loads have answered before the test calls AdMgr. Loads answer
 * only when the looper runs, so a call made without idling finds an ad whose reload is still
 * pending. Results are read back as counts of log lines under the bridge tag and the
 * GlobalParam.LOG tag.
 */
package zalvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalvaza.AppTest.count;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.StandInAdUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import zalvaza.ad.AdMgr;

/** Drives AdMgr as the game's script does and reads what reaches the script bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Each string is exactly the message the bridge logs for that script, because bridge() matches
     * whole messages.
     */
    private static final String SHOW = "evalString: InterstitialShowCallBack()";
    private static final String CLOSE = "evalString: InterstitialCloseCallBack()";
    private static final String REWARDED = "evalString: VideoCallBack(true)";
    private static final String NOT_REWARDED = "evalString: VideoCallBack(false)";
    private final AdMgr ads = AdMgr.getInstance();

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        idle(0);
    }

    @After
    public void resetSettings() {
        // These flags are static and outlive a test, so each one is put back after every test.
        GlobalParam.no_ad = GlobalParam.no_banner = GlobalParam.no_video = GlobalParam.no_chaping = false;
        GlobalParam.chaping_time = 0;
        StandInAdUnit.noFill = StandInAdUnit.displayError = null;
        StandInAdUnit.viewerSkips = false;
    }

    private static void idle(long seconds) {
        // Advancing the looper's clock runs every task that falls due in that time, including
        // delayed retries.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static int bridge(String script) {
        return count("Cocos2dxJavascriptJavaBridge", script);
    }

    @Test
    public void interstitialShowsClosesAndReloads() {
        // The ad shows and closes at once, so the show and close scripts follow the analytics
        // event without any idling.
        ads.ShowInterstitial();
        List<String> seen = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("FirebaseAnalytics") || item.tag.equals("Cocos2dxJavascriptJavaBridge")) seen.add(item.msg);
        }
        assertEquals(List.of("logEvent: 插屏展示成功", SHOW, CLOSE), seen);

        ads.ShowInterstitial(); // the reload has not answered yet
        assertEquals(1, bridge(SHOW));
        assertEquals(1, count(GlobalParam.LOG, "插屏未加载"));

        idle(0);
        // A display error still reaches the script as a close, but not as a show.
        StandInAdUnit.displayError = new MaxError(-2, "expired");
        ads.ShowInterstitial();
        assertEquals(1, bridge(SHOW));
        assertEquals(2, bridge(CLOSE));
    }

    @Test
    public void interstitialLoadFailureRetriesWithBackoffUntilALoad() {
        StandInAdUnit.noFill = new MaxError(204, "no fill");
        ads.ShowInterstitial(); // displays the ad loaded at launch; its reload fails
        idle(0);
        int retries = 0;
        // Each retry is checked one second early and then on time: the wait starts at 2 s, doubles
        // after each failure and stays at 64 s.
        for (int delay : new int[] {2, 4, 8, 16, 32, 64, 64}) {
            idle(delay - 1);
            assertEquals(retries, count(GlobalParam.LOG, "max插屏重新加载"));
            idle(1);
            assertEquals(++retries, count(GlobalParam.LOG, "max插屏重新加载"));
        }
        StandInAdUnit.noFill = null;
        idle(64);
        StandInAdUnit.noFill = new MaxError(204, "no fill");
        ads.ShowInterstitial();
        idle(2);
        // This makes nine retries in all: the eighth succeeds after noFill is cleared, and the
        // next failure is retried after 2 s again, so a successful load resets the backoff.
        assertEquals(retries + 2, count(GlobalParam.LOG, "max插屏重新加载"));
    }

    @Test
    public void interstitialByCooldownWaitsChapingTimeAfterTheLastClose() {
        GlobalParam.chaping_time = 30;
        ads.ShowInterstitial();
        // The cooldown counts from the close, and 29 s is one second short of chaping_time.
        idle(29);
        ads.ShowInterstitialByCd();
        assertEquals(1, bridge(SHOW));
        idle(1);
        ads.ShowInterstitialByCd();
        assertEquals(2, bridge(SHOW));
    }

    @Test
    public void interstitialByGameEventsStartsLateThenShowsEveryFifth() {
        // Idling after each call lets the reload answer, so only the call count decides the
        // outcome: the first 14 calls show nothing and the 15th shows.
        for (int call = 1; call < 15; call++) {
            ads.ShowInterstitialByGameTime();
            idle(0);
        }
        assertEquals(0, bridge(SHOW));
        ads.ShowInterstitialByGameTime();
        assertEquals(1, bridge(SHOW));
    }

    @Test
    public void rewardedVideoReportsWhetherTheViewerIsRewarded() {
        ads.PlayVideo();
        assertEquals(1, bridge(REWARDED));
        assertEquals(0, bridge(NOT_REWARDED));

        ads.PlayVideo(); // the reload has not answered yet: display failure
        assertEquals(1, bridge(NOT_REWARDED));

        idle(0);
        // With viewerSkips set, the video is started and hidden without completing, so the script
        // gets false.
        StandInAdUnit.viewerSkips = true;
        ads.PlayVideo();
        assertEquals(2, bridge(NOT_REWARDED));
        assertEquals(1, bridge(REWARDED));
    }

    @Test
    public void adFlagsTurnAdsOff() {
        GlobalParam.no_video = true;
        ads.PlayVideo();
        GlobalParam.no_video = false;
        GlobalParam.no_ad = true;
        ads.PlayVideo();
        // Either flag makes PlayVideo report a reward without displaying a video, so two calls
        // give two true results.
        assertEquals(2, bridge(REWARDED));
        assertEquals(0, count(GlobalParam.LOG, "max视频：onAdDisplayed"));

        GlobalParam.no_ad = false;
        GlobalParam.no_chaping = true;
        ads.ShowInterstitial();
        ads.ShowInterstitialByCd();
        for (int call = 1; call <= 15; call++) ads.ShowInterstitialByGameTime();
        assertEquals(0, bridge(SHOW));
    }

    @Test
    public void bannerShowsAndHidesAtTheBottomOfTheScreen() {
        ViewGroup content = AppActivity.appActivity.findViewById(android.R.id.content);
        // addContentView appends the banner, so it is the content view's last child.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof MaxAdView);
        ads.ShowBanner();
        // The test runs on the main thread, where runOnUiThread runs its task at once.
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads.HideBanner();
        assertEquals(View.GONE, banner.getVisibility());

        ads.ShowBanner();
        GlobalParam.no_banner = true;
        ads.HideBanner();
        ads.ShowBanner();
        // Once no_banner is set, the banner ends hidden even after ShowBanner.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
