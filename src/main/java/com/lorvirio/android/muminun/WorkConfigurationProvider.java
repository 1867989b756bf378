package com.lorvirio.android.muminun;

import androidx.work.Configuration;

public class WorkConfigurationProvider {
    public String processName = "com.lorvirio.android.muminun:process";

    public Configuration getWorkConfigurationProvider() {
        return new Configuration.Builder()
                .setDefaultProcessName(processName)
                .build();
    }
}
