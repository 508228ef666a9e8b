/*
 * A dialog fragment that takes all its input from its arguments bundle, built by newInstance:
 * profile id, dispatch strategy and two button resource ids. onCreateView shows the loading state,
 * then loads the profile inside the view's lifecycle scope. Each render clears one container and
 * fills it with the state that matches the result. Button clicks go back through the strategy read
 * from the arguments, and the dialog then closes.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.androidextensions.BundleCompat
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.directory.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A dialog that loads a profile with the fetcher of its [ProfileCardBuilder.ActionDispatchStrategy]
 * and shows it: loading first, then the profile or an error. Its buttons hand their string
 * resource id, as the action, to the strategy's listener.
 */
class ProfileCard : DialogFragment() {

    /**
     * Set only when loading succeeds; buildProfileView reads it, and dispatch does nothing while
     * it is null.
     */
    private var profile: Profile? = null
    private var viewBuilder: ProfileDialogViewBuilder? = null
    /**
     * The one container every state renders into; it must exist before the first render, which
     * clears and fills it.
     */
    private lateinit var content: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        content = FrameLayout(inflater.context)
        render(ProfileCardLoadingView)
        val args = requireArguments()
        // The strategy is read from the arguments on each use; a missing strategy or factory shows
        // the error straight away, without loading.
        val factory = strategy()?.getProfileFetcherFactory(this)
        if (factory == null) {
            render(ProfileCardErrorView)
        } else {
            // Launched in the view's lifecycle scope, so the load stops with the view and never
            // renders into a destroyed container.
            viewLifecycleOwner.lifecycleScope.launch {
                // A missing profile id is loaded as an empty string.
                when (val result = ProfileLoader(factory, args.getString(ARG_PROFILE_ID).orEmpty(), Dispatchers.IO).load()) {
                    is Result.Success -> {
                        profile = result.value
                        render(ProfileCardProfileView)
                    }
                    is Result.Error -> render(ProfileCardErrorView)
                }
            }
        }
        return content
    }

    /**
     * Releases the profile view builder before the view goes; viewBuilder is still null when the
     * profile view was never built.
     */
    override fun onDestroyView() {
        viewBuilder?.destroy()
        viewBuilder = null
        super.onDestroyView()
    }

    fun startDisplay(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    private fun strategy() = BundleCompat.getParcelable(
        arguments, ARG_STRATEGY, ProfileCardBuilder.ActionDispatchStrategy::class.java
    )

    /**
     * Clearing first keeps states from stacking, e.g. the spinner is gone once the profile or
     * error view is added.
     */
    private fun render(state: (ProfileCard, ViewGroup) -> Unit) {
        content.removeAllViews()
        state(this, content)
    }

    internal fun buildLoadingView(container: ViewGroup) {
        container.addView(ProgressBar(container.context))
    }

    internal fun buildErrorView(container: ViewGroup) {
        container.addView(SecureTextView(container.context).apply { setText(R.string.profile_card_error) })
    }

    internal fun buildProfileView(container: ViewGroup) {
        val args = requireArguments()
        val builder = ProfileDialogViewBuilder(profile, layoutInflater, container)
        // A resource id of 0 means no button; any other id is both the label and the action
        // dispatched when that button is clicked.
        args.getInt(ARG_PRIMARY_BUTTON).takeIf { it != 0 }?.let { res -> builder.positiveButton(res) { dispatch(res) } }
        args.getInt(ARG_SECONDARY_BUTTON).takeIf { it != 0 }?.let { res -> builder.negativeButton(res) { dispatch(res) } }
        builder.build(true)
        builder.setOrientation(resources.configuration.orientation)
        viewBuilder = builder
    }

    /**
     * Ignores clicks until a profile has loaded. Otherwise it tells the strategy's listener, if
     * there is one, and closes the dialog even when there is none.
     */
    private fun dispatch(action: Int) {
        val shown = profile ?: return
        strategy()?.getListenerForDispatch(this)?.onProfileActionClicked(action, shown)
        dismiss()
    }

    companion object {
        private const val TAG = "ProfileCard"
        private const val ARG_PROFILE_ID = "profileId"
        private const val ARG_STRATEGY = "strategy"
        private const val ARG_PRIMARY_BUTTON = "primaryButton"
        private const val ARG_SECONDARY_BUTTON = "secondaryButton"

        /**
         * Everything goes into the arguments bundle, so the card can be rebuilt from it when the
         * fragment manager recreates the fragment; the strategy must therefore be Parcelable.
         */
        fun newInstance(
            profileId: String,
            strategy: ProfileCardBuilder.ActionDispatchStrategy,
            primaryButtonRes: Int,
            secondaryButtonRes: Int
        ): ProfileCard = ProfileCard().apply {
            arguments = Bundle().apply {
                putString(ARG_PROFILE_ID, profileId)
                putParcelable(ARG_STRATEGY, strategy)
                putInt(ARG_PRIMARY_BUTTON, primaryButtonRes)
                putInt(ARG_SECONDARY_BUTTON, secondaryButtonRes)
            }
        }
    }
}
