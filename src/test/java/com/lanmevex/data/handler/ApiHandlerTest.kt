/*
 * Tests how handleApi turns a Retrofit call into a ResultOf. A response with a body becomes
 * Success. An error status, a null body or a thrown exception becomes Failure.
 */
package com.lanmevex.data.handler

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ApiHandlerTest {

    /**
     * Builds a 404 error response with an empty body, whose status message "Not Found" is what the
     * Failures below are expected to carry.
     */
    private fun notFound(): Response<String> = Response.error(
        "".toResponseBody(),
        okhttp3.Response.Builder()
            .request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(404).message("Not Found").build()
    )

    /**
     * Asserting the type first means a wrong result fails the test as an assertion, not as a
     * ClassCastException.
     */
    private fun failure(result: ResultOf<String>): Throwable {
        assertTrue(result is ResultOf.Failure)
        return (result as ResultOf.Failure).throwable
    }

    @Test
    fun successWithBodyIsSuccess() = runBlocking {
        val result = handleApi { Response.success("answer") }

        assertEquals("answer", (result as ResultOf.Success).value)
    }

    @Test
    fun errorStatusOrEmptyBodyIsFailure() = runBlocking {
        assertEquals("Not Found", failure(handleApi { notFound() }).message)
        failure(handleApi { Response.success<String>(null) })
        // Without this, runBlocking would return the Throwable above, and JUnit needs test methods
        // that return nothing.
        Unit
    }

    @Test
    fun thrownErrorsAreFailures() = runBlocking {
        val error = IOException("no route")
        // The thrown exception itself must be carried, not wrapped in another one.
        assertSame(error, failure(handleApi<String> { throw error }))
        assertEquals("Not Found", failure(handleApi<String> { throw HttpException(notFound()) }).message)
    }
}
