/*
 * Static helpers that change the fragments shown in the activity's R.id.layout_container through
 * its support FragmentManager. Each returns without acting on a null activity, except
 * clearBackStack.
 */
package com.ellenor.easygame.coreapi.e;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ellenor.easygame.R;

public class FragmentNavigator {

    public static void replaceFragmentWithBundle(FragmentActivity activity, Fragment fragment, Bundle args) {
        Logger.logError("bundle data:"+args);
        // Always adds to the back stack, with no tag and no transition animation.
        FragmentNavigator.replaceFragment(activity, fragment, true, args, null, false);
    }

    public static void replaceFragment(FragmentActivity activity, Fragment fragment, boolean addToBackStack, Bundle bundle, String tag, boolean allowAnimation) {
        if (activity != null) {
            if (bundle != null) {
                // A null bundle keeps whatever arguments the fragment already has.
                fragment.setArguments(bundle);
            }
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_container, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            if (!allowAnimation) {
                // Otherwise no transition is set here, and the transaction keeps its default.
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
            }
            // commit schedules the transaction rather than running it at once, and it throws if
            // the activity has already saved its state.
            transaction.commit();
        }
    }


    public static void addFragment(FragmentActivity activity, Fragment fragment, boolean addToBackStack) {
        if (activity != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // Adds on top of whatever is already in the container instead of replacing it.
            transaction.add(R.id.layout_container, fragment,  null);
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        }
    }

    public static void popBackStackImmediate(FragmentActivity activity) {
        if (activity != null) {
            // Runs the pop at once; its boolean result is ignored.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }
    /**
     * The activity must not be null here, and the pop is scheduled rather than run at once.
     */
    public static void clearBackStack(FragmentActivity activity){
        // Popping inclusively with no name empties the whole back stack
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
