/*
 * Application subclass whose onCreate only runs the framework's own startup.
 */
package com.lanbefen;

import android.app.Application;

public class AppController extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
