/*
 * Keeps one nullable SubscriptionGroup in a ViewModel; it starts null and any caller may replace
 * it.
 */
package com.alvivel.sscoderr.spotuner.ui.models

import androidx.lifecycle.ViewModel
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup

class EditChannelGroupsModel : ViewModel() {
    var groupToEdit: SubscriptionGroup? = null
}
