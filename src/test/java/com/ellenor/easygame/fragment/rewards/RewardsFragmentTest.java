/*
 * Opens the rewards screen over a freshly started home activity before each test and checks it
 * through its list rows. A claim is sent by clicking a row's button and ends in a notice dialog
 * that is polled for. The resulting balance is read from the screen, the home header and the
 * stored "Point" preference. Other tests cover the enabled state of the rows, a failed request
 * with the server stopped, balance updates posted on the event bus, and the back button.
 */
package com.ellenor.easygame.fragment.rewards;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.stopServer;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.e.EventBus;
import com.ellenor.easygame.coreapi.e.FragmentNavigator;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.IdHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RewardsFragmentTest {

    private ActivityController<MainActivity> home;
    private MainActivity activity;
    private RewardsFragment rewards;

    @Before
    public void openRewards() {
        home = startHome();
        activity = home.get();
        rewards = RewardsFragment.newInstance();
        FragmentNavigator.addFragment(activity, rewards, true);
        // Idling commits the fragment transaction and lays out the list, so row() finds bound view
        // holders.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeHome() {
        // Runs the home activity through pause, stop and destroy after every test.
        home.pause().stop().destroy();
    }

    private View row(int position) {
        RecyclerView list = rewards.getView().findViewById(R.id.recyclerViewRewardId);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws unless the requested row is bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void claim(int position, String notice) {
        row(position).findViewById(R.id.get_rewards_id).performClick();
        // The claim reply comes back asynchronously, so the notice dialog is polled for instead of
        // being checked right after the click.
        waitFor(() -> dialog(activity, notice) != null);
    }

    private int background(int position) {
        // Robolectric's shadow remembers the drawable resource a background was inflated from, so
        // the result can be compared with R.drawable ids.
        return shadowOf(row(position).findViewById(R.id.get_rewards_id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void dailyCheckInIsCreditedEverywhere() {
        assertEquals(3, rewards.recyclerViewReward.getAdapter().getItemCount());
        assertEquals("Daily Check-in", text(row(0), R.id.title_reward_item_id));
        assertEquals("+ 100 Credits", text(row(0), R.id.credit_reward_item_id));
        assertEquals("7 Days Check-in", text(row(1), R.id.title_reward_item_id));
        assertEquals("+ 1000 Credits", text(row(1), R.id.credit_reward_item_id));
        assertEquals("1000 Times View", text(row(2), R.id.title_reward_item_id));
        assertEquals("+ 2000 Credits", text(row(2), R.id.credit_reward_item_id));

        // A new user starts at 0, so one daily claim makes the balance exactly 100 in all three
        // places below.
        claim(0, "You recive 100 points.");

        assertEquals("100", text(rewards.getView(), R.id.numner_money_rewards_id));
        assertEquals("100", text(activity.getWindow().getDecorView(), R.id.money_id));
        assertEquals("100", Preferences.getString("Point", ""));

        // A second claim on the same day is refused and leaves the balance at 100.
        claim(0, "You have already checked in today");
        assertEquals("100", text(rewards.getView(), R.id.numner_money_rewards_id));
    }

    @Test
    public void onlyDailyCheckInIsEnabledForANewUser() {
        assertTrue(row(0).findViewById(R.id.get_rewards_id).isEnabled());
        assertEquals(R.drawable.bg_get_rewards, background(0));
        for (int position = 1; position <= 2; position++) {
            assertFalse(row(position).findViewById(R.id.get_rewards_id).isEnabled());
            assertEquals(R.drawable.bg_get_rewards_disable, background(position));
        }
    }

    @Test
    public void rowsOneAndTwoClaimTypesTwoAndThree() {
        // Both buttons are disabled for a new user, yet performClick still runs their handlers;
        // the two refusals leave the balance at 0.
        claim(1, "You need 7 days of check-in in a row");
        claim(2, "You need 1000 views to get this reward");
        assertEquals("0", text(rewards.getView(), R.id.numner_money_rewards_id));
    }

    @Test
    public void failedClaimHidesTheLoading() {
        stopServer();
        row(0).findViewById(R.id.get_rewards_id).performClick();
        // The loading dialog shows synchronously on the click, before the failing request returns.
        assertTrue(rewards.loadingDialog.isShowing());
        waitFor(() -> !rewards.loadingDialog.isShowing());
        assertEquals("0", text(rewards.getView(), R.id.numner_money_rewards_id));
    }

    @Test
    public void balanceFollowsEventsAndBackClosesTheScreen() {
        // An IdHolder posted on the event bus replaces the shown balance with its number, here
        // 4321.
        EventBus.getInstance().post(new IdHolder(4321));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4321", text(rewards.getView(), R.id.numner_money_rewards_id));

        rewards.getView().findViewById(R.id.img_back_reward_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back removes the rewards fragment, leaving the container empty.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.layout_container));
    }
}
