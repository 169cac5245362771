/*
 * Posts a PostRelayoutTask to GameApp.handler, which then exits and pops this PauseScreen in a
 * separate handler message.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class PostResumeTask implements Runnable {
    final PauseScreen screen;

    PostResumeTask(PauseScreen pauseScreen) {
        this.screen = pauseScreen;
    }

    @Override
    public void run() {
        GameApp.handler.post(new PostRelayoutTask(this));
    }
}
