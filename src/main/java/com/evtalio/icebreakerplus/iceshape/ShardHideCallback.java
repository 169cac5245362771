/*
 * On the end of a shard's animation, hides the shard again and schedules a ShardPlaceCallback
 * after a random delay. This keeps each shard cycling until no live cell remains.
 */
package com.evtalio.icebreakerplus.iceshape;

import ui.action.ActionListener;
import action.DelayAction;

import sprite.Widget;

import ui.event.EventSource;

import ui.event.ChangeEvent;

/**
 * Hides the shard and places it again after a random delay.
 */
class ShardHideCallback implements ActionListener<ChangeEvent>
{

	private final Widget sprite;
	private final int index;

	ShardHideCallback (IceShapeLayer owner, Widget sprite, int index)
	{
		this.layer = owner;
		this.sprite = sprite;
		this.index = index;
	}

	/**
	 * ShardPlaceCallback reaches the layer through this field to call placeRandomly and
	 * shardActions.
	 */
	final IceShapeLayer layer;

	@Override
	public void changed(EventSource source, ChangeEvent event)
	{
		sprite.setAlpha(0);
		sprite.setScale(0);
		sprite.addAction(new DelayAction(10 * layer.random.nextFloat(), new ShardPlaceCallback(this, sprite, index)));
	}

}
