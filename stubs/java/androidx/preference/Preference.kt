// Stand-in for androidx.preference: Preference with its summary provider, change and click listeners, ListPreference choosing in a dialog, and a preference screen inflated from XML into a list of rows opening sub-screens.
package androidx.preference

import android.app.AlertDialog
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
    val fragment: String? = attrs?.getAttributeValue(ANDROID, "fragment")

    var summaryProvider: SummaryProvider<*>? = null
    var onPreferenceChangeListener: OnPreferenceChangeListener? = null
    var onPreferenceClickListener: OnPreferenceClickListener? = null
    private var summaryText: CharSequence? = null
    private var summaryView: TextView? = null
    protected val sharedPreferences: SharedPreferences get() = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    open fun getSummary(): CharSequence? = (summaryProvider as SummaryProvider<Preference>?)?.provideSummary(this) ?: summaryText
    fun setSummary(summary: CharSequence?) {
        summaryText = summary
        notifyChanged()
    }
    protected fun notifyChanged() {
        summaryView?.text = getSummary()
    }
    open fun onBindViewHolder(holder: PreferenceViewHolder) {}
    protected open fun onClick() {}
    fun callChangeListener(newValue: Any): Boolean = onPreferenceChangeListener?.onPreferenceChange(this, newValue) ?: true

    internal fun createView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(48, 32, 48, 32)
        addView(TextView(context).apply { text = title; textSize = 18f })
        summaryView = TextView(context).apply { text = getSummary() }
        addView(summaryView)
        // The click listener runs first here, and a true result skips onClick, but AndroidX always
        // calls onClick first, and a true listener result only stops fragment and intent handling.
        setOnClickListener { if (onPreferenceClickListener?.onPreferenceClick(this@Preference) != true) onClick() }
        onBindViewHolder(PreferenceViewHolder(this))
    }

    fun interface OnPreferenceChangeListener {
        fun onPreferenceChange(preference: Preference, newValue: Any): Boolean
    }

    fun interface OnPreferenceClickListener {
        fun onPreferenceClick(preference: Preference): Boolean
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

    override fun onClick() {
        AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(entries, entryValues.indexOfFirst { it.toString() == value }) { dialog, which ->
            val picked = entryValues[which].toString()
            if (callChangeListener(picked)) sharedPreferences.edit().putString(key, picked).apply()
            notifyChanged()
            dialog.dismiss()
        }.show()
    }
}

abstract class PreferenceFragmentCompat : Fragment() {
    private val preferences = ArrayList<Preference>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Preference> findPreference(key: CharSequence): T? = preferences.firstOrNull { it.key == key } as T?

    abstract fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?)

    /**
     * The key is ignored and every nested tag becomes a flat preference, but AndroidX uses a
     * non-null key to show only the PreferenceScreen with that key.
     */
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
        preferences.forEach { preference ->
            list.addView(preference.createView().apply {
                // This replaces the row's click handler, so rows with a fragment skip both the
                // click listener and onClick, but AndroidX calls both before opening the fragment.
                preference.fragment?.let { name -> setOnClickListener { openFragment(name) } }
            })
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    private fun openFragment(name: String) = parentFragmentManager.beginTransaction()
        .replace((requireView().parent as View).id, Class.forName(name).getDeclaredConstructor().newInstance() as Fragment).addToBackStack(null).commit()
}
