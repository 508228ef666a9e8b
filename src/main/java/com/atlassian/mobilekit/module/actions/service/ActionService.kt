package com.atlassian.mobilekit.module.actions.service

/**
 * Declares no members, so any class can implement it.
 */
interface ActionService {

}
