/*
 * Screen that shows the promoted-app list from Common.crossPlatformData in one horizontal row.
 * onCreate calls AllAdsKeyPlace.LoadInterstitialAds and then ShowInterstitialAdsOnCreate before
 * anything else. When the shared list is empty, onCreate starts MainMenuActivity and finishes.
 * Otherwise it inflates activity_more and binds MoviesAdapter1 with the label "All". The back key
 * only finishes this screen.
 */
package com.valritia.mvxplayermusic.SDK;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.Activity.MainMenuActivity;
import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.R;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends AppCompatActivity {
    private RecyclerView rvSkip;
    List<String> colors = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllAdsKeyPlace.LoadInterstitialAds(MoreActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        // Starting MainMenuActivity finishes this activity, so it does not stay on the back stack.
        // The layout and list setup below still run, with an empty list.
        if (Common.crossPlatformData.isEmpty()) {
            startActivity(new Intent(MoreActivity.this, MainMenuActivity.class));
            finish();
        }
        setContentView(R.layout.activity_more);
        int size = Common.crossPlatformData.size();
        for (int i = 0; i < size; i++) {
        }
        Log.e("devlog", "onCreate:Skip " + Common.crossPlatformData.size());
        initView();
    }

    private void initView() {
        rvSkip = findViewById(R.id.rvSkip);
        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        rvSkip.setLayoutManager(mLayoutManager);
        // Any label other than exactly "3" makes getItemCount report the full list size, so "All"
        // shows every entry.
        MoviesAdapter1 mAdapter = new MoviesAdapter1(MoreActivity.this, "All");
        rvSkip.setAdapter(mAdapter);
    }

    /**
     * super.onBackPressed() is not called, so the default back handling is skipped and only
     * finish() runs.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
