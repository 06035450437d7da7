// Stand-in for the ad service's banner request (not the real ad SDK): it carries the listener
// that AdView.loadAd tells when the banner is loaded.
package com.google.android.gms.ads;

public class AdRequest {

	public interface Listener {
		void onBannerLoaded();
	}

	public Listener listener;

	public AdRequest(Listener listener) {
		this.listener = listener;
	}
}
