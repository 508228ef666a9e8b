/*
 * Checks that a caller cancelled while queued for a key in MultiMutexImpl does not free that key
 * for whoever holds it when the cancellation is finally handled. Latches set the order in which
 * coroutines take and release "k". A single-thread executor holds back the cancelled caller's
 * resumption. Short sleeps give coroutines time to reach their waiting points.
 */
package com.atlassian.mobilekit.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class MultiMutexImplTest {

    @Test
    fun aCallerCancelledWhileWaitingToAcquireLeavesTheKeyLockedForItsHolder() = runBlocking {
        val mutex = MultiMutexImpl()
        val io = Dispatchers.IO
        val firstHeld = CountDownLatch(1)
        val firstDone = CountDownLatch(1)
        val first = launch(io) { mutex.withLock("k") { firstHeld.countDown(); firstDone.await() } }
        firstHeld.await()
        // A null key holds the provider lock while it waits for "k", so the next caller waits in acquire.
        val all = launch(io) { mutex.withLock(null) { } }
        Thread.sleep(100)
        val single = Executors.newSingleThreadExecutor()
        val cancelled = launch(single.asCoroutineDispatcher()) { mutex.withLock("k") { } }
        Thread.sleep(100)
        val singleBusy = CountDownLatch(1)
        // This blocks the executor's only thread, so the cancelled coroutine cannot resume until
        // singleBusy is released, and that happens only after holder owns "k".
        single.execute { singleBusy.await() }
        cancelled.cancel()
        firstDone.countDown()
        first.join()
        all.join()

        val holderIn = CountDownLatch(1)
        val holderDone = CountDownLatch(1)
        val holder = launch(io) { mutex.withLock("k") { holderIn.countDown(); holderDone.await() } }
        holderIn.await()
        singleBusy.countDown()
        cancelled.join()

        var ranBeside = false
        // Were "k" free at this point, this body would run during the 200 ms sleep while holder is
        // still inside, setting ranBeside to true.
        val next = launch(io) { mutex.withLock("k") { ranBeside = holderDone.count > 0 } }
        Thread.sleep(200)
        holderDone.countDown()
        holder.join()
        next.join()
        single.shutdown()
        assertFalse(ranBeside)
    }
}
