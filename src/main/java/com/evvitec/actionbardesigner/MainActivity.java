package com.evvitec.actionbardesigner;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

/**
 * The designer: the Styles, Icons and Misc screens as three tabs under the action bar being
 * designed. The bar is drawn from the "Styles" and "Icons" files each time the activity starts.
 */
public class MainActivity extends Activity {

	String Tag = "ABD";
	private String prefName = "Styles";
	private String prefName2 = "Icons";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences prefs = getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences prefs2 = getSharedPreferences(prefName2, Context.MODE_PRIVATE);

		// 0 Holo, 1 Holo Light, 2 Holo Light with a dark action bar
		int theme = getIntent().getIntExtra("AppTheme",
				Integer.valueOf(prefs.getString(StylesFragment.BASE_THEME, "2")));
		if (theme == 0) {
			setTheme(R.style.HoloDark);
		} else if (theme == 1) {
			setTheme(R.style.HoloLight);
		} else {
			setTheme(R.style.AppTheme);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// the default flags leave the base theme's own backgrounds
		if (!prefs.getBoolean(StylesFragment.AB_DEFAULT, false)) {
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(
					prefs.getString(StylesFragment.ACTION_BAR_COLOR, "#000000"))));
		}
		if (!prefs.getBoolean(StylesFragment.TABS_DEFAULT, false)) {
			actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color.parseColor(
					prefs.getString(StylesFragment.TABS_BACKGROUND_COLOR, "#444444"))));
		}
		actionBar.setTitle(prefs.getString(StylesFragment.ACTION_BAR_TITLE, getString(R.string.app_name)));
		String subtitle = prefs.getString(StylesFragment.ACTION_BAR_SUBTITLE, "");
		actionBar.setSubtitle(subtitle.equals("") ? null : subtitle);
		actionBar.setDisplayHomeAsUpEnabled(prefs2.getBoolean(StylesFragment.ACTION_BAR_BACK, false));

		addTab(this, R.string.title_section1, new StylesFragment(), R.id.pager);
		addTab(this, R.string.title_section2, new IconsFragment(), R.id.pager);
		addTab(this, R.string.title_section3, new MiscFragment(), R.id.pager);
	}

	/**
	 * Adds a tab whose screen is put into its pager the first time it is chosen and hidden while
	 * another tab is chosen, so its views stay attached and only the shown screen's options menu
	 * is built. After a restart the screen that the system has rebuilt under the tab's title is
	 * used instead of the new one.
	 */
	public static void addTab(Activity activity, int title, Fragment fragment, final int pager) {
		final String tag = activity.getString(title);
		Fragment restored = activity.getFragmentManager().findFragmentByTag(tag);
		final Fragment screen = restored != null ? restored : fragment;
		if (restored != null) {
			activity.getFragmentManager().beginTransaction().hide(restored).commit();
		}
		ActionBar actionBar = activity.getActionBar();
		actionBar.addTab(actionBar.newTab().setText(title).setTabListener(new ActionBar.TabListener() {

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				if (screen.isAdded()) {
					ft.show(screen);
				} else {
					ft.add(pager, screen, tag);
				}
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
				ft.hide(screen);
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		}));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// menu items may have been added or edited in another activity
		invalidateOptionsMenu();
	}
}
