/*
 * Drives the app's main screen: a list of saved text entries, a second list read from another
 * table, an input panel for adding entries, buttons that open the settings screen or offer store
 * pages, and a banner ad. onCreate first checks a stored preference, then binds every button to
 * this activity as its click listener and loads both lists from BucketDatabase into adapters.
 * Consent and ad loading start only when that preference was found. onClick dispatches by
 * comparing the clicked view to the stored fields. Saving writes a row to the database and
 * prepends the same entry to the in-memory history list, so the list updates without reloading.
 */
package com.jalvitia.magnifier;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import callbacks.SharedCallback;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import compat.CompatHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import listeners.ItemClickHandler;

import store.BucketDatabase;

import ui.AdsInitListener;
import ui.BucketAdapter;
import ui.BucketItem;
import ui.DialogButtonHandler;
import ui.ItemLongClickHandler;
import ui.MessageDialog;

/**
 * One listener serves every button here, so onClick must test each view field in turn.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	public Button publisherButton, settingsButton, batteryAppButton, notificationAppButton, countAppButton, settingAppButton,
			diceAppButton, vibratorAppButton, mirrorAppButton, goodnightAppButton;

	/**
	 * Holds the dialog most recently built by showMessageDialog; each call replaces it.
	 */
	public MessageDialog dialog;
	/**
	 * Every store button sets this to 3 before its dialog is shown; no other value is assigned in
	 * this class.
	 */
	public int pendingAction;
	/**
	 * Store URI of the last store button pressed, set together with pendingAction just before the
	 * dialog appears.
	 */
	public String marketUrl;

	public RelativeLayout historyPanel, bookmarkPanel, inputPanel;
	public LinearLayout inputBar;

	public Button historyTabButton, bookmarkTabButton;
	public TextView inputText;
	public Button addButton, saveButton;

	/**
	 * historyList shows rows loaded from table BucketList1, bookmarkList rows from BucketList2.
	 */
	public ListView historyList = null, bookmarkList = null;

	public BucketAdapter historyAdapter = null, bookmarkAdapter = null;
	/**
	 * These lists are handed to the adapters by reference, so any change to historyItems must be
	 * followed by notifyDataSetChanged to reach the screen.
	 */
	public ArrayList historyItems = null, bookmarkItems = null;

	/**
	 * Entry built by the most recent save; each save creates a new instance.
	 */
	public BucketItem newEntry;

	public int selectedIndex;

	/**
	 * A new helper is created for each load or insert, and its database is closed right after use.
	 */
	public BucketDatabase databaseHelper = null;

	/**
	 * True only when the agreement preference was read successfully; it gates consent and ad setup
	 * in onCreate.
	 */
	public boolean permissionGranted = false;
	public AdView adView;

	/**
	 * Both handlers get this activity and an index, 0 for the positive button and 1 for the
	 * negative, and every dialog reuses them.
	 */
	public final DialogButtonHandler positiveListener = new DialogButtonHandler(this,0);
	public final DialogButtonHandler negativeListener = new DialogButtonHandler(this,1);

	/**
	 * Builds a translucent, title-less MessageDialog that shows the given text and uses the two
	 * shared button handlers, keeps it in dialog, then shows it.
	 */
	public final void showMessageDialog(String message) {
		MessageDialog messageDialog = new MessageDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		messageDialog.message = message;
		messageDialog.positiveListener = positiveListener;
		messageDialog.negativeListener = negativeListener;
		dialog = messageDialog;
		messageDialog.show();
	}

	@Override
	public void onClick(View view) {
		// Add hides the add bar, focuses the input and forces the keyboard open, then swaps the
		// history panel for the input panel.
		if (addButton == view) {
			inputBar.setVisibility(View.GONE);
			inputText.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			inputPanel.setVisibility(View.VISIBLE);
			historyPanel.setVisibility(View.GONE);
		} else if (saveButton == view) {
			// Spaces are stripped only for this check, so text made only of spaces is ignored
			// while saved text keeps its spaces; tabs or newlines still count as content.
			if (inputText.getText().toString().replaceAll(" ", "").length() != 0) {
				newEntry = new BucketItem();
				Calendar calendar = Calendar.getInstance();
				String year = Integer.toString(calendar.get(Calendar.YEAR));
				// Calendar months are 0-based, so +1 turns January's 0 into 1; no field is
				// zero-padded, so minute 5 becomes "5", not "05".
				String month = Integer.toString(calendar.get(Calendar.MONTH) + 1);
				String day = Integer.toString(calendar.get(Calendar.DATE));
				String hour = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY));
				String minute = Integer.toString(calendar.get(Calendar.MINUTE));
				// MILLISECOND is the position within the current second (0 to 999); the key holds
				// no seconds field.
				String millis = Integer.toString(calendar.get(Calendar.MILLISECOND));
				int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
				String dayName = null;
				// The weekday name depends on the locale string: ko_KR and ja_JP get one-character
				// names, every other locale gets English names. DAY_OF_WEEK runs from 1 (Sunday)
				// to 7 (Saturday).
				if (getResources().getConfiguration().locale.toString().equals("ko_KR")) {
					if (day_of_week == 1) {
						dayName = "일";
					} else if (day_of_week == 2) {
						dayName = "월";
					} else if (day_of_week == 3) {
						dayName = "화";
					} else if (day_of_week == 4) {
						dayName = "수";
					} else if (day_of_week == 5) {
						dayName = "목";
					} else if (day_of_week == 6) {
						dayName = "금";
					} else if (day_of_week == 7) {
						dayName = "토";
					}
				} else if (getResources().getConfiguration().locale.toString().equals("ja_JP")) {
					if (day_of_week == 1) {
						dayName = "日";
					} else if (day_of_week == 2) {
						dayName = "月";
					} else if (day_of_week == 3) {
						dayName = "火";
					} else if (day_of_week == 4) {
						dayName = "水";
					} else if (day_of_week == 5) {
						dayName = "木";
					} else if (day_of_week == 6) {
						dayName = "金";
					} else if (day_of_week == 7) {
						dayName = "土";
					}
				} else {
					if (day_of_week == 1) {
						dayName = "Sunday";
					} else if (day_of_week == 2) {
						dayName = "Monday";
					} else if (day_of_week == 3) {
						dayName = "Tuesday";
					} else if (day_of_week == 4) {
						dayName = "Wednesday";
					} else if (day_of_week == 5) {
						dayName = "Thursday";
					} else if (day_of_week == 6) {
						dayName = "Friday";
					} else if (day_of_week == 7) {
						dayName = "Saturday";
					}
				}
				// A fresh helper opens for this single insert. It receives the table, the
				// slash-joined key of year, month, day, hour, minute, millisecond and weekday, the
				// raw text, a display date of the form year/month/day(weekday), and "A".
				databaseHelper = new BucketDatabase(this);
				databaseHelper
						.insert("BucketList1",
								year + "/" + month + "/" + day + "/" + hour + "/" + minute + "/" + millis + "/" + dayName,
								inputText.getText().toString(), year + "/" + month + "/" + day + "(" + dayName + ")", "A");
				databaseHelper.database.close();
				// The in-memory entry repeats the key, text and display date just written, so the
				// list row matches the stored row without a reload.
				newEntry.id = year + "/" + month + "/" + day + "/" + hour + "/" + minute + "/" + millis + "/" + dayName;
				newEntry.text = inputText.getText().toString();
				newEntry.date = year + "/" + month + "/" + day + "(" + dayName + ")";

				// Index 0 places the newest entry at the top of the history list.
				historyItems.add(0, newEntry);
				historyAdapter.notifyDataSetChanged();
				// Swaps back to the history panel, hides the keyboard through the input's window
				// token, then clears the text and restores the add bar, leaving the screen as it
				// was before Add.
				inputPanel.setVisibility(View.GONE);
				historyPanel.setVisibility(View.VISIBLE);
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
				inputText.setText("");
				inputBar.setVisibility(View.VISIBLE);
			}
		} else if (historyTabButton == view) {
			// Each tab button shows its own panel and hides the other; the active tab's text turns
			// #FFE400 and the other turns white.
			historyPanel.setVisibility(View.VISIBLE);
			bookmarkPanel.setVisibility(View.GONE);
			historyTabButton.setTextColor(Color.parseColor("#FFE400"));
			bookmarkTabButton.setTextColor(Color.parseColor("#ffffff"));
		} else if (bookmarkTabButton == view) {
			historyPanel.setVisibility(View.GONE);
			bookmarkPanel.setVisibility(View.VISIBLE);
			bookmarkTabButton.setTextColor(Color.parseColor("#FFE400"));
			historyTabButton.setTextColor(Color.parseColor("#ffffff"));
		} else if (settingsButton == view) {
			startActivity(new Intent(this, SettingActivity.class));
		} else if (publisherButton == view) {
			// Each store button records action 3 and its store URI, then asks for confirmation
			// with the market_connect string, a blank line and that button's own label string.
			pendingAction = 3;
			marketUrl = "market://search?q=pub:Examplesoft";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.publisher));
		} else if (batteryAppButton == view) {
			pendingAction = 3;
			marketUrl = "market://details?id=com.examplesoft.battery";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.battery_app_button));
		} else if (notificationAppButton == view) {
			pendingAction = 3;
			marketUrl = "market://details?id=com.examplesoft.notification";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.notification_app_button));
		} else if (countAppButton == view) {
			pendingAction = 3;
			marketUrl = "market://details?id=com.examplesoft.count2";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.count_app_button));
		} else if (settingAppButton == view) {
			pendingAction = 3;
			marketUrl = "market://details?id=com.examplesoft.setting";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.setting_app_button));
		} else if (diceAppButton == view) {
			pendingAction = 3;
			marketUrl = "market://details?id=com.examplesoft.dice";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.dice_app_button));
		} else if (vibratorAppButton == view) {
			pendingAction = 3;
			marketUrl = "market://details?id=com.examplesoft.vibrator";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.vibrator_app_button));
		} else if (mirrorAppButton == view) {
			pendingAction = 3;
			marketUrl = "market://details?id=com.examplesoft.mirror2";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.mirror_app_button));
		} else if (goodnightAppButton == view) {
			pendingAction = 3;
			marketUrl = "market://details?id=com.examplesoft.goodnight";
			showMessageDialog(getResources().getString(R.string.market_connect) + " \r\n \r\n "
					+ getResources().getString(R.string.goodnight_app_button));
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Any exception while reading the preference is swallowed, which leaves permissionGranted
		// false, so ads are skipped.
		try {
		SharedPreferences pref = getSharedPreferences("Jalvitia", MODE_PRIVATE);

		// A missing Permission_Jalvitia value comes back as the default "NULL". That opens
		// Agreement and finishes this activity, but finish does not end onCreate, so the views
		// below are still set up.
		if(pref.getString("Permission_Jalvitia","NULL").equals("NULL")==true)
		{
			//처음 실행   하면 약관문과 대화상자
			Intent intent = new Intent(this, Agreement.class);
			startActivity(intent);
			finish();
			
			permissionGranted=false;
			
		}
		else
		{
			permissionGranted=true;
		}
		}
		catch(Exception x)
		{
			
		}
		
		
		
		// Buttons -----------------------------------------------------------------------------------------------------------------------
		settingsButton = (Button) findViewById(R.id.mainSettingsButton);
		settingsButton.setOnClickListener(this);

		publisherButton = (Button) findViewById(R.id.mainPublisherButton);
		publisherButton.setOnClickListener(this);

		batteryAppButton = (Button) findViewById(R.id.mainBatteryAppButton);
		batteryAppButton.setOnClickListener(this);
		notificationAppButton = (Button) findViewById(R.id.mainNotificationAppButton);
		notificationAppButton.setOnClickListener(this);
		countAppButton = (Button) findViewById(R.id.mainCountAppButton);
		countAppButton.setOnClickListener(this);
		settingAppButton = (Button) findViewById(R.id.mainSettingAppButton);
		settingAppButton.setOnClickListener(this);

		diceAppButton = (Button) findViewById(R.id.mainDiceAppButton);
		diceAppButton.setOnClickListener(this);
		vibratorAppButton = (Button) findViewById(R.id.mainVibratorAppButton);
		vibratorAppButton.setOnClickListener(this);

		mirrorAppButton = (Button) findViewById(R.id.mainMirrorAppButton);
		mirrorAppButton.setOnClickListener(this);
		goodnightAppButton = (Button) findViewById(R.id.mainGoodnightAppButton);
		goodnightAppButton.setOnClickListener(this);

		historyPanel = (RelativeLayout) findViewById(R.id.mainHistoryPanel);
		bookmarkPanel = (RelativeLayout) findViewById(R.id.mainBookmarkPanel);

		inputPanel = (RelativeLayout) findViewById(R.id.mainInputPanel);

		inputBar = (LinearLayout) findViewById(R.id.mainInputBar);
		historyTabButton = (Button) findViewById(R.id.mainHistoryTabButton);
		historyTabButton.setOnClickListener(this);

		bookmarkTabButton = (Button) findViewById(R.id.mainBookmarkTabButton);
		bookmarkTabButton.setOnClickListener(this);

		inputText = (TextView) findViewById(R.id.mainInputText);

		addButton = (Button) findViewById(R.id.mainAddButton);
		addButton.setOnClickListener(this);

		saveButton = (Button) findViewById(R.id.mainSaveButton);
		saveButton.setOnClickListener(this);

		historyList = (ListView) findViewById(R.id.mainListView1);

		bookmarkList = (ListView) findViewById(R.id.mainListView2);

		databaseHelper = new BucketDatabase(this);
		// The database is closed once both tables are read.
		historyItems = databaseHelper.loadAll("BucketList1");
		bookmarkItems = databaseHelper.loadAll("BucketList2");
		databaseHelper.database.close();

		// History uses adapter index 0 and bookmarks use 1, with the same row layout; items,
		// layoutResId and inflater are also assigned directly after construction.
		historyAdapter = new BucketAdapter(this, R.layout.activity_main_list_layout_0, historyItems, 0);
		historyAdapter.items = historyItems;
		historyAdapter.layoutResId = R.layout.activity_main_list_layout_0;
		historyAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		historyList.setAdapter(historyAdapter);

		// History rows handle taps (handler code 2) and long presses (code 0); bookmark rows
		// handle only long presses (code 1).
		historyList.setOnItemClickListener(new ItemClickHandler(this, 2));
		
		historyList.setOnItemLongClickListener(new ItemLongClickHandler(this, 0));

		this.bookmarkAdapter = new BucketAdapter(this, R.layout.activity_main_list_layout_0, bookmarkItems, 1);
		this.bookmarkAdapter.items = bookmarkItems;
		this.bookmarkAdapter.layoutResId = R.layout.activity_main_list_layout_0;
		this.bookmarkAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.bookmarkList.setAdapter(this.bookmarkAdapter);

		this.bookmarkList.setOnItemLongClickListener(new ItemLongClickHandler(this, 1));

		if (permissionGranted) {
			try {
			// Consent information is requested for the publisher id from resources with callback
			// code 26; a failure is swallowed and ad setup continues.
			ConsentInformation.getInstance(this).requestConsentInfoUpdate(
					new String[] { getResources().getString(R.string.publisher_id) }, new SharedCallback(this, 26));
			} catch(Exception x) {}
			// From Android N the primary locale comes from the locale list through CompatHelper;
			// older versions use the single configuration locale.
			Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext()
					.getResources().getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale;
			// For these four locale tags the activity is finished, yet the ad setup below still
			// runs during this call.
			if (locale.toString().equals("pt_BR") || locale.toString().equals("pt_PT")
					|| locale.toString().equals("de_DE") || locale.toString().equals("it_IT")) {
				finish();
			}
			MobileAds.initialize(this, new AdsInitListener());
			this.adView = (AdView) findViewById(R.id.adView);
			this.adView.setVisibility(AdView.VISIBLE);
			// These device ids are registered as test devices for every later ad request.
			ArrayList testDeviceIds = new ArrayList();
			testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
			testDeviceIds.add("D9245902F08C206E524400620BF0B7DA");
			testDeviceIds.add("9DEB06837AC07572A0B9F2A351B5284B");
			testDeviceIds.add("CCCADF5628C73F03BD857EC09977D11A");
			testDeviceIds.add("7CFBCCB202E1B736D39CD875D7F8ADC8");
			MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds));
			this.adView.loadAd(new AdRequest(new SharedCallback(23)));
		}
	}

	/**
	 * Hides the keyboard and releases the ad view before the superclass teardown; adView stays
	 * null when ad setup was skipped, hence the check.
	 */
	@Override
	public final void onDestroy() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				inputText.getWindowToken(), 0);
		if (this.adView != null) {
			this.adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the input panel open cancels the entry: it clears the text and restores the
		// history view, otherwise the activity finishes. The method returns false for every key,
		// so the event is never marked as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inputPanel.getVisibility() == View.VISIBLE) {
				inputBar.setVisibility(View.VISIBLE);
				inputPanel.setVisibility(View.GONE);
				historyPanel.setVisibility(View.VISIBLE);
				inputText.setText("");
			} else {
				finish();
			}
		}
		return false;
	}

	@Override
	public final void onPause() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				inputText.getWindowToken(), 0);
		// adView is null whenever onCreate skipped ad setup, so the pause is guarded.
		if (this.adView != null) {
			this.adView.pause();
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		// For each comparison the primary locale is worked out the same way as in onCreate. A
		// match with any of the eight listed tags finishes the activity, but the ad view and
		// superclass are still resumed afterwards.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext().getResources()
				.getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale)
				.toString().equals("de_DE")
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext().getResources()
						.getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale)
						.toString().equals("es_ES")
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext().getResources()
						.getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale)
						.toString().equals("es_US")
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext().getResources()
						.getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale)
						.toString().equals("fr_FR")
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext().getResources()
						.getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale)
						.toString().equals("fi_FI")
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext().getResources()
						.getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale)
						.toString().equals("en_GB")
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext().getResources()
						.getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale)
						.toString().equals("it_IT")
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CompatHelper.primaryLocale(getApplicationContext().getResources()
						.getConfiguration().getLocales()) : getApplicationContext().getResources().getConfiguration().locale)
						.toString().equals("sv_SE")) {
			finish();
		}
		if (this.adView != null) {
			this.adView.resume();
		}
		super.onResume();
	}
}
