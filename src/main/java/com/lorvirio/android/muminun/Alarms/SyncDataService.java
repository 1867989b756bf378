/*
 * Unbound service that prepares the local database when started: it opens the database, calls
 * AddAthan, then loads azkar on a background thread through AzkarLoadTask.
 */
package com.lorvirio.android.muminun.Alarms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lorvirio.android.muminun.DTO.AzkarDTOs;
import com.lorvirio.android.muminun.Utility.DBUtili;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.AzkarLoadTask;

public class SyncDataService extends  Service {

  public SyncDataService() {
    new ArrayList<>();
  }

  public DBUtili dbUtili;
  public List<List<AzkarDTOs>> azkarGroups = new ArrayList<>();
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
  @Override
  public void onCreate() {
    super.onCreate();


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.i("muminun", "SyncDataService started");

    dbUtili = DBUtili.getInstance(SyncDataService.this);
    dbUtili.openDB();
    dbUtili.AddAthan();
    // The database steps above run on the thread that calls onStartCommand before the task is
    // handed off, and each start makes a new executor.
    Executors.newSingleThreadExecutor()
        .execute(new AzkarLoadTask(SyncDataService.this));
    // Not sticky: if the process is killed, the system does not restart the service to redo the
    // load.
    return Service.START_NOT_STICKY;
  }
}
