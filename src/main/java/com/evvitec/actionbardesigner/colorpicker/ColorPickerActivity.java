package com.evvitec.actionbardesigner.colorpicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evvitec.actionbardesigner.MainActivity;
import com.evvitec.actionbardesigner.R;
import com.evvitec.actionbardesigner.database.MenuItemsDb;

import net.margaritov.preference.colorpicker.ColorPickerPanelView;
import net.margaritov.preference.colorpicker.ColorPickerPreference;
import net.margaritov.preference.colorpicker.ColorPickerView;

/**
 * Fragment that picks a color for one preference key, showing the starting color beside the new
 * one. Tapping the new-color panel saves it; tapping either panel closes the screen.
 */
public class ColorPickerActivity extends Fragment implements ColorPickerView.OnColorChangedListener, View.OnClickListener {
	
	/**
	 * Custom color picker control 
	 */
	private ColorPickerView mColorPicker;
	
	/**
	 * Old color color panel 
	 */
	private ColorPickerPanelView mOldColor;
	
	/**
	 * New color panel 
	 */
	private ColorPickerPanelView mNewColor;
	
	/**
	 * Old color value edit text
	 */
	private EditText mOldColorValue;
	
	/**
	 * New color value edit text
	 */
	private EditText mNewColorValue;
	
	/**
	 * On Color Changed Listener
	 */
	public interface OnColorChangedListener {
		
		/**
		 * Get color int once color changed
		 * @param color
		 */
		public void onColorChanged(int color);
	}
	
	private static final String TAG = "ABD";
	
	public static final String prefName = "Styles";
	// Shared Preference
	SharedPreferences prefs; // Preference used
	
	// Shared Preference Key
	public static final String KEY_PREF_ACTION_BAR_COLOR = "pref_action_bar_color";
	public static final String KEY_PREF_TABS_BACKGROUND_COLOR = "pref_tabs_background_color";
	
	public static final String ACTION_BAR_COLOR = "actionbarcolor";
	public static final String TABS_BACKGROUND_COLOR = "tabsbackgroundcolor";
	public static final String AB_DEFAULT = "abdefault";
	public static final String TABS_DEFAULT = "tabsdefault";
	public static final String KEEP_COLOR_HISTORY = "keepcolorhistory";
	
	String prefKey; // Key Value of Shared Preference
	int color; // variable to store original color
	 
	/**
	 * Listener for color changed action
	 */
	private static OnColorChangedListener mListener;

    Context context;
	
	/**
	 * Used by the system to build the fragment again after a restart; onAttach reads the key and
	 * color back from the arguments.
	 */
	public ColorPickerActivity(){
	}

	/**
	 * key selects which preference entries onClick writes; color becomes the old-panel color and
	 * the picker's start value.
	 */
	public ColorPickerActivity(Context context, String key, int color){
		this.context = context;
		prefKey  = key;
		this.color  = color;
		Bundle args = new Bundle();
		args.putString("key", key);
		args.putInt("color", color);
		setArguments(args);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		prefKey = getArguments().getString("key");
		color = getArguments().getInt("color");
	}
	
