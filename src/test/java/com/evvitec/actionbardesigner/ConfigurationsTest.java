/*
 * Robolectric tests for saved configurations: the Misc screen's save dialog, the ListAbConfigs
 * list with swipe removal and undo, loading through the list's dialog or through LoadConfig, and
 * the export of drawables and styles. Setup and checks go through the Styles and Icons files, the
 * default preferences file and MenuItemsDb. Helpers from the other test classes start
 * MainActivity, press dialog buttons and add menu items. Saved configurations are listed newest
 * first.
 */
package com.evvitec.actionbardesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.evvitec.actionbardesigner.configurations.LoadConfig;
import com.evvitec.actionbardesigner.database.MenuItemsDb;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationsTest {

	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences styles = context.getSharedPreferences("Styles", 0);
	SharedPreferences screenPrefs = context.getSharedPreferences("com.evvitec.actionbardesigner_preferences", 0);

	/**
	 * Index 2 is the third tab, the Misc screen.
	 */
	static PreferenceFragment misc() {
		return StylesFragmentTest.screen(StylesFragmentTest.start(null), 2);
	}

	/** Saves a configuration through the Misc screen's dialog. */
	static void save(String name, boolean menuItems) {
		// Fills in the latest dialog's name and its menu-items box before pressing the positive
		// button, so the configuration is stored with or without the current menu items.
		StylesFragmentTest.click(misc(), "pref_save");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.config_name)).setText(name);
		((CheckBox) dialog.findViewById(R.id.cb_mi)).setChecked(menuItems);
		StylesFragmentTest.press(DialogInterface.BUTTON_POSITIVE);
	}

	/**
	 * Each call starts a fresh MainActivity and a fresh list, so the list shows only what the
	 * database holds.
	 */
	static ListAbConfigs list() {
		MainActivity main = StylesFragmentTest.start(null);
		StylesFragmentTest.click(StylesFragmentTest.screen(main, 2), "Saved configurations");
		return MenuItemsTest.next(main, ListAbConfigs.class);
	}

	/** The live configurations' names, newest first. */
	String[] stored() {
		// The first read comes before any moveToNext, so this relies on getAllAbConfigNameAndTS
		// returning a cursor already on its first row; column 1 is the name.
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		Cursor cursor = db.getAllAbConfigNameAndTS();
		String[] names = new String[cursor.getCount()];
		for (int i = 0; i < names.length; i++, cursor.moveToNext()) {
			names[i] = cursor.getString(1);
		}
		cursor.close();
		db.close();
		return names;
	}

	@Test
	public void saveDialogKeepsOneBoxTickedAndStoresTheConfiguration() {
		// The two boxes keep at least one ticked: unticking either one ticks the other.
		StylesFragmentTest.click(misc(), "pref_save");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		CheckBox ab = (CheckBox) dialog.findViewById(R.id.cb_ab);
		CheckBox mi = (CheckBox) dialog.findViewById(R.id.cb_mi);
		assertTrue(ab.isChecked());
		assertFalse(mi.isChecked());
		ab.setChecked(false);
		assertTrue(mi.isChecked());
		mi.setChecked(false);
		assertTrue(ab.isChecked());
		dialog.dismiss();

		// One menu item and a set of bar values are stored before the save, which includes menu
		// items.
		MenuItemsTest.fill(MenuItemsTest.add(12), "Find", 2, true, false);
		styles.edit().putString("actionbartitle", "Shop").putString("actionbarcolor", "#112233").commit();
		screenPrefs.edit().putBoolean("pref_action_bar_shadow", true).putBoolean("pref_action_bar_back", true).commit();
		save("First", true);

		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		// getAbConfigByCount(1) gives the single saved configuration's bar values by column. Its
		// id then leads to the stored menu items, where the Find item keeps 3, the id the loaded
		// menu gives it in loadingAConfigurationRestoresItsBar.
		Cursor config = db.getAbConfigByCount(1);
		assertEquals(2, config.getInt(0));
		assertEquals("#112233", config.getString(1));
		assertEquals(1, config.getInt(2));
		assertEquals("Shop", config.getString(3));
		assertEquals(1, config.getInt(8));
		assertEquals(1, config.getInt(10));
		Cursor id = db.getAbConfigIdByCount(1);
		Cursor items = db.getConfigByAbConfigId(id.getString(0));
		assertEquals("Find", items.getString(0));
		assertEquals(3, items.getInt(2));
		config.close();
		id.close();
		items.close();
		db.close();
	}

	@Test
	public void listShowsTheConfigurationsNewestFirstOrTheEmptyView() {
		// With nothing saved, the list is hidden and the empty view shows instead.
		ListAbConfigs empty = list();
		assertEquals(View.GONE, empty.findViewById(R.id.list_configs).getVisibility());
		assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_config).getVisibility());

		MenuItemsTest.fill(MenuItemsTest.add(0), "Accept", 0, false, false);
		save("Old", true);
		// New is saved without menu items, so its row hides the count, while Old shows its single
		// Accept item.
		save("New", false);
		ListView list = (ListView) list().findViewById(R.id.list_configs);
		assertEquals(2, list.getCount());
		assertEquals("New", ColorPickerTest.rowText(list, 0, R.id.config_name));
		assertTrue(ColorPickerTest.rowText(list, 0, R.id.config_ts).startsWith("Updated: "));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.no_of_MenuItems).getVisibility());
		assertEquals("Old", ColorPickerTest.rowText(list, 1, R.id.config_name));
		assertEquals("1", ColorPickerTest.rowText(list, 1, R.id.no_of_MenuItems));

		// the row that hid its count shows the next configuration's
		ColorPickerTest.swipe(list, 0);
		// After the swipe the top row's view shows Old, so the adapter must make the count visible
		// again, not only hide it.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.no_of_MenuItems).getVisibility());
		assertEquals("1", ColorPickerTest.rowText(list, 0, R.id.no_of_MenuItems));
	}

	@Test
	public void swipedConfigurationsAreRemovedAndUndoBringsThemBack() {
		// Newest first, the list reads C, B, A; two swipes on row 1 remove B and then A, and a
		// fresh list shows that the removals reached the database.
		save("A", false);
		save("B", false);
		save("C", false);
		ListView list = (ListView) list().findViewById(R.id.list_configs);
		ColorPickerTest.swipe(list, 1);
		assertEquals(2, list.getCount());
		ColorPickerTest.swipe(list, 1);
		assertEquals(1, list.getCount());
		assertEquals("C", ColorPickerTest.rowText(list, 0, R.id.config_name));
		assertEquals(1, stored().length);
		assertEquals(1, ((ListView) list().findViewById(R.id.list_configs)).getCount());

		// Undo restores the latest removal first, so A returns below C before B does.
		ColorPickerTest.undo();
		assertEquals("A", ColorPickerTest.rowText(list, 1, R.id.config_name));
		assertEquals(2, stored().length);
		ColorPickerTest.undo();
		assertEquals(3, stored().length);
	}

	@Test
	public void aSwipeAfterScrollingRemovesTheSwipedConfiguration() {
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		// Twenty configurations written straight to the database fill the list beyond one screen.
		for (int i = 1; i <= 20; i++) {
			db.insertAbConfig(i, "C" + i, "now", "id" + i, 2, "#000000", 0, "", "", 0, false, "#444444", 0, false, 0);
		}
		db.close();
		ListView list = (ListView) list().findViewById(R.id.list_configs);
		// The name is read from the top visible row after scrolling, so the swipe must remove that
		// configuration, not the first one in the list.
		ColorPickerTest.scroll(list, 15);
		String name = ColorPickerTest.rowText(list, 0, R.id.config_name);
		ColorPickerTest.swipe(list, 0);
		assertEquals(19, stored().length);
		assertFalse(Arrays.asList(stored()).contains(name));
	}

	/** Taps a configuration of the list and presses a button of its dialog. */
	static ListAbConfigs load(int row, int button) {
		// Idling after the tap lets the row's dialog show before the button is pressed.
		ListAbConfigs configs = list();
		ListView list = (ListView) configs.findViewById(R.id.list_configs);
		list.performItemClick(list.getChildAt(row), row, row);
		shadowOf(Looper.getMainLooper()).idle();
		StylesFragmentTest.press(button);
		return configs;
	}

	@Test
	public void loadingAConfigurationRestoresItsBar() {
		MenuItemsTest.fill(MenuItemsTest.add(12), "Find", 2, false, false);
		styles.edit().putString("actionbartitle", "Shop").putString("actionbarsubtitle", "Deals")
				.putString("actionbarcolor", "#112233").putString("tabsbackgroundcolor", "#445566")
				.putString("basetheme", "1").commit();
		screenPrefs.edit().putBoolean("pref_action_bar_back", true).commit();
		save("Shop", true);
		// After Shop is saved, the current title, tabs colour, theme, back flag and menu items all
		// change, so every later match must come from the loaded configuration.
		styles.edit().putString("actionbartitle", "Other").putString("tabsbackgroundcolor", "#000000")
				.putString("basetheme", "0").commit();
		screenPrefs.edit().putBoolean("pref_action_bar_back", false).commit();
		MenuItemsTest.fill(MenuItemsTest.add(0), "Accept", 0, false, false);

		// The negative button leaves the current values alone.
		load(0, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Other", styles.getString("actionbartitle", null));

		// Loading writes the title to Styles, writes the colour as an int and the theme into the
		// default file, and writes the back flag into Icons, then starts MainActivity.
		ListAbConfigs configs = load(0, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Shop", styles.getString("actionbartitle", null));
		assertEquals(Color.parseColor("#112233"), screenPrefs.getInt("pref_action_bar_color", 0));
		assertEquals("1", screenPrefs.getString("pref_base_theme", null));
		assertTrue(context.getSharedPreferences("Icons", 0).getBoolean("actionbarback", false));
		MainActivity main = MenuItemsTest.next(configs, MainActivity.class);
		// Base theme "1" gives HoloLight, as MainActivity maps it.
		assertEquals(R.style.HoloLight, main.getThemeResId());
		assertEquals("Shop", main.getActionBar().getTitle());
		assertEquals("Deals", main.getActionBar().getSubtitle());
		assertEquals(Integer.valueOf(Color.parseColor("#112233")), MainActivityTest.barColor(main, "mBackground"));
		assertEquals(Integer.valueOf(Color.parseColor("#445566")), MainActivityTest.barColor(main, "mStackedBackground"));
		assertTrue((main.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		main = MenuItemsTest.icons();
		// The saved Find item replaces Accept instead of being added next to it.
		assertEquals("Find", MenuItemsTest.menu(main).findItem(3).getTitle());
		assertEquals(null, MenuItemsTest.menu(main).findItem(1));
	}

	@Test
	public void tappingARowLoadsThatRowsConfigurationAfterASwipe() {
		styles.edit().putString("actionbartitle", "A").commit();
		save("A", false);
		styles.edit().putString("actionbartitle", "B").commit();
		save("B", false);
		styles.edit().putString("actionbartitle", "C").commit();
		save("C", false);
		ListView list = (ListView) list().findViewById(R.id.list_configs);
		// The rows read C, B, A; removing B leaves C at row 0, and tapping it loads C's title over
		// D.
		ColorPickerTest.swipe(list, 1);
		styles.edit().putString("actionbartitle", "D").commit();
		load(0, DialogInterface.BUTTON_POSITIVE);
		assertEquals("C", styles.getString("actionbartitle", null));
	}

	@Test
	public void loadingAMenuConfigurationAloneReplacesTheCurrentItems() {
		MenuItemsTest.fill(MenuItemsTest.add(12), "Find", 2, false, false);
		save("Find", true);
		MenuItemsTest.fill(MenuItemsTest.add(0), "Accept", 0, false, false);
		// LoadConfig can also be used directly, without the list's dialog.
		new LoadConfig(context, 0, false);
		Menu menu = MenuItemsTest.menu(MenuItemsTest.icons());
		assertEquals("Find", menu.findItem(3).getTitle());
		assertEquals(null, menu.findItem(1));
	}

	/** The pixel of an exported drawable. */
	static int pixel(String folder, String file, int x, int y) {
		// Decodes an exported PNG from external storage and returns one ARGB pixel.
		File png = new File(Environment.getExternalStorageDirectory(),
				"Action Bar Designer/res/" + folder + "/" + file);
		Bitmap bitmap = BitmapFactory.decodeFile(png.getPath());
		return bitmap.getPixel(x, y);
	}

	@Test
	public void generationWritesTheDrawablesAndStyles() throws Exception {
		screenPrefs.edit().putInt("pref_action_bar_color", Color.RED).putInt("pref_tabs_background_color", Color.BLUE)
				.putBoolean("pref_action_bar_shadow", true).putString("pref_base_theme", "1").commit();
		// The mounted state lets the export write to external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Preference generation = misc().findPreference("pref_generation");
		generation.getOnPreferenceClickListener().onPreferenceClick(generation);
		// the export runs in the background while its dialog shows
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Polls up to 1000 times at 10 ms, about ten seconds, until the finishing toast appears;
		// idling lets work posted to the main thread, such as closing the dialog, run.
		for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Resources created and stored at /sdcard/Action Bar Designer/", ShadowToast.getTextOfLatestToast());

		String[] folders = { "drawable-mdpi", "drawable-hdpi", "drawable-xhdpi", "drawable-xxhdpi" };
		// The edge length for each density: 26, 38, 50 and 74 pixels.
		int[] sizes = { 26, 38, 50, 74 };
		for (int i = 0; i < folders.length; i++) {
			File png = new File(Environment.getExternalStorageDirectory(),
					"Action Bar Designer/res/" + folders[i] + "/my_ab_solid.9.png");
			Bitmap bitmap = BitmapFactory.decodeFile(png.getPath());
			assertEquals(sizes[i], bitmap.getWidth());
			assertEquals(sizes[i], bitmap.getHeight());
			assertEquals(Color.RED, pixel(folders[i], "my_ab_solid.9.png", 5, 5));
			// y = size - 2 is the last row inside the nine-patch's one-pixel marker border: the
			// action bar's row there is a darker rgb(224, 0, 0) under the red, while the stacked
			// background stays blue.
			assertEquals(Color.rgb(224, 0, 0), pixel(folders[i], "my_ab_solid.9.png", 5, sizes[i] - 2));
			assertEquals(Color.BLUE, pixel(folders[i], "my_ab_stacked_solid.9.png", 5, 5));
			assertEquals(Color.BLUE, pixel(folders[i], "my_ab_stacked_solid.9.png", 5, sizes[i] - 2));
		}
		String xml = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
				"Action Bar Designer/res/values/my_styles.xml").toPath()));
		// Base theme "1" makes the generated style's parent Theme.Holo.Light.
		assertTrue(xml.contains("parent=\"@android:style/Theme.Holo.Light\""));
	}
}
