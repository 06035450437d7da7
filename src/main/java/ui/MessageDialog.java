/*
 * The caller sets the message and both listeners as fields; onCreate, run when the dialog is first
 * shown, copies them into the layout.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvitia.magnifier.R;

/**
 * Shows message with an OK button wired to positiveListener and a Cancel button to
 * negativeListener.
 */
public class MessageDialog extends Dialog {

	/**
	 * Set these before the first show: onCreate reads them once, and later changes do not reach a
	 * dialog already created.
	 */
	public String message;
	public View.OnClickListener positiveListener, negativeListener;

	public MessageDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_message);
		((TextView) findViewById(R.id.dialogMessage)).setText(message);
		findViewById(R.id.dialogOkButton).setOnClickListener(positiveListener);
		findViewById(R.id.dialogCancelButton).setOnClickListener(negativeListener);
	}
}
