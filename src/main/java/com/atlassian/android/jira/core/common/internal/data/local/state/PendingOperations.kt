/*
 * Keeps a set of model transforms that are applied to a source stream's values while wrapped
 * operations are running. Wrapping a Completable, Single or Observable with a `with*` transformer
 * adds its transform on subscribe and removes it on success or error. Every state change is sent
 * as a function into `nextAction`, and `operations` folds those functions into a `State` with
 * `scan`.
 */
package com.atlassian.android.jira.core.common.internal.data.local.state

import rx.Completable
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

/**
 * There are two parts to this class, one for adding operations and one for providing observable transform which
 * combines streams and operations using subjects.
 */
class PendingOperations<M> {
    private val nextAction = BehaviorSubject.create<(State<M>) -> State<M>>()
    private val operations: Observable<State<M>> = nextAction.scan(
        State<M>()
    ) { state, function -> function(state) }

    val observableTransformer: Observable.Transformer<M, M> =
        Observable.Transformer { source: Observable<M> ->
            val observable = source.doOnNext {
                // A new source value re-enables emission, so a value arriving after a quiet
                // removal is still shown.
                nextAction.onNext(setEmissionEnabled(true))
            }
            // States with `emit` false are filtered out, so a successful removal alone emits
            // nothing. Transforms run in insertion order: with value v and operations [f, g], the
            // output is g(f(v)).
            Observable.combineLatest(observable, operations.filter { it.emit }) { value, state ->
                state.operations.fold(value) { modelResult, operation ->
                    operation(modelResult)
                }
            }
                .distinctUntilChanged()
        }

    fun withCompletable(pendingOperation: (M) -> M) = Completable.Transformer {
        // An error removes the transform with `emit` true, so the model without the failed change
        // is emitted again. Success removes it quietly.
        it.doOnSubscribe { nextAction.onNext(addOperation(pendingOperation)) }
            .doOnCompleted { nextAction.onNext(removeOperation(pendingOperation, emit = false)) }
            .doOnError { nextAction.onNext(removeOperation(pendingOperation, emit = true)) }
    }

    fun <T> withSingle(pendingOperation: (M) -> M) = Single.Transformer<T, T> {
        it.doOnSubscribe { nextAction.onNext(addOperation(pendingOperation)) }
            .doOnSuccess { nextAction.onNext(removeOperation(pendingOperation, emit = false)) }
            .doOnError { nextAction.onNext(removeOperation(pendingOperation, emit = true)) }
    }

    fun <T> withObservable(pendingOperation: (M) -> M) = Observable.Transformer<T, T> {
        // The transform is removed on the first item. Later items repeat the removal, which leaves
        // the set unchanged because the function is already gone.
        it.doOnSubscribe { nextAction.onNext(addOperation(pendingOperation)) }
            .doOnNext { nextAction.onNext(removeOperation(pendingOperation, emit = false)) }
            .doOnError { nextAction.onNext(removeOperation(pendingOperation, emit = true)) }
    }

    private fun addOperation(pendingOperation: (M) -> M): State<M>.() -> State<M> {
        return {
            addOperation(pendingOperation).setEmissionEnabled(true)
        }
    }

    private fun removeOperation(
        pendingOperation: (M) -> M,
        emit: Boolean
    ): State<M>.() -> State<M> {
        return {
            removeOperation(pendingOperation).setEmissionEnabled(emit)
        }
    }

    private fun setEmissionEnabled(enabled: Boolean): State<M>.() -> State<M> {
        return {
            setEmissionEnabled(enabled)
        }
    }

    /**
     * `LinkedHashSet` keeps insertion order for the fold and stores the same function only once.
     * Removal matches by equality, so the same function instance must be passed to both add and
     * remove.
     */
    private class Operations<M>(operations: Set<(M) -> M> = emptySet()) : Set<(M) -> M> by LinkedHashSet(operations)

    private data class State<M>(
        var emit: Boolean = true,
        val operations: Operations<M> = Operations()
    ) {
        fun addOperation(operation: (M) -> M): State<M> {
            return copy(operations = Operations(operations + operation))
        }

        fun removeOperation(operation: (M) -> M): State<M> {
            return copy(operations = Operations(operations - operation))
        }

        fun setEmissionEnabled(enabled: Boolean): State<M> {
            return copy(emit = enabled)
        }
    }
}
