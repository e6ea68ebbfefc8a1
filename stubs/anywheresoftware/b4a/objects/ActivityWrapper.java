// Stand-in for the B4A runtime's ActivityWrapper (here only a holder of a page root BALayout), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends AbsObjectWrapper<BALayout> { }
