// Stand-in for SafeDK, part of the AppLovin SDK (not rebuilt here): it watches nothing.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
