/*
 * Carries the required playlistId navigation argument. fromBundle rebuilds it and throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnlinePlaylistFragmentArgs(val playlistId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlinePlaylistFragmentArgs {
            // The class loader is set before any read so that values are unmarshalled with this
            // app's classes.
            bundle.classLoader = OnlinePlaylistFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("playlistId")) {
                throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
            }
            return OnlinePlaylistFragmentArgs(
                playlistId = bundle.getString("playlistId")
                    ?: throw IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
