package com.lorvirio.android.muminun.Utility;

import android.content.Context;

public class LoadingRequest {
    private final Context context;

    public LoadingRequest(Context context) {
        this.context = context;
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public static String getCurrentDate() {
        return "";
    }

    public static String getCurrentTime() {
        return "";
    }

    public static long getDifferentBetweenTwoTimes(String from, String to) {
        return 0;
    }

    public static void SendDailyBroadCast(Context context) {
    }
}
