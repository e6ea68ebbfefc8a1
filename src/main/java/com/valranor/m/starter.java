package com.valranor.m;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service module "Starter"; started and stopped from datapage's service list. */
public class starter extends Service {
public static Class<?> getObject() {
	return starter.class;
}
@Override
public IBinder onBind(Intent intent) {
	return null;
}
@Override
public int onStartCommand(Intent intent, int flags, int startId) {
	return START_NOT_STICKY;
}
}
