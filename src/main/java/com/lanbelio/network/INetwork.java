/*
 * Retrofit service whose calls take the request URL as an argument and return the raw response
 * body in a Single, leaving parsing to callers.
 */
package com.lanbelio.network;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface INetwork {
  @GET Single<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, Object> options);

  @GET @Streaming Single<Response<ResponseBody>> getLarge(@Url String url);

  @POST Single<Response<ResponseBody>> post(@Url String url, @Body Map<String, Object> options);
}
