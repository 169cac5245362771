/*
 * Registers the game's audio and bitmap-font assets with the base registry through its overridden
 * hooks. The music hook adds one track, the sound hook adds fourteen effects, and the font hook
 * adds three numeric fonts. One shared instance is built when the class loads.
 */
package app.game;

import assets.AssetRegistry;
import assets.FontDef;
import assets.GlyphSpec;

public class GameAudio extends AssetRegistry
{
	public static final GameAudio instance = new GameAudio();

	private GameAudio()
	{
		super();
	}

	@Override
	protected void registerMusic()
	{
		addMusic(0, "level_bg.ogg", true);
	}

	@Override
	protected void registerSounds()
	{
		// Sound ids run from 1 to 16, but 6 and 9 are not registered here.
		addSound(1, "pay_coin.ogg");
		addSound(2, "bn_pressed.ogg");
		addSound(3, "star_award.ogg");
		addSound(4, "bomb_explode.ogg");
		addSound(5, "coin_added.ogg");
		addSound(7, "fire.ogg");
		addSound(8, "collision.ogg");
		addSound(10, "item_get.ogg");
		addSound(11, "bounce.ogg");
		addSound(12, "bomb_mini_plant.ogg");
		addSound(13, "bomb_split.ogg");
		addSound(14, "ice1.ogg");
		addSound(15, "ice2.ogg");
		addSound(16, "bomb_item.ogg");
	}

	@Override
	protected void registerFonts()
	{
		FontDef font;
		
		// The second argument, 102, is the id of font_gold_score.tex in GameTextures, a sheet cut
		// into 16 columns, and the character string is exactly 16 characters long. Fonts 1 and 2
		// pair with 103 and 104 the same way.
		font = new FontDef(0, 102, "0123456789.,x+*%", -0.075f);
		font.glyphs.add(new GlyphSpec(',', 0.3f, 0.131f));
		addFont(font);
		
		font = new FontDef(1, 103, "0123456789.,x+-%", -0.075f);
		font.glyphs.add(new GlyphSpec(',', 0.3f, 0.131f));
		addFont(font);
		
		font = new FontDef(2, 104, "0123456789.,x+*%", -0.075f);
		font.glyphs.add(new GlyphSpec(',', 0.3f, 0.131f));
		addFont(font);
	}
}
