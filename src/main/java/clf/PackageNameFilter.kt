/*
 * Builds a name check that rejects blank strings and the given package's own name.
 */
package clf

import android.content.pm.PackageInfo

fun packageNameFilter(packageInfo: PackageInfo) : (String) -> Boolean = { !it.isBlank() && it != packageInfo.packageName }
