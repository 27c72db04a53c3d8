/*
 * Binds a color history, held as four parallel lists indexed by row (history id, ref type, color
 * int, creation time), to list rows that show a color swatch with a one-letter type mark, the hex
 * value, red/green/blue-tinted RGB numbers and the creation time. getView reads every list at the
 * same position, so the lists must keep the same length and order. remove and insert change all
 * four lists at one index together and write a record status for that history id through
 * MenuItemsDb. remove returns the row's values as JSON with the keys that insert reads back.
 */
package com.evvitec.actionbardesigner.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvitec.actionbardesigner.R;
import com.evvitec.actionbardesigner.database.MenuItemsDb;

import java.util.ArrayList;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Parallel to colorHistoryId, refTypeList and createTSList: index i of each describes the same
	 * history row, and getCount takes its size from this list.
	 */
	ArrayList<Integer> colorList;
	ArrayList<String> createTSList;
	ArrayList<String> colorHistoryId;
	ArrayList<String> refTypeList;
	/**
	 * Resolved once in the constructor and reused by colorRGBParts to tint the three RGB numbers.
	 */
	int flatRed;
	int flatGreen;
	int flatBlue;
	String prefKey;
	/**
	 * refTypeList entries are compared against these two keys to choose the swatch letter.
	 */
	public final static String KEY_PREF_ACTION_BAR_COLOR = "pref_action_bar_color";
	public final static String KEY_PREF_TABS_BACKGROUND_COLOR = "pref_tabs_background_color";

	/**
	 * The lists are kept by reference, so remove and insert change the caller's lists too.
	 */
	public HistoryListAdapter(Context context, String key,
			ArrayList<String> colorHistoryId, ArrayList<String> refTypeList,
			ArrayList<Integer> colorList, ArrayList<String> createTSList) {
		super();
		this.context = context;
		this.prefKey = key;
		this.colorHistoryId = colorHistoryId;
		this.refTypeList = refTypeList;
		this.colorList = colorList;
		this.createTSList = createTSList;
		flatRed = context.getResources().getColor(R.color.flat_red);
		flatGreen = context.getResources().getColor(R.color.flat_green);
		flatBlue = context.getResources().getColor(R.color.flat_blue);
	}

	@Override
	public int getCount() {
		return colorList.size();
	}

	// return data
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a stored object.
		return position;
	}

	// return item id
	@Override
	public long getItemId(int position) {
		return position;

	}

	// to use when more than 1 item type is displayed in the list
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	/**
	 * Ids are positions, which shift when remove or insert changes the lists, so they are not
	 * stable.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	// type of return (single, different, divider etc)
	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	// the design return
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The Roboto Light typeface is loaded from assets on every call but applied only when a
		// row is inflated, since recycled rows already carry it.
		ViewHolder holder;
		// viewholder pattern

		Typeface robolight = Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Light.ttf");

		View v = convertView;

		// only inflate the view if it's null
		if (v == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			v = inflater.inflate(R.layout.history_list_items, parent, false);
			// Caching the four TextViews in the tag spares findViewById on every rebind of a
			// recycled row.
			holder = new ViewHolder();
			holder.colorView = (TextView) v.findViewById(R.id.history_color_view);
			holder.colorView.setTypeface(robolight);
			
			holder.colorHex = (TextView) v.findViewById(R.id.history_color_hex);
			holder.colorHex.setTypeface(robolight);
			
			holder.colorRGB = (TextView) v.findViewById(R.id.history_color_rgb);
			
			holder.createTS = (TextView) v
					.findViewById(R.id.history_createts);
			v.setTag(holder);
		} else {

			// no inflation, just re-use the old view
			holder = (ViewHolder) v.getTag();
		}

		// modulus will loop the list in either direction as user scrolls
		
		int color = colorList.get(position % colorList.size());
		// Because position is always below getCount, the modulo leaves it unchanged when the lists
		// are equal in length: position 3 of 5 rows reads index 3.
		holder.colorView.setBackgroundColor(color);
		
		// "A" marks an action bar color and "T" a tabs background color; other ref types set no
		// letter.
		if (refTypeList.get(position%refTypeList.size()).equals(KEY_PREF_ACTION_BAR_COLOR)) {
			holder.colorView.setText("A");
		} else if (refTypeList.get(position%refTypeList.size()).equals(KEY_PREF_TABS_BACKGROUND_COLOR)) {
			holder.colorView.setText("T");
		}
		
		holder.colorHex.setText(ColorPickerPreference.convertToHex(color));
		
		// The three entries of the array are shown in index order 0, 1, 2, each tinted by
		// buildRGBString.
		int[] RGBColor = ColorPickerPreference.convertToRGB(color);
		CharSequence RGBText = buildRGBString(RGBColor);
		holder.colorRGB.setText(RGBText);
		
		holder.createTS.setText("Created: " + createTSList.get(position
				% createTSList.size()));
		// Stores the history id and color int on the row view itself, so code holding only the row
		// can read back which record and color it shows.
		v.setTag(R.id.HISTORY_COLOR_ID, colorHistoryId.get(position % colorHistoryId.size()));
		v.setTag(R.id.COLOR_INT, colorList.get(position % colorList.size()));

		return v;

	}

	
	
	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
	}

	// to avoid re-inflating views and calling findbyID function
	static class ViewHolder {
		/**
		 * colorRGB and createTS keep the layout's own typeface; only colorView and colorHex get
		 * Roboto Light.
		 */
		TextView colorView;
		TextView colorHex;
		TextView colorRGB;
		TextView createTS;
	}
	
	/**
	 * Snapshots the row into JSON before deleting it, then removes index position from all four
	 * lists and marks the record "XX" in the database. The colorHistoryId parameter shadows the
	 * list field, so the list is reached through this and the parameter is only the id written to
	 * the database.
	 */
	public JSONObject remove(int position, String colorHistoryId) {
		JSONObject json = new JSONObject();
		try {
			json.put("colorList", colorList.get(position));
			json.put("createTSList", createTSList.get(position));
			json.put("refTypeList", refTypeList.get(position));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// All four lists lose the same index so rows stay aligned; position must be below getCount
		// or remove throws.
		colorList.remove(position);
		createTSList.remove(position);
		refTypeList.remove(position);
		this.colorHistoryId.remove(position);
		// Notifying refreshes the visible rows before the database write.
		notifyDataSetChanged();
		updateRecStatus(colorHistoryId, "XX");
		return json;
	}

	/**
	 * Puts a row back from JSON holding the keys remove writes, inserting at the same index in all
	 * four lists, then marks the record "AA"; position may equal getCount to append.
	 */
	public void insert(int position, JSONObject json, String colorHistoryId) {
		try {
			colorList.add(position, json.getInt("colorList"));
			createTSList.add(position, json.getString("createTSList"));
			refTypeList.add(position, json.getString("refTypeList"));
			this.colorHistoryId.add(position, colorHistoryId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
		updateRecStatus(colorHistoryId, "AA");
	}
	
	/**
	 * Opens a fresh MenuItemsDb, writes the status and closes it again, so each call is
	 * self-contained and no connection is left open.
	 */
	public void updateRecStatus(String colorHistoryId, String recStatus) {
		MenuItemsDb menuDb = new MenuItemsDb(context);
		menuDb.open();
		menuDb.updateColorHistoryRecStatus(colorHistoryId, recStatus);
		menuDb.close();
	}
	
	/**
	 * Example: {12, 200, 7} gives "12, 200, 7", with 12 tinted flatRed, 200 flatGreen and 7
	 * flatBlue; the array needs at least three entries.
	 */
	public CharSequence buildRGBString(int[] RGBColor) {
		SpannableString parts0 = new SpannableString(String.valueOf(RGBColor[0])); 
		colorRGBParts(0 , parts0);
		SpannableString parts1 = new SpannableString(String.valueOf(RGBColor[1]));
		colorRGBParts(1 , parts1);
		SpannableString parts2 = new SpannableString(String.valueOf(RGBColor[2]));
		colorRGBParts(2, parts2);
		return TextUtils.concat(parts0, ", ", parts1, ", ", parts2);  
		}
	
	/**
	 * Spans the whole string with the color for channel ID 0, 1 or 2; any other ID leaves it
	 * unstyled.
	 */
	public void colorRGBParts(int ID, SpannableString parts) {
		switch (ID) {
		case 0:
			parts.setSpan(new ForegroundColorSpan(flatRed), 0 , parts.length() , 0);
			 break;
		case 1:
			parts.setSpan(new ForegroundColorSpan(flatGreen), 0 , parts.length() , 0);
			 break;
		case 2:
			parts.setSpan(new ForegroundColorSpan(flatBlue), 0 , parts.length() , 0);
			 break;
		}	
	}

}
