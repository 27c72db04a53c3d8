/*
 * Wraps one SQLite database holding four tables: a working list of menu items addressed by
 * position, saved action bar configurations, saved menu item rows that point at a configuration
 * through abConfigId, and a color history. Every method uses the handle obtained in open(), so
 * open() must run before any query or write, and close() releases it through the helper. Saved and
 * history rows carry a RecStatus: inserts write 'AA', reads of those tables return only 'AA' rows,
 * status updates hide rows, and cleanUpDeletedRecords physically removes rows marked 'XX'. Numeric
 * keys are concatenated into where clauses, while string keys are bound as arguments.
 */
package com.evvitec.actionbardesigner.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class MenuItemsDb {
  /**
   * Column holding the ordinal used to list and address saved entries; no uniqueness constraint is
   * declared on it.
   */
  private static final String KEY_COUNT = "count";	
  private static final String KEY_ROWID = "_id";
  private static final String KEY_NAME = "name";
  private static final String KEY_IMAGEID = "itemId";
  private static final String KEY_POSITION = "position";
  private static final String KEY_SHOWASACTION = "showAsAction";
  private static final String KEY_HOLOSTYLE = "holoStyle";
  private static final String KEY_ABCONFIGNAME = "abConfigName";
  private static final String KEY_ABCONFIGTS = "abConfigTs";
  private static final String KEY_ABCONFIGID = "abConfigId";
  private static final String KEY_BASESTYLE = "baseStyle";
  private static final String KEY_ABCOLOR = "abColor";
  private static final String KEY_ABSHADOW="abShadow";
  private static final String KEY_TABSCOLOR = "tabsColor";
  private static final String KEY_TABSSHADOW="tabsShadow";
  private static final String KEY_ABTITLE = "abTitle";
  private static final String KEY_ABSUBTITLE = "abSubtitle";
  private static final String KEY_ABBACKICON = "abBackIcon";
  private static final String KEY_ABDEFAULT = "abDefault";
  private static final String KEY_TABSDEFAULT = "tabsDefault";
  private static final String KEY_MENUCONFIGNAME = "menuConfigName";
  private static final String KEY_MENUCONFIGTS = "menuConfigTs";
  private static final String KEY_MENUCONFIGID = "menuConfigId";
  private static final String KEY_MENUITEMNAME = "menuItemName";
  private static final String KEY_NOOFMENUITEMS = "noOfMenuItems";
  /**
   * 'AA' marks a live row; 'XX' marks one that cleanUpDeletedRecords will purge.
   */
  private static final String KEY_RECSTATUS = "RecStatus";
  private static final String KEY_HISTORYID = "HistoryId";
  private static final String KEY_REFERENCETYPE = "ReferenceType";
  private static final String KEY_COLOR="Color";
  private static final String KEY_CREATETS="CreateTS";
  
  /**
   * Built once in the constructor; close() shuts the database through it.
   */
  private DatabaseHelper DBHelper;
  /**
   * Null until open() runs; every query and write goes through it.
   */
  private SQLiteDatabase db;
  private DatabaseFunctions databaseFunctions;

  private final Context context;

  private static final String DATABASE_NAME = "MyDB";
  static final String DATABASE_TABLE = "menuItems";
  private static final String DATABASE_TABLE2 = "savedConfigActionBar";
  static final String DATABASE_TABLE3 = "savedConfigMenuItems";
  static final String DATABASE_TABLE4 = "ColorHistory";
  private static final int DATABASE_VERSION = 4;

  /**
   * The working menu item list; callers address rows by position, yet position has no unique
   * constraint, so updates and deletes by position affect every row that shares it.
   */
  private static final String DATABASE_CREATE =
      "create table " + DATABASE_TABLE + " (" + KEY_ROWID + " integer primary key autoincrement, "
          + KEY_COUNT + " int not null, " + KEY_NAME + " text not null, " + KEY_IMAGEID + " int not null, "
          + KEY_POSITION + " int not null, "  + KEY_SHOWASACTION + " int not null, " + KEY_HOLOSTYLE + " int not null" + ");";

  /**
   * Saved action bar settings; the shadow, back icon and default flags are numeric columns, and
   * RecStatus is the only nullable column.
   */
  private static final String DATABASE_CREATE2 =
      "create table " + DATABASE_TABLE2 + " (" + KEY_ROWID + " integer primary key autoincrement, "
          + KEY_COUNT + " int not null, " + KEY_ABCONFIGNAME + " text not null, " + KEY_ABCONFIGTS + " text not null, "
          + KEY_ABCONFIGID + " text not null, " + KEY_BASESTYLE + " int not null, " + KEY_ABCOLOR + " text not null, "
          + KEY_ABSHADOW + " numeric not null, " + KEY_ABTITLE + " text not null, " + KEY_ABSUBTITLE + " text not null, "
          + KEY_ABBACKICON + " numeric not null, " + KEY_ABDEFAULT + " numeric not null, " + KEY_TABSCOLOR + " text not null, "
          + KEY_TABSSHADOW + " numeric not null, " + KEY_TABSDEFAULT + " numeric not null, " + KEY_NOOFMENUITEMS + " int not null, "
          + KEY_RECSTATUS + " text" + ");";


/**
 * Saved menu item rows; abConfigId ties them to a saved action bar and may be null, and several
 * rows can share a count, which the distinct count queries collapse.
 */
private static final String DATABASE_CREATE3 =
      "create table " + DATABASE_TABLE3 + " (" + KEY_ROWID + " integer primary key autoincrement, "
          + KEY_COUNT + " int not null, " + KEY_ABCONFIGID + " text, " + KEY_MENUCONFIGNAME +  " text not null, "
          + KEY_MENUCONFIGTS + " text not null, " + KEY_MENUCONFIGID + " text not null, " + KEY_MENUITEMNAME + " text not null, "
          + KEY_IMAGEID + " int not null, " + KEY_POSITION + " int not null, " + KEY_SHOWASACTION + " numeric not null, "
          + KEY_HOLOSTYLE + " int not null, " + KEY_NOOFMENUITEMS + " int not null, "
          + KEY_RECSTATUS + " text" + ");";

/**
 * Color picks; HistoryId holds a UUID string and CreateTS a locale-formatted date-time string,
 * both from DatabaseFunctions.
 */
private static final String DATABASE_CREATE4 =
        "create table " + DATABASE_TABLE4 + " (" + KEY_ROWID + " integer primary key autoincrement, "
        + KEY_HISTORYID + " text not null, " + KEY_REFERENCETYPE + " text not null, "
        + KEY_COLOR + " numeric not null, " + KEY_CREATETS + " text not null, "
        + KEY_RECSTATUS + " text" + ");";
      


  public MenuItemsDb(Context ctx) {
    this.context = ctx;
    // The four create statements and the four table names are handed to the helper in the same
    // order, so each statement lines up with its table.
    DBHelper = new DatabaseHelper(context, DATABASE_NAME, DATABASE_VERSION,DATABASE_CREATE,DATABASE_CREATE2,DATABASE_CREATE3,DATABASE_CREATE4, DATABASE_TABLE,DATABASE_TABLE2,DATABASE_TABLE3,DATABASE_TABLE4);
    databaseFunctions = new DatabaseFunctions();
  }

  public MenuItemsDb open() throws SQLException {
    // getWritableDatabase may create or upgrade the database file on first use, which is why this
    // can throw; returning this lets a caller chain new MenuItemsDb(ctx).open().
    db = DBHelper.getWritableDatabase();
    return this;
  }

  public void close() {
    DBHelper.close();
  }

  // Purges rows that were marked as deleted (RecStatus 'XX')
  public void cleanUpDeletedRecords() {
	  
	  // Rows with a NULL RecStatus or any status other than 'XX' are kept, and menuItems, which
	  // has no RecStatus, is left untouched.
	  db.delete(DATABASE_TABLE2, KEY_RECSTATUS+"='XX'", null);
	  db.delete(DATABASE_TABLE3, KEY_RECSTATUS+"='XX'", null);
	  db.delete(DATABASE_TABLE4, KEY_RECSTATUS+"='XX'", null);
	  
  }


  public long insertMenuItem(int count, String name, int imageId,int position, int showAsAction,int holoStyle) {
    ContentValues cv = new ContentValues();
    cv.put(KEY_COUNT, count);
    cv.put(KEY_NAME, name);
    cv.put(KEY_IMAGEID, imageId);
    cv.put(KEY_POSITION, position);
    cv.put(KEY_SHOWASACTION, showAsAction);
    cv.put(KEY_HOLOSTYLE, holoStyle);
    // Returns the new row id, or -1 if the insert fails, for example when a null name meets the
    // not-null column.
    return db.insert(DATABASE_TABLE, null, cv);
  }

  public Cursor getAllMenuItems() {
      // With distinct set to true, two items identical in every selected column come back as one
      // row; _id is not selected and no order is given.
      return db.query(true, DATABASE_TABLE, new String[] {
    		  KEY_COUNT, KEY_NAME, KEY_IMAGEID, KEY_POSITION, KEY_SHOWASACTION, KEY_HOLOSTYLE}, null, null, null, null, null, null);    
  }
  
  public Cursor getAllPosition() {
	  // Highest position first with duplicates collapsed, so the first row holds the current
	  // maximum position.
	  return db.query(true, DATABASE_TABLE, new String[] { KEY_POSITION},
  			  null, null, null, null,KEY_POSITION+" DESC", null);
  }
  
  public Cursor getAllCounts() {
	  Cursor cursor  = db.query(true, DATABASE_TABLE, new String[] {
				 KEY_COUNT}, null, null, null, null,KEY_COUNT + " DESC", null);
  
	  // An empty cursor is returned unmoved, so callers must check getCount before reading.
	  if((cursor != null)&&(cursor.getCount()>0))
      {
          cursor.moveToFirst();
      }
	  
	  return cursor;
      		
  }
  
  /**
   * postion is concatenated into the where clause; for example, 3 gives position=3.
   */
  public Cursor getItemByPosition(long postion) throws SQLException {
      Cursor cursor =
              db.query(true, DATABASE_TABLE, new String[] {
            		  KEY_COUNT, KEY_NAME, KEY_IMAGEID, KEY_SHOWASACTION, KEY_HOLOSTYLE}, KEY_POSITION + "=" + postion, null,
                      null, null, null, null);
      if (cursor != null) {
          // On an empty result moveToFirst returns false and leaves the cursor off any row, so
          // callers must check before reading columns.
          cursor.moveToFirst();
      }
      return cursor;
 }
  
  public Cursor getRowIdByPosition(long postion) throws SQLException {
      Cursor cursor =
              db.query(true, DATABASE_TABLE, new String[] {
            		  KEY_ROWID}, KEY_POSITION + "=" + postion, null, null, null, null, null);
      if (cursor != null) {
          cursor.moveToFirst();
      }
      return cursor;
 }
  
  public Cursor getNameByRowId(long rowId) throws SQLException {
      Cursor cursor =
              db.query(true, DATABASE_TABLE, new String[] {
            		  KEY_NAME}, KEY_ROWID + "=" + rowId, null,
                      null, null, null, null);
      if (cursor != null) {
          cursor.moveToFirst();
      }
      return cursor;
 }
    
 
  public boolean deleteMenuItem(long rowId) {
    // True only when at least one row was removed; false for an unknown rowId.
    return db.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
  }
  
  public boolean deleteItemByPosition(long postion) {
	    // Removes every row at that position, since position is not unique.
	    return db.delete(DATABASE_TABLE, KEY_POSITION + "=" + postion, null) > 0;
	  }
  
  public boolean deleteAllMenuItems() {
	    // A null where clause deletes every row; the result is false if the table was already
	    // empty.
	    return db.delete(DATABASE_TABLE, null, null) > 0;
	  }
  
  /**
   * position selects the rows to change and actualPosition is written, so one call can both move
   * and edit an item; count is left as it is.
   */
  public boolean updateItemByPosition(long position, String name,int imageId, int actualPosition, int showAsAction,int holoStyle) {
	  ContentValues cv = new ContentValues();
	  cv.put(KEY_NAME, name);
	  cv.put(KEY_IMAGEID, imageId);
	  cv.put(KEY_POSITION, actualPosition);
	  cv.put(KEY_SHOWASACTION, showAsAction);
	  cv.put(KEY_HOLOSTYLE, holoStyle);
	  
	  return db.update(DATABASE_TABLE, cv, KEY_POSITION + "=" + position, null) > 0;
  }
  
  /**
   * Moves a single row by its _id, which stays stable while positions are being rearranged.
   */
  public boolean updateItemPositionByRowId(long rowId, int position){
	 ContentValues cv = new ContentValues();
	 cv.put(KEY_POSITION, position);
	 
	 return db.update(DATABASE_TABLE, cv, KEY_ROWID + "=" + rowId, null) > 0;
	  
  }
  
  
  public long insertAbConfig(int count, String abConfigName, String abConfigTs,String abConfigId, int baseStyle, String abColor, int abShadow, String abTitle, String abSubtitle,int abBackIcon,boolean abDefault, String tabsColor, int tabsShadow, boolean tabsDefault, int noOfMenuItems) {
    ContentValues cv = new ContentValues();
    cv.put(KEY_COUNT, count);
    cv.put(KEY_ABCONFIGNAME, abConfigName);
    cv.put(KEY_ABCONFIGTS, abConfigTs);
    cv.put(KEY_ABCONFIGID, abConfigId);
    cv.put(KEY_BASESTYLE, baseStyle);
    cv.put(KEY_ABCOLOR, abColor);
    cv.put(KEY_ABSHADOW, abShadow);
    cv.put(KEY_ABTITLE, abTitle);
    cv.put(KEY_ABSUBTITLE, abSubtitle);
    cv.put(KEY_ABBACKICON, abBackIcon);
    // Boolean values land in the numeric columns as 1 or 0.
    cv.put(KEY_ABDEFAULT, abDefault);
    cv.put(KEY_TABSCOLOR, tabsColor);
    cv.put(KEY_TABSSHADOW, tabsShadow);
    cv.put(KEY_TABSDEFAULT, tabsDefault);
    cv.put(KEY_NOOFMENUITEMS, noOfMenuItems);
    // New configurations start live with status 'AA'.
    cv.put(KEY_RECSTATUS, "AA");
    return db.insert(DATABASE_TABLE2, null, cv);
  }
  
  public Cursor getAllAbCounts() {
	  
	  Cursor cursor  = db.query(true, DATABASE_TABLE2, new String[] {
				 KEY_COUNT}, KEY_RECSTATUS+"='AA'", null, null, null,KEY_COUNT + " DESC", null);
  
	  if((cursor != null)&&(cursor.getCount()>0))
      {
          cursor.moveToFirst();
      }
	  
	  return cursor;
      		
  }
  
public Cursor getAllAbConfigNameAndTS() {
	  
	  // Returns id, name, timestamp and item count, ordered by count descending even though count
	  // is not selected.
	  Cursor cursor  = db.query(true, DATABASE_TABLE2, new String[] {
				 KEY_ABCONFIGID, KEY_ABCONFIGNAME, KEY_ABCONFIGTS, KEY_NOOFMENUITEMS}, KEY_RECSTATUS+"='AA'", null, null, null,KEY_COUNT + " DESC", null);
  
	  if((cursor != null)&&(cursor.getCount()>0))
      {
          cursor.moveToFirst();
      }
	  
	  return cursor;
      		
  }
  
public Cursor getAbConfigByCount(long count) throws SQLException {
    // The column order here differs from the insert, with the back icon following the tabs shadow,
    // so index-based reads must follow this projection.
    Cursor cursor =
            db.query(true, DATABASE_TABLE2, new String[] {
          		  KEY_BASESTYLE, KEY_ABCOLOR, KEY_ABSHADOW, KEY_ABTITLE, KEY_ABSUBTITLE,KEY_ABDEFAULT, KEY_TABSCOLOR, KEY_TABSSHADOW, KEY_ABBACKICON, KEY_TABSDEFAULT, KEY_NOOFMENUITEMS}, KEY_RECSTATUS+"='AA' AND "+KEY_COUNT + "=" + count, null,
                    null, null, null, null);
    
    if((cursor != null)&&(cursor.getCount()>0))
    {
        cursor.moveToFirst();
    }
    return cursor;
}

public Cursor getAbConfigIdByCount(long count) throws SQLException {
    
    Cursor cursor1 =
        db.query(true, DATABASE_TABLE2, new String[] {KEY_ABCONFIGID}, KEY_RECSTATUS+"='AA' AND "+KEY_COUNT+"=" + count, null, null, null, null, null);
    if((cursor1 != null)&&(cursor1.getCount()>0))
    {
        cursor1.moveToFirst();
    }

    return cursor1;
}

/**
 * Shifts rows at count down by one, so 5 becomes 4; if a row already holds 4, both end up sharing
 * it, so the lower slot should be freed first. Rows of every status are matched.
 */
public boolean updateAbCountByCount(long count) {
   
    ContentValues cv = new ContentValues();
	  cv.put(KEY_COUNT, (count-1));
  
    return db.update(DATABASE_TABLE2, cv, KEY_COUNT+"="+count, null) > 0;
}

public boolean updateAbNoOfMenuItemsByAbConfigId(int noOfItems, String abConfigId) {
   
    ContentValues cv = new ContentValues();
 cv.put(KEY_NOOFMENUITEMS, noOfItems);
  
    // abConfigId is bound as an argument, and rows of any status are updated.
    return db.update(DATABASE_TABLE2, cv, KEY_ABCONFIGID+"=?", new String[] {abConfigId}) > 0;
}

public boolean updateAbConfigRecStatus(String abConfigId, String recStatus){
    
    ContentValues cv = new ContentValues();
    cv.put(KEY_RECSTATUS, recStatus);
    
    // The child rows in savedConfigMenuItems get the same status first; the returned flag reflects
    // only the action bar row.
    updateMIConfigRecStatus(abConfigId, recStatus);
    
    return db.update(DATABASE_TABLE2, cv, KEY_ABCONFIGID+"=?", new String[] {abConfigId}) > 0;
    
}

public boolean deleteAbConfigByCount(long count) throws SQLException {
	
      // Deletes rows of every status, unlike the count reads, which see only 'AA' rows.
      return db.delete(DATABASE_TABLE2, KEY_COUNT+"="+count, null) > 0;
	
}

/**
 * Each call stores one item row with its own image, position and flags, starting live; abConfigId
 * may be null because that column allows it.
 */
public long insertMiConfig(int count, String abConfigId, String menuConfigName,
        String menuConfigTs, String menuConfigId, String menuItemName, int imageId, int position, int showAsAction, int holoStyle, int noOfMenuItems) {
    ContentValues cv = new ContentValues();
    cv.put(KEY_COUNT, count);
    cv.put(KEY_ABCONFIGID, abConfigId);
    cv.put(KEY_MENUCONFIGNAME, menuConfigName);
    cv.put(KEY_MENUCONFIGTS, menuConfigTs);
    cv.put(KEY_MENUCONFIGID, menuConfigId);
    cv.put(KEY_MENUITEMNAME, menuItemName);
    cv.put(KEY_IMAGEID, imageId);
    cv.put(KEY_POSITION, position);
    cv.put(KEY_SHOWASACTION, showAsAction);
    cv.put(KEY_HOLOSTYLE, holoStyle);
    cv.put(KEY_NOOFMENUITEMS, noOfMenuItems);
    cv.put(KEY_RECSTATUS, "AA");
    return db.insert(DATABASE_TABLE3, null, cv);
  }

  public Cursor getAllMICounts() {
  
  // distinct collapses item rows that share a count into one entry, highest count first.
  Cursor cursor  = db.query(true, DATABASE_TABLE3, new String[] {
             KEY_COUNT}, KEY_RECSTATUS+"='AA'", null, null, null,KEY_COUNT + " DESC", null);

  if((cursor != null)&&(cursor.getCount()>0))
  {
      cursor.moveToFirst();
  }

  return cursor;
          
  }
  
public Cursor getAllMIConfigNameAndTS() {
	  
	  // Ordered by count, but because count is not selected, distinct merges only rows identical
	  // in name, timestamp and item count.
	  Cursor cursor  = db.query(true, DATABASE_TABLE3, new String[] {
				 KEY_MENUCONFIGNAME, KEY_MENUCONFIGTS, KEY_NOOFMENUITEMS}, KEY_RECSTATUS+"='AA'", null, null, null,KEY_COUNT + " DESC", null);
  
	  if((cursor != null)&&(cursor.getCount()>0))
      {
          cursor.moveToFirst();
      }
	  
	  return cursor;
      		
  }
  
public Cursor getConfigByAbConfigId(String abConfigId) throws SQLException {
	  
    Cursor cursor =
            db.query(true, DATABASE_TABLE3, new String[] {
          		  KEY_MENUITEMNAME, KEY_IMAGEID, KEY_POSITION, KEY_SHOWASACTION, KEY_HOLOSTYLE}, KEY_RECSTATUS+"='AA' AND "+KEY_ABCONFIGID+"=?", new String[] {abConfigId},
                    null, null, null, null);
    
    
    // Unlike the lookups below, this one positions the cursor; with no match, moveToFirst just
    // returns false.
    if(cursor != null) {
        
        cursor.moveToFirst();
    }
    return cursor;
}

public Cursor getMICountByAbConfigId(String abConfigId) throws SQLException {
    
    Cursor cursor1 =
            db.query(true, DATABASE_TABLE3, new String[] {KEY_COUNT}, KEY_RECSTATUS+"='AA' AND "+KEY_ABCONFIGID+"=?", new String[] {abConfigId}, null, null, null, null);
    
    // Returned unpositioned, so callers must move the cursor before reading.
    return cursor1;
}

public Cursor getAbConfigIdByMICount(long count) throws SQLException {
    
    Cursor cursor1 =
            db.query(true, DATABASE_TABLE3, new String[] {KEY_ABCONFIGID}, KEY_RECSTATUS+"='AA' AND "+KEY_COUNT+"=" + count, null, null, null, null, null);
    // Returned unpositioned; several item rows with the same count collapse to one abConfigId when
    // they share it.
    return cursor1;
}

public Cursor getMIConfigByCount(long count) throws SQLException {
    
  Cursor cursor1 =
          db.query(true, DATABASE_TABLE3, new String[] {KEY_MENUITEMNAME, KEY_IMAGEID, KEY_POSITION, KEY_SHOWASACTION, KEY_HOLOSTYLE}, KEY_RECSTATUS+"='AA' AND "+KEY_COUNT+"=" + count, null, null, null, null, null);
  // Returned unpositioned, so callers must move to the first row before reading.
  return cursor1;
}

public boolean updateMIConfigRecStatus(String abConfigId, String recStatus){
    
    ContentValues cv = new ContentValues();
    cv.put(KEY_RECSTATUS, recStatus);
    
    
    // Updates every item row of the configuration, whatever its current status.
    return db.update(DATABASE_TABLE3, cv, KEY_ABCONFIGID+"=?", new String[] {abConfigId}) > 0;
    
}
  
public boolean updateMICountByCount(long count) {
   
    ContentValues cv = new ContentValues();
    cv.put(KEY_COUNT, (count-1));
  
    // The same shift as updateAbCountByCount, applied to every item row that holds count.
    return db.update(DATABASE_TABLE3, cv, KEY_COUNT+"="+count, null) > 0;
}

public boolean deleteMIConfigByABConfigId(String abConfigId) throws SQLException {
	
  // A physical delete of every item row with this abConfigId, ignoring RecStatus.
  return db.delete(DATABASE_TABLE3, KEY_ABCONFIGID+"=?", new String[] {abConfigId}) > 0;

}

public boolean deleteMIConfigByCount(long count) throws SQLException {
    
  // A physical delete by count, ignoring RecStatus.
  return db.delete(DATABASE_TABLE3, KEY_COUNT+"="+count, null) > 0;

}

public long insertColorHistory(String refType, int color) {
	ContentValues cv = new ContentValues();
	// A fresh UUID keys the entry, so updateColorHistoryRecStatus can find it later.
	cv.put(KEY_HISTORYID, databaseFunctions.newId());
	cv.put(KEY_REFERENCETYPE, refType);
	cv.put(KEY_COLOR, color);
	// Stored as locale-formatted text, which does not sort by time, so reads order by _id instead.
	cv.put(KEY_CREATETS, databaseFunctions.getCurrentTS());
	cv.put(KEY_RECSTATUS, "AA");
	return db.insert(DATABASE_TABLE4, null, cv);
	}

  public Cursor getHistoryByRefType(String refType) throws SQLException {
	
	// An empty refType means every type, and refType must not be null because isEmpty is called on
	// it; both branches return the newest first by _id.
	if(refType.isEmpty()){	
	
	return db.query(true, DATABASE_TABLE4, new String[] {
				 KEY_HISTORYID, KEY_REFERENCETYPE, KEY_COLOR, KEY_CREATETS}, KEY_RECSTATUS+"='AA'", null, null, null,KEY_ROWID + " DESC", null);
	
	} else {
		return db.query(true, DATABASE_TABLE4, new String[] {
				KEY_HISTORYID, KEY_REFERENCETYPE, KEY_COLOR, KEY_CREATETS}, KEY_RECSTATUS+"='AA' AND "+KEY_REFERENCETYPE+"=?", new String[] {refType}, null, null,KEY_ROWID + " DESC", null);
	}

}
  
public boolean updateColorHistoryRecStatus(String historyId, String recStatus) {
	
	ContentValues cv = new ContentValues();
	cv.put(KEY_RECSTATUS, recStatus);
	
	// Any status other than 'AA' hides the entry from getHistoryByRefType, and 'XX' lets
	// cleanUpDeletedRecords purge it.
	return db.update(DATABASE_TABLE4, cv, KEY_HISTORYID+"=?", new String[] {historyId}) > 0;
	
}


}
