/*
 * Screen with yes and no buttons above a three-column grid of cross-platform entries. onCreate
 * loads and shows a beta interstitial through AllAdsKeyPlace and goes to MainMenuActivity when
 * Common.crossPlatformData is empty. It then builds one colors entry per element of
 * Const.crossPlatformData for MoviesAdapter and wires the buttons: yes moves on to ActivityThanks
 * and no just finishes. The back key is overridden to reveal the panel d1 instead of leaving.
 */
package com.valritia.mvxplayermusic.SDK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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

public class ActivityThankYou extends AppCompatActivity {

    List<String> colors = new ArrayList<>();

    Animation slide_up;

    FrameLayout d1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);

        AllAdsKeyPlace.LoadInterstitialAds(ActivityThankYou.this);
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(ActivityThankYou.this);

        if (Common.crossPlatformData.isEmpty()){
            startActivity(new Intent(ActivityThankYou.this, MainMenuActivity.class));
            finish();
        }

        // Loaded once here and reused by every back press that reveals d1.
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        d1 = findViewById(R.id.d1);
        TextView btn_no = findViewById(R.id.btn_no);
        TextView btn_yes = findViewById(R.id.btn_yes);

        RecyclerView rvSkip = findViewById(R.id.rvSkip);

        colors.clear();

        for (int i=0;i<Const.crossPlatformData.size();i++){
            Random r = new Random();
            // 0 or 1 plus 3 gives "3" or "4", one string per element, in the same order as the
            // list.
            int value = r.nextInt(2);
            value = value + 3;
            colors.add(""+value);
        }

        GridLayoutManager mLayoutManager2;
        mLayoutManager2 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvSkip.setLayoutManager(mLayoutManager2);
        MoviesAdapter MovieMainAdapter = new MoviesAdapter(this, "All", colors);
        rvSkip.setAdapter(MovieMainAdapter);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish() after starting ActivityThanks keeps this screen off the back
                // stack, so Back from there does not come back here.
                startActivity(new Intent(ActivityThankYou.this, ActivityThanks.class));
                finish();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * super.onBackPressed is never called, so Back never closes this activity. When d1 is GONE it
     * becomes visible and plays slide_up; while d1 stays visible, further presses do nothing. The
     * starting visibility of d1 comes from the layout.
     */
    @Override
    public void onBackPressed() {
        if (d1.getVisibility() == View.GONE) {
            d1.setVisibility(View.VISIBLE);
            d1.startAnimation(slide_up);
        }
    }
}
