/*
 * Shows icon settings and mirrors the stored menu items into the host's action bar. Preference
 * changes toggle the Up button and copy the value into the private "Icons" preferences. Each
 * onPrepareOptionsMenu builds the menu again from every stored row, using the item's position as
 * both its id and its order. Clicking an item opens a dialog that reads the row again by that
 * position and offers edit, delete or hide; each of these relies on id and order equalling the
 * stored position.
 */
package com.evvitec.actionbardesigner;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitec.actionbardesigner.database.MenuItemsDb;

import java.util.ArrayList;

public class IconsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	String Tag = "ABD";
	private String prefName = "Icons";

	ActionBar actionBar;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	public final static String KEY_PREF_SAVE_MI = "pref_save_mi";
	public static final String ACTION_BAR_BACK = "actionbarback";
	public static final String KEY_PREF_ACTION_BAR_BACK = "pref_action_bar_back";
	public static final String KEY_PREF_ACTION_BAR_UPLOAD_LOGO = "pref_action_bar_upload_logo";

	CheckBoxPreference actionBarBack;
	Preference actionBarUploadLogo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
		addPreferencesFromResource(R.xml.icons_settings);
		// Changes are watched on the preference screen's own store; the private store opened below
		// is only written to.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		actionBar = getActivity().getActionBar();

		prefs = getActivity().getSharedPreferences(prefName, Context.MODE_PRIVATE);
		editor = prefs.edit();

		actionBarBack = (CheckBoxPreference) findPreference(KEY_PREF_ACTION_BAR_BACK);

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the back toggle is handled; the value is copied under ACTION_BAR_BACK with commit,
		// which writes synchronously.
		if (key.equals(KEY_PREF_ACTION_BAR_BACK)) {
			actionBar.setDisplayHomeAsUpEnabled(sharedPreferences.getBoolean(key, false));
			editor.putBoolean(ACTION_BAR_BACK, sharedPreferences.getBoolean(key, false));
			editor.commit();
		}
	}

	@Override
	public void onPrepareOptionsMenu(final Menu menu) {
		// Clearing first keeps items from piling up, since this runs each time the menu is
		// prepared.
		menu.clear();
		final ArrayList<String> name = new ArrayList<String>();
		final ArrayList<Integer> count = new ArrayList<Integer>();
		final ArrayList<Integer> imageId = new ArrayList<Integer>();
		final ArrayList<Integer> position = new ArrayList<Integer>();
		final ArrayList<Integer> showAsAction = new ArrayList<Integer>();
		final ArrayList<Integer> holoStyle = new ArrayList<Integer>();

		final MenuItemsDb db = new MenuItemsDb(getActivity());
		db.open();
		Cursor cursor = db.getAllMenuItems();
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					// Columns of getAllMenuItems: 0 count, 1 name, 2 image id, 3 position, 4
					// showAsAction, 5 holoStyle.
					count.add(cursor.getInt(0));
					name.add(cursor.getString(1));
					imageId.add(cursor.getInt(2));
					position.add(cursor.getInt(3));
					showAsAction.add(cursor.getInt(4));
					holoStyle.add(cursor.getInt(5));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();

		Log.d(Tag, "Name: " + name.size());

		for (int i = 0; i < name.size(); i++) {
			// Position 2 becomes both id and order, so removeItem(2) and getOrder() both point at
			// this item.
			MenuItem item = menu.add(0, position.get(i), position.get(i), name.get(i));
			item.setIcon(imageId.get(i));
			if (showAsAction.get(i) == 1) {
				item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
			item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {
					createAlertDialog(menu, item);

					// Returning false leaves the click unconsumed, so normal menu dispatch still
					// runs.
					return false;
				}

			});
		}

		super.onPrepareOptionsMenu(menu);
	}

	protected void createAlertDialog(final Menu menu, MenuItem item) {
		String name = item.getTitle().toString();
		final int order = item.getOrder();
		int imageId;
		int holoStyle;

		// Get image and style from database
		MenuItemsDb db = new MenuItemsDb(getActivity());
		db.open();
		// Reads the image id (column 2) and holoStyle (column 4) for the item at this position.
		Cursor cursor = db.getItemByPosition(order);
		imageId = cursor.getInt(2);
		holoStyle = cursor.getInt(4);
		if (cursor != null) {
			cursor.close();
		}
		db.close();

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.dialog_menu_item, null);

		LinearLayout layout = (LinearLayout) view.findViewById(R.id.image_card);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		TextView tvTitle = (TextView) view.findViewById(R.id.dialog_item_title);
		TextView tvOrder = (TextView) view.findViewById(R.id.dialog_item_order);

		// holoStyle 1 gets a dark header; any other value keeps the light look.
		if (holoStyle == 1) {
			layout.setBackgroundColor(Color.rgb(34, 34, 34));
			tvTitle.setTextColor(Color.LTGRAY);
			tvOrder.setTextColor(Color.LTGRAY);
		}
		String fullImageId = getResources().getString(imageId);
		int initial = fullImageId.indexOf("ic");
		int finale = fullImageId.indexOf(".");

		image.setImageResource(imageId);

		tvTitle.setText(name + " (" + fullImageId.substring(initial, finale) + ")");
		// Positions are shown times 100, so position 2 reads "Order: 200".
		tvOrder.setText("Order: " + String.valueOf(order * 100));

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setCustomTitle(view);
		builder.setItems(R.array.dialog_button_items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				// Choice 0 opens EditMenuItem for this position.
				case 0:
					Intent intent = new Intent(IconsFragment.this.getActivity(), EditMenuItem.class);
					intent.putExtra("order", order);
					startActivity(intent);
					break;

				// Choice 1 deletes the row and drops the item from the current menu.
				case 1:
					MenuItemsDb db = new MenuItemsDb(getActivity());
					db.open();
					db.deleteItemByPosition(order);
					db.close();
					menu.removeItem(order);
					break;

				// Choice 2 only removes the item from the menu on screen; the row stays, so the
				// next build of the menu shows it again.
				case 2:
					menu.removeItem(order);
					break;
				}
			}
		});

		builder.create().show();
	}

}
