/*
 * Outcome of handleApi: either the response body or the throwable raised in its place.
 */
package com.lanmevex.data.handler

sealed class ResultOf<T> {
    class Success<T>(val value: T) : ResultOf<T>()
    class Failure<T>(val throwable: Throwable) : ResultOf<T>()
}
