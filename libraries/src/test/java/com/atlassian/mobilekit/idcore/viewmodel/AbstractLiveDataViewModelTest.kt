/*
 * Checks that AbstractLiveDataViewModel turns a request's repository entry into view steps through
 * transform and sends actions to that entry. Also checks that entries saved into a Bundle reach a
 * new repository on restore.
 */
package com.atlassian.mobilekit.idcore.viewmodel

import android.os.Bundle
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import kotlinx.parcelize.Parcelize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbstractLiveDataViewModelTest {

    @Parcelize
    data class Request(override val requestId: String) : RepoRequest, Parcelable

    @Parcelize
    data class Data(val count: Int, val failed: Boolean) : Parcelable

    class Repo : AbstractLiveDataRepository<Request, Data>("KEY_TEST_REPO") {
        /**
         * A request seen for the first time starts at count 0 and failed, which is the first step
         * observed.
         */
        override fun buildNewEntry(request: Request) = Data(count = 0, failed = true)

        override fun retry(data: Data) {}

        /**
         * Replaces the entry of requestId with a copy one higher and no longer failed; observers
         * of that entry get the new value.
         */
        fun increment(requestId: String) = update(requestId) { it.copy(count = it.count + 1, failed = false) }
    }

    class CountViewModel(override val repo: Repo) : AbstractLiveDataViewModel<Request, Data, String>() {
        override fun transform(flowData: Data) = "count=${flowData.count} failed=${flowData.failed}"

        /**
         * The assertions show this action reaching the entry of the request being observed, here
         * a.
         */
        override fun onErrorAcknowledged() = forRequest(repo::increment)
    }

    @Test
    fun stepsFollowTheRequestsEntryAndActionsReachItsRepositoryAcrossARestore() {
        val viewModel = CountViewModel(Repo())
        val steps = mutableListOf<String>()
        viewModel.getFlowData(Request("a")).observeForever { steps.add(it) }
        viewModel.onErrorAcknowledged()
        // Observing emits the new entry at once, then the increment emits count 1.
        assertEquals(listOf("count=0 failed=true", "count=1 failed=false"), steps)

        // A recreated screen gets a new repository, which takes the saved entries.
        val saved = Bundle().also { viewModel.onSaveInstanceState(it) }
        val restored = CountViewModel(Repo())
        assertTrue(restored.restoreInstanceState(saved))
        val restoredSteps = mutableListOf<String>()
        restored.getFlowData(Request("a")).observeForever { restoredSteps.add(it) }
        restored.onErrorAcknowledged()
        // The restored entry resumes at count 1 rather than a fresh count 0, and the increment
        // lifts it to 2.
        assertEquals(listOf("count=1 failed=false", "count=2 failed=false"), restoredSteps)
    }
}
