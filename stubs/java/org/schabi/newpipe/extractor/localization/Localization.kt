// Stand-in for the NewPipe extractor's Localization.
package org.schabi.newpipe.extractor.localization

class Localization(val languageCode: String, val countryCode: String) {
    companion object {
        @JvmField val DEFAULT = Localization("en", "GB")
    }
}
