package com.atlassian.android.jira.core.app

import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.InternalComposeUiApi
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.IDENTITY_URL_SETTING
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity
import com.atlassian.jira.infrastructure.experimentsclient.impl.EXPERIMENTS_KEY_SETTING
import com.atlassian.jira.infrastructure.experimentsclient.impl.EXPERIMENTS_URL_SETTING
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyServer
import com.atlassian.mobilekit.experiments.ExperimentsServer
import com.atlassian.mobilekit.module.featureflags.FeatureFlagServer
import com.atlassian.mobilekit.module.featureflags.network.FLAGS_URL_SETTING
import com.atlassian.mobilekit.module.feedback.FeedbackCollectorServer
import com.atlassian.mobilekit.module.feedback.model.FEEDBACK_URL_SETTING
import com.atlassian.mobilekit.module.authentication.IdentityServer
import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper
import com.bumptech.glide.Glide
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.view.LoginView
import com.atlassian.mobilekit.module.mediaservices.MediaServer
import java.io.File
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The device of a test: the identity stand-in with one user and one site, that site's stand-in and the
 * experiments, feature flag and feedback collector stand-ins, all served on one HTTPS server on this machine (the site through the gateway of the
 * private API host, as sign-in hands it out, and the device policy service on the same host); the user signs
 * in as a user does.
 */
