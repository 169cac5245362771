/*
 * Pause pop-up with a centred column of buttons and two audio toggles near a corner. build creates
 * every widget once; each onEntered lays them out, fades them in and syncs the toggle states with
 * GameAudio. showRestart, set through setRestartVisible before entry, decides whether the restart
 * button takes a slot in the column or is parked off screen and disabled. The resume, restart and
 * quit handlers post tasks to GameApp.engine, while the toggle handlers act at once on the
 * package-visible soundToggle and musicToggle.
 */
package app.game.scene;

import android.view.KeyEvent;

import com.evtalio.icebreakerplus.GameApp;

import action.FadeInAction;
import app.game.GameAudio;
import app.game.GameTextures;
import config.AppConfig;
import game.board.ActionPanel;
import game.board.TogglePanel;
import manager.SceneManager;
import sprite.Sprite;
import sprite.Widget;

/**
 * PauseScreen: Pop up with a column of buttons and two audio toggles
 */
public class PauseScreen extends Screen {
    
    private Widget title;
    
    private ActionPanel resumeButton;
    
    private ActionPanel restartButton;
    
    private ActionPanel leaderboardButton;
    
    /**
     * Package-visible for SoundToggleHandler; state 0 means sound on, 1 off.
     */
    TogglePanel soundToggle;
    
    /**
     * Package-visible for MusicToggleHandler; state 0 means music on, 1 off.
     */
    TogglePanel musicToggle;
    
    private ActionPanel quitButton;
    
    /**
     * Read only by layout, so a change applies at the next entry.
     */
    private boolean showRestart = true;
    
    //----------------------------------------------------------------------
    
    public PauseScreen(final SceneManager sceneManager, final AppConfig display) {
        super(sceneManager, display);
    }
    
    //----------------------------------------------------------------------
    
    private void layout() {
        // Number of stacked button slots: resume and quit, plus restart when it is shown.
        int count;
        if (showRestart) {
            count = 3;
        } else {
            count = 2;
        }
        // The gap between title and first button is two title heights; the spacing between buttons
        // is 0.6 button heights.
        final float titleGap = title.getHeight() * 2.0f;
        final float spacing = resumeButton.getHeight() * 0.6f;
        final float top = getHeaderHeight();
        // Height left after the title, its gap and all buttons: body 800, title 50 and buttons 100
        // with restart shown give 800 - 50 - 100 - 300 = 350.
        final float free = getBodyHeight() - title.getHeight() - titleGap - resumeButton.getHeight() * count;
        // From here count is the number of spaces between buttons, one fewer than the buttons.
        count--;
        // 36% of the remaining space goes before the title; in the example (350 - 2 × 60) × 0.36 =
        // 82.8 past the header.
        final float titleY = (free - count * spacing) * 0.36f + top;
        // The first slot follows the title and its gap: 82.8 + 50 + 100 = 232.8 past the header in
        // the example.
        final float buttonsY = titleGap + (title.getHeight() + titleY);
        title.setPosition((display.getWidth() - title.getWidth()) / 2.0f, titleY);
        resumeButton.setPosition((display.getWidth() - resumeButton.getWidth()) / 2.0f, buttonsY);
        int row;
        if (showRestart) {
            // Restart takes the second slot, one button height plus spacing after resume, and is
            // enabled again in case an earlier entry hid it.
            restartButton.setPosition((display.getWidth() - resumeButton.getWidth()) / 2.0f, resumeButton.getHeight() + spacing + buttonsY);
            restartButton.setEnabled(true);
            row = 2;
        } else {
            // moved off screen while hidden
            restartButton.setPosition(display.getWidth(), 0.0f);
            // Disabled so it takes no touches while parked off screen.
            restartButton.setEnabled(false);
            row = 1;
        }
        leaderboardButton.setPosition(display.getWidth(), 0.0f);
        leaderboardButton.setEnabled(false);
        // Quit takes the last slot, row 2 with restart and row 1 without, each row being one
        // button height plus spacing: 232.8 + 2 × 160 = 552.8 in the example.
        quitButton.setPosition((display.getWidth() - resumeButton.getWidth()) / 2.0f, row * (spacing + resumeButton.getHeight()) + buttonsY);
        // The two toggles are spaced by 15% of the sound toggle's height.
        final float toggleGap = soundToggle.getHeight() * 0.15f;
        // The music toggle sits a tenth of its width from x zero and 1.1 of its height short of
        // the display height, which equals header plus body height.
        musicToggle.setPosition(musicToggle.getWidth() * 0.1f, getHeaderHeight() + getBodyHeight() - musicToggle.getHeight() * 1.1f);
        // The sound toggle follows the music toggle on the same line.
        soundToggle.setPosition(toggleGap + (musicToggle.x() + musicToggle.getWidth()), musicToggle.y());
    }
    
