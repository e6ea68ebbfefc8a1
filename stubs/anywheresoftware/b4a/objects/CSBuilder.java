// Stand-in for the B4A runtime's CSBuilder (rich text builder), written from its callers.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	public CSBuilder Initialize() { setObject(new SpannableStringBuilder()); return this; }
	public CSBuilder Append(CharSequence text) { getObject().append(text); return this; }
	public CSBuilder PopAll() { return this; }
}
