/*
 * Fills a grid with ImageAdapter's cells and, when one is tapped, starts AddingMenuItem with that
 * cell's tag as the "imageId" extra.
 */
package com.evvitec.actionbardesigner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evvitec.actionbardesigner.adapters.ImageAdapter;

/**
 * The icon grid: tapping an icon opens AddingMenuItem for it.
 */
public class MenuItemsGrid extends Activity {

	String Tag = "ABD";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_menu_layout);

		GridView gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setAdapter(new ImageAdapter(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// the tag holds the drawable's name
				Intent intent = new Intent(MenuItemsGrid.this, AddingMenuItem.class);
				// The adapter has to set a tag on every cell, since calling toString() on a
				// missing tag throws a NullPointerException.
				intent.putExtra("imageId", v.getTag().toString());
				// The grid is not finished, so going back from AddingMenuItem returns here.
				startActivity(intent);
			}
		});
	}
}
