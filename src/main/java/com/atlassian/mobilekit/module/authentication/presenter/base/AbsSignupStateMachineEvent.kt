package com.atlassian.mobilekit.module.authentication.presenter.base

/**
 * An event of the signup state machines: a site was created or joined, or creation is to start.
 */
interface AbsSignupStateMachineEvent : AuthViewStateMachineEvent
