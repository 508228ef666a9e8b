/*
 * Runs GraphQLClient against a local MockWebServer with an in-memory event tracker. Each test
 * checks the HTTP request that goes out and the typed data or exception that comes back. setUp
 * starts the server and points Apollo at its /gira/1/ path before each test, and tearDown shuts it
 * down, so each test enqueues just the responses it uses. The tracker records every operational
 * event in events, and the tests inspect it for the analytics sent on success, on an HTTP failure
 * and on a GraphQL error. The experiments client reports every key as off.
 */
package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloHttpException
import com.atlassian.android.jira.agql.graphql.MobileRequestNextgenUserBoardQuery
import com.atlassian.android.jira.agql.graphql.type.SprintState
import com.atlassian.android.jira.agql.graphql.type.SwimlaneStrategy
import com.atlassian.android.jira.core.gira.JiraMobileUpdateActivitySortOrderMutation
import com.atlassian.android.jira.core.gira.ViewIssuesHistoryRequestQuery
import com.atlassian.android.jira.core.gira.type.ActivitySortOrder
import com.atlassian.jira.infrastructure.analytics.AnalyticAction
import com.atlassian.jira.infrastructure.analytics.AnalyticErrorType
import com.atlassian.jira.infrastructure.analytics.AnalyticsScreenTypes
import com.atlassian.jira.infrastructure.analytics.ErrorTypeName
import com.atlassian.jira.infrastructure.analytics.JiraV3EventTracker
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import java.io.Serializable
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

class GraphQLClientTest {

    private val server = MockWebServer()
    /**
     * Filled by the tracker below in the order the events arrive. It starts empty for each test
     * because JUnit creates a new instance per test.
     */
    private val events = mutableListOf<Pair<AnalyticAction, Map<String, Serializable>>>()
    private lateinit var client: GraphQLClient

