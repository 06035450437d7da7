// Stand-in for the consent service (not the real consent SDK): no consent answer can be had
// here, so every request is answered at once with a failure.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

	public interface UpdateListener {
		void onConsentUpdated();

		void onConsentFailed(String reason);
	}

	public static ConsentInformation instance;

	public static ConsentInformation d(Context context) {
		if (instance == null) {
			instance = new ConsentInformation();
		}
		return instance;
	}

	public void i(String[] publisherIds, UpdateListener listener) {
		listener.onConsentFailed("no consent service here");
	}
}
