/*
 * Opens the coins dialog from the main menu using MainMenuTest's static helpers. It checks that
 * share and rate each add 50 points exactly once, to both the profile and the ads controller's
 * counter. It also checks that the used state outlives an activity restart and that back closes
 * the dialog without finishing the activity.
 */
package app.game.scene;

import static app.scene.MainMenuTest.back;
import static app.scene.MainMenuTest.control;
import static app.scene.MainMenuTest.idle;
import static app.scene.MainMenuTest.start;
import static app.scene.MainMenuTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.AdsManager;
import app.game.GameState;
import app.scene.MainMenuTest;
import com.evtalio.icebreakerplus.GameApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stage.Stage;
import sprite.Widget;

@RunWith(RobolectricTestRunner.class)
public class CoinsDialogTest {
    /**
     * Takes the last touch area of the dialog's top layer as its close button, so this depends on
     * the order in which the dialog registers its widgets.
     */
    private static Widget close() {
        java.util.List<Widget> buttons = ((Stage) CoinsScreen.instance.getStage()).getTopLayer().getTouchAreas();
        return buttons.get(buttons.size() - 1);
    }

    @Test
    public void shareAndRateEachAddFiftyOnceAndStayUsed() {
        GameApp app = start();
        // Seeds the counter so the totals are known: 30 + 50 for the first share + 0 for the
        // repeat + 50 for rate = 130.
        AdsManager.instance.getController().addToCounter(30);
        tap(control(MainMenuTest.COINS));
        CoinsScreen dialog = CoinsScreen.instance;
        assertTrue(dialog.isActive());
        idle(2);
        assertEquals(30, dialog.scoreLabel.getShownValue());

        tap(dialog.shareButton);
        tap(dialog.shareButton);
        tap(dialog.rateButton);
        idle(2);
        assertEquals(130, GameState.instance.getProfile().getPoints());
        assertEquals(130, AdsManager.instance.getController().getCounter());
        assertEquals(130, dialog.scoreLabel.getShownValue());

        tap(close());
        assertFalse(dialog.isActive());

        // A fresh activity must show both buttons disabled, and a tap on rate must leave the
        // points at 130.
        start();
        tap(control(MainMenuTest.COINS));
        dialog = CoinsScreen.instance;
        assertTrue(dialog.shareButton.isDisabled() && dialog.rateButton.isDisabled());
        tap(dialog.rateButton);
        assertEquals(130, GameState.instance.getProfile().getPoints());
        // Back must close the dialog before it can reach the activity, so the activity keeps
        // running.
        back(GameApp.activity);
        assertFalse(dialog.isActive());
        assertFalse(GameApp.activity.isFinishing());
    }
}
