/*
 * Tests the start flow and the main screen, and supplies helpers that the other test classes
 * import. launch starts the manifest's launcher, agree follows a first start through the terms
 * screen to a fresh main screen, and addNote saves a note through the input panel. Stored notes
 * and preferences last across activities within one test, so a relaunched screen sees earlier
 * data.
 */
package com.jalvitia.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import store.BucketDatabase;
import ui.BucketItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the manifest's launcher activity as the launcher does. */
	public static Activity launch() throws Exception {
		// Uses the package's launch intent, so the test follows the manifest rather than naming a
		// class; the class is then resolved by reflection.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalvitia.magnifier");
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/** A first start, agreed on the terms screen as a user does; returns the main screen it opens. */
	public static MainActivity agree() throws Exception {
		// With no stored agreement, the launched screen finishes and starts the terms screen. That
		// started intent is replayed here, and the agree click then yields the intent for the main
		// screen.
		Agreement agreement = Robolectric.buildActivity(Agreement.class, shadowOf(launch()).getNextStartedActivity()).setup().get();
		agreement.findViewById(R.id.agreementAgreeButton).performClick();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(agreement).getNextStartedActivity()).setup().get();
	}

	/**
	 * Mirrors a user: add opens the input panel, then the text is typed and saved.
	 */
	public static void addNote(MainActivity main, String text) {
		main.addButton.performClick();
		main.inputText.setText(text);
		main.saveButton.performClick();
	}

	public static String text(ArrayList items, int index) {
		return ((BucketItem) items.get(index)).text;
	}

	@Test
	public void firstStartShowsTermsAndAgreeingOpensMainScreen() throws Exception {
		// The first launch finishes at once and hands over to the terms screen; the launch after
		// agreeing stays open and starts nothing.
		MainActivity first = (MainActivity) launch();
		assertTrue(first.isFinishing());
		assertFalse(first.permissionGranted);
		assertEquals(Agreement.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		MainActivity main = agree();
		assertFalse(main.isFinishing());
		assertTrue(main.permissionGranted);
		// After agreeing, the banner is visible and has been given a request to load.
		assertEquals(View.VISIBLE, main.adView.getVisibility());
		assertNotNull(main.adView.request);

		Activity later = launch();
		assertFalse(later.isFinishing());
		assertNull(shadowOf(later).getNextStartedActivity());
	}

	@Test
	public void saveStoresNoteOnTopAndSpacesSaveNothing() throws Exception {
		MainActivity main = agree();
		main.addButton.performClick();
		assertEquals(View.GONE, main.inputBar.getVisibility());
		assertEquals(View.VISIBLE, main.inputPanel.getVisibility());
		// Spaces alone save nothing: the panel stays open and the history stays empty.
		main.inputText.setText("   ");
		main.saveButton.performClick();
		assertEquals(View.VISIBLE, main.inputPanel.getVisibility());
		assertEquals(0, main.historyItems.size());

		main.inputText.setText("first");
		main.saveButton.performClick();
		addNote(main, "second");
		assertEquals(View.VISIBLE, main.historyPanel.getVisibility());
		assertEquals(View.VISIBLE, main.inputBar.getVisibility());
		assertEquals("second", text(main.historyItems, 0));
		// The table reads newest first, so the first note saved sits at index 1.
		BucketDatabase databaseHelper = new BucketDatabase(main);
		assertEquals("first", text(databaseHelper.loadAll("BucketList1"), 1));
		databaseHelper.database.close();
	}

	@Test
	public void newStartLoadsBothTablesNewestFirst() throws Exception {
		MainActivity main = agree();
		addNote(main, "first");
		addNote(main, "second");
		BucketDatabase databaseHelper = new BucketDatabase(main);
		// Bookmarks go straight into the table to check that a restart loads them, with the later
		// insert shown first.
		databaseHelper.insert("BucketList2", "a", "old mark", "2026/1/1(Thursday)", "A");
		databaseHelper.insert("BucketList2", "b", "new mark", "2026/1/2(Friday)", "A");
		databaseHelper.database.close();

		MainActivity restarted = (MainActivity) launch();
		assertEquals("second", text(restarted.historyItems, 0));
		assertEquals("first", text(restarted.historyItems, 1));
		assertEquals("new mark", text(restarted.bookmarkItems, 0));
		// No view is offered for reuse, so the adapter inflates a row and fills both texts.
		View row = restarted.bookmarkAdapter.getView(0, null, restarted.bookmarkList);
		assertEquals("new mark", ((TextView) row.findViewById(R.id.rowText)).getText().toString());
		assertEquals("2026/1/2(Friday)", ((TextView) row.findViewById(R.id.rowDate)).getText().toString());
	}

	@Test
	public void tabsSwapPanelsAndColours() throws Exception {
		MainActivity main = agree();
		// Each tab click swaps which panel is visible and which tab carries the highlight colour.
		main.bookmarkTabButton.performClick();
		assertEquals(View.VISIBLE, main.bookmarkPanel.getVisibility());
		assertEquals(View.GONE, main.historyPanel.getVisibility());
		assertEquals(0xFFFFE400, main.bookmarkTabButton.getCurrentTextColor());
		assertEquals(0xFFFFFFFF, main.historyTabButton.getCurrentTextColor());
		main.historyTabButton.performClick();
		assertEquals(View.VISIBLE, main.historyPanel.getVisibility());
		assertEquals(View.GONE, main.bookmarkPanel.getVisibility());
		assertEquals(0xFFFFE400, main.historyTabButton.getCurrentTextColor());
	}

	@Test
	public void backOnInputPanelDropsTextElsewhereCloses() throws Exception {
		MainActivity main = agree();
		main.addButton.performClick();
		main.inputText.setText("draft");
		// The first Back only closes the input panel and drops the draft; the second, with no
		// panel open, finishes the screen.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, main.inputPanel.getVisibility());
		assertEquals(View.VISIBLE, main.historyPanel.getVisibility());
		assertEquals("", main.inputText.getText().toString());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	@Config(qualifiers = "pt-rBR")
	public void regionNamedInOnCreateCloses() throws Exception {
		// Under the pt-BR locale, the main screen opened after agreeing is already finishing.
		assertTrue(agree().isFinishing());
	}

	@Test
	@Config(qualifiers = "fr-rFR")
	public void regionNamedInOnResumeCloses() throws Exception {
		// The same outcome under fr-FR, checked as its own case.
		assertTrue(agree().isFinishing());
	}
}
