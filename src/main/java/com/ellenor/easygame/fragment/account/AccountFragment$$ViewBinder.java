package com.ellenor.easygame.fragment.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellenor.easygame.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements butterknife.a.c<T> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, T target, Object source) {
        return new AccountFragmentUnbinder<>(target, finder, source);
    }

    protected static class AccountFragmentUnbinder<T extends AccountFragment> implements Unbinder {
        protected T target;

        private View cashOut1Click, cashOut2Click, cashOut3Click, cashOut4Click, backClick, infoClick;

        protected AccountFragmentUnbinder(final T target, butterknife.a.b_2 finder, Object source) {
            this.target = target;

            target.numberCointAccount = finder.a(source, R.id.number_coint_account_id, "field 'numberCointAccount'", TextView.class);
            View cashOut1View = finder.a(source, R.id.cash_out_5_id, "field 'cashOut1Id' and method 'onViewClicked'");
            target.cashOut1Id = (TextView) finder.a(cashOut1View, R.id.cash_out_5_id, "field 'cashOut1Id'");
            cashOut1Click = cashOut1View;
            cashOut1Click.setOnClickListener(new butterknife.a.a_2() {
                @Override
                public void a(View v) {
                    target.onViewClicked(v);
                }
            });

            View cashOut2View = finder.a(source, R.id.cash_out_10_id, "field 'cashOut2Id' and method 'onViewClicked'");
            target.cashOut2Id = (TextView) finder.a(cashOut2View, R.id.cash_out_10_id, "field 'cashOut2Id'");
            cashOut2Click = cashOut2View;
            cashOut2Click.setOnClickListener(new butterknife.a.a_2() {
                @Override
                public void a(View v) {
                    target.onViewClicked(v);
                }
            });

            View cashOut3View = finder.a(source, R.id.cash_out_15_id, "field 'cashOut3Id' and method 'onViewClicked'");
            target.cashOut3Id = (TextView) finder.a(cashOut3View, R.id.cash_out_15_id, "field 'cashOut3Id'");
            cashOut3Click = cashOut3View;
            cashOut3Click.setOnClickListener(new butterknife.a.a_2() {
                @Override
                public void a(View v) {
                    target.onViewClicked(v);
                }
            });

            View cashOut4View = finder.a(source, R.id.cash_out_20_id, "field 'cashOut4Id' and method 'onViewClicked'");
            target.cashOut4Id = (TextView) finder.a(cashOut4View, R.id.cash_out_20_id, "field 'cashOut4Id'");
            cashOut4Click = cashOut4View;
            cashOut4Click.setOnClickListener(new butterknife.a.a_2() {
                @Override
                public void a(View v) {
                    target.onViewClicked(v);
                }
            });
            target.container5dolarId = finder.a(source, R.id.container_5dolar_id, "field 'container5dolarId'", RelativeLayout.class);
            target.container10dolarId= finder.a(source, R.id.container_10dolar_id, "field 'container10dolarId'", RelativeLayout.class);
            target.container15dolarId= finder.a(source, R.id.container_15dolar_id, "field 'container15dolarId'", RelativeLayout.class);
            target.container20dolarId= finder.a(source, R.id.container_20dolar_id, "field 'container20dolarId'", RelativeLayout.class);

            target.textViewClaimDate = finder.a(source, R.id.dateClaimFromServer, "field 'textViewClaimDate'", TextView.class);

            backClick = finder.a(source, R.id.image_menu_left_id, "method 'onViewClickedBack'");
            backClick.setOnClickListener(new butterknife.a.a_2() {
                @Override
                public void a(View v) {
                    target.onViewClickedBack();
                }
            });

            infoClick = finder.a(source, R.id.actionViewInfoClaim, "method 'infoClaim'");
            infoClick.setOnClickListener(new butterknife.a.a_2() {
                @Override
                public void a(View v) {
                    target.infoClaim();
                }
            });
        }
    }
}
