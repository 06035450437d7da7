/*
 * Fills a row view with a note's text and date, reading the same list that was handed to the
 * superclass, so edits made in place show after notifyDataSetChanged.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvitia.magnifier.R;

import java.util.ArrayList;

/**
 * Shows each note's text and date in a row of layoutResId.
 */
public class BucketAdapter extends ArrayAdapter {

	public ArrayList items;
	public int layoutResId;
	public LayoutInflater inflater;

	public BucketAdapter(Context context, int layoutResId, ArrayList items, int list) {
		super(context, layoutResId, items);
		this.items = items;
		this.layoutResId = layoutResId;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no view is offered for reuse; a reused row keeps its layout and only
		// its two texts are replaced.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}
		// items is the list the dialog handler edits in place by adding and removing, so rows and
		// list stay in step.
		BucketItem item = (BucketItem) items.get(position);
		((TextView) convertView.findViewById(R.id.rowText)).setText(item.text);
		((TextView) convertView.findViewById(R.id.rowDate)).setText(item.date);
		return convertView;
	}
}
