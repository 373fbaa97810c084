/*
 * Turns a Retrofit call into a ResultOf, so callers get neither exceptions nor null bodies.
 */
package com.lanmevex.data.handler

import retrofit2.HttpException
import retrofit2.Response

internal suspend fun <T> handleApi(execute: suspend () -> Response<T>): ResultOf<T> {
    return try {
        val response = execute()
        val body = response.body()
        // A successful status with an empty body still counts as failure, carrying the HTTP status
        // message.
        if (response.isSuccessful && body != null) {
            ResultOf.Success(body)
        } else {
            ResultOf.Failure(Throwable(response.message()))
        }
    } catch (e: HttpException) {
        ResultOf.Failure(Throwable(e.message()))
    } catch (e: Throwable) {
        // Any other throwable, including network errors, is returned unchanged.
        ResultOf.Failure(e)
    }
}
