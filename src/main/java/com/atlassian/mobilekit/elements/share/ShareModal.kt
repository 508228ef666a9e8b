package com.atlassian.mobilekit.elements.share

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * ShareModal
 * Modal to allow sharing of content.
 * Use `show` and `dismiss` to control visibility.
 */
class ShareModal(
    private val fragmentManager: FragmentManager,
    private val shareConfigFactory: () -> ShareConfig,
    private val debounceTimeoutMs: Long = 200,
    private val listener: Listener? = null
) {
    /**
     * onSuccessfulShare has an empty default, so only onShareViewClose must be implemented.
     */
    interface Listener {
        fun onSuccessfulShare() { }
        fun onShareViewClose()
    }

    /**
     * Create the modal using the support fragment manager of the given activity.
     * This constructor is equivalent to creating shareConfigFactory lambda
     * that calls your ShareConfig creation.
     *
     * @param fragmentActivity The fragment activity to attach to.
     * @param shareConfigFactory The factory to produce shareConfig.
     * @param listener - (optional) listener to notify.
     */
    constructor(
        fragmentActivity: FragmentActivity,
        shareConfigFactory: () -> ShareConfig,
        listener: Listener?
    ) : this(fragmentActivity.supportFragmentManager, shareConfigFactory, listener = listener)

    /**
     * Show the Share modal using the corresponding  Share configuration data.
     * Any modal already shown is dismissed first.
     *
     * @param shareContent The data required by the share view.
     */
    fun show(shareContent: ShareContent) {
        // Closes any dialog already registered under TAG before a new one is added under the same
        // tag.
        dismiss()
        // shareConfigFactory runs on every show, so each dialog gets its own ShareConfig.
        ShareDialogFragment.create(
            shareConfigFactory(),
            shareContent,
            debounceTimeoutMs,
            listener
        ).show(fragmentManager, TAG)
    }

    /**
     * Hide the Share modal.
     */
    fun dismiss() {
        getDialogFragment()?.dismiss()
    }

    private fun getDialogFragment(): ShareDialogFragment? {
        // Null when no fragment has TAG or it is another type; dismiss then does nothing.
        return fragmentManager.findFragmentByTag(TAG) as? ShareDialogFragment
    }

    companion object {
        private const val TAG = "ShareDialog"
    }
}
