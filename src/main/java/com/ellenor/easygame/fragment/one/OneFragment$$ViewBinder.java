/*
 * Connects OneFragment's annotated fields to views found in source by id, and wires two debounced
 * click listeners: the claim label calls onViewClicked and the swap icon calls onSwapPage. Each
 * lookup is a required one, so a layout lacking one of these ids fails at bind time. The unbinder
 * keeps both clicked views so that unbind can detach their listeners. It then nulls every bound
 * field and its own target, which makes a second unbind throw.
 */
package com.ellenor.easygame.fragment.one;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellenor.easygame.R;

public class OneFragment$$ViewBinder<T extends com.ellenor.easygame.fragment.one.OneFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    return new OneFragmentUnbinder<>(target, finder, source);
  }

  protected static class OneFragmentUnbinder<T extends com.ellenor.easygame.fragment.one.OneFragment> implements Unbinder {
    protected T target;

    private View claimView;

    private View swapView;

    protected OneFragmentUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      target.btnWatch = finder.findRequiredViewAsType(source, R.id.btn_watch_id, "field 'btnWatch'", ImageView.class);
      target.oneContainerNumber = finder.findRequiredViewAsType(source, R.id.one_container_number, "field 'oneContainerNumber'", LinearLayout.class);
      target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
      // One lookup serves both the TextView field (through castView) and the click listener, and
      // the description names both in any error message.
      View view = finder.findRequiredView(source, R.id.action_1000_point_id, "field 'action1000PointId' and method 'onViewClicked'");
      target.action1000PointId = (TextView) finder.castView(view, R.id.action_1000_point_id, "field 'action1000PointId'");
      claimView = view;
      // The debouncing listener drops rapid repeat taps, so a double tap triggers onViewClicked
      // once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked();
        }
      });
      target.desUserClaim = finder.findRequiredViewAsType(source, R.id.desUserClaimUser, "field 'desUserClaim'", TextView.class);
      target.desWatch = finder.findRequiredViewAsType(source, R.id.descriptionWatchVideo, "field 'desWatch'", TextView.class);
      target.imgAction1000Point = finder.findRequiredViewAsType(source, R.id.img_action_1000_point, "field 'imgAction1000Point'", ImageView.class);

      // The swap icon has a method binding but no field, so only this reference keeps it reachable
      // for unbind.
      swapView = finder.findRequiredView(source, R.id.actionSwapIcon, "method 'onSwapPage'");
      swapView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onSwapPage();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings as already cleared, so unbind is allowed only once per
      // binder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnWatch = null;
      target.oneContainerNumber = null;
      target.progress = null;
      target.action1000PointId = null;
      target.desUserClaim = null;
      target.desWatch = null;
      target.imgAction1000Point = null;

      // Listeners are detached before the references are dropped, because afterwards the views
      // could no longer be reached.
      claimView.setOnClickListener(null);
      claimView = null;
      swapView.setOnClickListener(null);
      swapView = null;

      this.target = null;
    }
  }
}
