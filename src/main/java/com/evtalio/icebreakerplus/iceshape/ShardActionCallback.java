/*
 * Fires at the end of a shard's first random delay and starts that shard's prepared parallel
 * animation.
 */
package com.evtalio.icebreakerplus.iceshape;

import ui.action.ActionListener;
import action.ParallelAction;

import sprite.Widget;

import ui.event.EventSource;

import ui.event.ChangeEvent;

class ShardActionCallback implements ActionListener<ChangeEvent>
{

	private final Widget sprite;
	final IceShapeLayer layer;
	private final ParallelAction action;

	ShardActionCallback(IceShapeLayer layer,
			Widget sprite, ParallelAction act)
	{
		this.layer = layer;
		this.sprite = sprite;
		this.action = act;
	}

	@Override
	public void changed(EventSource source, ChangeEvent event)
	{
		sprite.addAction(action);
	}

}
