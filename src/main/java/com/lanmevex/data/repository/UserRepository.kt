/*
 * Contract for fetching app-update data for a version name, wrapped in ResultOf.
 */
package com.lanmevex.data.repository

import com.lanmevex.data.handler.ResultOf
import com.lanmevex.data.model.UpdateAppResponse

interface UserRepository {
    suspend fun getUpdateAppData(versionName: String): ResultOf<UpdateAppResponse>
}
