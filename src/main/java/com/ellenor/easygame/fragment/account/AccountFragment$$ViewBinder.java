/*
 * Wires the account screen's views to AccountFragment's fields and click methods in the pattern
 * ButterKnife uses. bind creates an unbinder whose constructor looks up each view, stores it on
 * the target and attaches debounced click listeners; unbind reverses all of that. Views that carry
 * listeners are also kept in the unbinder so that unbind can detach them. unbind may run only once
 * after bind, because a second call throws.
 */
package com.ellenor.easygame.fragment.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellenor.easygame.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        return new AccountFragmentUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the clickable views between bind and unbind; a null target marks the
     * bindings as cleared.
     */
    protected static class AccountFragmentUnbinder<T extends AccountFragment> implements Unbinder {
        protected T target;

        private View cashOut1Click, cashOut2Click, cashOut3Click, cashOut4Click, backClick, infoClick;

        /**
         * If any view is missing, the finder fails during this constructor, and the quoted text
         * names the field or method involved. target is stored first so that unbind can later find
         * and clear it.
         */
        protected AccountFragmentUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
            this.target = target;

            target.numberCoinAccount = finder.findRequiredViewAsType(source, R.id.number_coint_account_id, "field 'numberCoinAccount'", TextView.class);
            // The view with the five-dollar id feeds the field cashOut1Id. Like the other three
            // cash-out views, it is both stored and routed to onViewClicked, which tells the four
            // apart by view id.
            View cashOut1View = finder.findRequiredView(source, R.id.cash_out_5_id, "field 'cashOut1Id' and method 'onViewClicked'");
            target.cashOut1Id = (TextView) finder.castView(cashOut1View, R.id.cash_out_5_id, "field 'cashOut1Id'");
            cashOut1Click = cashOut1View;
            // Debounced, so a quick double tap opens one cash-out dialog rather than two.
            cashOut1Click.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });

            View cashOut2View = finder.findRequiredView(source, R.id.cash_out_10_id, "field 'cashOut2Id' and method 'onViewClicked'");
            target.cashOut2Id = (TextView) finder.castView(cashOut2View, R.id.cash_out_10_id, "field 'cashOut2Id'");
            cashOut2Click = cashOut2View;
            cashOut2Click.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });

            View cashOut3View = finder.findRequiredView(source, R.id.cash_out_15_id, "field 'cashOut3Id' and method 'onViewClicked'");
            target.cashOut3Id = (TextView) finder.castView(cashOut3View, R.id.cash_out_15_id, "field 'cashOut3Id'");
            cashOut3Click = cashOut3View;
            cashOut3Click.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });

            View cashOut4View = finder.findRequiredView(source, R.id.cash_out_20_id, "field 'cashOut4Id' and method 'onViewClicked'");
            target.cashOut4Id = (TextView) finder.castView(cashOut4View, R.id.cash_out_20_id, "field 'cashOut4Id'");
            cashOut4Click = cashOut4View;
            cashOut4Click.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // The containers are plain field bindings with no listener, so unbind only nulls them;
            // AccountFragment toggles their visibility.
            target.container5dolarId = finder.findRequiredViewAsType(source, R.id.container_5dolar_id, "field 'container5dolarId'", RelativeLayout.class);
            target.container10dolarId= finder.findRequiredViewAsType(source, R.id.container_10dolar_id, "field 'container10dolarId'", RelativeLayout.class);
            target.container15dolarId= finder.findRequiredViewAsType(source, R.id.container_15dolar_id, "field 'container15dolarId'", RelativeLayout.class);
            target.container20dolarId= finder.findRequiredViewAsType(source, R.id.container_20dolar_id, "field 'container20dolarId'", RelativeLayout.class);

            target.textViewClaimDate = finder.findRequiredViewAsType(source, R.id.dateClaimFromServer, "field 'textViewClaimDate'", TextView.class);

            // The back and info views bind only methods, so they are kept solely in the unbinder
            // for detaching later.
            backClick = finder.findRequiredView(source, R.id.image_menu_left_id, "method 'onViewClickedBack'");
            backClick.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClickedBack();
                }
            });

            infoClick = finder.findRequiredView(source, R.id.actionViewInfoClaim, "method 'infoClaim'");
            infoClick.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.infoClaim();
                }
            });
        }

        @Override
        public void unbind() {
            // Reads into a local and checks it: a second unbind finds target null and throws
            // rather than touching the click views that were already nulled.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.numberCoinAccount = null;
            target.cashOut1Id = null;
            target.cashOut2Id = null;
            target.cashOut3Id = null;
            target.cashOut4Id = null;
            target.container5dolarId = null;
            target.container10dolarId = null;
            target.container15dolarId = null;
            target.container20dolarId = null;
            target.textViewClaimDate = null;

            // Each listener is removed before its reference is dropped, so the views no longer
            // reach the fragment through a listener.
            cashOut1Click.setOnClickListener(null);
            cashOut1Click = null;
            cashOut2Click.setOnClickListener(null);
            cashOut2Click = null;
            cashOut3Click.setOnClickListener(null);
            cashOut3Click = null;
            cashOut4Click.setOnClickListener(null);
            cashOut4Click = null;
            backClick.setOnClickListener(null);
            backClick = null;
            infoClick.setOnClickListener(null);
            infoClick = null;

            // Clearing target last is what makes a repeated unbind fail at the check above.
            this.target = null;
        }
    }
}
