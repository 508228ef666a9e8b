package com.atlassian.mobilekit.module.authentication.redux

import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateReducer
import com.atlassian.mobilekit.module.authentication.redux.reducers.AccountReducer
import com.atlassian.mobilekit.module.authentication.redux.reductor.Store
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Builds the sign-in store from what [storage] kept: the storage is set up and read on the io
 * scheduler, and the store starts from the state read back.
 */
class StateStoreContainer(private val storage: StateStorage<AuthState>) {

    fun getStoreObservable(): Observable<StoreApi<AuthState, AccountAction>> =
        Observable.fromCallable<StoreApi<AuthState, AccountAction>> {
            storage.initStateStore()
            Store.create(AuthStateReducer(AccountReducer()), storage.retrieve())
        }.subscribeOn(Schedulers.io())
}
