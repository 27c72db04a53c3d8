/*
 * Stand-in for net.margaritov's ColorPickerView, which no registry serves: a saturation and
 * brightness square beside a hue bar. A touch on either picks a colour and reports it.
 */
package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

	private OnColorChangedListener listener;
	private final float offset;
	private final float hueWidth;
	private final float[] hsv = { 0f, 0f, 0f };
	private final Paint paint = new Paint();

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		offset = 8 * density;
		hueWidth = 30 * density;
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener = listener;
	}

	public int getColor() {
		return Color.HSVToColor(hsv);
	}

	public void setColor(int color) {
		setColor(color, false);
	}

	/** With callback true the listener hears of the colour too. */
	public void setColor(int color, boolean callback) {
		Color.colorToHSV(color, hsv);
		invalidate();
		if (callback && listener != null) {
			listener.onColorChanged(getColor());
		}
	}

	/** The margin around the drawn panels. */
	public float getDrawingOffset() {
		return offset;
	}

	private float squareRight() {
		return getWidth() - offset * 2 - hueWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float right = squareRight();
		float bottom = getHeight() - offset;
		Shader value = new LinearGradient(offset, offset, offset, bottom, Color.WHITE, Color.BLACK,
				Shader.TileMode.CLAMP);
		Shader saturation = new LinearGradient(offset, offset, right, offset, Color.WHITE,
				Color.HSVToColor(new float[] { hsv[0], 1f, 1f }), Shader.TileMode.CLAMP);
		paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(offset, offset, right, bottom, paint);

		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++) {
			hues[i] = Color.HSVToColor(new float[] { 360f - i * 60f, 1f, 1f });
		}
		paint.setShader(new LinearGradient(0, offset, 0, bottom, hues, null, Shader.TileMode.CLAMP));
		canvas.drawRect(right + offset, offset, right + offset + hueWidth, bottom, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
			return true;
		}
		float right = squareRight();
		float height = getHeight() - offset * 2;
		float y = Math.max(0f, Math.min(1f, (event.getY() - offset) / height));
		if (event.getX() <= right + offset / 2) {
			hsv[1] = Math.max(0f, Math.min(1f, (event.getX() - offset) / (right - offset)));
			hsv[2] = 1f - y;
		} else {
			// the hue bar runs from 360 at the top to 0 at the foot
			hsv[0] = 360f - y * 360f;
		}
		invalidate();
		if (listener != null) {
			listener.onColorChanged(getColor());
		}
		return true;
	}
}
