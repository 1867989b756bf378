/*
 * Uncaught-exception handler that writes the stack trace to stderr and logcat and calls
 * LoadingRequest.SendDailyBroadCast with the stored context. It then ends the process with status
 * 2, so any previously installed default handler is not called, and the clazz argument is ignored.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final Context context;

    public MyExceptionHandler(Context context, @SuppressWarnings("unused") Class<?> clazz) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread,Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        System.err.println(stackTrace);
        Log.e("ExceptionHandler", "" + stackTrace.toString());

        LoadingRequest.SendDailyBroadCast(context);
         System.exit(2);
     }

}
