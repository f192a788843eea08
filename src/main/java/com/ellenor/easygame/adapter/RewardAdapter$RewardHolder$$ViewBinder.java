/*
 * Connects a RewardHolder's three TextView fields to views found inside a given source. bind
 * creates a RewardHolderUnbinder, whose constructor looks up each view by id and assigns it to the
 * holder. unbind later nulls those fields and drops the holder, and may be called only once.
 */
package com.ellenor.easygame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ellenor.easygame.R;

// Generated code from Butter Knife. Do not modify!
public class RewardAdapter$RewardHolder$$ViewBinder<T extends RewardAdapter.RewardHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new RewardHolderUnbinder<>(target, finder, source);
  }

  protected static class RewardHolderUnbinder<T extends RewardAdapter.RewardHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required. The descriptor string names the field, so a missing id or a
     * non-TextView fails under that name instead of leaving a null field.
     */
    protected RewardHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      target.titleRewardItemId = finder.findRequiredViewAsType(source, R.id.title_reward_item_id, "field 'titleRewardItemId'", TextView.class);
      target.creditRewardItemId = finder.findRequiredViewAsType(source, R.id.credit_reward_item_id, "field 'creditRewardItemId'", TextView.class);
      target.getRewardsId = finder.findRequiredViewAsType(source, R.id.get_rewards_id, "field 'getRewardsId'", TextView.class);
    }

    /**
     * After the first call target is null, so a repeat call throws rather than silently doing
     * nothing.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleRewardItemId = null;
      target.creditRewardItemId = null;
      target.getRewardsId = null;

      this.target = null;
    }
  }
}
