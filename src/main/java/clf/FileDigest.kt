package clf

import clf.AppInfoCollector as FileHasher
import java.io.File
import java.io.FileInputStream

class FileDigest(private val hasher: FileHasher) : (File) -> Any? {
    override fun invoke(p: File): Any? {
        // Unlike ZipEntryDigest, the label keeps the file's extension.
        val basename = p.name
        return hasher.sha256Digest(
            (FileInputStream(p)), basename
        )
    }
}
