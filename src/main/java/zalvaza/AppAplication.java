/*
 * Application subclass that installs MultiDex before anything else runs, stores itself in a static
 * field, and schedules four one-shot Firebase Analytics events at 120, 300, 600 and 1200 seconds
 * after onCreate. The delayed tasks call FirebaseEvent, which reads the static instance, so that
 * field must be set before any task fires.
 */
package zalvaza;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AppAplication extends Application {
   public static AppAplication appAplication;

   /**
    * MultiDex is installed here, before onCreate, so that classes kept in secondary dex files can
    * load.
    */
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      MultiDex.install(this);
   }

   public void onCreate() {
      Logger.d("SafeDK|SafeDK: App> Lzhise/AppAplication;->onCreate()V");
      DexBridge.appClassOnCreateBefore(this);
      onCreateBody(this);
   }

   /**
    * A static method cannot call super directly, so the parent onCreate goes through
    * superOnCreate. Each Handler binds to the calling thread's looper, which is the main thread
    * during onCreate. Delays count from process start, so an event whose delay has not yet passed
    * when the process dies is never sent.
    */
   public static void onCreateBody(AppAplication application) {
      application.superOnCreate();
      appAplication = application;
      new Handler().postDelayed(new Runnable() {
         public void run() {
            application.FirebaseEvent("单次进入游戏游玩120s");
         }
      }, 120000L);
      new Handler().postDelayed(new Runnable() {
         public void run() {
            application.FirebaseEvent("单次进入游戏游玩300s");
         }
      }, 300000L);
      new Handler().postDelayed(new Runnable() {
         public void run() {
            application.FirebaseEvent("单次进入游戏游玩600s");
         }
      }, 600000L);
      new Handler().postDelayed(new Runnable() {
         public void run() {
            application.FirebaseEvent("单次进入游戏游玩1200s");
         }
      }, 1200000L);
   }

   /**
    * Logs the name, then sends it as an Analytics event with no parameters. It uses the static
    * instance rather than this, so it relies on onCreateBody having run first.
    */
   public void FirebaseEvent(String envent) {
      Log.d(GlobalParam.LOG, "firebase打点：" + envent);
      FirebaseAnalytics.getInstance(appAplication).logEvent(envent, null);
   }

   private void superOnCreate() {
      super.onCreate();
   }
}
