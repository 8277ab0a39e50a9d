/*
 * Fetches a remote configuration while the splash layout is shown, then moves on to the next
 * screen. onCreate calls getSDkData, which enqueues an asynchronous Retrofit request. On a
 * response, the callback refills the static lists Common.crossPlatformData, Common.sdkAdData and
 * AllAdsKeyPlace.videoAds, writes ad ids and flags into AppPrefrence, and starts two interstitial
 * loads. Success, a thrown exception and a network failure all end in callHome. callHome
 * initializes MobileAds and, after a fixed delay, picks ActivitySkip or MainMenuActivity from
 * whatever crossPlatformData holds at that moment.
 */
package com.valritia.mvxplayermusic.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.SDK.APIClient;
import com.valritia.mvxplayermusic.SDK.APIInterface;
import com.valritia.mvxplayermusic.SDK.AccountwiseApp;
import com.valritia.mvxplayermusic.SDK.ActivitySkip;
import com.valritia.mvxplayermusic.SDK.AllHotlink;
import com.valritia.mvxplayermusic.SDK.AppPrefrence;
import com.valritia.mvxplayermusic.SDK.Common;
import com.valritia.mvxplayermusic.SDK.CrossPlatformDatum;
import com.valritia.mvxplayermusic.SDK.JsonData;
import com.valritia.mvxplayermusic.SDK.SdkMainModel;
import com.valritia.mvxplayermusic.SDK.VideoAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created in onCreate before the request is sent, so both callbacks and callHome can use it.
     */
    AppPrefrence appPrefrence;
    List<CrossPlatformDatum> crossPlatformDatumList;
    List<AllHotlink> hotlinkArrayList;
    List<AccountwiseApp> accountwiseAppArrayList;
    List<VideoAd> videoAdsArrayList = new ArrayList<VideoAd>();
    /**
     * Kept as a field so onDestroy can cancel the delayed navigation that callHome posts.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appPrefrence = new AppPrefrence(SplashActivity.this);

        // The request is asynchronous, so onCreate returns at once and the splash stays visible
        // until callHome's delay ends.
        getSDkData();
    }

    private void getSDkData() {

        Call<SdkMainModel> call = APIClient.getClient().create(APIInterface.class).doGetListResources();
        call.enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                try {
                    Common.crossPlatformData.clear();
                    Common.sdkAdData.clear();
                    AllAdsKeyPlace.videoAds.clear();
                    // On a response with no body, response.body() is null and this line throws;
                    // the catch still calls callHome, with every list already cleared, so
                    // MainMenuActivity opens.
                    crossPlatformDatumList = response.body().getCrossPlatformData();
                    hotlinkArrayList = response.body().getAllHotlink();
                    accountwiseAppArrayList = response.body().getAccountwiseApp();
                    videoAdsArrayList = response.body().getVideoAds();
                    // Hotlinks are added first and not shuffled, so they keep server order at the
                    // front of crossPlatformData. The shared lists are cleared above, so a splash
                    // created again in the same process does not add its entries twice.
                    if (hotlinkArrayList != null && hotlinkArrayList.size() != 0) {
                        for (int i = 0; i < hotlinkArrayList.size(); i++) {
                            CrossPlatformDatum data = new CrossPlatformDatum();
                            data.setAppName(hotlinkArrayList.get(i).getAppName());
                            data.setLogo(hotlinkArrayList.get(i).getLogo());
                            data.setPackageName(hotlinkArrayList.get(i).getPackageName());
                            data.setPromoBanner(hotlinkArrayList.get(i).getPromoBanner());
                            data.setShortDiscription(hotlinkArrayList.get(i).getShortDiscription());

                            // Only the first two hotlinks also go into sdkAdData; both lists share
                            // the same objects. With 5 hotlinks, sdkAdData gets 2 and
                            // crossPlatformData gets 5.
                            if (i < 2) {
                                Common.sdkAdData.add(data);
                            }
                            Common.crossPlatformData.add(data);
                        }
                    }

                    if (crossPlatformDatumList != null && crossPlatformDatumList.size() != 0) {
                        // The shuffle reorders the response's own list in place, so these entries
                        // come in a new random order after the hotlinks on each launch.
                        Collections.shuffle(crossPlatformDatumList);
                        for (int i = 0; i < crossPlatformDatumList.size(); i++) {
                            CrossPlatformDatum data = new CrossPlatformDatum();
                            data.setAppName(crossPlatformDatumList.get(i).getAppName());
                            data.setLogo(crossPlatformDatumList.get(i).getLogo());
                            data.setPackageName(crossPlatformDatumList.get(i).getPackageName());
                            data.setPromoBanner(crossPlatformDatumList.get(i).getPromoBanner());
                            data.setShortDiscription(crossPlatformDatumList.get(i).getShortDiscription());

                            Common.crossPlatformData.add(data);
                            Log.e("dkdk", "onResponse: " + Common.crossPlatformData.size());
                        }
                    }
                    // Account-wise apps are shuffled on their own and appended after the
                    // cross-platform entries, so the three groups never mix.
                    if (accountwiseAppArrayList != null && accountwiseAppArrayList.size() != 0) {
                        Collections.shuffle(accountwiseAppArrayList);
                        for (int i = 0; i < accountwiseAppArrayList.size(); i++) {
                            CrossPlatformDatum data = new CrossPlatformDatum();
                            data.setAppName(accountwiseAppArrayList.get(i).getAppName());
                            data.setLogo(accountwiseAppArrayList.get(i).getLogo());
                            data.setPackageName(accountwiseAppArrayList.get(i).getPackageName());
                            data.setPromoBanner(accountwiseAppArrayList.get(i).getPromoBanner());
                            data.setShortDiscription(accountwiseAppArrayList.get(i).getShortDiscription());

                            Common.crossPlatformData.add(data);
                        }
                    }
                    // If there were no hotlinks, sdkAdData takes every collected entry. With 0
                    // hotlinks, 3 cross-platform and 2 account apps, it gets all 5, in shuffled
                    // order.
                    if (Common.sdkAdData != null && Common.sdkAdData.size() == 0) {
                        Common.sdkAdData.addAll(Common.crossPlatformData);
                    }


                    // A null JsonData makes the next line throw after the lists are filled. The
                    // catch then skips the preference writes and interstitial loads, but
                    // ActivitySkip can still open.
                    JsonData getData = response.body().getJsonData();
                    Common.CF = getData.getCF();
                    Common.CURL = getData.getCURL();
                    // The on/off flag comes from the top level of the body, while every id below
                    // comes from JsonData.
                    appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());
                    appPrefrence.setAM_FB_Priority(getData.getAMFBPriority());

                    appPrefrence.setAM_AppID(getData.getAMAPPID());
                    appPrefrence.setAM_INTERTITIAL(getData.getAMINTERSTITIAL());
                    appPrefrence.setAM_BETA(getData.getAMBETA());
                    appPrefrence.setAM_NATIVE_BIG_HOME(getData.getAMNATIVE());
                    appPrefrence.setAM_RECT_BIG_HOME(getData.getAMRECTANGLE());
                    appPrefrence.setAM_Adaptive_Banner(getData.getAMBANNER());

                    appPrefrence.setFB_AppID(getData.getFBAppID());
                    appPrefrence.setFB_INTERTITIAL(getData.getFBINTERSTITIAL());
                    appPrefrence.setFB_NATIVE_BIG_HOME(getData.getFBNATIVE());
                    appPrefrence.setFB_Native_Banner_HOME(getData.getFBNATIVEBANNER());
                    appPrefrence.setFB_RECT_BIG_HOME(getData.getFBRECTANGLE());
                    appPrefrence.setFB_BANNER_HOME(getData.getFBBANNER());
                    // Video ads are added to the static AllAdsKeyPlace.videoAds; a null list
                    // skips this, while an empty one adds nothing.
                    if (videoAdsArrayList != null) {
                        for (int i = 0; i < videoAdsArrayList.size(); i++) {
                            VideoAd videoAd = new VideoAd();
                            videoAd.setAppName(videoAdsArrayList.get(i).getAppName());
                            videoAd.setAppLogo(videoAdsArrayList.get(i).getAppLogo());
                            videoAd.setAppDescription(videoAdsArrayList.get(i).getAppDescription());
                            videoAd.setVideoUrl(videoAdsArrayList.get(i).getVideoUrl());
                            videoAd.setVideoSkipTime(videoAdsArrayList.get(i).getVideoSkipTime());
                            videoAd.setAppDownloadLink(videoAdsArrayList.get(i).getAppDownloadLink());
                            videoAd.setVideoRatio(videoAdsArrayList.get(i).getVideoRatio());
                            videoAd.setAppRating(videoAdsArrayList.get(i).getAppRating());
                            videoAd.setReviewUser(videoAdsArrayList.get(i).getReviewUser());
                            videoAd.setDownloads(videoAdsArrayList.get(i).getDownloads());
                            AllAdsKeyPlace.videoAds.add(videoAd);
                        }
                    }
                    // The interstitial loads start before callHome, so they run during its delay.
                    AllAdsKeyPlace.LoadInterstitialAds(SplashActivity.this);
                    AllAdsKeyPlace.LoadInterstitialBetaAds(SplashActivity.this);
                    callHome();

                } catch (Exception e) {
                    e.printStackTrace();
                    callHome();
                }
            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" for the log.
                android.util.Log.e("SDKError", String.valueOf(t.getMessage()));
                callHome();
            }
        });
    }

    private void callHome() {
        // On the failure path, no new id was stored, so this uses whatever getAM_AppID returns
        // from earlier state.
        MobileAds.initialize(SplashActivity.this, appPrefrence.getAM_AppID());
        // Always waits 6000 ms (6 s) after the response or failure, however fast it came. The wait
        // is dropped if the splash is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs when the delay ends, not when it is posted. The list is filled
                // only by the response branch.
                if (Common.crossPlatformData != null && Common.crossPlatformData.size() != 0) {
                    Intent intent = new Intent(getApplicationContext(), ActivitySkip.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                    startActivity(intent);
                }
                // Finishing the splash means Back from the next screen does not return here.
                finish();
            }
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

}
