package callbacks;

import android.content.Context;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.android.gms.ads.AdRequest;

/**
 * The answers of the consent service (built with the screen and a code) and of the banner
 * request (built with a code alone); the app acts on none of them.
 */
public class SharedCallback implements ConsentInfoUpdateListener, AdRequest.Listener {

	public Context context;
	public int code;

	public SharedCallback(Context context, int code) {
		this.context = context;
		this.code = code;
	}

	public SharedCallback(int code) {
		this.code = code;
	}

	@Override
	public void onFailedToUpdateConsentInfo(String reason) {
	}

	@Override
	public void onBannerLoaded() {
	}
}