    @Before
    fun setUp() {
        server.start()
        val tracker = object : JiraV3EventTracker {
            override fun trackOperationalEvent(
                screen: AnalyticsScreenTypes,
                action: AnalyticAction,
                attributes: Map<String, Serializable>
            ) {
                events += action to attributes
            }
        }
        val experiments = object : ExperimentsClient {
            override fun isFeatureFlagEnabled(key: ExperimentKey) = false
        }
        // The server's own URL is used so that requests reach the mock. The same path is also
        // passed to the client below.
        val apollo = ApolloClient.Builder().serverUrl(server.url("/gira/1/").toString()).build()
        client = GraphQLClient(apollo, GraphQLClientAnalyticsImpl(tracker, experiments), "gira/1/")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun queryIsSentAndItsFragmentsParsed() = runBlocking {
        // One history node whose from and to are different field-value types, so that both
        // fragment branches get parsed.
        server.enqueue(json("""{"data":{"viewIssue":{"id":"i-1","issueId":10001,"creationInfo":null,"history":{"isLast":true,
            "nodes":[{"id":"h-1","timestamp":1700000000000,"i18nDescription":null,
              "actor":{"__typename":"JiraUser","accountId":"a1","displayName":"Ann","avatarUrl":null},
              "from":{"__typename":"StatusFieldValue","categoryId":2,"formattedValue":"To Do","value":"1"},
              "to":{"__typename":"PriorityFieldValue","absoluteIconUrl":null,"formattedValue":"High","value":"2"}}]}}}}"""))

        val data = client.execute(ViewIssuesHistoryRequestQuery(issueID = Optional.Present(10001L))) {
            it.unwrapNonNullGraphQLResponseData()
        }

        // takeRequest returns the request the client sent, so its path and JSON body can be
        // checked.
        val request = server.takeRequest()
        assertEquals("/gira/1/", request.path)
        val body = request.body.readUtf8()
        // The body is passed as the message so a failure prints what was sent.
        assertTrue(body, body.contains("\"operationName\":\"ViewIssuesHistoryRequest\"") && body.contains("\"issueID\":10001"))
        val issue = data.viewIssue!!
        assertEquals(10001L, issue.issueId)
        assertNull(issue.creationInfo)
        val node = issue.history!!.nodes.single()
        assertNull(node.i18nDescription)
        assertEquals("Ann", node.actor!!.historyUserFragment.displayName)
        assertNull(node.actor!!.historyUserFragment.avatarUrl)
        val from = node.from!!.historyValueFragment
        // from was a status value, so only its status branch is filled in and its priority branch
        // is null.
        assertEquals(2L, from.onStatusFieldValue!!.categoryId)
        assertNull(from.onPriorityFieldValue)
        assertEquals("High", node.to!!.historyValueFragment.onPriorityFieldValue!!.formattedValue)
        // A successful call records exactly one event.
        val (action, attributes) = events.single()
        assertEquals(AnalyticAction.RequestComplete, action)
        assertEquals("dataNoError", attributes["graphQLResponseType"])
        assertEquals("ViewIssuesHistoryRequest", attributes["graphQLOperation"])
    }

    @Test
    fun mutationIsSentAndItsAnswerParsed() = runBlocking {
        server.enqueue(json("""{"data":{"setActivitySortOrder":{"success":true}}}"""))

        val data = client.execute(JiraMobileUpdateActivitySortOrderMutation(ActivitySortOrder.OLDEST_FIRST)) {
            it.unwrapNonNullGraphQLResponseData()
        }

        val body = server.takeRequest().body.readUtf8()
        // The mutation's document is sent in the body, with its enum variable given by name.
        assertTrue(body, body.contains("mutation JiraMobileUpdateActivitySortOrder") && body.contains("\"orderBy\":\"OLDEST_FIRST\""))
        assertTrue(data.setActivitySortOrder!!.success)
    }

    @Test
    fun boardQueryIsSentWithItsDocumentAndItsFragmentsParsed() = runBlocking {
        server.enqueue(json("""{"data":{"boardScope":{
            "projectLocation":{"__typename":"SoftwareProject","id":"10","key":"PRJ","name":"Project"},
            "features":[],"estimation":null,"currentUser":{"permissions":["EDIT_BOARD_CONFIG"]},"cardParents":[],
            "sprints":[{"__typename":"Sprint","id":"5","name":"Sprint 5","sprintState":"ACTIVE","goal":null,"startDate":null,"endDate":null,"daysRemaining":3}],
            "userSwimlaneStrategy":"ASSIGNEE",
            "board":{"id":"b-1","hasClearedCards":false,"assignees":[{"__typename":"AtlassianAccountUser","accountId":"a1","name":"Ann","picture":"https://a/p.png"}],
              "labels":[],"name":"Board","rankCustomFieldId":"10019","swimlaneStrategy":"NONE","cardTypes":[],"editConfig":null,"columns":null,
              "swimlanes":[],"userSwimlanes":[]}}}}"""))

        val data = client.execute(MobileRequestNextgenUserBoardQuery("ari:board/7")) { it.unwrapNonNullGraphQLResponseData() }

        val body = server.takeRequest().body.readUtf8()
        // Checks that the fragments the query uses are sent along with the document, and the board
        // id as a variable.
        assertTrue(body, body.contains("query MobileRequestNextgenUserBoard(\$boardId: ID!)") &&
            body.contains("fragment SwimlanesFragment on Swimlane") && body.contains("\"boardId\":\"ari:board/7\""))
        val scope = data.boardScope!!
        assertEquals("PRJ", scope.projectLocation.softwareProjectFragment.key)
        assertEquals(SprintState.ACTIVE, scope.sprints!!.single()!!.sprintFragment.sprintState)
        assertEquals(SwimlaneStrategy.ASSIGNEE, scope.userSwimlaneStrategy)
        assertEquals("Ann", scope.board!!.assignees!!.single()!!.userFragment.name)
    }

    @Test
    fun serverErrorReachesTheCallerAndIsTracked() = runBlocking {
        // A 503 with a body that is not JSON makes Apollo throw ApolloHttpException.
        server.enqueue(MockResponse().setResponseCode(503).setBody("unavailable"))

        try {
            client.execute(ViewIssuesHistoryRequestQuery()) { it.unwrapNonNullGraphQLResponseData() }
            // Reached only if execute returns normally, and then the test fails here.
            fail("expected the HTTP error")
        } catch (e: ApolloHttpException) {
            assertEquals(503, e.statusCode)
        }
        // The cast fails the test if the single event is of another kind.
        val action = events.single().first as AnalyticAction.RequestFailed
        val error = action.error as AnalyticErrorType.Error.Network
        // A 503 is classed as a 5XX network error, and its code is kept.
        assertEquals(ErrorTypeName.NETWORK_5XX, error.type)
        assertEquals(503, error.httpErrorCode)
    }

    @Test
    fun graphQLErrorReachesTheCallerAsGraphQLDataException() = runBlocking {
        // A null viewIssue together with one error that carries status 403 and a FORBIDDEN type in
        // its extensions.
        server.enqueue(json("""{"data":{"viewIssue":null},"errors":[{"message":"You currently don't have access to perform this operation",
            "path":["viewIssue"],"extensions":{"statusCode":403,"errorType":"FORBIDDEN"}}]}"""))

        try {
            client.execute(ViewIssuesHistoryRequestQuery()) { it.unwrapNonNullGraphQLResponseData() }
            fail("expected the GraphQL error")
        } catch (e: GraphQLDataException) {
            // The message joins the server's message and the operation name with a colon.
            assertEquals("You currently don't have access to perform this operation:ViewIssuesHistoryRequest", e.message)
            assertEquals(403, e.statusCode)
            assertTrue(e.isNetworkException)
        }
        // The data came back with an error, so the default check fails the call; the error is
        // reported on its own as well.
        assertEquals(2, events.size)
        // The decoding failure is recorded first, before the error event.
        assertTrue(events[0].first is AnalyticAction.ResponseDecodingFailed)
        val (action, attributes) = events[1]
        assertEquals(AnalyticAction.ResponseContainsError, action)
        assertEquals(403, attributes["graphQLStatusCode"])
        assertEquals("FORBIDDEN", attributes["graphQLBackendErrorType"])
        // The error's path is kept as the attribute.
        assertEquals(arrayListOf("viewIssue"), attributes["graphQLPath"])
        // A 403 is grouped under the 4XX error type.
        assertEquals("4XX", attributes["errorType"])
    }

    /**
     * The content-type header marks the body as JSON for the client.
     */
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
}
