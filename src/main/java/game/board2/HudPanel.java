package game.board2;

import config.AppConfig;
import app.game.GameAudio;
import app.game.GameTextures;
import sprite.Widget;
import ui.base.Group;
import text.TextLabel;

import javax.microedition.khronos.opengles.GL10;

/**
 * HUD strip: a left panel with the move counter, a centred icon with the bonus counter, and a
 * right title with the score.
 */
public class HudPanel extends Group {

    private final Widget panel;
    private final TextLabel bonusLabel;
    private final TextLabel moveLabel;
    private final TextLabel scoreLabel;
    private final Widget iconPanel;
    private final Widget titleLabel;
    private final float margin;

    public HudPanel(float screenWidth) {
        super(0, 0);

        panel = new Widget(0, 0, GameTextures.instance.getRegion(149));
        addChild(panel);
        width = screenWidth;
        // Height is 2.6 times the panel's scaled height, leaving room above the row.
        height = panel.getScaledHeight() * 2.6f;
        margin = panel.getHeight() * 0.2f;

        titleLabel = new Widget(0, 0, GameTextures.instance.getRegion(109));
        titleLabel.setOrigin(0, 0);
        titleLabel.setScale(0.8f);
        addChild(titleLabel);

        // ScoreLabel calls layout again whenever its shown value changes, because the score width
        // moves the right-aligned group.
        scoreLabel = new ScoreLabel(this, GameAudio.instance.getFont(0), "x");
        scoreLabel.setOrigin(0, 0);
        scoreLabel.setScale(0.5f);
        scoreLabel.setPosition(0, 0);
        addChild(scoreLabel);

        moveLabel = new TextLabel(GameAudio.instance.getFont(0));
        moveLabel.setOrigin(0, 0);
        moveLabel.setScale(0.5f);
        addChild(moveLabel);

        iconPanel = new Widget(0, 0, GameTextures.instance.getRegion(167));
        addChild(iconPanel);

        bonusLabel = new TextLabel(GameAudio.instance.getFont(0));
        bonusLabel.setOrigin(0, 0);
        bonusLabel.setScale(0.5f);
        addChild(bonusLabel);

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
        float cellSize = panel.getHeight() * 0.2f;
        panel.setPosition(cellSize, margin);

        float moveX = panel.getX() + panel.getScaledWidth();
        float moveY = panel.getY() + panel.getScaledHeight() - moveLabel.getScaledHeight();
        moveLabel.setPosition(moveX, moveY);

        // The 1.1 factor leaves a gap of a tenth of the title width between title and score before
        // aligning the pair to the right edge.
        float scoreTotalWidth = titleLabel.getScaledWidth() * 1.1f + scoreLabel.getScaledWidth();
        float scoreX = width - scoreTotalWidth;
        titleLabel.setPosition(scoreX, margin);

        float scoreLabelX = titleLabel.getX() + titleLabel.getScaledWidth();
        // Places the score 80% of the way down the height difference from the title's bottom, so
        // it sits near the top of the title.
        float scoreLabelY = titleLabel.getY() + (titleLabel.getScaledHeight() - scoreLabel.getScaledHeight()) * 0.8f;
        scoreLabel.setPosition(scoreLabelX, scoreLabelY);

        float iconTotalWidth = iconPanel.getScaledWidth() + bonusLabel.getScaledWidth();
        // Centres the icon and bonus label as one unit. Example: width 480, icon 60 and label 40
        // give x 190.
        float iconX = (width - iconTotalWidth) / 2.0f;
        iconPanel.setPosition(iconX, margin);

        float bonusX = iconPanel.getX() + iconPanel.getScaledWidth();
        // Top-aligns the labels with their icon or panel.
        float bonusY = iconPanel.getY() + iconPanel.getScaledHeight() - bonusLabel.getScaledHeight();
        bonusLabel.setPosition(bonusX, bonusY);
    }

    /**
     * Adds to the shown moves rather than replacing them; setValues resets them to zero.
     */
    public final void setMoves(int moves) {
        moveLabel.addValue(moves);
    }

    public final void setValues(int bonus, int score) {
        bonusLabel.setValue(bonus);
        scoreLabel.setValue(score);
        moveLabel.setValue(0);
    }

    public final int getMoves() {
        return moveLabel.getValue();
    }

    public final void addScore() {
        scoreLabel.addValue(1);
    }

    public final int getScore() {
        return scoreLabel.getValue();
    }

    /**
     * Title position in the HUD's parent coordinates, used as the fly-to target for score sprites.
     */
    public final float getPositionX() {
        return x + titleLabel.getX();
    }

    public final float getPositionY() {
        return y + titleLabel.getY();
    }
}
