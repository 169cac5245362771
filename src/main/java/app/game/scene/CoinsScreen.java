/*
 * Pop-up over the current scene that counts the profile's points up from zero and offers share and
 * rate buttons, each worth a bonus. build creates the panel, sprites and buttons on the top layer
 * and calls layout. onEntered refreshes the label and both button states from GameState's profile,
 * then lays everything out again. ShareClickHandler and RateClickHandler work through the
 * package-visible shareButton, rateButton and scoreLabel to add points and disable themselves. The
 * back key and the close button both leave through tasks posted to GameApp.engine.
 */
package app.game.scene;

import android.view.KeyEvent;

import com.evtalio.icebreakerplus.GameApp;

import app.game.GameAudio;
import app.game.GameState;
import app.game.GameTextures;
import config.AppConfig;
import game.board.ActionPanel;
import game.board.TogglePanel;
import manager.SceneManager;
import sprite.Sprite;
import text.TextLabel;
import sprite.Widget;

/**
 * CoinsScreen: In game pop up that shows the player's points and
 * offers a one-time bonus for sharing and for rating the game
 */
public class CoinsScreen extends Screen {
	
	/**
	 * Set by each constructor call, so it holds the most recently constructed coins screen.
	 */
	public static CoinsScreen instance = null;
	
    private Widget panel;
    
    private Widget logo;
    
    private Widget badge;
    
    private Widget subtitle;

        
    /**
     * Package-visible for ShareClickHandler; state 1 shows the share bonus as taken.
     */
    TogglePanel shareButton;
    
    TogglePanel rateButton;

    /**
     * Counts up to the profile's points; it is reset to zero and animated again on entry and after
     * each bonus.
     */
    TextLabel scoreLabel;

    private ActionPanel closeButton;
    
    //----------------------------------------------------------------------
    
    public CoinsScreen(final SceneManager sceneManager, final AppConfig display) {
        super(sceneManager, display);
        
        instance = this;
        
    }
    
    //----------------------------------------------------------------------
    
    private void layout() {
        // The logo is inset from the panel's origin corner by half its own height on both axes,
        // e.g. a 60-high logo sits 30 in.
        final float half = logo.getHeight() * 0.5f;
        final float left = panel.x() + half;
        logo.setPosition(left, half + panel.y());
        // The badge sits one badge width past the logo's far edge and is centred on the logo's
        // height: logo y 100, height 60 and badge height 20 give badge y 100 + 20 = 120.
        final float gap = badge.getWidth();
        badge.setPosition(gap + (logo.x() + logo.getWidth()), logo.y() + (logo.getHeight() - badge.getHeight()) / 2.0f);
        // The label starts at the badge's far side and ends at the same vertical coordinate as the
        // badge.
        scoreLabel.setPosition(badge.x() + badge.getWidth(), badge.y() + badge.getHeight() - scoreLabel.getHeight());
        // Centres the subtitle and the button row in the body height, counting the subtitle height
        // twice: body 800, subtitle 40, buttons 120 give (800 - 80 - 120) / 2 = 300.
        final float subtitleY = (getBodyHeight() - subtitle.getHeight() * 2.0f - shareButton.getHeight()) / 2.0f;
        subtitle.setPosition(left, subtitleY);
        // The button row starts 1.1 subtitle heights after the subtitle's position.
        final float buttonY = subtitle.y() + subtitle.getHeight() * 1.1f;
        // Centres two share-width buttons in the panel: panel x 40, width 400, button width 150
        // give 40 + 100 / 2 = 90, so the rate button lands at 240.
        final float buttonX = panel.x() + (panel.getWidth() - shareButton.getWidth() * 2.0f) / 2.0f;
        shareButton.setPosition(buttonX, buttonY);
        rateButton.setPosition(buttonX + shareButton.getWidth(), buttonY);
        // The close button is inset from the panel's opposite corner by a tenth of its own width
        // on both axes.
        final float margin = closeButton.getWidth() * 0.1f;
        closeButton.setPosition(panel.x() + panel.getWidth() - margin - closeButton.getWidth(),
                panel.y() + panel.getHeight() - margin - closeButton.getHeight());
    }
    
    //----------------------------------------------------------------------
    
    @Override
    public boolean onKey(int keyCode, final KeyEvent evt) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameApp.engine.post(new CoinsBackTask(this));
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
        panel = new Sprite(0.0f, 0.0f, GameTextures.instance.getSprite(119));
        // Centres the panel horizontally in the display and within the body height, measured from
        // zero rather than from the header.
        panel.setPosition((display.getWidth() - panel.getWidth()) / 2.0f, (getBodyHeight() - panel.getHeight()) / 2.0f);
        stage.getTopLayer().addActor(panel);
        
        logo = new Sprite(0.0f, 0.0f, GameTextures.instance.getSprite(120));
        stage.getTopLayer().addActor(logo);
        
        badge = new Sprite(0.0f, 0.0f, GameTextures.instance.getSprite(109));
        stage.getTopLayer().addActor(badge);
        
        scoreLabel = new TextLabel(GameAudio.instance.getFont(0), "x", 0.5f);
        scoreLabel.setAnchor(0.0f, 0.0f);
        scoreLabel.setScale(0.7f * GameApp.scale);
        stage.getTopLayer().addActor(scoreLabel);
        
        subtitle = new Sprite(0.0f, 0.0f, GameTextures.instance.getSprite(121));
        stage.getTopLayer().addActor(subtitle);
        
        // Clicks run ShareClickHandler; the button is registered as a touch area, unlike
        // closeButton, which is added as a stage button.
        shareButton = new TogglePanel(0.0f, 0.0f, GameTextures.instance.getTiledSprite(125), 5, 5, new ShareClickHandler(this));
        stage.getTopLayer().addActor(shareButton);
        stage.getTopLayer().registerTouchArea(shareButton);
        
        rateButton = new TogglePanel(0.0f, 0.0f, GameTextures.instance.getTiledSprite(126), 5, 5, new RateClickHandler(this));
        stage.getTopLayer().addActor(rateButton);
        stage.getTopLayer().registerTouchArea(rateButton);
        
        closeButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getSprite(127), 3, new CoinsCloseHandler(this));
        stage.getTopLayer().addActor(closeButton);
        stage.addButton(closeButton);
        
        // Initial placement, possible only once every widget above exists.
        layout();
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onEntered() {
        super.onEntered();
        // Resetting to zero first makes the label count up to the current points each time the
        // screen opens.
        scoreLabel.setCount(0);
        scoreLabel.animateTo(GameState.instance.getProfile().getPoints());
        // Restores the one-time state: a shared profile shows state 1 and the button is disabled,
        // so ShareClickHandler ignores its clicks.
        shareButton.setState(GameState.instance.getProfile().isShared() ? 1 : 0);
        if (shareButton.isOn()) {
            shareButton.disable();
        }
        rateButton.setState(GameState.instance.getProfile().isRated() ? 1 : 0);
        if (rateButton.isOn()) {
            rateButton.disable();
        }
        layout();
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onExited() {
        super.onExited();
    }
    
    //----------------------------------------------------------------------

}
