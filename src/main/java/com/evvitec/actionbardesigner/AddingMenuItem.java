/*
 * Lets the user turn a chosen drawable into a stored action bar menu item. The drawable name
 * arrives as the "imageId" extra and is resolved to a resource id. A radio listener switches the
 * preview card between light and dark looks, taking the dark icon from the name plus "_dark". The
 * add button checks the name and turns the spinner, checkbox and radio state into stored codes. It
 * then rejects a position already held by another item, or inserts a row through MenuItemsDb and
 * finishes.
 */
package com.evvitec.actionbardesigner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvitec.actionbardesigner.database.MenuItemsDb;

import java.util.ArrayList;

public class AddingMenuItem extends Activity {

	String Tag = "ABD";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adding_menu_item);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		// The extra is a drawable resource name, not an id; it is also shown as the card title.
		String imgId = intent.getExtras().getString("imageId");

		final int imageId = getResources().getIdentifier(imgId, "drawable", getPackageName());
		final LinearLayout layout = (LinearLayout) findViewById(R.id.image_card);
		final ImageView imageView = (ImageView) findViewById(R.id.image);
		imageView.setImageResource(imageId);

		final TextView category = (TextView) findViewById(R.id.category);
		final TextView title = (TextView) findViewById(R.id.title);
		title.setText(imgId);

		final EditText editText = (EditText) findViewById(R.id.item_title);

		final Spinner spinner = (Spinner) findViewById(R.id.item_position);

		final CheckBox checkBox = (CheckBox) findViewById(R.id.item_show_position);

		final RadioButton radioButton = (RadioButton) findViewById(R.id.radio_holo_dark);
		// Only the dark button has a listener; radio buttons in a group uncheck each other, so
		// picking the light one fires this with isChecked false and restores the light preview.
		radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					String darkImageIdString = imgId + "_dark";
					int darkImageId = getResources().getIdentifier(darkImageIdString, "drawable", getPackageName());
					layout.setBackgroundResource(R.drawable.card_background_dark);
					imageView.setImageResource(darkImageId);
					category.setTextColor(Color.LTGRAY);
					title.setTextColor(Color.LTGRAY);
				} else {
					layout.setBackgroundResource(R.drawable.card_background_white);
					imageView.setImageResource(imageId);
					category.setTextColor(Color.BLACK);
					title.setTextColor(Color.BLACK);
				}

			}
		});

		Button button = (Button) findViewById(R.id.button_add);
		button.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = editText.getText().toString();
				if (name.isEmpty()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(AddingMenuItem.this);
					builder.setMessage("Please input a name for the menu item");
					builder.setNegativeButton("OK", null);
					AlertDialog dialog = builder.create();
					dialog.show();

				} else {
					int spinnerSelectedItem = spinner.getSelectedItemPosition();
					// Stored positions are 1-based while the spinner index is 0-based, so index 2
					// is saved as position 3 and reported to the user as order 300.
					int spinnerRealPosition = spinnerSelectedItem + 1;
					int showAsAction;
					int holoStyle;
					int finalImageId = imageId;
					// showAsAction is stored as 1 when ticked, else 0; holoStyle is 1 for dark and
					// 2 for light, and in dark mode the "_dark" image is stored instead of the
					// light id.
					if (checkBox.isChecked()) {
						showAsAction = 1;
					} else {
						showAsAction = 0;
					}
					if (radioButton.isChecked()) {
						String darkImgId = imgId + "_dark";
						finalImageId = getResources().getIdentifier(darkImgId, "drawable", getPackageName());
						holoStyle = 1;
					} else {
						holoStyle = 2;
					}

					MenuItemsDb db = new MenuItemsDb(getApplicationContext());
					db.open();
					ArrayList<Integer> itemPosition = new ArrayList<Integer>();
					// Collects every stored position so the chosen one can be tested for a clash.
					Cursor cursor = db.getAllPosition();
					if (cursor.moveToFirst()) {
						do {
							itemPosition.add(cursor.getInt(0));
						} while (cursor.moveToNext());
					}
					if (cursor != null) {
						cursor.close();
					}
					Cursor cursorCounts = db.getAllCounts();
					int lastCount = 0;
					// With no count rows the new item gets count 1; otherwise it gets one more
					// than the first value read from getAllCounts.
					if (cursorCounts != null && cursorCounts.getCount() > 0) {
						lastCount = cursorCounts.getInt(0);
					}
					cursorCounts.close();
					// With no stored items there is nothing to clash with, so the row is inserted
					// at once.
					if (itemPosition.size() == 0) {
						db.insertMenuItem(lastCount + 1, name, finalImageId, spinnerRealPosition, showAsAction,
								holoStyle);
						db.close();
						AddingMenuItem.this.finish();
					} else {
						boolean positionTaken = false;
						for (int i = 0; i < itemPosition.size(); i++) {
							if (itemPosition.get(i) == spinnerRealPosition) {
								positionTaken = true;
								break;
							}
						}
						// On a clash nothing is written and the screen stays open so the user can
						// pick another position.
						if (positionTaken) {
							AlertDialog.Builder builder = new AlertDialog.Builder(AddingMenuItem.this);
							builder.setMessage((spinnerRealPosition * 100) + "th order is currently in used. Please choose another");
							builder.setNegativeButton("OK", null);
							AlertDialog dialog = builder.create();
							dialog.show();
							db.close();
						} else {
							db.insertMenuItem(lastCount + 1, name, finalImageId, spinnerRealPosition,
									showAsAction, holoStyle);
							db.close();
							AddingMenuItem.this.finish();
						}
					}

				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnBoolean = true;

		switch (item.getItemId()) {
		// The Up button returns to the parent activity through NavUtils; other items get the
		// default handling.
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			break;

		default:
			returnBoolean = super.onOptionsItemSelected(item);
			break;
		}

		return returnBoolean;
	}

}
