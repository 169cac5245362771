package app.level;

/**
 * One level's asset path, its lock state and the player's saved progress on it.
 */
public class LevelEntry {

	/**
	 * Never assigned, so it always stays -1.
	 */
	private int index = -1;
	private String path;
	private int state;
	private int coins;
	private String opid;
	private int stars;
	private int par;
	private int bonus;
	
	public LevelEntry(
	String path, 
	int state,
	int coins, 
	String opid, 
	int stars, 
	int par, 
	int bonus) {
		this.path = path;
		this.state = state;
		this.coins = coins;
		this.opid = opid;
		this.stars = stars;
		this.par = par;
		this.bonus = bonus;
	}
	
	public final String getPath() {return path;}
	public final void setState(final int target) {state = target;}
	public final int getState() {return state;}
	public final void setStars(final int target) {stars = target;}
	/**
	 * updateUnlocks gives state 0 to the levels up to and including the one after the highest
	 * recorded one; every other state counts as locked.
	 */
	public final boolean isLocked() {return state != 0;}
	public final void setPar(final int target) {par = target;}
	public final int getCoins() {return coins;}
	public final void setBonus(final int target) {bonus = target;}
	public final int getStars() {return stars;}
	public final int getPar() {return par;}
	public final int getBonus() {return bonus;}

}
