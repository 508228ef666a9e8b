/*
 * Shows a site-creation screen where the user types a site name, with an optional agreement text,
 * an optional marketing-consent checkbox and an optional warning panel. Every user action is
 * forwarded to the CreateSiteParentView given to the constructor. The parent validates the name
 * and then calls back one of the public show…State methods to update the indicators, footer and
 * button. Setup is driven by the Bundle built in createArguments and is read in onCreateView.
 * onAttach must run first, because the name watcher relies on the suffix string and colour span it
 * resolves.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.atlaskit.components.TextField
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.CreateSiteWarning
import java.util.Locale
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

/**
 * Marketing consent is only applicable to certain locales.
 * In that case, CreateSiteFragment shows a checkbox to allow the user to
 * opt-in or opt-out from marketing communication.
 */
class CreateSiteFragment(
    private val createSiteParentView: CreateSiteParentView
) : Fragment(), TextWatcher {

    /**
     * View references stay null until init binds them in onCreateView. The state methods below
     * dereference them with !!, so the parent may only call those methods while the view exists.
     */
    private var createSiteToolBar: Toolbar? = null
    private var siteNameTextView: TextField? = null
    private var siteNameValidationIndicator: ProgressBar? = null
    private var siteNameAvailableIndicator: ImageView? = null
    private var createSiteButton: Button? = null
    private var warningView: ComposeView? = null
    /**
     * Read from the arguments in onCreateView and inserted with softwareName into the default
     * footer message.
     */
    lateinit var productName: String
    private lateinit var softwareName: String
    /**
     * Read from the arguments and required to be non-null, but not used by any code in this class.
     */
    lateinit var provisioningDomain: String

    /**
     * Resolved in onAttach and appended to whatever the user types. It is stripped again before
     * the name is sent for validation.
     */
    private lateinit var siteNameSuffix: String
    /**
     * One span instance is reused for every edit. Setting an already attached span again only
     * moves it to the new suffix range.
     */
    private lateinit var siteSuffixForgroundSpan: ForegroundColorSpan
    /**
     * Decides both whether the consent checkbox is shown and whether its listeners are installed.
     */
    private var localeRequiresMarketingCommunicationOptIn = false
    /**
     * Initial checked state of the consent checkbox, taken from the arguments.
     */
    private var usersChoiceOnMarketingCommunicationOptIn = false
    private var showEula = false
    /**
     * Cleared by hideWarning, which also writes the same value back into the arguments.
     */
    private var showWarning = false

    /**
     * Builds a fresh mutable copy on each access, so link spans added here never touch the
     * resource. The require fails with IllegalArgumentException if the string resource has no
     * styling (such as annotations) and so is not a SpannedString.
     */
    private val eulaText: Spannable
        get() {
            require(getText(R.string.auth_create_site_eula) is SpannedString)
            return SpannableString.valueOf(getText(R.string.auth_create_site_eula) as SpannedString)
        }

    /**
     * Resources are available once the fragment is attached, so the suffix and its grey colour are
     * resolved here, before any text-change callback can need them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        siteNameSuffix = resources.getString(R.string.auth_site_name_suffix)
        siteSuffixForgroundSpan = ForegroundColorSpan(resources.getColor(AtlaskitR.color.N100))
    }

    /**
     * Hides the soft keyboard using the activity window's token. If the activity or its window is
     * absent, the token is null.
     */
    override fun onDetach() {
        super.onDetach()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
    }

    /**
     * Every required string argument throws IllegalArgumentException when absent. Missing booleans
     * default to false, so the checkbox, agreement text and warning stay hidden unless requested.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.auth_create_site_screen, container, false)

        requireArguments().let { arguments ->
            provisioningDomain = arguments.getString(PROVISIONING_DOMAIN)
                ?: throw IllegalArgumentException("Provisioning domain cannot be null")
            productName = arguments.getString(PRODUCT_NAME)
                ?: throw IllegalArgumentException("Product name cannot be null")
            softwareName = arguments.getString(SOFTWARE_NAME)
                ?: throw IllegalArgumentException("Software name cannot be null")
            localeRequiresMarketingCommunicationOptIn =
                arguments.getBoolean(LOCALE_REQUIRES_MARKETING_COMMUNICATION_OPT_IN)
            usersChoiceOnMarketingCommunicationOptIn =
                arguments.getBoolean(USERS_CHOICE_ON_MARKETING_COMMUNICATION_OPT_IN)
            showEula =
                arguments.getBoolean(SHOW_EULA)
            showWarning =
                arguments.getBoolean(SHOW_WARNING)

            // init runs only after all flags are read, because each init step branches on them.
            init(view)
        }
        return view
    }

    /**
     * Binds the views first, then runs each setup step. initSiteNameTextView registers the text
     * watcher last among the content steps, after the consent and warning views are set.
     */
    private fun init(rootView: View) {
        createSiteToolBar = rootView.findViewById(R.id.auth_site_toolbar_image)
        siteNameValidationIndicator = rootView.findViewById<ProgressBar>(R.id.site_name_validation_indicator).apply {
            visibility = View.INVISIBLE
        }
        siteNameAvailableIndicator = rootView.findViewById(R.id.site_name_available_indicator)
        siteNameTextView = rootView.findViewById(R.id.site_name_text_view)
        createSiteButton = rootView.findViewById<Button?>(R.id.create_site_button)?.apply {
            setOnClickListener { onCreateSiteButtonClicked() }
        }
        warningView = rootView.findViewById(R.id.compose_warning_view)

        // Visibility comes from showWarning. The Compose content is set either way, so hideWarning
        // only has to change visibility.
        initWarning()
        initConsent(rootView)
        initSiteNameTextView()
        initToolbar()
    }

    private fun initConsent(rootView: View) {
        val eula = rootView.findViewById<TextView>(R.id.eula)
        initEula(eula)
        val marketingConsent = rootView.findViewById<CheckBox>(R.id.marketing_consent)
        initMarketingConsent(marketingConsent)
    }

    private fun initWarning() {
        warningView?.visibility = if (showWarning) View.VISIBLE else View.GONE
        warningView?.setContent {
            AdsTheme {
                // The three lambdas report, in order, a dismissal as cancelled, a dismissal that
                // proceeds to site creation, and a cancel of the whole flow.
                CreateSiteWarning(
                    { createSiteParentView.onWarningDismissed(CreateSiteParentView.WarningDismissAction.CANCELLED) },
                    { createSiteParentView.onWarningDismissed(CreateSiteParentView.WarningDismissAction.CREATE_SITE) },
                    { createSiteParentView.onCreateSiteCanceled() }
                )
            }
        }
    }

    /**
     * Links are attached to the spans marked by annotations in the string resource. This keeps the
     * link positions tied to the localized text rather than to fixed offsets.
     */
    private fun initEula(eula: TextView) {
        eula.visibility = if (showEula) View.VISIBLE else View.GONE
        if (showEula) {
            val modifiedString: Spannable = eulaText
            // Each annotation span records its start and end in the copied string. Those offsets
            // become the range of the clickable link.
            val annotations = modifiedString.getSpans(0, modifiedString.length, Annotation::class.java)

            // Get the Annotation spans that have a "link" key from the Array
            val linkAnnotations = annotations.toList().filter {
                it.key == "link"
            }

            // Set the links for all the Annotation spans that have a "link" as their key
            linkAnnotations.forEach { linkAnnotation ->
                when (linkAnnotation.value) {
                    "terms_of_service" -> {
                        // An annotation whose link value matches neither known case is left
                        // without a link.
                        setupLink(
                            modifiedString,
                            modifiedString.getSpanStart(linkAnnotation),
                            modifiedString.getSpanEnd(linkAnnotation),
                            "https://www.vendor.example/legal/cloud-terms-of-service"
                        )
                    }

                    "privacy_policy" -> {
                        setupLink(
                            modifiedString,
                            modifiedString.getSpanStart(linkAnnotation),
                            modifiedString.getSpanEnd(linkAnnotation),
                            "https://www.vendor.example/legal/privacy-policy"
                        )
                    }
                }
            }
            // LinkMovementMethod is required for the URLSpans to receive taps. Without it the text
            // would display but not open anything.
            eula.text = modifiedString
            eula.movementMethod = LinkMovementMethod.getInstance()

            // Reports that the agreement text was seen once it is about to be drawn, rather than
            // when it was merely inflated.
            eula.doOnPreDraw {
                createSiteParentView.onEulaViewed()
            }
        }
    }

    /**
     * If marketing consent is not required, this checkbox is not visible at all.
     * Otherwise it shows the user's current choice and reports changes to the parent view.
     */
    private fun initMarketingConsent(marketingConsent: CheckBox) {
        marketingConsent.visibility =
            if (localeRequiresMarketingCommunicationOptIn) View.VISIBLE else View.GONE

        if (localeRequiresMarketingCommunicationOptIn) {
            marketingConsent.isChecked = usersChoiceOnMarketingCommunicationOptIn
            marketingConsent.setOnCheckedChangeListener { _, isChecked ->
                createSiteParentView.onMarketingConsentChanged(isChecked)
            }
            // Reports the consent state at first draw. The visibility check ensures only a
            // checkbox that is actually shown is reported as viewed.
            marketingConsent.doOnPreDraw {
                if (marketingConsent.visibility == View.VISIBLE) {
                    createSiteParentView.onMarketingConsentViewed(marketingConsent.isChecked)
                }
            }
        }
    }

    /**
     * Wraps URLSpan so a tap still opens the URL through the default handling and then runs the
     * optional extra callback. The callers here pass none.
     */
    private fun setupLink(
        text: Spannable,
        start: Int,
        end: Int,
        url: String,
        onClick: () -> Unit = {}
    ) {
        val span = object : URLSpan(url) {
            override fun onClick(widget: View) {
                super.onClick(widget)
                onClick.invoke()
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps the link from growing when text is inserted at either edge.
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Forces a single, end-ellipsized line so that the name and its suffix stay on one row.
     */
    private fun initSiteNameTextView() {
        siteNameTextView!!.editText!!.let {
            it.ellipsize = TextUtils.TruncateAt.END
            it.isSingleLine = true
        }

        siteNameTextView!!.apply {
            // String.format is given no arguments here, so the hint text is used as written.
            placeholder = String.format(getString(R.string.auth_site_name_hint))

            @Suppress("MaxLineLength", "ktlint:max-line-length")
            footerText = String.format(getString(R.string.auth_create_site_text_view_default_footer_message), productName, softwareName)
            // The fragment itself is the watcher, so every edit reaches afterTextChanged below.
            addTextChangedListener(this@CreateSiteFragment)
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(createSiteToolBar)

            createSiteToolBar?.setNavigationOnClickListener {
                createSiteParentView.onCreateSiteCanceled()
            }

            supportActionBar?.apply {
                setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP)
                setDisplayShowTitleEnabled(false)
                setHomeAsUpIndicator(AtlaskitR.drawable.ic_close)
            }
        }
    }

    /**
     * Writing false into the arguments Bundle keeps the warning hidden if onCreateView runs again
     * on the same arguments, because initWarning reads the flag from there.
     */
    fun hideWarning() {
        showWarning = false
        arguments?.putBoolean(SHOW_WARNING, false)
        warningView?.visibility = View.GONE
    }

    /**
     * Site creation itself is up to the parent. The fragment only relays the click.
     */
    private fun onCreateSiteButtonClicked() {
        createSiteParentView.onCreateSiteButtonClicked()
    }

    fun showSiteNameValidationError(siteNameValidationError: String) {
        // This check is needed as afterTextChanged triggers the check and validation if there is anything on the siteName
        // field. This was leading to invalid error message being displayed even if there is nothing on the
        // field
        if (siteNameTextView!!.text!!.isEmpty()) {
            return
        }
        // The error state hides both indicators, clears the footer in favour of the error message,
        // and disables the button with the standard colours.
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        siteNameTextView!!.isInvalid = true

        siteNameTextView!!.footerText = ""
        siteNameTextView!!.invalidMessage = siteNameValidationError
        createSiteButton!!.isEnabled = false
        showAsStandard(createSiteButton!!)
    }

    /**
     * Shown when the name without its suffix is empty. It restores the default footer and keeps
     * the button disabled.
     */
    fun showSiteValidationIdleState() {
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        siteNameTextView!!.isInvalid = false

        siteNameTextView!!.footerText =
            String.format(getString(R.string.auth_create_site_text_view_default_footer_message), productName, softwareName)
        createSiteButton!!.isEnabled = false
        showAsStandard(createSiteButton!!)
    }

    /**
     * Only the spinner is visible while the parent checks the name. The footer text is left as the
     * previous state set it.
     */
    fun showSiteValidationInProgressState() {
        siteNameValidationIndicator!!.visibility = View.VISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        createSiteButton!!.isEnabled = false
        siteNameTextView!!.isInvalid = false
        showAsStandard(createSiteButton!!)
    }

    /**
     * This is the only state that enables the create button and gives it primary colours. The
     * siteName parameter is not used for display.
     */
    fun showSiteNameAvailableState(siteName: String) {
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.VISIBLE

        siteNameTextView!!.footerText =
            String.format(getString(R.string.auth_create_site_text_view_default_footer_message), productName, softwareName)

        createSiteButton!!.isEnabled = true
        siteNameTextView!!.isInvalid = false
        showAsPrimary(createSiteButton!!)
    }

    /**
     * Enabled button colours. Colours are resolved through the activity's base context, so the
     * fragment must be attached.
     */
    private fun showAsPrimary(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(requireActivity().baseContext, AtlaskitR.color.B400))
        button.setTextColor(ContextCompat.getColor(requireActivity().baseContext, AtlaskitR.color.N0))
    }

    /**
     * Disabled-style colours, used by the error, idle and in-progress states.
     */
    private fun showAsStandard(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(requireActivity().baseContext, AtlaskitR.color.N30))
        button.setTextColor(ContextCompat.getColor(requireActivity().baseContext, AtlaskitR.color.N500))
    }

    /**
     * Any non-empty edit first gets the suffix appended, then the suffix is stripped to recover
     * the bare name. For example, with suffix S, typing "Ab" gives "AbS" and sends "ab" for
     * validation, while deleting down to just "S" yields an empty name and the idle state.
     */
    override fun afterTextChanged(text: Editable?) {
        if (text != null && text.isNotEmpty()) {
            addSuffixToSiteName(text)
        }
        // Replace removes every occurrence of the suffix, not just the trailing one.
        val siteName = text.toString().replace(siteNameSuffix, "")
        if (siteName.isEmpty()) {
            showSiteValidationIdleState()
        } else {
            // The name is lower-cased with Locale.US, so the result does not depend on the device
            // locale. For example, "I" always becomes "i".
            createSiteParentView.onNewSiteNameAvailableForValidation(siteName.lowercase(Locale.US))
        }
    }

    /**
     * The suffix is appended only when it is missing. If the append triggers this watcher again,
     * the endsWith check stops a second append. The watcher and colour spans are then placed on
     * the last occurrence of the suffix.
     */
    private fun addSuffixToSiteName(text: Editable) {
        if (!text.toString().endsWith(siteNameSuffix)) {
            text.append(siteNameSuffix)
        }

        // lastIndexOf targets the trailing suffix even if the user typed the same characters
        // earlier in the name.
        val siteSuffixStartPosition = text.toString().lastIndexOf(siteNameSuffix)
        val siteSuffixEndPosition = siteSuffixStartPosition + siteNameSuffix.length
        text.setSpan(
            // Keeps the cursor in front of the suffix
            object : SpanWatcher {
                override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {}
                override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {}

                override fun onSpanChanged(
                    text: Spannable,
                    what: Any,
                    ostart: Int,
                    oend: Int,
                    nstart: Int,
                    nend: Int
                ) {
                    // Whenever a span in the text changes and its new start differs from the
                    // position just before the suffix, the selection is moved there. For example,
                    // with text length 12 and suffix length 5, the cursor is put back at 7.
                    val lastSuffixPosition = text.length - siteNameSuffix.length
                    if (lastSuffixPosition != nstart) {
                        Selection.setSelection(text, lastSuffixPosition)
                    }
                }
            },
            siteSuffixStartPosition,
            siteSuffixEndPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Greys out the suffix so that it reads as fixed rather than as user input.
        text.setSpan(
            siteSuffixForgroundSpan,
            siteSuffixStartPosition,
            siteSuffixEndPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing is done in beforeTextChanged
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing is done in onTextChanged
    }

    /**
     * These keys are shared by createArguments and onCreateView and must match on both sides.
     */
    companion object {
        const val TAG = "CreateSiteFragment"
        const val PROVISIONING_DOMAIN = "CreateSiteProvisioningDomain"
        const val PRODUCT_NAME = "ProductName"
        const val SOFTWARE_NAME = "SoftwareName"
        const val LOCALE_REQUIRES_MARKETING_COMMUNICATION_OPT_IN =
            "LocaleRequiresMarketingCommunicationOptIn"
        const val USERS_CHOICE_ON_MARKETING_COMMUNICATION_OPT_IN =
            "UsersChoiceOnMarketingCommunicationOptIn"
        const val SHOW_EULA =
            "ShowEula"
        const val SHOW_WARNING =
            "ShowWarning"
        const val CONSENT_CONFIGURATION = "ConsentConfiguration"

        /**
         * Builds the Bundle that onCreateView expects. All three strings must be non-null there,
         * and each boolean chooses which optional parts of the screen appear.
         */
        fun createArguments(
            provisioningDomain: String,
            productName: String,
            softwareName: String,
            localeRequiresMarketingCommunicationOptIn: Boolean,
            usersChoiceOnMarketingCommunicationOptIn: Boolean,
            showEula: Boolean,
            showWarning: Boolean
        ): Bundle {
            return Bundle().apply {
                putString(PROVISIONING_DOMAIN, provisioningDomain)
                putString(PRODUCT_NAME, productName)
                putString(SOFTWARE_NAME, softwareName)
                putBoolean(LOCALE_REQUIRES_MARKETING_COMMUNICATION_OPT_IN, localeRequiresMarketingCommunicationOptIn)
                putBoolean(USERS_CHOICE_ON_MARKETING_COMMUNICATION_OPT_IN, usersChoiceOnMarketingCommunicationOptIn)
                putBoolean(SHOW_EULA, showEula)
                putBoolean(SHOW_WARNING, showWarning)
            }
        }
    }
}
