/*
 * Implements UserRepository by forwarding the version name to FetchDataService and passing that
 * suspend call through handleApi, which yields the ResultOf returned to callers.
 */
package com.lanmevex.data.repository

import com.lanmevex.data.FetchDataService
import com.lanmevex.data.handler.ResultOf
import com.lanmevex.data.handler.handleApi
import com.lanmevex.data.model.UpdateAppResponse

class UserRepositoryImp(private val fetchDataService: FetchDataService) :UserRepository {
    override suspend fun getUpdateAppData(
        versionName:String
    ): ResultOf<UpdateAppResponse> {
        return handleApi {
            fetchDataService.getUpdateAppData(versionName)
        }
    }
}
