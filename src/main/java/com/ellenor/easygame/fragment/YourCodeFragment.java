package com.ellenor.easygame.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellenor.easygame.R;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.e.FragmentNavigator;
import com.ellenor.easygame.model.UserProfile;

/**
 * Shows the code other users enter to be added to this user's people: the user name.
 */
public class YourCodeFragment extends Fragment {

    public static YourCodeFragment newInstance() {
        return new YourCodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_your_code, container, false);
        UserProfile account = JsonStorage.getInstance().load("Account", UserProfile.class);
        if (account != null) {
            ((TextView) view.findViewById(R.id.your_code_id)).setText(account.getUserName());
        }
        view.findViewById(R.id.img_back_reward_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.popBackStackImmediate(getActivity());
            }
        });
        return view;
    }
}
