package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateMachineEvent

/**
 * An event handed to the states of an auth screen's state machine.
 */
interface AuthViewStateMachineEvent : StateMachineEvent
