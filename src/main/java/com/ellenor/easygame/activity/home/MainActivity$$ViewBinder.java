/*
 * Connects MainActivity's layout to its fields and click handlers. bind creates an
 * ActivityUnbinder whose constructor looks up eight views by id and stores them in the activity's
 * fields. It then looks up six clickable views, keeps each one, and gives each a debouncing
 * listener that calls the matching activity method. unbind undoes this: it nulls the activity's
 * fields, removes every listener and drops the held views and the target, so a second unbind
 * throws. The constructor does all the lookups, so every listed id must exist in the source passed
 * to bind.
 */
package com.ellenor.easygame.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellenor.easygame.R;

/**
 * Generic over T so one binder serves MainActivity and any subclass; it assigns the target's
 * package-visible fields directly, which works because it is in the same package.
 */
public class MainActivity$$ViewBinder<T extends com.ellenor.easygame.activity.home.MainActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // All lookups run eagerly in the ActivityUnbinder constructor, so a missing required view
    // fails here at bind time rather than at first use.
    return new ActivityUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target plus each view that got a click listener, because unbind needs those views to
   * remove the listeners and the target's own fields do not hold them.
   */
  protected static class ActivityUnbinder<T extends com.ellenor.easygame.activity.home.MainActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these view fields is set once in the constructor and nulled in unbind.
     */
    private View actionOkHelpView;

    private View actionCancelHelpView;

    private View actionCloseHelpView;

    private View actionOkSuccessHelpView;

    private View actionCloseSuccessHelpView;

    private View autoClickView;

    protected ActivityUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted description is used only in the error raised when the id is absent or the view
      // has another type; all fields are assigned before any listener is installed.
      target.moneyId = finder.findRequiredViewAsType(source, R.id.money_id, "field 'moneyId'", TextView.class);
      target.titleToolbarId = finder.findRequiredViewAsType(source, R.id.title_toolbar_id, "field 'titleToolbarId'", TextView.class);
      target.adNativeView = finder.findRequiredViewAsType(source, R.id.adNativeView, "field 'adNativeView'", RelativeLayout.class);
      target.adViewBanner = finder.findRequiredViewAsType(source, R.id.adViewBanner, "field 'adViewBanner'", RelativeLayout.class);
      target.containerNotification = finder.findRequiredViewAsType(source, R.id.containerNotification, "field 'containerNotification'", LinearLayout.class);
      target.descriptionHelpOtherUser = finder.findRequiredViewAsType(source, R.id.descriptionHelpOtherUser, "field 'descriptionHelpOtherUser'", TextView.class);
      target.descriptionAddPointOtherUser = finder.findRequiredViewAsType(source, R.id.descriptionAddPointOtherUser, "field 'descriptionAddPointOtherUser'", TextView.class);
      // The resource id read here is spelled containerSuccessAddpoint, which differs in case from
      // the field name.
      target.containerSuccessAddPoint = finder.findRequiredViewAsType(source, R.id.containerSuccessAddpoint, "field 'containerSuccessAddPoint'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.actionOkHelp, "method 'actionOkHelp'");
      actionOkHelpView = view;
      // The debouncing listener collapses rapid repeat taps, so a quick double tap reaches the
      // handler once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.actionOkHelp();
        }
      });
      view = finder.findRequiredView(source, R.id.actionCancelHelp, "method 'actionCancelHelp'");
      actionCancelHelpView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.actionCancelHelp();
        }
      });
      // The layout id actionCloseNotifiServer is bound to actionCloseHelp; the names differ, so
      // renaming either side means updating this mapping.
      view = finder.findRequiredView(source, R.id.actionCloseNotifiServer, "method 'actionCloseHelp'");
      actionCloseHelpView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.actionCloseHelp();
        }
      });
      // actionOkAddHelp maps to actionOKSuccessHelp, whose name capitalises OK.
      view = finder.findRequiredView(source, R.id.actionOkAddHelp, "method 'actionOKSuccessHelp'");
      actionOkSuccessHelpView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.actionOKSuccessHelp();
        }
      });
      view = finder.findRequiredView(source, R.id.actionCloseAddNotifiServer, "method 'actionCloseSuccessHelp'");
      actionCloseSuccessHelpView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.actionCloseSuccessHelp();
        }
      });
      view = finder.findRequiredView(source, R.id.clickAuto, "method 'onStartAuto'");
      autoClickView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onStartAuto();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Copying target into a local first lets this check catch a repeated unbind: after the first
      // one this.target is null and the call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields lets the views be released along with the activity's layout.
      target.moneyId = null;
      target.titleToolbarId = null;
      target.adNativeView = null;
      target.adViewBanner = null;
      target.containerNotification = null;
      target.descriptionHelpOtherUser = null;
      target.descriptionAddPointOtherUser = null;
      target.containerSuccessAddPoint = null;

      // Each listener is removed before its reference is dropped; none of these fields is null
      // here, because the constructor either set all of them or threw.
      actionOkHelpView.setOnClickListener(null);
      actionOkHelpView = null;
      actionCancelHelpView.setOnClickListener(null);
      actionCancelHelpView = null;
      actionCloseHelpView.setOnClickListener(null);
      actionCloseHelpView = null;
      actionOkSuccessHelpView.setOnClickListener(null);
      actionOkSuccessHelpView = null;
      actionCloseSuccessHelpView.setOnClickListener(null);
      actionCloseSuccessHelpView = null;
      autoClickView.setOnClickListener(null);
      autoClickView = null;

      // Cleared last so that a repeated call reaches the exception at the top.
      this.target = null;
    }
  }
}
