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

import java.util.List;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    Context context;
    String Adcount;
    List<String> list;

    public MoviesAdapter(Context mainActivity, String crossPlatformData, List<String> colors) {
        this.context = mainActivity;
        this.Adcount = crossPlatformData;
        this.list = colors;
    }

    @NonNull
    public MoviesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ad, viewGroup, false);
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(@NonNull MoviesAdapter.MyViewHolder myViewHolder, int position) {
        // Selecting the TextView lets a marquee ellipsize scroll long names; without marquee in
        // the layout it changes nothing visible.
        myViewHolder.textView.setSelected(true);
        myViewHolder.textView.setText(Common.crossPlatformData.get(position).getAppName());
        Picasso.get().load(Common.crossPlatformData.get(position).getLogo()).into(myViewHolder.imageView);
        myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + Common.crossPlatformData.get(position).getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, " Unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public int getItemCount() {
        // matches() must match the whole string, so only exactly "3" caps the count, and "30" or "
        // 3" fall through to the full size. Example: 5 entries with "3" gives 3 rows; 2 entries
        // with "3" gives 2.
        if (this.Adcount.matches("3")) {
            // never more items than the data holds
            return Math.min(3, Common.crossPlatformData.size());
        }
        return Common.crossPlatformData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
       TextView txt_rate;

        public MyViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.img);
            this.textView = view.findViewById(R.id.name);
            this.txt_rate = view.findViewById(R.id.txt_rate);
        }
    }
}
