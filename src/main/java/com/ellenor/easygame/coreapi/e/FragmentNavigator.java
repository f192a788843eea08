package com.ellenor.easygame.coreapi.e;

import android.os.Bundle;
import android.support.v4.b.l;
import android.support.v4.b.m;
import android.support.v4.b.w;

import com.ellenor.easygame.R;

public class FragmentNavigator {

    /**
     * Always adds the transaction to the back stack, with no tag and animation not allowed.
     */
    public static void replaceFragmentWithBundle(m activity, l fragment, Bundle args) {
        Logger.logError("bundle data:"+args);
        FragmentNavigator.replaceFragment(activity, fragment, true, args, null, false);
    }

    /**
     * Does nothing when activity is null; the bundle is attached to the fragment only when
     * non-null.
     */
    public static void replaceFragment(m activity, l fragment, boolean addToBackStack, Bundle bundle, String tag, boolean allowAnimation) {
        if (activity != null) {
            if (bundle != null) {
                fragment.g(bundle);
            }
            w transaction = activity.e().a();
            transaction.b(R.id.layout_container, fragment, tag);
            if (addToBackStack) {
                transaction.a((String) null);
            }
            if (!allowAnimation) {
                transaction.a(0);
            }
            transaction.c();
        }
    }


    /**
     * Adds without a tag; arguments cannot be attached here.
     */
    public static void addFragment(m activity, l fragment, boolean addToBackStack) {
        if (activity != null) {
            w transaction = activity.e().a();
            transaction.a(R.id.layout_container, fragment,  null);
            if (addToBackStack) {
                transaction.a((String) null);
            }
            transaction.c();
        }
    }

    /**
     * Does nothing when activity is null.
     */
    public static void popBackStackImmediate(m activity) {
        if (activity != null) {
            activity.e().b();
        }
    }
    /**
     * Unlike the other methods, activity must not be null here.
     */
    public static void clearBackStack(m activity){
        // flag 1 pops inclusively, emptying the whole back stack
        activity.e().a(null, 1);
    }

}
