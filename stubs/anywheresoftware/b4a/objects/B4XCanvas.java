// Stand-in for the B4A XUI library's B4XCanvas and B4XRect (draw text into a bitmap), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class B4XCanvas {
	private Bitmap bmp;
	private Canvas cvs;
	private final B4XRect target = new B4XRect();

	public static class B4XRect {
		public float left, top, right, bottom;
		public void Initialize(float left, float top, float right, float bottom) {
			this.left = left; this.top = top; this.right = right; this.bottom = bottom;
		}
		public float getLeft() { return left; }
		public void setLeft(float left) { this.left = left; }
		public float getTop() { return top; }
		public float getRight() { return right; }
		public float getBottom() { return bottom; }
		public float getWidth() { return right - left; }
		public float getHeight() { return bottom - top; }
		public float getCenterX() { return (left + right) / 2; }
		public float getCenterY() { return (top + bottom) / 2; }
	}

	/**
	 * Drawing goes into an off-screen bitmap the size of the view, so nothing appears on the view
	 * itself and the result is reached only through CreateBitmap, whereas B4A's B4XCanvas draws
	 * onto the view it is initialized with.
	 */
	public void Initialize(B4XViewWrapper view) {
		bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		cvs = new Canvas(bmp);
		target.Initialize(0, 0, view.getWidth(), view.getHeight());
	}

	// The font's typeface and pixel size, as a label shows it.
	private static Paint paint(B4XViewWrapper.B4XFont font) {
		TextView tv = new TextView(BA.applicationContext);
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(tv);
		w.setFont(font);
		Paint p = new Paint(tv.getPaint());
		p.setAntiAlias(true);
		return p;
	}

	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Rect r = new Rect();
		paint(font).getTextBounds(text, 0, text.length(), r);
		B4XRect b = new B4XRect();
		b.Initialize(r.left, r.top, r.right, r.bottom);
		return b;
	}

	public B4XRect getTargetRect() { return target; }

	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align alignment) {
		Paint p = paint(font);
		p.setColor(color);
		p.setTextAlign(alignment);
		cvs.drawText(text, x, y, p);
	}

	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
		b.setObject(bmp.copy(Bitmap.Config.ARGB_8888, false));
		return b;
	}

	public void Release() { cvs = null; }
}
