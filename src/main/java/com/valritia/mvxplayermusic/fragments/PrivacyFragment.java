/*
 * Shows the fixed privacy layout, with no data and no listeners. newInstance attaches an empty
 * arguments Bundle.
 */
package com.valritia.mvxplayermusic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valritia.mvxplayermusic.R;

public class PrivacyFragment extends Fragment {

    /**
     * Keeps the inflated root after onCreateView returns; nothing else in the class reads it.
     */
    View view;
    public static PrivacyFragment newInstance() {
        PrivacyFragment fragment = new PrivacyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_privacy, container, false);

        return view;
    }
}
