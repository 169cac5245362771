package audio;

import assets.AssetRegistry;

/**
 * Stand-in for the 2D engine's music track. Nothing is heard; it keeps whether it is playing, and
 * only starts while its registry has music enabled.
 */
public class Music {
    private final AssetRegistry owner;
    public final String file;
    public final boolean looping;
    private boolean playing;

    public Music(AssetRegistry owner, String file, boolean looping) {
        this.owner = owner;
        this.file = file;
        this.looping = looping;
    }

    public void play() {
        playing = owner.isMusicEnabled();
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
