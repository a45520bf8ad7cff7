// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the reward a viewer earns.
package com.applovin.mediation;

public class MaxReward {
}
