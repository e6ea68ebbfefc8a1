// Stand-in for the B4A runtime's Map collection (wraps java.util.Map, e.g. designer properties), written from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() { setObject(new LinkedHashMap<>()); }
    public Object Get(Object key) { return getObject().get(key); }
}
