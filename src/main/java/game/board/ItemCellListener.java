/*
 * Finishes ItemCell.runAfterFlash: when the delay ends it runs the caller's action and then stops
 * the cell's highlight, so the flash covers the whole delay.
 */
package game.board;

import ui.action.ActionListener;

import ui.event.ChangeEvent;

import ui.event.EventSource;

class ItemCellListener implements ActionListener<ChangeEvent> {

	final ItemCell cell;
	private final Runnable onDone;

	ItemCellListener(ItemCell cell, Runnable onDone) {
		this.cell = cell;
		this.onDone = onDone;
	}
	
	@Override
	public void changed(EventSource source, ChangeEvent event) {
		this.onDone.run();
		this.cell.highlight.stop();
	}

}
