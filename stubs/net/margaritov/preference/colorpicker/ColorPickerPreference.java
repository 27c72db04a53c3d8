/*
 * Stand-in for net.margaritov's ColorPickerPreference, which no registry serves: a Preference for a
 * colour and the colour conversions that the app calls. A click opens whatever the preference's
 * intent names.
 */
package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.preference.Preference;

public class ColorPickerPreference extends Preference {

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** "#RRGGBB" */
	public static String convertToHex(int color) {
		return String.format("#%06X", color & 0xFFFFFF);
	}

	/** The reverse of convertToHex; "#AARRGGBB" is taken too. Text that is no colour throws. */
	public static int convertToColorInt(String argb) throws IllegalArgumentException {
		return Color.parseColor(argb.startsWith("#") ? argb : "#" + argb);
	}

	/** {red, green, blue} */
	public static int[] convertToRGB(int color) {
		return new int[] { Color.red(color), Color.green(color), Color.blue(color) };
	}
}
