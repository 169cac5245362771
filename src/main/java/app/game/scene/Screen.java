/*
 * Base for pop-ups drawn over the scene manager's current scene. The constructor builds a stage
 * holding a full-display dimmer and a header button; subclasses fill the stage in build, reached
 * through initialize. enter swaps the current scene for this stage, pauses audio, fades the dimmer
 * in and calls onEntered. exit restores the saved scene and music, then calls onExited. The active
 * flag turns a repeated enter or exit into a no-op, and both do nothing while the scene manager
 * has no scene.
 */
package app.game.scene;

import javax.microedition.khronos.opengles.GL10;

import android.view.KeyEvent;

import action.AlphaAction;
import app.game.GameAudio;
import app.game.GameTextures;
import audio.Music;
import config.AppConfig;
import game.board.OpenMenuButton;
import manager.SceneManager;
import scenegraph.Scene;
import shape.ColorRect;
import stage.Stage;
import sprite.Widget;

/**
 * Screen: Base class for the pop up screens
 */
public abstract class Screen {
    
    /**
     * True between a successful enter and the matching exit.
     */
    private boolean active = false;

    protected final SceneManager sceneManager;
    
    protected final AppConfig display;
    
    protected final Stage stage;
        
    private ColorRect dimmer;
    
    private Widget header;
    
    private float headerHeight;
    
    private float bodyHeight;
    
    /**
     * Scene shown before enter and reactivated by exit; when null, exit resets the scene instead.
     */
    protected Scene savedScene;
    
    /**
     * Track playing when the screen opened; exit replays it unless it is null.
     */
    private Music savedTrack;
    
    //----------------------------------------------------------------------
    
    public Screen(final SceneManager sceneManager, final AppConfig display) {
        this.sceneManager = sceneManager;
        this.display = display;
        this.stage = new Stage(this.display);
        
        final int width  = (int) display.getWidth();
        final int height = (int) display.getHeight();
        
        // Full-display black rectangle at 0.5 colour alpha, blended over the scene beneath.
        dimmer = new ColorRect(0, 0, width, height, GameTextures.instance.getBlank(width, height));
        dimmer.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        dimmer.setColor(0.0f, 0.0f, 0.0f, 0.5f);
        stage.getRoot().addActor(dimmer);
        
        header = new OpenMenuButton(sceneManager);
        header.setPosition(0.0f, 0.0f);
        stage.getRoot().addActor(header);
        // The header is the first touch area; subclasses add their buttons after it in build.
        stage.addButton(header);
        headerHeight = header.getHeight();
        // The body is what the header leaves: a display height of 800 with a 100-high header gives
        // 700.
        bodyHeight = display.getHeight() - header.getHeight();
    }
    
    //----------------------------------------------------------------------
    
    public boolean isActive() {
        return active;
    }
    
    //----------------------------------------------------------------------
    
    public boolean onKey(int keyCode, final KeyEvent evt) {
        // The default leaves every key unhandled; subclasses claim the back key.
        return false;
    }
    
    //----------------------------------------------------------------------
    
    public float getBodyHeight() {
        return bodyHeight;
    }
    
    //----------------------------------------------------------------------
    
    public float getWidth() {
        return display.getWidth();
    }
    
    //----------------------------------------------------------------------
    
    protected abstract void onTick();
    
    /**
     * Creates the subclass's widgets; it runs from initialize, which must come before the first
     * enter, because onEntered overrides use those widgets.
     */
    protected abstract void build();
    
    //----------------------------------------------------------------------
    
    public Scene getStage() {
        return stage;
    }
    
    //----------------------------------------------------------------------
    
    public final float getHeaderHeight() {
        return headerHeight;
    }
    
    //----------------------------------------------------------------------
    
    protected void onEntered() {
        // Pauses the scene manager while the pop-up is shown; subclasses call super first.
        sceneManager.onPause();
    }
    
    //----------------------------------------------------------------------
    
    protected void onExited() {
        // Resumes the scene manager; exit calls this after active is cleared.
        sceneManager.onResume();
    }
    
    //----------------------------------------------------------------------
    
    public void tick() {
        onTick();
    }
    
    //----------------------------------------------------------------------
    
    public void onDispose() {
        
    }
    
    //----------------------------------------------------------------------
    
    public final void enter() {
        final Scene scene = sceneManager.getScene();
        // Does nothing when already active or when there is no scene, so a repeated enter is
        // harmless.
        if (!active && scene != null) {
            stage.clear();
            stage.setBackgroundEnabled(false);
            // Saved before activation so that exit can return to it.
            this.savedScene = scene.getCurrent();
            scene.activate(stage, false, true, true);
            // Music is captured before audio is paused so that exit can replay it.
            this.savedTrack = GameAudio.instance.getMusic();
            GameAudio.instance.pauseAudio(0);
            // On every entry the dimmer restarts transparent and fades in through an AlphaAction.
            dimmer.setAlpha(0.0f);
            dimmer.addAction(new AlphaAction(0.5f, 0.0f, 0.5f));
            // active is set before onEntered, so subclass code there sees the screen as active.
            active = true;
            onEntered();
        }
    }
    
    //----------------------------------------------------------------------
    
    public final void exit() {
        final Scene scene = sceneManager.getScene();
        if (active && scene != null) {
            if (savedScene != null) {
                scene.activate(savedScene, false, false, false);
            } else {
                scene.reset();
            }
            if (savedTrack != null) {
                savedTrack.play();
            }
            active = false;
            onExited();
        }
    }
    
    //----------------------------------------------------------------------
    
    public final void initialize() {
        build();
    }
    
    //----------------------------------------------------------------------
}
