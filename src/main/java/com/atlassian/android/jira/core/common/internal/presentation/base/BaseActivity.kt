package com.atlassian.android.jira.core.common.internal.presentation.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.atlassian.android.jira.core.base.di.authenticated.isAccountEntryPoint
import com.atlassian.jira.feature.settings.AppLocaleUseCaseProvider
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

/**
 * Base activity that configures activity to provide up navigation properly.  To handle different requirements, methods
 * can be overridden by sub-classes in subtypes.
 *
 * Current default configurations are:
 * - **useBaseUpTaskStack** - true
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var messageDelegate: MessageDelegate
    @Inject
    lateinit var errorDelegate: ErrorDelegate

    private var suspendPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate, as the androidx splash
        // screen API requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // NO_LAYOUT (-1) means no content view is set, so a pre-draw listener is put on
        // android.R.id.content in its place.
        if (layoutResource != NO_LAYOUT) {
            setContentView(layoutResource)
        } else {
            // No content view: register a pre-draw listener that is removed by resumePreDrawFromSuspend
            suspendPreDrawListener = ViewTreeObserver.OnPreDrawListener { true }
            findViewById<View>(android.R.id.content).viewTreeObserver.addOnPreDrawListener(suspendPreDrawListener)
        }

        configureToolbar()
    }

    /**
     * Call this within an inheriting class
     * to allow for the view to be layout out after it was manually suspended from.
     *
     * @see onCreate
     */
    protected fun resumePreDrawFromSuspend() {
        // The listener exists only when layoutResource is NO_LAYOUT, so for other
        // activities this does nothing.
        if (suspendPreDrawListener != null) {
            findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(suspendPreDrawListener)
        }
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop, so getMessageDelegateTarget must return the
        // same view both times or the detach will not match.
        messageDelegate.attachToView(getMessageDelegateTarget())
    }

    override fun onPause() {
        errorDelegate.resetHandlers()
        super.onPause()
    }

    override fun onStop() {
        messageDelegate.detachFromView(getMessageDelegateTarget())
        super.onStop()
    }

    override fun attachBaseContext(newBase: Context) {
        // Every activity's resources resolve through the app locale chosen in settings, not only
        // the system locale.
        val localizedContext = AppLocaleUseCaseProvider.getFromApplication(newBase).wrapLocalized(newBase)
        super.attachBaseContext(localizedContext)
    }

    override fun onOptionsItemSelected(item:  MenuItem):  Boolean {
        // Subclasses that return false from useBaseUpTaskStack get the default handling of the
        // home button.
        return if  (useBaseUpTaskStack ()  &&  item.getItemId()  ==  android.R.id.home)  {
            navigateUpTaskStack()
            true
        }  else  {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Override if the message view needs to be retrieved differently
     */
    protected open fun getMessageDelegateTarget(): View {
        return findViewById(android.R.id.content)
    }

    /**
     * Accomplish the task of navigating up the task stack; 
     */
    fun navigateUpTaskStack() {
        val upIntent = NavUtils.getParentActivityIntent(this)

        // With no parent activity declared, up behaves like finishing the activity.
        if (upIntent == null) {
            finish()
        }  else  if  (NavUtils.shouldUpRecreateTask(this, upIntent)  ||  isTaskRoot)  {
            Sawyer.safe.d(TAG,  "Current Activity is root, recreating task stack to navigate up")
            val upTaskStack  =  recreateTaskStack(upIntent)
            upTaskStack.startActivities()
        }  else  {
            Sawyer.safe.d(TAG,  "Navigating up")
            // This activity is part of the application's task, so simply
            // navigate up to the hierarchical parent activity.

            // Make sure to add account to up intent for any account entry points
            if (isAccountEntryPoint(upIntent)) {
                // Going up into an account entry point needs an account, so only an
                // AccountEntryPoint activity may do it; any other throws IllegalStateException.
                if (this !is AccountEntryPoint) {
                    throw IllegalStateException(
                            "cannot navigate to an account entry point without providing an account"
                    )
                }
                NavUtils.navigateUpTo(this, upIntent.putAccount(this.account))
            } else {
                NavUtils.navigateUpTo(this, upIntent)
            }
        }
    }

    /**
     * Recreates the task stack starting from the up intent.  This is necessary when the current
     * Activity is the root of the task stack.
     */
    private fun recreateTaskStack(upIntent:  Intent?):  TaskStackBuilder {

        // upIntent must be non-null here; navigateUpTaskStack only calls this after its null
        // check.
        var taskBuilder = TaskStackBuilder.create(this).addNextIntent(upIntent!!)
        // Each intent in the built stack that opens an account entry point gets this activity's
        // account added.
        for (i  in  0  until  taskBuilder.getIntentCount())  {
            val intent  =  taskBuilder.editIntentAt(i)!!

            // Make sure to add account to up intent for any account entry points
            if (isAccountEntryPoint(intent)) {
                if (this !is AccountEntryPoint) {
                    throw IllegalStateException(
                            "cannot navigate to an account entry point without providing an account"
                    )
                }
                intent.putAccount(this.account)
            }
        }

        return taskBuilder
    }

    /**
     * Provides the activity content view layout resource.  Use [NO_LAYOUT] if the activity has
     * no content view.
     *
     * @return activity content view resource
     */
    protected abstract val layoutResource: Int

    protected open fun useBaseUpTaskStack():  Boolean  =  true

    /**
     * Hook to style the action bar once the toolbar has been configured.
     * @param actionBar action bar
     */
    protected open fun applyToolbarStyles(actionBar: ActionBar) {}

    private fun configureToolbar() {
        val toolbar:  Toolbar?  =  findViewById(com.atlassian.android.jira.core.base.R.id.titleTb)
        // The toolbar is optional; without titleTb the action bar comes from the theme, if there
        // is one.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        val actionBar  =  supportActionBar
        // The action bar is null when the theme has none and no toolbar was found, and then no
        // styling is applied.
        if  (actionBar  !=  null)  {
            actionBar.setHomeAsUpIndicator(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_up)
            applyToolbarStyles(actionBar)
        }
    }

    companion object {
        protected const val TAG = "BaseActivity"

        const val NO_LAYOUT = -1
    }

}
