/*
 * A RecyclerView shows one row per key of a folder map. Each row's title is the key, and its
 * subtitle counts the videos in that key's list. The keys are copied once, at construction, into a
 * list that maps row positions to keys. The row count, however, is read live from the map. Both
 * the map and the key list are static, so every instance shares them and the most recently built
 * adapter decides what all of them show.
 */
package com.valritia.mvxplayermusic.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.Activity.MainActivity;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.holder.SimpleViewHolder_Folders;
import com.valritia.mvxplayermusic.models.VideoDataModel;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Folders_RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so a second adapter replaces the map seen by the first and by any other code reading
     * this field.
     */
    public static HashMap<String, ArrayList<VideoDataModel>> hashList;
    /**
     * Order comes from HashMap iteration, which is unspecified, so row order is not sorted by
     * folder name.
     */
    public static List<String> keyslist;
    MyPrefrences myPrefrences;
    private MainActivity mainActivity;

    public Folders_RecycleAdapter(MainActivity mainActivity, HashMap<String, ArrayList<VideoDataModel>> hashList) {
        this.mainActivity = mainActivity;
        this.hashList = hashList;
        // A snapshot: keys added to the map later change getItemCount but not this list.
        keyslist = new ArrayList<String>(hashList.keySet());
        myPrefrences = new MyPrefrences(mainActivity);
    }

    /*
     * Create a container object to hold all views
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View listItem = layoutInflater.inflate(R.layout.fragment_folders_customlistitems, viewGroup, false);
        return new SimpleViewHolder_Folders(mainActivity, this, listItem);
    }

    /*
     * Set each view's data based on position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SimpleViewHolder_Folders holder = (SimpleViewHolder_Folders) viewHolder;
        // Positions past the key snapshot, for example after the map gained keys, fall to the else
        // branch and the row is hidden.
        if (keyslist.size() > position && position > -1) {
            int folderListSize = hashList.get(keyslist.get(position)).size();
            try {
                holder.txtTitle.setText(keyslist.get(position));
                Log.e("ContentValues", "onBindViewHolder: " + (keyslist.get(position)));
                ArrayList arrayList = hashList.get(keyslist.get(position));
                Log.e("ContentValues", "onBindViewHolder: " + arrayList.size());
                for (int i = 0; i < arrayList.size(); i++) {
                    Log.e("c", "onCreateView: " + ((VideoDataModel) arrayList.get(i)).getTitle());
                }


                // Plural only above one: 1 gives "1 Video", 3 gives "3 Videos", and 0 gives "0
                // Video".
                holder.txtSize.setText("" + folderListSize + " Video" + (folderListSize > 1 ? "s" : ""));

            } catch (Exception e) {
            }

        } else {
            // The row is never set back to visible elsewhere. Because each position has its own
            // view type, a hidden holder is only reused at that same position.
            holder.toplinearcustom.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable if the keys change order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position becomes its own view type, so holders are not recycled between different
        // rows.
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts the live map, not the key snapshot, which is why the bind step checks its bounds.
        return hashList.size();
    }
}
