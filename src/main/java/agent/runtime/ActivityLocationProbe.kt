package agent.runtime

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import com.norrebex.mobile.detection.detectors.mocklocation.AsyncMockLocationDetector
import com.norrebex.mobile.detection.probes.Dto

/**
 * The location detector: hands the probe callback to the mock-location listener and registers it
 * for the fixes of every enabled provider, when the app may read the location.
 */
class ActivityLocationProbe(private val host: AgentHost) : ProbeHandler {
    override val text: CharSequence
        get() = AsyncMockLocationDetector.INSTANCE.text

    override fun handleProbe(callback: (Dto.Probe, CharSequence) -> Unit) {
        AsyncMockLocationDetector.agentContext = host
        AsyncMockLocationDetector.INSTANCE.handleProbe(callback)
        val context = host.getContext()
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        for (provider in manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 0L, 0f, AsyncMockLocationDetector.INSTANCE, Looper.getMainLooper())
        }
    }
}
