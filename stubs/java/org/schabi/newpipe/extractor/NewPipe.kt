// Stand-in for the NewPipe extractor's NewPipe: the preferred localization.
package org.schabi.newpipe.extractor

import org.schabi.newpipe.extractor.localization.Localization

object NewPipe {
    @JvmStatic var preferredLocalization: Localization? = null
}
