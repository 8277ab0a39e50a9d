/*
 * Declares one Retrofit GET call whose fixed relative path and query return records parsed as
 * SdkMainModel.
 */
package com.valritia.mvxplayermusic.SDK;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {

    @GET("example_sdk/Web-services/Displayrecord.php?PackageName=com.valritia.mvxplayermusic&&DAId=154")
    Call<SdkMainModel> doGetListResources();

}
