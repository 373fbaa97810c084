/*
 * Runs the update check in viewModelScope and publishes the outcome through updateAppResponse,
 * which MainActivity observes. Whatever the repository returns is posted unchanged, and any
 * exception it throws becomes ResultOf.Failure.
 */
package com.lanmevex.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmevex.data.handler.ResultOf
import com.lanmevex.data.model.UpdateAppResponse
import com.lanmevex.data.repository.UserRepository
import kotlinx.coroutines.launch

class MainViewModel(private val userRepository: UserRepository) : ViewModel() {

    var updateAppResponse: MutableLiveData<ResultOf<UpdateAppResponse>> =
        MutableLiveData()

    fun checkAppUpdate(versionName: String) {
        viewModelScope.launch {
            // value is set directly rather than through postValue, because viewModelScope runs on
            // the main dispatcher.
            runCatching {
                userRepository.getUpdateAppData(versionName)
            }
                .onSuccess { updateAppResponse.value = it }
                .onFailure { updateAppResponse.value = ResultOf.Failure(it) }
        }
    }
}
