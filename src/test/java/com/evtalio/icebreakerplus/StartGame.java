package com.evtalio.icebreakerplus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import screen.BaseScreen;

/**
 * Not a test: starts the game under Robolectric as the device would, lets the loop run for a few
 * seconds of game time and prints which screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // setup() runs create, start and resume, as a device launch does.
        Robolectric.buildActivity(GameApp.class).setup();
        System.out.println("Showing: " + BaseScreen.getCurrent().getClass().getSimpleName());
        // idleFor advances the looper's clock, so five seconds of frames run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("Showing after 5 s: " + BaseScreen.getCurrent().getClass().getSimpleName());
    }
}
