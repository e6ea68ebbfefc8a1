// Stand-in for the B4A runtime's CanvasWrapper and BitmapWrapper (drawing on a view's background), written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Initialize must come first, since it creates the canvas that every draw call uses; each draw
 * then invalidates the view so the new pixels show.
 */
public class CanvasWrapper {
	private final BitmapWrapper bitmap = new BitmapWrapper();
	private Canvas canvas;
	private View view;

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int GetPixel(int x, int y) { return getObject().getPixel(x, y); }
	}

	// The bitmap holds what the view's background shows and becomes that background.
	public void Initialize(View view) {
		this.view = view;
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(view);
		int width = w.getWidth(), height = w.getHeight();
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bmp);
		Drawable bg = view.getBackground();
		if (bg != null) {
			bg.setBounds(0, 0, width, height);
			bg.draw(canvas);
		}
		bitmap.setObject(bmp);
		view.setBackground(new BitmapDrawable(view.getResources(), bmp));
	}

	public BitmapWrapper getBitmap() { return bitmap; }

	public void DrawColor(int color) {
		canvas.drawColor(color, PorterDuff.Mode.SRC);
		view.invalidate();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
		view.invalidate();
	}
}
