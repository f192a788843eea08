/*
 * Spin-the-wheel page: a tap turns the ring image to a random one of twelve 30-degree slots, and
 * when the animation ends the slot's prize goes to WheelPresenter, which reports back through
 * showPrize or showMessage. prizeIndex and rotation carry state between spins, so each turn starts
 * from where the last one stopped. The views, loading dialog and presenter are set up in
 * onCreateView, and getInstance hands out one shared fragment.
 */
package com.ellenor.easygame.fragment.wheel;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.e.EventBus;
import com.ellenor.easygame.fragment.FinishWatchDialogFragment;
import com.ellenor.easygame.fragment.NoticeDialogFragment;
import com.ellenor.easygame.model.PointsError;

import java.util.Random;

public class SpinWheelFragment extends Fragment implements View.OnClickListener, WheelContract.View2 {

    public static SpinWheelFragment instance;

    ImageView ringImage, spinButton, swapButton;

    /**
     * The 1-based slot of the last spin (1 to 12); it is 0 only before the first spin.
     */
    int prizeIndex = 0;
    int previousIndex = 0;

    /**
     * The prize for each slot, read as prizes[prizeIndex - 1], so slot 1 pays 5 and slot 12 pays
     * 40.
     */
    int[] prizes = {5, 15, 25, 5, 15, 5, 15, 5, 25, 15, 5, 40};
    Dialog loadingDialog;

    private com.google.firebase.a.a_2 analytics;

    /**
     * The absolute target angle, which only grows; each spin's target is computed from the
     * previous target.
     */
    int rotation = 0;
    /**
     * Ten full turns are added to every spin.
     */
    int spinDegrees = 3600;

    public static SpinWheelFragment getInstance() {
        if (instance == null) {
            synchronized (SpinWheelFragment.class) {
                if (instance == null) {
                    instance = new SpinWheelFragment();
                }
            }
        }
        return instance;
    }

    WheelPresenter presenter;

    private void initLoadingDialog(){
        loadingDialog = new Dialog(getActivity());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.fragment_dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Draws a new slot and turns the ring ten full turns plus the slot difference, which keeps
     * rotation mod 360 equal to prizeIndex*30 mod 360. Going from slot 0 to slot 4 gives
     * 0+3600+120-0 = 3720, which sits at 120 degrees; then going to slot 2 gives 3720+3600+60-120
     * = 7260, which sits at 60 degrees. Slot 12 lands on 360, the same angle as the start.
     */
    public void spin() {
        previousIndex = prizeIndex;
        // nextInt(12) returns 0 to 11, so prizeIndex runs from 1 to 12, which matches the
        // minus-one lookup in prizes.
        prizeIndex = new Random().nextInt(12) + 1;
        System.out.println("i--->" + prizeIndex);
        rotation = rotation + spinDegrees + prizeIndex * 30 - previousIndex * 30;
        // Decelerates over 5000 ms toward an absolute angle, so a spin started mid-animation still
        // ends on its own slot.
        ringImage.animate().setInterpolator(new DecelerateInterpolator()).setDuration(5000).rotation(rotation).setListener(new Animator.AnimatorListener() {
            // A tap during the spin cancels this turn for a new one; only the new one claims.
            boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Sends the prize for the slot reached; the presenter shows loading and
                    // contacts the server.
                    presenter.spin(prizes[prizeIndex - 1]);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_two, container, false);

        analytics = com.google.firebase.a.a_2.a(getActivity());

        initLoadingDialog();
        ringImage = rootView.findViewById(R.id.imageView_ring);
        spinButton = rootView.findViewById(R.id.action_wheel);
        swapButton = rootView.findViewById(R.id.actionSwapIcon2);
        spinButton.setOnClickListener(this);
        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("onSwapPage");
                // Switches the activity's shared pager to page 0.
                MainActivity.viewPager.setCurrentItem(0);
            }
        });

        // Created after the loading dialog and views exist, since the presenter's callbacks use
        // them.
        presenter = new WheelPresenter();
        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showPrize(PointsError result) {
        EventBus.getInstance().post(result);
        FinishWatchDialogFragment.newInstance().show(getFragmentManager(), prizes[prizeIndex - 1] + "");
    }

    @Override
    public void showMessage(String message) {
        NoticeDialogFragment.newInstance().show(getFragmentManager(),
                message);
    }

    /**
     * Passes a bundle whose "item_name" is the action name, with "select_content", to analytics.a;
     * any exception is dropped.
     */
    public void logEvent(String itemName){
        try{
            Bundle bundle = new Bundle();
            bundle.putString("item_name", itemName);
            analytics.a("select_content", bundle);
        }catch (Exception exx){}
    }

    @Override
    public void showLoading() {
        try{
            loadingDialog.show();
        }catch (Exception exx){}
    }

    @Override
    public void hideLoading() {
        try{
            loadingDialog.dismiss();
        }catch (Exception exx){}
    }

    @Override
    public void onClick(View v) {
        // The spin starts before the event is logged.
        spin();
        logEvent("onSpinWheel");
    }
}
