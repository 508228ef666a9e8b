/*
 * Runs one named feedback module: it tracks the app's activities, reacts to shakes, captures
 * screenshots and sends feedback through a job queue. start must be called before use; it
 * registers the activity tracker and applies the stored shake setting. A shake or a
 * showFeedbackScreen call may first capture a screenshot on the queue, then opens FeedbackActivity
 * with the image's key and this instance's name. sendFeedback turns the message and device details
 * into a CreateIssueRequest and queues a collector command that is handed a JSD command. Results
 * reach registered listeners through notifySendCompleted.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.module.core.AndroidDeviceMotionTracker
import com.atlassian.mobilekit.module.core.ImageStore
import com.atlassian.mobilekit.module.core.JobQueue
import com.atlassian.mobilekit.module.core.OnDeviceShakeListener
import com.atlassian.mobilekit.module.core.UiInfo
import com.atlassian.mobilekit.module.core.UiInfoListener
import com.atlassian.mobilekit.module.core.UiNotifier
import com.atlassian.mobilekit.module.core.UiReceiver
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackAnalytics
import com.atlassian.mobilekit.module.feedback.commands.SendFeedbackToFeedbackCollectorCommand
import com.atlassian.mobilekit.module.feedback.commands.SendFeedbackToJsdCommand
import com.atlassian.mobilekit.module.feedback.commands.TakeScreenshotCommand
import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import com.atlassian.mobilekit.module.feedback.model.CreateIssueRequest
import com.atlassian.mobilekit.module.feedback.model.FeedbackResult
import com.atlassian.mobilekit.module.feedback.model.FeedbackUiConfig
import com.atlassian.mobilekit.module.feedback.model.ellipsis
import com.atlassian.mobilekit.module.feedback.model.removeNewLineChars
import com.atlassian.mobilekit.module.feedback.network.DefaultFeedbackCollectorClient
import com.atlassian.mobilekit.module.feedback.network.DefaultJsdClient
import com.atlassian.mobilekit.module.feedback.storage.FeedbackImageStore
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Length limit passed to ellipsis for the summary, after line breaks are removed.
 */
private const val SUMMARY_MAX_LENGTH = 100

/**
 * One named instance of the feedback module: its settings, stored screenshots, shake detection and
 * the commands that send feedback.
 */
