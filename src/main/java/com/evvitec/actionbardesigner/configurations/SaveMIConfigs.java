/*
 * Copies the current menu items into saved menu item configuration rows under one new count.
 * Either constructor performs the save. The first stores a standalone set with a fresh timestamp
 * and a null action bar id, while the second reuses SaveConfig's timestamp and id so the set is
 * linked to that action bar row. Each call draws a new UUID for the set.
 */
package com.evvitec.actionbardesigner.configurations;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.evvitec.actionbardesigner.database.MenuItemsDb;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

public class SaveMIConfigs {
	
	Context context;
	String Tag = "ABD";
			
	public SaveMIConfigs(Context context, String configName) {
		
		this.context = context;
		
		//get timestamp
		String timeStamp = DateFormat.getDateTimeInstance().format(
				Calendar.getInstance().getTime());
		
		//generate random id
		String idMI = UUID.randomUUID().toString();
		
		//insert into database
		addToMIDatabase(configName, timeStamp, null, idMI);
		
	}
	
	public SaveMIConfigs(Context context, String configName, String time, String id) {
		
		this.context = context;
		
		//generate random id
		String idMI = UUID.randomUUID().toString();
		
		//insert into database
		addToMIDatabase(configName, time, id, idMI);
		
		
	}
	
	/**
	 * Each current item becomes one row sharing miCount + 1, both ids, the name, the timestamp and
	 * the item total; for example, if the count read is 4 and there are three items, three rows
	 * with count 5 and total 3 are inserted, which LoadConfig reads back by count 5.
	 */
	public void addToMIDatabase(String configName, String timeStamp, String id, String idMI){
		
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		
		//get count
		int miCount = 0;
		
		Cursor c = db.getAllMICounts();
		if (c != null && c.getCount() > 0) {
			
			miCount = c.getInt(0);
		}
		c.close();
		
		//get menu items
		ArrayList<String> name = new ArrayList<String>();
		ArrayList<Integer> imageid = new ArrayList<Integer>();
		ArrayList<Integer> position = new ArrayList<Integer>();
		ArrayList<Integer> showAsAction = new ArrayList<Integer>();
		ArrayList<Integer> style = new ArrayList<Integer>();
		
		Cursor cur = db.getAllMenuItems();
		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					// Column 0 is skipped; columns 1 to 5 give name, image id, position,
					// show-as-action and style.
					name.add(cur.getString(1));
					imageid.add(cur.getInt(2));
					position.add(cur.getInt(3));
					showAsAction.add(cur.getInt(4));
					style.add(cur.getInt(5));
					
				} while (cur.moveToNext());

			}
		}
		cur.close();
		
		int miNoOfMenuItems = name.size();
		
		for (int i = 0; i < name.size(); i++) {
			db.insertMiConfig(miCount + 1, id, configName, timeStamp, idMI, name.get(i), imageid.get(i), 
								position.get(i), showAsAction.get(i), style.get(i), miNoOfMenuItems);
		}		
		
		db.close();

		// Shown even when no items were inserted; when called from SaveConfig, that class shows
		// its own toast afterwards as well.
		Toast.makeText(context, "Configuration \"" + configName + "\" saved", Toast.LENGTH_LONG).show();
		
	}

}
