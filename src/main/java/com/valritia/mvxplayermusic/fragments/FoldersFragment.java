/*
 * Lists video folders, one per row. GalleryHelper.fetchGalleryVideo returns GalleryData, and its
 * folder map goes to Folders_RecycleAdapter. Taps on a row are handled by
 * SimpleViewHolder_Folders, which opens AllVideosFragment with that folder's videos through
 * MainActivity.openFragment.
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
import com.valritia.mvxplayermusic.adapters.Folders_RecycleAdapter;

public class FoldersFragment extends Fragment {

    View view;
    RecyclerView recycleview;
    Folders_RecycleAdapter folders_recycleAdapter;

    public static FoldersFragment newInstance() {
        FoldersFragment fragment = new FoldersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_folders, container, false);
        recycleview = view.findViewById(R.id.recycleview);

        // The gallery is queried synchronously each time the view is created.
        GalleryHelper.GalleryData galleryData = new GalleryHelper().fetchGalleryVideo(getContext());


        // With no folder map, the RecyclerView gets neither an adapter nor a layout manager, and
        // the inflated layout is returned empty.
        if (galleryData.videoFolderMap != null) {
            folders_recycleAdapter = new Folders_RecycleAdapter((MainActivity) getActivity(), galleryData.videoFolderMap);
            // RecyclerView accepts setHasStableIds only while the adapter has no observers, so it
            // must come before setAdapter.
            folders_recycleAdapter.setHasStableIds(true);

            recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            recycleview.setAdapter(folders_recycleAdapter);
            recycleview.getLayoutManager().setItemPrefetchEnabled(false);
        }
        return view;
    }
}
