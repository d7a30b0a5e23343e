/*
 * Rebuilds a playlist screen's navigation arguments from a Bundle, reading each key in turn. A
 * missing or null playlistId fails with IllegalArgumentException, while playlistType falls back to
 * PUBLIC only when its key is absent.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvivel.sscoderr.spotuner.enums.PlaylistType
import java.io.Serializable

data class PlaylistFragmentArgs(
    val playlistId: String,
    val playlistType: PlaylistType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistFragmentArgs {
            // The class loader is set before any read so the stored PlaylistType value can be
            // resolved when the bundle unpacks.
            bundle.classLoader = PlaylistFragmentArgs::class.java.classLoader
            val playlistId = if (bundle.containsKey("playlistId")) {
                bundle.getString("playlistId") ?: throw IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
            }

            val playlistType = if (bundle.containsKey("playlistType")) {
                // Enum classes are always Serializable, so for PlaylistType this check passes.
                if (!Parcelable::class.java.isAssignableFrom(PlaylistType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
                    throw UnsupportedOperationException(PlaylistType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                @Suppress("UNCHECKED_CAST")
                bundle.get("playlistType") as PlaylistType? ?: throw IllegalArgumentException("Argument \"playlistType\" is marked as non-null but was passed a null value.")
            } else {
                // Only an absent key gets the default, since a key present with a null value
                // throws above.
                PlaylistType.PUBLIC
            }

            return PlaylistFragmentArgs(playlistId, playlistType)
        }
    }
}
