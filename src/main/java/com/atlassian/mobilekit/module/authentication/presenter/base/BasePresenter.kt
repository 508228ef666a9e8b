/*
 * Keeps a weak reference to the attached MVP view, so the presenter never holds the view alive
 * itself. Attaching sets the reference, detaching clears it, and the other lifecycle hooks are
 * empty defaults for subclasses to override. Schedulers come from the secondary constructor or are
 * injected later.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base


import android.os.Bundle
import java.lang.ref.WeakReference
import rx.Scheduler

/**
 * The base Presenter class to be used with [Presenter].
 */
abstract class BasePresenter<V : Presenter.MvpView>() : Presenter<V> {

    /**
     * Set by the constructor that takes them, or injected into the fields afterwards.
     */
    protected lateinit var ioScheduler: Scheduler
    protected lateinit var mainScheduler: Scheduler
    protected lateinit var computationScheduler: Scheduler

    constructor(
        ioScheduler: Scheduler,
        mainScheduler: Scheduler,
        computationScheduler: Scheduler,
    ) : this() {
        this.ioScheduler = ioScheduler
        this.mainScheduler = mainScheduler
        this.computationScheduler = computationScheduler
    }

    private var mvpViewRef: WeakReference<V>? = null

    override fun onAttachView(view: V, fromConfigChange: Boolean) {
        mvpViewRef = WeakReference(view)
    }

    override fun onViewResumed(fromConfigChange: Boolean) {}

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onViewPaused() {}

    /**
     * Clearing then nulling makes both view and isAttached treat the presenter as detached.
     */
    override fun onDetachView() {
        mvpViewRef?.clear()
        mvpViewRef = null
    }

    override fun onDestroy() {}

    override val view: V
        get() {
            // This fails if the view was never attached or has been detached; the next line fails
            // if it was garbage collected.
            val ref = requireNotNull(mvpViewRef) { "BasePresenter::getView() mvpViewRef cannot be null" }
            return requireNotNull(ref.get()) { "BasePresenter::getView() mvpView cannot be null, call isAttached first" }
        }

    /**
     * This is also false when the view was collected without a detach.
     */
    override val isAttached: Boolean
        get() = mvpViewRef?.get() != null
}
