/*
 * Runs a session task for a controller only after checking that it is connected and allowed the
 * command. A non-null command is checked as a SessionCommand; otherwise commandCode is checked. A
 * denied check sends RESULT_ERROR_PERMISSION_DENIED under the sequence number. A controller that
 * is not connected gets no reply at all.
 */
package androidx.media3.session

import androidx.media3.exoplayer.dash.BaseUrlExclusionList

class SessionCommandTaskRunner: Runnable {
    val stub: MediaSessionStub
    val info: MediaSession.ControllerInfo
    /**
     * When set, this is checked in place of commandCode.
     */
    val command: SessionCommand?
    val sequenceNumber: Int
    val commandCode: Int
    val task: MediaSessionStub.SessionTask
    val impl: MediaLibrarySessionImpl

    constructor(
        stub: MediaSessionStub,
        info: MediaSession.ControllerInfo,
        command: SessionCommand?,
        sequenceNumber: Int,
        commandCode: Int,
        task: MediaSessionStub.SessionTask,
        impl: MediaLibrarySessionImpl) {
        this.stub = stub
        this.info = info
        this.command = command
        this.sequenceNumber = sequenceNumber
        this.commandCode = commandCode
        this.task = task
        this.impl = impl
    }

    override fun run() {
        val connectedControllerRecord: BaseUrlExclusionList =
            stub.connectedControllersManager
        if (!connectedControllerRecord.isConnected(info)) {
            // Returns without sending any result.
            return
        }
        if (this.command != null) {
            if (!connectedControllerRecord.isSessionCommandAvailable(
                    info,
                    this.command
                )
            ) {
                MediaSessionStub.sendSessionResult(
                    info,
                    sequenceNumber,
                    SessionResult(SessionResult.RESULT_ERROR_PERMISSION_DENIED)
                )
                return
            }
        } else if (!connectedControllerRecord.isSessionCommandAvailable(
                info,
                commandCode
            )
        ) {
            MediaSessionStub.sendSessionResult(
                info,
                sequenceNumber,
                SessionResult(SessionResult.RESULT_ERROR_PERMISSION_DENIED)
            )
            return
        }
        // The task's return value is dropped here.
        task.run(impl, info, sequenceNumber)
    }
}
