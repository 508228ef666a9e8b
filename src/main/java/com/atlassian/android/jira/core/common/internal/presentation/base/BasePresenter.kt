package com.atlassian.android.jira.core.common.internal.presentation.base

import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.presentation.mvp.Presenter
import com.atlassian.android.jira.core.common.internal.util.rx.PresenterConfig
import com.atlassian.android.jira.core.common.internal.util.rx.observable.PresenterEvent
import java.lang.ref.WeakReference
import java.util.Objects
import rx.Scheduler
import rx.subjects.BehaviorSubject

abstract class BasePresenter<V : MvpView> : Presenter<V>, PresenterConfig {

    private val presenterLifecycle: BehaviorSubject<PresenterEvent> = BehaviorSubject.create()

    /**
     * Held weakly so the presenter never keeps a detached view alive; empty until onAttachView, so
     * isAttached starts false.
     */
    private var mvpViewRef: WeakReference<V> = WeakReference(null)

    override fun getView(): V {
        // Throws NullPointerException when no view is attached or it was collected; check
        // isAttached first.
        return Objects.requireNonNull(
            mvpViewRef.get(),
            "BasePresenter::getView() mvpView cannot be null, call isAttached first"
        )
    }

    override fun getLifecycle(): BehaviorSubject<PresenterEvent> {
        return presenterLifecycle
    }

    val viewVisibility: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    /**
     * A BehaviorSubject replays its latest event, so late subscribers still receive CREATED or
     * whatever followed.
     */
    init {
        presenterLifecycle.onNext(PresenterEvent.CREATED)
    }

    override fun isAttached() = mvpViewRef.get() != null

    override fun onAttachView(view: V, fromConfigChange: Boolean) {
        mvpViewRef = WeakReference(view)
        presenterLifecycle.onNext(PresenterEvent.VIEW_ATTACHED)
    }

    override fun onViewVisible() {
        viewVisibility.onNext(true)
    }

    override fun onViewHidden() {
        viewVisibility.onNext(false)
    }

    override fun onViewResumed(fromConfigChange: Boolean) {}

    override fun onViewPaused() {}

    /**
     * The reference is cleared before VIEW_DETACHED is emitted, so observers reacting to it see
     * isAttached as false; visibility is also forced to false.
     */
    override fun onDetachView() {
        mvpViewRef.clear()
        presenterLifecycle.onNext(PresenterEvent.VIEW_DETACHED)
        viewVisibility.onNext(false)
    }

    override fun onDestroy() {
        presenterLifecycle.onNext(PresenterEvent.DESTROYED)
    }

    abstract override fun getMainThreadScheduler(): Scheduler
    abstract override fun getIoThreadScheduler(): Scheduler
}
