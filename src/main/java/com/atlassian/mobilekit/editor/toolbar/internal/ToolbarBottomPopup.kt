/*
 * Shows the editor toolbar's popups (emoji picker, insert menu and text style controls) in one
 * PopupWindow at a time. On phones it slides up from the bottom, and on tablets it sits next to a
 * toolbar button. Views go through showBottomPopup, which wraps them in BottomPopupDialogBinding.
 * Composable content goes through showBottomPopupNextGen, which hosts it either in a ComposeView
 * drawn by BottomPopup (when composeToolbarPopups is set) or in NextGenBottomPopupDialogBinding.
 * While a popup is open, _bottomPopupWindow and, on the binding paths, _bottomPopupBinding are
 * set, and another show call does nothing until the dismiss listener clears them. updateState
 * pushes toolbar state into the open popup's header, and configureEmojiPicker decides where picked
 * emoji are sent.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.viewbinding.ViewBinding
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.core.R as CoreR
import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarEmojiPickerBinding
import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarEmojiPickerNgBinding
import com.atlassian.mobilekit.editor.toolbar.databinding.BottomPopupDialogBinding
import com.atlassian.mobilekit.editor.toolbar.databinding.NextGenBottomPopupDialogBinding
import com.atlassian.mobilekit.editor.toolbar.internal.compose.bottompopup.BottomPopupContent
import com.atlassian.mobilekit.editor.toolbar.internal.compose.bottompopup.PopupState
import com.atlassian.mobilekit.editor.toolbar.internal.compose.insertmenu.InsertMenu
import com.atlassian.mobilekit.editor.toolbar.internal.compose.textstyle.TextStylePopup
import com.atlassian.mobilekit.editor.toolbar.internal.compose.textstyle.TextStylePopupState
import com.atlassian.mobilekit.emoji.EmojiDataProvider
import com.atlassian.mobilekit.emoji.picker.EmojiPicker
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.servicelocator.ContextSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * One instance serves every popup of a toolbar; the emoji lambdas and backAction are supplied by
 * the caller and only invoked, never stored elsewhere.
 */
