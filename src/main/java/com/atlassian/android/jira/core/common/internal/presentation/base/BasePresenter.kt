/*
 * Tracks a presenter's link to its view and reports it through three channels: a behavior subject
 * of presenter events, a behavior subject of view visibility, and an androidx lifecycle registry.
 * The view is held only through a weak reference. Once it is detached or garbage-collected,
 * isAttached is false, getAttachedView returns null, and the view property throws. The expected
 * call order is attach, then resume and pause, then detach, then destroy. Each call moves the
 * registry between CREATED, STARTED and RESUMED, and onDestroy leaves it at DESTROYED.
 */
package com.atlassian.android.jira.core.common.internal.presentation.base

import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.presentation.mvp.Presenter
import com.atlassian.android.jira.core.common.internal.util.rx.PresenterConfig
import com.atlassian.android.jira.core.common.internal.util.rx.observable.PresenterEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.ref.WeakReference
import java.util.Objects
import rx.Scheduler
import rx.subjects.BehaviorSubject

abstract class BasePresenter<V : MvpView> : Presenter<V>, PresenterConfig, LifecycleOwner {

    /**
     * As a BehaviorSubject it replays its latest event to late subscribers, so a subscriber added
     * right after construction still receives CREATED.
     */
    private val presenterLifecycle: BehaviorSubject<PresenterEvent> = BehaviorSubject.create()

    private var mvpViewRef: WeakReference<V> = WeakReference(null)

    override val view: V
        get() {
        // Throws NullPointerException with this message when no view is attached or the weak
        // reference was collected, so callers check isAttached first.
        return Objects.requireNonNull<V>(
            mvpViewRef.get(),
            "BasePresenter::getView() mvpView cannot be null, call isAttached first"
        )
    }

    override fun getPresenterLifecycle(): BehaviorSubject<PresenterEvent> {
        return presenterLifecycle
    }

    override fun getAttachedView(): MvpView? = mvpViewRef.get()

    /**
     * Started while a view is attached, resumed while it is resumed; destroyed with the presenter.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Starts as false. onDetachView also pushes false, so a detached view is never left reported
     * as visible.
     */
    val viewVisibility: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    init {
        presenterLifecycle.onNext(PresenterEvent.CREATED)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val isAttached get() = mvpViewRef.get() != null

    override fun onAttachView(view: V, fromConfigChange: Boolean) {
        mvpViewRef = WeakReference(view)
        presenterLifecycle.onNext(PresenterEvent.VIEW_ATTACHED)
        // A second attach replaces the earlier reference without detaching it first, and the
        // registry is set to STARTED again.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onViewVisible() {
        viewVisibility.onNext(true)
    }

    override fun onViewHidden() {
        viewVisibility.onNext(false)
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewPaused() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachView() {
        // The reference is cleared before the event is emitted, so subscribers reacting to
        // VIEW_DETACHED already see isAttached as false.
        mvpViewRef.clear()
        presenterLifecycle.onNext(PresenterEvent.VIEW_DETACHED)
        viewVisibility.onNext(false)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDestroy() {
        presenterLifecycle.onNext(PresenterEvent.DESTROYED)
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    abstract override fun getMainThreadScheduler(): Scheduler
    abstract override fun getIoThreadScheduler(): Scheduler
}
