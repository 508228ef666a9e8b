package com.atlassian.android.jira.core.common.internal.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate

import javax.inject.Inject

/**
 * Marker for the absence of a layout resource.
 */
private const val NO_LAYOUT = -1

/**
 * Base fragment: inflates its layout, and shows messages on its view while it is started.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var messageDelegate: MessageDelegate

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    /**
     * The layout to inflate as this fragment's view, or NO_LAYOUT (-1) for none.
     */
    protected abstract val layoutResource: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutResource != NO_LAYOUT) {
            inflater.inflate(layoutResource, container, false).also {
                boundView = it
                onCreateView(it, savedInstanceState)
            }
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (boundView !== view) onCreateView(view, savedInstanceState)
        boundView = null
    }

    /**
     * The view inflated from layoutResource, bound before the fragment manager attaches it.
     */
    private var boundView: View? = null

    /**
     * Called with the view just created, before it is attached to the window and before the
     * subclass's own view set-up; subclasses bind their views here.
     */
    protected open fun onCreateView(rootView: View, savedInstanceState: Bundle?) = Unit

    override fun onStart() {
        super.onStart()
        view?.let { messageDelegate.attachToView(it) }
    }

    override fun onPause() {
        errorDelegate.resetHandlers()
        super.onPause()
    }

    override fun onStop() {
        view?.let { messageDelegate.detachFromView(it) }
        super.onStop()
    }
}
