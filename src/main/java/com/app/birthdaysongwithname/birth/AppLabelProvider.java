/*
 * Returns the running application's display label, looked up through the package manager of the
 * context given at construction.
 */
package com.app.birthdaysongwithname.birth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppLabelProvider {

    Context context;

    public AppLabelProvider(Context context) {
        this.context = context;
    }

    public String getAppName() {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo;
        try {
            appInfo = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            appInfo = null;
        }
        // When the app's own package is not found, appInfo stays null and the fixed text "Unknown"
        // is returned in place of a label.
        return (String) (appInfo != null ? pm.getApplicationLabel(appInfo) : "Unknown");
    }
}
