// Stand-in for the consent service's answer listener (not the real consent SDK): only the
// failure is ever told here.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
	void onFailedToUpdateConsentInfo(String reason);
}
