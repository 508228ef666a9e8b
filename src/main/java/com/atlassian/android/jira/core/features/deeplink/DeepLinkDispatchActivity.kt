package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.base.R
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * This is the single entrypoint to handling Deep Links via the [ACTION_VIEW][android.content.Intent.ACTION_VIEW]
 * intent. This activity receives the link Intent and passes the relevant information to [DeepLinkDispatchDelegate]. If
 * the Intent can be handled by the app, when it is constructed [DeepLinkDispatchActivity] will receive a callback to
 * [DeepLinkDispatchActivity.startDeepLink] with the pending intent. This activity will then start [LauncherActivity] and pass it the
 * handled intent for further processing.
 */
class DeepLinkDispatchActivity : AppCompatActivity(), DeepLinkDispatchDelegate.DeepLinkDispatchCallback {

    @Inject
    lateinit var delegate: DeepLinkDispatchDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate is used a few lines below, so injection must happen first. dagger.android
        // expects injection before super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        delegate.dispatch(
            intent = requireNotNull(intent),
            appId = "com.atlassian.android.jira.core.app",
            context = applicationContext
        )
        // Every callback runs synchronously inside dispatch, so any activity has already been
        // started. This activity shows no screen of its own.
        finish()
    }

    override fun startDeepLink(deepLink: Intent, uri: Uri) {
        val intent = LauncherActivity.getDeeplinkIntent(this, deepLink, uri)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        startActivity(intent)
    }

    override fun startIntent(intent: Intent) =
        startActivity(intent)

    override fun showFailure() {
        Toast.makeText(this, R.string.dispatch_failed, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val EXTRA_ACCOUNT_UNIQUE_ID = ".EXTRA_ACCOUNT_UNIQUE_ID"

        /**
         * NEW_TASK is required because the context may not be an activity.
         */
        fun getOpenActionIntent(context: Context, uri: Uri, uniqueAccountId: String?): Intent =
            Intent(context, DeepLinkDispatchActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setAction(Intent.ACTION_VIEW)
                .putExtra(EXTRA_ACCOUNT_UNIQUE_ID, uniqueAccountId)
                .setData(uri)
    }
}
