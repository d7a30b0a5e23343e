// Stand-in for media3's CuesWithTiming and SubtitleTranscodingTrackOutput with the track output and scratch buffer it writes.
package androidx.media3.extractor.text

import androidx.media3.common.Format
import androidx.media3.common.text.Cue

class CuesWithTiming(val cues: List<Cue>, val startTimeUs: Long, val durationUs: Long)

class ParsableByteArray {
    var data = ByteArray(0)
    var limit = 0

    /**
     * The limit comes first here, unlike media3's reset(data, limit), which also zeroes the read
     * position.
     */
    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
    }
}

interface TrackOutput {
    fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int)
    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}

class SubtitleTranscodingTrackOutput(val delegate: TrackOutput) {
    var currentFormat: Format? = null
    val parsableScratch = ParsableByteArray()
}
