/*
 * Describes one stored file of a download, typed by FileType, with its local path and download
 * size; url, format, quality and language may be null.
 */
package com.alvivel.sscoderr.spotuner.db.obj

import com.alvivel.sscoderr.spotuner.enums.FileType
import java.nio.file.Path

data class DownloadItem(
    val id: Int,
    val type: FileType,
    val videoId: String,
    val fileName: String,
    val path: Path,
    val url: String?,
    val format: String?,
    val quality: String?,
    val language: String?,
    val downloadSize: Long
)
