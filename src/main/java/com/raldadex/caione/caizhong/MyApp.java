/*
 * Application subclass that keeps itself in a static field when created and starts the JPush SDK
 * in debug mode.
 */
package com.raldadex.caione.caizhong;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class MyApp extends Application{
    private static Context myAppContext ;
    @Override
    public void onCreate() {
        super.onCreate();
        myAppContext = this;
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getMyAppContext(){
        return myAppContext;
    }
}
