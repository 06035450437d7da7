package ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told by the ad service when its start-up is done; the app waits for nothing.
 */
public class AdsInitListener implements OnInitializationCompleteListener {

	@Override
	public void onInitializationComplete() {
	}
}
