// Stand-in for media3's TrackSelectionParameters and its Builder: per-type overrides, disabled track types, ignored text flags.
package androidx.media3.common

data class TrackSelectionParameters(
    val overrides: Map<Int, Int> = emptyMap(),
    val disabledTrackTypes: Set<Int> = emptySet(),
    val ignoredTextSelectionFlags: Int = 0,
) {
    fun buildUpon() = Builder(this)

    class Builder(private var parameters: TrackSelectionParameters) {
        // Drops the entry keyed by the type; media3 drops overrides whose track group has that
        // type.
        fun clearOverridesOfType(trackType: Int) = apply { parameters = parameters.copy(overrides = parameters.overrides - trackType) }

        fun setTrackTypeDisabled(trackType: Int, disabled: Boolean) = apply {
            parameters = parameters.copy(disabledTrackTypes = if (disabled) parameters.disabledTrackTypes + trackType else parameters.disabledTrackTypes - trackType)
        }

        fun setIgnoredTextSelectionFlags(flags: Int) = apply { parameters = parameters.copy(ignoredTextSelectionFlags = flags) }

        fun build() = parameters
    }
}
