/*
 * Connects a SettingFragment to its layout. The holder constructor looks up each required view by
 * id and assigns it to the fragment's fields. It also attaches debouncing click listeners to the
 * add-code, back, your-code, share, rate and more-apps views, and each listener forwards to the
 * matching fragment method. The six clicked views are kept in private fields so that unbind can
 * detach their listeners. unbind then nulls every bound field and clears target, and a second call
 * throws.
 */
package com.ellenor.easygame.fragment.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ellenor.easygame.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinderHolder<>(target, finder, source);
  }

  /**
   * Owns the bindings for one fragment view until unbind, and target is null after that.
   */
  protected static class ViewBinderHolder<T extends SettingFragment> implements Unbinder {
    protected T target;

    private View viewAddReferCode;

    private View viewBack;

    private View viewYourCode;

    private View viewShareApp;

    private View viewRateApp;

    private View viewMoreApp;

    protected ViewBinderHolder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequired call fails when the id is missing from source, and the quoted text names
      // the field or method in that error.
      target.userNameSetting = finder.findRequiredViewAsType(source, R.id.user_name_setting_id, "field 'userNameSetting'", TextView.class);
      target.countPeopleSetting = finder.findRequiredViewAsType(source, R.id.count_pepple_setting_id, "field 'countPeopleSetting'", TextView.class);
      target.editSettingReferCodeId = finder.findRequiredViewAsType(source, R.id.edit_setting_referCode_id, "field 'editSettingReferCodeId'", EditText.class);
      // The add button is looked up only once. That single reference serves both as the ImageView
      // field and as the click source.
      viewAddReferCode = finder.findRequiredView(source, R.id.btn_add_refercode_id, "field 'btnAddRefercodeId' and method 'onViewClickedAddRefer'");
      // castView checks that the found view is an ImageView and names the field in the error if it
      // is not.
      target.btnAddRefercodeId = (ImageView) finder.castView(viewAddReferCode, R.id.btn_add_refercode_id, "field 'btnAddRefercodeId'");
      // The debouncing listener filters rapid repeat taps before onViewClickedAddRefer runs.
      viewAddReferCode.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClickedAddRefer();
        }
      });
      target.textRefercodeAdded = finder.findRequiredViewAsType(source, R.id.text_refercode_added_id, "field 'textRefercodeAdded'", TextView.class);
      target.containerReferCode = finder.findRequiredViewAsType(source, R.id.container_refer_code, "field 'containerReferCode'", LinearLayout.class);
      target.noticeSettingId = finder.findRequiredViewAsType(source, R.id.notice_setting_id, "field 'noticeSettingId'", LinearLayout.class);
      target.adNativeView = finder.findRequiredViewAsType(source, R.id.adNativeView, "field 'adNativeView'", RelativeLayout.class);
      target.adViewBanner = finder.findRequiredViewAsType(source, R.id.adViewBanner, "field 'adViewBanner'", RelativeLayout.class);
      // The back view has only a click binding and no field, and it uses the same id as the
      // rewards layout.
      viewBack = finder.findRequiredView(source, R.id.img_back_reward_id, "method 'onViewClicked'");
      viewBack.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
      viewYourCode = finder.findRequiredView(source, R.id.info_yourcode_gif_id, "method 'onViewClickedYourCode'");
      viewYourCode.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClickedYourCode();
        }
      });
      viewShareApp = finder.findRequiredView(source, R.id.shareAppSetting, "method 'onShareApp'");
      viewShareApp.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onShareApp();
        }
      });
      viewRateApp = finder.findRequiredView(source, R.id.rateAppSetting, "method 'onRateApp'");
      viewRateApp.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRateApp();
        }
      });
      viewMoreApp = finder.findRequiredView(source, R.id.moreAppSetting, "method 'onMoreApp'");
      viewMoreApp.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMoreApp();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, and throwing here stops a second call from
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.userNameSetting = null;
      target.countPeopleSetting = null;
      target.editSettingReferCodeId = null;
      target.btnAddRefercodeId = null;
      target.textRefercodeAdded = null;
      target.containerReferCode = null;
      target.noticeSettingId = null;
      target.adNativeView = null;
      target.adViewBanner = null;

      // Each listener holds the target, so removing it stops a detached view from calling back
      // into the fragment.
      viewAddReferCode.setOnClickListener(null);
      viewAddReferCode = null;
      viewBack.setOnClickListener(null);
      viewBack = null;
      viewYourCode.setOnClickListener(null);
      viewYourCode = null;
      viewShareApp.setOnClickListener(null);
      viewShareApp = null;
      viewRateApp.setOnClickListener(null);
      viewRateApp = null;
      viewMoreApp.setOnClickListener(null);
      viewMoreApp = null;

      // Clearing target last is what makes the null check above reject later calls.
      this.target = null;
    }
  }
}
