package ui;

import com.google.android.gms.ads.MobileAds;

/**
 * Told by the ad service when its start-up is done; the app waits for nothing.
 */
public class AdsInitListener implements MobileAds.InitListener {

	@Override
	public void onInitDone() {
	}
}
