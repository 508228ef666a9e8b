package com.atlassian.mobilekit.module.core

/**
 * A unit of work that is run once, usually on a job queue, and hands its result to a [Receiver].
 */
interface Command : Runnable
