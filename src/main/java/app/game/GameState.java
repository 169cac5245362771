package app.game;

import data.Profile;

/**
 * Holds the player's profile; GameApp creates the instance.
 */
public class GameState {
	/**
	 * Public and mutable; callers of getProfile assume GameApp has set it before any screen reads
	 * it.
	 */
	public static GameState instance;

	private final Profile profile = new Profile();

	public Profile getProfile() {
		return profile;
	}
}
