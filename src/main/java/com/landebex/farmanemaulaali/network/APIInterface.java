/*
 * Retrofit endpoint that POSTs to media/list, sending the page and app id as query parameters and
 * parsing a StatusResponse.
 */
package com.landebex.farmanemaulaali.network;

import com.landebex.farmanemaulaali.classes.StatusResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {

    @POST("media/list")
    Call<StatusResponse> getMediaStatus(@Query("page") int page, @Query("app_id") int app_id);

}
