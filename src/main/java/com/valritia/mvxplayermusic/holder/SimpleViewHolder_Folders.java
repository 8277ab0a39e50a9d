/*
 * Holds one folder row and opens that folder's videos when the row is tapped. The tapped position
 * indexes the static Folders_RecycleAdapter.keyslist to get a folder key. That key then looks up
 * the video list in the static Folders_RecycleAdapter.hashList, and the list is passed to
 * AllVideosFragment.newInstance.
 */
package com.valritia.mvxplayermusic.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.Activity.MainActivity;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.adapters.Folders_RecycleAdapter;
import com.valritia.mvxplayermusic.fragments.AllVideosFragment;
import com.valritia.mvxplayermusic.models.VideoDataModel;

import java.util.ArrayList;

public class SimpleViewHolder_Folders extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView txtTitle;
    public TextView txtSize;
    public LinearLayout toplinearcustom;
    RecyclerView.Adapter recyclerAdapter;
    MainActivity mainActivity;

    public SimpleViewHolder_Folders(MainActivity mainActivity, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.mainActivity = mainActivity;
        this.recyclerAdapter = adapter;
        this.txtTitle = itemView.findViewById(R.id.txtTitle);
        this.txtSize = itemView.findViewById(R.id.txtSize);
        this.toplinearcustom = itemView.findViewById(R.id.toplinearcustom);

        itemView.setOnClickListener(this);

    }


    public void onClick(View v) {
        onitemclick(super.getAdapterPosition());
    }

    public void onitemclick(int pos) {
        System.gc();
        // Rejects NO_POSITION (-1) and any position at or beyond the size of hashList. The same
        // pos then indexes keyslist, so both must hold one entry per folder.
        if (pos < 0 || pos >= Folders_RecycleAdapter.hashList.size()) return;

        ArrayList<VideoDataModel> arrayList = Folders_RecycleAdapter.hashList.get(Folders_RecycleAdapter.keyslist.get(pos));

        // The folder's list is handed to the new fragment's arguments, and MainActivity decides
        // how the fragment is shown.
        mainActivity.openFragment(AllVideosFragment.newInstance(arrayList));
    }
}
