/*
 * Carries a position in ms and a target that each method casts to its own type. The controller
 * path seeks a remote session to position, and the session path sets one media item starting at
 * position.
 */
package androidx.media3.session

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSessionStub.SessionTask

import com.google.common.collect.ImmutableList

class PositionTask : RemoteSessionTask, SessionTask {

    val position: Long
    val target: Any

    constructor(position: Long, target: Any) : super() {
        this.position = position
        this.target = target
    }

    override fun run(
        iSession: IMediaSession?,
        seq: Int
    ) {
        // Throws if iSession is null; seq ties the reply to this call.
        iSession!!.seekTo(
            (target as MediaControllerImplBase).controllerStub,
            seq,
            position
        )
    }

    override fun run(
        librarySessionImpl: MediaLibrarySessionImpl,
        controllerInfo: ControllerInfo,
        seq: Int
    ): Any {

        // The single item is wrapped in a list at index 0, so position applies to it.
        return librarySessionImpl.onSetMediaItemsOnHandler(
            controllerInfo,
            ImmutableList.of(target as MediaItem),
            0,
            position
        )
    }
}
