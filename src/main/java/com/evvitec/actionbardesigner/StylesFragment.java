package com.evvitec.actionbardesigner;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

/**
 * Styles screen. Each change is applied to the live action bar right away and copied under short
 * keys into the "Styles" file for MainActivity.
 */
public class StylesFragment extends PreferenceFragment implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	String Tag = "ABD";
	/**
	 * "Styles" is separate from the screen's own preferences file. The pref_* keys live in the
	 * screen's file; the short keys below live here.
	 */
	private String prefName = "Styles";
	private String prefName2 = "Icons";

	public static final String APP_THEME = "";
	public static final String KEY_SAVE = "pref_save";
	public static final String KEY_GENERATION = "pref_generation";
	public static final String KEY_PREF_BASE_THEME = "pref_base_theme";
	public static final String KEY_PREF_ACTION_BAR_COLOR = "pref_action_bar_color";
	public static final String KEY_PREF_TABS_BACKGROUND_COLOR = "pref_tabs_background_color";
	public static final String KEY_PREF_ACTION_BAR_TITLE = "pref_action_bar_title";
	public static final String KEY_PREF_ACTION_BAR_SUBTITLE = "pref_action_bar_subtitle";
	public static final String KEY_PREF_DEFAULT_THEME_COLORS = "pref_default_theme_colors";
	public static final String KEY_PREF_ACTION_BAR_BACKICON = "pref_action_bar_back";
	public static final String KEY_PREF_ACTION_BAR_SHADOW = "pref_action_bar_shadow";
	public static final String KEY_PREF_TABS_SHADOW = "pref_tabs_shadow";
	public static final String ACTION_BAR_TITLE = "actionbartitle";
	public static final String ACTION_BAR_SUBTITLE = "actionbarsubtitle";
	public static final String ACTION_BAR_BACK = "actionbarback";
	public static final String ACTION_BAR_COLOR = "actionbarcolor";
	public static final String TABS_BACKGROUND_COLOR = "tabsbackgroundcolor";
	public static final String AB_DEFAULT = "abdefault";
	public static final String TABS_DEFAULT = "tabsdefault";
	public static final String BASE_THEME = "basetheme";

	ColorPickerPreference actionBarColor;
	ColorPickerPreference tabsColor;
	ListPreference baseThemeList;
	EditTextPreference actionBarTitle;
	EditTextPreference actionBarSubtitle;
	ActionBar actionBar;
	SharedPreferences prefs;
	SharedPreferences prefs2;
	SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		addPreferencesFromResource(R.xml.styles_settings);

		// registers the listener
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		// Held so colour, title and subtitle changes show on the action bar immediately.
		actionBar = getActivity().getActionBar();

		// get the preferences and the editor
		prefs = getActivity().getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		prefs2 = getActivity().getSharedPreferences(prefName2,
				Context.MODE_PRIVATE);
		// One editor is shared by every handler; onSharedPreferenceChanged commits it at the end.
		editor = prefs.edit();

		// get the base theme list and make the summary display the value so the
		// user can see what is currently selected
		baseThemeList = (ListPreference) findPreference(KEY_PREF_BASE_THEME);
		// getEntry is the displayed label of the stored value, not the value itself.
		baseThemeList.setSummary(baseThemeList.getEntry());

		// makes the color selected the summary so user sees the hex value
		actionBarColor = (ColorPickerPreference) findPreference(KEY_PREF_ACTION_BAR_COLOR);
		// These defaults match the ones MiscFragment uses for the same two colours.
		actionBarColor.setSummary(prefs.getString(ACTION_BAR_COLOR, "#000000"));

		// makes the color selected the summary so user sees the hex value
		tabsColor = (ColorPickerPreference) findPreference(KEY_PREF_TABS_BACKGROUND_COLOR);
		tabsColor.setSummary(prefs.getString(TABS_BACKGROUND_COLOR, "#444444"));

		// makes the String the summary so user sees what they entered
		actionBarTitle = (EditTextPreference) findPreference(KEY_PREF_ACTION_BAR_TITLE);
		actionBarTitle.setSummary(actionBarTitle.getText());

		// makes the String the summary so user sees what they entered
		actionBarSubtitle = (EditTextPreference) findPreference(KEY_PREF_ACTION_BAR_SUBTITLE);
		actionBarSubtitle.setSummary(actionBarSubtitle.getText());

		// listener for the default color button
		Preference defaultColors = findPreference(KEY_PREF_DEFAULT_THEME_COLORS);
		defaultColors
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// this creates the alert dialogue to ask if it is
						// ok
						// to reset the values back to default
						AlertDialog.Builder builder = new AlertDialog.Builder(
								getActivity());
						String message = "This will reset all colors and color fields related to the Action Bar and Tabs to currently chosen base theme.";
						builder.setMessage(message);
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {

										// set these to true, these are
										// the
										// flags
										// that signify to the
										// MainActivity to reset to its base
										// defaults
										editor.putBoolean(AB_DEFAULT, true);
										editor.putBoolean(TABS_DEFAULT, true);

										// commit writes synchronously, so the flags are on disk
										// before the restarted MainActivity reads them.
										editor.commit();

										// finish the activity
										// and restart
										Intent intent = new Intent(
												getActivity(),
												MainActivity.class);
										startActivity(intent);
										getActivity().finish();
									}
								});
						builder.setNegativeButton("Cancel", null);
						AlertDialog dialog = builder.create();
						dialog.show();

						return false;
					}

				});

		CheckBoxPreference actionBarShadow = (CheckBoxPreference) findPreference(KEY_PREF_ACTION_BAR_SHADOW);

		CheckBoxPreference tabsShadow = (CheckBoxPreference) findPreference(KEY_PREF_TABS_SHADOW);

	}

	// this gets the color that is 12% darker of the original for the "shadow"
	// calculations
	protected int[] getShadingColor(String color) {

		// convert to RGB values
		int originalColor = (int) Long.parseLong(color.replace("#", ""), 16);
		int r = (originalColor >> 16) & 0xFF;
		int g = (originalColor >> 8) & 0xFF;
		int b = (originalColor >> 0) & 0xFF;

		// 12% darker
		int tpR = (int) Math.round(r - (r * 0.12));
		int tpG = (int) Math.round(g - (g * 0.12));
		int tpB = (int) Math.round(b - (b * 0.12));

		// create the color
		int transParentColor = Color.rgb(tpR, tpG, tpB);

		// 12% darker as a solid 74 x 74 color array
		int[] tpArrayColor = new int[74 * 74];
		int ii = 0;
		for (int m = 0; m < 74; m++) {
			for (int n = 0; n < 74; n++) {
				tpArrayColor[ii] = transParentColor;
				ii++;
			}
		}

		return tpArrayColor;
	}

	/**
	 * The prefs parameter hides the field. In here, prefs is the screen's file, while editor still
	 * writes to "Styles".
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs,
			String key) {

		// switch based on what the key is so when preferences change we know
		// which thing is changing and we can act based on what it is

		if (key.equals(KEY_PREF_BASE_THEME)) {
			// put new base theme to SharedPreferences for the MainActivity to
			// check for
			editor.putString(BASE_THEME, prefs.getString(key, ""));

			baseThemeList.setSummary(baseThemeList.getEntry());

			// need to restart activity so new base theme is loaded
			Intent intent = new Intent(getActivity(), MainActivity.class);
			// The list value must be an integer string. An empty or non-numeric value throws
			// NumberFormatException. The commit at the end still runs after finish(), because
			// neither call returns.
			intent.putExtra("AppTheme", Integer.valueOf(prefs
					.getString(key, "")));
			startActivity(intent);
			getActivity().finish();
		}

		else if (key.equals(KEY_PREF_ACTION_BAR_COLOR)) {
			// put the hex color for the preference
			String sColor = ColorPickerPreference.convertToHex(prefs.getInt(
					key, 0));

			// get the preference that should have the new color and set the
			// summary to be the hex color code
			Preference color = findPreference(KEY_PREF_ACTION_BAR_COLOR);
			color.setSummary(sColor);

			// convert color to be accepted as a drawable color
			int includeAlphaColor = Color.parseColor(sColor);

			// set action bar
			actionBar.setBackgroundDrawable(new ColorDrawable(
					includeAlphaColor));

			// set the new value to the shared preference String so the main
			// activity knows when it is redrawn that the user wants
			// something besides the default color
			editor.putString(ACTION_BAR_COLOR, sColor);
			// tell the mainactivity that the action bar colors are no longer
			// the default one
			editor.putBoolean(AB_DEFAULT, false);

		}

		else if (key.equals(KEY_PREF_ACTION_BAR_TITLE)) {

			actionBarTitle.setSummary(prefs.getString(key, ""));
			actionBar.setTitle(prefs.getString(key, ""));
			editor.putString(ACTION_BAR_TITLE, prefs.getString(key, ""));

		}

		else if (key.equals(KEY_PREF_ACTION_BAR_SUBTITLE)) {

			actionBarSubtitle.setSummary(prefs.getString(key, ""));

			// An empty subtitle is passed as null, which removes the subtitle line instead of
			// showing a blank one.
			if (prefs.getString(key, "").equals("")) {
				Log.d(Tag, "equals");
				actionBar.setSubtitle(null);
			} else {
				Log.d(Tag, "not equals");
				actionBar.setSubtitle(prefs.getString(key, ""));
			}

			editor.putString(ACTION_BAR_SUBTITLE, prefs.getString(key, ""));

		}

		else if (key.equals(KEY_PREF_TABS_BACKGROUND_COLOR)) {

			// get the hex color for preference
			String sColor = ColorPickerPreference.convertToHex(prefs.getInt(
					key, 0));

			// set the summary to be the hex color code
			tabsColor.setSummary(sColor);

			// convert the color to be accepted as stacked background color
			int includeAlphaColor = Color.parseColor(sColor);

			// set the tabs background color
			actionBar.setStackedBackgroundDrawable(new ColorDrawable(
					includeAlphaColor));

			// set the new value to the shared preference String so the main
			// activity knows when it is redrawn that the user wants
			// something besides default color
			editor.putString(TABS_BACKGROUND_COLOR, sColor);
			// tell mainactivity that the tabs bg colors are no longer default
			editor.putBoolean(TABS_DEFAULT, false);
		}
		
		// This runs for every key, including keys no branch handles, and commits whatever the
		// matched branch queued.
		editor.commit();

	}

	/**
	 * Builds a bitmap as wide as the display and 50 px tall. A 48 x 48 block at (1,1) takes
	 * finalColor and a 48 x 3 strip at (1,46) takes the shade. The display must be at least 49 px
	 * wide, or setPixels throws.
	 */
	private Bitmap getDrawableBitmap(int finalColor) {

		// converting the color into an array of colors
		int[] abColor = new int[74 * 74];
		int i = 0;
		for (int m = 0; m < 74; m++) {
			for (int n = 0; n < 74; n++) {
				abColor[i] = finalColor;
				i++;
			}
		}

		// get a 12% darker color than the stored action bar color
		String color = prefs.getString(ACTION_BAR_COLOR, "#000000");
		int[] transAbColor = getShadingColor(color);

		// get the tabs background color
		String tColor = prefs.getString(TABS_BACKGROUND_COLOR, "#444444");
		int tabsColor = ColorPickerPreference.convertToColorInt(tColor);

		// converting the colorInt into an array of colors
		int[] bgTabsColor = new int[74 * 74];
		int z = 0;
		for (int m = 0; m < 74; m++) {
			for (int n = 0; n < 74; n++) {
				bgTabsColor[z] = tabsColor;
				z++;
			}
		}

		// get a 12% darker color than the tabsBackgroundColor
		int[] transTabsColor = getShadingColor(tColor);

		// black color
		int[] blackColor = new int[74 * 74];
		int j = 0;
		for (int m = 0; m < 74; m++) {
			for (int n = 0; n < 74; n++) {
				blackColor[j] = Color.BLACK;
				j++;
			}
		}

		// xhdpi
		int xhdpi = 50;

		// get the display size
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;

		Log.d(Tag, "Width: " + size.x + "; Height: " + size.y);

		// Stride 50 against 5476-entry arrays reads at most index 47 * 50 + 47 = 2397, so every
		// read stays in bounds.
		Bitmap image = Bitmap.createBitmap(width, xhdpi,
				Bitmap.Config.ARGB_8888);

		// color
		image.setPixels(abColor, 0, xhdpi, 1, 1, 48, 48);
		// shading
		image.setPixels(transAbColor, 0, xhdpi, 1, 46, 48, 3);

		return image;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered only while resumed, so changes made while paused are not applied to the
		// action bar.
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.styles_menu, menu);
		super.onCreateOptionsMenu(menu, menuInflater);
	}

}
