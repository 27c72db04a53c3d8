/*
 * Saves the current action bar styling, and optionally the current menu items, as a new named
 * configuration. The constructor does all the work: it reads the Styles preferences with defaults,
 * takes the next action bar count and inserts one row. When menuItems is true, it passes the same
 * timestamp and UUID to SaveMIConfigs, which lets LoadConfig find the linked menu items from this
 * row. A toast then reports the save.
 */
package com.evvitec.actionbardesigner.configurations;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.Toast;

import com.evvitec.actionbardesigner.database.MenuItemsDb;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.UUID;

public class SaveConfig {

	SharedPreferences prefs;
	private String prefName = "Styles";

	public static final String BASE_THEME = "basetheme";
	public static final String ACTION_BAR_COLOR = "actionbarcolor";
	public static final String ACTION_BAR_TITLE = "actionbartitle";
	public static final String ACTION_BAR_SUBTITLE = "actionbarsubtitle";
	public static final String TABS_BACKGROUND_COLOR = "tabsbackgroundcolor";
	public static final String AB_DEFAULT = "abdefault";
	public static final String TABS_DEFAULT = "tabsdefault";
	
	String Tag = "ABD";

	/**
	 * isBackShown and the two shadow flags come from the caller and are stored as 1 or 0, while
	 * the two default flags come from preferences and are passed as booleans.
	 */
	public SaveConfig(Context context, String configname, boolean actionBar, boolean menuItems, 
						boolean isBackShown, boolean isShadowShown, boolean isTabsShadowShown) {

		int baseTheme,  noOfMenuItems;
		boolean istabsDefault, isactionBarDefault;
		String actionBarColor, actionBarTitle, actionBarSubtitle, tabsBackgroundColor;
		
		String timeStamp = DateFormat.getDateTimeInstance().format(
                Calendar.getInstance().getTime());

		// Shared with SaveMIConfigs, so the menu item rows carry this action bar row's id.
		String id = UUID.randomUUID().toString();

		// Missing keys fall back to defaults, so with nothing stored yet the row gets base theme
		// 2, title "Action Bar Designer" and an empty subtitle; a stored base theme that is not
		// numeric makes Integer.valueOf throw NumberFormatException.
		prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

		// reading with default values

		baseTheme = Integer.valueOf(prefs.getString(BASE_THEME, "2"));

		actionBarColor = prefs.getString(ACTION_BAR_COLOR, "#000000");
		actionBarTitle = prefs.getString(ACTION_BAR_TITLE, "Action Bar Designer");
		actionBarSubtitle = prefs.getString(ACTION_BAR_SUBTITLE, "");
		tabsBackgroundColor = prefs.getString(TABS_BACKGROUND_COLOR, "#444444");

		isactionBarDefault = prefs.getBoolean(AB_DEFAULT, false);
		istabsDefault = prefs.getBoolean(TABS_DEFAULT, false);

		noOfMenuItems = 0;

		// writing configurations to database

		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		
		//get count
		Cursor c = db.getAllAbCounts();
		// Stays 0 when the cursor is empty, so the first saved configuration gets count 1.
		int count = 0;
		if (c != null && c.getCount() > 0) {
			
			count = c.getInt(0);
		}
		c.close();
		
		// If no menu items are found, a toast says so and noOfMenuItems stays 0, yet SaveMIConfigs
		// is still constructed below, because that step checks only menuItems.
		if (menuItems) {
			
			Cursor cur = db.getAllCounts();
			
			if (cur != null && cur.getCount() > 0) {
				
				noOfMenuItems = cur.getInt(0);
			}
			 
			else
				
				Toast.makeText(context, "No Menu Items are found", Toast.LENGTH_LONG).show();
			cur.close();
		}
		
		//insert ab configuration
		db.insertAbConfig(count + 1, configname, timeStamp, id, baseTheme, actionBarColor, isShadowShown?1:0, 
							actionBarTitle, actionBarSubtitle, isBackShown?1:0, isactionBarDefault, tabsBackgroundColor, 
							isTabsShadowShown?1:0, istabsDefault, noOfMenuItems);
		
		// Constructing SaveMIConfigs performs the save.
		if (menuItems) {
			
			new SaveMIConfigs(context, configname, timeStamp, id);
			
		}
		
		// Closed after SaveMIConfigs has finished; that class opens its own MenuItemsDb instance.
		db.close();

		Toast.makeText(context, "Configuration \"" + configname + "\" saved", Toast.LENGTH_LONG).show();
		
	}

}
