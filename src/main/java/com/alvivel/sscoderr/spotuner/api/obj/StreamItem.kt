package com.alvivel.sscoderr.spotuner.api.obj

data class StreamItem(val url: String? = null, val title: String? = null)
