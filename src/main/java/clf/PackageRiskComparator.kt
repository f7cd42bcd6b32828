package clf

import android.content.pm.PackageInfo
import agent.runtime.PermissionLists

/**
 * Sorts packages by descending score; equal scores compare as 0.
 */
class PackageRiskComparator : Comparator<PackageInfo> {

    override fun compare(first: PackageInfo, second: PackageInfo): Int {
        // higher scores come first
        return compareValues(second.score(), first.score())
    }


    fun PackageInfo.score(): Int {

        // Null arrays count as empty and add 0 to the score.
        val secondPkgPerms = this.requestedPermissions ?: emptyArray()
        val secondPkgIntentFilters = this.receivers ?: emptyArray()
        val secondPkgFeatures = this.reqFeatures ?: emptyArray()
        val secondServices = this.services ?: emptyArray()

        /**
         * each permission counts 3 if dangerous, 2 if in the extra list, 1 otherwise;
         * each receiver counts 4, each required feature 3, each service 5
         */


        return secondPkgPerms.map {
            // The dangerous list is checked first, so a name in both lists counts 3. Example: two
            // dangerous permissions, one receiver and one service give 6 + 4 + 5 = 15.
            when (it) {
                in PermissionLists.dangerousPermissions -> 3
                in PermissionLists.extraPermissions -> 2
                else -> 1
            }
        }.sum() +
            with(secondPkgIntentFilters) { if (isEmpty()) 0 else size * 4 } +
            with(secondPkgFeatures) { if (isEmpty()) 0 else size * 3 } +
            with(secondServices) { if (isEmpty()) 0 else size * 5 }
    }
}
