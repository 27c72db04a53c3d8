/*
 * Restores a saved action bar or menu item configuration from MenuItemsDb into the working state,
 * picked by the row pos chosen in a list. For an action bar configuration, loadAbConfiguration
 * maps pos to a saved count and reads that configuration's row. It then clears the current menu
 * items and, when the row records menu items, finds the row's id so loadMIConfiguration can copy
 * the linked items back. Last, it writes the values to three SharedPreferences files: Styles,
 * Icons and a third keyed by the KEY_PREF_* names, with colours stored as ints. For a menu item
 * configuration alone, loadMIConfiguration clears the current items and copies back the saved
 * items of the count derived from pos; all of this runs from the constructor.
 */
package com.evvitec.actionbardesigner.configurations;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.evvitec.actionbardesigner.database.MenuItemsDb;

import java.util.ArrayList;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

public class LoadConfig{
	
	/**
	 * type true restores an action bar configuration and false a menu item configuration alone;
	 * context and pos are stored first because both load methods read them.
	 */
	public LoadConfig(Context context, int pos, boolean type) {
		this.context = context;
		this.pos = pos;
		
		if (type) {
			loadAbConfiguration();			
		}
		
		else{
			loadMIConfiguration(null);
		}
	}

	/**
	 * Row of the chosen entry in the list; each load method turns it into a saved count in its own
	 * way.
	 */
	int pos;
	
	//preference
	private String prefNameAB = "Styles";
	SharedPreferences prefsAB;
	/**
	 * Third preference file, which gets the same values again under the KEY_PREF_* names.
	 */
	private String prefNameAB2 = "com.evvitec.actionbardesigner_preferences";
	
	//preference
	private String prefNameMI = "Icons";
	SharedPreferences prefsMI;
	
	/**
	 * Used by loadAbConfiguration for the Styles file only; the editor for the third file is a
	 * separate local variable that shadows this field.
	 */
	SharedPreferences.Editor editor;
	
	Context context;
	String Tag = "ABD";
	
	/**
	 * The Styles keys must keep the same strings as SaveConfig's constants, because SaveConfig
	 * reads back what is written here.
	 */
	public static final String BASE_THEME = "basetheme";
	public static final String ACTION_BAR_COLOR = "actionbarcolor";
	public static final String ACTION_BAR_TITLE = "actionbartitle";
	public static final String ACTION_BAR_SUBTITLE = "actionbarsubtitle";
	public static final String TABS_BACKGROUND_COLOR = "tabsbackgroundcolor";
	public static final String AB_DEFAULT = "abdefault";
	public static final String ACTION_BAR_BACK = "actionbarback";
	public static final String TABS_DEFAULT = "tabsdefault";
	
