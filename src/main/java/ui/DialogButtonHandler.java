package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvitia.magnifier.MainActivity;

import java.util.ArrayList;

import store.BucketDatabase;

/**
 * OK (0) carries out main.pendingAction, then closes the dialog; Cancel (1) only closes it.
 * Actions: 0 deletes the history row at selectedIndex, 1 the bookmark row, 2 copies the history
 * row on top of the bookmarks, 3 opens marketUrl.
 */
public class DialogButtonHandler implements View.OnClickListener {

	public MainActivity main;
	public int button;

	public DialogButtonHandler(MainActivity main, int button) {
		this.main = main;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		if (button == 0) {
			if (main.pendingAction == 3) {
				main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(main.marketUrl)));
			} else if (main.pendingAction == 2) {
				BucketItem item = (BucketItem) main.historyItems.get(main.selectedIndex);
				BucketDatabase databaseHelper = new BucketDatabase(main);
				databaseHelper.insert("BucketList2", item.id, item.text, item.date, "A");
				databaseHelper.database.close();
				main.bookmarkItems.add(0, item);
				main.bookmarkAdapter.notifyDataSetChanged();
			} else {
				ArrayList items = main.pendingAction == 0 ? main.historyItems : main.bookmarkItems;
				BucketItem item = (BucketItem) items.remove(main.selectedIndex);
				BucketDatabase databaseHelper = new BucketDatabase(main);
				databaseHelper.delete(main.pendingAction == 0 ? "BucketList1" : "BucketList2", item.id);
				databaseHelper.database.close();
				(main.pendingAction == 0 ? main.historyAdapter : main.bookmarkAdapter).notifyDataSetChanged();
			}
		}
		main.dialog.dismiss();
	}
}
