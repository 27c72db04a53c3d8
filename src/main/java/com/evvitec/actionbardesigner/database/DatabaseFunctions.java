package com.evvitec.actionbardesigner.database;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.UUID;

public class DatabaseFunctions {
	
	/**
	 * Returns a random UUID as its 36-character hyphenated string, used as a record id.
	 */
	public String newId(){
		
		UUID randomId = UUID.randomUUID();
		
		String configId = randomId.toString();
		
		return configId;
		
	}

	public String getCurrentTS(){
		
		// Formats the current time in the default locale's date-time style, so the text does not
		// sort chronologically.
		String currentTimeStamp=DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
		
		return currentTimeStamp;
		
	}
	
	
	

}
