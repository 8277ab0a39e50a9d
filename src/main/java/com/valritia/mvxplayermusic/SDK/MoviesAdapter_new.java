package com.valritia.mvxplayermusic.SDK;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.R;
import com.squareup.picasso.Picasso;

public class MoviesAdapter_new extends RecyclerView.Adapter<MoviesAdapter_new.MyViewHolder> {
    Context context;
    String Adcount;

    public MoviesAdapter_new(Context mainActivity, String crossPlatformData) {
        this.context = mainActivity;
        this.Adcount = crossPlatformData;
    }

    @NonNull
    @Override
    public MoviesAdapter_new.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_ad_new,
                        viewGroup, false);
        return new MoviesAdapter_new.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesAdapter_new.MyViewHolder myViewHolder, final int position) {
        // The selected state is what lets a marquee ellipsize scroll long app names.
        myViewHolder.textView.setSelected(true);
        myViewHolder.textView.setText(Common.crossPlatformData.get(position).getAppName());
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
        // Only exactly "3" caps the count: with 10 entries, "3" gives 3 rows and "All" gives 10.
        if (Adcount.matches("3")) {
            // never more items than the data holds
            return Math.min(3, Common.crossPlatformData.size());
        } else {
            return Common.crossPlatformData.size();
        }

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView txt_rate;
        ImageView imageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            txt_rate = itemView.findViewById(R.id.txt_rate);

            textView = itemView.findViewById(R.id.name);

        }
    }
}
