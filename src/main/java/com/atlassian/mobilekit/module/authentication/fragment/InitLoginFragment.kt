/*
 * Builds the first login screen: it picks a single-screen or dual-screen layout, fills in the
 * login and sign-up buttons, a swipeable value-proposition carousel, legal links and help text,
 * and fades the content in on first creation. Settings arrive in the fragment arguments, which
 * newInstance fills and which setDevIconVisibility and updateSignUpFlag later rewrite so that
 * lookups made after the view is built see the new values. Every user action and every data
 * request, such as the product logo or the carousel frames, goes to the hosting activity through
 * InitLoginFragmentParent. A ComposeView hosts two bottom sheets, one for developer settings and
 * one for picking an auth method, driven by Compose state that the public show methods write from
 * ordinary view code.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.atlassian.mobilekit.androidextensions.onPreDraw
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.AuthAppearance
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.ButtonType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.help.setupHelpText
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettings
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsPresenter
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodBottomSheet
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodBottomSheetState
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The hosting activity must implement InitLoginFragmentParent, because every click handler and
 * both lookups made while the view is built resolve the parent through requireParent, which throws
 * otherwise.
 */
class InitLoginFragment : Fragment() {

    /**
     * Both lateinit fields are filled by DiInjector in onCreate; setupContactText reads both while
     * the view is being built.
     */
    lateinit var authAnalytics: AuthAnalytics
    lateinit var authConfig: AuthConfig
    private var composeView: ComposeView? = null
    private var devSettingsIv: ImageView? = null
    private var loginButton: Button? = null
    private var signUpButton: Button? = null
    /**
     * Set in onCreateView, either from the arguments or as a default AuthAppearance; later code
     * dereferences it with !!.
     */
    private var authAppearance: AuthAppearance? = null
    private var productLogo: ImageView? = null
    private var signupContainer: View? = null
    private var buttonContainer: View? = null
    private var valuePropositionContainer: View? = null
    private var legalTv: TextView? = null
    private var contactTv: TextView? = null
    /**
     * Starts as LOGIN and is recomputed as a side effect of getActualLoginButton and
     * getActualSignupButton; the click listeners read it at click time to decide which action a
     * button performs.
     */
    private var firstButtonType = ButtonType.LOGIN

    // State holders for Compose UI that can be accessed from non-composable code
    private val devSettingsStateHolder = mutableStateOf(DevSettingsState(false, AuthEnvironment.PROD))
    /**
     * The dismiss lambda uses getParent with a safe call, so dismissing while no parent is
     * attached does nothing instead of throwing.
     */
    private val authMethodBottomSheetStateHolder = mutableStateOf(
        AuthMethodBottomSheetState(
            false,
            false,
            emptyList<OAuthSocialOption>(),
            { getParent()?.onAuthMethodsDismissed() },
        ),
    )

    /**
     * Returns the object currently held; showAuthMethodBottomSheet changes fields on this object
     * rather than swapping in a new one.
     */
    @VisibleForTesting
    internal val authMethodBottomSheetState: AuthMethodBottomSheetState
        get() = authMethodBottomSheetStateHolder.value

    @VisibleForTesting
    internal val devSettingsState: DevSettingsState
        get() = devSettingsStateHolder.value

    @VisibleForTesting
    @Suppress("VariableNaming")
    internal fun setDevSettingsState(state: DevSettingsState) {
        // Assigning a new value to the Compose state holder makes composables that read
        // devSettingsState recompose, which is how the dev settings sheet opens and closes.
        devSettingsStateHolder.value = state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so authAnalytics and authConfig are set before any
        // later lifecycle step uses them.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var isDualScreen = false
        // Without arguments the fragment falls back to the single-screen layout and a default
        // appearance.
        if (arguments != null) {
            isDualScreen = requireArguments().getBoolean(KEY_IS_DUAL_SCREEN, false)
            // From API 33 the typed getParcelable overload is used, and the older untyped one
            // below that level.
            authAppearance = if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable(KEY_AUTH_APPEARANCE, AuthAppearance::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable(KEY_AUTH_APPEARANCE)
            }
        } else {
            authAppearance = AuthAppearance()
        }

        // The dual-screen flag only chooses the layout; both layouts are read through the same
        // view ids, and any id missing from a layout leaves its field null.
        val resId = if (isDualScreen) {
            R.layout.auth_fragment_init_login_dual_screen
        } else {
            R.layout.auth_fragment_init_login
        }
        val view = inflater.inflate(resId, null)
        loadViews(view, savedInstanceState)

        return view
    }

