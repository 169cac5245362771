package assets;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.content.SharedPreferences;

import audio.Music;
import config.GameConfig;
import graphics.TextureAtlas;
import text.Font;

/**
 * Stand-in for the 2D engine's audio and font registry by id. A subclass registers its music,
 * sounds and fonts; load builds them. Nothing is heard: it keeps the sound and music switches
 * (saved in the "settings" preferences), the track last started and whether it plays.
 */
public abstract class AssetRegistry {
    private final Map<Integer, Music> music = new HashMap<>();
    private final Map<Integer, String> sounds = new HashMap<>();
    private final Map<Integer, Font> fonts = new HashMap<>();
    private SharedPreferences settings;
    private TextureAtlas textures;
    private String dir;
    private boolean soundEnabled = true;
    private boolean musicEnabled = true;
    private Music current;
    private String lastSound;

    protected AssetRegistry() {
    }

    protected abstract void registerMusic();

    protected abstract void registerSounds();

    protected abstract void registerFonts();

    public void load(Context context, GameConfig engine, TextureAtlas textures, String dir) {
        this.textures = textures;
        this.dir = dir;
        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        soundEnabled = settings.getBoolean("sound", true);
        musicEnabled = settings.getBoolean("music", true);
        registerMusic();
        registerSounds();
        registerFonts();
    }

    protected void addMusic(int id, String file, boolean looping) {
        music.put(id, new Music(this, dir + file, looping));
    }

    protected void addSound(int id, String file) {
        sounds.put(id, dir + file);
    }

    protected void addFont(FontDef def) {
        fonts.put(def.id, new Font(textures.getFrames(def.textureId), def.characters, def.spacing, def.glyphs));
    }

    public Font getFont(int id) {
        return fonts.get(id);
    }

    public void playSound(int id) {
        if (soundEnabled) {
            lastSound = sounds.get(id);
        }
    }

    /** The file of the last sound played while sound was on. */
    public String getLastSound() {
        return lastSound;
    }

    /** Starts music id (if music is on); it becomes the current track. */
    public void resumeAudio(int id) {
        current = music.get(id);
        current.play();
    }

    public void pauseAudio(int id) {
        music.get(id).pause();
    }

    /** The track last started, or null. */
    public Music getMusic() {
        return current;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    public void toggleSound() {
        soundEnabled = !soundEnabled;
        settings.edit().putBoolean("sound", soundEnabled).apply();
    }

    /** Switches music off or on; the current track stops or starts with it. */
    public void toggleMusic() {
        musicEnabled = !musicEnabled;
        settings.edit().putBoolean("music", musicEnabled).apply();
        if (current == null) {
            return;
        }
        if (musicEnabled) {
            current.play();
        } else {
            current.pause();
        }
    }
}
