/*
 * Helps keep the app running in the background on specific phone brands. For brands with their own
 * autostart manager, it checks that the vendor's package is installed and shows a dialog whose
 * positive button runs a brand-specific listener. For Tecno and Infinix it asks the system to
 * exempt the app from battery optimization. Activity launches go through the two static safedk
 * wrappers, which log the call and skip a null intent.
 */
package com.lorvirio.android.muminun.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.lorvirio.android.muminun.R;
import com.safedk.android.utils.Logger;

import java.util.List;

import unnamed.AutoStartClickListener;
import unnamed.AutoStartClickListener2;
import unnamed.AutoStartConfirmClick;
import unnamed.AutoStartDialogClickListener;
import unnamed.AutoStartDialogClickListener2;
import unnamed.AutoStartSettingsListener;

public class AutoStartHelper {

    /**
     * Each call returns a new instance, since the class keeps no state.
     */
    public static AutoStartHelper getInstance() {
        return new AutoStartHelper();
    }

    public final Boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        // Lists every installed application and compares package names exactly. The result is TRUE
        // on the first match and FALSE if nothing matches.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packagename)) return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public final void showAutoStartDialog(Context context, DialogInterface.OnClickListener positiveButtonPresd) {
        // Only a positive button is set. Cancelable is applied to the dialog after show() returns,
        // so back or an outside tap dismisses it without running the listener.
        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.activate_azan_alerts))
                .setMessage(context.getResources().getString(R.string.allow_the_application_to_run))
                .setPositiveButton(context.getResources().getString(R.string.allow), positiveButtonPresd)
                .show().setCancelable(true);
    }

    /**
     * Opens an explicit component from another package. Any failure, such as the activity not
     * existing, is printed and then rethrown to the caller.
     */
    public final void openComponent(Context mContext, String componentPackage, String componentClass) throws Exception {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(componentPackage, componentClass));
            safedkStartActivity(mContext, intent);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // For each manufacturer - check if the autostart exists
    // and display a dialog asking the user to enable it
    public void getAutoStartPermission(Context context) {
        // The brand is lowercased before matching, so "Xiaomi" and "XIAOMI" both hit the xiaomi
        // case. Brands not listed do nothing.
        switch (Build.BRAND.toLowerCase()) {
            // Xiaomi
            case "xiaomi":
                if (isPackageInstalled(context, "com.miui.securitycenter")) {
                    showAutoStartDialog(context, new AutoStartDialogClickListener(this, context));
                }
                break;

            // Asus ROG
            case "asus":
                if (isPackageInstalled(context, "com.asus.mobilemanager")) {
                    showAutoStartDialog(context, new AutoStartConfirmClick(this, context));
                }

                break;

            // Letv
            case "letv":
                if (isPackageInstalled(context, "com.letv.android.letvsafe")) {
                    showAutoStartDialog(context, new AutoStartClickListener(this, context));
                }
                break;

            // Oppo
            case "oppo":
                // For Oppo and Vivo, either of two vendor packages being installed is enough to
                // show the dialog.
                if (isPackageInstalled(context, "com.coloros.safecenter")
                        || isPackageInstalled(context, "com.oppo.safe")) {
                    showAutoStartDialog(context, new AutoStartDialogClickListener2(this, context));
                }
                break;
            // Vivo
            case "vivo":
                if (isPackageInstalled(context, "com.iqoo.secure")
                        || isPackageInstalled(context, "com.vivo.permissionmanager")) {
                    showAutoStartDialog(context, new AutoStartSettingsListener(this, context));
                }
                break;

            //Nokia
            case "nokia":
                if (isPackageInstalled(context, "com.evenwell.powersaving.g3")) {
                    showAutoStartDialog(context, new AutoStartClickListener2(this, context));
                }
                break;

        }

    }

    /**
     * Returns true only for tecno or infinix, the same brands handled by getBatteryOptPermission.
     * The context argument is not read.
     */
    public boolean getBRAND(Context context) {
        switch (Build.BRAND.toLowerCase()) {
            case "tecno":
                return true;
            case "infinix":
                return true;
        }
        return false;
    }

    public void getBatteryOptPermission(Context context) {
        switch (Build.BRAND.toLowerCase()) {
            // Tecno
            case "tecno":
            case "infinix":
                try {
                    Intent intent = new Intent();
                    String packageName = context.getPackageName();

                    // The battery-optimization exemption exists only from Android M on, so older
                    // devices skip the request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        // The request is made only when the app is not already exempt, so repeat
                        // calls stay silent once it has been granted.
                        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                            // The settings screen takes the target app as a "package:" URI, for
                            // example "package:" followed by this app's package name.
                            intent.setData(Uri.parse("package:" + packageName));
                            // The context is cast to Activity to get a result back under request
                            // code 126. A non-Activity context throws a ClassCastException, which
                            // the catch only prints.
                            safedkStartActivityForResult((Activity) context, intent, 126);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // Logs the call through SafeDK, then starts the activity for a result
    public static void safedkStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        // Logs through SafeDK first. A null intent then returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Logs the call through SafeDK, then starts the activity
    public static void safedkStartActivity(Context context, Intent intent) {
        // Starting from a non-Activity context also needs FLAG_ACTIVITY_NEW_TASK on the intent,
        // and this wrapper does not add it.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
