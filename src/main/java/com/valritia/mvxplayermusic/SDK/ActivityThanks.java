/*
 * Screen that shows ads, a horizontal strip of entries from MoviesAdapter_new and three buttons.
 * onCreate loads and shows a beta interstitial through AllAdsKeyPlace and asks CommonAds.NativeAdd
 * to fill adsContainer and rlBanner. initView then binds the views and listeners: yes closes the
 * whole task, no finishes only this screen, and rate opens the app's store page.
 */
package com.valritia.mvxplayermusic.SDK;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.AdsCode.CommonAds;
import com.valritia.mvxplayermusic.R;

public class ActivityThanks extends AppCompatActivity {

    Button btn_yes, btn_no, btn_rate;
    LinearLayoutManager HorizontalLayout;
    private RecyclerView rvSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(this);

        // The layout must declare adsContainer and rlBanner as RelativeLayout, or these casts
        // throw ClassCastException.
        CommonAds.NativeAdd(ActivityThanks.this, (RelativeLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        initView();
    }

    private void initView() {
        btn_yes = findViewById(R.id.btn_yes);
        btn_no = findViewById(R.id.btn_no);
        btn_rate = findViewById(R.id.btn_rate);
        rvSkip = findViewById(R.id.rvSkip);

        HorizontalLayout = new LinearLayoutManager(ActivityThanks.this, LinearLayoutManager.HORIZONTAL, false);
        rvSkip.setLayoutManager(HorizontalLayout);
        MoviesAdapter_new MovieMainAdapter = new MoviesAdapter_new(this, "All");
        rvSkip.setAdapter(MovieMainAdapter);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a market: URI throws ActivityNotFoundException when no installed app
                // handles it. The catch only prints the stack trace, so the tap has no visible
                // effect.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valritia.mvxplayermusic")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
