/*
 * Persists two verdicts, local and remote, plus a boot timestamp in one private shared-preferences
 * file, and notifies listeners when they change. Each verdict is two keys, a kind prefix plus safe
 * or info. store writes both keys synchronously with commit, then launches listener callbacks on a
 * scope built on the IO dispatcher. The verdict property merges the two reads into the single
 * verdict in force.
 */
package com.atlassian.mobilekit.deviceintegrity.storage

import android.content.Context
import android.os.SystemClock
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUpdateListener
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the local and remote verdicts and the boot time they were taken in, in shared preferences.
 * Listeners are told on the IO dispatcher.
 */
class DeviceIntegrityStorage(
    context: Context,
    private val clock: DeviceIntegrityClock,
    dispatcherProvider: DispatcherProvider
) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val scope = CoroutineScope(dispatcherProvider.io)
    /**
     * Copy-on-write sets let listeners register during a notification pass, and adding the same
     * listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<DeviceIntegrityUpdateListener>()
    private val clearedListeners = CopyOnWriteArraySet<VerdictClearedListener>()

    /**
     * The verdict in force: an unsafe one of the two if any, else the remote one, else the local one.
     */
    val verdict: StoredVerdict?
        get() {
            val local = getLocalVerdict()
            val remote = getRemoteVerdict()
            // Local is checked first, so when both are unsafe the local verdict wins. If local is
            // safe and remote is unsafe, the result is remote; if both are safe, remote; if only
            // local is stored, local; if neither is stored, null.
            return listOfNotNull(local, remote).firstOrNull { !it.safe } ?: remote ?: local
        }

    fun getLocalVerdict(): StoredVerdict? = read(LOCAL)

    fun getRemoteVerdict(): StoredVerdict? = read(REMOTE)

    fun storeLocalVerdict(verdict: StoredVerdict) = store(LOCAL, verdict)

    fun storeRemoteVerdict(verdict: StoredVerdict) = store(REMOTE, verdict)

    /**
     * Removes all four verdict keys but keeps the boot time. Only cleared listeners are told;
     * update listeners are not called.
     */
    fun clearVerdicts() {
        prefs.edit()
            .remove(LOCAL + SAFE).remove(LOCAL + INFO)
            .remove(REMOTE + SAFE).remove(REMOTE + INFO)
            .commit()
        scope.launch { clearedListeners.forEach { it.onVerdictCleared() } }
    }

    /**
     * Returns 0 when no boot time has been saved.
     */
    fun getStoredBootTime(): Long = prefs.getLong(BOOT_TIME, 0L)

    fun saveBootTime() {
        // Stores the boot time computed now; two calls within one boot should give roughly equal
        // values.
        prefs.edit().putLong(BOOT_TIME, computeBootTimeInMillis()).commit()
    }

    /**
     * Wall-clock time of the last boot: now less the time elapsed since boot.
     */
    fun computeBootTimeInMillis(): Long = clock.currentTimeMillis() - SystemClock.elapsedRealtime()

    fun registerListener(listener: DeviceIntegrityUpdateListener) {
        listeners.add(listener)
    }

    fun registerVerdictClearedListener(listener: VerdictClearedListener) {
        clearedListeners.add(listener)
    }

    /**
     * A verdict exists only when its safe key is present. A stray info key alone reads as no
     * verdict, and a missing info reads as null.
     */
    private fun read(kind: String): StoredVerdict? =
        if (prefs.contains(kind + SAFE)) {
            StoredVerdict(prefs.getBoolean(kind + SAFE, false), prefs.getString(kind + INFO, null))
        } else {
            null
        }

    private fun store(kind: String, verdict: StoredVerdict) {
        prefs.edit().putBoolean(kind + SAFE, verdict.safe).putString(kind + INFO, verdict.info).commit()
        // Listeners are launched after the commit, so they can read the new value; store returns
        // before they run.
        scope.launch { listeners.forEach { it.onDeviceIntegrityUpdated() } }
    }

    companion object {
        private const val PREFS_NAME = "com.atlassian.mobilekit.deviceintegrity"
        private const val LOCAL = "local_"
        private const val REMOTE = "remote_"
        private const val SAFE = "safe"
        private const val INFO = "info"
        private const val BOOT_TIME = "boot_time"
    }
}