internal class FeedbackModuleInstance(
    private val name: String,
    private val application: Application,
    val analytics: FeedbackAnalytics,
    private val apiConfig: ApiConfig,
    var feedbackDataProvider: FeedbackDataProvider?,
    private val experienceTracker: FeedbackExperienceTracker?,
) : FeedbackModuleApi {

    /**
     * Named per instance, so two instances keep separate shake, dialog and email settings.
     */
    val settings = FeedbackSettings(application, name)
    private val activityTracker = ActivityTracker()
    private val uiNotifier = MainThreadUiNotifier()
    private val jobQueue = JobQueue()
    /**
     * Screenshots are stored and looked up by key; getThumbnailFile and releaseResource use the
     * key that FeedbackActivity is started with.
     */
    private val imageStore: ImageStore = FeedbackImageStore(application, name, DefaultFileStoreFactory())
    /**
     * Copy-on-write, so notifySendCompleted can iterate while listeners are added or removed; a
     * listener added twice is held once.
     */
    private val sendFeedbackListeners = CopyOnWriteArraySet<SendFeedbackListener>()
    private val shakeDetectionDelegate = ShakeDetectionDelegate(
        AndroidDeviceMotionTracker(application),
        settings,
        object : OnDeviceShakeListener {
            override fun onDeviceShakeDetected() {
                onShake()
            }
        }
    )
    /**
     * Built on the first send and shared by every Retrofit that retrofit creates.
     */
    private val httpClient by lazy { OkHttpClient() }

    /**
     * Until this runs no activity is tracked, so no screenshot is taken and screens start from the
     * application context.
     */
    fun start() {
        application.registerActivityLifecycleCallbacks(activityTracker)
        shakeDetectionDelegate.setShakeForFeedback(settings.isShakeForFeedbackEnabled())
    }

    /**
     * Shakes are ignored when there is no current activity or when the current one is the feedback
     * screen itself. Until the enable dialog has been marked as shown, a shake shows that dialog
     * instead of the feedback screen.
     */
    private fun onShake() {
        val activity = activityTracker.getCurrentActivity() ?: return
        if (activity is FeedbackActivity) return
        if (!settings.isEnableDialogDisplayed()) {
            EnableFeedbackDialogFragment.show(activity, name)
        } else {
            showFeedbackScreen(true, FeedbackLaunchSource.Shake)
        }
    }

    /**
     * The experience tracker starts even when no screenshot is taken. A capture runs only if one
     * is requested and an activity is current; its receiver then opens the screen with the key it
     * gets, which may be null.
     */
    override fun showFeedbackScreen(includeScreenshot: Boolean, launchSource: FeedbackLaunchSource) {
        experienceTracker?.start()
        val activity = activityTracker.getCurrentActivity()
        if (includeScreenshot && activity != null) {
            val receiver = object : UiReceiver<String?> {
                override fun receive(data: String?) {
                    startFeedbackActivity(data, launchSource)
                }
            }
            val command = TakeScreenshotCommand(activity, imageStore, receiver, uiNotifier)
            jobQueue.enqueue { command.run() }
        } else {
            startFeedbackActivity(null, launchSource)
        }
    }

    private fun startFeedbackActivity(screenshotKey: String?, launchSource: FeedbackLaunchSource) {
        // Read again because the current activity may have changed during the capture.
        val context = activityTracker.getCurrentActivity() ?: application
        context.startActivity(FeedbackActivity.getIntent(context, screenshotKey, launchSource, name))
    }

    override fun cachedUiEmail(): String? = settings.cachedUiEmail()

    /**
     * False with no provider, no customer email, or an empty one.
     */
    override fun isEmailProvided(): Boolean = !feedbackDataProvider?.customerInformation?.email.isNullOrEmpty()

    override fun isEmailFieldAlwaysOn(): Boolean = false

    override fun canBeContacted(): Boolean = feedbackDataProvider?.customerInformation?.canBeContacted ?: false

    override fun setShakeForFeedback(enable: Boolean) {
        shakeDetectionDelegate.setShakeForFeedback(enable)
    }

    override fun isShakeForFeedbackEnabled(): Boolean = shakeDetectionDelegate.isShakeForFeedbackEnabled()

    override fun getFeedbackUiConfig(): FeedbackUiConfig = FeedbackUiConfig()

    override fun getExperienceTracker(): FeedbackExperienceTracker? = experienceTracker

    override fun setEnableDialogDisplayed() {
        settings.setEnableDialogDisplayed()
    }

    override fun getThumbnailFile(resourceKey: String): File? = imageStore.getImage(resourceKey)

    override fun releaseResource(resourceKey: String) {
        // The screens release on the main thread; the store's database is used off it.
        jobQueue.enqueue { imageStore.delete(resourceKey) }
    }

    /**
     * An email typed in the UI is cached for next time, replaces the provider's email and adds a
     * submitted-by copy to the description. With no UI email, the provider's email is used, or an
     * empty string when there is no provider. For example, with a provider present and a null UI
     * email, the provider's email is sent and the description gets no copy line.
     */
    override fun sendFeedback(
        message: String,
        consentToContact: Boolean,
        attachments: List<MediaUri>?,
        uiProvidedEmail: String?,
        issueType: JiraIssueType
    ) {
        uiProvidedEmail?.let { settings.setCachedUiEmail(it) }
        val email = uiProvidedEmail ?: feedbackDataProvider?.customerInformation?.email.orEmpty()
        val dataProvider = CopyFeedbackDataProvider(feedbackDataProvider, email, consentToContact)
        var description = message.appendAdditionalDescription(dataProvider)
        if (uiProvidedEmail != null) {
            description = description.addSubmittedByCopy(application, uiProvidedEmail)
        }
        // A null versionName is sent as an empty string.
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        val createRequest = CreateIssueRequest(
            summary = message.removeNewLineChars().ellipsis(SUMMARY_MAX_LENGTH),
            description = description,
            consentToContact = consentToContact,
            appName = application.applicationInfo.loadLabel(application.packageManager).toString(),
            appId = application.packageName,
            appVersion = packageInfo.versionName.orEmpty(),
            systemVersion = Build.VERSION.RELEASE,
            systemName = "Android",
            deviceName = Build.DEVICE,
            model = Build.MODEL,
            language = Locale.getDefault().toLanguageTag()
        )
        val receiver = RetriesReceiver(activityTracker, uiNotifier, name)
        val files = attachments.orEmpty()
        // Built first because the collector command takes it as its last argument; only the
        // collector command is queued, and both report to the same receiver.
        val sendToJsd = SendFeedbackToJsdCommand(
            receiver, uiNotifier, createRequest, dataProvider,
            DefaultJsdClient(apiConfig, retrofit(apiConfig.jsdBaseUrl)),
            files, application, issueType, apiConfig
        )
        val command = SendFeedbackToFeedbackCollectorCommand(
            receiver, uiNotifier, createRequest, dataProvider,
            DefaultFeedbackCollectorClient(apiConfig, retrofit(apiConfig.feedbackCollectorBaseUrl)),
            files, application, issueType, apiConfig, sendToJsd
        )
        jobQueue.enqueue { command.run() }
    }

    /**
     * Builds a fresh Retrofit on each call over the shared client with Gson bodies; Retrofit
     * throws IllegalArgumentException for a malformed base URL.
     */
    private fun retrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    override fun registerSendFeedbackListener(sendFeedbackListener: SendFeedbackListener) {
        sendFeedbackListeners.add(sendFeedbackListener)
    }

    override fun unregisterSendFeedbackListener(sendFeedbackListener: SendFeedbackListener) {
        sendFeedbackListeners.remove(sendFeedbackListener)
    }

    /**
     * Listeners are called in turn on the caller's thread.
     */
    override fun notifySendCompleted(result: FeedbackResult) {
        sendFeedbackListeners.forEach { it.onSendCompleted(result) }
    }

    override fun notificationStarted() {
        // Feedback sends no background notification of its own.
    }

    /**
     * Follows the app's activities: the one last resumed, and whether any is started.
     */
    private class ActivityTracker : UiInfo, Application.ActivityLifecycleCallbacks {
        /**
         * Weak so a finished activity is not kept alive. Only AppCompatActivity instances are
         * kept, so resuming any other activity leaves the previous one current.
         */
        private var current: WeakReference<AppCompatActivity>? = null
        /**
         * Counts started minus stopped activities. For example, A started, B started, then A
         * stopped gives 1, so the app is still visible.
         */
        private var startedCount = 0
        private val listeners = CopyOnWriteArraySet<UiInfoListener>()

        override fun getCurrentActivity(): AppCompatActivity? = current?.get()

        override val isAppVisible: Boolean
            get() = startedCount > 0

        override fun registerListener(listener: UiInfoListener) {
            listeners.add(listener)
        }

        /**
         * Pausing does not clear this; a paused activity stays current until another resumes or it
         * is destroyed.
         */
        override fun onActivityResumed(activity: Activity) {
            (activity as? AppCompatActivity)?.let { current = WeakReference(it) }
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Identity check, so destroying any other activity leaves the current one set.
            if (current?.get() === activity) current = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }

    /**
     * Posts work to the main thread.
     */
    private class MainThreadUiNotifier : UiNotifier {
        /**
         * Uses the main looper, so posted work runs on the main thread whichever thread posts it.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun post(runnable: Runnable) {
            handler.post(runnable)
        }

        override fun postDelayed(runnable: Runnable, delayMillis: Long) {
            handler.postDelayed(runnable, delayMillis)
        }
    }
}
