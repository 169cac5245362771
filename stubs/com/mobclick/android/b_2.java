package com.mobclick.android;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's obfuscated event call; hands on to MobclickAgent.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
