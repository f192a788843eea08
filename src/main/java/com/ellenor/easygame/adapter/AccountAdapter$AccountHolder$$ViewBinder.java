package com.ellenor.easygame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

import com.ellenor.easygame.R;

// Generated code from Butter Knife. Do not modify!
public class AccountAdapter$AccountHolder$$ViewBinder<T extends AccountAdapter.AccountHolder> implements c<T> {
  @Override public Unbinder a(b_2 finder, T target, Object source) {
    // The constructor does every field assignment, so the target is fully bound when this returns.
    return new AccountHolderUnbinder<>(target, finder, source);
  }

  protected static class AccountHolderUnbinder<T extends AccountAdapter.AccountHolder> implements Unbinder {
    protected T target;

    protected AccountHolderUnbinder(T target, b_2 finder, Object source) {
      this.target = target;

      // All four fields are assigned once, when the holder is bound. Each view id is passed with
      // the TextView class and the field's name as a string.
      target.statusAccountItemId = finder.a(source, R.id.status_account_item_id, "field 'statusAccountItemId'", TextView.class);
      target.titleAccountItemId = finder.a(source, R.id.title_account_item_id, "field 'titleAccountItemId'", TextView.class);
      target.dateAccountItemId = finder.a(source, R.id.date_account_item_id, "field 'dateAccountItemId'", TextView.class);
      target.priceAccountItemId = finder.a(source, R.id.price_account_item_id, "field 'priceAccountItemId'", TextView.class);
    }
  }
}
