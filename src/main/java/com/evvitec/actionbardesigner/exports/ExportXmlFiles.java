/*
 * Writes values/my_styles.xml under the Action Bar Designer folder on external storage. The file
 * defines a theme, My.Theme, whose actionBarStyle points to My.ActionBar.Solid, and that style
 * uses the my_ab_solid and my_ab_stacked_solid drawables written by the density exporters. The
 * constructor first serialises the whole document into a StringWriter. It then creates the folder
 * and writes the string, replacing any earlier file. Errors are printed or logged, not rethrown.
 */
package com.evvitec.actionbardesigner.exports;

import android.os.Environment;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class ExportXmlFiles {
	String Tag = "ABD";

	public ExportXmlFiles(String baseTheme){
		XmlSerializer xmlSerializer = Xml.newSerializer();
		StringWriter sw = new StringWriter();

		try {
			xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);  
			xmlSerializer.setOutput(sw);  
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.text("\n");
			xmlSerializer.startTag("", "resources");
			xmlSerializer.text("\n\t");
			/* Theme */
			xmlSerializer.startTag("", "style");
			// XmlSerializer accepts attributes only right after startTag and before any text. For
			// that reason the parent attribute is chosen here, ahead of the first newline text.
			xmlSerializer.attribute("", "name", "My.Theme");
			Log.d(Tag,baseTheme);
			
			// baseTheme is a code: "0" gives Holo, "1" gives Holo.Light and "2" gives
			// Holo.Light.DarkActionBar. Any other value only logs and leaves My.Theme with no
			// parent. A null value throws NullPointerException, which none of the catches below
			// handle.
			if(baseTheme.equals("0")){
				Log.d(Tag,"Holo Dark");
				xmlSerializer.attribute("", "parent","@android:style/Theme.Holo"); }
			else if(baseTheme.equals("1")){
				Log.i(Tag, "Holo Light");
				xmlSerializer.attribute("", "parent","@android:style/Theme.Holo.Light"); }
			else if(baseTheme.equals("2")){
				Log.i(Tag, "Holo Light and dark");
				xmlSerializer.attribute("", "parent","@android:style/Theme.Holo.Light.DarkActionBar");
			} else{ Log.e(Tag,"Not matching");}
			
			
			xmlSerializer.text("\n\t\t");
			xmlSerializer.startTag("", "item");
			xmlSerializer.attribute("", "name", "android:actionBarStyle");
			// This names the style written next in the same file.
			xmlSerializer.text("@style/My.ActionBar.Solid");
			xmlSerializer.endTag("", "item");
			xmlSerializer.text("\n\t");
			xmlSerializer.endTag("", "style");
			xmlSerializer.text("\n\t");			
			/* ActionBar */
			xmlSerializer.startTag("", "style");
			xmlSerializer.attribute("", "name", "My.ActionBar.Solid");
			xmlSerializer.attribute("", "parent","@android:style/Widget.Holo.Light.ActionBar.Solid.Inverse");
			// background
			xmlSerializer.text("\n\t\t");
			xmlSerializer.startTag("", "item");
			xmlSerializer.attribute("", "name", "android:background");
			// Resource references drop the .9.png suffix, so these match the nine-patch files that
			// the drawable exporters write.
			xmlSerializer.text("@drawable/my_ab_solid");
			xmlSerializer.endTag("", "item");
			// backgroundStacked
			xmlSerializer.text("\n\t\t");
			xmlSerializer.startTag("", "item");
			xmlSerializer.attribute("", "name", "android:backgroundStacked");
			xmlSerializer.text("@drawable/my_ab_stacked_solid");
			xmlSerializer.endTag("", "item");
			xmlSerializer.text("\n\t");			
			xmlSerializer.endTag("", "style");			
			xmlSerializer.text("\n");
			xmlSerializer.endTag("", "resources");

			// endDocument finishes the output in sw. If an exception cuts serialisation short,
			// whatever text sw holds is still written to the file below.
			xmlSerializer.endDocument();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		/*******************************************
		 * Generate XML file
		 *******************************************/	

		File dir = new File(Environment.getExternalStorageDirectory() + File.separator
				+ "Action Bar Designer" + File.separator
				+ "res" + File.separator + "values");
		if (!dir.exists()){
			dir.mkdirs();
		}

		File xmlFile = new File(Environment.getExternalStorageDirectory() + File.separator
				+ "Action Bar Designer" + File.separator
				+ "res" + File.separator + "values" + File.separator + "my_styles.xml");			
		// Deleting first ensures each export replaces the previous styles file.
		if( xmlFile.exists() ) {
			xmlFile.delete();			
		}				
		try {
			xmlFile.createNewFile();
			FileOutputStream fileos = new FileOutputStream(xmlFile);
			fileos.write(sw.toString().getBytes()); 
			fileos.close();
		} catch (IOException e) {
			Log.d(Tag,e.getMessage());
			e.printStackTrace();
		}

	}
}