@Suppress("LongParameterList")
internal class ToolbarBottomPopup(
    private val toolbar: Toolbar,
    private val config: AdfEditorConfiguration,
    private val useTabletLayout: Boolean,
    private val getEmojiProvider: (handler: (EmojiProvider?) -> Unit) -> Unit,
    private val getEmojiDataProvider: () -> EmojiDataProvider?,
    private val getEmojiLoader: () -> EmojiLoadingBridge?,
    private val experienceTracker: ConcurrentExperienceTracker,
    private val analyticsContextProvider: AnalyticsContextProvider?,
    private val backAction: () -> Unit
) {
    /**
     * The toolbar's context is used for inflation, strings, dimensions, colours and resolving the
     * activity window.
     */
    private val context = toolbar.context

    /**
     * Kept as a set, so adding the same lambda instance twice registers it once; every listener
     * runs on each dismiss, and nothing here removes them.
     */
    private val bottomPopupDismissListeners = mutableSetOf<() -> Unit>()

    /**
     * Header state read by BottomPopupContent; only the Compose path uses it, and it outlives
     * single popups, so fields not rewritten keep their last values.
     */
    private val popupState = mutableStateOf(PopupState())

    /**
     * The header binding of the open popup; it stays null while no popup is open and also for the
     * whole Compose path, which never sets it.
     */
    val bottomPopupBinding: ViewBinding?
        get() = _bottomPopupBinding
    private var _bottomPopupBinding: ViewBinding? = null

    /**
     * Inflated once on first use and reused for every emoji popup, so the same picker view moves
     * between popup containers.
     */
    private val emojiPickerBinding: AdaptiveToolbarEmojiPickerBinding by lazy {
        AdaptiveToolbarEmojiPickerBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    private val emojiPickerBindingNG: AdaptiveToolbarEmojiPickerNgBinding by lazy {
        AdaptiveToolbarEmojiPickerNgBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    /**
     * Non-null exactly between a show call and the window's dismiss listener; the show methods use
     * it as their "already showing" guard.
     */
    val bottomPopupWindow: PopupWindow?
        get() = _bottomPopupWindow
    private var _bottomPopupWindow: PopupWindow? = null

    /**
     * Only set by configureEmojiPicker on the Compose dynamic-loading path; while it is null,
     * emoji taps in that picker do nothing.
     */
    var emojiPickerKey: String? = null

    /**
     * Built on first access, and config flags and providers are read at that moment only; later
     * changes to them do not rebuild the picker.
     */
    val emojiPicker: View by lazy {
        // Falls back to a loader from the DI context when none is provided explicitly
        val loader = getEmojiLoader()
            ?: ContextSearch.getDiContextAsOrNull(context, EmojiFactory::class.java)?.createLoader()
        // Dynamic loading uses the next-gen picker binding; both branches apply the same
        // analytics, loader, tracker and button setup to their own picker.
        if (config.useDynamicEmojiLoading) {
            val emojiPickerDialogView = emojiPickerBindingNG.root
            val dataProvider = getEmojiDataProvider()
            if (dataProvider != null) {
                // The data provider is only set when the toolbar has a view tree lifecycle owner.
                // Otherwise nothing is launched and no provider is assigned. The call runs on the
                // IO dispatcher.
                toolbar.findViewTreeLifecycleOwner()?.lifecycleScope?.let {
                    it.launch(Dispatchers.IO) {
                        emojiPickerBindingNG.picker.setEmojiProvider(dataProvider)
                    }
                }
            }
            if (analyticsContextProvider != null) {
                emojiPickerBindingNG.picker.setAnalyticsContextProvider(analyticsContextProvider)
            }

            // A missing loader is only logged; the picker view is still returned and shown without
            // one.
            if (loader == null) {
                Sawyer.e("ToolbarBottomPopup", "Emoji loader is not provided for toolbar.")
            } else {
                emojiPickerBindingNG.picker.setEmojiLoader(loader)
            }
            emojiPickerBindingNG.picker.setExperienceTracker(experienceTracker)
            // Both the keyboard toggle and the backspace button of the picker are hidden in this
            // popup.
            emojiPickerBindingNG.picker.showHideEmojiKeyboardButton(false)
            emojiPickerBindingNG.picker.showBackspaceButton(false)

            emojiPickerDialogView
        } else {
            val emojiPickerDialogView = emojiPickerBinding.root
            // The provider arrives through a callback, possibly later, and is passed to the picker
            // as given, null included.
            getEmojiProvider { provider ->
                emojiPickerBinding.picker.setEmojiProvider(provider)
            }
            if (analyticsContextProvider != null) {
                emojiPickerBinding.picker.setAnalyticsContextProvider(analyticsContextProvider)
            }

            if (loader == null) {
                Sawyer.e("ToolbarBottomPopup", "Emoji loader is not provided for toolbar.")
            } else {
                emojiPickerBinding.picker.setEmojiLoader(loader)
            }
            emojiPickerBinding.picker.setExperienceTracker(experienceTracker)
            emojiPickerBinding.picker.showHideEmojiKeyboardButton(false)
            emojiPickerBinding.picker.showBackspaceButton(false)

            emojiPickerDialogView
        }
    }

    /**
     * The tablet layout pads the content, keeps its height between 240dp and 480dp and lifts it on
     * a 4dp Surface. The phone layout draws the content directly. In both, the close action
     * dismisses the window, which runs the shared dismiss listener.
     */
    @Composable
    private fun BottomPopup(
        bgColor: Int,
        content: @Composable () -> Unit
    ) {
        if (useTabletLayout) {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .heightIn(min = 240.dp, max = 480.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Surface(elevation = 4.dp) {
                    BottomPopupContent(
                        bgColor,
                        popupState,
                        backAction = { backAction() },
                        closeAction = { bottomPopupWindow?.dismiss() },
                        content = content
                    )
                }
            }
        } else {
            BottomPopupContent(
                bgColor,
                popupState,
                backAction = { backAction() },
                closeAction = { bottomPopupWindow?.dismiss() },
                content = content
            )
        }
    }

    /**
     * Listeners run after the popup's own fields are cleared and before that popup's onDismiss.
     */
    fun addBottomPopupOnDismissListener(listener: () -> Unit) {
        bottomPopupDismissListeners.add(listener)
    }

    /**
     * On the view path, a call made while no popup is open returns without effect; the state is
     * not kept for a later popup.
     */
    fun updateState(state: EditorToolbarVM.EditorToolbarState) {
        if (config.composeToolbarPopups) {
            updatePopupState(state)
        } else {
            val binding = bottomPopupBinding ?: return

            updatePopupForState(binding, state)
        }
    }

    private fun updatePopupState(state: EditorToolbarVM.EditorToolbarState) {
        // The back button shows while either the header picker or the colour selector is open. The
        // title only changes while text style is visible, and otherwise keeps the current one,
        // such as the emoji title. If both selectors are active, the colour title wins because it
        // is checked first.
        popupState.value = popupState.value.copy(
            showBackButton = state.textStyleHeaderPickerActive || state.textStyleColourSelectorActive,
            title = when {
                state.textStyleVisible -> {
                    when {
                        state.textStyleColourSelectorActive -> context.getString(CoreR.string.editor_toolbar_text_color_title)
                        state.textStyleHeaderPickerActive -> context.getString(CoreR.string.editor_toolbar_text_style_button_tooltip)
                        else -> context.getString(CoreR.string.editor_toolbar_text_style_title)
                    }
                }

                else -> popupState.value.title
            }
        )
    }

    /**
     * Any binding that is not the next-gen one is cast to BottomPopupDialogBinding; these are the
     * only two binding types stored in _bottomPopupBinding.
     */
    private fun updatePopupForState(
        binding: ViewBinding,
        state: EditorToolbarVM.EditorToolbarState
    ) {
        when {
            binding is NextGenBottomPopupDialogBinding -> updatePopupForState(binding, state)
            else -> updatePopupForState(binding as BottomPopupDialogBinding, state)
        }
    }

    private fun updatePopupForState(
        binding: NextGenBottomPopupDialogBinding,
        state: EditorToolbarVM.EditorToolbarState
    ) {
        // INVISIBLE rather than GONE keeps the back button's space in the layout while it is
        // hidden.
        binding.bottomPopupBackButton.visibility =
            if (state.textStyleHeaderPickerActive || state.textStyleColourSelectorActive) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        // When text style is not visible, the title and the close button's description stay as
        // they were set when the popup opened.
        if (state.textStyleVisible) {
            val title = when {
                state.textStyleColourSelectorActive -> context.getString(CoreR.string.editor_toolbar_text_color_title)
                state.textStyleHeaderPickerActive -> context.getString(CoreR.string.editor_toolbar_text_style_button_tooltip)
                else -> context.getString(CoreR.string.editor_toolbar_text_style_title)
            }
            binding.bottomPopupTitle.text = title
            // The close button's description embeds the current title, so screen readers name the
            // popup being dismissed.
            binding.bottomPopupCloseButton.contentDescription =
                context.getString(CoreR.string.editor_toolbar_dialog_dismiss_button_description, title)
        }
    }

    private fun updatePopupForState(
        binding: BottomPopupDialogBinding,
        state: EditorToolbarVM.EditorToolbarState
    ) {
        binding.bottomPopupBackButton.visibility =
            if (state.textStyleHeaderPickerActive || state.textStyleColourSelectorActive) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        if (state.textStyleVisible) {
            val title = when {
                state.textStyleColourSelectorActive -> context.getString(CoreR.string.editor_toolbar_text_color_title)
                state.textStyleHeaderPickerActive -> context.getString(CoreR.string.editor_toolbar_text_style_button_tooltip)
                else -> context.getString(CoreR.string.editor_toolbar_text_style_title)
            }
            binding.bottomPopupTitle.text = title
            binding.bottomPopupCloseButton.contentDescription =
                context.getString(CoreR.string.editor_toolbar_dialog_dismiss_button_description, title)
        }
    }

    /**
     * Does nothing when no popup is open; otherwise the window's dismiss listener clears the state
     * and notifies listeners.
     */
    fun dismiss() {
        bottomPopupWindow?.dismiss()
    }

    private fun showBottomPopup(
        view: View,
        title: String,
        anchorView: View?,
        onDismiss: () -> Unit
    ) {
        // A second popup is never stacked; the call is dropped while another one is open.
        if (bottomPopupWindow != null) return

        // The reused emoji picker may still sit in an earlier popup's container, and Android
        // throws if a view with a parent is added to another group.
        val currentParent = view.parent as? ViewGroup
        currentParent?.removeView(view)
        val binding = BottomPopupDialogBinding.inflate(
            LayoutInflater.from(context)
        )
        // Stored before the window exists, so updateState can already reach this header.
        _bottomPopupBinding = binding
        // Drawn over the screen with the editor's background, as the next-gen popups are.
        binding.root.setBackgroundColor(context.getColorFromAttributes(com.atlassian.mobilekit.module.atlaskit.R.attr.editorCoreBackground))
        binding.bottomPopupContainer.addView(view)
        binding.bottomPopupTitle.text = title
        binding.bottomPopupCloseButton.contentDescription =
            context.getString(CoreR.string.editor_toolbar_dialog_dismiss_button_description, title)
        binding.bottomPopupCloseButton.setOnClickListener {
            bottomPopupWindow?.dismiss()
        }
        binding.bottomPopupBackButton.setOnClickListener {
            backAction()
        }
        val popupWindow = if (useTabletLayout) {
            createPopupForTablet(binding.root, anchorView)
        } else {
            createPopupForPhone(binding.root)
        }
        // The fields are cleared before listeners and onDismiss run, so code in those callbacks
        // sees no open popup and may open a new one.
        popupWindow.setOnDismissListener {
            _bottomPopupWindow = null
            _bottomPopupBinding = null
            bottomPopupDismissListeners.forEach {
                it()
            }
            onDismiss()
        }
        _bottomPopupWindow = popupWindow
    }

    /**
     * Same as the private overload, with nothing extra run on dismiss.
     */
    fun showBottomPopup(view: View, title: String, anchorView: View?) {
        showBottomPopup(view, title, anchorView) {
            // do nothing
        }
    }

    fun showBottomPopupNextGen(
        title: String,
        anchorView: View?,
        content: @Composable (() -> Unit),
        getBackgroundColor: () -> Int
    ) {
        showBottomPopupNextGen(
            title = title,
            anchorView = anchorView,
            onDismiss = {
                // do nothing
            },
            content = content,
            getBackgroundColor = getBackgroundColor,
        )
    }

    /**
     * Returns at once if a popup is already open, so title, content and onDismiss of the dropped
     * call are never used.
     */
    fun showBottomPopupNextGen(
        title: String,
        anchorView: View?,
        onDismiss: () -> Unit,
        content: @Composable (() -> Unit),
        getBackgroundColor: () -> Int
    ) {
        if (bottomPopupWindow != null) return

        val view: ViewGroup = if (config.composeToolbarPopups) {
            val composeView = ComposeView(context)

            // Only the title is replaced; the back button flag keeps whatever the last updateState
            // left in popupState.
            popupState.value = popupState.value.copy(title = title)

            // getBackgroundColor is evaluated inside the composition, so it runs again on
            // recomposition.
            composeView.setContent {
                BottomPopup(bgColor = getBackgroundColor(), content = content)
            }

            // The wrapper becomes the popup's root view, and the ComposeView takes the toolbar's
            // lifecycle and saved-state owners.
            FrameLayout(context).apply {
                propagateComposition(composeView, this)
                addView(composeView)
            }
        } else {
            val binding = NextGenBottomPopupDialogBinding.inflate(
                LayoutInflater.from(context)
            )
            // The container is itself a ComposeView, so it receives the owners directly while the
            // binding root is given the content id.
            propagateComposition(binding.bottomPopupContainer, binding.root)
            binding.bottomPopupContainer.setContent {
                // An explicit night mode decides the theme; any other mode, including
                // follow-system, uses the current configuration.
                AtlasTheme(
                    isSystemInDarkMode = when (AppCompatDelegate.getDefaultNightMode()) {
                        AppCompatDelegate.MODE_NIGHT_YES -> true
                        AppCompatDelegate.MODE_NIGHT_NO -> false
                        else -> isSystemInDarkTheme()
                    }
                ) {
                    // The popup container's background is set from composition, each time this
                    // content recomposes.
                    binding.popupContainer.setBackgroundColor(getBackgroundColor())
                    content()
                }
            }
            binding.bottomPopupTitle.text = title
            binding.bottomPopupCloseButton.contentDescription =
                context.getString(CoreR.string.editor_toolbar_dialog_dismiss_button_description, title)
            binding.bottomPopupCloseButton.setOnClickListener { bottomPopupWindow?.dismiss() }
            binding.bottomPopupBackButton.setOnClickListener { backAction() }

            // Only this branch records a binding, which sends later updateState calls to
            // updatePopupForState instead of popupState.
            _bottomPopupBinding = binding
            binding.root
        }

        val popupWindow = if (useTabletLayout) {
            createPopupForTablet(view, anchorView)
        } else {
            createPopupForPhone(view)
        }
        // Clears the binding and window, then calls the shared listeners and finally this popup's
        // onDismiss.
        popupWindow.setOnDismissListener {
            _bottomPopupBinding = null
            _bottomPopupWindow = null
            bottomPopupDismissListeners.forEach {
                it()
            }
            onDismiss()
        }

        _bottomPopupWindow = popupWindow
    }
    /**
     * A PopupWindow's views are not under the activity's view tree, so a ComposeView there finds
     * no lifecycle or saved-state owner by itself; this copies the toolbar's owners onto it.
     */
    private fun propagateComposition(
        composeView: ComposeView,
        view: View
    ): Toolbar {
        view.id = android.R.id.content
        composeView.setViewTreeLifecycleOwner(toolbar.findViewTreeLifecycleOwner())
        composeView.setViewTreeSavedStateRegistryOwner(toolbar.findViewTreeSavedStateRegistryOwner())
        return toolbar
    }

    /**
     * On phones the popup spans the full width and reaches from the toolbar's top edge to the
     * screen bottom, never shorter than toolbar_popup_min_height.
     */
    private fun createPopupForPhone(view: View): PopupWindow {
        val popupHeight = context.getDimenPixels(R.dimen.toolbar_popup_min_height)
        val decorView = context.resolveActivity()?.window?.decorView
        // Bottom system bar inset while the keyboard is shown and the bars are not on the right side
        val bottomInset = decorView?.let { decoreView ->
            WindowInsetsCompat.toWindowInsetsCompat(decoreView.rootWindowInsets, decoreView).run {
                if (isVisible(WindowInsetsCompat.Type.ime()) &&
                    getInsets(WindowInsetsCompat.Type.systemBars()).right == 0
                ) {
                    getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                } else {
                    0
                }
            }
        } ?: 0
        // Only the bottom padding is set, lifting the content above the system bar inset computed
        // above, or clearing it to 0.
        view.setPadding(
            0,
            0,
            0,
            bottomInset
        )
        val anchorViewLocationOnScreen = intArrayOf(0, 0)
        toolbar.getLocationOnScreen(anchorViewLocationOnScreen)
        // Example: screen 2400 px high, toolbar top at 1600 px and minimum height 300 px give
        // max(800, 300) = 800 px; a toolbar reported at y 0 gets the 300 px minimum.
        val toolbarLocationY = anchorViewLocationOnScreen[1]
        // Without a decor view, the display height plus the bottom inset stands in for the screen
        // height.
        val screenHeight = decorView?.height ?: (context.resources.displayMetrics.heightPixels + bottomInset)
        val popupWindow = createPopUpWindow(
            view,
            FrameLayout.LayoutParams.MATCH_PARENT,
            if (toolbarLocationY != 0) {
                max(screenHeight - toolbarLocationY, popupHeight)
            } else {
                popupHeight
            },
            focusable = true,
            touchModal = true,
            gravity = Gravity.BOTTOM
        )
        // Clipping is turned off only when there is a bottom inset, letting the window extend past
        // the usual screen bounds into the system bar area.
        popupWindow.isClippingEnabled = bottomInset == 0
        // Shown at the bottom of the toolbar's root view, with no offset.
        popupWindow.showAtLocation(toolbar.rootView, Gravity.BOTTOM, 0, 0)
        return popupWindow
    }

    /**
     * Unlike the phone popup, the tablet popup has a fixed width and clears any padding left on a
     * reused view.
     */
    private fun createPopupForTablet(
        view: View,
        anchorView: View?
    ): PopupWindow {
        view.setPadding(0, 0, 0, 0)
        val popupWidth = context.getDimenPixels(R.dimen.toolbar_popup_width)
        // The content below the title fills the height it is given, so the popup gets the same
        // height as a phone's smallest popup; a height that wraps the content left it 0 high.
        val popupWindow = createPopUpWindow(
            view,
            popupWidth,
            context.getDimenPixels(R.dimen.toolbar_popup_min_height),
            focusable = true,
            touchModal = true
        )
        val anchorViewLocationOnScreen = intArrayOf(0, 0)
        var verticalGravity = Gravity.TOP
        // The popup is placed directly below the anchor: x is the anchor's left edge, y is its top
        // plus its height. An anchor in the screen's lower half (a toolbar at the screen's foot)
        // gets the popup directly above it instead. With a null anchor it appears at screen
        // position 0,0.
        anchorView?.let {
            anchorView.getLocationOnScreen(anchorViewLocationOnScreen)
            if (anchorViewLocationOnScreen[1] > toolbar.rootView.height / 2) {
                verticalGravity = Gravity.BOTTOM
                // Example: root height 2000 px and anchor top at 1500 px put the popup 500 px
                // above the bottom edge; an anchor at 200 px that is 56 px high puts it at y 256
                // from the top.
                anchorViewLocationOnScreen[1] = toolbar.rootView.height - anchorViewLocationOnScreen[1]
            } else {
                anchorViewLocationOnScreen[1] += anchorView.height
            }
        }
        // Gravity LEFT makes the x offset count from the left edge, so the popup lines up with the
        // anchor's left side.
        popupWindow.showAtLocation(
            toolbar.rootView,
            verticalGravity or Gravity.LEFT,
            anchorViewLocationOnScreen[0],
            anchorViewLocationOnScreen[1]
        )
        return popupWindow
    }

    /**
     * The same Slide serves as both enter and exit transition, sliding from the gravity edge: the
     * bottom for phones and the top by default for tablets.
     */
    private fun createPopUpWindow(
        view: View,
        width: Int,
        height: Int,
        focusable: Boolean = false,
        touchModal: Boolean = false,
        gravity: Int = Gravity.TOP
    ) = PopupWindow(view, width, height, focusable).apply {
        val slideIn = Slide(gravity)
        enterTransition = slideIn
        exitTransition = slideIn
        elevation = context.resources.getDimension(R.dimen.toolbar_popup_elevation)
        // With INPUT_METHOD_NOT_NEEDED the popup does not interact with the soft keyboard and may
        // be drawn over it.
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        isTouchModal = touchModal
    }

    /**
     * There are three routes. Compose with dynamic loading draws a Compose EmojiPicker and never
     * touches the lazy picker view. Compose without dynamic loading hosts the lazy view through
     * AndroidView. Otherwise the lazy view goes through the view-based popup.
     */
    fun showEmojiPicker(anchorView: View) {
        if (config.composeToolbarPopups) {
            showBottomPopupNextGen(
                title = context.getString(R.string.pick_emoji_dialog_title),
                content = {
                    if (config.useDynamicEmojiLoading) {
                        val dataProvider = getEmojiDataProvider()
                        if (dataProvider != null) {
                            // A tap sends the emoji's short name under emojiPickerKey through the
                            // toolbar's action callback, if one is set.
                            EmojiPicker(
                                modifier = Modifier.fillMaxSize(),
                                emojiDataProvider = dataProvider,
                                onEmojiClickListener = {
                                    emojiPickerKey?.let { key ->
                                        toolbar.actionCallback?.performBridgeServiceEditAction(
                                            key,
                                            value = it.shortName
                                        )
                                    }
                                }
                            )
                        } else {
                            // The popup still opens, but with empty content, and only a log line
                            // records the missing provider.
                            Sawyer.e(
                                "ToolbarBottomPopup",
                                "Emoji data provider is not provided for toolbar but dynamic emoji loading is enabled."
                            )
                        }
                    } else {
                        // The factory returns the single lazy picker view, so every emoji popup
                        // reuses it, keeping the listener configureEmojiPicker put on it.
                        AndroidView(
                            factory = { emojiPicker },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                },
                anchorView = anchorView,
                getBackgroundColor = {
                    context.getColorFromAttributes(
                        com.atlassian.mobilekit.module.atlaskit.R.attr.editorCoreBackground
                    )
                },
            )
        } else {
            showBottomPopup(
                view = emojiPicker,
                title = context.getString(R.string.pick_emoji_dialog_title),
                anchorView = anchorView,
            )
        }
    }

    /**
     * Call it before the picker is used; each call replaces the earlier key or listener. Outside
     * the Compose dynamic route, it touches the lazy binding and may inflate it.
     */
    fun configureEmojiPicker(key: String) {
        if (config.composeToolbarPopups && config.useDynamicEmojiLoading) {
            emojiPickerKey = key
        } else {
            if (config.useDynamicEmojiLoading) {
                emojiPickerBindingNG.picker.onEmojiClickListener = { emoji ->
                    toolbar.actionCallback?.performBridgeServiceEditAction(
                        key,
                        value = emoji.shortName
                    )
                }
            } else {
                emojiPickerBinding.picker.setOnEmojiClickListener { emoji ->
                    toolbar.actionCallback?.performBridgeServiceEditAction(
                        key,
                        value = emoji.shortName
                    )
                }
            }
        }
    }

    /**
     * The insert menu is anchored on the toolbar's insert action.
     */
    fun showInsertMenu(
        insertMenuItems: List<PopupItem>,
        onDismiss: () -> Unit,
        onItemClick: (item: PopupItem) -> Unit
    ) {
        showBottomPopupNextGen(
            title = context.getString(CoreR.string.editor_toolbar_insert_menu_button_tooltip),
            anchorView = toolbar.findViewById(R.id.actionInsert),
            onDismiss = {
                onDismiss()
                dismiss()
            },
            content = {
                AtlasTheme {
                    // A tap first dismisses the popup, which also runs onDismiss, and then passes
                    // the item to onItemClick.
                    InsertMenu(useTabletLayout, insertMenuItems, onItemClick = {
                        dismiss()
                        onItemClick(it)
                    })
                }
            },
            getBackgroundColor = {
                context.getColorFromAttributes(com.atlassian.mobilekit.module.atlaskit.R.attr.editorCoreBackground)
            }
        )
    }

    /**
     * The content observes toolbarState, so every new state redraws the popup; while the LiveData
     * has no value, nothing is drawn.
     */
    fun showTextStyleToolbar(
        toolbarState: LiveData<EditorToolbarVM.EditorToolbarState>,
        onDismiss: () -> Unit,
        onHeadingMenuTapped: () -> Unit,
        actionCallback: ToolbarCallback?
    ) {
        showBottomPopupNextGen(
            title = context.getString(CoreR.string.editor_toolbar_text_style_title),
            anchorView = toolbar.findViewById(R.id.actionTextStyles),
            onDismiss = {
                onDismiss()
                bottomPopupWindow?.dismiss() // close the popup
            },
            content = {
                val state = toolbarState.observeAsState().value ?: return@showBottomPopupNextGen
                val allowSublists = state.bulletList.active || state.orderedList.active
                TextStylePopup(
                    popupState = TextStylePopupState(
                        listActivated = allowSublists,
                        textStyleColourSelectorActive = state.textStyleColourSelectorActive,
                        textStylePickerActive = state.textStylePickerActive(),
                        textStyleHeaderPickerActive = state.textStyleHeaderPickerActive,
                        textStyleColourSelectorEnabled = state.textStyleColourSelectorEnabled,
                        bulletList = state.bulletList,
                        orderedList = state.orderedList,
                        indentList = state.indentList,
                        outdentList = state.outdentList,
                        bold = state.bold,
                        italic = state.italic,
                        underline = state.underline,
                        strike = state.strike,
                        code = state.code,
                        alignLeft = state.alignLeft,
                        alignRight = state.alignRight,
                        alignCenter = state.alignCenter,
                        selectedTextStyle = state.selectedTextStyle,
                        textStyleColourSelected = state.textStyleColourSelected
                    ),
                    callback = actionCallback,
                    onHeadingMenuTapped = onHeadingMenuTapped,
                    isTextAlignEnabled = config.isTextAlignEnabled
                )
            },
            getBackgroundColor = {
                context.getColorFromAttributes(com.atlassian.mobilekit.module.atlaskit.R.attr.editorCoreBackground)
            }
        )
    }
}
