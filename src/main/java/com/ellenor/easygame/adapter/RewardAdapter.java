/*
 * Shows reward entries as rows with a title, a credit label and a claim button, and reports button
 * taps by row position. Rows are inflated from item_rewards_layout by createRewardHolder, which
 * both holder entry points use. Each bind writes the ConfigEntry's name and label, replaces the
 * button's click handler and styles the button by the entry's enabled flag. Taps go to the
 * listener given through setListener.
 */
package com.ellenor.easygame.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ellenor.easygame.R;
import com.ellenor.easygame.model.ConfigEntry;

public class RewardAdapter extends BaseListAdapter {
    OnRewardClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRewardHolder(parent, viewType);
    }

    public void setListener(OnRewardClickListener listener) {
        this.listener = listener;
    }

    public RewardHolder createRewardHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new RewardHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rewards_layout;
    }

    @Override
    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        return createRewardHolder(parent, viewType);
    }


    class RewardHolder extends BaseListAdapter<ConfigEntry>.BaseHolder {
        @BindView(R.id.title_reward_item_id)
        TextView titleRewardItemId;
        @BindView(R.id.credit_reward_item_id)
        TextView creditRewardItemId;
        @BindView(R.id.get_rewards_id)
        TextView getRewardsId;

        public RewardHolder(View view) {
            super(view);

        }

        @Override
        public void bind(ConfigEntry item, final int position) {

            super.bind(item, position);
            titleRewardItemId.setText(item.getName());
            creditRewardItemId.setText(item.getLabel());
            getRewardsId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // listener is read at click time, so setListener must have been called with a
                    // non-null listener before any tap.
                    listener.onClick(position);
                }
            });

            // Both branches set the background and the enabled state because holders are recycled.
            // Without the else branch, a row reused from an enabled entry would keep an active
            // button.
            if (item.isEnabled()) {
                getRewardsId.setBackgroundResource(R.drawable.bg_get_rewards);
                getRewardsId.setEnabled(true);
            } else {
                getRewardsId.setBackgroundResource(R.drawable.bg_get_rewards_disable);
                // A disabled view does not perform its click, so a disabled entry's button does
                // not reach listener.
                getRewardsId.setEnabled(false);

            }
        }
    }

    public interface OnRewardClickListener {
        void onClick(int position);
    }

}
