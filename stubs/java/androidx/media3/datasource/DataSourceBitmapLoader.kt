// Stand-in for media3's DataSourceBitmapLoader.
package androidx.media3.datasource

import android.content.Context

class DataSourceBitmapLoader(context: Context)
