package clf

import clf.AppInfoCollector as FileHasher
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ZipEntryDigest(
    private val hasher: FileHasher,
    private val zipFile: ZipFile
) : (ZipEntry) -> Any? {

    override fun invoke(p: ZipEntry): Any? {
        // The digest is labelled with the entry name minus its extension.
        val name = hasher.stripExtension(p.name)
        return hasher.sha256Digest(
            (zipFile.getInputStream(p)),
            name
        )
    }
}
