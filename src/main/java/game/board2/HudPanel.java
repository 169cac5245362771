package game.board2;

import config.AppConfig;
import app.game.GameAudio;
import app.game.GameTextures;
import sprite.Widget;
import ui.base.Group;
import text.TextLabel;

import javax.microedition.khronos.opengles.GL10;

/**
 * HUD strip: the score on the left, the level number centred and the coin count on the right.
 */
public class HudPanel extends Group {

    private final Widget scoreText;
    private final TextLabel levelLabel;
    private final TextLabel scoreLabel;
    private final TextLabel coinLabel;
    private final Widget levelText;
    private final Widget coinIcon;
    private final float margin;

    public HudPanel(float screenWidth) {
        super(0, 0);

        scoreText = new Widget(0, 0, GameTextures.instance.getRegion(149));
        addChild(scoreText);
        width = screenWidth;
        // Height is 2.6 times the score text's scaled height, leaving room above the row.
        height = scoreText.getScaledHeight() * 2.6f;
        margin = scoreText.getHeight() * 0.2f;

        coinIcon = new Widget(0, 0, GameTextures.instance.getRegion(109));
        coinIcon.setOrigin(0, 0);
        coinIcon.setScale(0.8f);
        addChild(coinIcon);

        // CoinLabel calls layout again whenever its shown value changes, because the count width
        // moves the right-aligned group.
        coinLabel = new CoinLabel(this, GameAudio.instance.getFont(0), "x");
        coinLabel.setOrigin(0, 0);
        coinLabel.setScale(0.5f);
        coinLabel.setPosition(0, 0);
        addChild(coinLabel);

        scoreLabel = new TextLabel(GameAudio.instance.getFont(0));
        scoreLabel.setOrigin(0, 0);
        scoreLabel.setScale(0.5f);
        addChild(scoreLabel);

        levelText = new Widget(0, 0, GameTextures.instance.getRegion(167));
        addChild(levelText);

        levelLabel = new TextLabel(GameAudio.instance.getFont(0));
        levelLabel.setOrigin(0, 0);
        levelLabel.setScale(0.5f);
        addChild(levelLabel);

        layout();
    }

    @Override
    protected void update(float delta) {}

    @Override
    public void draw(GL10 gl, AppConfig cfg) {}

    /**
     * Recomputes every position from current label widths; call it after any label width change.
     */
    final void layout() {
        float cellSize = scoreText.getHeight() * 0.2f;
        scoreText.setPosition(cellSize, margin);

        float scoreX = scoreText.getX() + scoreText.getScaledWidth();
        float scoreY = scoreText.getY() + scoreText.getScaledHeight() - scoreLabel.getScaledHeight();
        scoreLabel.setPosition(scoreX, scoreY);

        // The 1.1 factor leaves a gap of a tenth of the icon width between coin icon and count before
        // aligning the pair to the right edge.
        float coinTotalWidth = coinIcon.getScaledWidth() * 1.1f + coinLabel.getScaledWidth();
        float coinX = width - coinTotalWidth;
        coinIcon.setPosition(coinX, margin);

        float coinLabelX = coinIcon.getX() + coinIcon.getScaledWidth();
        // Places the count 80% of the way down the height difference from the icon's bottom, so
        // it sits near the top of the icon.
        float coinLabelY = coinIcon.getY() + (coinIcon.getScaledHeight() - coinLabel.getScaledHeight()) * 0.8f;
        coinLabel.setPosition(coinLabelX, coinLabelY);

        float iconTotalWidth = levelText.getScaledWidth() + levelLabel.getScaledWidth();
        // Centres the icon and level label as one unit. Example: width 480, icon 60 and label 40
        // give x 190.
        float iconX = (width - iconTotalWidth) / 2.0f;
        levelText.setPosition(iconX, margin);

        float levelX = levelText.getX() + levelText.getScaledWidth();
        // Top-aligns the labels with their icon or text.
        float levelY = levelText.getY() + levelText.getScaledHeight() - levelLabel.getScaledHeight();
        levelLabel.setPosition(levelX, levelY);
    }

    /**
     * Adds to the shown score rather than replacing it; setValues resets it to zero.
     */
    public final void addScore(int points) {
        scoreLabel.addValue(points);
    }

    public final void setValues(int level, int coins) {
        levelLabel.setValue(level);
        coinLabel.setValue(coins);
        scoreLabel.setValue(0);
    }

    public final int getScore() {
        return scoreLabel.getValue();
    }

    public final void addCoin() {
        coinLabel.addValue(1);
    }

    public final int getCoins() {
        return coinLabel.getValue();
    }

    /**
     * Coin icon position in the HUD's parent coordinates, used as the fly-to target for coin sprites.
     */
    public final float getCoinIconX() {
        return x + coinIcon.getX();
    }

    public final float getCoinIconY() {
        return y + coinIcon.getY();
    }
}
