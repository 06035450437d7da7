// Stand-in for the ad service's start-up listener (not the real ad SDK).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
	void onInitializationComplete();
}
