// Stand-in for okio's Path and FileSystem (file metadata from java.io.File).
package okio

import java.io.File

class Path(private val path: String) {
    override fun toString() = path

    companion object {
        fun String.toPath(normalize: Boolean) = Path(this)
    }
}

class FileMetadata(val lastModifiedAtMillis: Long?)

class FileSystem {
    fun metadata(path: Path) = FileMetadata(File(path.toString()).lastModified())
}
