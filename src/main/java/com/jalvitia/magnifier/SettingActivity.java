/*
 * Shows the settings screen: an underlined text that opens a fixed web page, and a banner ad.
 * onCreate requests consent information, then sets up and loads the ad with no condition. onPause,
 * onResume and onDestroy pass the activity lifecycle on to the ad view.
 */
package com.jalvitia.magnifier;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import callbacks.SharedCallback;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

import ui.AdsInitListener;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	public AdView adView;
	public TextView blogLinkView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		blogLinkView = (TextView) findViewById(R.id.settingBlogLink);
		blogLinkView.setOnClickListener(this);
		// OR-ing in UNDERLINE_TEXT_FLAG adds the underline and keeps the view's existing paint
		// flags.
		blogLinkView.setPaintFlags(blogLinkView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		
		// A consent failure is swallowed so the ad still loads; this screen passes callback code
		// 27, while the main screen uses 26.
		try {
		ConsentInformation.getInstance(this).requestConsentInfoUpdate(
				new String[] { getResources().getString(R.string.publisher_id) }, new SharedCallback(this,27));
		} catch(Exception x) {}
		MobileAds.initialize(this, new AdsInitListener());
		this.adView = (AdView) findViewById(R.id.adView);
		this.adView.setVisibility(AdView.VISIBLE);
		// The same test device ids as the main screen are applied before the ad request is made.
		ArrayList testDeviceIds = new ArrayList();
		testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
		testDeviceIds.add("D9245902F08C206E524400620BF0B7DA");
		testDeviceIds.add("9DEB06837AC07572A0B9F2A351B5284B");
		testDeviceIds.add("CCCADF5628C73F03BD857EC09977D11A");
		testDeviceIds.add("7CFBCCB202E1B736D39CD875D7F8ADC8");
		MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds));
		this.adView.loadAd(new AdRequest(new SharedCallback(23)));

	}
	@Override
	public final void onPause() {
		if (this.adView != null) {
			this.adView.pause();
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		if (this.adView != null) {
			this.adView.resume();
		}
		super.onResume();
	}
	@Override
    public final void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }
	@Override
	public void onClick(View view) {
		// Only the link view is handled; it sends the fixed web address as an ACTION_VIEW intent
		// and leaves the choice of app to the system.
		if (blogLinkView == view) {
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.examplesoft.example/2020/10/blog-post_5.html"));
			startActivity(myIntent);
		}

	}

}
