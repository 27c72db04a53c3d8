/*
 * Edits one stored menu item, found by its 1-based position passed as the "order" extra, and
 * reuses the adding layout. onCreate reads the row through MenuItemsDb, fills the form and styles
 * the preview card, cutting the drawable name out of the resource's string value. The dark radio
 * listener switches the preview between the plain and "_dark" icon. On save the form is turned
 * into stored codes. If another item already holds the new position, the user can cancel or swap,
 * so this item takes the new position and the other item takes the old one.
 */
package com.evvitec.actionbardesigner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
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

public class EditMenuItem extends Activity {
	
	String Tag = "ABD";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adding_menu_item);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		int order = intent.getExtras().getInt("order");

		final LinearLayout layout = (LinearLayout) findViewById(R.id.image_card);
		final ImageView imageView = (ImageView) findViewById(R.id.image);
		final TextView category = (TextView) findViewById(R.id.category);
		final TextView title = (TextView) findViewById(R.id.title);
		category.setTextSize(17);
		title.setTextSize(17);

		final EditText editText = (EditText) findViewById(R.id.item_title);

		final Spinner spinner = (Spinner) findViewById(R.id.item_position);

		final CheckBox checkBox = (CheckBox) findViewById(R.id.item_show_position);

		final RadioButton radioButton = (RadioButton) findViewById(R.id.radio_holo_dark);
		final RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_holo_light);

		MenuItemsDb db = new MenuItemsDb(this);
		db.open();
		Cursor cursor = db.getItemByPosition(order);
		// Columns read here: 1 name, 2 image resource id, 3 showAsAction, 4 holoStyle.
		String name = cursor.getString(1);
		final int imageId = cursor.getInt(2);
		int showAsAction = cursor.getInt(3);
		int holoStyle = cursor.getInt(4);
		if (cursor != null) {
			cursor.close();
		}
		db.close();

		imageView.setImageResource(imageId);
		
		// The name is cut from the first "ic" up to the first ".", so text ending in
		// ic_add_dark.png gives ic_add_dark; initial and finale are reused by both listeners.
		final String fullImageId = getResources().getString(imageId);
		final int initial = fullImageId.indexOf("ic");
		final int finale = fullImageId.indexOf(".");
		title.setText(fullImageId.substring(initial, finale));

		editText.setText(name);

		// Turns the 1-based position back into the spinner's 0-based index; position 3 selects
		// index 2.
		spinner.setSelection(order - 1);

		if (showAsAction == 1) {
			checkBox.setChecked(true);
		}

		// holoStyle 1 restores the dark card and radio; 2 only checks the light radio, since the
		// layout starts light.
		if (holoStyle == 1) {
			layout.setBackgroundResource(R.drawable.card_background_dark);
			category.setTextColor(Color.LTGRAY);
			title.setTextColor(Color.LTGRAY);
			radioButton.setChecked(true);
		} else if (holoStyle == 2) {
			radioButton2.setChecked(true);
		}

		radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// The stored image may already be the dark variant; if so it is shown as is,
					// otherwise "_dark" is appended to the name.
					if (fullImageId.indexOf("dark") < 0) {
						String darkImageIdString = fullImageId.substring(initial, finale) + "_dark";
						int darkImageId = getResources().getIdentifier(darkImageIdString, "drawable",
								getPackageName());
						imageView.setImageResource(darkImageId);
					} else {
						imageView.setImageResource(imageId);
					}
					layout.setBackgroundResource(R.drawable.card_background_dark);
					category.setTextColor(Color.LTGRAY);
					title.setTextColor(Color.LTGRAY);

				} else {
					// Going light strips "_dark" when present; otherwise the stored image is
					// already the light one.
					if (fullImageId.indexOf("dark") > 0) {
						String lightImageIdString = fullImageId.substring(initial, finale).replace("_dark", "");
						int lightImageId = getResources().getIdentifier(lightImageIdString, "drawable",
								getPackageName());
						imageView.setImageResource(lightImageId);
					} else {
						imageView.setImageResource(imageId);
					}

					layout.setBackgroundResource(R.drawable.card_background_white);
					category.setTextColor(Color.BLACK);
					title.setTextColor(Color.BLACK);
				}

			}
		});

		Button button = (Button) findViewById(R.id.button_add);
		button.setText("Save changes");
		button.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				String newName = editText.getText().toString();
				if (newName.isEmpty()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(EditMenuItem.this);
					builder.setMessage("Please input a name for the menu item");
					builder.setNegativeButton("OK", null);
					AlertDialog dialog = builder.create();
					dialog.show();
				} else {
					final int newPosition = spinner.getSelectedItemPosition() + 1;
					int newShowAsAction;
					int newHoloStyle;
					if (checkBox.isChecked()) {
						newShowAsAction = 1;
					} else {
						newShowAsAction = 0;
					}
					// The saved image is derived again from the name to match the chosen style:
					// ic_add becomes ic_add_dark in dark mode and goes back in light mode.
					String imageId = fullImageId.substring(initial, finale);
					if (radioButton.isChecked()) {
						if (imageId.indexOf("dark") < 0) {
							imageId = imageId + "_dark";
						}
						newHoloStyle = 1;
					} else {
						if (imageId.indexOf("dark") > 0) {
							imageId = imageId.replace("_dark", "");
						}
						newHoloStyle = 2;
					}

					final int showAsActionValue = newShowAsAction;
					final int holoStyleValue = newHoloStyle;
					final int finalImageId = getResources().getIdentifier(imageId, "drawable", getPackageName());
					MenuItemsDb db = new MenuItemsDb(getApplicationContext());
					db.open();
					Cursor conflictCursor = db.getItemByPosition(newPosition);
					// A row at the new position counts as a clash only when it is a different
					// item; keeping the same position updates in place.
					if (conflictCursor.moveToFirst() && newPosition != order) {
						conflictCursor.close();
						AlertDialog.Builder builder = new AlertDialog.Builder(EditMenuItem.this);
						builder.setMessage("Another menu item already has the chosen order.\n\nPlease choose another value or\nswap values with existing menu item");
						builder.setPositiveButton("Swap", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The other item's row id is read before the update, because
								// afterwards both items share newPosition and the position lookup
								// no longer singles it out.
								Cursor cur = db.getRowIdByPosition(newPosition);
								int relatedItemRowId = cur.getInt(0);
								if (cur != null) {
									cur.close();
								}
								// Moves this item to newPosition, then puts the other item at this
								// item's old position, so the two swap places.
								db.updateItemByPosition(order, newName, finalImageId, newPosition, showAsActionValue,
										holoStyleValue);
								db.updateItemPositionByRowId(relatedItemRowId, order);
								db.close();
								EditMenuItem.this.finish();
							}
						});
						// Cancel leaves both rows untouched and the screen open.
						builder.setNegativeButton("Cancel", null);
						AlertDialog dialog = builder.create();
						dialog.show();

					} else {
						conflictCursor.close();
						db.updateItemByPosition(order, newName, finalImageId, newPosition, newShowAsAction,
								newHoloStyle);
						db.close();
						EditMenuItem.this.finish();
					}
				}
			}
		});
	}

}
