/*
 * Matches files whose name contains "odex" anywhere, not only as an extension.
 */
package clf

import java.io.File

val OdexFileFilter: (File) -> Boolean = { it.name.contains("odex") }
