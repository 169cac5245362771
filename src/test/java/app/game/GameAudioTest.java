/*
 * Checks that the sound and music toggles survive a second activity start: start() builds a new
 * activity and reloads audio from the "sounds/" assets, and the states set before the reload must
 * read back afterwards.
 */
package app.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.evtalio.icebreakerplus.GameApp;

@RunWith(RobolectricTestRunner.class)
public class GameAudioTest {
    private static void start() {
        Robolectric.buildActivity(GameApp.class).setup();
        // Loading needs the activity, the engine and the textures that setup() has just created,
        // so it must follow it.
        GameAudio.instance.load(GameApp.activity, GameApp.engine, GameTextures.instance, "sounds/");
    }

    @Test
    public void togglesKeepTheirStateAcrossARestart() {
        start();
        GameAudio.instance.resumeAudio(0);
        assertTrue(GameAudio.instance.isSoundEnabled());
        assertTrue(GameAudio.instance.getMusic().isPlaying());

        GameAudio.instance.toggleSound();
        GameAudio.instance.toggleMusic();
        assertFalse(GameAudio.instance.getMusic().isPlaying());

        // After the second start both flags are still off, and turning music back on restarts
        // playback.
        start();
        assertFalse(GameAudio.instance.isSoundEnabled());
        assertFalse(GameAudio.instance.isMusicEnabled());
        GameAudio.instance.toggleMusic();
        assertTrue(GameAudio.instance.getMusic().isPlaying());
    }
}
