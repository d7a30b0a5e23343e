/*
 * Checks a remote text file for a newer version code than the installed package and, when one is
 * found, fetches a download link and shows an update dialog. The constructor stores the installed
 * version code; checkVersion then reads two numbers on the IO dispatcher, stores them and
 * compares. These values sit in companion fields, so every instance shares the latest ones. The
 * dialog appears only for an AppCompatActivity context with a non-empty link.
 */
package com.alvivel.sscoderr.spotuner.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.activities.SettingsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Read on each access, so setting the system property spotuner.updateHost overrides the default
 * host for later checks.
 */
private val updateHost: String get() = System.getProperty("spotuner.updateHost", "https://updates.example")

class VersionChecker(private val context: Context) {

    companion object {
        /**
         * Written by checkVersion. It stays 0 until a fetch succeeds or when the first remote line
         * is not a number.
         */
        var remoteVersionCode = 0
        var currentVersionCode: Long = 0L
        var remoteAppVersion = 0
    }

    init {
        try {
            val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28; older devices fall back to the int
            // versionCode.
            currentVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode
            } else pInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            // With 0 as the installed code, any positive remote code counts as an update.
            currentVersionCode = 0
        }
    }

    fun showUpdateDialog(context: Context, url: String) {
        val builder = MaterialAlertDialogBuilder(context)
        val updateUrl = url

        builder.setTitle(R.string.update_available)
        builder.setMessage(R.string.update_available_text)
        // Not cancelable, so back presses and outside taps cannot dismiss it.
        builder.setCancelable(false)

        // Each button reopens the dialog afterwards, so it stays until an update happens
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)))
            showUpdateDialog(context, url)
        }

        builder.setNeutralButton(R.string.backup) { _, _ ->
            context.startActivity(Intent(context, SettingsActivity::class.java).apply {
                // Tells SettingsActivity to open its backup and restore flow.
                putExtra("backup_restore", true)
            })
            showUpdateDialog(context, url)
        }

        builder.show()
    }

    // Returns true only when the remote code exceeds the installed one. A failure in the first
    // fetch is caught and returns false.
    suspend fun checkVersion(): Boolean {
        return try {
            val (versionCode, appVersion) = withContext(Dispatchers.IO) {
                val url = URL("$updateHost/versionController/spotuner/version-controller.txt")
                val connection = url.openConnection() as HttpURLConnection
                var remoteCode = 0
                var remoteVersion = 0
                var reader: BufferedReader? = null
                try {
                    connection.connect()
                    reader = BufferedReader(InputStreamReader(connection.inputStream))
                    // A missing or non-numeric line becomes 0. For example, with installed 12, a
                    // remote "15" gives true, but "abc" gives 0 and false.
                    remoteCode = reader.readLine()?.toIntOrNull() ?: 0
                    remoteVersion = reader.readLine()?.toIntOrNull() ?: 0
                } finally {
                    reader?.close()
                    connection.disconnect()
                }
                Pair(remoteCode, remoteVersion)
            }
            remoteVersionCode = versionCode
            remoteAppVersion = appVersion
            val updateAvailable = currentVersionCode < remoteVersionCode
            // Any other context still gets the true result, but no link is fetched and no dialog
            // is shown.
            if (updateAvailable && context is AppCompatActivity) {
                val updateUrl = withContext(Dispatchers.IO) {
                    val url = URL("$updateHost/versionController/spotuner/url.txt")
                    var connection: HttpURLConnection? = null
                    var reader: BufferedReader? = null
                    var downloadUrl: String = ""
                    try {
                        connection = url.openConnection() as HttpURLConnection
                        connection.connect()
                        reader = BufferedReader(InputStreamReader(connection.inputStream))
                        // Any failure leaves the link empty, and no dialog is shown without a link.
                        downloadUrl = reader.readLine() ?: ""
                    } catch (e: Exception) {
                        // ignore
                    } finally {
                        reader?.close()
                        connection?.disconnect()
                    }
                    downloadUrl
                }
                // The dialog must be built on the main thread, hence the switch from IO.
                if (updateUrl.isNotEmpty()) withContext(Dispatchers.Main) {
                    showUpdateDialog(context, updateUrl)
                }
            }
            // The version comparison alone decides the result, even if the link fetch failed.
            updateAvailable
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
