/*
 * Serves as the base presenter for the notification tab. It picks a phone, tablet or dual-screen
 * variant, inflates that variant's layout and tracks which issue is selected. The selection lives
 * in a private MutableLiveData that subclasses can only read. onIssueSelected sets it and asks the
 * fragment to show the issue, while navigateBackFromSplit clears it and hides the issue. The
 * selection is saved to the state Bundle under the key "selection" and restored in onViewCreated,
 * so the host fragment has to forward both lifecycle callbacks.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentResultOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate

import java.io.Serializable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class NotificationTabPresenter(
    protected val fragment: NotificationTabFragment,
    @LayoutRes private val layoutRes: Int
) : IssuePanelFragmentDelegate {

    /**
     * Returns a new instance of [NotificationTabPresenter] of the correct implementation based
     * on the context. (Phone/Tablet/Dualscreen etc.)
     *
     * Side effects: None
     */
    companion object {
        fun newInstance(fragment: NotificationTabFragment): NotificationTabPresenter =
            with(fragment.requireContext()) {
                // Dual-screen is checked only when the resources report a tablet, so a dual-screen
                // device without the tablet flag gets the phone presenter.
                val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
                val isDualScreen =
                    isTablet && this.packageManager.isDualScreenDevice()

                // Dual-screen is tested before tablet because every dual-screen case is also a
                // tablet and would otherwise match the tablet branch.
                when {
                    isDualScreen -> DualScreenNotificationTabPresenter(fragment)
                    isTablet -> TabletNotificationTabPresenter(fragment)
                    else -> PhoneNotificationTabPresenter(fragment)
                }
            }
    }

    /**
     * Exposes the tab fragment's child fragment manager as the owner used for fragment results.
     */
    override val fragmentResultOwner: FragmentResultOwner get() = fragment.childFragmentManager

    private val mutableSelection = MutableLiveData<ViewIssueParams?>()

    protected val selection: LiveData<ViewIssueParams?> = mutableSelection

    /**
     * The currently selected issue.
     */
    abstract val selectedIssue: LiveData<Long?>

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutRes, container, false)

    /**
     * Restores the previously selected issue.
     * */
    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An in-memory selection takes precedence, and the saved Bundle is read only when it is
        // null; if both are null the selection stays null.
        mutableSelection.value = selection.value ?: savedInstanceState?.selection
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.selection = mutableSelection.value
    }

    /**
     * Handles "back" button events.
     */
    abstract fun handleBackPress(): Boolean

    fun onIssueSelected(params: ViewIssueParams) {
        // The comparison is by issueId only, so selecting the same issue with different params
        // neither updates the selection nor calls showIssue again.
        if (mutableSelection.value?.issueId != params.issueId) {
            mutableSelection.value = params
            fragment.showIssue(params)
        }
    }

    /**
     * Clears the selection and hides the issue.
     */
    override fun navigateBackFromSplit() {
        // The selection is cleared before hiding, so observers already see null by the time the
        // fragment removes the issue.
        mutableSelection.value = null
        fragment.hideIssue()
    }
}

/**
 * The delegate uses the property's name, "selection", as the Bundle key for both reading and
 * writing.
 */
private var Bundle.selection: ViewIssueParams? by SerializableState()

/**
 * The reified T lets the safe cast check the real type, so a value of another type stored under
 * the key reads back as null instead of throwing.
 */
private inline fun <reified T : Serializable> SerializableState(): ReadWriteProperty<Bundle, T?> {
    return object : ReadWriteProperty<Bundle, T?> {
        override fun getValue(thisRef: Bundle, property: KProperty<*>): T? =
            thisRef.getSerializable(property.name) as? T

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
            thisRef.putSerializable(property.name, value)
        }
    }
}
