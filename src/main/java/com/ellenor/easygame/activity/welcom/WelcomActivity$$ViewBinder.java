/*
 * Binds WelcomActivity's view fields. bind returns an unbinder whose constructor looks up the
 * pager, the dots layout and the progress bar by id and stores them in the activity. Its unbind
 * sets those three fields back to null and releases the target.
 */
package com.ellenor.easygame.activity.welcom;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ellenor.easygame.R;

public class WelcomActivity$$ViewBinder<T extends WelcomActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new WelcomActivityUnbinder<>(target, finder, source);
    }

    protected static class WelcomActivityUnbinder<T extends WelcomActivity> implements Unbinder {
        protected T target;

        protected WelcomActivityUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup gets a field description, which the library uses to name the field in
            // its failure message when the view is missing.
            target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
            target.dotsLayout = finder.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
            target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading_id, "field 'progressLoading'", ProgressBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws here, because the first one cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.viewPager = null;
            target.dotsLayout = null;
            target.progressLoading = null;

            // Clearing target is what marks the bindings as released for the check above.
            this.target = null;
        }

    }
}
