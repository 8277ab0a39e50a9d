/*
 * A RecyclerView shows a list of video models, one row per item, with title, duration, size, date
 * and a Glide thumbnail loaded from the video's file path. The view type equals the position, so
 * each row gets its own holder. That holder receives its position and the list in place when it
 * was created. Dates are stored in seconds and formatted as day/month/year.
 */
package com.valritia.mvxplayermusic.adapters;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valritia.mvxplayermusic.Activity.MainActivity;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.holder.SimpleViewHolder_Videos;
import com.valritia.mvxplayermusic.models.VideoDataModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Videos_RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each adapter keeps its own list; its constructor or setter call replaces it.
     */
    public ArrayList<VideoDataModel> videoDataModels;
    public MainActivity mainActivity;
    RecyclerView recyclerView;
    boolean isFavFragment;

    public Videos_RecycleAdapter(MainActivity mainActivity, boolean isFavFragment, ArrayList<VideoDataModel> list) {

        this.mainActivity = mainActivity;
        this.isFavFragment = isFavFragment;
        this.videoDataModels = list;
    }

    /**
     * No notify call is made here, so rows refresh only after the caller notifies the adapter.
     * Holders built earlier keep the list they were given at creation.
     */
    public void setVideoDataModels(ArrayList<VideoDataModel> videoDataModels) {
        this.videoDataModels = videoDataModels;
    }


    /*
     * Called when RecyclerView is attached; keeps a reference to it.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /*
     * Create a container object to hold all views
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_list_video, viewGroup, false);
        // The second parameter is really the view type, but it equals the adapter position because
        // getItemViewType returns the position.
        return new SimpleViewHolder_Videos(mainActivity, this, listItem, isFavFragment, videoDataModels, position);
    }

    /*
     * Set each view's data based on position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SimpleViewHolder_Videos holder = (SimpleViewHolder_Videos) viewHolder;
        // Rows whose entry or URL is null are left unbound and keep whatever the holder showed
        // before.
        if (videoDataModels != null && videoDataModels.get(position) != null && videoDataModels.get(position).getUrl() != null) {
            System.out.println("asdf" + position + " " + String.valueOf(videoDataModels.get(position)));
            final String title = videoDataModels.get(position).getTitle();
            // Held in seconds; getDate multiplies it by 1000.
            final long date = videoDataModels.get(position).getDate();
            Log.e("LLLL", "onBindViewHolder: " + date);
            String duration = videoDataModels.get(position).getDuration();
            String videoSize = videoDataModels.get(position).getSize();
            final Uri uri = Uri.parse(videoDataModels.get(position).getUrl());
            String dateString = getDate(date);
            Log.e("llll", "onBindViewHolder: " + dateString);
            String images;
            if (uri.getPath().contains("file://")) {
                images = uri.getPath();
            } else {
                images = "file://" + uri.getPath();
            }

            try {
                holder.txtTitle.setText(title);
                holder.txtSize.setText(duration);
                holder.txt_size.setText(videoSize);
                holder.txt_date.setText(dateString);
                // Glide takes the local video file as its source, and for a video it shows a frame
                // as the thumbnail.
                Glide.with(mainActivity)
                        .load(images)
                        .into(holder.thumbImage);
            } catch (Exception e) {
                // Any failure in the text or image setup is only printed. Fields set before the
                // throw stay set.
                System.out.println("" + e);
            }
        }
    }

    /**
     * Despite its name, this gives only day/month/year, and it takes milliseconds, not seconds.
     * Zero gives "01/01/1970" when the default zone is UTC.
     */
    public static String toYYYYMMDDHHMMSS(long millisec) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return simpleDateFormat.format(new Date(millisec));

    }

    // convert seconds to milliseconds
    public String getDate(long unixtime) {
        // Example in UTC: 86400 seconds becomes 86,400,000 ms, which formats as "02/01/1970". The
        // device's default time zone applies.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The 1000L literal keeps the multiplication in long, so large second counts do not
        // overflow int.
        return simpleDateFormat.format(new Date((unixtime) * 1000L));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Pairs with onCreateViewHolder, where the view type is passed on as the holder's
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list was set last.
        return videoDataModels.size();
    }
}
