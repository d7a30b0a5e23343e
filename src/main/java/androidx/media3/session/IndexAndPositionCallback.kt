/*
 * Packs an opaque target, an int and a long into one object that serves five callback interfaces.
 * Each method casts target to the type it expects and reads index and position in its own way. The
 * controller path sends a seek to a remote session, and the session paths seek the player or set
 * media items. As a cue consumer it writes encoded subtitle samples to a track output, and as a
 * listener event it adds bandwidth totals. A method whose cast does not match target throws
 * ClassCastException.
 */
package androidx.media3.session

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleTranscodingTrackOutput
import androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSessionStub.ControllerPlayerTask
import androidx.media3.session.MediaSessionStub.SessionTask

import com.google.common.collect.ImmutableList

import io.ktor.events.EventDefinition

class IndexAndPositionCallback : ListenerSet.Event<Any>,
    Consumer<Any>,
    RemoteSessionTask, ControllerPlayerTask, SessionTask {


    /**
     * Cast on use to MediaControllerImplBase, MediaSessionStub, an ImmutableList of MediaItem, a
     * SubtitleTranscodingTrackOutput or an AnalyticsListener.EventTime, depending on the method.
     */
    val target: Any
    /**
     * A media item index for seeks and sets, the sample flags for subtitles, or a load time in ms
     * for bandwidth.
     */
    val index: Int
    val position: Long


    constructor(index: Int, position: Long, target: Any) : super() {
        this.target = target
        this.index = index
        this.position = position
    }

    /**
     * estimate is not stored; loadTimeMs and bytesLoaded become the amounts that invoke adds to
     * the listener's totals.
     */
    constructor(event: AnalyticsListener.EventTime, loadTimeMs: Int, bytesLoaded: Long, estimate: Long) : super() {
        this.target = event
        this.index = loadTimeMs
        this.position = bytesLoaded
    }

    /**
     * currentMaxSubsampleOffsetUs becomes the base µs time for cue samples, and flags pass through
     * as sample flags.
     */
    constructor(output: SubtitleTranscodingTrackOutput, currentMaxSubsampleOffsetUs: Long,flags: Int) {

        this.target = output
        this.index = flags
        this.position = currentMaxSubsampleOffsetUs
    }

    /**
     * Throws if iSession is null because of the !! assertion; seq ties the reply to this call.
     */
    override fun run(iSession: IMediaSession?, seq: Int) {
        val mediaControllerImplBase =
            target as MediaControllerImplBase
        iSession!!.seekToWithMediaItemIndex(
            mediaControllerImplBase.controllerStub,
            seq,
            index,
            position
        )
    }

    /**
     * Only the index is corrected for this controller; position is used as given.
     */
    override fun run(playerWrapper: PlayerWrapper, controller: ControllerInfo) {
        val stub = target as MediaSessionStub
        playerWrapper.seekTo(
            stub.maybeCorrectMediaItemIndex(controller, playerWrapper, index),
            position
        )
    }

    override fun run(
        librarySessionImpl: MediaLibrarySessionImpl,
        controllerInfo: ControllerInfo,
        seq: Int
    ): Any {
        // C.INDEX_UNSET keeps the current item, and then both start values come from the player,
        // so the stored position is ignored. For example index 2 with 5000 starts item 2 at 5000
        // ms, but INDEX_UNSET with 5000 uses the player's current item and position.
        val startIndex = if ((index == C.INDEX_UNSET)) librarySessionImpl.playerWrapper.getCurrentMediaItemIndex()
        else index
        val startPositionMs =
            if (index == C.INDEX_UNSET) librarySessionImpl.playerWrapper.getCurrentPosition() else position
        return librarySessionImpl.onSetMediaItemsOnHandler(
            controllerInfo,
            (target as ImmutableList<MediaItem>),
            startIndex,
            startPositionMs
        )
    }

    override fun accept(value: Any) {
        val cuesWithTiming = value as CuesWithTiming
        val output = target as SubtitleTranscodingTrackOutput
        // Checked first so the later !! reads of currentFormat find a format.
        Log.checkStateNotNull(output.currentFormat)
        val encodedCues: ByteArray =
            EventDefinition.encode(cuesWithTiming.cues, cuesWithTiming.durationUs)
        output.parsableScratch.reset(encodedCues.size, encodedCues)
        output.delegate
            .sampleData(output.parsableScratch, encodedCues.size,0)
        val sampleTimeUs: Long
        // A cue with no start time is only allowed with sample-relative offsets, and its sample
        // then sits at position.
        if (cuesWithTiming.startTimeUs == C.TIME_UNSET) {
            Log.checkState(output.currentFormat!!.subsampleOffsetUs == Format.OFFSET_SAMPLE_RELATIVE)
            sampleTimeUs = position
        } else {
            val subsampleOffsetUs: Long = output.currentFormat!!.subsampleOffsetUs
            // Example: a start of 1,000 µs with position 500 gives 1,500 when relative, or 1,200
            // with a fixed offset of 200.
            sampleTimeUs =
                if ((subsampleOffsetUs == Format.OFFSET_SAMPLE_RELATIVE)) position + cuesWithTiming.startTimeUs
                else cuesWithTiming.startTimeUs + subsampleOffsetUs
        }

        output.delegate.sampleMetadata(
            sampleTimeUs,
            index,
            encodedCues.size, 0, null
        )
    }

    override fun invoke(listener: Any?) {
        val mediaMetricsListener = listener as MediaMetricsListener
        val eventTime = target as AnalyticsListener.EventTime?
        val mediaPeriodId = eventTime!!.mediaPeriodId
        // Events with no media period change no totals.
        if (mediaPeriodId != null) {
            val timeline = eventTime.timeline
            val session = mediaMetricsListener.sessionManager.getSessionForMediaPeriodId(timeline, mediaPeriodId)

            // Missing entries count from 0, so the first event stores these amounts and later ones
            // add to them.
            val bytesSafe = mediaMetricsListener.bandwidthBytes.get(session) ?: 0L
            val timeSafe = mediaMetricsListener.bandwidthTimeMs.get(session) ?: 0L
            mediaMetricsListener.bandwidthBytes[session] = bytesSafe + position
            mediaMetricsListener.bandwidthTimeMs[session] = timeSafe + index
        }

    }
}
