/*
 * Checks that a controller may use a player command, then runs or queues a session task for it. A
 * denied check sends RESULT_ERROR_PERMISSION_DENIED under the sequence number and queues nothing.
 * Otherwise the controller info is resolved and the task is either run at once or wrapped in a
 * lambda on the controller's command queue.
 */
package androidx.media3.session

class PlayerCommandTaskRunner : Runnable {
    val stub: MediaSessionStub
    val info: MediaSession.ControllerInfo
    val commandCode: Int
    val sequenceNumber: Int
    val impl: MediaLibrarySessionImpl
    val task: MediaSessionStub.SessionTask

    constructor(
        stub: MediaSessionStub,
        info: MediaSession.ControllerInfo,
        commandCode: Int,
        sequenceNumber: Int,
        impl: MediaLibrarySessionImpl,
        task: MediaSessionStub.SessionTask
    ) : super() {
        this.stub = stub
        this.info = info
        this.commandCode = commandCode
        this.sequenceNumber = sequenceNumber
        this.impl = impl
        this.task = task
    }

    override fun run() {
        val connectedControllerRecord =
            stub.connectedControllersManager
        if (!connectedControllerRecord.isPlayerCommandAvailable(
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
        // Called before either branch, so it comes before the task runs.
        impl
            .resolveControllerInfoForCallback(info)
        // Command 27 runs at once; only a placeholder is queued for it.
        if (commandCode == 27) {
            task.run(impl, info, sequenceNumber)
            // A completed placeholder still gives this command an entry in the controller's queue.
            connectedControllerRecord.addToCommandQueue(
                info, commandCode, CompletedAsyncCommand()
            )
        } else {
            // Other commands run only when the queue reaches this lambda, not during this call.
            connectedControllerRecord.addToCommandQueue(
                info, commandCode) {
                task.run(impl, info, sequenceNumber)
            }
        }
    }
}
