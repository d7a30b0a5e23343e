/*
 * Removes or replaces the playlist range from fromIndex to toIndex on the player a controller
 * targets. Each end goes through maybeCorrectMediaItemIndex on its own before the player call.
 */
package androidx.media3.session

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSessionStub.ControllerPlayerTask
import androidx.media3.session.MediaSessionStub.MediaItemPlayerTask

class MediaItemRangeTask(
    val stub: MediaSessionStub,
    val fromIndex: Int,
    val toIndex: Int
) : ControllerPlayerTask, MediaItemPlayerTask {
    override fun run(playerWrapper: PlayerWrapper, controller: ControllerInfo) {
        playerWrapper.removeMediaItems(
            stub.maybeCorrectMediaItemIndex(controller, playerWrapper, fromIndex),
            stub.maybeCorrectMediaItemIndex(controller, playerWrapper, toIndex)
        )
    }

    override fun run(
        playerWrapper: PlayerWrapper,
        controller: ControllerInfo,
        mediaItems: List<MediaItem>
    ) {
        // The items take the place of the corrected range, whatever its length.
        playerWrapper.replaceMediaItems(
            stub.maybeCorrectMediaItemIndex(controller, playerWrapper, fromIndex),
            stub.maybeCorrectMediaItemIndex(controller, playerWrapper, toIndex),
            mediaItems
        )
    }
}
