/*
 * Shows the terms on first start. Agreeing stores the answer in private preferences, starts the
 * main screen and finishes this one, so Back does not lead here again.
 */
package com.jalvitia.magnifier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

/**
 * Terms screen of the first start: agreeing stores "Permission_Jalvitia" and opens the main
 * screen.
 */
public class Agreement extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		findViewById(R.id.agreementAgreeButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// commit writes at once, before the main screen is started.
		getSharedPreferences("Jalvitia", MODE_PRIVATE).edit().putString("Permission_Jalvitia", "Agreed").commit();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
