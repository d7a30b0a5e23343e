package com.alvivel.sscoderr.spotuner.ui.fragments

import androidx.fragment.app.Fragment

class PlayerFragment : Fragment()