	//preference
	public static final String KEY_PREF_BASE_THEME = "pref_base_theme";
	public static final String KEY_PREF_ACTION_BAR_COLOR = "pref_action_bar_color";
	public static final String KEY_PREF_ACTION_BAR_SHADOW = "pref_action_bar_shadow";
	public static final String KEY_PREF_ACTION_BAR_TITLE = "pref_action_bar_title";
	public static final String KEY_PREF_ACTION_BAR_SUBTITLE = "pref_action_bar_subtitle";
	public static final String KEY_PREF_TABS_BACKGROUND_COLOR = "pref_tabs_background_color";
	public static final String KEY_PREF_TABS_SHADOW = "pref_tabs_shadow";
	/**
	 * KEY_PREF_ACTION_BAR_BACKICON and KEY_PREF_ACTION_BAR_BACK hold the same string, so both
	 * address one preference.
	 */
	public static final String KEY_PREF_ACTION_BAR_BACKICON = "pref_action_bar_back";
	public static final String KEY_PREF_ACTION_BAR_BACK = "pref_action_bar_back";
	
	
	private void loadAbConfiguration(){
		
		// When no configuration row matches, these defaults are written: every flag false, strings
		// empty, base theme 2 and no menu items, so no items are loaded.
		boolean showShadows = false, showBackIcon = false, tabsShadow = false, abDefault = false, tabsDefault = false;
        String abTitle = "", abSubtitle = "", actionBarColor = "", tabsBackgroundColor = "";
        int noOfMenuItems = 0, baseTheme = 2;
		
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		
		//get abcounts
		ArrayList<Integer> abCounts = new ArrayList<Integer>();
		// Collects every saved action bar count in the order the query returns them; pos must be
		// below the list size or the lookup below throws IndexOutOfBoundsException.
		Cursor countCursor = db.getAllAbCounts();
		if (countCursor != null && countCursor.getCount() > 0) {
			if (countCursor.moveToFirst()) {
				do {
					abCounts.add(countCursor.getInt(0));
				} while (countCursor.moveToNext());
			}
		}
		countCursor.close();
		// pos is the row in the list, which shows the live counts highest first.
		int newPos = abCounts.get(pos);
		
		//get config details
		Cursor abConfigCursor = db.getAbConfigByCount(newPos);
		if (abConfigCursor != null && abConfigCursor.getCount()>0) {
			if (abConfigCursor.moveToFirst()) {
				// Columns are read by index: 0 base theme, 1 colour, 2 shadow, 3 title, 4
				// subtitle, 5 action bar default, 6 tabs colour, 7 tabs shadow, 8 back icon, 9
				// tabs default, 10 menu item total.
				baseTheme = abConfigCursor.getInt(0);
				actionBarColor = abConfigCursor.getString(1);
				// Flags are stored as integers; 1 counts as true, while 0 or a negative value
				// counts as false.
				if (abConfigCursor.getInt(2)>0) {
					showShadows = true;
				}
				else{
					showShadows = false;
				}
				abTitle = abConfigCursor.getString(3);
				abSubtitle = abConfigCursor.getString(4);
				if (abConfigCursor.getInt(5)>0) {
					abDefault = true;
				}
				else{
					abDefault = false;
				}
				tabsBackgroundColor = abConfigCursor.getString(6);
				if (abConfigCursor.getInt(7)>0) {
					tabsShadow = true;
				}
				else{
					tabsShadow = false;
				}
				if (abConfigCursor.getInt(8)>0) {
					showBackIcon = true;
				}
				else{
					showBackIcon = false;
				}
				if (abConfigCursor.getInt(9)>0) {
					tabsDefault = true;
				}
				else{
					tabsDefault = false;
				}
				noOfMenuItems = abConfigCursor.getInt(10);

			}
		}
		abConfigCursor.close();
		
		// The current items are cleared even when the configuration has none, so loading such a
		// configuration leaves the item list empty.
		clearCurrentMenuItems(db);
		
		if (noOfMenuItems > 0) {
			
			//get abconfig id
			String abConfigId = null;
			
			// The id links this row to the menu item rows SaveMIConfigs stored under the same id;
			// if none is found, abConfigId stays null and loadMIConfiguration takes its pos-based
			// branch instead.
			Cursor idCursor = db.getAbConfigIdByCount(newPos);
			if (idCursor != null && idCursor.getCount() > 0) {
				if (idCursor.moveToFirst()) {
					abConfigId  = idCursor.getString(0);
				}
			}
			idCursor.close();
			
			loadMIConfiguration(abConfigId);
		}
		
		// Closed only after loadMIConfiguration returns, which opens and closes its own
		// MenuItemsDb instance.
		db.close();
		
		//save action bar configurations
		prefsAB = context.getSharedPreferences(prefNameAB, Context.MODE_PRIVATE);
		editor = prefsAB.edit();
		
		// The base theme is written as a string because SaveConfig parses it back with
		// Integer.valueOf.
		editor.putString(BASE_THEME, String.valueOf(baseTheme));
		editor.putString(ACTION_BAR_COLOR, actionBarColor);
		editor.putString(ACTION_BAR_TITLE, abTitle);
		editor.putString(ACTION_BAR_SUBTITLE, abSubtitle);
		editor.putString(TABS_BACKGROUND_COLOR, tabsBackgroundColor);
		editor.putBoolean(AB_DEFAULT, abDefault);
		editor.putBoolean(TABS_DEFAULT, tabsDefault);
		editor.commit();
		
		//save back icon
		prefsMI = context.getSharedPreferences(prefNameMI, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor2 = prefsMI.edit();
		// The back icon flag goes to the Icons file, not to Styles.
		editor2.putBoolean(ACTION_BAR_BACK, showBackIcon);
		editor2.commit();
		
		//saving preference values
		SharedPreferences prefs = context.getSharedPreferences(prefNameAB2, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(KEY_PREF_BASE_THEME, String.valueOf(baseTheme));
    	// The database holds colours as strings; ColorPickerPreference.convertToColorInt turns
    	// them into the int this preference stores.
    	editor.putInt(KEY_PREF_ACTION_BAR_COLOR, ColorPickerPreference.convertToColorInt(actionBarColor));
    	editor.putBoolean(KEY_PREF_ACTION_BAR_SHADOW, showShadows);
    	editor.putString(KEY_PREF_ACTION_BAR_TITLE, abTitle);
    	editor.putString(KEY_PREF_ACTION_BAR_SUBTITLE, abSubtitle);
    	editor.putInt(KEY_PREF_TABS_BACKGROUND_COLOR, ColorPickerPreference.convertToColorInt(tabsBackgroundColor));
    	editor.putBoolean(KEY_PREF_TABS_SHADOW, tabsShadow);
    	editor.putBoolean(KEY_PREF_ACTION_BAR_BACK, showBackIcon);
    	editor.commit();
		
	}

	/**
	 * With an id, it looks up the menu item count saved under that action bar id and falls back to
	 * 0 when none matches; with null, it clears the current items and derives the count from pos.
	 * Either way, that count's saved items then become the current items.
	 */
	private void loadMIConfiguration(String abConfigID){
		
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		
		int newMenuItemPos;
		
		if (abConfigID != null) {
			
			Cursor miCursor = db.getMICountByAbConfigId(abConfigID);
			
			if (miCursor != null && miCursor.getCount() > 0) {
				
				if (miCursor.moveToFirst()) {
					
					newMenuItemPos = miCursor.getInt(0);
					
				}
				
				else
					
					newMenuItemPos = 0;
				
			}
			
			else
				
				newMenuItemPos = 0;
			miCursor.close();
		}
		
		else{
			
			// a menu item configuration alone replaces the current items too
			clearCurrentMenuItems(db);
			//get miCounts
			ArrayList<Integer> miCounts = new ArrayList<Integer>();
			Cursor countCursor = db.getAllMICounts();
			if (countCursor != null && countCursor.getCount() > 0) {
				if (countCursor.moveToFirst()) {
					do {
						miCounts.add(countCursor.getInt(0));
					} while (countCursor.moveToNext());
				}
			}
			countCursor.close();
			// Counts from the end of the list: with 5 saved counts, pos 0 gives count 5 and pos 4
			// gives count 1.
			newMenuItemPos = miCounts.size() - pos;
		}
		
		//get menu item details
		
		ArrayList<String> name = new ArrayList<String>();
		ArrayList<Integer> imageid = new ArrayList<Integer>();
		ArrayList<Integer> position = new ArrayList<Integer>();
		ArrayList<Integer> showAsAction = new ArrayList<Integer>();
		ArrayList<Integer> style = new ArrayList<Integer>();
		
		Cursor miConfigCursor = db.getMIConfigByCount(newMenuItemPos);
		if (miConfigCursor != null && miConfigCursor.getCount() > 0) {
			if (miConfigCursor.moveToFirst()) {
				do {
					// Columns 0 to 4 are name, image id, position, show-as-action and style, in
					// the same order as the insertMenuItem arguments below.
					name.add(miConfigCursor.getString(0));
					imageid.add(miConfigCursor.getInt(1));
					position.add(miConfigCursor.getInt(2));
					showAsAction.add(miConfigCursor.getInt(3));
					style.add(miConfigCursor.getInt(4));
					
				} while (miConfigCursor.moveToNext());

			}
		}
		miConfigCursor.close();
		
		for (int i = 0; i < name.size(); i++) {
			
			// Items are renumbered from 1 in the order the rows were returned, so three rows get
			// 1, 2 and 3 as their first argument.
			db.insertMenuItem(i+1, name.get(i), imageid.get(i), position.get(i), showAsAction.get(i), style.get(i));
			
		}
		
		db.close();
		
	}

	/**
	 * Expects an open database; the caller keeps ownership and closes it.
	 */
	public void clearCurrentMenuItems(MenuItemsDb db){
		
		db.deleteAllMenuItems();
	}
	
}
