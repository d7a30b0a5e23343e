// Stand-in for androidx.navigation: navigation arguments and directions.
package androidx.navigation

import android.os.Bundle

interface NavArgs

interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}
