/*
 * Shows one page of a page sequence whose layout, position and length come from the arguments. On
 * the last page only, a click on one view stores a flag in the "config" preferences, opens
 * LoginMainInterfaceActivity and finishes the host activity.
 */
package com.veltatec.projects.tycb.frament;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.LoginMainInterfaceActivity;

public class PageFragment extends Fragment {
    private View rootView;
    private SharedPreferences.Editor editor;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must be set. getInt returns 0 for a missing key, so a missing count makes
        // the last-page check below look for index -1.
        Bundle args = getArguments();
        int index = args.getInt("index");
        int layoutId = args.getInt("layoutId");
        int count = args.getInt("count");
        // The layout is inflated with no parent, so no container supplies layout parameters for
        // its root.
        rootView = inflater.inflate(layoutId, null);
        SharedPreferences sp = getActivity().getSharedPreferences("config", Activity.MODE_PRIVATE);
        editor = sp.edit();
        // Only the last page gets the click handler. With count 3, pages 0 and 1 get none and page
        // 2 gets it.
        if (index==count-1) {
            rootView.findViewById(R.id.iv_sajhhdf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // commit writes the flag synchronously, before the next activity starts.
                    editor.putString("isfirst", "firstInstallation");
                    editor.commit();
                    Intent intent=new Intent(getActivity(), LoginMainInterfaceActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            });

        }

        return rootView;
    }
}
