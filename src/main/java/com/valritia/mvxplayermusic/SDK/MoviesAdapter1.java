package com.valritia.mvxplayermusic.SDK;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.R;
import com.squareup.picasso.Picasso;

public class MoviesAdapter1 extends RecyclerView.Adapter<MoviesAdapter1.MyViewHolder> {
    Context context;
    String Adcount;

    public MoviesAdapter1(Context mainActivity, String crossPlatformData) {
        this.context = mainActivity;
        this.Adcount = crossPlatformData;
    }

    @NonNull
    @Override
    public MoviesAdapter1.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_ad_new_,
                        viewGroup, false);
        return new MoviesAdapter1.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesAdapter1.MyViewHolder myViewHolder, final int position) {
        myViewHolder.textView.setSelected(true);

        // A tap anywhere on the row container opens the listing, the same as a tap on the logo.
        myViewHolder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position indexes the shared static list when the tap happens, so
                // the entry opened is whatever sits at that index at that moment.
                Uri uri = Uri.parse("market://details?id=" + Common.crossPlatformData.get(position).getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, " Unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        myViewHolder.textView.setText(Common.crossPlatformData.get(position).getAppName());
        // Picasso loads the image asynchronously. On a recycled holder, the new request replaces
        // the earlier one for the same ImageView.
        Picasso.get().load(Common.crossPlatformData.get(position).getLogo()).into(myViewHolder.imageView);

        myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + Common.crossPlatformData.get(position).getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, " Unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: with 8 entries, the label "3" gives 3 rows, "All" gives 8, and "3" with 1 entry
        // gives 1.
        if (Adcount.matches("3")) {
            // never more items than the data holds
            return Math.min(3, Common.crossPlatformData.size());
        } else {
            return Common.crossPlatformData.size();
        }

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        Button bb;
        RelativeLayout relative;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            textView = itemView.findViewById(R.id.name);
            bb = itemView.findViewById(R.id.bb);
            relative = itemView.findViewById(R.id.relative);

        }
    }
}
