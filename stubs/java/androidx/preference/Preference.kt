// Stand-in for androidx.preference: Preference with its summary provider, ListPreference and a preference screen inflated from XML into a list of rows.
package androidx.preference

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.AttributeSet
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.xmlpull.v1.XmlPullParser

private const val ANDROID = "http://schemas.android.com/apk/res/android"

open class Preference(val context: Context, attrs: AttributeSet?) {
    val key: String? = attrs?.getAttributeValue(ANDROID, "key")
    val title: CharSequence? = attrs?.getAttributeResourceValue(ANDROID, "title", 0)?.takeIf { it != 0 }?.let(context::getText)

    var summaryProvider: SummaryProvider<*>? = null
    protected val sharedPreferences: SharedPreferences get() = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    open fun getSummary(): CharSequence? = (summaryProvider as SummaryProvider<Preference>?)?.provideSummary(this)
    open fun onBindViewHolder(holder: PreferenceViewHolder) {}
    protected open fun onClick() {}
    fun callChangeListener(newValue: Any): Boolean = true

    internal fun createView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(48, 32, 48, 32)
        addView(TextView(context).apply { text = title; textSize = 18f })
        addView(TextView(context).apply { text = getSummary() })
        setOnClickListener { onClick() }
        onBindViewHolder(PreferenceViewHolder(this))
    }

    fun interface SummaryProvider<T : Preference> {
        fun provideSummary(preference: T): CharSequence?
    }
}

private fun Preference.textArray(attrs: AttributeSet?, name: String): Array<CharSequence> =
    attrs?.getAttributeResourceValue(ANDROID, name, 0)?.takeIf { it != 0 }?.let(context.resources::getTextArray) ?: emptyArray()

class PreferenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

open class ListPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
    val entries = textArray(attrs, "entries")
    val entryValues = textArray(attrs, "entryValues")
    private val defaultValue = attrs?.getAttributeValue(ANDROID, "defaultValue")
    val value: String? get() = sharedPreferences.getString(key, defaultValue)
    val entry: CharSequence? get() = entries.getOrNull(entryValues.indexOfFirst { it.toString() == value })
}

abstract class PreferenceFragmentCompat : Fragment() {
    private val preferences = ArrayList<Preference>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Preference> findPreference(key: CharSequence): T? = preferences.firstOrNull { it.key == key } as T?

    abstract fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?)

    fun setPreferencesFromResource(preferencesResId: Int, key: String?) {
        val parser = requireContext().resources.getXml(preferencesResId)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.depth > 1) {
                preferences.add(Class.forName(if ('.' in parser.name) parser.name else "androidx.preference." + parser.name).getConstructor(Context::class.java, AttributeSet::class.java)
                    .newInstance(requireContext(), Xml.asAttributeSet(parser)) as Preference)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        preferences.clear()
        onCreatePreferences(savedInstanceState, null)
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        preferences.forEach { list.addView(it.createView()) }
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
