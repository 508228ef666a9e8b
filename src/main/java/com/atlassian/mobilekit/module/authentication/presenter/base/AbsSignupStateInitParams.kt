package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams

/**
 * What a state of the signup state machines is entered with; [id] names the state.
 */
abstract class AbsSignupStateInitParams(id: StateId) : StateInitParams(id)
