package com.atlassian.android.jira.core.features.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentAboutMainBinding
import com.atlassian.android.jira.core.features.settings.general.presentation.SettingsDelegate
import java.util.Calendar

private const val PRIVACY_POLICY_URL = "https://www.atlassian.com/legal/privacy-policy"

private const val CUSTOMER_AGREEMENT_URL = "https://www.atlassian.com/legal/customer-agreement"

/**
 * About the app: its copyright, the privacy policy and customer agreement (opened in the browser)
 * and the attributions of the libraries it uses.
 */
class AboutFragment(
    private val delegate: SettingsDelegate
) : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is torn down.
     */
    private var binding: FragmentAboutMainBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAboutMainBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the binding is missing, which can only happen if this runs outside the
        // onCreateView to onDestroyView window.
        val binding = requireNotNull(binding)
        with(binding.titleTb.titleTb) {
            setTitle(R.string.about_title)
            setNavigationIcon(R.drawable.jira_ic_up)
            setNavigationOnClickListener { delegate.handleBackPress() }
        }
        binding.copyright.text = getString(R.string.about_copyright, Calendar.getInstance().get(Calendar.YEAR))
        binding.privacyPolicy.setOnClickListener { openUrl(PRIVACY_POLICY_URL) }
        binding.userAgreement.setOnClickListener { openUrl(CUSTOMER_AGREEMENT_URL) }
        binding.attribution.setOnClickListener { delegate.openAttribution() }
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so nothing reaches the views once teardown starts.
        binding = null
        super.onDestroyView()
    }

    /**
     * Hands the parsed URL to whichever app handles ACTION_VIEW for it, normally the browser.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
