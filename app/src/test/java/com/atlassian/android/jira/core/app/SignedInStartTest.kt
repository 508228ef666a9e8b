package com.atlassian.android.jira.core.app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.Uri
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.EXTRA_ACCOUNT
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.IDENTITY_URL_SETTING
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyServer
import com.atlassian.mobilekit.module.authentication.IdentityServer
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.view.LoginView
import java.io.File
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The signed-in start: sign-in through its own screens against the identity stand-in, the site's
 * backend stand-in behind the private API host that sign-in hands out, both served on this machine
 * and set before the program starts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignedInStartTest {
    private val identity = IdentityServer()
    private val ann = identity.addUser("ann@example.net", "Ann")
    private val annSite = identity.addSite("ann-team", listOf("jira-software.ondemand"), ann.email)
    private val site = SiteServer(annSite.cloudId).apply { addUser(ann.accountId, ann.name, ann.email) }
    private val devicePolicy = DevicePolicyServer()
    private val server = SERVER.also {
        // the site is reached through the gateway of the private API host, as the device policy service; the
        // rest is identity's
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/ex/") || request.path!!.startsWith("/graphql")) site.dispatch(request)
                else if (request.path!!.startsWith("/mam/")) devicePolicy.dispatch(request)
                else identity.dispatch(request)
        }
    }

    @Test
    fun signingInLandsOnHomeWithTheAccountsSite() {
        val home = signIn(ann.email)

        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals(annSite.cloudId, accountOf(home).cloudId)
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
    }

    @Test
    fun aRestartWithAStoredAccountGoesStraightToHome() {
        val account = accountOf(signIn(ann.email))

        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        val home = nextStartedScreen()
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals(account.uniqueId, accountOf(home).uniqueId)
    }

    @Test
    fun signingOutReturnsToSignIn() {
        signIn(ann.email)

        JiraApp.from(RuntimeEnvironment.getApplication()).unauthenticatedComponent.authenticationDelegate()
            .requestLogout(wipeAllCurrentAccountData = true, showNotification = false, gslEnabled = false)

        assertEquals(LoginActivity::class.java.name, nextStartedScreen().component?.className)
    }

    /**
     * Signs [email] in as a user does: the launcher sends to sign-in, sign-in's login screen opens the
     * OAuth screen, which opens the browser at the identity server's authorize page; the browser's
     * redirect (with the code that the identity stand-in gives) comes back to the OAuth screen, which has
     * the device's compliance checked against the device policy service; each screen's result goes back
     * to the one that opened it. Gives the screen the app then starts.
     */
    private fun signIn(email: String): Intent {
        installBrowser()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStartedScreen()).setup().get()
        val loginViewIntent = shadowOf(login).nextStartedActivityForResult
        val loginView = Robolectric.buildActivity(LoginView::class.java, loginViewIntent.intent).setup().get()
        loginView.onLoginClicked()
        val oauthIntent = waitFor { shadowOf(loginView).nextStartedActivityForResult }
        val oauth = Robolectric.buildActivity(OAuthActivity::class.java, oauthIntent.intent).setup()
        val authorize = waitFor { shadowOf(oauth.get()).nextStartedActivity }.data!!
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
        waitFor { compliance.takeIf { it.isFinishing } }
        shadowOf(oauth.get()).receiveResult(complianceIntent.intent, shadowOf(compliance).resultCode, shadowOf(compliance).resultIntent)
        waitFor { shadowOf(oauth.get()).takeIf { oauth.get().isFinishing } }
        shadowOf(loginView).receiveResult(oauthIntent.intent, shadowOf(oauth.get()).resultCode, shadowOf(oauth.get()).resultIntent)
        waitFor { loginView.takeIf { it.isFinishing } }
        shadowOf(login).receiveResult(loginViewIntent.intent, shadowOf(loginView).resultCode, shadowOf(loginView).resultIntent)
        return nextStartedScreen()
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

    private fun accountOf(screen: Intent): Account =
        screen.getParcelableExtra<Account>(EXTRA_ACCOUNT)!!

    private fun nextStartedScreen(): Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** Runs the main thread's work until [value] gives something; the app works on background threads too. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(100)
        }
        val calls = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        throw AssertionError("nothing came; the servers were called at $calls")
    }

    private companion object {
        /**
         * One server on this machine for the identity and the site, for the whole process: sign-in keeps
         * its configuration once it is made, as on a device.
         */
        val SERVER = MockWebServer().apply {
            useHttps(tls().socketFactory, false)
            start()
            System.setProperty(IDENTITY_URL_SETTING, url("/").toString())
        }

        /** The server's certificate for this machine, which the device trusts. */
        private fun tls(): SSLContext {
            val store = File(SignedInStartTest::class.java.getResource("/localhost.p12")!!.toURI())
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "localhost")
            val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "localhost".toCharArray()) } }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keys, "localhost".toCharArray()) }.keyManagers
            return SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        }
    }
}
