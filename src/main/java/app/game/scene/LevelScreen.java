/*
 * Shows a finished level's result: title and subtitle sprites, two value/label text pairs, a
 * centred row of three stars with overlaid highlight markers, and a column of action panels. build
 * creates and registers every actor once, and each onEntered hides an open offer dialog, reruns
 * layoutItems from the current sprite sizes and visibility flags, and restarts all fades from
 * alpha 0. The title's fade carries FirstIntroListener, which starts a chain of listeners; each
 * step writes one of the stored counts into a label and starts the next widget's sequence, and the
 * last step calls startIntro and scheduleOfferAndAd. Callers must call setCounts, setNextVisible
 * and setRestartVisible before entry, because layoutItems reads the flags and the listeners read
 * the counts when they fire. The panels post tasks to GameApp.handler that exit this screen and
 * then either pop it or ask the LevelScene for the next level or a replay.
 */
package app.game.scene;

import android.view.KeyEvent;

import javax.microedition.khronos.opengles.GL10;

import action.DelayAction;
import action.FadeInAction;
import action.SequenceAction;
import game.board.ActionPanel;
import callback.DialogCallback;
import com.evtalio.icebreakerplus.GameApp;
import config.AppConfig;
import dialog.ItemOfferDialog;
import app.game.AdsManager;
import app.game.GameAudio;
import app.game.GameTextures;
import text.TextLabel;
import manager.SceneManager;
import sprite.Sprite;
import widget.Marker;
import sprite.Widget;

import java.util.Random;

public class LevelScreen extends Screen {
    /**
     * Posts PostLeaveTask; its width and height also set the x of the whole button column and the
     * vertical step between buttons in layoutItems.
     */
    ActionPanel quitButton;
    ActionPanel nextButton;
    ActionPanel leaderboardButton;
    ActionPanel restartButton;
    /**
     * Null until showOffer runs, so onEntered, onKey and scheduleOfferAndAd each check for null
     * before use.
     */
    ItemOfferDialog dialog;
    /**
     * Layout anchor for everything below it, and host of the delayed offer action, which onEntered
     * cancels by clearing its actions.
     */
    private Widget headerSprite;
    TextLabel bestLabel;
    TextLabel bestValue;
    /**
     * setCounts stores the counts; they are only read when the intro listeners fire, not during
     * layout.
     */
    int bestScore;
    int score;
    int bestPercent;
    int percent;
    int starCount;
    TextLabel scoreLabel;
    TextLabel scoreValue;
    private boolean showNext;
    private boolean showRestart;
    /**
     * Always three long; its length drives every star loop, and starIcons is indexed in step with
     * it.
     */
    final Marker[] starHighlights;
    private final Marker[] starIcons;
    Widget subtitleSprite;
    private Widget titleSprite;

    @Override
    protected void onTick() {
    }

    /**
     * Only sets defaults and allocates the star arrays; layoutItems and resetAnimations
     * dereference actors that only build creates.
     */
    public LevelScreen(SceneManager sceneManager, AppConfig appConfig) {
        super(sceneManager, appConfig);
        this.bestScore = 0;
        this.score = 0;
        this.bestPercent = 0;
        this.percent = 0;
        this.starCount = 0;
        this.showRestart = true;
        this.showNext = true;
        this.dialog = null;
        this.starHighlights = new Marker[3];
        this.starIcons = new Marker[3];
    }

    /**
     * Stores the values without touching any label, so new counts show on the next run of the
     * intro chain.
     */
    public void setCounts(int score, int bestScore, int percent, int bestPercent, int starCount) {
        this.score = score;
        this.bestScore = bestScore;
        this.percent = percent;
        this.bestPercent = bestPercent;
        this.starCount = starCount;
    }

