// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): what its start hands back.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
