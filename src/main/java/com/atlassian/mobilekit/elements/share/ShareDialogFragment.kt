/*
 * Keeps the share dialog's inputs in plain fields that create fills in: config, content, debounce
 * timeout and listener. The view model factory reads those fields the first time viewModel is
 * accessed. onCreateView then wires the ShareView and the view model to each other and refreshes
 * the view. onDestroyView clears the model's reference to the view, so the longer-lived model
 * never holds a destroyed view. Cancelling the dialog notifies both the model and the listener.
 */
package com.atlassian.mobilekit.elements.share

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.atlassian.mobilekit.elements.share.provider.DefaultMultiSelectMapper

/**
 * The dialog that shows the share view. Its view model is made from the configuration, content
 * and listener handed to [create], and outlives the view across configuration changes.
 */
class ShareDialogFragment : DialogFragment() {

    /**
     * private set, so only create assigns the listener.
     */
    var listener: ShareModal.Listener? = null
        private set

    private var config: ShareConfig? = null
    private var shareContent: ShareContent? = null
    private var debounceTimeoutMs: Long = 0

    /**
     * requireNotNull throws if the factory runs before create has set config and shareContent.
     */
    private val viewModel: ShareViewModel by viewModels(ownerProducer = FragmentProvider(this)) {
        ShareViewModel.Factory(
            requireNotNull(config),
            requireNotNull(shareContent),
            listener,
            DefaultMultiSelectMapper(requireContext()),
            debounceTimeoutMs,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog's title area; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ShareView(inflater.context).also { shareView ->
            val model = viewModel
            // The model receives a mapper built from the current inflater context each time the
            // view is created, not only the one built when the model was made.
            model.injectMapper(DefaultMultiSelectMapper(inflater.context))
            model.shareView = shareView
            shareView.shareViewModel = model
            shareView.setSuggestionDataSource(model.suggestionDataSource)
            shareView.closeListener = ShareDialogCloseAction(this)
            model.refreshView()
        }

    /**
     * DialogFragment calls this only on cancel, such as a back press or an outside tap. A plain
     * dismiss() skips it, so the model and the listener are not notified in that case.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDismissed()
        listener?.onShareViewClose()
    }

    override fun onDestroyView() {
        viewModel.shareView = null
        super.onDestroyView()
    }

    companion object {
        fun create(
            config: ShareConfig,
            shareContent: ShareContent,
            debounceTimeoutMs: Long,
            listener: ShareModal.Listener?,
        ): ShareDialogFragment = ShareDialogFragment().apply {
            this.config = config
            this.shareContent = shareContent
            this.debounceTimeoutMs = debounceTimeoutMs
            this.listener = listener
        }
    }
}
