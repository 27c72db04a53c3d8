/*
 * Lists saved action bar configurations and lets the user load one or swipe it away. Rows come
 * from MenuItemsDb as parallel lists of id, name, timestamp and item count, which are handed to
 * ListConfigsAdapter. An empty result shows a placeholder instead of the list. Swiping removes a
 * row from the adapter by its config id and returns an undo that puts it back. Tapping asks for
 * confirmation, then loads that configuration and returns to MainActivity.
 */
package com.evvitec.actionbardesigner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evvitec.actionbardesigner.adapters.ListConfigsAdapter;
import com.evvitec.actionbardesigner.configurations.GeneralConfigurations;
import com.evvitec.actionbardesigner.configurations.LoadConfig;
import com.evvitec.actionbardesigner.database.MenuItemsDb;

import de.timroes.android.listview.EnhancedListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListAbConfigs extends FragmentActivity {

	final String Tag = "ABD";

	EnhancedListView listView;
	View emptyView;
	ListConfigsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_configs);

		listView = (EnhancedListView) findViewById(R.id.list_configs);

		Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");

		listView.setDismissCallback(new EnhancedListView.OnDismissCallback() {

			@Override
			public EnhancedListView.Undoable onDismiss(EnhancedListView listView, final int position) {
				// getChildAt takes an index among visible rows, so the first visible position is
				// subtracted: list position 7 with row 5 at the top is child 2. The config id is
				// kept in the row view's tag.
				final String configId = listView.getChildAt(position - listView.getFirstVisiblePosition()).getTag(R.id.CONFIG_ID).toString();
				// The removed JSON is kept so undo can reinsert it at the same position with the
				// same id.
				final JSONObject jsonObject = adapter.remove(position, configId);

				return new EnhancedListView.Undoable() {
					@Override
					public void undo() {
						adapter.insert(position, jsonObject, configId);
						listView.invalidateViews();
					}
				};
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, final int pos, long id) {

				TextView configName = (TextView) view.findViewById(R.id.config_name);

				AlertDialog.Builder builder2 = new AlertDialog.Builder(ListAbConfigs.this);
				builder2.setTitle("Load " + configName.getText().toString());
				builder2.setMessage("This will overwrite all current configurations");
				builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The tapped list position picks which configuration LoadConfig loads.
						new LoadConfig(getApplicationContext(), pos, true);
						dialog.dismiss();
						Intent intent = new Intent(ListAbConfigs.this.getApplicationContext(), MainActivity.class);
						// With CLEAR_TOP, if MainActivity is already in the task, the activities
						// above it, this one included, are cleared.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ListAbConfigs.this.startActivity(intent);
					}
				});
				builder2.setNegativeButton("Cancel", null);
				AlertDialog dialog2 = builder2.create();
				dialog2.show();
			}
		});

		listView.setSwipingLayout(R.id.config_swiping_layout);
		GeneralConfigurations gc = new GeneralConfigurations();
		gc.applyListViewSwipeSettings(listView);
		emptyView = findViewById(R.id.empty_config);
		Typeface roboThin = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Thin.ttf");
		TextView emptyText = (TextView) findViewById(R.id.empty_config_text);
		emptyText.setTypeface(roboThin);
		populateListView();
	}

	private void populateListView() {
		MenuItemsDb db = new MenuItemsDb(this);
		db.open();

		ArrayList<String> configId = new ArrayList<String>();
		ArrayList<String> name = new ArrayList<String>();
		ArrayList<String> ts = new ArrayList<String>();
		ArrayList<Integer> noOfMenuItems = new ArrayList<Integer>();

		Cursor cursor = db.getAllAbConfigNameAndTS();
		// Columns: 0 config id, 1 name, 2 timestamp, 3 number of menu items.
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					configId.add(cursor.getString(0));
					name.add(cursor.getString(1));
					ts.add(cursor.getString(2));
					noOfMenuItems.add(cursor.getInt(3));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();

		adapter = new ListConfigsAdapter(this, configId, name, ts, noOfMenuItems);

		listView.setAdapter(adapter);
		// Exactly one of the list and the empty view stays visible, chosen by whether any
		// configuration was read.
		if (name.size() == 0) {
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

}
