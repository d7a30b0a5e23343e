/*
 * Groups one download with its file entries and its chapters; both lists may be empty.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class DownloadWithItems(
    val download: Download,
    val downloadItems: List<DownloadItem>,
    val downloadChapters: List<DownloadChapter>
)
