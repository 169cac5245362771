package com.ezjoynetwork.appext.activity;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the maker's app library's base game activity: holds the app's context for code
 * that has no activity at hand (the ad listeners); the game's activity sets it.
 */
public class BaseGameApp extends Activity {
    public static Context context;
}
