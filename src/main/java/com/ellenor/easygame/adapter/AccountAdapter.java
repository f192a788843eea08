/*
 * Shows payment-history rows in a RecyclerView, reusing BaseListAdapter's item list and binding.
 * Both holder entry points inflate item_payment_history_layout through createAccountHolder.
 * ButterKnife fills the AccountHolder's four text fields when the BaseHolder constructor runs.
 */
package com.ellenor.easygame.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ellenor.easygame.R;
import com.ellenor.easygame.model.Tree;

public class AccountAdapter extends BaseListAdapter {


    /**
     * Overrides the base version as well, so RecyclerView gets an AccountHolder directly instead
     * of going through createHolder. Both paths end in the same factory.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAccountHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. The parent
     * still supplies layout params for the root.
     */
    public AccountHolder createAccountHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new AccountHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_payment_history_layout;
    }

    @Override
    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        return createAccountHolder(parent, viewType);
    }


    class AccountHolder extends BaseListAdapter<Tree>.BaseHolder {
        @BindView(R.id.status_account_item_id)
        TextView statusAccountItemId;
        @BindView(R.id.title_account_item_id)
        TextView titleAccountItemId;
        @BindView(R.id.date_account_item_id)
        TextView dateAccountItemId;

        @BindView(R.id.price_account_item_id)
        TextView priceAccountItemId;

        public AccountHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Tree item, int position) {
            super.bind(item, position);

        }
    }
}
