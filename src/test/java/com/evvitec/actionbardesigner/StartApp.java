package com.evvitec.actionbardesigner;

import android.app.ActionBar;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts MainActivity in Robolectric, its host here, and prints the
 * action bar and each tab's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = StylesFragmentTest.start(null);
		ActionBar bar = activity.getActionBar();
		System.out.println("Action bar: " + bar.getTitle() + (bar.getSubtitle() == null ? "" : " / " + bar.getSubtitle()));
		for (int tab = 0; tab < bar.getTabCount(); tab++) {
			System.out.println("Tab " + bar.getTabAt(tab).getText() + ":");
			PreferenceScreen screen = StylesFragmentTest.screen(activity, tab).getPreferenceScreen();
			for (int i = 0; i < screen.getPreferenceCount(); i++) {
				Preference preference = screen.getPreference(i);
				System.out.println("  " + preference.getTitle()
						+ (preference.getSummary() == null ? "" : " (" + preference.getSummary() + ")"));
			}
		}
	}
}
