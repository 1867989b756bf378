/*
 * Singleton task that opens the database through DBUtili for the application instance; any
 * Exception is passed to StringUtils.logException with a "RootApp:" prefix instead of leaving
 * run().
 */
package unnamed;

import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.Utility.DBUtili;

public final class DatabaseOpenTask implements Runnable {
    public static final DatabaseOpenTask INSTANCE = new DatabaseOpenTask();

    @Override
    public final void run() {
        MyApplication application = MyApplication.instance;
        try {
            DBUtili.getInstance(MyApplication.instance).openDB();
        } catch (Exception e) {
            StringUtils.logException(e, new StringBuilder(), "", "RootApp:");
        }
    }
}
