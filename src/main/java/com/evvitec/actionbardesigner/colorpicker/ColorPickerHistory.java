/*
 * Shows the stored color history from MenuItemsDb as a swipe-to-dismiss list that can be filtered
 * to action bar colors, tabs colors or both. onAttach reads the color key from the arguments,
 * onCreateView loads the "Styles" preferences and sets up the list, and onActivityCreated fills
 * four parallel lists from a cursor and hands them to a HistoryListAdapter. The two checkable menu
 * items save the filter flags and call reloadListView, which refills the same lists. Tapping a row
 * pushes its color into the picker views found in the host activity and switches navigation back
 * to the first item.
 */
package com.evvitec.actionbardesigner.colorpicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitec.actionbardesigner.R;
import com.evvitec.actionbardesigner.adapters.HistoryListAdapter;
import com.evvitec.actionbardesigner.configurations.GeneralConfigurations;
import com.evvitec.actionbardesigner.database.MenuItemsDb;

import de.timroes.android.listview.EnhancedListView;

import java.util.ArrayList;

import net.margaritov.preference.colorpicker.ColorPickerPanelView;
import net.margaritov.preference.colorpicker.ColorPickerPreference;
import net.margaritov.preference.colorpicker.ColorPickerView;

import org.json.JSONObject;

public class ColorPickerHistory extends Fragment{
	
	// Tag
	public static final String TAG = "ABD";
	
	// ListView
	EnhancedListView listView;
	/**
	 * Shown in place of the list when there is nothing to show. showEmptyView and showListView
	 * switch the two views together.
	 */
	View emptyView;
	
	// Database column values
	ArrayList<String> colorHistoryId; 
	/**
	 * These lists run in parallel with colorHistoryId: index i in each holds cursor columns 0 to 3
	 * of the same history row.
	 */
	ArrayList<String> refTypeList; 
	ArrayList<Integer> colorList; 
	ArrayList<String> createTSList;
	
	/**
	 * Color picker history List Adapter
	 */
	HistoryListAdapter adapter;
	
	/**
	 * Shared preference name
	 */
	public static final String prefName = "Styles";
	
	/**
	 * Action Bar Color and Tabs Background Color key value
	 */
	public static final String KEY_PREF_ACTION_BAR_COLOR = "pref_action_bar_color";
	public static final String KEY_PREF_TABS_BACKGROUND_COLOR = "pref_tabs_background_color";
	public static final String HISTORY_AB = "historyab";
	public static final String HISTORY_TABS = "historytabs";
	
	SharedPreferences prefs; // Preference used
	
	String prefKey; // Preference key passed
	int oriColor;
	Context context;

    /**
     * Used by the system to build the fragment again after a restart; onAttach reads the key and
     * color back from the arguments.
     */
    public ColorPickerHistory() {
    }

