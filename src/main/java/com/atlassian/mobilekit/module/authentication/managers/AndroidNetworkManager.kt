/*
 * Answers network questions for the authentication module through Android system services. It
 * reports whether a connection is up, which power and standby restrictions apply, and whether one
 * login host answers with HTTP 200. onConnectionChanged pushes availability into a
 * BehaviorSubject. waitForConnectivity emits true once the latest or a later pushed value is true,
 * then completes. Both methods touch the subject under one shared lock.
 */
package com.atlassian.mobilekit.module.authentication.managers

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig
import java.util.concurrent.TimeUnit
import kotlin.io.use
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rx.Observable
import rx.subjects.BehaviorSubject

@SuppressLint("CheckResult")
class AndroidNetworkManager (private val context: Context): NetworkManager {
    companion object {
        private const val READ_TIMEOUT_MS = 3000L
        private const val HTTP_STATUS_OK = 200

        @Deprecated("Use AndroidServiceLocator.networkManager instead")
        @JvmStatic
        fun newInstance(context: Context): AndroidNetworkManager {
            return AndroidNetworkManager(context)
        }
    }

    /**
     * Replays its last value to each new subscriber and stays empty until onConnectionChanged
     * first runs.
     */
    private val connectivityStatus = BehaviorSubject.create<Boolean>()
    private val connectionStatusLock = Object()

    override fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun getNetworkRestrictionsForM() : NetworkRestrictions {
        // Passes 0 as the standby bucket, because appStandbyBucket is read only on Android P and
        // later.
        return getNetworkRestrictions(0)
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun getNetworkRestrictionsForP(): NetworkRestrictions
    {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        return getNetworkRestrictions(usageStatsManager.appStandbyBucket)
    }

    override fun getNetworkRestrictions() : NetworkRestrictions {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getNetworkRestrictionsForP()
        } else {
            getNetworkRestrictionsForM()
        }
    }

    override fun isInAtlassianNetwork(): Boolean {
        if (!isNetworkAvailable()) {
            return false;
        }
        try {
            // Keeps only the part of the login suffix before the first "?", so a suffix such as
            // "/login?a=b" becomes "/login".
            val URL = "https://${AtlassianConfig.STG.idHost}${AtlassianConfig.STG.loginSuffix.split(Regex("\\?")).first()}"

            // With no cache, every check goes to the network; the response body must arrive within
            // 3000 ms.
            val client: OkHttpClient = OkHttpClient.Builder()
                .cache(null)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build()
            val request = Request.Builder()
                .url(URL)
                .head()
                .build()

            val response: Response = client.newCall(request).execute()

            // use closes the response on return; any code other than exactly 200 gives false.
            response.use { response -> return HTTP_STATUS_OK == response.code }

        } catch (e: Exception) {
            return false
        }
    }

    override fun checkForAtlassianNetwork() : Observable<Boolean> {
       // fromCallable delays the blocking HTTP call until subscription, so it runs on whatever
       // scheduler the subscriber picks.
       return Observable.fromCallable{ isInAtlassianNetwork() }
    }

    override fun waitForConnectivity(): Observable<Boolean> {
        // We need to call this first so that the BehaviorSubject will have an initial status of the
        // network.
        onConnectionChanged()

        // Defer builds the chain separately for each subscriber. Serialize guards against onNext
        // calls from different threads, and take(1) completes after the first true. If the network
        // never comes back, nothing is emitted.
        return Observable.defer {
            synchronized(connectionStatusLock) {
                connectivityStatus
                        .serialize()
                        .filter{ it }
                        .take(1)
            }
        }
    }

    override fun onConnectionChanged() {
        synchronized(connectionStatusLock) {
            // Pushes every reading, including repeats of the previous value.
            connectivityStatus.onNext(isNetworkAvailable())
        }
    }

    @Suppress("DEPRECATION")
    private fun getNetworkRestrictions(appStandbyBucket: Int): NetworkRestrictions  {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return NetworkRestrictions(appStandbyBucket,
            isAppInactive(usageStatsManager),
            powerManager.isInteractive,
            powerManager.isDeviceIdleMode)
    }

    private fun isAppInactive(usageStatsManager: UsageStatsManager) : Boolean {
        // Any Throwable is treated as the app being active.
        return try {
            usageStatsManager.isAppInactive(context.packageName)
        } catch (t: Throwable) {
            false
        }
    }
}
