/*
 * A preference screen with two actions: saving a named configuration and generating resource
 * files. The save action opens a dialog whose two checkboxes are kept so that at least one stays
 * checked, then passes the typed name, both checkbox states and three stored booleans to
 * SaveConfig. The generation action shows a progress dialog and stops if external storage is not
 * mounted. Otherwise it starts a worker thread that builds 74 x 74 solid colour arrays from the
 * stored action bar and tabs colours, their 12% darker variants and black. It passes these to four
 * density exporters and then to the xml exporter, posting message changes and the final toast
 * through runOnUiThread.
 */
package com.evvitec.actionbardesigner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evvitec.actionbardesigner.configurations.SaveConfig;
import com.evvitec.actionbardesigner.exports.ExportHdpiDrawables;
import com.evvitec.actionbardesigner.exports.ExportMdpiDrawables;
import com.evvitec.actionbardesigner.exports.ExportXhdpiDrawables;
import com.evvitec.actionbardesigner.exports.ExportXmlFiles;
import com.evvitec.actionbardesigner.exports.ExportXxhdpiDrawables;

import java.io.File;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

public class MiscFragment extends PreferenceFragment implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	String Tag = "ABD";
	/**
	 * Name of the preferences file opened into prefs; every colour, shadow and theme value the
	 * handlers read comes from this file.
	 */
	private String prefName = "com.evvitec.actionbardesigner_preferences";

	/**
	 * Keys of the two clickable items in misc_settings; the rest name stored values read from
	 * prefs.
	 */
	public static final String KEY_SAVE = "pref_save";
	public static final String KEY_GENERATION = "pref_generation";
	public static final String ACTION_BAR_COLOR = "pref_action_bar_color";
	public static final String ACTION_BAR_SHADOW = "pref_action_bar_shadow";
	public static final String TABS_BACKGROUND_COLOR = "pref_tabs_background_color";
	public static final String TABS_SHADOW = "pref_tabs_shadow";
	public static final String ACTION_BAR_BACK = "pref_action_bar_back";
	public static final String ACTION_BAR_TITLE = "actionbartitle";
	public static final String ACTION_BAR_SUBTITLE = "actionbarsubtitle";
	public static final String BASE_THEME = "pref_base_theme";
	public static final String AB_DEFAULT = "abdefault";
	public static final String TABS_DEFAULT = "tabsdefault";

	/**
	 * Set in onCreate and read later, both by the save dialog and by the worker thread of the
	 * generation action.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Must run before the findPreference calls below, which look up items declared in this
		// resource.
		addPreferencesFromResource(R.xml.misc_settings);

		prefs = getActivity().getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		// Registers on the screen's own preferences, not on prefs; onSharedPreferenceChanged below
		// is empty, so the registration has no visible effect.
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		Preference save = findPreference(KEY_SAVE);
		save.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				final View view = LayoutInflater.from(getActivity()).inflate(
						R.layout.dialog_save_config, null);

				final CheckBox ab = (CheckBox) view.findViewById(R.id.cb_ab);
				final CheckBox mi = (CheckBox) view.findViewById(R.id.cb_mi);

				// Starts with the first box checked so the dialog opens in a state the two
				// listeners accept.
				ab.setChecked(true);

				// at least one of the two boxes always stays checked
				ab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (!isChecked) {

							mi.setChecked(true);
						}
					}
				});

				mi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (!isChecked) {
							ab.setChecked(true);
						}
					}
				});

				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setTitle("Save new configuration");
				builder.setView(view);
				builder.setPositiveButton("Save",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The name is read only when Save is pressed, and an empty name is
								// passed on unchanged.
								TextView tv = (TextView) view
										.findViewById(R.id.config_name);
								String s = tv.getText().toString();

								// The three trailing flags come from stored preferences, each
								// defaulting to false when the key is absent.
								new SaveConfig(getActivity(), s, ab
										.isChecked(), mi.isChecked(), prefs
										.getBoolean(ACTION_BAR_BACK, false),
										prefs.getBoolean(ACTION_BAR_SHADOW,
												false), prefs.getBoolean(
												TABS_SHADOW, false));
							}
						});
				builder.setNegativeButton("Cancel", null);
				AlertDialog dialog = builder.create();

				dialog.show();

				return false;
			}

		});

		Preference generation = findPreference(KEY_GENERATION);
		generation
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// Progress Dialog
						final ProgressDialog progressDialog = new ProgressDialog(
								getActivity());
						// Not cancelable, so the dialog stays up until the storage check fails or
						// the worker reaches its last step.
						progressDialog.setCancelable(false);
						progressDialog.setMessage("Calculating colors...");
						progressDialog
								.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						progressDialog.setProgress(0);
						progressDialog.setMax(100);
						progressDialog.show();

						// log whether external storage is available
						String state = Environment.getExternalStorageState();
						// Nothing is written when storage is not mounted.
						if (Environment.MEDIA_MOUNTED.equals(state)) {
							Log.i(Tag,
									"External storage is mounted and ready to be used");
						} else {
							progressDialog.dismiss();
							Toast.makeText(getActivity(), "External storage is not available",
									Toast.LENGTH_LONG).show();
							// Returns before the thread is created, so no directory or file is
							// touched.
							return false;
						}
						// Captured on the UI thread before the worker starts; the worker uses this
						// reference for runOnUiThread and the toast.
						final Activity activity = getActivity();

						// the export runs off the main thread, so the dialog can show its steps
						new Thread(new Runnable() {

							@Override
							public void run() {
								// getting the action bar color
								int abColorHex = prefs
										.getInt(ACTION_BAR_COLOR,
												ColorPickerPreference
														.convertToColorInt("#000000"));

								// converting the colorInt into an array of colors
								int[] abColor = new int[74 * 74];
								// Fills all 74 * 74 = 5476 entries with the same colour; i ends at
								// 5476.
								int i = 0;
								for (int m = 0; m < 74; m++) {
									for (int n = 0; n < 74; n++) {
										abColor[i] = abColorHex;
										i++;

									}
								}

								// get a 12% darker color than the actionBarColor
								int[] transAbColor = getShadingColor(ColorPickerPreference
										.convertToHex(abColorHex));

								// getting the tabs background color
								int tabsColorHex = prefs
										.getInt(TABS_BACKGROUND_COLOR,
												ColorPickerPreference
														.convertToColorInt("#444444"));

								// converting the colorInt into an array of colors
								int[] bgTabsColor = new int[74 * 74];
								int j = 0;
								for (int m = 0; m < 74; m++) {
									for (int n = 0; n < 74; n++) {
										bgTabsColor[j] = tabsColorHex;
										j++;
									}
								}

								// get a 12% darker color than the tabsBackgroundColor
								int[] transTabsColor = getShadingColor(ColorPickerPreference
										.convertToHex(tabsColorHex));

								// black color
								int[] blackColor = new int[74 * 74];
								int k = 0;
								for (int m = 0; m < 74; m++) {
									for (int n = 0; n < 74; n++) {
										blackColor[k] = Color.BLACK;
										k++;
									}
								}

								// directory we want to create
								File myDir = new File(Environment
										.getExternalStorageDirectory()
										+ File.separator
										+ "Action Bar Designer"
										+ File.separator + "res");

								// if they don't exist, create them
								if (!myDir.exists()) {
									// mkdirs also creates the missing "Action Bar Designer" parent
									// in one call.
									myDir.mkdirs();
								}

								// shadow or not depending on check boxes
								boolean abShadow = prefs
										.getBoolean(ACTION_BAR_SHADOW, false);
								boolean tabsShadow = prefs.getBoolean(TABS_SHADOW,
										false);

								// xxhdpi drawables
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										progressDialog.setMessage("Creating Drawables...");
									}
								});
								// Progress advances 30, 45, 60, 75, 90, 100 as each export step
								// begins, and these calls are made from the worker thread.
								progressDialog.setProgress(30);
								// Each exporter is constructed only for its side effects, and all
								// four receive the same arrays and shadow flags.
								new ExportXxhdpiDrawables(
										abColor, transAbColor, bgTabsColor,
										transTabsColor, blackColor, abShadow,
										tabsShadow);

								// xhdpi drawables
								progressDialog.setProgress(45);
								new ExportXhdpiDrawables(abColor, transAbColor,
										bgTabsColor, transTabsColor, blackColor,
										abShadow, tabsShadow);

								// hdpi drawables
								progressDialog.setProgress(60);
								new ExportHdpiDrawables(abColor, transAbColor,
										bgTabsColor, transTabsColor, blackColor,
										abShadow, tabsShadow);

								// mdpi drawables
								progressDialog.setProgress(75);
								new ExportMdpiDrawables(abColor, transAbColor,
										bgTabsColor, transTabsColor, blackColor,
										abShadow, tabsShadow);

								// composing of the files and saving them
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										progressDialog.setMessage("Creating xml...");
									}
								});
								progressDialog.setProgress(90);
								// The base theme is read from this file under "pref_base_theme", with "" as
								// the default.
								new ExportXmlFiles(
										prefs.getString(BASE_THEME, ""));

								progressDialog.setProgress(100);
								// The dialog is dismissed before the success toast is posted.
								progressDialog.dismiss();
								// The toast is posted through runOnUiThread so that it is shown
								// from the UI thread, not from the worker.
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(
												activity,
												"Resources created and stored at /sdcard/Action Bar Designer/",
												Toast.LENGTH_LONG).show();
									}
								});
							}
						}).start();

						return false;
					}

				});

	}

	/**
	 * Parses a hex colour string and returns a 74 x 74 array filled with that colour darkened by
	 * 12% per channel and rounded. For example, #336699 gives r 51 → 44.88 → 45, g 102 → 89.76 →
	 * 90 and b 153 → 134.64 → 135. Because each channel is multiplied by 0.88, the results stay
	 * within 0 to 255.
	 */
	protected int[] getShadingColor(String color) {

		// convert to RGB values
		int originalColor = (int) Long.parseLong(color.replace("#", ""), 16);
		// Parsing as a long allows eight hex digits, and the cast keeps the low 32 bits. Only the
		// RGB bytes are extracted, so any alpha is dropped, and Color.rgb makes the result fully
		// opaque.
		int r = (originalColor >> 16) & 0xFF;
		int g = (originalColor >> 8) & 0xFF;
		int b = (originalColor >> 0) & 0xFF;

		// 12% darker
		int tpR = (int) Math.round(r - (r * 0.12));
		int tpG = (int) Math.round(g - (g * 0.12));
		int tpB = (int) Math.round(b - (b * 0.12));

		// create the color
		int transParentColor = Color.rgb(tpR, tpG, tpB);

		// 12% darker as a solid color array
		int[] tpArrayColor = new int[74 * 74];
		// Same fill pattern as the loops in onCreate, so the array length matches the other colour
		// arrays handed to the exporters.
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
	 * Empty body: every change to the registered preferences reaches this method and is ignored.
	 */
	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {

	}

}
