// Stand-in for androidx.appcompat's SwitchCompat and AppCompatImageButton: the framework's Switch and ImageButton.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.Switch

class SwitchCompat(context: Context, attrs: AttributeSet?) : Switch(context, attrs)

class AppCompatImageButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs)
