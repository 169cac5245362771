/*
 * Checks the start path. After create alone the splash is the current screen. After start, resume
 * and one second of looper time, the menu has replaced it, is active and has touch areas. Every
 * one of those touch areas lies within the display bounds.
 */
package com.evtalio.icebreakerplus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.scene.MainMenuScene;
import app.scene.SplashScene;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import screen.BaseScreen;
import sprite.Widget;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {
    @Test
    public void splashLoadsTheAssetsOnTheLoopThenTheMenuShows() {
        ActivityController<GameApp> app = Robolectric.buildActivity(GameApp.class).create();
        // Checked before the looper runs, while the splash's posted loading has not yet happened.
        assertTrue(BaseScreen.getCurrent() instanceof SplashScene);
        app.start().resume().visible();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainMenuScene menu = MainMenuScene.instance;
        assertSame(menu, BaseScreen.getCurrent());
        assertTrue(menu.isActive());
        assertFalse(menu.getScene().getStage().getTouchAreas().isEmpty());
        for (Widget button : menu.getScene().getStage().getTouchAreas()) {
            // Each button must fit inside DISPLAY_WIDTH × DISPLAY_HEIGHT on both axes.
            assertTrue(button.getX() >= 0 && button.getX() + button.getWidth() <= GameApp.DISPLAY_WIDTH);
            assertTrue(button.getY() >= 0 && button.getY() + button.getHeight() <= GameApp.DISPLAY_HEIGHT);
        }
    }
}
