/*
 * Retrofit service for update checks. Each path already fixes platform=android, and the package,
 * version and channel are added as query parameters. Results arrive as parsed bodies in a Single.
 */
package com.lanbelio.update;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IUpdate {
  /**
   * gray is sent as an integer query value next to the package, version and channel.
   */
  @GET("v2/check?platform=android") Single<Response<ResponseCheckUpdate>> checkUpdate(
      @Query("package") String pkgName, @Query("version") String version,
      @Query("channel") String channel, @Query("gray") int gray);

  /**
   * Reports an install and reuses the update-check response type.
   */
  @GET("v2/install?platform=android") Single<Response<ResponseCheckUpdate>> installed(
      @Query("package") String pkgName, @Query("version") String version,
      @Query("channel") String chan);

  /**
   * 获取全局灰度开关。
   */
  @GET("v2/page/gray") Single<Response<AppGrayStatus>> checkGlobalGrayStatus(
      @Query("app") String app);
}
