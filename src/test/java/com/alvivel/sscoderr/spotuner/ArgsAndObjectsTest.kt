/*
 * Checks that the app's data holders round-trip through their platform formats: SelectableOption
 * through a Parcel, PreferenceItem through kotlinx JSON, and the two navigation argument classes
 * through Bundles built by bundle(). For the argument classes it also checks which missing or null
 * entries are rejected and that the error message names the problem.
 */
package com.alvivel.sscoderr.spotuner

import android.os.Bundle
import android.os.Parcel
import com.alvivel.sscoderr.spotuner.enums.PlaylistType
import com.alvivel.sscoderr.spotuner.obj.PreferenceItem
import com.alvivel.sscoderr.spotuner.obj.SelectableOption
import com.alvivel.sscoderr.spotuner.ui.fragments.OnlinePlaylistFragmentArgs
import com.alvivel.sscoderr.spotuner.ui.fragments.PlaylistFragmentArgs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArgsAndObjectsTest {
    private fun bundle(vararg pairs: Pair<String, Any?>) = Bundle().apply {
        // `v is PlaylistType?` also matches null, so a null value is stored with putSerializable
        // and the key is present with no value; strings go through putString.
        pairs.forEach { (k, v) -> if (v is PlaylistType?) putSerializable(k, v) else putString(k, v as String?) }
    }

    @Test fun selectableOptionParcels() {
        val p = Parcel.obtain()
        SelectableOption(true, "720p").writeToParcel(p, 0)
        // A second record is written by hand; its int 7 must read back as a true flag.
        p.writeInt(7); p.writeString("480p")
        // Rewinds before reading, so both records are read from the one parcel in the order they
        // were written.
        p.setDataPosition(0)
        assertEquals(SelectableOption(true, "720p"), SelectableOption.CREATOR.createFromParcel(p))
        assertEquals(SelectableOption(true, "480p"), SelectableOption.CREATOR.createFromParcel(p))
        p.recycle()
    }

    @Test fun preferenceItemJson() {
        val item = Json.decodeFromString(PreferenceItem.serializer(), """{"key":"theme"}""")
        // A missing value decodes to JsonNull.
        assertEquals(PreferenceItem("theme", JsonNull), item)
        val dark = PreferenceItem("theme", JsonPrimitive("dark"))
        assertEquals(dark, Json.decodeFromString(PreferenceItem.serializer(), Json.encodeToString(PreferenceItem.serializer(), dark)))
    }

    @Test fun onlinePlaylistArgs() {
        assertEquals("PL1", OnlinePlaylistFragmentArgs.fromBundle(bundle("playlistId" to "PL1")).playlistId)
        // A missing key and a key holding null fail with different messages.
        assertTrue(assertThrows(IllegalArgumentException::class.java) { OnlinePlaylistFragmentArgs.fromBundle(bundle()) }.message!!.contains("missing"))
        assertTrue(assertThrows(IllegalArgumentException::class.java) { OnlinePlaylistFragmentArgs.fromBundle(bundle("playlistId" to null)) }.message!!.contains("null value"))
    }

    @Test fun playlistArgs() {
        // playlistType falls back to PUBLIC when the bundle lacks it.
        assertEquals(PlaylistFragmentArgs("P", PlaylistType.PUBLIC), PlaylistFragmentArgs.fromBundle(bundle("playlistId" to "P")))
        assertEquals(PlaylistType.PUBLIC, PlaylistFragmentArgs.fromBundle(bundle("playlistId" to "P", "playlistType" to PlaylistType.PUBLIC)).playlistType)
        assertTrue(assertThrows(IllegalArgumentException::class.java) { PlaylistFragmentArgs.fromBundle(bundle("playlistType" to PlaylistType.PUBLIC)) }.message!!.contains("missing"))
        // Both of these rejection messages quote the key whose value is null.
        assertTrue(assertThrows(IllegalArgumentException::class.java) { PlaylistFragmentArgs.fromBundle(bundle("playlistId" to null)) }.message!!.contains("\"playlistId\""))
        assertTrue(assertThrows(IllegalArgumentException::class.java) { PlaylistFragmentArgs.fromBundle(bundle("playlistId" to "P", "playlistType" to null)) }.message!!.contains("\"playlistType\""))
    }
}