    fun setDevIconVisibility(devSettingsVisibility: Boolean) {
        // Stored in the arguments as well as applied to the icon, so a view built again later, for
        // example after the fragment is recreated, shows the same icon state.
        requireArguments().putBoolean(KEY_SHOW_DEV_OPTIONS, devSettingsVisibility)
        devSettingsIv?.visibility = if (devSettingsVisibility) View.VISIBLE else View.GONE
    }

    fun updateSignUpFlag(enabled: Boolean) {
        // Written into the arguments too, since loadViews reads KEY_SHOW_SIGNUP.
        requireArguments().putBoolean(KEY_SHOW_SIGNUP, enabled)
        signupContainer?.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    fun showLoginButtonProgress(isActive: Boolean) {
        // Finds the button that currently carries the login action, which can be the view with the
        // sign-up id when the appearance puts sign-up first.
        val actualLoginButton = getActualLoginButton()!!
        actualLoginButton.isActivated = isActive
        actualLoginButton.isEnabled = !isActive
        // The progress text change and the background animation apply only when the login action
        // sits on loginButton; on the other button only the activated and enabled flags change.
        when (actualLoginButton) {
            loginButton -> {
                if (isActive) {
                    actualLoginButton.text = ""
                } else {
                    // Restores the custom label, or the default log-in string when the
                    // customization is absent or holds the -1 sentinel.
                    actualLoginButton.setText(
                        authAppearance?.loginScreenButtonCustomizations?.loginButtonText
                            ?.takeIf { it != EMPTY_INT } ?: R.string.auth_log_in,
                    )
                }
                if (isActive) {
                    // Starts the animatable layer inside the button background, if the background
                    // has one, while progress is shown.
                    startLoginBackgroundAnimation(actualLoginButton)
                }
            }
            else -> {}
        }
    }

    fun showAuthMethodBottomSheet(
        methods: List<OAuthSocialOption>,
        isSignUp: Boolean,
    ) {
        // The ComposeView is made visible only when a sheet is first requested.
        if (composeView != null && composeView?.visibility != View.VISIBLE) {
            composeView?.visibility = View.VISIBLE
        }
        // All three fields are written onto the existing state object; the sign-up flag stored
        // here is later passed back with the chosen option in onAuthMethodSelected.
        authMethodBottomSheetState.isVisible = true
        authMethodBottomSheetState.isSignUp = isSignUp
        authMethodBottomSheetState.authMethods = methods
    }

    fun showDevSettings(environment: AuthEnvironment) {
        if (composeView != null && composeView?.visibility != View.VISIBLE) {
            composeView?.visibility = View.VISIBLE
        }
        // A copy replaces the held value instead of being edited in place, so the change goes
        // through the state holder and the sheet recomposes with the new environment.
        setDevSettingsState(
            devSettingsState.copy(
                isVisible = true,
                environment = environment,
            ),
        )
    }

    private fun loadViews(root: View, savedState: Bundle?) {
        signUpButton = root.findViewById(R.id.signup_tv)
        loginButton = root.findViewById(R.id.login_btn)
        devSettingsIv = root.findViewById(R.id.img_dev)
        buttonContainer = root.findViewById(R.id.button_container)
        signupContainer = root.findViewById(R.id.singup_container)
        valuePropositionContainer = root.findViewById(R.id.value_proposition_container)
        legalTv = root.findViewById(R.id.legal_text)
        contactTv = root.findViewById(R.id.contact_text)
        composeView = root.findViewById(R.id.auth_method_bottom_sheet)
        val viewPagerIndicator: TabLayout? = root.findViewById(R.id.view_pager_indicator)

        // Listeners are attached before applyButtonCustomizations, but they read firstButtonType
        // only when clicked, so they see the value that the customization step computes.
        setupClickListeners()
        applyButtonCustomizations()

        // The dev icon key is never written by newInstance, so the icon stays hidden until
        // setDevIconVisibility(true) is called.
        devSettingsIv?.visibility = if (requireArguments().getBoolean(KEY_SHOW_DEV_OPTIONS, false)) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the space of the sign-up area in the layout when
        // sign-up is disabled.
        signupContainer?.visibility = if (shouldShowSignup()) View.VISIBLE else View.INVISIBLE

        setupValueProposition(root, viewPagerIndicator)

        // Entry animations run only on a first creation, not when the view is rebuilt from saved
        // state, and only if the appearance enables them.
        if (savedState == null && authAppearance!!.animationEnabled) {
            animateButtonsIn()
        }

        if (savedState == null && authAppearance!!.animationEnabled) {
            // The buttons fade in at once, while the logo and carousel animation waits for a
            // pre-draw callback on the root.
            root.onPreDraw(true) {
                animateContentIn()
            }
        }

        setupLegalLinks()
        setupContactText()

        setupAuthMethodBottomSheet()

        // Reports to the system that the activity's first useful content is drawn once all views
        // are configured.
        requireActivity().reportFullyDrawn()
    }

    private fun setupValueProposition(root: View, viewPagerIndicator: TabLayout?) {
        // The frames are fetched before the logo, so a missing logo can still discard them.
        var onBoardingFrames = getOnBoardingFrames()

        productLogo = root.findViewById(R.id.logo_iv)
        try {
            productLogo?.setImageResource(getProductLogo())
        } catch (e: Resources.NotFoundException) {
            // Log the error, but continue with the app now we don't have a Logo.
            logProductLogoResourceNotFoundAsNonFatal(requireActivity(), e)
            // Without a logo the carousel is skipped entirely: the empty list makes the method
            // return before an adapter is attached.
            onBoardingFrames = emptyList()
        }

        if (onBoardingFrames.isEmpty()) {
            return
        }
        val valuePropPager: ViewPager2? = root.findViewById(R.id.value_prop_frame_pager)

        valuePropPager?.adapter = ValuePropPagerAdapter(this, onBoardingFrames)

        // Page selections are reported only after the user has dragged the pager once, so the
        // initial page selection does not count as a swipe.
        valuePropPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var userStartedDragging = false
            override fun onPageSelected(position: Int) {
                if (userStartedDragging) {
                    onUserInteraction(UserInteractionType.CarouselSwipe(position))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The flag is set on the first drag and never reset, so every later page selection
                // is reported too.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    userStartedDragging = true
                }
            }
        })

