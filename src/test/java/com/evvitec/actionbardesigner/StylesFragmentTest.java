package com.evvitec.actionbardesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StylesFragmentTest {

	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences styles = context.getSharedPreferences("Styles", 0);

	static MainActivity start(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** The screen of the chosen tab. */
	static PreferenceFragment screen(MainActivity activity, int tab) {
		activity.getActionBar().selectTab(activity.getActionBar().getTabAt(tab));
		shadowOf(Looper.getMainLooper()).idle();
		for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
			if (!f.isHidden()) {
				return (PreferenceFragment) f;
			}
		}
		return null;
	}

	/** Clicks the preference with this key or title, as a tap on its row does. */
	static void click(PreferenceFragment fragment, String key) {
		PreferenceScreen screen = fragment.getPreferenceScreen();
		ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
		for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
			android.preference.Preference preference = (android.preference.Preference) screen.getRootAdapter().getItem(i);
			if (key.equals(preference.getKey()) || key.equals(String.valueOf(preference.getTitle()))) {
				screen.onItemClick(list, null, i, 0);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the dialog shown last. */
	static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void baseThemeRestartsWithTheChosenTheme() {
		MainActivity activity = start(null);
		assertEquals(R.style.AppTheme, activity.getThemeResId());
		ListPreference list = (ListPreference) screen(activity, 0).findPreference("pref_base_theme");
		assertEquals("Holo Light with dark action bar", list.getSummary());
		list.setValue("0");
		assertEquals("Holo Dark", list.getSummary());
		assertEquals("0", styles.getString("basetheme", null));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(0, next.getIntExtra("AppTheme", -1));
		assertTrue(activity.isFinishing());
		assertEquals(R.style.HoloDark, start(next).getThemeResId());
		assertEquals(R.style.HoloDark, start(null).getThemeResId());
	}

	@Test
	public void titleAndSubtitleShowAtOnceAndAfterARestart() {
		MainActivity activity = start(null);
		PreferenceFragment fragment = screen(activity, 0);
		EditTextPreference title = (EditTextPreference) fragment.findPreference("pref_action_bar_title");
		EditTextPreference subtitle = (EditTextPreference) fragment.findPreference("pref_action_bar_subtitle");
		title.setText("Shop");
		subtitle.setText("Cart");
		assertEquals("Shop", activity.getActionBar().getTitle());
		assertEquals("Cart", activity.getActionBar().getSubtitle());
		assertEquals("Shop", title.getSummary());
		assertEquals("Cart", subtitle.getSummary());

		MainActivity again = start(null);
		assertEquals("Shop", again.getActionBar().getTitle());
		assertEquals("Cart", again.getActionBar().getSubtitle());
		subtitle = (EditTextPreference) screen(again, 0).findPreference("pref_action_bar_subtitle");
		subtitle.setText("");
		assertNull(again.getActionBar().getSubtitle());
		assertNull(start(null).getActionBar().getSubtitle());
	}

	@Test
	public void shadowBoxesAreStoredWhereSaveAndGenerationReadThem() {
		PreferenceFragment fragment = screen(start(null), 0);
		((CheckBoxPreference) fragment.findPreference("pref_action_bar_shadow")).setChecked(true);
		((CheckBoxPreference) fragment.findPreference("pref_tabs_shadow")).setChecked(true);
		SharedPreferences prefs = context.getSharedPreferences("com.evvitec.actionbardesigner_preferences", 0);
		assertTrue(prefs.getBoolean(MiscFragment.ACTION_BAR_SHADOW, false));
		assertTrue(prefs.getBoolean(MiscFragment.TABS_SHADOW, false));
	}

	@Test
	public void resetToDefaultColoursShowsTheThemesOwnAndCancelKeepsThem() {
		styles.edit().putString("actionbarcolor", "#FF0000").putString("tabsbackgroundcolor", "#00FF00").commit();
		MainActivity activity = start(null);
		PreferenceFragment fragment = screen(activity, 0);

		click(fragment, "pref_default_theme_colors");
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(styles.getBoolean("abdefault", false));
		assertFalse(activity.isFinishing());

		click(fragment, "pref_default_theme_colors");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(styles.getBoolean("abdefault", false));
		assertTrue(styles.getBoolean("tabsdefault", false));
		assertTrue(activity.isFinishing());
		MainActivity reset = start(shadowOf(activity).getNextStartedActivity());
		assertFalse(Integer.valueOf(Color.RED).equals(MainActivityTest.barColor(reset, "mBackground")));
		assertFalse(Integer.valueOf(Color.GREEN).equals(MainActivityTest.barColor(reset, "mStackedBackground")));
	}

	@Test
	public void stylesMenuHoldsNoItem() {
		MainActivity activity = start(null);
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertEquals(0, menu.size());
	}
}
