/*
 * Routes click events for many unrelated views through a single listener by switching on an
 * integer case id chosen at construction. Each branch casts the stored target to one expected type
 * and acts only on that object: player settings and track selection, overflow animation, back
 * navigation, dialogs and sheets, the playing queue, a color picker, description expansion and
 * text-field end icons. The target and the case id must match, because a mismatch makes the cast
 * throw when the view is clicked. No state is kept between clicks apart from what each target
 * holds.
 */
package androidx.media3.ui

import android.content.Intent
import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.C
import androidx.media3.common.Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import coil3.util.LifecyclesKt.bundleOf
import coil3.util.toLocalDate
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem
import com.alvivel.sscoderr.spotuner.helpers.ImageHelper
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup
import com.alvivel.sscoderr.spotuner.ui.activities.HelpActivity
import com.alvivel.sscoderr.spotuner.ui.activities.SettingsActivity
import com.alvivel.sscoderr.spotuner.ui.adapters.PlayingQueueAdapter
import com.alvivel.sscoderr.spotuner.ui.dialogs.AddToPlaylistDialog
import com.alvivel.sscoderr.spotuner.ui.dialogs.ColorPickerDialog
import com.alvivel.sscoderr.spotuner.ui.dialogs.CreateCustomInstanceDialog
import com.alvivel.sscoderr.spotuner.ui.dialogs.CreatePlaylistDialog
import com.alvivel.sscoderr.spotuner.ui.dialogs.CustomInstancesListDialog
import com.alvivel.sscoderr.spotuner.ui.dialogs.DownloadDialog
import com.alvivel.sscoderr.spotuner.ui.fragments.CommentsMainFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.TrendsFragment
import com.alvivel.sscoderr.spotuner.ui.sheets.AddChannelToGroupSheet
import com.alvivel.sscoderr.spotuner.ui.sheets.ChannelGroupsSheet
import com.alvivel.sscoderr.spotuner.ui.sheets.EditChannelGroupSheet
import com.alvivel.sscoderr.spotuner.ui.sheets.StatsSheet
import com.alvivel.sscoderr.spotuner.ui.views.ColorPreference
import com.alvivel.sscoderr.spotuner.ui.views.DescriptionLayout
import com.alvivel.sscoderr.spotuner.ui.views.ExpandableTextView
import com.alvivel.sscoderr.spotuner.util.PlayingQueue
import com.alvivel.sscoderr.spotuner.util.TextUtils
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import kotlin.jvm.internal.Ref
import org.jsoup.CountFormatter

/**
 * Holds the click target and a case id; the id alone picks the branch in onClick, so the same
 * class can be attached to any of the listed view types.
 */
