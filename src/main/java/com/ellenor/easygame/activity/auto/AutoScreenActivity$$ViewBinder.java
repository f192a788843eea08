package com.ellenor.easygame.activity.auto;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ellenor.easygame.R;

public class AutoScreenActivity$$ViewBinder<T extends com.ellenor.easygame.activity.auto.AutoScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.ellenor.easygame.activity.auto.AutoScreenActivity> implements Unbinder {
    protected T target;

    /**
     * All twelve fields are assigned in this constructor, so they are set as soon as bind returns.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call passes the source, the view id, a label naming the target field and the expected
      // view class.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
      target.autoOneApp = finder.findRequiredViewAsType(source, R.id.autoOneApp, "field 'autoOneApp'", RadioButton.class);
      target.autoMutiApp = finder.findRequiredViewAsType(source, R.id.autoMutiApp, "field 'autoMutiApp'", RadioButton.class);
      target.groupCateId = finder.findRequiredViewAsType(source, R.id.groupCateId, "field 'groupCateId'", RadioGroup.class);
      target.time5Minute = finder.findRequiredViewAsType(source, R.id.time5Minute, "field 'time5Minute'", RadioButton.class);
      target.time10Minute = finder.findRequiredViewAsType(source, R.id.time10Minute, "field 'time10Minute'", RadioButton.class);
      target.time15Minute = finder.findRequiredViewAsType(source, R.id.time15Minute, "field 'time15Minute'", RadioButton.class);
      target.groupTimeId = finder.findRequiredViewAsType(source, R.id.groupTimeId, "field 'groupTimeId'", RadioGroup.class);
      target.time10seconds = finder.findRequiredViewAsType(source, R.id.time10seconds, "field 'time10seconds'", RadioButton.class);
      target.time15seconds = finder.findRequiredViewAsType(source, R.id.time15seconds, "field 'time15seconds'", RadioButton.class);
      target.time20seconds = finder.findRequiredViewAsType(source, R.id.time20seconds, "field 'time20seconds'", RadioButton.class);
      target.groupTimeChangeScreenId = finder.findRequiredViewAsType(source, R.id.groupTimeChangeScreenId, "field 'groupTimeChangeScreenId'", RadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.autoOneApp = null;
      target.autoMutiApp = null;
      target.groupCateId = null;
      target.time5Minute = null;
      target.time10Minute = null;
      target.time15Minute = null;
      target.groupTimeId = null;
      target.time10seconds = null;
      target.time15seconds = null;
      target.time20seconds = null;
      target.groupTimeChangeScreenId = null;

      this.target = null;
    }
  }
}
