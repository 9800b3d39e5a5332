package com.github.javiersantos.appupdater;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppUpdater library, which no registry here serves. It holds only what
 * DashbordActivity calls; start() finds no newer version, since no store can be asked, and only
 * logs the check.
 */
public class AppUpdater {

    private final Context context;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public void start() {
        Log.i("AppUpdater", "update check for " + context.getPackageName() + ": no newer version");
    }
}
