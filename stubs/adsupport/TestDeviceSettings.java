// Stand-in for the ad service's test-device settings (not the real ad SDK): the list of ids.
package adsupport;

import java.util.List;

public class TestDeviceSettings {

	public List testDeviceIds;

	public TestDeviceSettings(List testDeviceIds) {
		this.testDeviceIds = testDeviceIds;
	}
}
