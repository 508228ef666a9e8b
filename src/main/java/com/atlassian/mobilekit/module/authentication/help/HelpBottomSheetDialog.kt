/*
 * Shows the configured help items in a bottom sheet and reports its life to analytics: one event
 * when first shown, one when an item is picked, and one when it closes without a pick. onAttach
 * fills authConfig and authAnalytics through DiInjector before onCreateView reads them. The
 * itemClicked flag, set by a row's click and read in onDismiss, keeps a picked item from also
 * counting as a dismissal. The companion's show(), guarded by TAG, is the way in.
 */
package com.atlassian.mobilekit.module.authentication.help

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The help sheet of the sign-in screen: one row per help item of the configured help; a row opens
 * its help and closes the sheet.
 */
class HelpBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var authConfig: AuthConfig

    lateinit var authAnalytics: AuthAnalytics

    /**
     * A plain field, so it is false again whenever the fragment is recreated.
     */
    private var itemClicked = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before onCreateView, which reads the lateinit fields; reading them
        // earlier throws UninitializedPropertyAccessException.
        DiInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null help config or a null item list becomes an empty list, so the sheet then shows no
        // rows instead of failing.
        val helpItems = authConfig.helpConfig?.helpItems.orEmpty()
        // A non-null saved state means the sheet is being restored, for example after rotation, so
        // the shown event is not sent a second time.
        if (savedInstanceState == null) {
            authAnalytics.trackEvent(GASAuthEvents.loginHelpShown)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AdsTheme {
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        helpItems.forEach { item ->
                            Text(
                                text = item.textProvider(context),
                                style = MaterialTheme.typography.bodyLarge,
                                color = AdsTheme.tokens.text.primary,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // This is set before dismissAllowingStateLoss so that
                                        // onDismiss, which that call triggers, sees the click and
                                        // skips the dismissed event.
                                        itemClicked = true
                                        authAnalytics.trackEvent(GASAuthEvents.loginHelpItemClicked)
                                        item.helpLauncher.launch(requireActivity())
                                        // The state-loss variant does not throw if the host's
                                        // state is already saved when the click arrives.
                                        dismissAllowingStateLoss()
                                    }
                                    .padding(horizontal = 24.dp, vertical = 16.dp),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no host activity there is no configuration change to check, so no event is sent.
        val hostActivity = activity ?: return
        // A dismissal caused by rotation or another configuration change is not counted, and
        // neither is one that follows an item click.
        if (!itemClicked && !hostActivity.isChangingConfigurations) {
            authAnalytics.trackEvent(GASAuthEvents.loginHelpDismissed)
        }
    }

    companion object {
        private const val TAG = "HelpBottomSheetDialog"

        /** Shows the help sheet, unless one is already shown. */
        fun show(fragmentManager: FragmentManager) {
            // The tag lookup keeps a second sheet from stacking on the first. Skipping when state
            // is saved avoids the IllegalStateException that show() throws after
            // onSaveInstanceState.
            if (fragmentManager.findFragmentByTag(TAG) == null && !fragmentManager.isStateSaved) {
                HelpBottomSheetDialog().show(fragmentManager, TAG)
            }
        }
    }
}
