package map;

import android.view.MotionEvent;
import android.content.Context;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import config.GameConfig;
import input.TouchEvent;
import manager.SceneManager;
import market.InventoryItem;
import market.ItemCatalog;
import scenegraph.Scene;
import scenegraph.TouchListener;
import screen.BaseScreen;

/**
 * Stand-in for the maker's app library's "more games" layer: a screen listing the catalogue's other
 * apps in rows over the display; a tap on a row opens that app's offer, back closes the layer and
 * shows again the screen it was opened from.
 */
public class MapLayer extends BaseScreen implements TouchListener {
    public static MapLayer instance;

    private final List<InventoryItem> items = new ArrayList<>();
    private ItemCatalog catalog = ItemCatalog.instance;
    private SceneManager from;
    private Scene scene;

    public MapLayer(SceneManager owner, Context context, GameConfig engine) {
        super(owner, context, engine);
        instance = this;
        from = owner;
    }

    public void setCatalog(ItemCatalog catalog) {
        this.catalog = catalog;
        onStart();
    }

    public boolean isOpen() {
        return isActive();
    }

    public void open(SceneManager from) {
        this.from = from;
        show();
    }

    public void show(SceneManager from) {
        open(from);
    }

    public boolean onKey(int code, KeyEvent event) {
        if (code != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        pop();
        return true;
    }

    @Override
    public boolean onTouch(Scene scene, TouchEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !items.isEmpty()) {
            int row = (int) (event.getY() * items.size() / display.getHeight());
            items.get(Math.max(0, Math.min(row, items.size() - 1))).onConfirm();
        }
        return true;
    }

    /** Loads the rows: every app of the catalogue but this one. */
    @Override
    public void onStart() {
        items.clear();
        for (InventoryItem item : catalog.getItems()) {
            if (!item.definition.pkg.equals(context.getPackageName())) {
                items.add(item);
            }
        }
    }

    @Override
    public void onUpdate() {
        items.clear();
    }

    @Override
    public void onCreate() {
        scene = new Scene(1);
        scene.setListener(this);
    }

    @Override
    public void onDestroy() {
        scene = null;
    }

    @Override
    protected void onEnter() {
        engine.add(scene);
    }

    @Override
    protected void onExit() {
        engine.add(from.getScene());
    }

    @Override
    public Scene getScene() {
        return scene;
    }
}
