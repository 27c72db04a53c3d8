/*
 * Robolectric tests that reach ColorPickerHost as a user does, by clicking a colour preference on
 * MainActivity's Styles screen and replaying the intent that click starts. Saves are checked in
 * the Styles file, in the default preferences file and in MenuItemsDb's colour history, then in
 * the bar of a restarted MainActivity. The history filters, row taps, swipes with undo and a
 * restart are tested on rows written straight to MenuItemsDb. Helpers idle the main looper after
 * acting, so transactions and posted work finish before the assertions run.
 */
package com.evvitec.actionbardesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvitec.actionbardesigner.colorpicker.ColorPickerHost;
import com.evvitec.actionbardesigner.database.MenuItemsDb;

import net.margaritov.preference.colorpicker.ColorPickerPanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences styles = context.getSharedPreferences("Styles", 0);
	/**
	 * The default preferences file, where ColorPickerHost reads the starting colour and writes the
	 * colours it saves.
	 */
	SharedPreferences screenPrefs = context.getSharedPreferences("com.evvitec.actionbardesigner_preferences", 0);

	/** Opens the picker from the Styles screen's preference with this key. */
	static ColorPickerHost open(String key) {
		return opened(key).get();
	}

	/**
	 * Returns the controller so that a test can recreate the host; the assertion checks that the
	 * preference click really launched the picker.
	 */
	static ActivityController<ColorPickerHost> opened(String key) {
		MainActivity main = StylesFragmentTest.start(null);
		StylesFragmentTest.click(StylesFragmentTest.screen(main, 0), key);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ColorPickerHost.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ColorPickerHost.class, intent).setup();
	}

	/** Chooses the picker's tab: 0 the picker, 1 the history. */
	static void tab(ColorPickerHost host, int tab) {
		// Selecting a tab runs the TabListener from MainActivity.addTab, and its add or show only
		// commits once the looper idles.
		host.getActionBar().selectTab(host.getActionBar().getTabAt(tab));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Chooses an item of the activity's options menu. */
	static boolean select(Activity activity, int id) {
		// Takes the same path as a tap on the menu, using the menu Robolectric recorded, and
		// returns whether the activity handled the item.
		boolean handled = activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
				shadowOf(activity).getOptionsMenu().findItem(id));
		shadowOf(Looper.getMainLooper()).idle();
		return handled;
	}

	static int panel(Activity host, int id) {
		return ((ColorPickerPanelView) host.findViewById(id)).getColor();
	}

	static String text(Activity host, int id) {
		return ((EditText) host.findViewById(id)).getText().toString();
	}

	/** The history rows of a key, newest first. */
	static int historyRows(Context context, String key) {
		// Opens and closes its own connection on each call, so it can sit between UI steps.
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		Cursor cursor = db.getHistoryByRefType(key);
		int rows = cursor.getCount();
		cursor.close();
		db.close();
		return rows;
	}

	/** Picks a colour with a touch on the picker, saves it and starts MainActivity again. */
	static MainActivity pickAndSave(ColorPickerHost host) {
		View picker = host.findViewById(R.id.color_picker_view);
		// A point a third of the way in from the top left; the first test checks that this point
		// moves the colour off black.
		touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 3, picker.getHeight() / 3);
		// The click saves and finishes the host, which leaves an intent for MainActivity; that
		// intent is replayed so the caller sees the new bar.
		host.findViewById(R.id.new_color_panel).performClick();
		assertTrue(host.isFinishing());
		return StylesFragmentTest.start(shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void actionBarColourIsPickedSavedAndShown() {
		// The flag is set first so the final assertions show that a save clears it; with no stored
		// colour the old panel starts black.
		styles.edit().putBoolean("abdefault", true).commit();
		ColorPickerHost host = open("pref_action_bar_color");
		assertEquals(Color.BLACK, panel(host, R.id.old_color_panel));
		assertEquals("#000000", text(host, R.id.old_color_panel_value));

		View picker = host.findViewById(R.id.color_picker_view);
		touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 3, picker.getHeight() / 3);
		int chosen = panel(host, R.id.new_color_panel);
		assertNotEquals(Color.BLACK, chosen);
		// The field drops alpha and is upper-case and zero-padded: 0xFF336699 masks to 0x336699
		// and shows as "#336699".
		assertEquals(String.format("#%06X", chosen & 0xFFFFFF), text(host, R.id.new_color_panel_value));

		host.findViewById(R.id.new_color_panel).performClick();
		MainActivity main = StylesFragmentTest.start(shadowOf(host).getNextStartedActivity());
		// MainActivity draws its bar from Styles on each start, so the saved colour must reach the
		// bar's background.
		assertEquals(Integer.valueOf(chosen), MainActivityTest.barColor(main, "mBackground"));
		// One save lands in three places: the hex string and the int in Styles and the int in the
		// default file, plus one history row.
		assertEquals(text(host, R.id.new_color_panel_value), styles.getString("actionbarcolor", null));
		assertEquals(chosen, styles.getInt("pref_action_bar_color", 0));
		assertEquals(chosen, screenPrefs.getInt("pref_action_bar_color", 0));
		assertFalse(styles.getBoolean("abdefault", true));
		assertEquals(1, historyRows(context, "pref_action_bar_color"));
	}

	@Test
	public void tabsColourIsPickedSavedAndShown() {
		// The host looks the key up in the default file before it uses the intent's colour, so the
		// stored blue becomes the old colour.
		screenPrefs.edit().putInt("pref_tabs_background_color", Color.BLUE).commit();
		ColorPickerHost host = open("pref_tabs_background_color");
		assertEquals(Color.BLUE, panel(host, R.id.old_color_panel));
		MainActivity main = pickAndSave(host);
		int chosen = screenPrefs.getInt("pref_tabs_background_color", 0);
		assertNotEquals(Color.BLUE, chosen);
		assertEquals(Integer.valueOf(chosen), MainActivityTest.barColor(main, "mStackedBackground"));
		assertEquals(chosen, Color.parseColor(styles.getString("tabsbackgroundcolor", null)));
		assertEquals(1, historyRows(context, "pref_tabs_background_color"));
	}

	@Test
	public void typedHexMovesThePanelAndBadTextKeepsTheLastGoodColour() {
		ColorPickerHost host = open("pref_action_bar_color");
		EditText value = (EditText) host.findViewById(R.id.new_color_panel_value);
		value.setText("#336699");
		assertEquals(Color.parseColor("#336699"), panel(host, R.id.new_color_panel));
		assertEquals(Color.parseColor("#336699"),
				((net.margaritov.preference.colorpicker.ColorPickerView) host.findViewById(R.id.color_picker_view))
						.getColor());
		// After a hash, Color.parseColor takes only six or eight hex digits, so "#12" is rejected
		// and #336699 stays.
		value.setText("#12");
		assertEquals(Color.parseColor("#336699"), panel(host, R.id.new_color_panel));
	}

	@Test
	public void keepHistoryOffAddsNoRowAndOnAgainDoes() {
		ColorPickerHost host = open("pref_action_bar_color");
		// With the flag stored as false in Styles, a save adds no row; a new host shows the item
		// unchecked, and one more selection turns history back on.
		assertTrue(select(host, R.id.keep_color_history));
		assertFalse(styles.getBoolean("keepcolorhistory", true));
		pickAndSave(host);
		assertEquals(0, historyRows(context, "pref_action_bar_color"));

		host = open("pref_action_bar_color");
		assertFalse(shadowOf(host).getOptionsMenu().findItem(R.id.keep_color_history).isChecked());
		select(host, R.id.keep_color_history);
		pickAndSave(host);
		assertEquals(1, historyRows(context, "pref_action_bar_color"));
	}

	/** Shows the history tab of a picker opened for the action bar, over three stored colours. */
	ListView history(ColorPickerHost[] host) {
		// Two action-bar colours around one tabs colour show both the order and the filter; the
		// one-slot array hands the host back along with the list.
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		db.insertColorHistory("pref_action_bar_color", Color.RED);
		db.insertColorHistory("pref_tabs_background_color", Color.GREEN);
		db.insertColorHistory("pref_action_bar_color", Color.rgb(1, 2, 3));
		db.close();
		host[0] = open("pref_action_bar_color");
		tab(host[0], 1);
		return (ListView) host[0].findViewById(R.id.history_list);
	}

	static String rowText(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	@Test
	public void historyListsTheKeysColoursNewestFirstAndFilters() {
		ColorPickerHost[] host = new ColorPickerHost[1];
		ListView list = history(host);
		// Newest first: rgb(1, 2, 3) appears as "#010203" and as its decimal parts, then red
		// follows.
		assertEquals(2, list.getCount());
		assertEquals("#010203", rowText(list, 0, R.id.history_color_hex));
		assertEquals("1, 2, 3", rowText(list, 0, R.id.history_color_rgb));
		assertTrue(rowText(list, 0, R.id.history_createts).startsWith("Created: "));
		assertEquals("#FF0000", rowText(list, 1, R.id.history_color_hex));

		// Read as toggles: adding tabs shows all three rows, dropping the action bar leaves the
		// green tabs row, and dropping tabs too leaves none, so the empty view replaces the list.
		select(host[0], R.id.history_tabs);
		assertEquals(3, list.getCount());
		select(host[0], R.id.history_ab);
		assertEquals(1, list.getCount());
		assertEquals("#00FF00", rowText(list, 0, R.id.history_color_hex));
		select(host[0], R.id.history_tabs);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, host[0].findViewById(R.id.empty_history).getVisibility());
	}

	@Test
	public void tappingAHistoryRowPutsItsColourIntoThePicker() {
		ColorPickerHost[] host = new ColorPickerHost[1];
		ListView list = history(host);
		// Row 1 on screen is red; the tap switches back to the picker tab with red as the new
		// colour.
		list.performItemClick(list.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, host[0].getActionBar().getSelectedNavigationIndex());
		assertEquals(Color.RED, panel(host[0], R.id.new_color_panel));
		assertEquals("#FF0000", text(host[0], R.id.new_color_panel_value));
		assertEquals(View.VISIBLE, host[0].findViewById(R.id.color_picker_view).getVisibility());
	}

	/** Swipes a list row across most of its width. */
	static void swipe(ListView list, int row) {
		// Drags in two steps, 30 pixels and then to 80% of the row's width, at the row's vertical
		// middle, and lifts at the far point.
		View child = list.getChildAt(row);
		float y = child.getTop() + child.getHeight() / 2;
		touch(list, MotionEvent.ACTION_DOWN, 10, y);
		touch(list, MotionEvent.ACTION_MOVE, 40, y);
		touch(list, MotionEvent.ACTION_MOVE, child.getWidth() * 0.8f, y);
		touch(list, MotionEvent.ACTION_UP, child.getWidth() * 0.8f, y);
	}

	/** Scrolls the list so this position is its first row. */
	static void scroll(ListView list, int position) {
		// Measuring and laying out again at the same size applies the selection at once, so
		// getChildAt sees the scrolled rows.
		list.setSelection(position);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		assertEquals(position, list.getFirstVisiblePosition());
	}

	static void undo() {
		// The undo bar is the latest popup; clicking its content restores one removed row.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void swipedHistoryRowsAreRemovedAndUndoBringsThemBack() {
		ColorPickerHost[] host = new ColorPickerHost[1];
		ListView list = history(host);
		// The rows read #010203, green, red; each swipe on row 0 removes the top row from both the
		// list and the database, and undo brings back the latest removal first.
		select(host[0], R.id.history_tabs);
		swipe(list, 0);
		assertEquals(2, list.getCount());
		assertEquals(2, historyRows(context, ""));
		swipe(list, 0);
		assertEquals(1, list.getCount());
		assertEquals("#FF0000", rowText(list, 0, R.id.history_color_hex));
		assertEquals(Color.RED, historyColours(context)[0]);
		assertEquals(1, historyColours(context).length);

		undo();
		assertEquals(2, list.getCount());
		assertEquals("#00FF00", rowText(list, 0, R.id.history_color_hex));
		assertEquals(2, historyRows(context, ""));
		undo();
		assertEquals(3, historyRows(context, ""));
		assertEquals(3, list.getCount());

		// a short swipe puts the row back
		View child = list.getChildAt(0);
		touch(list, MotionEvent.ACTION_DOWN, 10, child.getTop() + 5);
		touch(list, MotionEvent.ACTION_MOVE, 60, child.getTop() + 5);
		touch(list, MotionEvent.ACTION_UP, 60, child.getTop() + 5);
		assertEquals(3, list.getCount());
	}

	@Test
	public void aSwipeAfterScrollingRemovesTheSwipedHistoryRow() {
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		// Position p shows rgb(30 - p, ...), so after scrolling to 20 the top row is rgb(10, 10,
		// 10), which the swipe must delete rather than adapter position 0.
		for (int i = 1; i <= 30; i++) {
			db.insertColorHistory("pref_action_bar_color", Color.rgb(i, i, i));
		}
		db.close();
		ColorPickerHost host = open("pref_action_bar_color");
		tab(host, 1);
		ListView list = (ListView) host.findViewById(R.id.history_list);
		scroll(list, 20);
		swipe(list, 0);
		assertEquals(29, historyRows(context, "pref_action_bar_color"));
		for (int colour : historyColours(context)) {
			assertNotEquals(Color.rgb(10, 10, 10), colour);
		}
	}

	@Test
	public void pickerAndHistoryComeBackAfterARestart() {
		// The history tab is chosen before recreate so that both fragments exist; addTab reuses
		// the rebuilt ones it finds by tab title, so the pager has two children and a save still
		// adds a second row.
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		db.insertColorHistory("pref_action_bar_color", Color.RED);
		db.close();
		ActivityController<ColorPickerHost> controller = opened("pref_action_bar_color");
		tab(controller.get(), 1);

		ColorPickerHost host = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ViewGroup) host.findViewById(R.id.colorpager)).getChildCount());
		tab(host, 1);
		assertEquals(1, ((ListView) host.findViewById(R.id.history_list)).getCount());
		tab(host, 0);
		pickAndSave(host);
		assertNotEquals(0, screenPrefs.getInt("pref_action_bar_color", 0));
		assertEquals(2, historyRows(context, "pref_action_bar_color"));
	}

	/**
	 * Column 2 holds the colour; a fresh cursor starts before its first row, so moveToNext visits
	 * each row.
	 */
	static int[] historyColours(Context context) {
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		Cursor cursor = db.getHistoryByRefType("");
		int[] colours = new int[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++) {
			colours[i] = cursor.getInt(2);
		}
		cursor.close();
		db.close();
		return colours;
	}
}
