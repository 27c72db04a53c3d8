/*
 * Produces a random UUID string for new row ids, and the current time as date-time text in the
 * default locale.
 */
package com.evvitec.actionbardesigner.database;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.UUID;

public class DatabaseFunctions {
	
	public String newId(){
		
		return UUID.randomUUID().toString();
		
	}

	public String getCurrentTS(){
		
		return DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
		
	}
	
	
	

}
