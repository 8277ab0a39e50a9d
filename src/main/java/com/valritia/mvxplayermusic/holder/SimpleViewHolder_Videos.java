/*
 * Binds one video row and handles its taps and its options dialog. A tap on the row or the
 * thumbnail starts VideoPlayerActivity with the model at the current adapter position. The options
 * button opens a dialog whose favourite and delete actions change the favourites database or
 * remove the file, and may then replace the adapter's list. Each action reads
 * recyclerAdapter.videoDataModels at getAdapterPosition() at the moment it runs, not at a position
 * captured when the row was bound.
 */
package com.valritia.mvxplayermusic.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.valritia.mvxplayermusic.Activity.VideoPlayerActivity;
import com.valritia.mvxplayermusic.Helper.GalleryHelper;
import com.valritia.mvxplayermusic.MyApplication;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.adapters.Videos_RecycleAdapter;
import com.valritia.mvxplayermusic.models.VideoDataModel;
import com.valritia.mvxplayermusic.utils_project.CommonMethods;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Holder for one video row, tied to the activity and adapter that created it.
 */
public class SimpleViewHolder_Videos extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Row container; its clicks and the thumbnail's clicks both go to onClick.
     */
    public FrameLayout toplinearcustom;
    public LinearLayout iv_option;
    public ImageView imgIcon;
    public ImageView imageView_favoption;
    public ImageView imageView_deleteoption;
    public TextView txtTitle;
    public TextView txtSize;
    public TextView txt_size;
    public TextView txt_date;
    public ImageView thumbImage;
    public ImageView imageView_favvideo;

    public SwipeLayout swipeRevealLayout;
    public Activity activity;
    /**
     * Supplies both mainActivity and videoDataModels. setVideoDataModels replaces the list that
     * every handler here indexes.
     */
    Videos_RecycleAdapter recyclerAdapter;
    boolean isFavFragment;

    /**
     * isFavFragment tells whether the row is in the favourites list. The dialog label and actions
     * use the live adapter position against the adapter's videoDataModels.
     */
    public SimpleViewHolder_Videos(Activity activity, Videos_RecycleAdapter recyclerAdapter, View itemView, boolean isFavFragment, ArrayList<VideoDataModel> arrayList, int position) {
        super(itemView);

        this.activity = activity;
        this.recyclerAdapter = recyclerAdapter;
        this.isFavFragment = isFavFragment;
        toplinearcustom = itemView.findViewById(R.id.toplinearcustom);
        txtTitle = itemView.findViewById(R.id.txtTitle);
        txtSize = itemView.findViewById(R.id.txtSize);

        txt_date = itemView.findViewById(R.id.txt_date);
        txt_size = itemView.findViewById(R.id.txt_size);
        // thumbImage is looked up by R.id.imgIcon, which is why onClick's switch matches that id.
        thumbImage = itemView.findViewById(R.id.imgIcon);
        iv_option = itemView.findViewById(R.id.iv_option);

        thumbImage.setOnClickListener(this);
        toplinearcustom.setOnClickListener(this);
        // The options button has its own listener, so tapping it opens the dialog and never
        // reaches onClick or starts playback.
        iv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right after a full refresh the row has no position until the list is laid out
                // again, so that tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                final Dialog dialog = new Dialog(v.getContext());
                dialog.setContentView(R.layout.option_dialog);

                // Activity.getColor(int) exists only from API 23 (M), so older devices keep the
                // dialog's default background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(activity.getColor(R.color.dialog)));

                }
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                TextView txtFavourite = dialog.findViewById(R.id.txt_fvrt);

                // The favourite state is read once, when the dialog opens. The same value later
                // picks the toast text, so the toast describes the state as it was before the
                // toggle.
                boolean isUrlFavourite = ((MyApplication) recyclerAdapter.mainActivity.getApplicationContext()).dbHelper.isUrlFavourite(recyclerAdapter.videoDataModels.get(getAdapterPosition()).getUrl());


                txtFavourite.setText(isUrlFavourite ? "Remove From Favourite" : "Add To Favourite");

                Log.e("ppp", "onClick: " + isUrlFavourite);


                dialog.findViewById(R.id.txt_fvrt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the action is tapped, not when the dialog
                        // opened.
                        int pos = getAdapterPosition();
                        onitemfav(pos);
                        // Example: a URL that was a favourite when the dialog opened shows "Remove
                        // From Favourite", matching the delete branch taken in onitemfav.
                        Toast.makeText(activity, isUrlFavourite ? "Remove From Favourite" : "Add To Favourite", Toast.LENGTH_SHORT).show();


                        dialog.dismiss();

                    }
                });

                //on delete click

                dialog.findViewById(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        // The file is deleted first, and then the row is dropped from the
                        // adapter's list.
                        onitemdelete(pos);
                        Toast.makeText(activity, "Delete Successfully", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                new GalleryHelper().fetchFavourteVideos(activity);

                recyclerAdapter.notifyDataSetChanged();
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int pos = super.getAdapterPosition();
        // A row being removed, or one not yet laid out after a full refresh, reports NO_POSITION
        // (-1), and such taps do nothing.
        if (pos == RecyclerView.NO_POSITION) return;
        // Only the container and the thumbnail are registered with this listener, and both lead to
        // playback.
        switch (v.getId()) {
            case R.id.toplinearcustom:
            case R.id.imgIcon:
                onitemclick(pos);
                break;

        }
        // After any handled tap, favourites are fetched again and every row is rebound.
        new GalleryHelper().fetchFavourteVideos(activity);
        recyclerAdapter.notifyDataSetChanged();
    }

    public void onitemclick(int pos) {
        loadActivity(pos);

    }


    public void loadActivity(int pos) {
        System.gc();
        // an already running player is closed after the new one starts
        boolean isActivityRunning = CommonMethods.isActivityRunning(activity, VideoPlayerActivity.class);
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
        // pos must be a valid index into the adapter's videoDataModels.
        intent.putExtra("videoclass", recyclerAdapter.videoDataModels.get(pos));
        // isActivityRunning was computed before startActivity. It therefore tells whether a player
        // was already open before this tap, not whether the one just started is running.
        activity.startActivity(intent);
        if (isActivityRunning) {
            activity.finish();
        }
    }

    /**
     * Removes the file for the URL through CommonMethods, then rebuilds the adapter's list without
     * index pos. pos must still be a valid index into videoDataModels.
     */
    private void onitemdelete(int pos) {
        CommonMethods.deletingfromMemory(activity, recyclerAdapter.videoDataModels.get(pos).getUrl());
        refreshListAfterDeleteItem(pos);
    }

    /**
     * Builds a new list instead of editing the adapter's list: it copies every element, removes
     * index pos, then keeps only the non-null models. Example: [A, B, null, C] with pos 1 becomes
     * [A, null, C] after the removal and ends as [A, C]. The removal happens before nulls are
     * filtered, so pos is an adapter position.
     */
    private void refreshListAfterDeleteItem(int pos) {
        ArrayList arrayList = new ArrayList();
        Iterator it = recyclerAdapter.videoDataModels.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // ArrayList.remove(int) removes by index, and a pos outside 0..size-1 throws
        // IndexOutOfBoundsException.
        arrayList.remove(pos);

        ArrayList<VideoDataModel> videoDataModels = new ArrayList<VideoDataModel>();

        for (VideoDataModel videoDataModel : (ArrayList<VideoDataModel>) arrayList) {
            if (videoDataModel != null) {
                videoDataModels.add(videoDataModel);
            }
        }

        // From here on, positions refer to the new list that the adapter holds.
        recyclerAdapter.setVideoDataModels(videoDataModels);
        recyclerAdapter.notifyDataSetChanged();
    }

    private void onitemfav(int pos) {
        // Toggles the favourite. An existing favourite is deleted from the database, and in the
        // favourites list its row is dropped. Otherwise the URL is inserted and the list is left
        // unchanged.
        if (((MyApplication) activity.getApplicationContext()).dbHelper.isUrlFavourite(recyclerAdapter.videoDataModels.get(pos).getUrl())) {
            ((MyApplication) activity.getApplicationContext()).dbHelper.deleteFavUrl(recyclerAdapter.videoDataModels.get(pos).getUrl());
            if (isFavFragment) {
                refreshListAfterDeleteItem(pos);
            }
            // Returning here keeps the insert below from adding back the URL that was just
            // deleted.
            return;

        }
        ((MyApplication) activity.getApplicationContext()).dbHelper.insertFavUrl(recyclerAdapter.videoDataModels.get(pos).getUrl());

    }

}
