/*
 * Startup screen that asks MainViewModel whether this installed version needs an update, then
 * either shows the update dialog or opens the web app in a Trusted Web Activity and finishes
 * itself. The version string from resources is both sent to the check and appended to the launch
 * URL. A failed check still falls through to opening the web app, so startup does not stop on a
 * network error.
 */
package com.lanmevex.ui

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.lanmevex.R
import com.lanmevex.data.handler.ResultOf
import com.lanmevex.data.model.UpdateAppResponse
import com.lanmevex.databinding.ActivityMainBinding
import com.lanmevex.ui.update.UpdateAppDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private val viewModel: MainViewModel by viewModel()
    private val sharedPreferences: SharedPreferences by inject()
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The check starts before the observer is attached, but LiveData hands an observer the
        // latest value when it becomes active, so an early result is not lost.
        viewModel.checkAppUpdate(getString(R.string.appVersion))

        // Only Success and Failure act; any other result is ignored. A Success shows the update
        // dialog only when the server says an update is needed, else the web app opens.
        viewModel.updateAppResponse.observe(this) { resultOf ->
            when (resultOf) {
                is ResultOf.Success ->
                    if (resultOf.value.needUpdate == true) showUpdateAppDialog(resultOf.value) else openAppUrl()
                is ResultOf.Failure -> {
                    resultOf.throwable.printStackTrace()
                    openAppUrl()
                }
                else -> {}
            }
        }
    }

    private fun getAppFullUrl(): String {
        // The result is the configured URL plus "&appVersion=<version>", for example
        // "...&appVersion=1.2" when the resource holds "1.2". The leading "&" expects the resource
        // URL to already carry a query string.
        val appVersionParam = "&appVersion=${getString(R.string.appVersion)}"
        val urlString = getString(R.string.crosLaunchUrlWithParams)
        return urlString + appVersionParam
    }

    fun openAppUrl() {
        try {
            with(TwaLauncher(this)) {
                launch(Uri.parse(getAppFullUrl()))
                // finish() runs only if launch did not throw, so a failed launch leaves this
                // activity open.
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showUpdateAppDialog(updateAppResponse: UpdateAppResponse) {
        UpdateAppDialogFragment.newInstance(updateAppResponse).show(supportFragmentManager, UpdateAppDialogFragment.TAG)
    }
}