    @Override
    public void build() {
        int x;
        // Sprites start at 0,0 because layoutItems sets their positions on every entry.
        this.headerSprite = new Sprite(0.0f, 0.0f, GameTextures.instance.getRegion(145));
        this.stage.getRoot().addActor(this.headerSprite);
        this.titleSprite = new Sprite(0.0f, 0.0f, GameTextures.instance.getRegion(150));
        this.stage.getRoot().addActor(this.titleSprite);
        this.subtitleSprite = new Sprite(0.0f, 0.0f, GameTextures.instance.getRegion(178));
        this.stage.getRoot().addActor(this.subtitleSprite);
        this.scoreLabel = new TextLabel(GameAudio.instance.getFont(0), "", 0.5f);
        this.scoreLabel.setOrigin(0.0f, 0.0f);
        this.scoreLabel.setFontScale(GameApp.scale * 0.5f);
        this.stage.getRoot().addActor(this.scoreLabel);
        this.scoreValue = new TextLabel(GameAudio.instance.getFont(0), "", "%", 0.5f);
        this.scoreValue.setOrigin(0.0f, 0.0f);
        this.scoreValue.setFontScale(GameApp.scale * 0.5f);
        this.stage.getRoot().addActor(this.scoreValue);
        this.bestLabel = new TextLabel(GameAudio.instance.getFont(2), "", 0.5f);
        this.bestLabel.setOrigin(0.0f, 0.0f);
        this.bestLabel.setFontScale(GameApp.scale * 0.5f);
        this.stage.getRoot().addActor(this.bestLabel);
        this.bestValue = new TextLabel(GameAudio.instance.getFont(2), "", "%", 0.5f);
        this.bestValue.setOrigin(0.0f, 0.0f);
        this.bestValue.setFontScale(GameApp.scale * 0.5f);
        this.stage.getRoot().addActor(this.bestValue);
        // Each panel is added to the root for drawing and registered with stage.addButton;
        // onDispose removes the same four.
        this.nextButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getRegion(151), 1, false, new PostNextLevelTask(this));
        this.stage.getRoot().addActor(this.nextButton);
        this.stage.addButton(this.nextButton);
        this.restartButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getRegion(154), 3, false, new PostReplayTask(this));
        this.stage.getRoot().addActor(this.restartButton);
        this.stage.addButton(this.restartButton);
        this.leaderboardButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getRegion(176), 1, false, new EmptyTask(this));
        this.stage.getRoot().addActor(this.leaderboardButton);
        this.stage.addButton(this.leaderboardButton);
        this.quitButton = new ActionPanel(0.0f, 0.0f, GameTextures.instance.getRegion(147), 2, false, new PostLeaveTask(this));
        this.stage.getRoot().addActor(this.quitButton);
        this.stage.addButton(this.quitButton);
        // Stars get their final x here; layoutItems later changes only their y.
        for (x = 0; x < this.starHighlights.length; x++) {
            this.starIcons[x] = new Marker(0.0f, 0.0f, GameTextures.instance.getAnimation(108));
            this.starIcons[x].setOrigin(this.starIcons[x].getSize() / 2.0f, this.starIcons[x].getSize() / 2.0f);
            // Worked example: size 100 and width 100 on a 1000-wide display give spacing 30,
            // rowLeft 500 − (300 + 60) / 2 = 320, and star x values 320, 450 and 580.
            float spacing = this.starIcons[x].getWidth() * 0.3f;
            // left edge of the centred row of stars
            float rowLeft = display.getWidth() / 2.0f - (this.starIcons[x].getSize() * this.starHighlights.length + spacing * 2.0f) / 2.0f;
            // Stars step by size plus gap, from rowLeft.
            float starX = (spacing + this.starIcons[x].getSize()) * x + rowLeft;
            this.starIcons[x].setPosition(starX, 0.0f);
            this.starIcons[x].setDrawOrder(1);
            this.stage.getRoot().addActor(this.starIcons[x]);
            // The highlight shares the icon's x and origin and starts at alpha 0 with standard
            // alpha blending, so it stays invisible until something raises its alpha.
            this.starHighlights[x] = new Marker(starX, 0.0f, GameTextures.instance.getAnimation(108));
            this.starHighlights[x].setOrigin(this.starIcons[x].getSize() / 2.0f, this.starIcons[x].getSize() / 2.0f);
            this.starHighlights[x].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            this.starHighlights[x].setAlpha(0.0f);
            this.stage.getRoot().addActor(this.starHighlights[x]);
        }
    }

    @Override
    protected void onEntered() {
        // The base entry runs first, before this screen's own resets.
        super.onEntered();
        // Drops any pending offer delay from scheduleOfferAndAd, so a leftover offer cannot open
        // after re-entry.
        this.headerSprite.clearActions();
        if (this.dialog != null && this.dialog.isOpen()) {
            this.dialog.hide();
        }
        // Layout runs before the fades restart, so nothing fades in at its old position.
        layoutItems();
        resetAnimations();
    }

    /**
     * Stacks header, titles, stars and buttons top to bottom, and centres the column horizontally.
     */
    private void layoutItems() {
        int i;
        float spacingY = this.headerSprite.getHeight() * 0.45f;
        float innerSpacingY = this.titleSprite.getHeight() * 0.5f;
        float itemSpacing = this.quitButton.getHeight() * 0.4f;
        // Subtracts the full content height from the body height and puts 35% of what is left
        // above the header; body 1000, header area 100, header 100 (spacing 45), title 50 (inner
        // 25), star 80 and button 60 leave 440, so bodyTop is 100 + 154 = 254.
        float bodyTop = getHeaderHeight() + (getBodyHeight() - this.headerSprite.getHeight() - spacingY - (this.titleSprite.getHeight() * 2.0f + innerSpacingY) - spacingY - (this.starIcons[0].getHeight() + spacingY) - this.quitButton.getHeight() * 2.0f) * 0.35f;
        float titleTop = this.headerSprite.getHeight() + bodyTop + spacingY;
        // Adds half of the star's height minus its inset to the top of the star band.
        float starTop = this.headerSprite.getHeight() + bodyTop + spacingY + (this.titleSprite.getHeight() * 2.0f + innerSpacingY) + spacingY + (this.starIcons[0].getHeight() - this.starIcons[0].getInset()) / 2.0f;
        float footerTop = this.headerSprite.getHeight() + bodyTop + spacingY + (this.titleSprite.getHeight() * 2.0f + innerSpacingY) + spacingY + (spacingY * 1.5f + this.starIcons[0].getHeight());
        float titleGap = this.titleSprite.getHeight();
        this.headerSprite.setPosition((display.getWidth() - this.headerSprite.getWidth()) / 2.0f, bodyTop);
        // The titles end titleGap/2 left of centre, and the values below start titleGap/2 right of
        // it.
        this.titleSprite.setPosition((display.getWidth() - titleGap) / 2.0f - this.titleSprite.getWidth(), titleTop);
        this.subtitleSprite.setPosition((display.getWidth() - titleGap) / 2.0f - this.titleSprite.getWidth(), innerSpacingY + this.titleSprite.getHeight() + titleTop);
        float labelOffset = this.titleSprite.getWidth() * 0.5f;
        // Uses scoreLabel's height to line up the value's far edge with the title's; both text
        // rows use it.
        this.scoreValue.setPosition(this.titleSprite.getX() + this.titleSprite.getWidth() + titleGap, this.titleSprite.getY() + this.titleSprite.getHeight() - this.scoreLabel.getHeight());
        // Each label sits half a title width to the right of its value.
        this.scoreLabel.setPosition(this.scoreValue.getX() + labelOffset, this.scoreValue.getY());
        this.bestValue.setPosition(titleGap + (this.titleSprite.getX() + this.titleSprite.getWidth()), this.subtitleSprite.getY() + this.subtitleSprite.getHeight() - this.scoreLabel.getHeight());
        this.bestLabel.setPosition(labelOffset + this.bestValue.getX(), this.bestValue.getY());
        for (i = 0; i < this.starHighlights.length; i++) {
            this.starIcons[i].setPosition(this.starIcons[i].getX(), starTop);
            this.starHighlights[i].setPosition(this.starIcons[i].getX(), starTop);
        }
        // i counts the stacked buttons placed so far; each shown one pushes the next down by one
        // button height plus itemSpacing, so with both shown quit lands two steps below footerTop,
        // and with neither it lands at footerTop.
        i = 0;
        if (this.showNext) {
            this.nextButton.setPosition((display.getWidth() - this.quitButton.getWidth()) / 2.0f, footerTop);
            this.nextButton.setShown(true);
            i = 1;
        } else {
            this.nextButton.setPosition(display.getWidth(), 0.0f);
            this.nextButton.setShown(false);
        }
        if (this.showRestart) {
            this.restartButton.setPosition((display.getWidth() - this.quitButton.getWidth()) / 2.0f, footerTop + i * (this.quitButton.getHeight() + itemSpacing));
            this.restartButton.setShown(true);
            i++;
        } else {
            this.restartButton.setPosition(display.getWidth(), 0.0f);
            this.restartButton.setShown(false);
        }
        // Leaderboard is always moved to x = display width and hidden, whatever the flags say.
        this.leaderboardButton.setPosition(display.getWidth(), 0.0f);
        this.leaderboardButton.setShown(false);
        this.quitButton.setPosition((display.getWidth() - this.quitButton.getWidth()) / 2.0f, i * (this.quitButton.getHeight() + itemSpacing) + footerTop);
    }

    @Override
    protected void onExited() {
        super.onExited();
    }

    @Override
    public void onDispose() {
        // Disposal takes the four panels that build registered off the stage's touch areas.
        this.stage.removeActor(this.nextButton);
        this.stage.removeActor(this.restartButton);
        this.stage.removeActor(this.leaderboardButton);
        this.stage.removeActor(this.quitButton);
    }

    /**
     * Replaces any earlier dialog reference with a new dialog bound to this screen and the
     * callback, then shows it.
     */
    public final void showOffer(DialogCallback item) {
        this.dialog = new ItemOfferDialog(this, item);
        this.dialog.show();
    }

    /**
     * Read only by layoutItems, so a change takes effect on the next entry.
     */
    public final void setRestartVisible(boolean show) {
        this.showRestart = show;
    }

    public final void setNextVisible(boolean show) {
        this.showNext = show;
    }

    /**
     * Puts every widget back to alpha 0 with no actions and zero digits, so a re-entered screen
     * replays its intro from a blank state.
     */
    private void resetAnimations() {
        this.titleSprite.setAlpha(0.0f);
        this.subtitleSprite.setAlpha(0.0f);
        this.titleSprite.clearActions();
        this.subtitleSprite.clearActions();
        this.scoreValue.setDigits(0);
        this.scoreLabel.setDigits(0);
        this.bestValue.setDigits(0);
        this.bestLabel.setDigits(0);
        this.scoreValue.setAlpha(0.0f);
        this.scoreLabel.setAlpha(0.0f);
        this.bestValue.setAlpha(0.0f);
        this.bestLabel.setAlpha(0.0f);
        this.scoreValue.clearActions();
        this.scoreLabel.clearActions();
        this.bestValue.clearActions();
        this.bestLabel.clearActions();
        for (int x = 0; x < this.starHighlights.length; x++) {
            this.starIcons[x].setAlpha(0.0f);
            this.starHighlights[x].setAlpha(0.0f);
            this.starIcons[x].clearActions();
            this.starHighlights[x].clearActions();
        }
        // Only the title's fade has a listener, and that listener starts the counter chain;
        // scoreValue fades in at the same time without one.
        this.titleSprite.addAction(new FadeInAction(0.2f, new FirstIntroListener(this)));
        this.scoreValue.addAction(new FadeInAction(0.2f));
        this.nextButton.setAlpha(0.0f);
        this.restartButton.setAlpha(0.0f);
        this.leaderboardButton.setAlpha(0.0f);
        this.quitButton.setAlpha(0.0f);
        this.nextButton.clearActions();
        this.restartButton.clearActions();
        this.leaderboardButton.clearActions();
        this.quitButton.clearActions();
        // The buttons fade in over 0.5 s, apart from the listener chain.
        this.nextButton.addAction(new FadeInAction(0.5f));
        this.restartButton.addAction(new FadeInAction(0.5f));
        this.leaderboardButton.addAction(new FadeInAction(0.5f));
        this.quitButton.addAction(new FadeInAction(0.5f));
    }

    /**
     * Called by the last intro step; each star fades in after 0.3 s, and then an IntroAnimation
     * for this screen is posted to the handler.
     */
    final void startIntro() {
        for (int x = 0; x < this.starHighlights.length; x++) {
            this.starIcons[x].addAction(new SequenceAction(new NoOpListener(this), new DelayAction(0.3f), new FadeInAction(0.2f)));
        }
        GameApp.handler.post(new IntroAnimation(this));
    }

    final void scheduleOfferAndAd() {
        // The offer needs an existing dialog that is not animating and a random draw in [0, 1) of
        // at most 0.65, about a 65% chance; it opens 2.5 s later through the header's actions.
        if (this.dialog != null && !this.dialog.isAnimating() && new Random().nextFloat() <= 0.65f) {
            this.headerSprite.addAction(new DelayAction(2.5f, new ShowOfferListener(this)));
        }
        // The interstitial is tried whether or not an offer was scheduled.
        if (AdsManager.instance.isAdsEnabled()) {
            AdsManager.instance.tryShowInterstitial();
        }
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent keyEvent) {
        // Only Back is handled here; other keys go to the base screen.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKey(keyCode, keyEvent);
        }
        // Back closes an open dialog first; only with no open dialog does it post the exit and
        // pop, and either way it reports the key as consumed.
        if (this.dialog == null || !this.dialog.isOpen()) {
            GameApp.handler.post(new LevelBackTask(this));
        } else {
            this.dialog.hide();
        }
        return true;
    }
}
