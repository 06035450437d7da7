/*
 * Sends a long press down the tap path, so it records the same action and row and asks the same
 * question.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import com.jalvitia.magnifier.MainActivity;

import listeners.ItemClickHandler;

/**
 * A long press asks like a tap and is consumed.
 */
public class ItemLongClickHandler extends ItemClickHandler implements AdapterView.OnItemLongClickListener {

	public ItemLongClickHandler(MainActivity main, int action) {
		super(main, action);
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		onItemClick(parent, view, position, id);
		// True marks the press as handled, so no tap follows it.
		return true;
	}
}
