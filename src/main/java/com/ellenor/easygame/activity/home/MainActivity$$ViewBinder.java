package com.ellenor.easygame.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellenor.easygame.R;

/**
 * Binds MainActivity's annotated fields and click methods to views of its layout by id. Field and
 * method names must match those declared in MainActivity.
 */
public class MainActivity$$ViewBinder<T extends com.ellenor.easygame.activity.home.MainActivity> implements butterknife.a.c<T> {
  @Override
  public Unbinder a(final butterknife.a.b_2 finder, final T target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }

  /**
   * Keeps each clicked view so that the binding can be undone later.
   */
  protected static class ActivityUnbinder<T extends com.ellenor.easygame.activity.home.MainActivity> implements Unbinder {
    protected T target;

    private View actionOkHelpView;

    private View actionCancelHelpView;

    private View actionCloseHelpView;

    private View actionOkSuccessHelpView;

    private View actionCloseSuccessHelpView;

    private View autoClickView;

    protected ActivityUnbinder(final T target, butterknife.a.b_2 finder, Object source) {
      this.target = target;

      // Fields are assigned first, then each clickable view gets a listener that calls the
      // matching method on target.
      View view;
      target.moneyId = finder.a(source, R.id.money_id, "field 'moneyId'", TextView.class);
      target.titleToolbarId = finder.a(source, R.id.title_toolbar_id, "field 'titleToolbarId'", TextView.class);
      target.adNativeView = finder.a(source, R.id.adNativeView, "field 'adNativeView'", RelativeLayout.class);
      target.adViewBanner = finder.a(source, R.id.adViewBanner, "field 'adViewBanner'", RelativeLayout.class);
      target.containerNotification = finder.a(source, R.id.containerNotification, "field 'containerNotification'", LinearLayout.class);
      target.descriptionHelpOtherUser = finder.a(source, R.id.descriptionHelpOtherUser, "field 'descriptionHelpOtherUser'", TextView.class);
      target.descriptionAddPointOtherUser = finder.a(source, R.id.descriptionAddPointOtherUser, "field 'descriptionAddPointOtherUser'", TextView.class);
      target.containerSuccessAddPoint = finder.a(source, R.id.containerSuccessAddpoint, "field 'containerSuccessAddPoint'", LinearLayout.class);
      view = finder.a(source, R.id.actionOkHelp, "method 'actionOkHelp'");
      actionOkHelpView = view;
      view.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View p0) {
          target.actionOkHelp();
        }
      });
      view = finder.a(source, R.id.actionCancelHelp, "method 'actionCancelHelp'");
      actionCancelHelpView = view;
      view.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View p0) {
          target.actionCancelHelp();
        }
      });
      // actionCloseNotifiServer leads to the same close method that actionCancelHelp ends in.
      view = finder.a(source, R.id.actionCloseNotifiServer, "method 'actionCloseHelp'");
      actionCloseHelpView = view;
      view.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View p0) {
          target.actionCloseHelp();
        }
      });
      view = finder.a(source, R.id.actionOkAddHelp, "method 'actionOKSuccessHelp'");
      actionOkSuccessHelpView = view;
      view.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View p0) {
          target.actionOKSuccessHelp();
        }
      });
      view = finder.a(source, R.id.actionCloseAddNotifiServer, "method 'actionCloseSuccessHelp'");
      actionCloseSuccessHelpView = view;
      view.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View p0) {
          target.actionCloseSuccessHelp();
        }
      });
      // Every tap here feeds the tap counter in onStartAuto.
      view = finder.a(source, R.id.clickAuto, "method 'onStartAuto'");
      autoClickView = view;
      view.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View p0) {
          target.onStartAuto();
        }
      });
    }
  }
}
