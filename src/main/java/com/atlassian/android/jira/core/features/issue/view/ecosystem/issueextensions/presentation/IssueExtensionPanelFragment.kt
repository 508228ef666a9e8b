/*
 * Shows an issue extension panel, either a glance or a content panel, as a frameless dialog that
 * hosts a WebView. The arguments written by newInstance are read lazily into a panel model and
 * handed to the view model. The view model's state flow drives render: loading and error states
 * toggle views, while content installs a JiraWebviewClient and a JS interface, applies dark mode
 * and loads the HTML returned by JSInterface.enableIntercept. WebView downloads go to
 * DownloadManager; below Android Q without storage permission, the download is parked and a
 * permission request runs first. Destroying the fragment makes the parent's issue view model
 * reload the issue.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewWebviewWithToolbarBinding
import com.atlassian.android.jira.core.common.internal.presentation.message.error.AndroidPermissionDeniedException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AndroidPermissionErrorHandler
import com.atlassian.android.jira.core.features.issue.view.ViewIssueViewModel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel
import com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.data.IssueContextPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionPanel
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

class IssueExtensionPanelFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var viewModelProvider: Provider<IssueExtensionPanelViewModel>

    @Inject
    lateinit var viewIssueViewModelProvider: Provider<ViewIssueViewModel>

    @Inject
    lateinit var analytics: JiraUserEventTracker

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    /**
     * Scoped to this fragment; the factory ignores the requested class and always returns a fresh
     * instance from the injected provider.
     */
    private val viewModel: IssueExtensionPanelViewModel by viewModels {
        viewModelFactory { initializer { viewModelProvider.get() } }
    }

    /**
     * Scoped to the parent fragment, so this shares the parent's instance, and
     * requireParentFragment throws when there is no parent. The unchecked cast holds only because
     * ViewIssueViewModel is the sole class asked for here.
     */
    private val issueViewModel: ViewIssueViewModel by viewModels({ requireParentFragment() }) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewIssueViewModelProvider.get() as T
        }
    }

    /**
     * Resolved on first access in onViewCreated. A Glance type gives a ContextPanel; any other
     * value, including a missing type, gives a ContentPanel, whose flag reads false when absent. A
     * missing panel argument makes the cast fail.
     */
    private val extensionPanel: IssueExtensionPanelModel by lazy {
        val panel = requireArguments().getSerializable(
            EXTENSION_IFRAME_PANEL_ARGUMENT
        ) as IssueExtensionPanel
        when (requireArguments().getSerializable(EXTENSION_TYPE_ARGUMENT)) {
            IssueExtensionType.Glance -> IssueExtensionPanelModel.ContextPanel(panel)
            else ->
                IssueExtensionPanelModel.ContentPanel(
                    panel,
                    requireArguments().getBoolean(
                        CONTENT_PANEL_SHOWN_BY_DEFAULT_ARGUMENT
                    )
                )
        }
    }

    /**
     * Throws IllegalArgumentException if the name argument was never set.
     */
    private val extensionName by lazy {
        requireNotNull(requireArguments().getString(EXTENSION_NAME_ARGUMENT))
    }

    /**
     * Holds a download asked for while no activity was attached; onAttach replays it and resets
     * this to NoDownloadPending.
     */
    private var downloadState: FileDownloadState = FileDownloadState.NoDownloadPending

    /**
     * The download waiting on the permission result, set just before the permission dialog is
     * launched.
     */
    private var permissionPendingDownload: FileDownloadState.DownloadPending? = null

    // Registered at construction, since registering once the fragment is started is not allowed.
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            val state = permissionPendingDownload ?: return@registerForActivityResult
            // Cleared before acting, so a later permission result with no new request returns
            // early instead of repeating this download.
            permissionPendingDownload = null
            if (isGranted) {
                downloadFile(state.url, state.contentDisposition, state.mimetype)
            } else {
                // User denied permission and chose "don't ask again" option
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val permissionException = AndroidPermissionDeniedException()
                    // Permanent denial is routed to the error delegate with an action that opens
                    // the app settings for this activity.
                    errorDelegate.handleError(
                        permissionException,
                        AndroidPermissionErrorHandler.OpenSettingsAction(requireActivity())
                    )
                } else {
                    // Just permission denied, we can show permission rationale dialog and try request permission again.
                    showPermissionRationale(state)
                }
            }
        }

    /**
     * Kept so onDestroy can detach the loading callback, which refers to this fragment's binding.
     */
    private var webViewClient: LoadingAwareWebviewClient? = null
    private var binding: ViewWebviewWithToolbarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its fields, downloadState included, across configuration changes
        // while the view is rebuilt.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected providers exist before any view
        // model is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Replays a download parked by requestWriteExternalStoragePermission while detached; now
        // that an activity exists, that call launches the permission request.
        when (val state = downloadState) {
            is FileDownloadState.DownloadPending -> {
                requestWriteExternalStoragePermission(state)
                downloadState = FileDownloadState.NoDownloadPending
            }

            is FileDownloadState.NoDownloadPending -> { /* no-op */ }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.window?.setWindowAnimations(R.style.GlancePanelAnimation)
        // Resizes the window when the keyboard opens, so fields inside the page stay reachable.
        d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects only while the view is at least STARTED; collection stops when the view stops
        // and restarts on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }

        // Runs on every view creation, so a rebuilt view triggers a fresh load of the panel.
        viewModel.loadIssueExtensionPanel(extensionPanel)

        // onCreateView has already set binding, so this block runs on every normal view creation.
        binding?.apply {
            titleTb.title = extensionName
            titleTb.setNavigationOnClickListener { dismiss() }
            titleAbl.setLifted(true)
            // Storage permission is checked only below API 29 (Q). Without a grant, the download
            // goes through the permission flow; otherwise it is enqueued at once.
            this.contentWv.setDownloadListener { url, _, contentDisposition, mimetype, _ ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestWriteExternalStoragePermission(
                        FileDownloadState.DownloadPending(url, contentDisposition, mimetype)
                    )
                } else {
                    downloadFile(url, contentDisposition, mimetype)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ViewWebviewWithToolbarBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding after the view is gone; every later use goes through a null check and
        // does nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback so the client stops calling into this fragment's views after it is
        // destroyed.
        webViewClient?.loadingStateChanged = null
        issueViewModel.reloadIssue()
    }

    /**
     * Content does not set visibilities itself: the WebView stays hidden from Loading until the
     * client reports Finished.
     */
    private fun render(viewState: IssueExtensionPanelViewState) = when (viewState) {
        is IssueExtensionPanelViewState.Loading -> {
            binding?.loadingPb?.isVisible = true
            binding?.contentWv?.isVisible = false
            binding?.errorView?.isVisible = false
        }
        is IssueExtensionPanelViewState.Content -> {
            // The client and JS interface are installed before the page loads; a null result from
            // interception leaves the WebView without new content.
            val html = inflateWebView(viewState)
            setUpDarkMode()

            binding?.contentWv?.settings?.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
            }

            binding?.contentWv?.let {
                CookieManager.getInstance().setAcceptThirdPartyCookies(it, true)
            }

            // Uses the state's URL as the base, so relative links and the page origin resolve
            // against it.
            html?.let { binding?.contentWv?.loadDataWithBaseURL(viewState.url, it, "text/html", "utf-8", "") }
        }
        is IssueExtensionPanelViewState.Error -> {
            binding?.contentWv?.isVisible = false
            binding?.loadingPb?.isVisible = false
            binding?.errorView?.isVisible = true
        }
    }

    private fun setUpDarkMode() {
        // Force-dark settings are applied only when the system is in night mode; in day mode the
        // WebView defaults stay as they are.
        if (resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            // Pages that declare their own dark theme keep it, and other pages are darkened by the
            // WebView.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                setForceDarkStrategy()
            }

            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                binding?.contentWv?.settings?.let { WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_ON) }
            }
        }
    }

    private fun setForceDarkStrategy() {
        binding?.contentWv?.settings?.let {
            WebSettingsCompat.setForceDarkStrategy(
                it,
                WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
            )
        }
    }

    /**
     * Builds the client with the account, auth headers, site and analytics. Its loading callback
     * shows the progress bar while a page loads and the WebView once it finishes.
     */
    private fun inflateWebView(viewState: IssueExtensionPanelViewState.Content): String? {
        val client = JiraWebviewClient(
            context = requireContext(),
            account = viewState.account,
            loadingStateChanged = { state ->
                when (state) {
                    LoadingAwareWebviewClient.WebviewLoadingState.Loading -> {
                        binding?.contentWv?.isVisible = false
                        binding?.loadingPb?.isVisible = true
                        binding?.errorView?.isVisible = false
                    }
                    LoadingAwareWebviewClient.WebviewLoadingState.Finished -> {
                        binding?.contentWv?.isVisible = true
                        binding?.loadingPb?.isVisible = false
                        binding?.errorView?.isVisible = false
                    }
                }
            },
            authHeaders = viewState.authRequestHeaders,
            site = viewState.site,
            analytics = analytics
        )
        webViewClient = client
        binding?.contentWv?.webViewClient = client
        // Page scripts reach the client through a global object named mobileIntercept.
        binding?.contentWv?.addJavascriptInterface(JSInterface(client), "mobileIntercept")

        return JSInterface.enableIntercept(viewState.html, viewState)
    }

    /**
     * The file name is guessed from the URL, content disposition and MIME type, and the file lands
     * in the public Downloads folder. The notification stays visible while the download runs and
     * after it completes.
     */
    private fun downloadFile(url: String?, contentDisposition: String?, mimetype: String?) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(url, contentDisposition, mimetype)
        )

        // Throws if the system provides no DownloadManager.
        val dm = requireNotNull(ContextCompat.getSystemService(requireContext(), DownloadManager::class.java))
        dm.enqueue(request)
    }

    private fun requestWriteExternalStoragePermission(state: FileDownloadState.DownloadPending) {
        // There may be cases where this method is called before the fragment is attached
        // If it's attached, Activity won't be null.
        if (activity != null) {
            // Recorded before launching so the result callback knows which download to start.
            permissionPendingDownload = state
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            // If it isn't, we hold it until onAttach() is called
            downloadState = state
        }
    }

    private fun showPermissionRationale(state: FileDownloadState.DownloadPending) {
        MaterialAlertDialogBuilder(requireContext().asMaterial3(true)).apply {
            setTitle(R.string.download_permission_explanation_title)
            setMessage(R.string.download_permission_explanation_message)
            // OK only closes the dialog; any dismissal, button or back, fires the listener below
            // and asks again.
            setPositiveButton(R.string.ok_button, null)
            setOnDismissListener {
                requestWriteExternalStoragePermission(state) // This will actually show permission request dialog
            }
            show()
        }
    }

    /**
     * The WebView may report any of these download fields as null; they are passed through
     * unchanged to DownloadManager.
     */
    sealed class FileDownloadState {
        object NoDownloadPending : FileDownloadState()
        data class DownloadPending(
            val url: String?,
            val contentDisposition: String?,
            val mimetype: String?
        ) : FileDownloadState()
    }

    companion object {

        private const val EXTENSION_TYPE_ARGUMENT = "EXTENSION_TYPE_ARGUMENT"
        /**
         * The key's text differs from the constant's name. Readers and writers both go through
         * these constants, so they must stay paired.
         */
        private const val EXTENSION_IFRAME_PANEL_ARGUMENT = "EXTENSION_PANEL_ARGUMENT"
        private const val EXTENSION_NAME_ARGUMENT = "EXTENSION_NAME_ARGUMENT"
        private const val CONTENT_PANEL_SHOWN_BY_DEFAULT_ARGUMENT = "CONTENT_PANEL_SHOWN_BY_DEFAULT_ARGUMENT"
        const val TAG = "ISSUE_EXTENSION_PANEL_FRAGMENT"

        fun newInstance(issueContextPanel: IssueContextPanel): IssueExtensionPanelFragment = IssueExtensionPanelFragment().also {
            // A freshly constructed fragment has no arguments, so a new Bundle is created here.
            val args = it.arguments ?: Bundle()
            // No shown-by-default flag is written, since the Glance path in extensionPanel never
            // reads it.
            args.putSerializable(EXTENSION_TYPE_ARGUMENT, IssueExtensionType.Glance)
            args.putSerializable(EXTENSION_IFRAME_PANEL_ARGUMENT, issueContextPanel.panel)
            args.putString(EXTENSION_NAME_ARGUMENT, issueContextPanel.name)
            it.arguments = args
        }

        fun newInstance(contentPanel: IssueContentPanel): IssueExtensionPanelFragment = IssueExtensionPanelFragment().also {
            val args = it.arguments ?: Bundle()

            args.putSerializable(EXTENSION_TYPE_ARGUMENT, IssueExtensionType.ContentPanel)
            // Stored with putSerializable but read back with getBoolean; this works because the
            // boxed value is a Boolean.
            args.putSerializable(CONTENT_PANEL_SHOWN_BY_DEFAULT_ARGUMENT, contentPanel.showByDefault)
            args.putSerializable(EXTENSION_IFRAME_PANEL_ARGUMENT, contentPanel.iframe)
            args.putString(EXTENSION_NAME_ARGUMENT, contentPanel.name)
            it.arguments = args
        }
    }
}
