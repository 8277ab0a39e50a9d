/*
 * Shows a single-column list of the videos handed in through the fragment's arguments. newInstance
 * stores the list in a Bundle under "arraydata", and onCreateView reads it back before building a
 * Videos_RecycleAdapter over it. Because the data travels in the arguments, a fragment recreated
 * by the system gets the same list again.
 */
package com.valritia.mvxplayermusic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valritia.mvxplayermusic.Activity.MainActivity;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.adapters.Videos_RecycleAdapter;
import com.valritia.mvxplayermusic.models.VideoDataModel;

import java.util.ArrayList;

public class AllVideosFragment extends Fragment {

    View view;
    RecyclerView recycleview;
    Videos_RecycleAdapter videos_recycleAdapter;
    /**
     * Starts empty, so the adapter still gets a list when getArguments() returns null.
     */
    ArrayList<VideoDataModel> arrayList = new ArrayList<>();
    /**
     * Passed to the adapter as its second argument and never changed in this class, so this screen
     * always passes false.
     */
    boolean isGrid=false;

    public static AllVideosFragment newInstance(ArrayList<VideoDataModel> param2) {
        AllVideosFragment fragment = new AllVideosFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("arraydata", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            arrayList = getArguments().getParcelableArrayList("arraydata");
        }
        view = inflater.inflate(R.layout.fragment_all_videos, container, false);
        recycleview = view.findViewById(R.id.recycleview);
        ((SimpleItemAnimator) recycleview.getItemAnimator()).setSupportsChangeAnimations(false);

        videos_recycleAdapter = new Videos_RecycleAdapter((MainActivity) getActivity(),isGrid,arrayList);

        // A GridLayoutManager with a span count of 1 lays the rows out as one column.
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recycleview.setAdapter(videos_recycleAdapter);
        // With prefetch off, rows are bound only when they scroll into view, not ahead of time.
        recycleview.getLayoutManager().setItemPrefetchEnabled(false);
        return view;
    }
}
