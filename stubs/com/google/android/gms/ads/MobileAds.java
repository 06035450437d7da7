// Stand-in for the ad service's start-up (not the real ad SDK): start-up is done at once, and
// the test-device settings are only kept.
package com.google.android.gms.ads;

import adsupport.TestDeviceSettings;

import android.content.Context;

public class MobileAds {

	public interface InitListener {
		void onInitDone();
	}

	public static TestDeviceSettings settings;

	public static void a(Context context, InitListener listener) {
		listener.onInitDone();
	}

	public static void b(TestDeviceSettings testDeviceSettings) {
		settings = testDeviceSettings;
	}
}
