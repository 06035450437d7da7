// Stand-in for the ad service's request configuration (not the real ad SDK): the test-device ids.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

	public List testDeviceIds;

	public RequestConfiguration(List testDeviceIds) {
		this.testDeviceIds = testDeviceIds;
	}
}