@UnstableApi
class PlayerControlViewClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    /**
     * Dispatches on classId; ids from 0 to 23 each have their own branch, and any other value
     * falls through to the password-toggle branch.
     */
    @OptIn(UnstableApi::class)
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                PlayerControlView.toggleFullScreen(target as PlayerControlView)
            }
            // Clears every audio override, sets the audio track type as not disabled, writes the
            // "auto" label into settings row 1 (the audio row, as case 2 shows) and closes the
            // settings popup; nothing happens when there is no player or the command is
            // unavailable.
            1 -> {
                val trackSelectionAdapter = target as PlayerControlView.TextTrackSelectionAdapter
                val playerControlView = trackSelectionAdapter.`this$0`
                val player = playerControlView.player
                if (player == null || !player.isCommandAvailable(COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                } else {
                    val disableTrackTypeParameters = player.trackSelectionParameters
                        .buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                        .build()
                    player.trackSelectionParameters = disableTrackTypeParameters
                    val resources = playerControlView.resources
                    val autoSubText = resources.getString(R.string.exo_track_selection_auto)
                    playerControlView.settingsAdapter.subTexts[1] = autoSubText
                    playerControlView.settingsWindow.dismiss()
                }
            }
            // The !! assertions throw if settingsButton is null when row 0 or 1 is clicked.
            2 -> {
                val settingViewHolder = target as PlayerControlView.SettingViewHolder
                val position = settingViewHolder.bindingAdapterPosition
                val playerControlView = settingViewHolder.`this$0`
                val settingsButton = playerControlView.settingsButton
                // Position 0 opens the playback speed list, position 1 the audio track list
                if (position == 0) {
                    playerControlView.displaySettingsWindow(playerControlView.playbackSpeedAdapter, settingsButton!!)
                } else if (position == 1) {
                    playerControlView.displaySettingsWindow(playerControlView.audioTrackSelectionAdapter, settingsButton!!)
                } else {
                    playerControlView.settingsWindow.dismiss()
                }
            }
            // Clears text-track overrides and ignores every text selection flag except FORCED, so
            // only the forced flag is still weighed when text tracks are chosen; it then closes
            // the settings popup.
            3 -> {
                val trackSelectionAdapter = target as PlayerControlView.TextTrackSelectionAdapter
                val playerControlView = trackSelectionAdapter.`this$0`
                val player = playerControlView.player
                if (player == null || !player.isCommandAvailable(COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                } else {
                    val disableTrackTypeParameters = player.trackSelectionParameters
                        .buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv())
                        .build()
                    player.trackSelectionParameters = disableTrackTypeParameters
                    playerControlView.settingsWindow.dismiss()
                }
            }
            // Calls resetHideCallbacks before starting either overflow animator; a click from any
            // other view id only resets.
            4 -> {
                val playerControlViewLayoutManager = target as PlayerControlViewLayoutManager
                playerControlViewLayoutManager.resetHideCallbacks()
                if (view.id == R.id.exo_overflow_show) {
                    playerControlViewLayoutManager.overflowShowAnimator.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    playerControlViewLayoutManager.overflowHideAnimator.start()
                }
            }
            // Sends the press through the dispatcher so that any registered back callbacks run, as
            // a system back press would.
            5 -> {
                val activity = target as HelpActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            6 -> {
                val activity = target as SettingsActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // The create dialog is hosted in this dialog's child fragment manager with no tag.
            7 -> {
                val addToPlaylistDialog = target as AddToPlaylistDialog
                val dialog = CreatePlaylistDialog()
                dialog.show(addToPlaylistDialog.childFragmentManager, null)
            }
            8 -> {
                val customInstancesListDialog = target as CustomInstancesListDialog
                val dialog = CreateCustomInstanceDialog()
                dialog.show(customInstancesListDialog.childFragmentManager, null)
            }
            9 -> {
                val downloadDialog = target as DownloadDialog
                downloadDialog.onDownloadConfirm.invoke()
            }
            // Scrolls the list back to the top when the binding still exists, then posts 0 as the
            // comment position; the post is skipped when the value is already 0, so observers are
            // not notified again. postValue delivers the value later on the main thread.
            10 -> {
                val commentsMainFragment = target as CommentsMainFragment
                val binding = commentsMainFragment._binding
                if (binding != null) {
                    (binding.mEmojiCharArray as RecyclerView).smoothScrollToPosition(0)
                }

                val commentsViewModel = commentsMainFragment.viewModel
                val oldPos = commentsViewModel.currentCommentsPosition.value
                if (oldPos == null || oldPos != 0) {
                    commentsViewModel._currentCommentsPosition.postValue(0)
                }
            }
            11 -> {
                val trendsFragment = target as TrendsFragment
                trendsFragment.startActivity(Intent(trendsFragment.context, SettingsActivity::class.java))
            }
            12 -> {
                val addChannelToGroupSheet = target as AddChannelToGroupSheet
                addChannelToGroupSheet.requireDialog().dismiss()
            }
            // Sets a blank group (empty name, 0 and an empty list) as groupToEdit before the edit
            // sheet is shown, so the sheet reads that group from the model rather than a group
            // selected earlier.
            13 -> {
                val channelGroupsSheet = target as ChannelGroupsSheet
                channelGroupsSheet.channelGroupsModel.groupToEdit = SubscriptionGroup("", 0, ArrayList())
                EditChannelGroupSheet().show(channelGroupsSheet.parentFragmentManager, null)
            }
            14 -> {
                val editChannelGroupSheet = target as EditChannelGroupSheet
                editChannelGroupSheet.dismiss()
            }
            // Rebuilds the queue from the current index. For example, with 5 streams and current
            // index 2, only the third stream remains. If the index matches no position, the new
            // queue is empty. notifyDataSetChanged redraws every row because the whole list has
            // been replaced.
            15 -> {
                val playingQueueAdapter = target as PlayingQueueAdapter
                val tmpCurrentQueueIndex: Int = PlayingQueue.currentIndex()
                // Keep only the stream that is currently playing
                val tmpQueue = ArrayList<StreamItem>()
                PlayingQueue.getStreams().forEachIndexed { tmpStreamItemIndex, streamItem ->
                    if (tmpStreamItemIndex == tmpCurrentQueueIndex) {
                        tmpQueue.add(streamItem)
                    }
                }
                PlayingQueue.setStreams(tmpQueue)
                playingQueueAdapter.notifyDataSetChanged()
            }
            16 -> {
                val statsSheet = target as StatsSheet
                ImageHelper.save(
                    statsSheet.requireContext(),
                    "text", statsSheet.stats.videoId)
            }
            // Only sets the referenced flag to false; any code holding the same Ref sees the
            // change.
            17 -> {
                val booleanRef = target as Ref.BooleanRef
                booleanRef.element = false
            }
            // An unset color opens the picker on black.
            18 -> {
                val colorPreference = target as ColorPreference
                val color = colorPreference.currentColor ?: Color.BLACK
                val args = bundleOf("color" to color)
                val fragment = ColorPickerDialog()
                val fm = (colorPreference.context as AppCompatActivity).supportFragmentManager
                // The result listener is registered before the dialog is shown and is tied to the
                // activity's lifecycle; the picker's "color" int becomes the new preference value.
                fm.setFragmentResultListener(
                    "color_picker_request_key", colorPreference.context as AppCompatActivity
                ) { _, bundle ->
                    val selectedColor = bundle.getInt("color")
                    colorPreference.currentColor = selectedColor
                }

                fragment.arguments = args
                fragment.show(fm, ColorPreference::class.java.name)
            }
            // Does nothing when streams is null. Otherwise the current visibility of descLinLayout
            // decides the direction of the toggle.
            19 -> {
                val descriptionLayout = target as DescriptionLayout
                val streamsViewModel = descriptionLayout.streams
                if (streamsViewModel != null) {
                    // A hidden description means this click expands it
                    val isHidden = descriptionLayout.binding.descLinLayout.visibility == View.GONE
                    val title = descriptionLayout.binding.playerTitle
                    val txtViewsDate = descriptionLayout.binding.playerViewsInfo
                    // Collapsing shows a short view count and a relative upload date, and limits
                    // the title to 2 lines; a missing upload time is passed on as -1.
                    if (!isHidden) {
                        txtViewsDate.text =
                            descriptionLayout.context.getString(R.string.normal_views,
                                CountFormatter.formatShort(streamsViewModel.views),
                                " \u2022 " + TextUtils.formatRelativeDate(
                                    streamsViewModel.uploaded ?: -1L
                                )
                            )
                        title.maxLines = 2
                    } else {
                        // Expanding shows the full grouped count ("%,d" turns 1234567 into
                        // "1,234,567") and a localized absolute date, which is left empty when
                        // uploadTimestamp is null.
                        val date = streamsViewModel.uploadTimestamp?.let { TextUtils.localizeDate(it.toLocalDate()) } ?: ""
                        txtViewsDate.text =
                            descriptionLayout.context.getString(R.string.normal_views,
                                "%,d".format(streamsViewModel.views),
                                " \u2022 " + date)
                        title.maxLines = Integer.MAX_VALUE
                    }
                    // The arrow turns to 180 degrees on expand and back to 0 on collapse, over 250
                    // ms.
                    descriptionLayout.binding.playerDescriptionArrow.animate().rotation(if (isHidden) 180F else 0F).setDuration(250).start()
                    descriptionLayout.binding.playerDescription.visibility = if (isHidden) View.VISIBLE else View.GONE
                    descriptionLayout.binding.descLinLayout.visibility = if (isHidden) View.VISIBLE else View.GONE
                }
            }
            // Switches between 2 lines and unlimited lines; any value other than 2 resets to 2.
            20 -> {
                val expandableTextView = target as ExpandableTextView
                expandableTextView.maxLines = if (expandableTextView.maxLines == 2) {
                    Int.MAX_VALUE
                } else {
                    2
                }
            }
            // Passes the selector's current selection to every registered positive-button listener
            // in order, then dismisses the picker.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val materialDatePicker = target as MaterialDatePicker<Any?>
                materialDatePicker.onPositiveButtonClickListeners.forEach { it.onPositiveButtonClick(materialDatePicker.dateSelector.selection) }
                materialDatePicker.dismiss()
            }
            // Does nothing without an attached EditText; otherwise it empties the text and then
            // updates the icon to match the empty field.
            22 -> {
                val clearTextEndIconDelegate = target as ClearTextEndIconDelegate
                if (clearTextEndIconDelegate.editText != null) {
                    clearTextEndIconDelegate.editText?.text?.clear()
                    clearTextEndIconDelegate.refreshIconState()
                }
            }
            23 -> {
                val dropdownMenuEndIconDelegate = target as DropdownMenuEndIconDelegate
                dropdownMenuEndIconDelegate.showHideDropdown()
            }
            else -> {
                // The selection end is read before the transformation method is swapped, so the
                // cursor can be put back where it was; it is restored only when it is 0 or more.
                val passwordToggleEndIconDelegate = target as PasswordToggleEndIconDelegate
                if (passwordToggleEndIconDelegate.editText != null) {
                    val hasBeenSelectionEnd = passwordToggleEndIconDelegate.editText?.selectionEnd
                    // A field that is masked becomes plain text, and any other state is set to
                    // masked.
                    if (passwordToggleEndIconDelegate.editText != null && passwordToggleEndIconDelegate.editText?.transformationMethod is PasswordTransformationMethod) {
                        passwordToggleEndIconDelegate.editText?.transformationMethod = null
                    } else {
                        passwordToggleEndIconDelegate.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (hasBeenSelectionEnd != null && hasBeenSelectionEnd >= 0) {
                        passwordToggleEndIconDelegate.editText?.setSelection(hasBeenSelectionEnd)
                    }

                    passwordToggleEndIconDelegate.refreshIconState()
                }
            }
        }
    }
}
