/*
 * Checks that AccountAdapter inflates its row and binds the holder's four text views to the views
 * inside that row.
 */
package com.ellenor.easygame.adapter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import com.ellenor.easygame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountAdapterTest {

    @Test
    public void rowIsPaymentHistoryLayoutWithItsFourTextViewsBound() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // A bare FrameLayout acts as parent and view type 0 is passed. The cast shows the adapter
        // returns its own AccountHolder.
        AccountAdapter.AccountHolder holder = (AccountAdapter.AccountHolder) new AccountAdapter().onCreateViewHolder(parent, 0);

        View row = holder.itemView;
        assertNotNull(holder.statusAccountItemId);
        // assertSame proves each field is the very view inside this row, not one from another
        // inflation.
        assertSame(row.findViewById(R.id.status_account_item_id), holder.statusAccountItemId);
        assertSame(row.findViewById(R.id.title_account_item_id), holder.titleAccountItemId);
        assertSame(row.findViewById(R.id.date_account_item_id), holder.dateAccountItemId);
        assertSame(row.findViewById(R.id.price_account_item_id), holder.priceAccountItemId);
    }
}
