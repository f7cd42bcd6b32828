package clf

import java.io.File
import java.io.FileInputStream

class FileDigest(private val hasher: AppInfoCollector) : (File) -> Any? {
    override fun invoke(p: File): Any? {
        // Unlike ZipEntryDigest, the label keeps the file's extension.
        val basename = p.name
        return hasher.sha256Digest(
            (FileInputStream(p)), basename
        )
    }
}
