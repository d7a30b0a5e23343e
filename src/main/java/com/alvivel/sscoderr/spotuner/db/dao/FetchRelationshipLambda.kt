/*
 * Calls one of DownloadDao_Impl's relationship fetchers with the map it receives: classId 0 calls
 * the chapter fetcher and any other value calls the item fetcher. The fetchers pass it to
 * recursiveFetchArrayMap with 0 and 1 respectively, so each unchecked cast matches that map's
 * value type.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.collection.ArrayMap
import com.alvivel.sscoderr.spotuner.db.obj.DownloadChapter
import com.alvivel.sscoderr.spotuner.db.obj.DownloadItem

class FetchRelationshipLambda(private val dao: DownloadDao_Impl, private val classId: Int) : Function1<ArrayMap<*, *>, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: ArrayMap<*, *>) {
        when (classId) {
            0 -> {
                dao.__fetchRelationshipdownloadChaptersAscomAlvivelSscoderrSpotunerDbObjDownloadChapter(p as ArrayMap<String, ArrayList<DownloadChapter>>)
            }
            else -> {
                dao.__fetchRelationshipdownloadItemAscomAlvivelSscoderrSpotunerDbObjDownloadItem(p as ArrayMap<String, ArrayList<DownloadItem>>)
            }
        }
    }
}
