/*
 * Main-menu scene that counts its first ten updates, then once starts the update check if one is
 * due and posts the ad check to the UI thread.
 */
package app.scene;

import com.evtalio.icebreakerplus.GameApp;

import scenegraph.Scene;

class DelayedLoadNode extends Scene {
	final MainMenuScene owner;

	private int frameCount = 0;

	DelayedLoadNode(MainMenuScene owner, int layers) {
		super(layers);

		this.owner = owner;
	}

	@Override
	protected void onUpdate(float alpha) {
		super.onUpdate(alpha);

		if (frameCount < 10) {
			frameCount++;
		} else if (frameCount == 10) {
			if (!owner.updateChecker.isUpToDate()) {
				owner.updateChecker.check(new ReloadTask(this));
			}

			GameApp.activity.runOnUiThread(new AdCheckTask(this));

			frameCount++;
		}
	}
}
