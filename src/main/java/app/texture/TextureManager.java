/*
 * Builds one 1024x512 texture atlas holding three bomb effect images and loads it into the
 * engine's texture registry. Each image is recoloured to white so that only its alpha remains.
 * initialize can be called again: it first releases the previous atlas and regions, then refills
 * the slots that getTexture and the size helpers read. The constructor publishes the latest
 * instance through the static field.
 */
package app.texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.evtalio.icebreakerplus.GameApp;

import java.io.IOException;
import java.io.InputStream;

import regions.RegionFactory;

import opengl.TextureOptions;
import opengl.TextureRegistry;

import util.StreamUtils;

public class TextureManager {

	public static TextureManager instance = null;
	
	private textures.TextureAtlas scene = null;
	
	private boolean ready = false;
	private final TextureSlot[] slots;
	
	public final TextureSlot getTexture(int id) {return slots[id];}
	
	public TextureManager() {
		// There are four slots, but initialize fills only indices 0 to 2; release skips the null
		// ones.
		slots = new TextureSlot[4]; 
		instance = this;
	}
	
	private TextureSlot createTexture(final String path) {
		Bitmap bitmap = this.loadBitmap(path);
		// The region is placed in the current atlas, so scene must already exist, as initialize
		// ensures before calling this.
		texture.TextureRegion texture = RegionFactory.createFromSource(scene, new source.BitmapTextureSource(bitmap));
		return new TextureSlot(this, bitmap, texture);
	}
	
	private Bitmap loadBitmap(final String pAssetPath){		
		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		Bitmap outBmp = null;
		
        InputStream in = null;
        
        try{
               in = GameApp.instance.getAssets().open(pAssetPath);		
               final codec.StreamDecoder assetBitmapTextureFormat = RegionFactory.getDecoder();
               // With no decoder, the method returns null without reading the image.
               if(assetBitmapTextureFormat == null) return outBmp;

               in = assetBitmapTextureFormat.decode(in);
	            
	           final Bitmap def = BitmapFactory.decodeStream(in, null, decodeOptions);
	           
	           // A mutable copy is needed because setPixel fails on the immutable bitmap that
	           // decodeStream returns.
	           outBmp = def.copy(Bitmap.Config.ARGB_8888, true);
	           
	           // opaque near-black pixels become translucent white, all others keep their alpha on white
	           for(int y=0; y<def.getHeight(); y++) {
		           for(int x=0; x<def.getWidth(); x++) {
	        		   int pix = def.getPixel(x, y);
		        	   if( (Color.alpha(pix) > 250) && (Color.red(pix) <= 20) && (Color.green(pix) <= 20) && (Color.blue(pix) <= 20) ) {		
			        	   outBmp.setPixel(x, y, Color.argb(120, 255, 255, 255));
			           }  else {
			        	   	int alpha = 0;
			        	   	// Alpha below 10 becomes 0 and alpha 120 becomes 121, so 120 appears
			        	   	// only on converted near-black pixels; for example, alpha 200 stays
			        	   	// 200.
			        	   	if(Color.alpha(pix) >= 10) { if(Color.alpha(pix) == 120) alpha = 121; else alpha = Color.alpha(pix); }
			        	    outBmp.setPixel(x, y, Color.argb(alpha, 255, 255, 255));
			           }
	           	   }
	           }
	            
	           // Only the source is recycled; the recoloured copy is kept in the slot.
	           def.recycle();
        } catch(final IOException e) {
               logging.Logger.error("Failed loading Bitmap in AssetTextureSource. AssetPath: " + pAssetPath, e);
        } finally {
               StreamUtils.close(in);
        }
        return outBmp;
	}
	
	public final float getLeftInset(int id) {
		// This is half the width minus a tenth of it, for example 80 for a width of 200.
		return slots[id].texture.getWidth()/2 - slots[id].texture.getWidth()*0.1f;
	}
	public final float getCenterX(int id) {
		return slots[id].texture.getWidth()/2;
	}
	
	private void release() {
		// There is nothing to free unless a previous initialize succeeded.
		if(!ready) return;
		
		/* destroy textures */
		for(int n=0;n<slots.length;n++) {
			if(slots[n] != null) {
				slots[n].texture.release();
			}
		}
		
		GameApp.instance.getEngine().getTextureRegistry().unload(scene);
		
		scene = null;
		
		ready = false;
	}
	
    public final boolean initialize()
    {
    	this.release();
    	
        this.scene = new textures.TextureAtlas(1024, 512, TextureOptions.DEFAULT);
        
        slots[0] = createTexture("texes/bomb_effect_70.tex");
        slots[1] = createTexture("texes/bomb_effect_200.tex");
        slots[2] = createTexture("texes/bomb_effect_250.tex");
        
        try 
        {
        	final TextureRegistry e = GameApp.instance.getEngine().getTextureRegistry();
        	
        	// The packer fills space around the regions with transparent colour. Any exception
        	// while building or loading leaves ready false and returns false.
        	scene.build(new packing.TexturePacker(Color.TRANSPARENT));
            
            e.load(scene);
        }
        catch (final Exception e) 
        {
        	logging.Logger.report(e);
            return false;
        }
        
        this.ready = true;
        
        return true;
    }
}
