/*
 * Runs after the scroll. It advances the turn unless a chain is in progress, then retargets the
 * score label to the shape's cleared ratio.
 */
package game.board2;

class ScoreRunnable implements Runnable {

    final ScoreCheckAction step;

    ScoreRunnable(ScoreCheckAction scoreStep) {
        step = scoreStep;
    }

    @Override
    public void run() {
        if (!step.board.chaining) {
            step.board.advanceTurn();
        }
        if (step.board.shape != null) {
            step.board.scoreLabel.setTarget(step.board.shape.getClearedRatio());
        }
    }
}
