// Stand-in for the ad service's start-up (not the real ad SDK): start-up is done at once, and
// the request configuration is only kept.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

	public static RequestConfiguration requestConfiguration;

	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		listener.onInitializationComplete();
	}

	public static void setRequestConfiguration(RequestConfiguration configuration) {
		requestConfiguration = configuration;
	}
}
