/*
 * Drives the full player screen from fragment_player. onViewCreated builds an ExoPlayer and lets
 * PlayingQueue take it over. It keeps the title and description in step with the queue's current
 * stream, starts OnlinePlayerService, and wires taps, picture-in-picture, close, save-to-playlist
 * and a comments toggle. onDestroyView stops the service and drops the player reference.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.work.WorkerTask1
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.api.obj.Streams
import com.alvivel.sscoderr.spotuner.databinding.FragmentPlayerBinding
import com.alvivel.sscoderr.spotuner.services.OnlinePlayerService
import com.alvivel.sscoderr.spotuner.ui.dialogs.AddToPlaylistDialog
import com.alvivel.sscoderr.spotuner.ui.listeners.PlayerGestureController
import com.alvivel.sscoderr.spotuner.util.PlayingQueue

class PlayerFragment : Fragment(R.layout.fragment_player) {
    var pipActivity: Activity? = null
    var exoPlayer: ExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPlayerBinding.bind(view)
        // The player returned by PlayingQueue.playOn is the one used from here on and kept in
        // exoPlayer.
        val player = PlayingQueue.playOn(ExoPlayer.Builder(requireContext()).build())
        exoPlayer = player
        fun showCurrent() {
            // getOrNull turns an index outside the queue into null, which clears the title and
            // sets the description's streams to null. A missing title or uploader becomes empty,
            // and missing views become 0.
            val item = PlayingQueue.getStreams().getOrNull(PlayingQueue.currentIndex())
            binding.titleTextView.text = item?.title
            binding.descriptionLayout.streams = item?.run { Streams(title.orEmpty(), uploaderName.orEmpty(), views ?: 0, null, null) }
        }
        showCurrent()
        // Refreshes the shown details on each media item transition, so the header follows the
        // queue as it advances.
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = showCurrent()
        })
        view.findViewById<PlayerControlView>(R.id.exo_controller).player = player
        requireContext().startService(Intent(requireContext(), OnlinePlayerService::class.java))
        val taps = GestureDetector(requireContext(), PlayerGestureController(binding.player).gestureListener)
        // Every touch goes to the gesture detector and is consumed, so the player view gets no
        // other touch handling.
        binding.player.setOnTouchListener { _, event -> taps.onTouchEvent(event); true }
        binding.relPlayerPip.setOnClickListener {
            // The activity is stored before entering picture-in-picture. The no-argument call is
            // the deprecated form, hence the suppression.
            pipActivity = requireActivity()
            @Suppress("DEPRECATION")
            requireActivity().enterPictureInPictureMode()
        }
        binding.closeImageView.setOnClickListener { WorkerTask1(this, 13).run() }
        binding.relPlayerSave.setOnClickListener { AddToPlaylistDialog().show(childFragmentManager, null) }
        binding.commentsToggle.setOnClickListener {
            val comments = CommentsMainFragment().apply { arguments = Bundle().apply { putString("videoId", player.getMediaItemAt(player.currentMediaItemIndex).mediaId) } }
            // The child back stack decides the toggle. Comments for the current media item's id
            // open in commentsContainer only when popping reports false; otherwise the pop closes
            // what is open.
            if (!childFragmentManager.popBackStack()) childFragmentManager.beginTransaction().replace(R.id.commentsContainer, comments).addToBackStack(null).commit()
        }
    }

    override fun onDestroyView() {
        requireContext().stopService(Intent(requireContext(), OnlinePlayerService::class.java))
        exoPlayer = null
    }
}
