package app.game;

import android.content.Context;

import data.Profile;

/**
 * Holds the player's profile; GameApp creates the instance.
 */
public class GameState {
	public static GameState instance;

	private final Profile profile;

	public GameState(Context context) {
		profile = new Profile(context);
	}

	public Profile getProfile() {
		return profile;
	}
}