    //----------------------------------------------------------------------
    
    private void fadeInButtons() {
        // Each entry starts every fade again from transparent.
        resumeButton.setAlpha(0.0f);
        restartButton.setAlpha(0.0f);
        leaderboardButton.setAlpha(0.0f);
        quitButton.setAlpha(0.0f);
        soundToggle.setAlpha(0.0f);
        musicToggle.setAlpha(0.0f);
        // Cleared so that fades left from an earlier entry don't overlap the new ones.
        resumeButton.clearActions();
        restartButton.clearActions();
        leaderboardButton.clearActions();
        quitButton.clearActions();
        soundToggle.clearActions();
        musicToggle.clearActions();
        resumeButton.addAction(new FadeInAction(0.5f));
        restartButton.addAction(new FadeInAction(0.5f));
        leaderboardButton.addAction(new FadeInAction(0.5f));
        quitButton.addAction(new FadeInAction(0.5f));
        soundToggle.addAction(new FadeInAction(0.5f));
        musicToggle.addAction(new FadeInAction(0.5f));
    }
    
    //----------------------------------------------------------------------
    
    public final void setRestartVisible(boolean visible) {
        // Takes effect at the next onEntered, which calls layout.
        showRestart = visible;
    }
    
    //----------------------------------------------------------------------
    
    @Override
    public boolean onKey(int keyCode, final KeyEvent evt) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameApp.engine.post(new PauseBackTask(this));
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
        title = new Sprite(0.0f, 0.0f, GameTextures.instance.getSprite(144));
        stage.getTopLayer().addActor(title);
        
        resumeButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getSprite(153), 1, false, new ResumeHandler(this));
        stage.getTopLayer().addActor(resumeButton);
        stage.addButton(resumeButton);
        
        restartButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getSprite(154), 3, false, new RestartHandler(this));
        stage.getTopLayer().addActor(restartButton);
        stage.addButton(restartButton);
        
        leaderboardButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getSprite(176), 1, false, new EmptyClickHandler(this));
        stage.getTopLayer().addActor(leaderboardButton);
        stage.addButton(leaderboardButton);
        
        soundToggle = new TogglePanel(0.0f, 0.0f, GameTextures.instance.getTiledSprite(136), 0, 3, false, new SoundToggleHandler(this));
        stage.getTopLayer().addActor(soundToggle);
        stage.addButton(soundToggle);
        
        musicToggle = new TogglePanel(0.0f, 0.0f, GameTextures.instance.getTiledSprite(137), 1, 2, false, new MusicToggleHandler(this));
        stage.getTopLayer().addActor(musicToggle);
        stage.addButton(musicToggle);
        
        quitButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getSprite(147), 2, false, new QuitHandler(this));
        stage.getTopLayer().addActor(quitButton);
        stage.addButton(quitButton);
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onEntered() {
        super.onEntered();
        // layout runs on every entry because showRestart may have changed since the last one.
        layout();
        fadeInButtons();
        // The toggle state mirrors GameAudio on entry: 0 when enabled, 1 when disabled, the same
        // mapping the toggle handlers use.
        soundToggle.setState(GameAudio.instance.isSoundEnabled() ? 0 : 1);
        musicToggle.setState(GameAudio.instance.isMusicEnabled() ? 0 : 1);
    }
    
    //----------------------------------------------------------------------
    
    @Override
    protected void onExited() {
        super.onExited();
    }
    
    //----------------------------------------------------------------------
}
