/*
 * Bottom sheet that lists an issue's transitions in a RecyclerView backed by the controller's
 * adapter. A chosen transition is passed to the listener, and then the sheet dismisses itself.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.base.databinding.FragmentTransitionEditBinding
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionsController
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TransitionDialogFragment : BaseBottomSheetDialogFragment() {

    private var binding: FragmentTransitionEditBinding? = null

    @Inject
    lateinit var controllerFactory: TransitionsController.Factory
    /**
     * Built on first use, so controllerFactory must already be injected by then. When no listener
     * is set, the selection is dropped but the sheet still dismisses.
     */
    private val controller: TransitionsController by lazy {
        controllerFactory {
            listener?.onTransitionSubmitted(it)
            dismiss()
        }
    }

    private var listener: OnTransitionSubmittedListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that controllerFactory is set before anything
        // touches the lazy controller.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransitionEditBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.transitionsRv?.layoutManager = LinearLayoutManager(view.context)
        // The adapter is owned by the controller, so data given through bind before the view
        // exists is already shown here.
        binding?.transitionsRv?.adapter = controller.adapter
    }

    /**
     * May be called before the view is created. It forces the lazy controller, so it must come
     * after onAttach has injected the factory. Calling it again replaces the listener and the
     * list.
     */
    fun bind(transitions: List<Transition>, listener: OnTransitionSubmittedListener) {
        this.listener = listener
        controller.setData(transitions)
    }

    interface OnTransitionSubmittedListener {
        fun onTransitionSubmitted(transition: Transition)
    }
}
