/*
 * Serializes state changes by sending each modify call to an executor and running the modify
 * closure there under a lock. The observable is exposed as given.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import java.util.concurrent.ExecutorService
import rx.Observable

class ConcreteStateStore<T>(
    observable: Observable<T>,
    private val modifyClosure: (state: (T) -> T) -> Unit,
    private val executorService: ExecutorService
) : StateStore<T> {
    override val observable: Observable<T> = observable
    /**
     * Unit is a single object, so every instance of this class synchronizes on the same monitor.
     */
    private val LOCK = Unit

    /**
     * Returns before the change is applied. The Future returned by submit is discarded, so an
     * exception thrown by f is not seen by the caller.
     */
    override fun modify(f: (T) -> T) {
        executorService.submit {
            synchronized(LOCK) {
                modifyClosure(f)
            }
        }
    }
}
