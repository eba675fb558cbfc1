package com.rscja.team.qcom.utility;

import android.os.Environment;

import java.io.File;

public abstract class LogUtility_qcom {
    public static final int LOG_LEVEL;

    static {
        // Fixed at zero when the class initializes; being final, it cannot change afterwards.
        LOG_LEVEL = 0;
        // The log file path is only built here; the File instance is not kept.
        new File(Environment.getExternalStorageDirectory() + File.separator + "DeviceAPI_Log.txt");
    }
}
