package dialog;

import action.FadeInAction;
import app.game.GameTextures;
import app.game.scene.LevelScreen;
import callback.DialogCallback;
import com.evtalio.icebreakerplus.GameApp;
import game.board.ActionPanel;
import scenegraph.Scene;
import sprite.Sprite;
import sprite.Widget;
import stage.Stage;

/**
 * The item offer over the level-passed screen: a panel with a download and a close button on a
 * stage of its own, shown as the child of the screen's stage (it takes the touches while shown).
 * Download closes it and hands the offer to the callback.
 */
public class ItemOfferDialog {
    private final Scene parent;
    private final DialogCallback callback;
    /**
     * The dialog's own stage, sized to the engine's display, so it can be activated over the
     * screen's stage.
     */
    private final Stage stage = new Stage(GameApp.engine.getDisplay());
    private final Widget[] widgets = new Widget[3];
    private boolean open;
    private boolean animating;

    public ItemOfferDialog(LevelScreen screen, DialogCallback callback) {
        this.parent = screen.getStage();
        this.callback = callback;
        Widget panel = widgets[0] = new Sprite(0, 0, GameTextures.instance.getRegion(184));
        // Centred on the screen's width but on the display's height.
        panel.setPosition((screen.getWidth() - panel.getWidth()) / 2, (GameApp.engine.getDisplay().getHeight() - panel.getHeight()) / 2);
        widgets[1] = new ActionPanel(0, 0, GameTextures.instance.getRegion(185), 1, false, this::confirm);
        widgets[2] = new ActionPanel(0, 0, GameTextures.instance.getRegion(186), 2, false, this::hide);
        // The panel goes in the root and the buttons in the top layer, so the buttons are drawn
        // over the panel.
        stage.getRoot().addActor(panel);
        // Example: button 1 is centred at a quarter of the panel width and button 2 at three
        // quarters.
        for (int i = 1; i < 3; i++) {
            // The two buttons share the bottom row of the panel, one per half.
            widgets[i].setPosition(panel.getX() + panel.getWidth() * (i * 2 - 1) / 4 - widgets[i].getWidth() / 2,
                    panel.getY() + panel.getHeight() - widgets[i].getHeight() * 1.5f);
            stage.getTopLayer().addActor(widgets[i]);
            // Registering the buttons here makes them take touches once this stage is active.
            stage.addButton(widgets[i]);
        }
    }

    /** Shows the offer, fading it in. */
    public void show() {
        open = true;
        animating = true;
        for (Widget widget : widgets) {
            widget.setAlpha(0);
            widget.clearActions();
            // All three fade over 0.3 s, but only the panel's fade clears animating.
            widget.addAction(new FadeInAction(0.3f, widget == widgets[0] ? (from, change) -> animating = false : null));
        }
        // Activates this stage as the current child of the screen's stage.
        parent.activate(stage, false, false, true);
    }

    public void hide() {
        open = false;
        animating = false;
        // Resets only when this stage is the current one, so hiding a dialog that is not shown
        // leaves any other shown stage alone.
        if (isActive()) {
            parent.reset();
        }
    }

    private void confirm() {
        // Hides first, so the callback sees the dialog closed and may show something else.
        hide();
        callback.onConfirm();
    }

    public boolean isOpen() {
        return open;
    }

    /** True while the fade-in runs. */
    public boolean isAnimating() {
        return animating;
    }

    /** True while the dialog's stage is shown over the screen. */
    public boolean isActive() {
        return parent.getCurrent() == stage;
    }

    public Scene getStage() {
        return stage;
    }
}
