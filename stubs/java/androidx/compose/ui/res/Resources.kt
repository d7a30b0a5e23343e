// Stand-in for androidx.compose.ui.res.stringResource.
package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Ignores the passed composer, unlike Compose, which reads resources through it.
 */
fun stringResource(id: Int, composer: Composer? = null): String = currentComposer.context.getString(id)
