/*
 * Reacts to layout changes for three kinds of target, chosen by a case id given at construction.
 * For the control view, it moves an open settings popup after a size change. For the layout
 * manager, it works out from the measured sizes whether the controls must switch to minimal mode
 * and posts overflow layout updates. For a carousel, it refreshes the keyline state after any
 * change of bounds. Posting work onto the view runs it after the current layout pass ends.
 */
package androidx.media3.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.google.android.material.carousel.CarouselLayoutManager

/**
 * The target must have the type that its case id expects, or the cast in onLayoutChange throws.
 */
class PlayerControlViewLayoutChangeListener(private val target: Any, private val classId: Int) : View.OnLayoutChangeListener {
    /**
     * Size changes are found by comparing widths and heights, while the carousel case compares all
     * four edges, so a move with no resize triggers only the carousel case.
     */
    @OptIn(UnstableApi::class)
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (classId) {
            // Acts only when the size changed and the popup is showing; the popup size is
            // recomputed before its width is read for the new position.
            0 -> {
                val playerControlView = target as PlayerControlView
                val sizeChanged: Boolean = right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop
                if (!sizeChanged) {
                } else {
                    val settingsWindow = playerControlView.settingsWindow
                    if (!settingsWindow.isShowing) {
                    } else {
                        playerControlView.updateSettingsWindowSize()
                        val savedSettingsWindowWidth = playerControlView.width - settingsWindow.width
                        val savedSettingWindowMargin = playerControlView.settingsWindowMargin
                        // x is the control width minus the popup width minus the margin (1080 -
                        // 400 - 16 = 664), and y is -(popup height + margin), placing it above the
                        // anchor; -1 keeps the current popup width and height.
                        settingsWindow.update(
                            v,
                            savedSettingsWindowWidth - savedSettingWindowMargin,
                            -settingsWindow.height - savedSettingWindowMargin,  /* width= */
                            -1,  /* height= */
                            -1
                        )
                    }
                }
            }
            // Space is the view size minus its padding. The minimum height is twice the bottom
            // bar's height with margins plus the center controls' height. For example, a 48 px bar
            // with 120 px center controls needs more than 216 px, so a 200 px tall view enters
            // minimal mode.
            1 -> {
                val playerControlViewLayoutManager = target as PlayerControlViewLayoutManager
                val playerControlView = playerControlViewLayoutManager.playerControlView
                val controlViewWidth = playerControlView.width - playerControlView.paddingLeft - playerControlView.paddingRight
                val controlViewHeight = playerControlView.height - playerControlView.paddingBottom - playerControlView.paddingTop
                val centerControls = playerControlViewLayoutManager.centerControls
                val centerMinWidth: Int = PlayerControlViewLayoutManager.getWidthWithMargins(centerControls) - (centerControls?.paddingLeft ?: 0) - (centerControls?.paddingRight ?: 0)
                val centerMarginParams = centerControls?.layoutParams as? ViewGroup.MarginLayoutParams
                val centerMinHeight: Int = (centerControls?.height ?: 0) + (centerMarginParams?.topMargin ?: 0) + (centerMarginParams?.bottomMargin ?: 0) - (centerControls?.paddingTop ?: 0) - (centerControls?.paddingBottom ?: 0)
                val timeAndOverflowMinWidth: Int = PlayerControlViewLayoutManager.getWidthWithMargins(playerControlViewLayoutManager.timeView) + PlayerControlViewLayoutManager.getWidthWithMargins(playerControlViewLayoutManager.overflowShowButton)
                // Minimal mode applies unless both dimensions are strictly greater than the
                // minimums; a null view counts as 0 in the width and height sums.
                val minimalMode: Boolean
                val barMinWidth: Int = Math.max(centerMinWidth, timeAndOverflowMinWidth)
                val bottomBar = playerControlViewLayoutManager.bottomBar
                val bottomBarMarginParams = bottomBar?.layoutParams as? ViewGroup.MarginLayoutParams
                val barMinHeight: Int = 2 * ((bottomBar?.height ?: 0) + (bottomBarMarginParams?.topMargin ?: 0) + (bottomBarMarginParams?.bottomMargin ?: 0)) + centerMinHeight
                minimalMode = !(controlViewWidth > barMinWidth && controlViewHeight > barMinHeight)
                // The mode update is posted only when the mode actually flips, which avoids
                // repeated work on every layout pass.
                if (playerControlViewLayoutManager.isMinimalMode != minimalMode) {
                    playerControlViewLayoutManager.isMinimalMode = minimalMode
                    v.post(OverflowLayoutUpdate(playerControlViewLayoutManager, 1))
                }
                // The second update is posted only outside minimal mode and only when the width
                // changed.
                val widthChanged = right - left != oldRight - oldLeft
                if (playerControlViewLayoutManager.isMinimalMode || !widthChanged) {
                } else {
                    v.post(OverflowLayoutUpdate(playerControlViewLayoutManager, 2))
                }
            }
            else -> {
                val carouselLayoutManager = target as CarouselLayoutManager
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // The refresh is posted rather than run here, so it happens after the layout
                    // that reported the new bounds.
                    v.post { carouselLayoutManager.refreshKeylineState() }
                }
            }
        }
    }
}
