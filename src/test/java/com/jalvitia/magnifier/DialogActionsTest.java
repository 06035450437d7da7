/*
 * Drives the confirmation dialog with real clicks on the main screen, then checks both the
 * in-memory lists and the database tables after OK or Cancel. Each test starts from agree(), so
 * the terms are already accepted.
 */
package com.jalvitia.magnifier;

import static com.jalvitia.magnifier.MainActivityTest.addNote;
import static com.jalvitia.magnifier.MainActivityTest.agree;
import static com.jalvitia.magnifier.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.BucketDatabase;

@RunWith(RobolectricTestRunner.class)
public class DialogActionsTest {

	/**
	 * Clicks a dialog button by id and checks that either button closes the dialog.
	 */
	public static void answer(MainActivity main, int buttonId) {
		main.dialog.findViewById(buttonId).performClick();
		assertFalse(main.dialog.isShowing());
	}

	/**
	 * Counts through a fresh helper and closes its database, so the count reflects what was
	 * stored, not the screen's lists.
	 */
	public static int rows(MainActivity main, String table) {
		BucketDatabase databaseHelper = new BucketDatabase(main);
		int rows = databaseHelper.loadAll(table).size();
		databaseHelper.database.close();
		return rows;
	}

	@Test
	public void storeButtonOkOpensMarketCancelOpensNothing() throws Exception {
		MainActivity main = agree();
		main.publisherButton.performClick();
		assertEquals(main.getString(R.string.market_connect) + " \r\n \r\n " + main.getString(R.string.publisher),
				((TextView) main.dialog.findViewById(R.id.dialogMessage)).getText().toString());
		// Cancel must start nothing; the following OK must start a view intent for the store
		// search.
		answer(main, R.id.dialogCancelButton);
		assertNull(shadowOf(main).getNextStartedActivity());

		main.publisherButton.performClick();
		answer(main, R.id.dialogOkButton);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Examplesoft", intent.getDataString());
	}

	@Test
	public void diceAfterRowLongPressOpensStoreAndDeletesNothing() throws Exception {
		MainActivity main = agree();
		addNote(main, "keep me");
		main.historyList.getOnItemLongClickListener().onItemLongClick(main.historyList, null, 0, 0);
		answer(main, R.id.dialogCancelButton);
		// The cancelled long press left a pending delete; the dice button must replace it, so OK
		// opens the store and the note survives in both list and table.
		main.diceAppButton.performClick();
		answer(main, R.id.dialogOkButton);
		assertEquals("market://details?id=com.examplesoft.dice", shadowOf(main).getNextStartedActivity().getDataString());
		assertEquals(1, main.historyItems.size());
		assertEquals(1, rows(main, "BucketList1"));
	}

	@Test
	public void tapOnHistoryRowAndOkBookmarksIt() throws Exception {
		MainActivity main = agree();
		addNote(main, "mark me");
		// Position 0 reaches the tap listener with action 2, so the dialog asks the bookmark
		// question followed by the note's text.
		main.historyList.performItemClick(null, 0, 0);
		assertEquals(main.getString(R.string.bookmark_question) + " \r\n \r\n mark me",
				((TextView) main.dialog.findViewById(R.id.dialogMessage)).getText().toString());
		answer(main, R.id.dialogOkButton);
		assertEquals("mark me", text(main.bookmarkItems, 0));
		assertEquals(1, rows(main, "BucketList2"));
		assertEquals(1, main.historyItems.size());
	}

	@Test
	public void longPressOkDeletesRowCancelKeepsIt() throws Exception {
		MainActivity main = agree();
		addNote(main, "twice");
		// Bookmarking the same note twice leaves two bookmark rows with one id, which the last
		// step relies on.
		for (int i = 0; i < 2; i++) {
			main.historyList.performItemClick(null, 0, 0);
			answer(main, R.id.dialogOkButton);
		}

		main.historyList.getOnItemLongClickListener().onItemLongClick(main.historyList, null, 0, 0);
		answer(main, R.id.dialogCancelButton);
		assertEquals(1, main.historyItems.size());
		main.historyList.getOnItemLongClickListener().onItemLongClick(main.historyList, null, 0, 0);
		answer(main, R.id.dialogOkButton);
		assertEquals(0, main.historyItems.size());
		assertEquals(0, rows(main, "BucketList1"));
		assertEquals(2, main.bookmarkItems.size());

		// Deleting one of the two duplicates removes a single row, because delete stops at the
		// first row with that id; one bookmark stays in the list and in the table.
		main.bookmarkList.getOnItemLongClickListener().onItemLongClick(main.bookmarkList, null, 0, 0);
		answer(main, R.id.dialogOkButton);
		assertEquals(1, main.bookmarkItems.size());
		assertEquals(1, rows(main, "BucketList2"));
	}
}