        if (viewPagerIndicator == null) {
            return
        }

        valuePropPager?.let {
            // Each tab gets a spoken label with a 1-based position and the total; for example, the
            // first of three frames gets the arguments 1 and 3.
            TabLayoutMediator(viewPagerIndicator, it) { tab, position ->
                tab.contentDescription = getString(
                    R.string.auth_value_proposition_tab_description,
                    position + 1,
                    onBoardingFrames.size,
                )
            }.attach()
        }

        // With one frame the indicator is made invisible, not removed, so the layout keeps its
        // space.
        if (onBoardingFrames.size == 1) {
            viewPagerIndicator.visibility = View.INVISIBLE
        }
    }

    private fun setupClickListeners() {
        loginButton?.setOnClickListener {
            // When the appearance puts sign-up first, loginButton shows sign-up text and so
            // triggers sign-up, while signUpButton triggers login; with LOGIN first each button
            // triggers its own action.
            if (firstButtonType == ButtonType.LOGIN) {
                onLoginClicked()
            } else {
                onSignUpClicked()
            }
        }

        signUpButton?.setOnClickListener {
            if (firstButtonType == ButtonType.SIGNUP) {
                onLoginClicked()
            } else {
                onSignUpClicked()
            }
        }

        devSettingsIv?.setOnClickListener {
            onDevSettingsIconClicked()
        }
    }

    private fun applyButtonCustomizations() {
        // Without customizations each button keeps its own role and gets the default text, and
        // firstButtonType stays LOGIN.
        val buttonCustomizations = authAppearance!!.loginScreenButtonCustomizations ?: run {
            loginButton!!.setText(R.string.auth_log_in)
            signUpButton!!.setText(R.string.auth_login_screen_signup)
            return
        }

        // A value of -1 means that no custom string resource was set, so the default string is
        // used.
        val loginButtonText = buttonCustomizations.loginButtonText.takeIf { it != EMPTY_INT } ?: R.string.auth_log_in
        val signupButtonText = buttonCustomizations.signupButtonText.takeIf { it != EMPTY_INT }
            ?: R.string.auth_login_screen_signup

        getActualLoginButton()?.setText(loginButtonText)

        getActualSignupButton()?.setText(signupButtonText)
    }

    private fun getActualLoginButton(): Button? {
        val buttonCustomizations = authAppearance!!.loginScreenButtonCustomizations ?: return loginButton

        // When sign-up is disabled, LOGIN is forced whatever the customization asks for, so the
        // login action stays on loginButton; this call also updates firstButtonType for the click
        // listeners.
        firstButtonType = if (!shouldShowSignup()) {
            ButtonType.LOGIN
        } else {
            buttonCustomizations.firstButtonType
        }

        return if (firstButtonType == ButtonType.LOGIN) loginButton else signUpButton
    }

    private fun getActualSignupButton(): Button? {
        val buttonCustomizations = authAppearance!!.loginScreenButtonCustomizations ?: return signUpButton

        firstButtonType = if (!shouldShowSignup()) {
            ButtonType.LOGIN
        } else {
            buttonCustomizations.firstButtonType
        }

        // Mirrors getActualLoginButton: whichever button does not carry login carries sign-up, so
        // the two calls always return different buttons.
        return if (firstButtonType == ButtonType.LOGIN) signUpButton else loginButton
    }

    private fun startLoginBackgroundAnimation(actualLoginBtn: Button?) {
        // Walks a fixed drawable nesting: the current background state must be an InsetDrawable
        // wrapping a RippleDrawable, whose first layer is a StateListDrawable whose current state
        // is a LayerDrawable with at least two layers.
        val bgDrawable = actualLoginBtn?.background?.current
        val insetDrawable = bgDrawable as? InsetDrawable
        val loginDrawable = insetDrawable?.drawable
        loginDrawable.let {
            val rippleDrawable = it as? RippleDrawable
            val stateListContDrawable = (
                rippleDrawable?.let { rd ->
                    if (rd.numberOfLayers < 1) {
                        null
                    } else {
                        rd.getDrawable(0)
                    }
                }
                ) as? StateListDrawable

            val cdrawableContent = stateListContDrawable?.current as? LayerDrawable
            val contentDrawable = cdrawableContent?.let { cdc ->
                cdc.takeIf { it.numberOfLayers > 1 }
                    ?.getDrawable(1)
            }
            // Any step of the nesting that does not match yields null, so the method then does
            // nothing rather than failing.
            if (contentDrawable is Animatable) {
                contentDrawable.start()
            }
        }
    }

    private fun setupLegalLinks() {
        val userNotice = authAppearance!!.userNotice
        val privacyPolicy = authAppearance!!.privacyPolicy

        // The link labels are resolved first so their text can be found again inside the formatted
        // legal sentence.
        val userNoticeText = StringBuilder(
            getString(
                userNotice?.text ?: R.string.auth_user_notice,
            ),
        )
        val privacyText = StringBuilder(
            getString(privacyPolicy?.text ?: R.string.auth_privacy_policy),
        )
        val legal = getString(
            R.string.auth_login_legal_text,
            userNoticeText,
            privacyText,
        )

        val span = SpannableString.valueOf(legal)

        val userNoticeURL = userNotice?.url ?: USER_NOTICE_LINK
        val privacyPolicyURL = privacyPolicy?.url ?: PRIVACY_POLICY_LINK

        // Each span covers the first place where the label appears in the formatted text; for
        // example, a label of length 5 found at index 20 spans 20 to 25.
        span.setSpan(
            URLSpanWithOnClick(userNoticeURL) { onUserInteraction(UserInteractionType.UserNoticeClick) },
            legal.indexOf(userNoticeText.toString()),
            legal.indexOf(userNoticeText.toString()) + userNoticeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        span.setSpan(
            URLSpanWithOnClick(privacyPolicyURL) { onUserInteraction(UserInteractionType.PrivacyPolicyClick) },
            legal.indexOf(privacyText.toString()),
            legal.indexOf(privacyText.toString()) + privacyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // LinkMovementMethod is what sends taps on URLSpans to their onClick; without it the links
        // would be shown but not react.
        legalTv!!.movementMethod = LinkMovementMethod.getInstance()
        legalTv!!.text = span
    }

    private fun setupContactText() {
        contactTv!!.setupHelpText(authConfig.helpConfig, childFragmentManager, authAnalytics)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun setupAuthMethodBottomSheet() {
        // Layouts without the bottom-sheet ComposeView get no Compose content, and the show
        // methods then only update state.
        if (composeView == null) {
            return
        }
        composeView!!.setContent {
            AdsTheme {
                // The dev settings sheet exists in composition only while its state is visible;
                // dismissing writes a copy with isVisible false, which removes it.
                if (devSettingsState.isVisible) {
                    ModalBottomSheet(
                        onDismissRequest = { setDevSettingsState(devSettingsState.copy(isVisible = false)) },
                        content = {
                            val presenter = DevSettingsPresenter(requireContext())
                            DevSettings(
                                devSettingsState.environment,
                                { environment -> requireParent().onEnvOptionSelected(environment) },
                                presenter,
                            )
                        },
                    )
                }
                // The auth-method sheet is always composed and takes its visibility, mode and
                // options from the shared state object.
                AuthMethodBottomSheet(
                    authMethodBottomSheetState,
                    { authMethodOption ->
                        requireParent().onAuthMethodSelected(authMethodBottomSheetState.isSignUp, authMethodOption)
                    },
                )
            }
        }
    }

    private fun shouldShowSignup(): Boolean {
        // A missing sign-up key reads as false, which hides sign-up and forces the login-first
        // order.
        return requireArguments().getBoolean(KEY_SHOW_SIGNUP)
    }

    private fun onSignUpClicked() {
        requireParent().onSignUpClicked()
    }

    private fun onLoginClicked() {
        requireParent().onLoginClicked()
    }

    private fun onDevSettingsIconClicked() {
        requireParent().onDevSettingsClicked()
    }

    private fun getProductLogo(): Int {
        return requireParent().getProductLogo()
    }

    private fun getOnBoardingFrames(): List<OnBoardingFrame> {
        return requireParent().getOnBoardingFrames()
    }

    private fun onUserInteraction(userInteractionType: UserInteractionType) {
        requireParent().onUserInteraction(userInteractionType)
    }

    private fun requireParent(): InitLoginFragmentParent {
        // Thrown whenever the hosting activity does not implement the parent interface, including
        // when the fragment has no activity.
        return getParent() ?: throw IllegalArgumentException("InitLoginFragmentParent not found")
    }

    @VisibleForTesting
    internal fun getParent(): InitLoginFragmentParent? {
        // The parent is always the hosting activity, never a parent fragment.
        return activity as? InitLoginFragmentParent
    }

    private fun animateUp(logo: View) {
        // Alpha is set to 0 before the animator starts, so the logo is not shown in its final
        // place before sliding up.
        logo.alpha = 0f
        val slideUp = ObjectAnimator.ofFloat(
            logo,
            View.TRANSLATION_Y,
            ANIMATION_DIST_FROM,
            ANIMATION_DIST_TO,
        )
        val fadeIn = ObjectAnimator.ofFloat(logo, View.ALPHA, ANIMATION_APLHA_TO)
        val anim = AnimatorSet()
        anim.playTogether(slideUp, fadeIn)
        anim.interpolator = DecelerateInterpolator()
        anim.duration = ANIMATION_CONTENT_DURATION
        anim.start()
    }

    private fun animateContentIn() {
        productLogo?.let { animateUp(it) }
        // The logo slides up from 400 pixels below its place and fades in over 1000 ms with
        // deceleration, while the value-proposition container only fades in over the same time.
        val animation: Animation = AlphaAnimation(0f, ANIMATION_APLHA_TO)
        animation.duration = ANIMATION_CONTENT_DURATION
        valuePropositionContainer?.startAnimation(animation)
    }

    private fun animateButtonsIn() {
        // The buttons fade in over just 40 ms, much faster than the rest of the content.
        val animation: Animation = AlphaAnimation(0f, ANIMATION_APLHA_TO)
        animation.duration = ANIMATION_BUTTON_DURATION
        buttonContainer!!.startAnimation(animation)
    }

    // We log a non-fatal here to gather information about the installer and split names.
    private fun logProductLogoResourceNotFoundAsNonFatal(ctx: Context, e: Exception) {
        try {
            // Collects the installer package and the split APK names to add to the log message
            // about the missing logo.
            val pkgName = ctx.packageName

            val pm = ctx.packageManager
            val installer = getInstallerPackage(pm, pkgName)

            val splitsNames = getSplitNames(pm, pkgName)

            val message = StringBuilder()
                .append("Failed to load product logo. Installer: ")
                .append(installer ?: "None")
                .append(" SplitNames: ")
                .append(if (splitsNames.isNullOrEmpty()) "None" else splitsNames.joinToString(","))
                .toString()

            // The message names the installer or None, and the split names joined by commas, or
            // None when there are none.
            Sawyer.safe.wtf(TAG, e, message)
        } catch (nameNotFound: PackageManager.NameNotFoundException) {
            Sawyer.safe.e(TAG, nameNotFound, "Error logging product logo non-fatal")
        }
    }

    private fun getInstallerPackage(pm: PackageManager, pkgName: String): String? {
        // API 30 and later use getInstallSourceInfo; earlier versions use the deprecated
        // getInstallerPackageName.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pm.getInstallSourceInfo(pkgName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(pkgName)
        }
    }

    private fun getSplitNames(pm: PackageManager, pkgName: String): Array<String>? {
        // API 33 and later need the PackageInfoFlags overload; earlier versions take the flags as
        // a plain int.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(
                pkgName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()),
            )
                .splitNames
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES).splitNames
        }
    }

    /**
     * Opens the URL through the normal URLSpan behaviour first, then runs the callback that
     * reports the tap to the parent.
     */
    private class URLSpanWithOnClick(
        url: String,
        private val onClick: () -> Unit,
    ) : URLSpan(url) {
        override fun onClick(widget: View) {
            super.onClick(widget)
            onClick.invoke()
        }
    }

    /**
     * Builds one ValuePropositionFrameFragment per onboarding frame, managed within this
     * fragment's own child fragments and lifecycle.
     */
    private class ValuePropPagerAdapter(
        fragment: Fragment,
        private val frames: List<OnBoardingFrame>,
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return ValuePropositionFrameFragment.newInstance(frames[position])
        }

        override fun getItemCount(): Int {
            return frames.size
        }
    }

    /**
     * Callbacks the hosting activity implements; the fragment has no other route for reporting
     * user actions or getting its logo and frames.
     */
    interface InitLoginFragmentParent {
        fun onLoginClicked()

        fun onSignUpClicked()

        fun onDevSettingsClicked()

        fun getProductLogo(): Int

        fun getOnBoardingFrames(): List<OnBoardingFrame>

        fun onUserInteraction(userInteractionType: UserInteractionType)

        fun onEnvOptionSelected(authEnvironment: AuthEnvironment)

        fun onAuthMethodSelected(isSignUp: Boolean, authMethodOption: AuthMethodOption)
        
        fun onAuthMethodsDismissed()
    }

    companion object {
        const val TAG = "InitLoginFragment"
        private const val USER_NOTICE_LINK = "https://www.vendor.example/legal/user-notice/mobile"
        private const val PRIVACY_POLICY_LINK = "https://www.vendor.example/legal/privacy-policy/mobile"
        private const val ANIMATION_BUTTON_DURATION: Long = 40
        private const val ANIMATION_CONTENT_DURATION: Long = 1000
        /**
         * Sentinel for customization fields meaning that no string resource was provided.
         */
        private const val EMPTY_INT = -1
        private const val KEY_AUTH_APPEARANCE = "KEY_AUTH_APPEARANCE"
        private const val KEY_IS_DUAL_SCREEN = "KEY_IS_DUAL_SCREEN"
        private const val KEY_SHOW_SIGNUP = "KEY_SHOW_SIGNUP"
        private const val KEY_SHOW_DEV_OPTIONS = "KEY_SHOW_ENV_OPTIONS"
        private const val ANIMATION_DIST_FROM = 400f
        private const val ANIMATION_DIST_TO = 0f
        private const val ANIMATION_APLHA_TO = 1f

        /**
         * Only the appearance, the dual-screen flag and the sign-up flag are written here; the dev
         * options key is added later by setDevIconVisibility.
         */
        fun newInstance(
            isDualScreen: Boolean?,
            authAppearance: AuthAppearance,
            signupEnabledCurrentStatus: Boolean,
        ): InitLoginFragment {
            return InitLoginFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable(KEY_AUTH_APPEARANCE, authAppearance)
                    this.putBoolean(KEY_IS_DUAL_SCREEN, isDualScreen!!)
                    this.putBoolean(KEY_SHOW_SIGNUP, signupEnabledCurrentStatus)
                }
            }
        }
    }
}
