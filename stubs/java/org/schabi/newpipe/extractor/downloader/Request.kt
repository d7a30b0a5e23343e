// Stand-in for the NewPipe extractor's Request, built from its builder (the code's zabu).
package org.schabi.newpipe.extractor.downloader

import com.google.android.gms.common.api.internal.zabu
import org.schabi.newpipe.extractor.localization.Localization

class Request(builder: zabu) {
    val httpMethod = builder.zab as String?
    val url = builder.zac as String?
    val dataToSend = builder.zae as ByteArray?
    val headers: Map<String, List<String>> = LinkedHashMap(builder.zad as Map<String, List<String>>).apply {
        // Unlike the real Request, this stub keeps no localization property.
        val localization = builder.zaa as Localization?
        if (builder.zaf && localization != null) {
            val code = localization.languageCode
            put("Accept-Language", listOf(if (localization.countryCode.isEmpty()) code else "$code-${localization.countryCode}, $code;q=0.9"))
        }
    }
}