class SignedInDevice(email: String = "ann@example.net", name: String = "Ann") {
    val identity = IdentityServer()
    val user = identity.addUser(email, name)
    val cloudId = identity.addSite("${name.lowercase()}-team", listOf("jira-software.ondemand"), email).cloudId
    val site = SiteServer(cloudId, SERVER.url("/ex/jira/$cloudId").toString())
    val siteUser = site.addUser(user.accountId, user.name, user.email)
    val devicePolicy = DevicePolicyServer()
    val experiments = ExperimentsServer()
    val flags = FeatureFlagServer()
    /** The feedback collector, and the service desk's embeddable API that feedback falls back to. */
    val feedback = FeedbackCollectorServer()
    /** The media service, which the site hands out once it is the site's ([SiteServer.media]). */
    val media = MediaServer(SERVER.url("/media/").toString())
    init {
        // sign-in keeps its two graphs for the whole process, built from the first app that asks; each test
        // starts a new app, whose sign-in must build them again from it
        AuthDaggerWrapper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AuthTokenModuleApi.Companion::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        // the image loader too, whose loaders the app's graph gives; the last test's one is let go, not shut down, since
        // that test's screens may still load into their views
        GLIDE.set(null, null)
        // As Compose's own test rule does: an endless animation (the comment editor's blinking cursor, a progress
        // indicator, a popup that re-checks its place on each frame) waits, so that the main looper gets idle between
        // the steps.
        @OptIn(InternalComposeUiApi::class)
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
            })
        }
        // Compose's main-thread dispatcher lives for the whole process: it posts its work to the main looper and the
        // next frame once, and marks that it has. A test that ends with that post pending has it dropped as the main
        // looper and its frames are reset for the next test, and the marks left behind hold back every later
        // recomposition (a view that Compose sizes after its first layout keeps its first size); its posts are made again.
        (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).let { main ->
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            val dispatch = field("dispatchCallback").get(main)
            if (field("scheduledTrampolineDispatch").getBoolean(main)) Handler(Looper.getMainLooper()).post(dispatch as Runnable)
            if (field("scheduledFrameDispatch").getBoolean(main)) main.choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
        }
        // The snackbars' manager lives for the whole process too: the message that a test put up last stays its current one,
        // its timeout dropped with the main looper, and a later test's message waits in line behind it, held only weakly, so
        // that a garbage collection meanwhile loses it; each test starts with a new manager.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
    }
    val server = SERVER.also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/ex/") || request.path!!.startsWith("/graphql") ||
                    request.path!!.startsWith("/notification-log/") || request.path!!.contains("invitations/") || request.path!!.startsWith("/gateway/") || request.path!!.startsWith("/object-resolver/") ||
                    request.path!!.startsWith("/jsd/escalator/")) site.dispatch(request)
                else if (request.path!!.startsWith("/mam/")) devicePolicy.dispatch(request)
                else if (request.path!!.startsWith("/experiments/")) experiments.dispatch(request)
                else if (request.path!!.startsWith("/flags/")) flags.dispatch(request)
                else if (request.path!!.startsWith("/media/")) media.dispatch(request)
                else if (request.path!!.startsWith("/fc/") || request.path!!.startsWith("/jsd/")) feedback.dispatch(request)
                else identity.dispatch(request)
        }
    }

    /**
     * Signs the user in: the launcher sends to sign-in, whose login screen opens the OAuth screen, which opens
     * the browser at the identity server's authorize page; the browser's redirect (with the code the identity
     * stand-in gives) comes back to the OAuth screen, which has the device's compliance checked against the
     * device policy service, where the user does [onCompliance]; each screen's result goes back to the one that
     * opened it. Gives the screen that the app then starts (home, with the account).
     */
    fun signIn(onCompliance: () -> Unit = {}): Intent {
        installBrowser()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        return signIn(nextStartedScreen(), user.email, onCompliance)
    }

    /** Signs [email] in through the sign-in screens from the login screen [loginScreen] on (an account added, say). */
    fun signIn(loginScreen: Intent, email: String, onCompliance: () -> Unit = {}): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginScreen).setup().get()
        val loginViewIntent = shadowOf(login).nextStartedActivityForResult
        val loginView = Robolectric.buildActivity(LoginView::class.java, loginViewIntent.intent).setup().get()
        loginView.onLoginClicked()
        val oauthIntent = waitFor { shadowOf(loginView).nextStartedActivityForResult }
        val oauth = Robolectric.buildActivity(OAuthActivity::class.java, oauthIntent.intent).setup()
        val authorize = waitFor { shadowOf(oauth.get()).nextStartedActivity }.data!!
        authorizePage = authorize
        val code = identity.authorize(email, authorize.getQueryParameter("scope")!!)
        val redirect = Uri.parse(authorize.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("state", authorize.getQueryParameter("state"))
            .appendQueryParameter("code", code).build()
        oauth.newIntent(Intent(Intent.ACTION_VIEW, redirect))
        val complianceIntent = waitFor {
            generateSequence { shadowOf(oauth.get()).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == DeviceComplianceVerificationActivity::class.java.name }
        }
        val compliance = Robolectric.buildActivity(DeviceComplianceVerificationActivity::class.java, complianceIntent.intent).setup().get()
        onCompliance()
        waitFor { compliance.takeIf { it.isFinishing } }
        shadowOf(oauth.get()).receiveResult(complianceIntent.intent, shadowOf(compliance).resultCode, shadowOf(compliance).resultIntent)
        waitFor { shadowOf(oauth.get()).takeIf { oauth.get().isFinishing } }
        shadowOf(loginView).receiveResult(oauthIntent.intent, shadowOf(oauth.get()).resultCode, shadowOf(oauth.get()).resultIntent)
        waitFor { loginView.takeIf { it.isFinishing } }
        // the screens that sign-in started on its way are behind; the app's next screen comes from the result
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(login).receiveResult(loginViewIntent.intent, shadowOf(loginView).resultCode, shadowOf(loginView).resultIntent)
        // a late image of the last test's app may have built the image loader from that app, whose loaders ask that test's site
        val app = RuntimeEnvironment.getApplication()
        while (Glide.get(app).context !== app) GLIDE.set(null, null)
        return nextStartedScreen()
    }

    /** The identity server's authorize page that the last sign-in opened in the browser. */
    var authorizePage: Uri? = null
        private set

    /** The account that the app holds as the current one. */
    fun currentAccount(): Account = runBlocking {
        JiraApp.from(RuntimeEnvironment.getApplication()).unauthenticatedComponent.accountRepository().getCurrentAccount()
    }

    fun nextStartedScreen(): Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** Runs the main thread's work until [value] gives something; the app works on background threads too. */
    fun <T : Any> waitFor(value: () -> T?): T {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(100)
        }
        val calls = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        throw AssertionError("nothing came; the servers were called at $calls")
    }

    /** A browser on the device, which the OAuth screen opens the authorize page in. */
    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply { packageName = browser.packageName })
        packages.addOrUpdateActivity(ActivityInfo().apply { packageName = browser.packageName; name = browser.className; exported = true })
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http"); addDataScheme("https")
        })
    }

    private companion object {
        val GLIDE = Glide::class.java.getDeclaredField("glide").apply { isAccessible = true }

        /**
         * One server on this machine for the identity and the site, for the whole process: sign-in keeps its
         * configuration once it is made, as on a device.
         */
        val SERVER = MockWebServer().apply {
            useHttps(tls().socketFactory, false)
            start()
            System.setProperty(IDENTITY_URL_SETTING, url("/").toString())
            System.setProperty(EXPERIMENTS_URL_SETTING, url("/experiments/").toString())
            System.setProperty(EXPERIMENTS_KEY_SETTING, "client-test")
            System.setProperty(FLAGS_URL_SETTING, url("/flags/").toString())
            System.setProperty(FEEDBACK_URL_SETTING, url("/").toString())
        }

        /** The server's certificate for this machine, which the device trusts. */
        private fun tls(): SSLContext {
            val store = File(SignedInDevice::class.java.getResource("/localhost.p12")!!.toURI())
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "localhost")
            val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "localhost".toCharArray()) } }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keys, "localhost".toCharArray()) }.keyManagers
            return SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        }
    }
}
