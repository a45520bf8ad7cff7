/*
 * Checks that a start from the manifest initializes the SDK and loads each ad once, and that
 * play-time analytics events fire once each at 120, 300, 600 and 1200 s. The count helper is
 * shared with AdTest.
 */
package zalvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Counts log lines under the tag whose message equals the given message exactly, not by
     * prefix.
     */
    static int count(String tag, String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) n++;
        }
        return n;
    }

    @Test
    public void startFromManifestCreatesAndLoadsAds() {
        // The application Robolectric built from the manifest must be the one
        // AppAplication.appAplication holds.
        assertSame(AppAplication.appAplication, RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(GlobalParam.LOG, "SDK初始化成功"));
        assertEquals(1, count(GlobalParam.LOG, "max插屏加载成功"));
        assertEquals(1, count(GlobalParam.LOG, "max视频：onAdLoaded"));
        assertEquals(1, count(GlobalParam.LOG, "max banner加载成功"));
    }

    @Test
    public void playTimeEventsAreLoggedOnceEachAtTheirTime() {
        long elapsed = 0;
        for (int seconds : new int[] {120, 300, 600, 1200}) {
            String event = "logEvent: 单次进入游戏游玩" + seconds + "s";
            // Idles to one second before each mark, counted from the previous mark: for 300 s that
            // is 300 - 1 - 120 = 179 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1 - elapsed));
            assertEquals(0, count("FirebaseAnalytics", event));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, count("FirebaseAnalytics", event));
            elapsed = seconds;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // An hour later there are still only four events, so none of them repeats.
        assertEquals(4, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }
}
