/*
 * Converts the JSON response of the development-information query into the typed
 * GetDevelopmentInformationQuery model, and writes that model back to JSON, with one adapter
 * object per nested type. Reading starts at Data and descends through DevelopmentInformation and
 * Details to a list of InstanceType. From each instance it reads the build providers (builds, test
 * summaries, references), the dangling pull requests and the repositories (parent, branches,
 * commits, pull requests). Each fromJson collects fields by their index in its RESPONSE_NAMES
 * list, in whatever order they arrive, then builds the model and asserts the required fields with
 * !!. Each toJson writes the fields in RESPONSE_NAMES order, while the obj(), list() and
 * nullable() wrappers supply object braces, arrays and JSON null. The two pull-request types read
 * one buffered object twice: once for __typename and once, after a rewind, through the shared
 * pull-request fragment adapter.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.GetDevelopmentInformationQuery
import com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetailsImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsCommitChangeType
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestStatus
import com.atlassian.android.jira.agql.graphql.type.adapter.IssueDevOpsCommitChangeType_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.IssueDevOpsPullRequestStatus_ResponseAdapter

/**
 * Holds only stateless singleton adapters; none keeps data between calls, so the same objects
 * serve every response.
 */
object GetDevelopmentInformationQuery_ResponseAdapter {

