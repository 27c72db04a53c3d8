package com.evvitec.actionbardesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvitec.actionbardesigner.database.MenuItemsDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuItemsTest {

	Context context = RuntimeEnvironment.getApplication();

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens AddingMenuItem from the Icons screen's grid for the icon at this place. */
	static AddingMenuItem add(int icon) {
		return add(StylesFragmentTest.start(null), icon);
	}

	static AddingMenuItem add(MainActivity main, int icon) {
		StylesFragmentTest.click(StylesFragmentTest.screen(main, 1), "Add menu item");
		MenuItemsGrid grid = next(main, MenuItemsGrid.class);
		GridView view = (GridView) grid.findViewById(R.id.grid_view);
		view.performItemClick(view.getChildAt(icon), icon, 0);
		return next(grid, AddingMenuItem.class);
	}

	/** Fills the form and presses Add. */
	static void fill(Activity form, String name, int spinner, boolean onBar, boolean dark) {
		((EditText) form.findViewById(R.id.item_title)).setText(name);
		((Spinner) form.findViewById(R.id.item_position)).setSelection(spinner);
		((CheckBox) form.findViewById(R.id.item_show_position)).setChecked(onBar);
		((RadioButton) form.findViewById(dark ? R.id.radio_holo_dark : R.id.radio_holo_light)).setChecked(true);
		form.findViewById(R.id.button_add).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** MainActivity on the Icons tab, its bar's menu built. */
	static MainActivity icons() {
		MainActivity main = StylesFragmentTest.start(null);
		StylesFragmentTest.screen(main, 1);
		main.invalidateOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	static Menu menu(Activity main) {
		return shadowOf(main).getOptionsMenu();
	}
	int rows() {
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		Cursor cursor = db.getAllMenuItems();
		int rows = cursor.getCount();
		cursor.close();
		db.close();
		return rows;
	}

	static String dialogMessage() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void backIconShowsAtOnceAndStays() {
		MainActivity main = StylesFragmentTest.start(null);
		((CheckBoxPreference) StylesFragmentTest.screen(main, 1).findPreference("pref_action_bar_back"))
				.setChecked(true);
		assertTrue((main.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(context.getSharedPreferences("Icons", 0).getBoolean("actionbarback", false));
		assertTrue((StylesFragmentTest.start(null).getActionBar().getDisplayOptions()
				& ActionBar.DISPLAY_HOME_AS_UP) != 0);
	}

	@Test
	public void addedItemShowsInTheBarsMenu() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		AddingMenuItem form = add(controller.get(), 12);
		assertEquals("ic_action_search", ((TextView) form.findViewById(R.id.title)).getText().toString());
		fill(form, "Find", 2, true, true);
		assertTrue(form.isFinishing());

		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		MenuItem item = menu(controller.get()).findItem(3);
		assertEquals("Find", item.getTitle());
		assertEquals(300, item.getOrder() * 100);
		assertNotNull(item.getIcon());
		assertTrue((Boolean) ReflectionHelpers.callInstanceMethod(item, "requiresActionButton"));
		MenuItemsDb db = new MenuItemsDb(context);
		db.open();
		Cursor cursor = db.getItemByPosition(3);
		assertEquals(R.drawable.ic_action_search_dark, cursor.getInt(2));
		assertEquals(1, cursor.getInt(4));
		cursor.close();
		db.close();
		// only the shown screen's menu is built
		StylesFragmentTest.screen(controller.get(), 0);
		assertNull(menu(controller.get()).findItem(3));
	}

	@Test
	public void anEmptyNameOrATakenOrderStoresNothing() {
		AddingMenuItem form = add(0);
		fill(form, "", 0, false, false);
		assertEquals("Please input a name for the menu item", dialogMessage());
		assertFalse(form.isFinishing());
		assertEquals(0, rows());

		fill(form, "Accept", 0, false, false);
		assertEquals(1, rows());
		form = add(1);
		fill(form, "Call", 0, false, false);
		assertEquals("100th order is currently in used. Please choose another", dialogMessage());
		assertFalse(form.isFinishing());
		assertEquals(1, rows());
	}

	/** Taps the bar's menu item at this position and returns its dialog. */
	static AlertDialog tap(Menu menu, int position) {
		menu.performIdentifierAction(position, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void editingChangesTheRowAndSwapsATakenOrder() {
		fill(add(0), "Accept", 0, false, false);
		fill(add(12), "Find", 2, false, false);
		MainActivity main = icons();
		AlertDialog dialog = tap(menu(main), 3);
		assertEquals("Find (ic_action_search)",
				((TextView) dialog.findViewById(R.id.dialog_item_title)).getText().toString());
		assertEquals("Order: 300", ((TextView) dialog.findViewById(R.id.dialog_item_order)).getText().toString());

		shadowOf(dialog).clickOnItem(0);
		EditMenuItem edit = next(main, EditMenuItem.class);
		assertEquals("Find", ((EditText) edit.findViewById(R.id.item_title)).getText().toString());
		assertEquals(2, ((Spinner) edit.findViewById(R.id.item_position)).getSelectedItemPosition());
		assertTrue(((RadioButton) edit.findViewById(R.id.radio_holo_light)).isChecked());
		fill(edit, "", 2, false, false);
		assertEquals("Please input a name for the menu item", dialogMessage());
		fill(edit, "Seek", 2, true, true);
		assertTrue(edit.isFinishing());
		MenuItem item = menu(icons()).findItem(3);
		assertEquals("Seek", item.getTitle());

		edit = next(pick(0, icons(), 3), EditMenuItem.class);
		fill(edit, "Seek", 0, true, true);
		assertFalse(edit.isFinishing());
		StylesFragmentTest.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(edit.isFinishing());
		Menu menu = menu(icons());
		assertEquals("Seek", menu.findItem(1).getTitle());
		assertEquals("Accept", menu.findItem(3).getTitle());
	}

	/** Taps the bar's item at this position and chooses an action of its dialog. */
	static MainActivity pick(int action, MainActivity main, int position) {
		shadowOf(tap(menu(main), position)).clickOnItem(action);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void deleteRemovesTheRowAndHideOnlyTheItem() {
		fill(add(0), "Accept", 0, false, false);
		fill(add(12), "Find", 2, false, false);
		MainActivity main = pick(2, icons(), 3);
		assertNull(menu(main).findItem(3));
		assertEquals(2, rows());
		assertNotNull(menu(icons()).findItem(3));

		main = pick(1, icons(), 3);
		assertNull(menu(main).findItem(3));
		assertEquals(1, rows());
		assertNull(menu(icons()).findItem(3));
		assertNotNull(menu(icons()).findItem(1));
	}

	@Test
	public void upFromAddingReturnsToTheGrid() {
		AddingMenuItem form = add(0);
		shadowOf(form).clickMenuItem(android.R.id.home);
		assertTrue(form.isFinishing());
		assertEquals(MenuItemsGrid.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}
}
