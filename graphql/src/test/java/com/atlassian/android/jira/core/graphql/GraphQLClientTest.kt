package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.exception.ApolloHttpException
import com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag
import com.atlassian.android.jira.core.graphql.fragment.IssueRefFragImpl_ResponseAdapter
import com.atlassian.android.jira.core.graphql.fragment.VotesFrag
import com.atlassian.android.jira.core.graphql.fragment.VotesFragImpl_ResponseAdapter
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
        val apollo = ApolloClient.Builder().serverUrl(server.url("/gira/1/").toString()).build()
        client = GraphQLClient(apollo, GraphQLClientAnalyticsImpl(tracker, experiments), "gira/1/")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun queryIsSentAndItsFragmentsParsed() = runBlocking {
        server.enqueue(json("""{"data":{"issue":{"id":"10001","key":"JRA-1","self":null,"fields":{
            "summary":"Crash on start","issuetype":null,
            "status":{"__typename":"StatusJsonBean","name":"In Progress","id":"3","statusColor":null,
              "statusCategory":{"id":4,"key":"indeterminate","name":"In Progress"}},
            "priority":{"__typename":"PriorityJsonBean","name":"High","id":"2"}}}}}"""))

        val data = client.execute(IssueQuery("JRA-1")) { it.unwrapNonNullGraphQLResponseData() }

        val request = server.takeRequest()
        assertEquals("/gira/1/", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"operationName\":\"Issue\"") && body.contains("\"key\":\"JRA-1\""))
        val issue = data.issue!!
        assertEquals("JRA-1", issue.key)
        assertNull(issue.self)
        assertNull(issue.fields!!.issuetype)
        val status = issue.fields!!.status!!.statusFieldFrag
        assertEquals("In Progress", status.name)
        assertNull(status.statusColor)
        assertEquals(4L, status.statusCategory!!.id)
        assertEquals("High", issue.fields!!.priority!!.priorityFrag.name)
        val (action, attributes) = events.single()
        assertEquals(AnalyticAction.RequestComplete, action)
        assertEquals("dataNoError", attributes["graphQLResponseType"])
        assertEquals("Issue", attributes["graphQLOperation"])
    }

    @Test
    fun mutationIsSentAndItsFragmentsParsed() = runBlocking {
        server.enqueue(json("""{"data":{"vote":{"self":"https://example.test/votes","votes":2,"voters":[
            {"__typename":"User","accountId":"a1","displayName":"Ann","emailAddress":null,
              "avatarUrls":[{"key":"48x48","value":"https://example.test/a1.png"}]},
            null]}}}"""))

        val votes = client.execute(VoteMutation("JRA-1")) { it.unwrapNonNullGraphQLResponseData() }.vote!!

        assertTrue(server.takeRequest().body.readUtf8().contains("mutation Vote"))
        assertEquals(2L, votes.votes)
        val voter = votes.voters!![0]!!.userFrag
        assertEquals("Ann", voter.displayName)
        assertNull(voter.emailAddress)
        assertEquals("48x48", voter.avatarUrls!!.single()!!.key)
        assertNull(votes.voters!![1])
    }

    @Test
    fun serverErrorReachesTheCallerAndIsTracked() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(503).setBody("unavailable"))

        try {
            client.execute(IssueQuery("JRA-1")) { it.unwrapNonNullGraphQLResponseData() }
            fail("expected the HTTP error")
        } catch (e: ApolloHttpException) {
            assertEquals(503, e.statusCode)
        }
        val action = events.single().first as AnalyticAction.RequestFailed
        val error = action.error as AnalyticErrorType.Error.Network
        assertEquals(ErrorTypeName.NETWORK_5XX, error.type)
        assertEquals(503, error.httpErrorCode)
    }

    @Test
    fun graphQLErrorReachesTheCallerAsGraphQLDataException() = runBlocking {
        server.enqueue(json("""{"data":{"issue":null},"errors":[{"message":"You currently don't have access to perform this operation",
            "path":["issue"],"extensions":{"statusCode":403,"errorType":"FORBIDDEN"}}]}"""))

        try {
            client.execute(IssueQuery("JRA-1")) { it.unwrapNonNullGraphQLResponseData() }
            fail("expected the GraphQL error")
        } catch (e: GraphQLDataException) {
            assertEquals("You currently don't have access to perform this operation:Issue", e.message)
            assertEquals(403, e.statusCode)
            assertTrue(e.isNetworkException)
        }
        // The data came back with an error, so the default check fails the call; the error is
        // reported on its own as well.
        assertEquals(2, events.size)
        assertTrue(events[0].first is AnalyticAction.ResponseDecodingFailed)
        val (action, attributes) = events[1]
        assertEquals(AnalyticAction.ResponseContainsError, action)
        assertEquals(403, attributes["graphQLStatusCode"])
        assertEquals("FORBIDDEN", attributes["graphQLBackendErrorType"])
        assertEquals(arrayListOf("issue"), attributes["graphQLPath"])
        assertEquals("4XX", attributes["errorType"])
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /** An operation over the generated IssueRefFrag (with its status, issue type and priority fragments). */
    private class IssueQuery(val key: String) : Query<IssueQuery.Data> {
        data class Data(val issue: IssueRefFrag?) : Query.Data

        override fun id() = "issue"
        override fun name() = "Issue"
        override fun document() = "query Issue(\$key: String!) { issue(key: \$key) { ...IssueRefFrag } }"
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("key").value(key)
        }

        override fun adapter() = dataAdapter("issue", IssueRefFragImpl_ResponseAdapter.IssueRefFrag) { Data(it) }
        override fun rootField() = rootField
    }

    /** An operation over the generated VotesFrag (with its voters' UserFrag). */
    private class VoteMutation(val key: String) : Mutation<VoteMutation.Data> {
        data class Data(val vote: VotesFrag?) : Mutation.Data

        override fun id() = "vote"
        override fun name() = "Vote"
        override fun document() = "mutation Vote(\$key: String!) { vote(key: \$key) { ...VotesFrag } }"
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("key").value(key)
        }

        override fun adapter() = dataAdapter("vote", VotesFragImpl_ResponseAdapter.VotesFrag) { Data(it) }
        override fun rootField() = rootField
    }

    private companion object {
        val rootField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

        fun <T : Any, D : Operation.Data> dataAdapter(name: String, fragment: Adapter<T>, data: (T?) -> D): Adapter<D> =
            object : Adapter<D> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D {
                    var value: T? = null
                    while (reader.selectName(listOf(name)) == 0) {
                        value = fragment.obj().nullable().fromJson(reader, customScalarAdapters)
                    }
                    return data(value)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) =
                    throw UnsupportedOperationException()
            }.obj()
    }
}
