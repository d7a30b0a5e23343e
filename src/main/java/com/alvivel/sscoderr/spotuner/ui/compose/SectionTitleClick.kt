/*
 * Function objects for section titles: one forwards a click, the other maps progress to alpha.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

class SectionTitleClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

/**
 * Progress 0.5 gives 0.3; progress 1 or 2 gives 1.0.
 */
class SectionTitleAlpha(private val progress: () -> Number) : () -> Float {
    // Dimmed until the value reaches 1
    override fun invoke(): Float = if (progress().toFloat() >= 1.0f) 1.0f else 0.3f
}
