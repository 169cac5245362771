package manager;

import scenegraph.Scene;

/**
 * Stand-in for the maker's app library's scene manager: what a pop-up asks of the screen that owns
 * it. screen.BaseScreen implements it.
 */
public interface SceneManager {
    void onPause();

    void onResume();

    Scene getScene();

    /** Leaves this screen. */
    void pop();

    /** Enters again the nearest screen, this one or up its parents, that is still shown. */
    void refresh();
}
