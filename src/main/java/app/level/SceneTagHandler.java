/*
 * Accepts "scene" tags for the level parser and does nothing with them.
 */
package app.level;

import org.xml.sax.Attributes;

class SceneTagHandler implements xml.TagHandler {
		
	final LevelList owner;
		
	SceneTagHandler(LevelList key) {
		owner = key;
	}
	
	@Override
	public void onTag(String name, Attributes attributes) {
	}
	
}
