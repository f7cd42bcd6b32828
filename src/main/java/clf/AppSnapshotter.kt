/*
 * Builds a snapshot of installed apps for a probe. Packages are filtered by a risk score and the
 * options' filter, sorted riskiest first, then each is turned into a Dto.App. Apps that are new or
 * updated compared with the encrypted cache are also gathered in batches of options.limit. Each
 * batch is merged into the cache and then passed to the affinity probe. The returned Dto.Apps
 * holds every app that built, not only the changed ones.
 */
package clf

import android.content.Context
import android.os.Debug
import com.norrebex.mobile.detection.probes.Dto
import agent.runtime.EncryptedPreferences
import agent.runtime.PackageScanner
import agent.runtime.ProbeOptions
import kotlin.math.max
import clf.AppInfoCollector as AppInspector
import clf.AppsProbeSender as AffinityProbe

class AppSnapshotter(val prefs: EncryptedPreferences) {
    fun snapshotApps(context: Context, options: ProbeOptions): Dto.Apps {

        val startTime = System.currentTimeMillis()
        // Keeps packages scoring at least options.offset that options.filter accepts, then orders
        // them by descending score.
        val packages = PackageScanner.getInstalledPackages2(context)
            .asSequence()
            .filterNotNull()
            .filter { pkg -> with(PackageRiskComparator()) { pkg.score() } >= options.offset && options.filter(pkg) as Boolean }
            .sortedWith(PackageRiskComparator())
            .toList()
        val elapsedTime = System.currentTimeMillis() - startTime

        val affinity = AffinityProbe(options)

        // A package needs updating when no cached entry has its name, or when a cached entry with
        // its name has an older lastUpdateTime.
        val packagesToUpdate = packages.filter { info ->
            val apps = prefs.appsCache.appsList.toMutableList()

            val isNewPackage = apps.find { app -> app.packageName == info.packageName } == null
            val isUpdatedPackage =
                apps.find { app -> info.packageName == app.packageName && info.lastUpdateTime > app.lastUpdateTime } != null

            isNewPackage || isUpdatedPackage
        }

        val apps = mutableListOf<Dto.App>()

        var counter = 0

        val transform = packages.mapNotNull { info ->

            val inspector =
                AppInspector(info, context, options.digestComputation, options.checkFirst, Debug.isDebuggerConnected())
            // An Error while building drops this app from the result through mapNotNull;
            // exceptions are not caught here.
            val app = try {
                inspector.buildAppInfo()
                    .build()

            } catch (err: Error) {
                null

            }

            app?.let {
                /**
                 * filter package to save
                 */
                if (packagesToUpdate.firstOrNull { it.packageName == app.packageName } != null) {
                    apps.add(app)
                    counter++
                    val isLast = counter == packagesToUpdate.size

                    // Batch bounds, e.g. limit 3 and 7 changed apps: counter 3 sends 0..3, counter
                    // 6 sends 3..6, counter 7 (last) sends 6..7.
                    if (counter % options.limit == 0 || isLast) {

                        /**
                         * send affinity probe only for filtered packages
                         */
                        val appToSend = apps.subList(max(0, (counter - 1) / options.limit * options.limit), counter)

                        /**
                         * save cache merged with the previously cached apps, keeping the latest update of each package
                         */
                        synchronized(prefs) {
                            // Merging under the prefs lock keeps only the entry with the latest
                            // lastUpdateTime for each package name, so re-saved apps replace older
                            // ones.
                            val listOf = prefs.appsCache.appsList.toMutableList() + appToSend
                            val cacheToSend = Dto.Cache.newBuilder()
                                .addAllApps2(
                                    listOf.groupBy { app -> app.packageName }
                                        .values
                                        .map { app -> app.maxBy { app -> app.lastUpdateTime } }
                                ).build()

                            /**
                             * save cache - then send affinity
                             */
                            prefs.saveCache(dto = cacheToSend)
                        }

                        /**
                         * the cache is updated before the affinity is sent
                         */

                        affinity(appToSend)
                    }

                    if (isLast) {
                        // Runs once, after the final batch has been cached and sent.
                        options.extraSort?.let { it() }
                    }
                }
            }

            app
        }
        return Dto.Apps.newBuilder()
            .setReason(options.reason)
            .addAllApps(transform)
            .build()
    }
}
