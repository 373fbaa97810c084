/*
 * A debug screen for choosing the server base URL. Each of its three buttons stores a URL under
 * KEY_BASE_URL in the injected SharedPreferences, then opens MainActivity and closes itself. The
 * preference is always written before MainActivity is started.
 */
package com.lanmevex.ui.debug

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.lanmevex.R
import com.lanmevex.databinding.ActivityDebugBinding
import com.lanmevex.ui.MainActivity
import org.koin.android.ext.android.inject

class DebugActivity : AppCompatActivity() {

    companion object {
        const val KEY_BASE_URL = "KEY_BASE_URL"
    }

    private lateinit var binding: ActivityDebugBinding
    private val sharedPreferences: SharedPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.debugPanelLiveButton.setOnClickListener {
            saveBaseUrl(getString(R.string.crosLaunchUrl))
            navigateToHome()
        }
        binding.debugPanelStagingButton.setOnClickListener {
            saveBaseUrl(getString(R.string.stagingLaunchUrl))
            navigateToHome()
        }
        binding.debugPanelPrButton.setOnClickListener {
            if (binding.debugPanelPrEditText.text.toString().count() > 0) {
                saveBaseUrl("https://${binding.debugPanelPrEditText.text}.preview-host.example/pro/")
                navigateToHome()
            } else {
                Toast.makeText(this, "Please enter the PR number!", Toast.LENGTH_LONG).show()
            }

        }
    }

    private fun saveBaseUrl(baseUrl: String) {
        // The core-ktx edit block applies by default, so the in-memory value changes at once and
        // the disk write happens in the background.
        sharedPreferences.edit { putString(KEY_BASE_URL, baseUrl) }
    }

    private fun navigateToHome() {
        Intent(this@DebugActivity, MainActivity::class.java).apply {
            startActivity(this)
        }
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
