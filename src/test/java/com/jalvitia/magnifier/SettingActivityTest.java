/*
 * Reaches the settings screen from the main screen's settings button. Checks that it shows an
 * underlined blog link and a banner that has been given a request, and that the link starts a view
 * intent for the blog page.
 */
package com.jalvitia.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Test
	public void settingsButtonOpensScreenWithUnderlinedBlogLinkAndBanner() throws Exception {
		MainActivity main = MainActivityTest.agree();
		main.settingsButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		// Tests only the underline bit of the paint flags, so other flags on the view do not
		// affect the check.
		assertTrue((setting.blogLinkView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		assertEquals(View.VISIBLE, setting.adView.getVisibility());
		assertNotNull(setting.adView.request);
		// Clicking the link must start a view intent whose data is the blog page.
		setting.blogLinkView.performClick();
		intent = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://blog.examplesoft.example/2020/10/blog-post_5.html", intent.getDataString());
	}
}
