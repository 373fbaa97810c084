/*
 * Builds a Koin module that wires networking: an OkHttp client and a base URL feed a Retrofit
 * instance, from which the fetch service is created. Each single is built on first request and
 * then reused, so the base URL is read once, when Retrofit is first built; a later change to the
 * stored value is not seen by that instance.
 */
package com.lanmevex.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanmevex.R
import com.lanmevex.data.FetchDataService
import com.lanmevex.ui.debug.DebugActivity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sixty seconds, used for the connect, write and read timeouts.
 */
private const val TIME_OUT = 1L * 60L

val networkModule = module {
    single { createSharedPreferences(get()) }
    single { createService(get()) }
    single { createOkHttpClient(get()) }
    single { Gson().newBuilder().create() }
    single { createRetrofit(get(), get(), get()) }
}

private fun createService(retrofit: Retrofit) = retrofit.create(FetchDataService::class.java)

private fun createOkHttpClient(context: Context): OkHttpClient {
    val loggingInterceptor = HttpLoggingInterceptor()

    // The headers are added by a network interceptor, which runs after the logging interceptor, so
    // the logged request lacks them.
    return OkHttpClient.Builder()
        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(loggingInterceptor)
        .addNetworkInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("protools-client-source", "twa")
                    .header("protools-client-source-version", context.getString(R.string.appVersion))
                    .build()
            )
        }
        .build()
}

private fun createSharedPreferences(context: Context): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(context)
}

private fun createRetrofit(
    okHttpClient: OkHttpClient,
    context: Context,
    sharedPreferences: SharedPreferences
): Retrofit {
    // Retrofit rejects a base URL that is malformed or whose path does not end in a slash, so a
    // bad stored debug value fails here.
    return Retrofit.Builder()
        .baseUrl(getBaseUrl(context, sharedPreferences))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
}

/**
 * The server that the debug panel saved under KEY_BASE_URL, else the live one from the string
 * resource.
 */
private fun getBaseUrl(context: Context, sharedPreferences: SharedPreferences): String {
    // A missing key yields null, which falls back to the resource URL.
    return sharedPreferences.getString(DebugActivity.KEY_BASE_URL, null)
        ?: context.getString(R.string.crosLaunchUrl)
}
