package com.evvitec.actionbardesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evvitec.actionbardesigner.database.MenuItemsDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The colour that the action bar (field mBackground) or its tabs (mStackedBackground) show. */
	static Integer barColor(Activity activity, String field) {
		View container = activity.getWindow().getDecorView().findViewById(
				activity.getResources().getIdentifier("action_bar_container", "id", "android"));
		Object drawable = ReflectionHelpers.getField(container, field);
		return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : null;
	}

	@Test
	public void startsWithThreeTabsAndTheStoredBar() {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("Styles", 0).edit().putString("actionbartitle", "My bar")
				.putString("actionbarsubtitle", "Sub").putString("actionbarcolor", "#FF0000").commit();

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBar bar = activity.getActionBar();
		assertEquals(3, bar.getTabCount());
		assertEquals("Styles", bar.getTabAt(0).getText());
		assertEquals("Icons", bar.getTabAt(1).getText());
		assertEquals("Misc", bar.getTabAt(2).getText());
		assertEquals("My bar", bar.getTitle());
		assertEquals("Sub", bar.getSubtitle());
		assertEquals(Integer.valueOf(Color.RED), barColor(activity, "mBackground"));
		assertEquals(Integer.valueOf(Color.parseColor("#444444")), barColor(activity, "mStackedBackground"));
	}

	@Test
	public void menuItemsDbStoresAndReadsBackARow() {
		MenuItemsDb db = new MenuItemsDb(RuntimeEnvironment.getApplication());
		db.open();
		db.insertMenuItem(1, "Search", R.drawable.ic_action_search, 3, 1, 2);
		Cursor cursor = db.getItemByPosition(3);
		assertEquals(1, cursor.getCount());
		assertEquals("Search", cursor.getString(1));
		assertEquals(R.drawable.ic_action_search, cursor.getInt(2));
		assertEquals(1, cursor.getInt(3));
		assertEquals(2, cursor.getInt(4));
		cursor.close();

		// a row is deleted by its id, whatever its count
		db.insertMenuItem(3, "Share", R.drawable.ic_action_search, 4, 1, 2);
		Cursor id = db.getRowIdByPosition(4);
		assertTrue(db.deleteMenuItem(id.getLong(0)));
		id.close();
		assertEquals(0, db.getItemByPosition(4).getCount());
		assertEquals(1, db.getItemByPosition(3).getCount());
		db.close();
	}
}
