// Stand-in for androidx.appcompat's DropDownListView: a ListView with its pending hover runnable.
package androidx.appcompat.widget

import android.content.Context
import android.widget.ListView

class DropDownListView(context: Context) : ListView(context) {
    @JvmField var mResolveHoverRunnable: Runnable? = null

    public override fun drawableStateChanged() = super.drawableStateChanged()
}