    /**
     * The key and color are also put into the arguments so that onAttach can restore them after
     * the system rebuilds the fragment through the empty constructor.
     */
    public ColorPickerHistory(Context context, String key, int color) {
        this.context = context;
        prefKey = key;
        oriColor = color;
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putInt("color", color);
        setArguments(args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // This runs on every attach and replaces the constructor's fields with the argument
        // values, so both construction paths end in the same state.
        prefKey = getArguments().getString("key");
        oriColor = getArguments().getInt("color");
    }

    @Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState){
		View view =
				inflater.inflate(R.layout.history_list, container,false);
		
		setHasOptionsMenu(true);
		// prefs is first set here. onActivityCreated, the menu callbacks and getHistoryCursor all
		// read it afterwards.
		prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	    listView = (EnhancedListView)view.findViewById(R.id.history_list);
	    
	    listView.setDismissCallback(new EnhancedListView.OnDismissCallback() {

            @Override
        	public EnhancedListView.Undoable onDismiss(final EnhancedListView listView, final int position) {
                
            	// getChildAt indexes only the rows now on screen, so the adapter position is
            	// shifted by the first visible one. For example, position 7 with first visible 5
            	// gives child 2. That row's tag holds its history id.
            	final String colorHistoryId = listView.getChildAt(position - listView.getFirstVisiblePosition()).getTag(R.id.HISTORY_COLOR_ID).toString();

                // The returned object is kept so that undo can put the same entry back at the same
                // position with the same id.
                final JSONObject jsonObject = adapter.remove(position,colorHistoryId);

                return new EnhancedListView.Undoable() {
                    @Override
                    public void undo() {
                    	 adapter.insert(position, jsonObject,colorHistoryId);
                       	 listView.invalidateViews();
                    }
                };
            }

        });
        listView.setSwipingLayout(R.id.history_swiping_layout);
        GeneralConfigurations generalConfigurations = new GeneralConfigurations();
        generalConfigurations.applyListViewSwipeSettings(listView);

	    emptyView = view.findViewById(R.id.empty_history);
	    Typeface roboThin = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
	    TextView emptyHistoryText = (TextView)view.findViewById(R.id.empty_history_text);
	    emptyHistoryText.setTypeface(roboThin);
	    
	    
	    return view;
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
  
	    // Initialize all the arrays
	    colorHistoryId = new ArrayList<String>();
	    refTypeList = new ArrayList<String>();
	    colorList = new ArrayList<Integer>();
		createTSList = new ArrayList<String>();
	    
	    MenuItemsDb menuItemsDb = new MenuItemsDb(context);
		menuItemsDb.open();

		Cursor cursor = getHistoryCursor(menuItemsDb);

		// moveToFirst is false for an empty cursor, so the lists stay empty. The cursor is null
		// when both filters are off.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// Read the columns of the history row
				String colorHistoryIdStr = cursor.getString(0);
				String refTypeStr = cursor.getString(1);
				int color = cursor.getInt(2);
				String createTSStr = cursor.getString(3);

				colorHistoryId.add(colorHistoryIdStr);
				refTypeList.add(refTypeStr);
				colorList.add(color);
				createTSList.add(createTSStr);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		
		menuItemsDb.close();
		 // reloadListView later clears and refills these same list objects and notifies this
		 // adapter instead of building a new one.
		 adapter = new HistoryListAdapter(context, prefKey, colorHistoryId, refTypeList, colorList, createTSList);
	    
	    listView.setAdapter(adapter);
	    
	    // Check for empty list
	    if(colorList.size() == 0){
	    	
	    	// The list is empty either because both filters are off or because the query returned
	    	// no rows.
	    	showEmptyView();
	    	
	    }else{
	    	emptyView.setVisibility(View.GONE);
	    }
	    
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	        public void onItemClick(AdapterView<?> av, View v, int pos,long id) {

	            // The row's color is kept in its tag as a decimal string and parsed back into the
	            // int color.
	            int color = Integer.parseInt(v.getTag(R.id.COLOR_INT).toString());
	            
	            // These views are looked up by the ids from the picker layout in the whole
	            // activity, not in this fragment's view.
	            ColorPickerView cpv = (ColorPickerView)getActivity().findViewById(R.id.color_picker_view);
		    	ColorPickerPanelView mNewColor = (ColorPickerPanelView)getActivity().findViewById(R.id.new_color_panel);
			    EditText mNewColorValue = (EditText)getActivity().findViewById(R.id.new_color_panel_value);
	            cpv.setColor(color);
	            mNewColor.setColor(color);
	            mNewColorValue.setText(ColorPickerPreference.convertToHex(color));
	           
	            // Selecting navigation item 0 brings the picker back so the chosen color can be
	            // seen and saved.
	            getActivity().getActionBar().setSelectedNavigationItem(0);

	        }
	    });
	   
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
	    inflater.inflate(R.menu.history_filter, menu);
	    
	    // Set checkbox value
	    if(prefKey.equals(KEY_PREF_ACTION_BAR_COLOR)){
	    	
	    	// By default only the history of the color being edited is checked. These defaults
	    	// match getHistoryCursor, so the check marks agree with the rows shown.
	    	menu.findItem(R.id.history_ab).setChecked(
					prefs.getBoolean(HISTORY_AB, true));
			menu.findItem(R.id.history_tabs).setChecked(
					prefs.getBoolean(HISTORY_TABS, false));
	    	
	    }else if(prefKey.equals(KEY_PREF_TABS_BACKGROUND_COLOR)){
	    	
	    	menu.findItem(R.id.history_ab).setChecked(
					prefs.getBoolean(HISTORY_AB, false));
			menu.findItem(R.id.history_tabs).setChecked(
					prefs.getBoolean(HISTORY_TABS, true));
	    	
	    }
			
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//Set up a shared preference editor to store changes to shared
		//preference entry
		SharedPreferences.Editor edit = prefs.edit();
		
		//Take appropriate action for item selected on the action bar
		switch (item.getItemId()){
				
			case R.id.history_ab:
				// The check state is toggled by hand and committed before reloading, so
				// getHistoryCursor reads the new flag.
				item.setChecked(!item.isChecked());
				edit.putBoolean(HISTORY_AB, item.isChecked()); 
				edit.commit();
				reloadListView();
				return true;
				
			case R.id.history_tabs:
				item.setChecked(!item.isChecked());
				edit.putBoolean(HISTORY_TABS, item.isChecked()); 
				edit.commit();
				reloadListView();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	public void showEmptyView(){
    	listView.setVisibility(View.GONE);
    	emptyView.setVisibility(View.VISIBLE);
	}
	
    public void showListView(){
    	listView.setVisibility(View.VISIBLE);
   		emptyView.setVisibility(View.GONE);
	}
    
    /**
     * Refills the lists in place and notifies the adapter. As in onActivityCreated, an empty
     * result shows the empty view.
     */
    public void reloadListView(){
    	
    	// Reset all the arrays
    	colorHistoryId.clear();
    	// The lists are cleared in place because the adapter was built on these same objects.
    	refTypeList.clear();
    	colorList.clear();
    	createTSList.clear();
    	
    	MenuItemsDb menuItemsDb = new MenuItemsDb(context);
		menuItemsDb.open();

		Cursor cursor = getHistoryCursor(menuItemsDb);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				// Read the columns of the history row
				String colorHistoryIdStr = cursor.getString(0);
				String refTypeStr = cursor.getString(1);
				int color = cursor.getInt(2);
				String createTSStr = cursor.getString(3);

				colorHistoryId.add(colorHistoryIdStr);
				refTypeList.add(refTypeStr);
				colorList.add(color);
				createTSList.add(createTSStr);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		menuItemsDb.close();
		
		// invalidateViews also redraws rows that are already on screen, not only rows bound later.
		adapter.notifyDataSetChanged();
	    listView.invalidateViews();
	    // This only hides the list. Making it visible again relies on getHistoryCursor, which
	    // calls showListView whenever at least one filter is on.
	    if (colorList.size() == 0) {
	    	showEmptyView();
	    }
    	
    }
    
    /**
     * Picks the query from the two filter flags and switches list or empty view as a side effect.
     * It returns null when both flags are off, and callers must close any cursor it returns. For
     * example, when editing the tabs color with neither flag saved, historyAB is false and
     * historyTabs is true, so only tabs rows are queried.
     */
    public Cursor getHistoryCursor(MenuItemsDb menuItemsDb){
    	
    	boolean historyAB = false;
		boolean historyTabs = false;
		
		// If prefKey matches neither key, both flags stay false and the empty view is shown.
		if(prefKey.equals(KEY_PREF_ACTION_BAR_COLOR)){
			 historyAB = prefs.getBoolean(HISTORY_AB, true);
			 historyTabs = prefs.getBoolean(HISTORY_TABS, false);			
		}else if(prefKey.equals(KEY_PREF_TABS_BACKGROUND_COLOR)){
			 historyAB = prefs.getBoolean(HISTORY_AB, false);
			 historyTabs = prefs.getBoolean(HISTORY_TABS, true);
		}
	
		Cursor cursor = null;

		// The combined case must be tested first; otherwise the historyAB branch alone would catch
		// it.
		if(historyAB && historyTabs){
			
			cursor = menuItemsDb.getHistoryByRefType("");
			showListView();

		}else if(historyAB){
			
			cursor = menuItemsDb.getHistoryByRefType(KEY_PREF_ACTION_BAR_COLOR);
			showListView();
			
		}else if(historyTabs){
			
			cursor = menuItemsDb.getHistoryByRefType(KEY_PREF_TABS_BACKGROUND_COLOR);
			showListView();
			
		}else{
			
			showEmptyView();
			
		}
		
		return cursor;
    }
}
