/*
 * Binds saved configurations, held as four parallel lists indexed by row (config id, name, update
 * time, menu item count), to list rows showing the name, update time and a count badge. getView
 * reads all the lists at the same position, so they must stay the same length and order. remove
 * and insert change all four lists at one index together and write a record status for that config
 * through MenuItemsDb. remove returns the row's name, time and count as JSON that insert reads
 * back.
 */
package com.evvitec.actionbardesigner.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvitec.actionbardesigner.R;
import com.evvitec.actionbardesigner.database.MenuItemsDb;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ListConfigsAdapter extends BaseAdapter {
	Context context;
String Tag = "ABD";
	ArrayList<String> name;
	ArrayList<String> ts;
	ArrayList<String> configId;
	ArrayList<Integer> noOfMenuItems;

	/**
	 * The lists are kept by reference, so remove and insert change the caller's lists too.
	 */
	public ListConfigsAdapter(Context context, ArrayList<String> configId,
			ArrayList<String> name, ArrayList<String> ts, ArrayList<Integer> noOfMenuItems) {
		this.context = context;
		this.configId = configId;
		this.name = name;
		this.ts = ts;
		this.noOfMenuItems = noOfMenuItems;
	}

	@Override
	public int getCount() {
		return name.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	// return item id
	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row replaces this new holder with the one stored in its tag.
		ViewHolder holder = new ViewHolder();
		TextView configName;
		TextView configTs;
		 
		Typeface robolight = Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Light.ttf");

		View v = convertView;

		if (v == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			v = inflater.inflate(R.layout.list_configs_item, parent, false);
			// Only the badge is cached in the holder; the name and time views are looked up on
			// every call.
			holder.noOfMenuItems = (TextView) v.findViewById(R.id.no_of_MenuItems);
			
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		configName = (TextView) v.findViewById(R.id.config_name);
		configTs = (TextView) v.findViewById(R.id.config_ts);
		configName.setTypeface(robolight);
		// pick a random background colour for the item count badge
		int count = (int) (Math.random() * 10);
		switch (count) {
		case 0:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.one));
						break;
		case 1:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.two));
						break;
		case 2:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.three));
						break;
		case 3:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.four));
						break;
		case 4:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.five));
						break;
		case 5:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.six));
						break;
		case 6:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.seven));
						break;
		case 7:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.eight));
						break;
		case 8:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.nine));
						break;
		case 9:			holder.noOfMenuItems.setBackgroundColor(context.getResources().getColor(R.color.ten));
						break;
		}

		// A count of zero hides the badge with GONE, freeing its space; the visible branch resets
		// visibility because a recycled row may have been hidden.
		if (noOfMenuItems.get(position % noOfMenuItems.size()) == 0) {
			holder.noOfMenuItems.setVisibility(View.GONE);
		} else {
			holder.noOfMenuItems.setVisibility(View.VISIBLE);
			holder.noOfMenuItems.setText(noOfMenuItems.get(  position % noOfMenuItems.size() ).toString() );
		}
		
		configName.setText(name.get(position % name.size()));
		configTs.setText("Updated: " + ts.get(position % ts.size()));
		// Stores the config id on the row view, so code holding only the row can tell which
		// configuration it shows.
		v.setTag(R.id.CONFIG_ID, configId.get(position % configId.size()));
		return v;

	}
	

	// to avoid re-inflating views and calling findbyID function
	static class ViewHolder {
		TextView noOfMenuItems;
	}
	
	/**
	 * The configId parameter shadows the list field, so the list is reached through this and the
	 * parameter is only the id marked "XX" in the database. The JSON is filled before the lists
	 * shrink, so it holds the removed row.
	 */
	public JSONObject remove(int position, String configId) {
		JSONObject json = new JSONObject();
		try {
			json.put("name", name.get(position));
			json.put("ts", ts.get(position));
			json.put("noOfMenuItems", noOfMenuItems.get(position));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		name.remove(position);
		ts.remove(position);
		noOfMenuItems.remove(position);
		this.configId.remove(position);
		notifyDataSetChanged();
		updateRecStatus(configId, "XX");
		return json;
	}

	/**
	 * Reads the same three keys remove writes and inserts at one index in all four lists, then
	 * marks the config "AA"; position may equal getCount to append.
	 */
	public void insert(int position, JSONObject json, String configId) {
		try {
			name.add(position, json.getString("name"));
			ts.add(position, json.getString("ts"));
			noOfMenuItems.add(position, json.getInt("noOfMenuItems"));
			this.configId.add(position, configId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
		updateRecStatus(configId, "AA");
	}
	
	/**
	 * Opens a fresh MenuItemsDb, writes the status and closes it again, leaving no connection open
	 * between calls.
	 */
	public void updateRecStatus(String configId, String recStatus) {
		MenuItemsDb menuDb = new MenuItemsDb(context);
		menuDb.open();
		menuDb.updateAbConfigRecStatus(configId, recStatus);
		menuDb.close();
	}

}
