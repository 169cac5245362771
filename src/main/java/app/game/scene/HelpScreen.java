/*
 * Pop-up that dims the body area and shows one of four full-size pages, fading each one in. build
 * creates the pages once, and onEntered hides them all and fades in the starting page. HelpPage
 * touches read fixedPage and currentPage: with fixedPage at 4 they step through the pages and
 * close after the last one, otherwise the shown page fades out and closes the screen. showPage and
 * showAllPages change what the next onEntered shows.
 */
package app.game.scene;

import javax.microedition.khronos.opengles.GL10;

import android.view.KeyEvent;

import com.evtalio.icebreakerplus.GameApp;

import action.FadeInAction;
import app.game.GameTextures;
import config.AppConfig;
import manager.SceneManager;
import shape.ColorRect;
import texture.SpriteRegion;
import sprite.Widget;

/**
 * HelpScreen: Pop up that shows four pages one after another
 */
public class HelpScreen extends Screen {
    
    /**
     * Filled in build; indexes 0 to 3 follow the order the sprites are fetched.
     */
    Widget[] pages = new Widget[4];
    
    /**
     * Index of the visible page; HelpPage advances it on touch.
     */
    int currentPage = 0;
    
    // 4 means that no single page is fixed and all pages are shown in turn
    int fixedPage = 4;
    
    //----------------------------------------------------------------------
    
    public HelpScreen(final SceneManager sceneManager, final AppConfig display) {
        super(sceneManager, display);
    }
    
    //----------------------------------------------------------------------
    
    public final void showPage(int page) {
        // Wraps with Java's remainder, so showPage(5) fixes page 1; the fixed page stays in force
        // until showAllPages.
        fixedPage = page % 4;
        currentPage = fixedPage;
    }
    
    //----------------------------------------------------------------------
    
    @Override
    public boolean onKey(int keyCode, final KeyEvent evt) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameApp.engine.post(new HelpBackTask(this));
            handled = true;
        } else {
            handled = super.onKey(keyCode, evt);
        }
        return handled;
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onTick() {
    }
    
    //----------------------------------------------------------------------
    
    @Override
    public void build() {
        // Semi-transparent black backdrop that covers only the body, starting past the header.
        final ColorRect background = new ColorRect(0.0f, getHeaderHeight(), display.getWidth(), getBodyHeight(),
                GameTextures.instance.getBlank((int) display.getWidth(), (int) getBodyHeight()));
        background.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        background.setColor(0.0f, 0.0f, 0.0f, 0.6f);
        stage.getRoot().addActor(background);
        for (int i = 0; i < 4; i++) {
            final SpriteRegion region = GameTextures.instance.getSprite(i + 224);
            final Widget page = new HelpPage(this, 0.0f, 0.0f, region,
                    GameTextures.instance.getBlank(region.getWidth(), region.getHeight()));
            // Centres each page in the body, offset by the header height.
            page.setPosition((display.getWidth() - page.getWidth()) / 2.0f, getHeaderHeight() + (getBodyHeight() - page.getHeight()) / 2.0f);
            stage.getTopLayer().addActor(page);
            // Added as a button so that HelpPage.onTouch receives the touches.
            stage.addButton(page);
            pages[i] = page;
        }
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onEntered() {
        super.onEntered();
        for (int i = 0; i < 4; i++) {
            // Every page starts transparent, so only the page faded in below becomes visible.
            pages[i].setAlpha(0.0f);
        }
        // In show-all mode the sequence starts again at page 0 on each entry.
        currentPage = fixedPage != 4 ? fixedPage : 0;
        pages[currentPage].addAction(new FadeInAction(0.3f));
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onExited() {
        super.onExited();
    }
    
    //----------------------------------------------------------------------
    
    public final void showAllPages() {
        // Restores show-all mode; currentPage is reset on the next entry.
        fixedPage = 4;
    }
    
    //----------------------------------------------------------------------
}
