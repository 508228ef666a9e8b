package com.atlassian.mobilekit.module.authentication.di

/**
 * The common supertype of sign-in's Dagger components. It asks nothing of them: each component
 * declares its own members.
 */
interface ComponentBase
