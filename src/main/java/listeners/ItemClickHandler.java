package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jalvitia.magnifier.MainActivity;
import com.jalvitia.magnifier.R;

import ui.BucketItem;

/**
 * Asks in the dialog before main.pendingAction is carried out on the tapped row: 2 bookmarks it,
 * 0 and 1 delete it.
 */
public class ItemClickHandler implements AdapterView.OnItemClickListener {

	public MainActivity main;
	public int action;

	public ItemClickHandler(MainActivity main, int action) {
		this.main = main;
		this.action = action;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		main.selectedIndex = position;
		main.pendingAction = action;
		main.showMessageDialog(main.getResources().getString(action == 2 ? R.string.bookmark_question : R.string.delete_question)
				+ " \r\n \r\n " + ((BucketItem) parent.getItemAtPosition(position)).text);
	}
}
