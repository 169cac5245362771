package screen;

import android.content.Context;
import android.view.KeyEvent;

import config.AppConfig;
import config.GameConfig;
import manager.SceneManager;

/**
 * Stand-in for the maker's app library's screen: one node of a tree of screens (the parent is the
 * screen that made it). prepare runs onStart (loads), start runs onCreate (builds), show runs
 * onEnter; pop runs onExit; refresh runs onEnter again on the nearest shown screen.
 */
public abstract class BaseScreen implements SceneManager {
    public final GameConfig engine;
    public final AppConfig display;
    public final Context context;
    protected final SceneManager parent;
    private static BaseScreen current;
    private boolean active;

    public BaseScreen(SceneManager parent, Context context, GameConfig engine) {
        this.parent = parent;
        this.context = context;
        this.engine = engine;
        display = engine.getDisplay();
    }

    /** The screen shown last and not popped since: the one the activity's pause and resume reach. */
    public static BaseScreen getCurrent() {
        return current;
    }

    public boolean isActive() {
        return active;
    }

    public boolean onKeyEvent(int code, KeyEvent event) {
        return false;
    }

    public void prepare() {
        onStart();
    }

    public void start() {
        onCreate();
    }

    public void show() {
        current = this;
        if (!active) {
            active = true;
            onEnter();
        }
    }

    @Override
    public void pop() {
        if (current == this && parent instanceof BaseScreen) {
            current = (BaseScreen) parent;
        }
        if (active) {
            active = false;
            onExit();
        }
    }

    @Override
    public void refresh() {
        if (active) {
            onEnter();
        } else if (parent != null) {
            parent.refresh();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    protected abstract void onStart();

    protected abstract void onCreate();

    protected abstract void onEnter();

    protected abstract void onExit();

    protected abstract void onUpdate();

    protected abstract void onDestroy();
}