	/*
	 * Overriding
	 */
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState){
		View view =
				inflater.inflate(R.layout.dialog_color_picker,container,false);

        mColorPicker = (ColorPickerView)view.findViewById(R.id.color_picker_view);
        mOldColor = (ColorPickerPanelView)view.findViewById(R.id.old_color_panel);
        mNewColor = (ColorPickerPanelView)view.findViewById(R.id.new_color_panel);

        mOldColorValue = (EditText)view.findViewById(R.id.old_color_panel_value);
        mNewColorValue = (EditText)view.findViewById(R.id.new_color_panel_value);

        setHasOptionsMenu(true);
        return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    
	    // prefs is first set here; onCreateOptionsMenu and onClick read it, so they rely on this
	    // having run.
	    prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	    
		// Disable edit text of old color
	    mOldColorValue.setEnabled(false);
	    
	    // Value edit listener 
	    mNewColorValue.addTextChangedListener(new TextWatcher() {
		
			// Runs on every keystroke, so partial or malformed hex fails to parse; the exception
			// is only logged and the panel and picker keep the last valid color.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String color = s.toString();
				try {
					int newColor = ColorPickerPreference.convertToColorInt(color);
					mNewColor.setColor(newColor);
					mColorPicker.setColor(newColor);
				} catch (Exception ex) {
					Log.d(TAG,"Error: " + ex);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	    
	    ((LinearLayout)mOldColor.getParent()).setPadding(
	            Math.round(mColorPicker.getDrawingOffset()), 
	            0, 
	            Math.round(mColorPicker.getDrawingOffset()), 
	            0
	    );
	    
	   
	    mOldColor.setOnClickListener(this);
	    mNewColor.setOnClickListener(this);
	    mColorPicker.setOnColorChangedListener(this);

	    // Retrieve color value from Color Dialog Box Constructor
	    Log.d(TAG, "Color : " + color);
	    
	    // Set default color
	    mOldColor.setColor(color);
		mOldColorValue.setText(ColorPickerPreference.convertToHex(mOldColor.getColor()));
	    // Passing true makes the picker report the color through onColorChanged, filling the new
	    // panel and its hex text; this relies on the listener being registered above first.
	    mColorPicker.setColor(color, true);
	    
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
	    
		// The checkbox default of true must match the default onClick uses when deciding whether
		// to record history.
		inflater.inflate(R.menu.keep_history, menu);
	    
	    // Set checkbox value
	    menu.findItem(R.id.keep_color_history).setChecked(
				prefs.getBoolean(KEEP_COLOR_HISTORY, true));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		//Set up a shared preference editor to store changes to shared
		//preference entry
		SharedPreferences.Editor edit = prefs.edit();
		
		//Take appropriate action for item selected on the action bar
		switch (item.getItemId()){
			case R.id.keep_color_history:
				// Checkable menu items do not toggle themselves, so the state is flipped here and
				// committed synchronously.
				item.setChecked(!item.isChecked());
				edit.putBoolean(KEEP_COLOR_HISTORY, item.isChecked()); 
				edit.commit();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onColorChanged(int color) {
		mNewColor.setColor(color);
		mNewColorValue.setText(ColorPickerPreference.convertToHex(color));
	}
	
	/**
	 * Static, so one listener is shared by every instance and stays set after this fragment is
	 * gone; the last call wins.
	 */
	public static void setOnColorChangedListener(OnColorChangedListener listener){
	    mListener = listener;
	}

	public int getColor(){
		return mColorPicker.getColor();
	}
	
	@Override
	public void onClick(View v) {
	    if(v.getId() == R.id.new_color_panel){
	        // With no listener registered nothing is saved or recorded, but the screen still
	        // closes below.
	        if(mListener != null) {
	        	Log.d(TAG, "NEWColor: " + mNewColor.getColor());
	            mListener.onColorChanged(mNewColor.getColor());
	            
	            MenuItemsDb menuItemsDb = new MenuItemsDb(context);
	    		menuItemsDb.open(); 
	            
	            SharedPreferences.Editor edit = prefs.edit();
	    		
	    		// Save action bar color 
	    		if (prefKey.equals(KEY_PREF_ACTION_BAR_COLOR)) {
	    			// The same color is stored twice: as hex text under one key and as an int
	    			// under another.
	    			edit.putString(ACTION_BAR_COLOR, 
	    					mNewColorValue.getText().toString()); 
	    			// Save new action bar color to shared preference
		            edit.putInt(KEY_PREF_ACTION_BAR_COLOR,
							mNewColor.getColor());
					// Action bar no longer uses the default color
		            edit.putBoolean(AB_DEFAULT, false); 
		            
		            // Insert new color into database history
		            if (prefs.getBoolean(KEEP_COLOR_HISTORY, true)) {
		            	menuItemsDb.insertColorHistory(prefKey, mNewColor.getColor());
		            }
	    		}else if (prefKey.equals(KEY_PREF_TABS_BACKGROUND_COLOR)) {
	    			edit.putString(TABS_BACKGROUND_COLOR,
	    					mNewColorValue.getText().toString());
					// Save new tabs background color to shared preference
	    			edit.putInt(KEY_PREF_TABS_BACKGROUND_COLOR,
							mNewColor.getColor());
					// Tabs no longer use the default color
	    			edit.putBoolean(TABS_DEFAULT, false); 
	    			
	    			// Insert new color into database history
		            if (prefs.getBoolean(KEEP_COLOR_HISTORY, true)) {
		            	menuItemsDb.insertColorHistory(prefKey, mNewColor.getColor());
		            }
	    		}
	    		// The database is opened on every save, even when prefKey matches neither branch
	    		// and nothing is written, and is closed before the preferences commit.
	    		menuItemsDb.close();
	    		edit.commit();
	        }
	    }
	    
	    // Every panel click ends here: the host activity finishes and MainActivity starts with
	    // CLEAR_TOP, so an existing instance in the task is reused and the activities above it are
	    // cleared.
	    getActivity().finish();
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	    super.onSaveInstanceState(savedInstanceState);
	    savedInstanceState.putInt("old_color", mOldColor.getColor());
	    savedInstanceState.putInt("new_color", mNewColor.getColor());
	}
}
