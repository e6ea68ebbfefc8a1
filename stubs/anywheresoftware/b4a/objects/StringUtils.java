// Stand-in for the B4A StringUtils library (URL decoding, text height measuring), written from its callers.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;
import java.net.URLDecoder;
import java.nio.charset.Charset;

/**
 * Decodes URL-encoded text and measures how tall text wraps at a TextView's width, padding
 * included.
 */
public class StringUtils {
	public String DecodeUrl(String url, String charset) {
		return URLDecoder.decode(url, Charset.forName(charset));
	}

	public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(textView);
		int width = w.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
		StaticLayout l = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), Math.max(0, width))
				.setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
				.setIncludePad(textView.getIncludeFontPadding()).build();
		return l.getHeight() + textView.getPaddingTop() + textView.getPaddingBottom();
	}
}
