package com.alvivel.sscoderr.spotuner.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.databinding.FragmentPlayerBinding
import com.alvivel.sscoderr.spotuner.services.OnlinePlayerService
import com.alvivel.sscoderr.spotuner.ui.listeners.PlayerGestureController
import com.alvivel.sscoderr.spotuner.util.PlayingQueue

class PlayerFragment : Fragment(R.layout.fragment_player) {
    var pipActivity: Activity? = null
    var exoPlayer: ExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPlayerBinding.bind(view)
        val streams = PlayingQueue.getStreams()
        exoPlayer = PlayingQueue.playOn(ExoPlayer.Builder(requireContext()).build())
        binding.titleTextView.text = streams.getOrNull(PlayingQueue.currentIndex())?.title
        requireContext().startService(Intent(requireContext(), OnlinePlayerService::class.java))
        val taps = GestureDetector(requireContext(), PlayerGestureController(binding.player).gestureListener)
        binding.player.setOnTouchListener { _, event -> taps.onTouchEvent(event); true }
    }

    override fun onDestroyView() {
        exoPlayer?.release()
        exoPlayer = null
    }
}
