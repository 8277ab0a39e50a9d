/*
 * Shows the favourite videos in a single-column list. Nothing is passed in: the list is fetched
 * through GalleryHelper.fetchFavourteVideos each time the view is created, so coming back to this
 * fragment builds it again.
 */
package com.valritia.mvxplayermusic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.Activity.MainActivity;
import com.valritia.mvxplayermusic.Helper.GalleryHelper;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.adapters.Videos_RecycleAdapter;

public class FavortiesFragment extends Fragment {
    View view;
    Videos_RecycleAdapter videos_recycleAdapter;
    RecyclerView recycleview;


    public static FavortiesFragment newInstance() {
        FavortiesFragment fragment = new FavortiesFragment();
        // The Bundle carries no data, so setArguments here only gives the fragment an empty
        // arguments object.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_favorties, container, false);
        recycleview = view.findViewById(R.id.recycleview);
        // The favourites are queried on the calling thread while the view is built, and true is
        // passed where AllVideosFragment passes false.
        videos_recycleAdapter = new Videos_RecycleAdapter((MainActivity) getActivity(), true, new GalleryHelper().fetchFavourteVideos(getContext()));
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recycleview.setAdapter(videos_recycleAdapter);
        recycleview.getLayoutManager().setItemPrefetchEnabled(false);
        return view;

    }
}
