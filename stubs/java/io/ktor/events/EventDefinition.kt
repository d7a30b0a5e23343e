// Stand-in for ktor's EventDefinition, here also media3's cue encoder.
package io.ktor.events

import androidx.media3.common.text.Cue
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class EventDefinition<T>(classId: Int) {
    companion object {
        @JvmStatic
        fun encode(cues: List<Cue>, durationUs: Long): ByteArray = ByteArrayOutputStream().also { bytes ->
            DataOutputStream(bytes).run {
                writeLong(durationUs)
                writeInt(cues.size)
                // Keeps only each cue's text and drops media3's other cue fields.
                cues.forEach { writeUTF(it.text?.toString().orEmpty()) }
            }
        }.toByteArray()
    }
}
