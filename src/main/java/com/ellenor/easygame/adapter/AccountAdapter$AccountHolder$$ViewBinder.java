/*
 * Connects an AccountHolder's four TextView fields to views found inside a given source. bind
 * creates an AccountHolderUnbinder, whose constructor looks up each view by its id and assigns it
 * to the matching holder field. Calling unbind on that object later sets the same fields back to
 * null and forgets the holder. The order is therefore bind first, then unbind at most once.
 */
package com.ellenor.easygame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ellenor.easygame.R;

// Generated code from Butter Knife. Do not modify!
public class AccountAdapter$AccountHolder$$ViewBinder<T extends AccountAdapter.AccountHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new AccountHolderUnbinder<>(target, finder, source);
  }

  protected static class AccountHolderUnbinder<T extends AccountAdapter.AccountHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required. The descriptor string names the field, so a missing id or a view of
     * another type fails under that name instead of leaving the field null.
     */
    protected AccountHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      target.statusAccountItemId = finder.findRequiredViewAsType(source, R.id.status_account_item_id, "field 'statusAccountItemId'", TextView.class);
      target.titleAccountItemId = finder.findRequiredViewAsType(source, R.id.title_account_item_id, "field 'titleAccountItemId'", TextView.class);
      target.dateAccountItemId = finder.findRequiredViewAsType(source, R.id.date_account_item_id, "field 'dateAccountItemId'", TextView.class);
      target.priceAccountItemId = finder.findRequiredViewAsType(source, R.id.price_account_item_id, "field 'priceAccountItemId'", TextView.class);
    }

    /**
     * A second call finds target already null and throws, so each unbinder can release its holder
     * only once.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.statusAccountItemId = null;
      target.titleAccountItemId = null;
      target.dateAccountItemId = null;
      target.priceAccountItemId = null;

      this.target = null;
    }
  }
}
