package clf

import clf.AppInfoCollector as FileHasher
import java.util.zip.ZipEntry

class DexEntryFilter(private val hasher: FileHasher) : (ZipEntry) -> Boolean {
    override fun invoke(p: ZipEntry): Boolean {
        val ent = p.name
        // The extension starts after the first dot: "classes.dex" matches, "a.b.dex" gives "b.dex"
        // and fails.
        val sep = ent.indexOf(".")
        val ext: String = if (sep > 0 && (sep + 1 < ent.length)) {
            ent.substring(sep + 1)
        } else ""
        return ext == "dex"
    }
}
