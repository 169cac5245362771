/*
 * Holds the ordered level entries parsed from a scene XML asset and merges saved progress records
 * into them. load must run before updateUnlocks, because records whose level number lies past the
 * end of the list are skipped.
 */
package app.level;

import android.content.Context;

import com.evtalio.icebreakerplus.GameApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LevelList
{
	final List levels = new ArrayList(50);

	public final int getCount()
	{
		return levels.size();
	}

	public final LevelEntry getLevel(final int target)
	{
		return (LevelEntry)levels.get(target);
	}

	private int unlockedUpTo = -1;

	public void load(final Context context, final String pScene)
	{
		this.levels.clear();

		final xml.XmlLoader parser = new xml.XmlLoader();
		
		parser.registerHandler("scene", new SceneTagHandler(this));
		parser.registerHandler("level", new LevelTagHandler(this));
	
		try
		{
			parser.load(context, pScene);
		}
		catch (final IOException e)
		{
			logging.Logger.report(e);
		}
	}
	
	public void updateUnlocks() {
		
		unlockedUpTo = 0;
		
		List levels_meta = GameApp.instance.getDatabase().getLevelRecords();
				
		for(int n=0;n<levels_meta.size();n++) {
			data.LevelRecord dat = (data.LevelRecord)levels_meta.get(n);
			
			// Records number levels from 1, while the list is indexed from 0.
			int index = dat.level - 1;
			
			if(index < levels.size()) {
				
				LevelEntry progress = (LevelEntry)levels.get(index);
				
				progress.setStars(dat.stars);
				progress.setPar(dat.par);
				progress.setBonus(dat.bonus); 	
				
				if(dat.level > unlockedUpTo) unlockedUpTo = dat.level;
			}	
		}
		
		for(int n=0;n<levels.size();n++) {
			LevelEntry progress = (LevelEntry)levels.get(n);
			
			// Records for levels 1 and 3 give unlockedUpTo 3, so indices 0 to 3 (levels 1 to 4)
			// get state 0. With no records, only index 0 is open.
			if(n < unlockedUpTo+1) {
				progress.setState(0);
			} else {
				progress.setState(1);
			}
		}
	}
}
