/*
 * Applies one playlist edit at a single item index on a player, with classId choosing the edit.
 * Every branch first passes index through the stub's maybeCorrectMediaItemIndex for the calling
 * controller. The no-item run removes that item or seeks to its default position, and the run with
 * items adds or replaces at that index.
 */
package androidx.media3.session

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSessionStub.ControllerPlayerTask
import androidx.media3.session.MediaSessionStub.MediaItemPlayerTask

/**
 * index is the playlist position these tasks act on.
 */
class MediaItemIndexTask: ControllerPlayerTask, MediaItemPlayerTask {
    val stub: MediaSessionStub
    val index: Int
    /**
     * 0 removes in the no-item run; in the run with items, 3 replaces and any other id adds.
     */
    val classId: Int

    constructor(stub: MediaSessionStub, index: Int, classId: Int):super() {
        this.stub = stub
        this.index = index
        this.classId = classId
    }

    override fun run(playerWrapper: PlayerWrapper, controller: ControllerInfo) {
        when (classId) {
            // Any classId other than 0 seeks to the item's default position instead.
            0 -> playerWrapper.removeMediaItem(stub.maybeCorrectMediaItemIndex(controller,
                playerWrapper,
                index
            ))
            else -> playerWrapper.seekToDefaultPosition(stub.maybeCorrectMediaItemIndex(controller,
                playerWrapper,
                index))
        }
    }

    override fun run(
        playerWrapper: PlayerWrapper,
        controller: ControllerInfo,
        mediaItems: List<MediaItem>
    ) {
        when (classId) {
            // Id 2 and every other id except 3 insert the items at the corrected index.
            2 -> playerWrapper.addMediaItems(
                stub.maybeCorrectMediaItemIndex(
                    controller,
                    playerWrapper,
                    index
                ), mediaItems
            )
            3 ->{
                // One item replaces just the item at index; more items replace the corrected range
                // from index to index + 1. For example index 4 with three items swaps one old item
                // for all three.
                if (mediaItems.size == 1) {
                    playerWrapper.replaceMediaItem(
                        stub.maybeCorrectMediaItemIndex(
                            controller,
                            playerWrapper,
                            index
                        ), mediaItems[0])
                }else{
                    playerWrapper.replaceMediaItems(
                        stub.maybeCorrectMediaItemIndex(
                            controller,
                            playerWrapper,
                            index
                        ), stub.maybeCorrectMediaItemIndex(
                            controller,
                            playerWrapper,
                            index + 1
                        ), mediaItems
                    )
                }
            }
            else -> playerWrapper.addMediaItems(
                stub.maybeCorrectMediaItemIndex(
                    controller,
                    playerWrapper,
                    index
                ), mediaItems
            )
        }
    }
}
