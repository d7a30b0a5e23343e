// Stand-in for androidx.appcompat.app: AppCompatActivity, and AppCompatDelegateImpl's action-mode views with their fade listener.
package androidx.appcompat.app

import android.view.View
import android.widget.PopupWindow
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.fragment.app.FragmentActivity

open class AppCompatActivity : FragmentActivity()

/**
 * Takes the popup and view directly, unlike androidx, whose constructors take a callback.
 */
class AppCompatDelegateImpl(@JvmField val mActionModePopup: PopupWindow, @JvmField val mActionModeView: View) {
    @JvmField var mFadeAnim: ViewPropertyAnimatorCompat? = null
    @JvmField var mSubDecor: View? = null
    @JvmField var mSubDecorInstalled = false
}

class `AppCompatDelegateImpl$7`(target: Any?, classId: Int) : ViewPropertyAnimatorListener {
    override fun onAnimationEnd(view: View) {
        view.alpha = 1f
    }
}
