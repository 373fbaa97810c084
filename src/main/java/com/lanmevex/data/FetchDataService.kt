/*
 * Retrofit endpoint that asks the server whether the given app version should be updated.
 */
package com.lanmevex.data

import com.lanmevex.data.model.UpdateAppResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FetchDataService {

    /**
     * Callers normally pass only the version, because os and source default to android and
     * protools.
     */
    @GET("api/protools/v1/config/version")
    suspend fun getUpdateAppData(
        @Query("v") appVersion: String,
        @Query("os") os: String = "android",
        @Query("source") source: String = "protools"
    ): Response<UpdateAppResponse>

}
