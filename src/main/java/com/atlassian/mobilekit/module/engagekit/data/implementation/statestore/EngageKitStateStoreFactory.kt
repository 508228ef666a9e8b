/*
 * Builds a StateStore over an RxJava BehaviorSubject seeded with the initial state, so each
 * subscriber first receives the current state and then every update. When distinctOn is given,
 * consecutive states it reports as equal are suppressed. Each update reads the subject's current
 * value, applies the given function and emits the result as the new current value.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.data.implementation.ConcreteStateStore
import rx.Observable
import rx.functions.Func2
import rx.subjects.BehaviorSubject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class EngageKitStateStoreFactory {
    companion object {
        fun <T> create(
            state: T,
            distinctOn: ((T, T) -> Boolean)?,
        ): StateStore<T> {
            val subject: BehaviorSubject<T> = BehaviorSubject.create(state)
            val observable: Observable<T> = distinctOn?.let { func ->
                subject.distinctUntilChanged(Func2<T, T, Boolean> { obj1, obj2 -> func(obj1, obj2) })
            } ?: subject
            val modifier: (modifier: (T) -> T) -> Unit = { modifierFunction -> subject.onNext(modifierFunction(subject.value)) }
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            return ConcreteStateStore(observable, modifier, executorService)
        }
    }
}
