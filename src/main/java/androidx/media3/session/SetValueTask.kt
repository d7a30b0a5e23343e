/*
 * Holds one value and a flag that, with classId, decide how media items are set or audio
 * attributes applied. Both run branches read the player's current index and position unless the
 * flag is true, then pass them with the items to onSetMediaItemsOnHandler. accept instead hands
 * the value and flag to the player's setAudioAttributes.
 */
package androidx.media3.session

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Consumer
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSessionStub.SessionTask

import com.google.common.collect.ImmutableList

class SetValueTask: SessionTask, Consumer<Any> {

    val classId: Int
    val value: Any
    /**
     * In run, true sends C.INDEX_UNSET and C.TIME_UNSET instead of the player's current index and
     * position; in accept it is the audio focus argument.
     */
    val handleAudioFocus: Boolean

    /**
     * The type of value must match the path: a list of items for id 0, one MediaItem for other
     * ids, AudioAttributes for accept.
     */
    constructor(classId: Int, value: Any, handleAudioFocus: Boolean):super() {
        this.classId = classId
        this.value = value
        this.handleAudioFocus = handleAudioFocus
    }

    override fun run(
        librarySessionImpl: MediaLibrarySessionImpl,
        controllerInfo: ControllerInfo,
        seq: Int
    ): Any {
        return when (classId) {
            0 -> {
                // For example, with the flag false and the player on item 1 at 30,000 ms, the new
                // items start at index 1 and 30,000 ms; with it true, both are unset.
                val startIndex = if (handleAudioFocus) C.INDEX_UNSET else librarySessionImpl.playerWrapper.getCurrentMediaItemIndex()
                val startPositionMs = if (handleAudioFocus) C.TIME_UNSET else librarySessionImpl.playerWrapper.getCurrentPosition()
                librarySessionImpl.onSetMediaItemsOnHandler(controllerInfo, value as ImmutableList<MediaItem>, startIndex, startPositionMs)
            }
            else -> {
                // Any classId other than 0 wraps the single item in a one-item list.
                val mediaItems: ImmutableList<MediaItem> = ImmutableList.of(value as MediaItem)
                val startIndex = if (handleAudioFocus) C.INDEX_UNSET else librarySessionImpl.playerWrapper.getCurrentMediaItemIndex()
                val startPositionMs =
                    if (handleAudioFocus) C.TIME_UNSET else librarySessionImpl.playerWrapper.getCurrentPosition()
                librarySessionImpl.onSetMediaItemsOnHandler(
                    controllerInfo,
                    mediaItems,
                    startIndex,
                    startPositionMs
                )
            }
        }
    }

    /**
     * The argument must be a PlayerWrapper and value must be AudioAttributes, or a cast throws.
     */
    override fun accept(playerWrapper: Any?) {
        (playerWrapper as PlayerWrapper).setAudioAttributes(value as AudioAttributes, handleAudioFocus)
    }
}
