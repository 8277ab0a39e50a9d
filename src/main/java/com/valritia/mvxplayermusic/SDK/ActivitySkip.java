/*
 * Screen that lists cross-platform entries in a three-column grid and goes to MainMenuActivity
 * when its skip button is tapped. onCreate loads and shows an interstitial through AllAdsKeyPlace.
 * initView then builds one colors entry for each element of Const.crossPlatformData and hands the
 * list to MoviesAdapter. colors is an instance field that initView clears before refilling, so
 * each call leaves exactly one entry per element.
 */
package com.valritia.mvxplayermusic.SDK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.Activity.MainMenuActivity;
import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivitySkip extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView rvSkip;
    private TextView btnSkip;

    List<String> colors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(ActivitySkip.this);

        // With no cross-platform data the main menu is started and this activity finishes, though
        // it still runs the rest of onCreate.
        if (Common.crossPlatformData.isEmpty()){
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        }

        for (int i=0;i<Common.crossPlatformData.size();i++){
        }

        initView();

        initView();
    }

    private void initView() {
        btnSkip = findViewById(R.id.btnSkip);
        rvSkip = findViewById(R.id.rvSkip);
        btnSkip.setOnClickListener(this);

        colors.clear();

        for (int i=0;i<Const.crossPlatformData.size();i++){
            // nextInt(2) yields 0 or 1, so after adding 3 each entry is "3" or "4". For three
            // elements, one run might give ["4","3","3"].
            Random r = new Random();
            int value = r.nextInt(2);
            value = value + 3;
            colors.add(""+value);
        }

        GridLayoutManager mLayoutManager2;
        mLayoutManager2 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvSkip.setLayoutManager(mLayoutManager2);
        MoviesAdapter MovieMainAdapter = new MoviesAdapter(this, "All", colors);
        rvSkip.setAdapter(MovieMainAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only btnSkip is handled. The main menu is started before finish(), so the user lands
        // there and Back does not return to this screen.
        switch (view.getId()){
            case R.id.btnSkip:
                startActivity(new Intent(ActivitySkip.this, MainMenuActivity.class));
                finish();
                break;

        }
    }
}
