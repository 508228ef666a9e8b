/*
 * Lists the ten reasons an EvaluationDetails can carry.
 */
package com.atlassian.mobilekit.experiments

enum class EvaluationReason {
    Network,
    Cache,
    Sticky,
    LocalOverride,
    Unrecognized,
    Uninitialized,
    Bootstrap,
    InvalidBootstrap,
    NetworkNotModified,
    Error,
}
