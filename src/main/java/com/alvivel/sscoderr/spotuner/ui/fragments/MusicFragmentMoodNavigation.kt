/*
 * Navigates to the mood and genres screen from whichever destination the activity's NavController
 * is currently on. It finds the hosting MainActivity by unwrapping the fragment's context. It then
 * picks the action defined for the current destination, so declared transitions are used where
 * they exist.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.content.Context
import android.content.ContextWrapper
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.activities.MainActivity

class MusicFragmentMoodNavigation(
    private val musicFragment: MusicFragment
) : () -> Unit {
    override fun invoke() {
        // Walk through context wrappers until the hosting MainActivity is found
        var context: Context = musicFragment.requireContext()
        while (context !is MainActivity && context is ContextWrapper) {
            context = context.baseContext
        }
        // If the chain of wrappers ends without reaching a MainActivity, the !! throws a
        // NullPointerException.
        val activity = (context as? MainActivity)!!
        when (activity.navController.currentDestination?.id) {
            R.id.homeFragment -> {
                activity.navController
                    .navigate(R.id.action_homeFragment_to_moodAndGenresFragment)
            }
            R.id.musicFragment -> {
                activity.navController
                    .navigate(R.id.action_musicFragment_to_moodAndGenresFragment)
            }
            else -> {
                // Reached for any other destination, or when currentDestination is null. It
                // navigates directly by destination id instead of through an action.
                activity.navController
                    .navigate(R.id.moodAndGenresFragment)
            }
        }
    }
}
