/*
 * Turns each "level" tag into a locked LevelEntry appended to the owner's list, so document order
 * sets the index that updateUnlocks matches to level numbers.
 */
package app.level;

import org.xml.sax.Attributes;

class LevelTagHandler implements xml.TagHandler {
	
	final LevelList owner;
	
	LevelTagHandler(LevelList key) {
		owner = key;
	}
	
	@Override
	public void onTag(String name, Attributes attributes) {
		final String command = "levels/" + attributes.getValue("", "file");
	
		final int coins = Integer.parseInt(attributes.getValue("", "coin"));
		final String opid = attributes.getValue("", "opid");
		
		final LevelEntry epis = new LevelEntry(command, 1, coins, opid, 0, 0, 0);
		
		owner.levels.add(epis);
	}

}
