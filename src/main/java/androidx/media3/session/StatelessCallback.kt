/*
 * Implements many unrelated callback interfaces with classId as its only state, and most methods
 * switch on classId to choose an action. It covers player commands, session tasks, transition
 * listener dispatch, list preference summaries, text length counting, token and invocation
 * callbacks, and JavaScript typed array views. Every when sends unlisted ids to its else branch,
 * so an id meant for another method still gets that default action rather than an error.
 * countLength, invokeCallback and onReady ignore classId.
 */
package androidx.media3.session

import android.text.Editable
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Consumer
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
import androidx.media3.session.MediaSessionStub.SessionTask
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.transition.Transition

import com.alvivel.sscoderr.spotuner.ui.preferences.GeneralSettings
import com.alvivel.sscoderr.spotuner.ui.preferences.InstanceSettings
import com.alvivel.sscoderr.spotuner.ui.preferences.PlayerSettings
import com.google.android.material.textfield.TextInputLayout
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import com.google.common.util.concurrent.Futures

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.typedarrays.NativeArrayBuffer
import org.mozilla.javascript.typedarrays.NativeFloat32Array
import org.mozilla.javascript.typedarrays.NativeFloat64Array
import org.mozilla.javascript.typedarrays.NativeInt16Array
import org.mozilla.javascript.typedarrays.NativeTypedArrayView

class StatelessCallback : Consumer<Any>,
    SessionTask,
    MediaItemPlayerTask, Transition.TransitionNotification, Preference.SummaryProvider<ListPreference>,
    TextInputLayout.LengthCounter, INativeTokenGeneratorListener, IInvocationCallbackInvoker,
    NativeTypedArrayView.TypedArrayConstructable, NativeTypedArrayView.RealThis {
    val classId: Int

    constructor(classId: Int) : super() {
        this.classId = classId
    }

    /**
     * The string and context are ignored; only classId is kept.
     */
    constructor(jsonObject: String, context: Any, classId: Int) : super() {
        this.classId = classId
    }

    override fun invokeCallback(invocation: Invocation) {
        // Hands the invocation to a static method on SharedInstances.
        SharedInstances.`$r8$lambda$_CpszDoq2R_0oGObJPpZPMnxeXs`(invocation)
    }

    override fun notifyListener(
        listener: Transition.TransitionListener,
        transition: Transition,
        isReverse: Boolean
    ) {
        // 13 to 16 pick start, end, cancel and pause; any other id calls resume. isReverse is not
        // used.
        when (classId) {
            13 -> listener.onTransitionStart(transition)
            14 -> listener.onTransitionEnd(transition)
            15 -> listener.onTransitionCancel(transition)
            16 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    override fun provideSummary(preference: ListPreference): CharSequence? {
        return when (classId) {
            // 18 and 19 pick the general and instance summaries; any other id gives the playback
            // speed summary.
            18 -> GeneralSettings.startFragmentSummary(preference)
            19 -> InstanceSettings.instanceSummary(preference)
            else -> PlayerSettings.playbackSpeedSummary(preference)
        }
    }

    override fun accept(value: Any?) {
        // value must be a PlayerWrapper for every id. Ids not listed, such as 3, clear all media
        // items.
        when (classId) {
            0 -> {
                val exoPlayerWrapper = value as PlayerWrapper
                exoPlayerWrapper.decreaseDeviceVolume()
            }

            1 -> {
                val exoPlayerWrapper = value as PlayerWrapper
                exoPlayerWrapper.seekForward()
            }

            2 -> {
                val exoPlayerWrapper = value as PlayerWrapper
                exoPlayerWrapper.seekToNext()
            }

            6 -> {
                val exoPlayerWrapper = value as PlayerWrapper
                exoPlayerWrapper.stop()
            }

            7 -> {
                val exoPlayerWrapper = value as PlayerWrapper
                exoPlayerWrapper.prepare()
            }

            8 -> {
                val exoPlayerWrapper = value as PlayerWrapper
                exoPlayerWrapper.seekToDefaultPosition()
            }


            else -> {
                val exoPlayerWrapper = value as PlayerWrapper
                exoPlayerWrapper.clearMediaItems()
            }
        }
    }

    /**
     * A null text counts as length 0.
     */
    override fun countLength(text: Editable?) = text?.length ?: 0

    override fun onReady(chunk: String) {
        // Passes the chunk to a static method on InMemoryTokenStorage.
        InMemoryTokenStorage.`$r8$lambda$LchxgKZD0UoJVV4465KbAbKj64M`(chunk)
    }

    override fun run(
        librarySessionImpl: MediaLibrarySessionImpl,
        controllerInfo: ControllerInfo,
        seq: Int
    ): Any {
        // Only 10 runs a search; 3 and every other id resolve the controller info and return an
        // already completed future with RESULT_ERROR_NOT_SUPPORTED.
        return when (classId) {
            3 -> {
                librarySessionImpl
                    .resolveControllerInfoForCallback(controllerInfo)
                Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
            }

            10 -> librarySessionImpl.onSearchOnHandler(
                controllerInfo
            )

            else -> {
                librarySessionImpl
                    .resolveControllerInfoForCallback(controllerInfo)
                Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
            }
        }
    }

    override fun run(playerWrapper: PlayerWrapper, controller: ControllerInfo, mediaItems: List<MediaItem>) {
        when (classId) {
            // Both branches append the items, so classId makes no difference here.
            4 -> playerWrapper.addMediaItems(mediaItems)

            else -> playerWrapper.addMediaItems(mediaItems)
        }
    }

    override fun construct(
        buffer: NativeArrayBuffer?,
        offset: Int,
        length: Int
    ): NativeTypedArrayView<*> {
        // 24 builds a Float32 view and 26 a Float64 view over buffer at offset and length; any
        // other id builds an Int16 view.
        return when (classId) {
            24 -> NativeFloat32Array(buffer, offset, length)
            26 -> NativeFloat64Array(buffer, offset, length)
            else -> NativeInt16Array(buffer, offset, length)
        }
    }

    override fun realThis(thisObj: Scriptable?): NativeTypedArrayView<*> {
        // 25 casts to a Float32 view and 27 to a Float64 view; any other id casts to Int16. A
        // receiver of another type throws ClassCastException.
        return when (classId) {
            25 -> thisObj as NativeFloat32Array
            27 -> thisObj as NativeFloat64Array
            else -> thisObj as NativeInt16Array
        }
    }
}
