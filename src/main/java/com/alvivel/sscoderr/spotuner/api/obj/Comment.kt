package com.alvivel.sscoderr.spotuner.api.obj

import java.io.Serializable

class Comment : Serializable
