package com.atlassian.jira.infrastructure.coroutine

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Runs the blocks at the same time and combines their results; the first failure cancels the
 * others and is thrown.
 */
suspend fun <A, B, R> runParallel(
    a: suspend () -> A,
    b: suspend () -> B,
    combine: suspend (A, B) -> R
): R = coroutineScope {
    val resultA = async { a() }
    val resultB = async { b() }
    combine(resultA.await(), resultB.await())
}

suspend fun <A, B, C, R> runParallel(
    a: suspend () -> A,
    b: suspend () -> B,
    c: suspend () -> C,
    combine: suspend (A, B, C) -> R
): R = coroutineScope {
    val resultA = async { a() }
    val resultB = async { b() }
    val resultC = async { c() }
    combine(resultA.await(), resultB.await(), resultC.await())
}

suspend fun <A, B, C, D, R> runParallel(
    a: suspend () -> A,
    b: suspend () -> B,
    c: suspend () -> C,
    d: suspend () -> D,
    combine: suspend (A, B, C, D) -> R
): R = coroutineScope {
    val resultA = async { a() }
    val resultB = async { b() }
    val resultC = async { c() }
    val resultD = async { d() }
    combine(resultA.await(), resultB.await(), resultC.await(), resultD.await())
}

/**
 * Transforms every element at the same time, keeping their order; the first failure cancels the
 * others and is thrown.
 */
suspend fun <T, R> Iterable<T>.mapParallel(transform: suspend (T) -> R): List<R> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}
