package com.evvitec.actionbardesigner.colorpicker;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.evvitec.actionbardesigner.MainActivity;
import com.evvitec.actionbardesigner.R;

/**
 * Hosts the picker and its history as two tabs for the colour preference named in the "key"
 * extra. The picker starts from that preference's colour, or the "color" extra when it has none.
 */
public class ColorPickerHost extends Activity {

	String Tag = "ABD";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_picker_host);

		final String key = getIntent().getStringExtra("key");
		int color = PreferenceManager.getDefaultSharedPreferences(this).getInt(key,
				getIntent().getIntExtra("color", 0));

		// a saved colour goes to the screen's own file, where StylesFragment and MiscFragment read it
		ColorPickerActivity.setOnColorChangedListener(new ColorPickerActivity.OnColorChangedListener() {

			@Override
			public void onColorChanged(int color) {
				PreferenceManager.getDefaultSharedPreferences(ColorPickerHost.this).edit().putInt(key, color)
						.commit();
			}
		});

		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		MainActivity.addTab(this, R.string.colorpager_section1, new ColorPickerActivity(this, key, color),
				R.id.colorpager);
		MainActivity.addTab(this, R.string.colorpager_section2, new ColorPickerHistory(this, key, color),
				R.id.colorpager);
	}
}
