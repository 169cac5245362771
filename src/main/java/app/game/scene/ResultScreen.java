/*
 * Result pop-up showing a title above a column holding a quit button and an optional retry button.
 * build creates the widgets and lays them out. Each onEntered lays them out again from showRetry,
 * fades the buttons in and, after a delay on the title, reaches ShowInterstitialListener. When
 * retry is hidden it is parked off screen and disabled, and quit moves up into the first slot.
 */
package app.game.scene;

import android.view.KeyEvent;

import com.evtalio.icebreakerplus.GameApp;

import action.DelayAction;
import action.FadeInAction;
import app.game.GameTextures;
import config.AppConfig;
import game.board.ActionPanel;
import manager.SceneManager;
import sprite.Sprite;
import sprite.Widget;

/**
 * ResultScreen: Pop up with a title and up to two buttons
 */
public class ResultScreen extends Screen {
    
    private Widget title;
    
    private ActionPanel retryButton;
    
    private ActionPanel quitButton;
    
    /**
     * Set through setRetryVisible and read only by layout.
     */
    private boolean showRetry = true;
    
    //----------------------------------------------------------------------
    
    public ResultScreen(final SceneManager sceneManager, final AppConfig display) {
        super(sceneManager, display);
    }
    
    //----------------------------------------------------------------------
    
    private void layout() {
        // Slot index of the quit button; 1 places it after retry.
        int row = 1;
        int count;
        if (showRetry) {
            count = 2;
        } else {
            count = 1;
        }
        // The title gap is 1.5 title heights; the button spacing is 0.8 button heights.
        final float titleGap = title.getHeight() * 1.5f;
        final float spacing = quitButton.getHeight() * 0.8f;
        final float top = getHeaderHeight();
        // Leftover height: body 800, title 50 and buttons 100 with retry shown give 800 - 50 - 75
        // - 200 = 475.
        final float free = getBodyHeight() - title.getHeight() - titleGap - quitButton.getHeight() * count;
        // From here count holds the number of spaces between buttons.
        count--;
        // 35% of the leftover goes before the title: (475 - 80) × 0.35 = 138.25 past the header.
        final float titleY = (free - count * spacing) * 0.35f + top;
        // The first slot follows the title and its gap: 138.25 + 50 + 75 = 263.25 past the header.
        final float buttonsY = titleGap + (title.getHeight() + titleY);
        title.setPosition((display.getWidth() - title.getWidth()) / 2.0f, titleY);
        if (showRetry) {
            // Uses quit's width so that both buttons share one column.
            retryButton.setPosition((display.getWidth() - quitButton.getWidth()) / 2.0f, buttonsY);
            retryButton.setEnabled(true);
        } else {
            // moved off screen while hidden
            retryButton.setPosition(display.getWidth(), 0.0f);
            retryButton.setEnabled(false);
            // Quit moves up into the slot that retry left free.
            row = 0;
        }
        // With retry shown, quit sits one row of 100 + 80 later: 263.25 + 180 = 443.25 in the
        // example.
        quitButton.setPosition((display.getWidth() - quitButton.getWidth()) / 2.0f, row * (spacing + quitButton.getHeight()) + buttonsY);
    }
    
    //----------------------------------------------------------------------
    
    private void fadeInButtons() {
        // Fades restart from transparent, and cleared actions keep an earlier entry's fades from
        // overlapping.
        retryButton.setAlpha(0.0f);
        quitButton.setAlpha(0.0f);
        retryButton.clearActions();
        quitButton.clearActions();
        retryButton.addAction(new FadeInAction(0.5f));
        quitButton.addAction(new FadeInAction(0.5f));
    }
    
    //----------------------------------------------------------------------
    
    public final void setRetryVisible(boolean visible) {
        // Applies at the next onEntered.
        this.showRetry = visible;
    }
    
    //----------------------------------------------------------------------
    
    @Override
    public boolean onKey(int keyCode, final KeyEvent evt) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameApp.engine.post(new ResultBackTask(this));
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
        title = new Sprite(0.0f, 0.0f, GameTextures.instance.getSprite(146));
        stage.getTopLayer().addActor(title);
        
        retryButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getSprite(148), 3, false, new ResultRetryHandler(this));
        stage.getTopLayer().addActor(retryButton);
        stage.addButton(retryButton);
        
        quitButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getSprite(147), 2, false, new ResultQuitHandler(this));
        stage.getTopLayer().addActor(quitButton);
        stage.addButton(quitButton);
        
        layout();
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onEntered() {
        super.onEntered();
        // Drops any delay still pending from an earlier entry before the new one is queued.
        title.clearActions();
        layout();
        fadeInButtons();
        // The listener passed with the 0.6 delay on the title is the route to
        // ShowInterstitialListener.
        title.addAction(new DelayAction(0.6f, new ShowInterstitialListener(this)));
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onExited() {
        super.onExited();
    }
    
    //----------------------------------------------------------------------
}
