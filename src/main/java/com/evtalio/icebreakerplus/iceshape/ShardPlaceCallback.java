/*
 * Runs after a shard's hidden delay. It detaches the finished animation and tries a new position;
 * on success it resets the animation and attaches it again, otherwise the shard stays hidden and
 * its cycle stops.
 */
package com.evtalio.icebreakerplus.iceshape;

import ui.action.ActionListener;

import sprite.Widget;

import ui.event.EventSource;

import ui.event.ChangeEvent;

class ShardPlaceCallback implements ActionListener<ChangeEvent>
{

	final ShardHideCallback parent;
	private final Widget sprite;
	private final int index;

	ShardPlaceCallback (ShardHideCallback parent, Widget sprite, int index)
	{
		this.parent = parent;
		this.sprite = sprite;
		this.index = index;
	}

	@Override
	public void changed(EventSource source, ChangeEvent event)
	{
		// The old instance is removed first, because the same action object is reset and added
		// back below.
		sprite.removeAction(parent.layer.shardActions[index]);
		if(parent.layer.placeRandomly(sprite)){
			parent.layer.shardActions[index].reset();
			sprite.addAction(parent.layer.shardActions[index]);
		}
	}

}
