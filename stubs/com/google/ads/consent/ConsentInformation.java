// Stand-in for the consent service (not the real consent SDK): no consent answer can be had
// here, so every request is answered at once with a failure.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

	public static ConsentInformation instance;

	public static ConsentInformation getInstance(Context context) {
		if (instance == null) {
			instance = new ConsentInformation();
		}
		return instance;
	}

	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		listener.onFailedToUpdateConsentInfo("no consent service here");
	}
}