  /**
   * Root adapter for the single top-level developmentInformation field; like every adapter here it
   * works inside an object whose braces are handled by the caller or by an obj() wrapper.
   */
  object Data : Adapter<GetDevelopmentInformationQuery.Data> {
    /**
     * The position of each name is the index selectName returns, and it must match the numbers in
     * the when branches; reordering this list without renumbering would route values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("developmentInformation")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Data {
      // Stays null when the key is absent or holds JSON null, and Data accepts that null.
      var _developmentInformation: GetDevelopmentInformationQuery.DevelopmentInformation? = null
      // selectName returns the index of the next matching name and -1 once the object has no more
      // names; -1 hits else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _developmentInformation =
              DevelopmentInformation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDevelopmentInformationQuery.Data(
          _developmentInformation
      )
    }

    /**
     * Writes only the field name and value inside the caller's object; a null
     * developmentInformation is written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Data
    ) {
      writer.name("developmentInformation")
      DevelopmentInformation.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.developmentInformation
      )
    }
  }

  /**
   * Unwraps one level: the developmentInformation object carries only details, which may be null.
   */
  object DevelopmentInformation :
      Adapter<GetDevelopmentInformationQuery.DevelopmentInformation> {
    val RESPONSE_NAMES: List<String> = listOf("details")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.DevelopmentInformation {
      var _details: GetDevelopmentInformationQuery.Details? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDevelopmentInformationQuery.DevelopmentInformation(
          _details
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.DevelopmentInformation
    ) {
      writer.name("details")
      Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  /**
   * Details is the first level with a required field: the instanceTypes list has no nullable()
   * wrapper, so the key and a non-null array must both be present.
   */
  object Details : Adapter<GetDevelopmentInformationQuery.Details> {
    val RESPONSE_NAMES: List<String> = listOf("instanceTypes")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Details {
      var _instanceTypes: List<GetDevelopmentInformationQuery.InstanceType>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element goes through InstanceType inside obj(), which opens and closes that
          // element's braces; an empty array gives an empty list.
          0 -> _instanceTypes =
              InstanceType.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If instanceTypes never appeared, the !! throws NullPointerException and the whole response
      // fails to parse.
      return GetDevelopmentInformationQuery.Details(
          instanceTypes = _instanceTypes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Details
    ) {
      writer.name("instanceTypes")
      // The list is written without a nullable wrapper, matching the read side, which never
      // produces a null list.
      InstanceType.obj().list().toJson(writer, customScalarAdapters, value.instanceTypes)
    }
  }

  /**
   * Maps one instance entry; only id is required, and every other field may be absent or null and
   * then stays null in the model.
   */
  object InstanceType : Adapter<GetDevelopmentInformationQuery.InstanceType> {
    /**
     * Eleven names, indexed 0 to 10 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "type",
        "typeName",
        "isSingleInstance",
        "baseUrl",
        "devStatusErrorMessages",
        "devStatusErrorMessage",
        "buildProviders",
        "danglingPullRequests",
        "repository"
    )

    /**
     * Fills the locals in one pass over the object, then asserts id and builds the model.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.InstanceType {
      var _id: String? = null
      var _name: String? = null
      var _type: String? = null
      var _typeName: String? = null
      var _isSingleInstance: Boolean? = null
      var _baseUrl: String? = null
      var _devStatusErrorMessages: List<String>? = null
      var _devStatusErrorMessage: String? = null
      var _buildProviders:
          List<GetDevelopmentInformationQuery.BuildProvider>? = null
      var _danglingPullRequests:
          List<GetDevelopmentInformationQuery.DanglingPullRequest>? = null
      var _repository: List<GetDevelopmentInformationQuery.Repository>? = null
      // Example: for {"name":"A","id":"7"}, selectName returns 1, then 0, then -1, which yields id
      // 7 and name A with the other nine fields null; key order does not matter because fields are
      // matched by name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so an explicit JSON null for id fails here, while a
          // missing id fails at the !! below.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _typeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isSingleInstance =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _baseUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but the StringAdapter inside list() does not accept null
          // elements.
          6 -> _devStatusErrorMessages =
              StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _devStatusErrorMessage =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _buildProviders =
              BuildProvider.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole element so DanglingPullRequest can rewind and read it a
          // second time; the rewind there relies on this buffering.
          9 -> _danglingPullRequests =
              DanglingPullRequest.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _repository =
              Repository.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! throws NullPointerException when id was absent; all other fields pass through as
      // read.
      return GetDevelopmentInformationQuery.InstanceType(
          id = _id!!,
          name = _name,
          type = _type,
          typeName = _typeName,
          isSingleInstance = _isSingleInstance,
          baseUrl = _baseUrl,
          devStatusErrorMessages = _devStatusErrorMessages,
          devStatusErrorMessage = _devStatusErrorMessage,
          buildProviders = _buildProviders,
          danglingPullRequests = _danglingPullRequests,
          repository = _repository
      )
    }

    /**
     * Writes every field, including nulls, in RESPONSE_NAMES order, so the output always has all
     * eleven keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.InstanceType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("typeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeName)
      writer.name("isSingleInstance")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSingleInstance)
      writer.name("baseUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseUrl)
      writer.name("devStatusErrorMessages")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.devStatusErrorMessages)
      writer.name("devStatusErrorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.devStatusErrorMessage)
      writer.name("buildProviders")
      BuildProvider.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.buildProviders)
      writer.name("danglingPullRequests")
      // Uses the same buffered obj(true) wrapper as the read path for these elements.
      DanglingPullRequest.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.danglingPullRequests)
      writer.name("repository")
      Repository.obj().list().nullable().toJson(writer, customScalarAdapters, value.repository)
    }
  }

  /**
   * Reads one build provider; id is the only required field, and builds is an optional list
   * handled by Build.
   */
  object BuildProvider : Adapter<GetDevelopmentInformationQuery.BuildProvider> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "url", "description", "avatarUrl", "builds")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.BuildProvider {
      var _id: String? = null
      var _name: String? = null
      var _url: String? = null
      var _description: String? = null
      var _avatarUrl: String? = null
      var _builds: List<GetDevelopmentInformationQuery.Build>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _builds =
              Build.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id makes _id!! throw; a provider without builds keeps builds null, not an empty
      // list.
      return GetDevelopmentInformationQuery.BuildProvider(
          id = _id!!,
          name = _name,
          url = _url,
          description = _description,
          avatarUrl = _avatarUrl,
          builds = _builds
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order, with null values written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.BuildProvider
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("builds")
      Build.obj().list().nullable().toJson(writer, customScalarAdapters, value.builds)
    }
  }

  /**
   * Build entry: id is required; buildNumber is read as a nullable Int, testSummary as an optional
   * nested object and references as an optional list.
   */
  object Build : Adapter<GetDevelopmentInformationQuery.Build> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "buildNumber",
        "name",
        "description",
        "url",
        "state",
        "testSummary",
        "lastUpdated",
        "references"
    )

    /**
     * Nine names map to nine locals; a nested failure in TestSummary or Reference ends the parse
     * of this build as well.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Build {
      var _id: String? = null
      var _buildNumber: Int? = null
      var _name: String? = null
      var _description: String? = null
      var _url: String? = null
      var _state: String? = null
      var _testSummary: GetDevelopmentInformationQuery.TestSummary? = null
      var _lastUpdated: String? = null
      var _references: List<GetDevelopmentInformationQuery.Reference>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _buildNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // TestSummary has only optional counts, so an object that is present but empty yields a
          // summary with four nulls.
          6 -> _testSummary =
              TestSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          // lastUpdated is kept as the raw string; no date parsing happens here.
          7 -> _lastUpdated = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> _references =
              Reference.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! is the only assertion; the other eight fields may be null.
      return GetDevelopmentInformationQuery.Build(
          id = _id!!,
          buildNumber = _buildNumber,
          name = _name,
          description = _description,
          url = _url,
          state = _state,
          testSummary = _testSummary,
          lastUpdated = _lastUpdated,
          references = _references
      )
    }

    /**
     * Output order follows RESPONSE_NAMES, so id is written first and references last.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Build
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("buildNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.buildNumber)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("testSummary")
      TestSummary.obj().nullable().toJson(writer, customScalarAdapters, value.testSummary)
      writer.name("lastUpdated")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.lastUpdated)
      writer.name("references")
      Reference.obj().list().nullable().toJson(writer, customScalarAdapters, value.references)
    }
  }

  /**
   * All four counts are optional Ints and nothing checks how they relate; for example, totalNumber
   * 10 with numberPassed 7, numberFailed 2 and numberSkipped 0 is stored as given, and so is a
   * total that does not equal the sum.
   */
  object TestSummary : Adapter<GetDevelopmentInformationQuery.TestSummary> {
    val RESPONSE_NAMES: List<String> = listOf("totalNumber", "numberPassed", "numberFailed",
        "numberSkipped")

    /**
     * With no required field, this fromJson never throws on a missing key; only a malformed value
     * can make it fail.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.TestSummary {
      var _totalNumber: Int? = null
      var _numberPassed: Int? = null
      var _numberFailed: Int? = null
      var _numberSkipped: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _numberPassed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _numberFailed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _numberSkipped = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDevelopmentInformationQuery.TestSummary(
          totalNumber = _totalNumber,
          numberPassed = _numberPassed,
          numberFailed = _numberFailed,
          numberSkipped = _numberSkipped
      )
    }

    /**
     * Nulls are written as JSON null, so a summary read with missing counts still writes all four
     * keys back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.TestSummary
    ) {
      writer.name("totalNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalNumber)
      writer.name("numberPassed")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberPassed)
      writer.name("numberFailed")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberFailed)
      writer.name("numberSkipped")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberSkipped)
    }
  }

  /**
   * Reference requires name, while uri is optional.
   */
  object Reference : Adapter<GetDevelopmentInformationQuery.Reference> {
    val RESPONSE_NAMES: List<String> = listOf("name", "uri")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Reference {
      var _name: String? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws when the reference has no name key.
      return GetDevelopmentInformationQuery.Reference(
          name = _name!!,
          uri = _uri
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Reference
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Reads a dangling pull request in two passes over the same buffered object: first only
   * __typename, then the full fragment.
   */
  object DanglingPullRequest :
      Adapter<GetDevelopmentInformationQuery.DanglingPullRequest> {
    /**
     * Only __typename is selected in the first pass; the other keys are left to the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.DanglingPullRequest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null __typename fails here because StringAdapter is not nullable.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets the buffered reader to the start of this object so the fragment adapter sees every
      // field again, including __typename; this depends on the caller wrapping this adapter with
      // obj(true).
      reader.rewind()
      // The fragment adapter parses the same object into the pull-request details model and
      // applies its own rules for required fields.
      val issueDevOpsPullRequestDetails_responseAdapter =
          IssueDevOpsPullRequestDetailsImpl_ResponseAdapter.IssueDevOpsPullRequestDetails
              .fromJson(reader, customScalarAdapters)
      // __typename!! throws when the type name was absent from the object.
      return GetDevelopmentInformationQuery.DanglingPullRequest(
          __typename!!,
          issueDevOpsPullRequestDetails_responseAdapter
      )
    }

    /**
     * Writes __typename first, then lets the fragment adapter write its part inside the same
     * object that the obj wrapper opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.DanglingPullRequest
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      IssueDevOpsPullRequestDetailsImpl_ResponseAdapter.IssueDevOpsPullRequestDetails.toJson(writer,
          customScalarAdapters, value.issueDevOpsPullRequestDetails)
    }
  }

  /**
   * Repository: name is required; parent is an optional object, while branches, commits and
   * pullRequests are optional lists, each with its own adapter.
   */
  object Repository : Adapter<GetDevelopmentInformationQuery.Repository> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "avatarUrl",
        "description",
        "url",
        "parent",
        "branches",
        "commits",
        "pullRequests"
    )

    /**
     * Eight locals, indexed 0 to 7; only _name is asserted at the end.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Repository {
      var _name: String? = null
      var _avatarUrl: String? = null
      var _description: String? = null
      var _url: String? = null
      var _parent: GetDevelopmentInformationQuery.Parent? = null
      var _branches: List<GetDevelopmentInformationQuery.Branch>? = null
      var _commits: List<GetDevelopmentInformationQuery.Commit>? = null
      var _pullRequests: List<GetDevelopmentInformationQuery.PullRequest1>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _parent = Parent.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _branches =
              Branch.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _commits =
              Commit.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) like danglingPullRequests, because PullRequest1 rewinds the
          // reader.
          7 -> _pullRequests =
              PullRequest1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only name is asserted; a repository with none of its lists keeps them all null.
      return GetDevelopmentInformationQuery.Repository(
          name = _name!!,
          avatarUrl = _avatarUrl,
          description = _description,
          url = _url,
          parent = _parent,
          branches = _branches,
          commits = _commits,
          pullRequests = _pullRequests
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Repository
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("parent")
      Parent.obj().nullable().toJson(writer, customScalarAdapters, value.parent)
      writer.name("branches")
      Branch.obj().list().nullable().toJson(writer, customScalarAdapters, value.branches)
      writer.name("commits")
      Commit.obj().list().nullable().toJson(writer, customScalarAdapters, value.commits)
      writer.name("pullRequests")
      // Keeps the same obj(true) wrapper as the read path.
      PullRequest1.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.pullRequests)
    }
  }

  /**
   * Uses the same two-pass read as DanglingPullRequest but produces the repository-level
   * PullRequest1 type; Branch uses the separate plain PullRequest adapter instead.
   */
  object PullRequest1 : Adapter<GetDevelopmentInformationQuery.PullRequest1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.PullRequest1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the obj(true) wrapper in Repository, which buffers the object so it can be read
      // from the start again.
      reader.rewind()
      val issueDevOpsPullRequestDetails_responseAdapter =
          IssueDevOpsPullRequestDetailsImpl_ResponseAdapter.IssueDevOpsPullRequestDetails
              .fromJson(reader, customScalarAdapters)
      // __typename!! throws if the type name never arrived.
      return GetDevelopmentInformationQuery.PullRequest1(
          __typename!!,
          issueDevOpsPullRequestDetails_responseAdapter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.PullRequest1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's output goes into the object the obj wrapper opened, after __typename.
      IssueDevOpsPullRequestDetailsImpl_ResponseAdapter.IssueDevOpsPullRequestDetails.toJson(writer,
          customScalarAdapters, value.issueDevOpsPullRequestDetails)
    }
  }

  /**
   * Commit: id is required; author is an optional object, and files and reviews are optional lists
   * handled by File and Review1.
   */
  object Commit : Adapter<GetDevelopmentInformationQuery.Commit> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "displayId",
        "url",
        "timestamp",
        "isMerge",
        "message",
        "createReviewUrl",
        "author",
        "files",
        "reviews"
    )

    /**
     * Ten names map to ten locals; a failure in Author, File or Review1 ends the parse of the
     * commit.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Commit {
      var _id: String? = null
      var _displayId: String? = null
      var _url: String? = null
      var _timestamp: String? = null
      var _isMerge: Boolean? = null
      var _message: String? = null
      var _createReviewUrl: String? = null
      var _author: GetDevelopmentInformationQuery.Author? = null
      var _files: List<GetDevelopmentInformationQuery.File>? = null
      var _reviews: List<GetDevelopmentInformationQuery.Review1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // timestamp stays a raw string; it is not parsed into a time type here.
          3 -> _timestamp = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _isMerge = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _createReviewUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _author = Author.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _files =
              File.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _reviews =
              Review1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! throws for a commit without id.
      return GetDevelopmentInformationQuery.Commit(
          id = _id!!,
          displayId = _displayId,
          url = _url,
          timestamp = _timestamp,
          isMerge = _isMerge,
          message = _message,
          createReviewUrl = _createReviewUrl,
          author = _author,
          files = _files,
          reviews = _reviews
      )
    }

    /**
     * Writes all ten keys in RESPONSE_NAMES order, with nested lists and the author delegated to
     * their adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Commit
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayId)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("timestamp")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("isMerge")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMerge)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("createReviewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createReviewUrl)
      writer.name("author")
      Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("files")
      File.obj().list().nullable().toJson(writer, customScalarAdapters, value.files)
      writer.name("reviews")
      Review1.obj().list().nullable().toJson(writer, customScalarAdapters, value.reviews)
    }
  }

  /**
   * Changed-file entry: path is the only required field; linesAdded and linesRemoved are
   * independent nullable Ints, for example 12 and 3, and nothing checks them against each other.
   */
  object File : Adapter<GetDevelopmentInformationQuery.File> {
    val RESPONSE_NAMES: List<String> = listOf("linesAdded", "linesRemoved", "changeType", "url", "path")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.File {
      var _linesAdded: Int? = null
      var _linesRemoved: Int? = null
      var _changeType: IssueDevOpsCommitChangeType? = null
      var _url: String? = null
      var _path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _linesAdded = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _linesRemoved = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // changeType goes through the generated enum adapter; nullable() turns JSON null into
          // null before that adapter sees it.
          2 -> _changeType =
              IssueDevOpsCommitChangeType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // path uses the non-null StringAdapter, so a null path fails here and a missing path
          // fails at the !! below.
          4 -> _path = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only _path is asserted; the counts, change type and url may all be null.
      return GetDevelopmentInformationQuery.File(
          linesAdded = _linesAdded,
          linesRemoved = _linesRemoved,
          changeType = _changeType,
          url = _url,
          path = _path!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.File
    ) {
      writer.name("linesAdded")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.linesAdded)
      writer.name("linesRemoved")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.linesRemoved)
      writer.name("changeType")
      // A null changeType is written as JSON null by the nullable wrapper; non-null values are
      // written by the enum adapter.
      IssueDevOpsCommitChangeType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters,
          value.changeType)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Branch-level pull request, read field by field with no __typename, fragment or buffering,
   * unlike PullRequest1; name is required.
   */
  object PullRequest : Adapter<GetDevelopmentInformationQuery.PullRequest> {
    val RESPONSE_NAMES: List<String> = listOf("name", "url", "status", "lastUpdate")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.PullRequest {
      var _name: String? = null
      var _url: String? = null
      var _status: IssueDevOpsPullRequestStatus? = null
      var _lastUpdate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // status maps through the generated status enum adapter, with JSON null giving null.
          2 -> _status =
              IssueDevOpsPullRequestStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _lastUpdate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _name!! throws when the pull request has no name.
      return GetDevelopmentInformationQuery.PullRequest(
          name = _name!!,
          url = _url,
          status = _status,
          lastUpdate = _lastUpdate
      )
    }

    /**
     * Writes name, url, status and lastUpdate in that order; nulls become JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.PullRequest
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("status")
      IssueDevOpsPullRequestStatus_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters,
          value.status)
      writer.name("lastUpdate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.lastUpdate)
    }
  }

  /**
   * Commit-level review with id required; it has the same fields as Review, but its names run id,
   * url, state, so its indices differ.
   */
  object Review1 : Adapter<GetDevelopmentInformationQuery.Review1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "state")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Review1 {
      var _id: String? = null
      var _url: String? = null
      var _state: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! throws when the review lacks id.
      return GetDevelopmentInformationQuery.Review1(
          id = _id!!,
          url = _url,
          state = _state
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Review1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }

  /**
   * Branch: name is required; lastCommit is an optional object, while pullRequests and reviews are
   * optional lists read by PullRequest and Review.
   */
  object Branch : Adapter<GetDevelopmentInformationQuery.Branch> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "url",
        "createReviewUrl",
        "createPullRequestUrl",
        "lastCommit",
        "pullRequests",
        "reviews"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Branch {
      var _name: String? = null
      var _url: String? = null
      var _createReviewUrl: String? = null
      var _createPullRequestUrl: String? = null
      var _lastCommit: GetDevelopmentInformationQuery.LastCommit? = null
      var _pullRequests: List<GetDevelopmentInformationQuery.PullRequest>? =
          null
      var _reviews: List<GetDevelopmentInformationQuery.Review>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _createReviewUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _createPullRequestUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // LastCommit requires displayId, so a lastCommit object without it fails the parse of
          // the branch.
          4 -> _lastCommit =
              LastCommit.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _pullRequests =
              PullRequest.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _reviews =
              Review.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _name!! throws when the branch has no name.
      return GetDevelopmentInformationQuery.Branch(
          name = _name!!,
          url = _url,
          createReviewUrl = _createReviewUrl,
          createPullRequestUrl = _createPullRequestUrl,
          lastCommit = _lastCommit,
          pullRequests = _pullRequests,
          reviews = _reviews
      )
    }

    /**
     * Writes all seven keys in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Branch
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("createReviewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createReviewUrl)
      writer.name("createPullRequestUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createPullRequestUrl)
      writer.name("lastCommit")
      LastCommit.obj().nullable().toJson(writer, customScalarAdapters, value.lastCommit)
      writer.name("pullRequests")
      PullRequest.obj().list().nullable().toJson(writer, customScalarAdapters, value.pullRequests)
      writer.name("reviews")
      Review.obj().list().nullable().toJson(writer, customScalarAdapters, value.reviews)
    }
  }

  /**
   * Branch-level review; its names run state, url, id, so id is index 2 here, not 0 as in Review1.
   */
  object Review : Adapter<GetDevelopmentInformationQuery.Review> {
    val RESPONSE_NAMES: List<String> = listOf("state", "url", "id")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Review {
      var _state: String? = null
      var _url: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! throws when id is missing, even though id comes last among the names.
      return GetDevelopmentInformationQuery.Review(
          state = _state,
          url = _url,
          id = _id!!
      )
    }

    /**
     * Writes state first and id last, following RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Review
    ) {
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Last commit of a branch; displayId is required, while url and timestamp are optional.
   */
  object LastCommit : Adapter<GetDevelopmentInformationQuery.LastCommit> {
    val RESPONSE_NAMES: List<String> = listOf("url", "displayId", "timestamp")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.LastCommit {
      var _url: String? = null
      var _displayId: String? = null
      var _timestamp: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // displayId uses the non-null StringAdapter; it is index 1, not 0, because url comes
          // first.
          1 -> _displayId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _timestamp = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _displayId!! throws when displayId was absent.
      return GetDevelopmentInformationQuery.LastCommit(
          url = _url,
          displayId = _displayId!!,
          timestamp = _timestamp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.LastCommit
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("displayId")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayId)
      writer.name("timestamp")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
    }
  }

  /**
   * Commit author: name is required and avatarUrl is optional.
   */
  object Author : Adapter<GetDevelopmentInformationQuery.Author> {
    val RESPONSE_NAMES: List<String> = listOf("name", "avatarUrl")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Author {
      var _name: String? = null
      var _avatarUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _name!! throws for an author without a name.
      return GetDevelopmentInformationQuery.Author(
          name = _name!!,
          avatarUrl = _avatarUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Author
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }

  /**
   * Parent repository: name is required and url is optional.
   */
  object Parent : Adapter<GetDevelopmentInformationQuery.Parent> {
    val RESPONSE_NAMES: List<String> = listOf("name", "url")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetDevelopmentInformationQuery.Parent {
      var _name: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _name!! throws when the parent has no name.
      return GetDevelopmentInformationQuery.Parent(
          name = _name!!,
          url = _url
      )
    }

    /**
     * Writes name, then url; a null url becomes JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDevelopmentInformationQuery.Parent
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
