package com.valranor.m;

import anywheresoftware.b4a.BA;

/** B4XPages static code module: page registry and navigation over the manager created by main. */
public class b4xpages {
static b4xpagesmanager manager;
public static b4xpagesmanager _getmanager(BA ba) throws Exception {
	return manager;
}
public static String _showpage(BA ba, String id) throws Exception {
	manager.show(id);
	return "";
}
public static String _addpage(BA ba, String id, Object page) throws Exception {
	manager.add(id, page);
	return "";
}
public static String _closepage(BA ba, Object page) throws Exception {
	manager.close(page);
	return "";
}
}
