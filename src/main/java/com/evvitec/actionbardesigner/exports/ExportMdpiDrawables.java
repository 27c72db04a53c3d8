/*
 * Renders the 26x26 mdpi versions of the two nine-patch backgrounds, solid action bar and stacked
 * tabs. The constructor stores the colour arrays and shadow flags, creates the drawable-mdpi
 * folder, then paints and writes each image in turn. Each image is encoded to PNG in memory before
 * its file is replaced. All work runs inside the constructor.
 */
package com.evvitec.actionbardesigner.exports;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExportMdpiDrawables {
	private static final String MDPI_URI 			= Environment.getExternalStorageDirectory() + File.separator
			+ "Action Bar Designer" + File.separator
			+ "res" + File.separator + "drawable-mdpi";

	String Tag = "ABD";

	int[] actionBarColor;
	int[] transparentAbColor;
	int[] bgTabsColor;
	int[] transparentTabsColor;
	int[] blackColor;
	boolean abShadow;
	boolean tabsShadow;

	public ExportMdpiDrawables(int[] abc,int[] tabc, int[] bgtc,int[] tbgtc, int[] bc, boolean abS, boolean tS){
		actionBarColor = abc;
		transparentAbColor = tabc;
		bgTabsColor = bgtc;
		transparentTabsColor = tbgtc;
		blackColor = bc;

		abShadow = abS;
		tabsShadow = tS;
		
		File dir = new File(MDPI_URI);
		if (!dir.exists()){
			dir.mkdirs();
		}

		developActionBar();
		developBackgroundTabs();
	}

	private void developActionBar(){
		// ActionBar
		int w=26, h=26;
		Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// With stride 26, the 24x24 interior reads up to index 23*26+23 = 621, so the fill array
		// needs 622 entries.
		image.setPixels(actionBarColor, 0, w, 1, 1, w-2, h-2);		
		image.setPixels(blackColor, 0, w, 1, h-1, w-2, 1);
		// The right-column padding marker reads blackColor with stride 26 down 24 rows, so
		// blackColor needs at least 23*26+1 = 599 entries.
		image.setPixels(blackColor, 0, w, w-1, 1, 1, h-2);
		// The stretch markers sit at top x=13 and left y=18. Row 18 is above the shadow rows 23
		// and 24, so the shadow keeps its height when stretched.
		image.setPixels(blackColor, 0, w, 13, 0, 1, 1);
		image.setPixels(blackColor, 0, w, 0, 18, 1, 1);
		if(abShadow){
			// At this density the shadow is two rows, h-3 and h-2, and bottom marker row 25 is
			// untouched.
			image.setPixels(transparentAbColor, 0, w, 1, h-3, w-2, 2);
		}

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();   
		// PNG is lossless, so the quality value 40 is ignored.
		image.compress(Bitmap.CompressFormat.PNG, 40, bytes);

		File file = new File(MDPI_URI + File.separator + "my_ab_solid.9.png");
		// Removing an older export first means each run replaces the file rather than keeping a
		// stale one.
		if( file.exists() ) {
			file.delete();
		}
		try {
			file.createNewFile();
			FileOutputStream fo = new FileOutputStream(file);
			Log.d(Tag,"writing to: " + file.toString());
			fo.write(bytes.toByteArray());
			fo.close();
		} catch (IOException e) {
			Log.e(Tag,"Error: " + e.toString());
			e.printStackTrace();
		}
	}
	private void developBackgroundTabs() {
		// tabs

		int w=26, h=26;
		Bitmap image2= Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		image2.setPixels(bgTabsColor, 0, w, 1, 1, w-2, h-2);		
		image2.setPixels(blackColor, 0, w, 1, h-1, w-2, 1);
		image2.setPixels(blackColor, 0, w, w-1, 1, 1, h-2);
		image2.setPixels(blackColor, 0, w, 13, 0, 1, 1);
		image2.setPixels(blackColor, 0, w, 0, 18, 1, 1);
		if(tabsShadow){
			image2.setPixels(transparentTabsColor, 0, w, 1, h-3, w-2, 2);
		}

		ByteArrayOutputStream bytes2 = new ByteArrayOutputStream();
		image2.compress(Bitmap.CompressFormat.PNG, 40, bytes2);

		File file2 = new File(MDPI_URI + File.separator + "my_ab_stacked_solid.9.png");
		if( file2.exists() ) {
			file2.delete();
		}
		try {
			file2.createNewFile();
			FileOutputStream fo = new FileOutputStream(file2);
			Log.d(Tag,"writing to: " + file2.toString());
			fo.write(bytes2.toByteArray());
			fo.close();
		} catch (IOException e) {
			Log.e(Tag,"Error: " + e.toString());
			e.printStackTrace();
		}
	}
}
