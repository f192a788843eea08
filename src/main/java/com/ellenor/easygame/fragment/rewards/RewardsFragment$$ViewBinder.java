/*
 * Connects a RewardsFragment to its layout. The holder finds each required view by id, stores it
 * in the fragment's fields, and routes back-button clicks to onViewClicked. unbind reverses this
 * and may run only once per holder.
 */
package com.ellenor.easygame.fragment.rewards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ellenor.easygame.R;

public class RewardsFragment$$ViewBinder<T extends RewardsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinderHolder<>(target, finder, source);
  }

  protected static class ViewBinderHolder<T extends RewardsFragment> implements Unbinder {
    protected T target;

    private View viewBack;

    protected ViewBinderHolder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails when the id is absent from source, and the quoted text names the field
      // in that error.
      target.recyclerViewReward = finder.findRequiredViewAsType(source, R.id.recyclerViewRewardId, "field 'recyclerViewReward'", RecyclerView.class);
      target.numberMoneyRewardsId = finder.findRequiredViewAsType(source, R.id.numner_money_rewards_id, "field 'numberMoneyRewardsId'", TextView.class);
      target.adNativeView = finder.findRequiredViewAsType(source, R.id.adNativeView, "field 'adNativeView'", RelativeLayout.class);
      target.adViewBanner = finder.findRequiredViewAsType(source, R.id.adViewBanner, "field 'adViewBanner'", RelativeLayout.class);
      viewBack = finder.findRequiredView(source, R.id.img_back_reward_id, "method 'onViewClicked'");
      // The debouncing listener filters rapid repeat clicks before it calls the fragment.
      viewBack.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each holder is unbound exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewReward = null;
      target.numberMoneyRewardsId = null;
      target.adNativeView = null;
      target.adViewBanner = null;

      // Each listener holds the target, so removing it stops the view from calling back into the
      // fragment after unbinding.
      viewBack.setOnClickListener(null);
      viewBack = null;

      this.target = null;
    }
  }
}
