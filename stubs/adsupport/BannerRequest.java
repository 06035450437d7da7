// Stand-in for the ad service's banner request (not the real ad SDK): it carries the listener
// that AdView.load tells when the banner is loaded.
package adsupport;

public class BannerRequest {

	public interface Listener {
		void onBannerLoaded();
	}

	public Listener listener;

	public BannerRequest(Listener listener) {
		this.listener = listener;
	}
}
