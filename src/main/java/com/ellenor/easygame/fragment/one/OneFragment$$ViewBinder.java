package com.ellenor.easygame.fragment.one;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellenor.easygame.R;

/**
 * Binds OneFragment's annotated fields and click handlers to views found in source.
 */
public class OneFragment$$ViewBinder<T extends com.ellenor.easygame.fragment.one.OneFragment> implements butterknife.a.c<T> {
  @Override
  public Unbinder a(final butterknife.a.b_2 finder, final T target, Object source) {
    return new OneFragmentUnbinder<>(target, finder, source);
  }

  protected static class OneFragmentUnbinder<T extends com.ellenor.easygame.fragment.one.OneFragment> implements Unbinder {
    protected T target;

    private View claimView;

    private View swapView;

    protected OneFragmentUnbinder(final T target, butterknife.a.b_2 finder, Object source) {
      this.target = target;

      // Each class argument must match the field's declared type in OneFragment.
      target.btnWatch = finder.a(source, R.id.btn_watch_id, "field 'btnWatch'", ImageView.class);
      target.oneContainerNumber = finder.a(source, R.id.one_container_number, "field 'oneContainerNumber'", LinearLayout.class);
      target.progress = finder.a(source, R.id.progress, "field 'progress'", ProgressBar.class);
      // This id is both a field and a click target, so it is looked up once, cast for the field
      // and kept in claimView.
      View view = finder.a(source, R.id.action_1000_point_id, "field 'action1000PointId' and method 'onViewClicked'");
      target.action1000PointId = (TextView) finder.a(view, R.id.action_1000_point_id, "field 'action1000PointId'");
      claimView = view;
      view.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View clicked) {
          // Clicks route to onViewClicked, so OneFragment must keep that method.
          target.onViewClicked();
        }
      });
      target.desUserClaim = finder.a(source, R.id.desUserClaimUser, "field 'desUserClaim'", TextView.class);
      target.desWatch = finder.a(source, R.id.descriptionWatchVideo, "field 'desWatch'", TextView.class);
      target.imgAction1000Point = finder.a(source, R.id.img_action_1000_point, "field 'imgAction1000Point'", ImageView.class);

      // actionSwapIcon has no field; only its click is bound, to onSwapPage.
      swapView = finder.a(source, R.id.actionSwapIcon, "method 'onSwapPage'");
      swapView.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View clicked) {
          target.onSwapPage();
        }
      });
    }
  }
}
