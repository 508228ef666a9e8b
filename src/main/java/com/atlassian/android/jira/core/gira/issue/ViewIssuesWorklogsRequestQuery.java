/*
 * Builds and decodes one GraphQL query that fetches a page of worklogs for a single issue, chosen
 * by numeric id or by key, with the order argument always "-started". Callers set four variables
 * through Builder or the constructor. Variables keeps them as Input wrappers and writes only the
 * defined ones into the request, which composeRequestBody sends together with the full query text.
 * On the way back, parse hands the JSON to Data.Mapper, which walks down through ViewIssue,
 * Worklogs, Node and Author; each Mapper builds its final-field value from the fields listed in
 * that class's $responseFields table. Each value class can also write itself back out through its
 * marshaller, and it caches its toString and hashCode after the first call.
 */
package com.atlassian.android.jira.core.gira.issue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.atlassian.android.jira.core.gira.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is both the raw and the wrapped type parameter, so wrapData has nothing to convert. The
 * variables are set once at construction, so each different page or issue needs its own instance.
 */
public final class ViewIssuesWorklogsRequestQuery implements Query<ViewIssuesWorklogsRequestQuery.Data, ViewIssuesWorklogsRequestQuery.Data, ViewIssuesWorklogsRequestQuery.Variables> {
    /**
     * Reported through operationId(); the request composer can send it in place of the query text
     * when persisted queries are turned on, so it belongs with QUERY_DOCUMENT and the two are
     * meant to change together.
     */
    public static final String OPERATION_ID = "b2f137f39e80cebe9bf20d6c73917c8de72e3d7cf0e1e23cf23fb8bb3e389354";

    /**
     * Minified once, when the class loads. The argument list and selections must stay in step with
     * the nested $responseFields tables, because those tables, not this text, drive the reading
     * and writing of the response. orderBy is a literal here and in ViewIssue's table, so callers
     * cannot change the sort.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ViewIssuesWorklogsRequest($issueId: Long, $issueKey: String, $startAt: Long, $maxResults: Int) {\n"
                    + "  viewIssue(issueId: $issueId, issueKey: $issueKey) {\n"
                    + "    __typename\n"
                    + "    issueId\n"
                    + "    worklogs(startAt: $startAt, maxResults: $maxResults, orderBy: \"-started\") {\n"
                    + "      __typename\n"
                    + "      totalCount\n"
                    + "      nodes {\n"
                    + "        __typename\n"
                    + "        id\n"
                    + "        issueId\n"
                    + "        timeSpent\n"
                    + "        timeSpentSeconds\n"
                    + "        created\n"
                    + "        started\n"
                    + "        updated\n"
                    + "        author {\n"
                    + "          __typename\n"
                    + "          emailAddress\n"
                    + "          accountId\n"
                    + "          displayName\n"
                    + "          avatarUrl\n"
                    + "        }\n"
                    + "        comment\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}");

    /**
     * One shared anonymous instance carrying the operation name from the query text; name()
     * returns it instead of making a new object per call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ViewIssuesWorklogsRequest";
        }
    };

    private final ViewIssuesWorklogsRequestQuery.Variables variables;

    /**
     * Each argument must be a non-null Input wrapper, while the value inside may still be null or
     * absent, and that difference decides what Variables sends. Nothing here requires issueId or
     * issueKey to be set, so a query with both absent can be built.
     */
    public ViewIssuesWorklogsRequestQuery(Input<Long> issueId, Input<String> issueKey,
            Input<Long> startAt, Input<Integer> maxResults) {
        Utils.checkNotNull(issueId, "issueId == null");
        Utils.checkNotNull(issueKey, "issueKey == null");
        Utils.checkNotNull(startAt, "startAt == null");
        Utils.checkNotNull(maxResults, "maxResults == null");
        variables = new ViewIssuesWorklogsRequestQuery.Variables(issueId, issueKey, startAt, maxResults);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ViewIssuesWorklogsRequestQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<ViewIssuesWorklogsRequestQuery.Data> responseFieldMapper() {
        // Returns a fresh mapper on each call; its nested field mappers are instance fields, so
        // each call gets its own chain of mappers down to Author.
        return new ViewIssuesWorklogsRequestQuery.Data.Mapper();
    }

    @Override
    public ViewIssuesWorklogsRequestQuery.Data wrapData(ViewIssuesWorklogsRequestQuery.Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Passes the JSON body to Apollo's parser, which runs responseFieldMapper() over the data part
     * and collects the data and any errors into the Response.
     */
    public Response<ViewIssuesWorklogsRequestQuery.Data> parse(BufferedSource source,
            ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<ViewIssuesWorklogsRequestQuery.Data> parse(ByteString byteString,
            ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    public Response<ViewIssuesWorklogsRequestQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT to convert the LONG and ID custom scalars; pass a
        // ScalarTypeAdapters to the two-argument overload when other conversions are registered.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<ViewIssuesWorklogsRequestQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // The flags false, true mean no persisted-query hash and the full query text in the body,
        // so the server needs no earlier knowledge of OPERATION_ID.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
            ScalarTypeAdapters scalarTypeAdapters) {
        // General form for callers, such as the Apollo client, that pick the persisted-query mode
        // themselves; the two shorter overloads above set the flags to false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters);
    }

    /**
     * Every variable starts absent, so a field that is never set is left out of the request
     * entirely rather than sent as null.
     */
    public static final class Builder {
        private Input<Long> issueId = Input.absent();

        private Input<String> issueKey = Input.absent();

        private Input<Long> startAt = Input.absent();

        private Input<Integer> maxResults = Input.absent();

        Builder() {
        }

        /**
         * Input.fromNullable marks the input as defined even for null, so issueId(null) sends an
         * explicit null: builder().issueId(null).build() gives a valueMap of {issueId=null}, while
         * never calling issueId gives an empty map. The other three plain setters follow the same
         * rule.
         */
        public Builder issueId(Long issueId) {
            this.issueId = Input.fromNullable(issueId);
            return this;
        }

        public Builder issueKey(String issueKey) {
            this.issueKey = Input.fromNullable(issueKey);
            return this;
        }

        public Builder startAt(Long startAt) {
            this.startAt = Input.fromNullable(startAt);
            return this;
        }

        public Builder maxResults(Integer maxResults) {
            this.maxResults = Input.fromNullable(maxResults);
            return this;
        }

        /**
         * The Input overloads take a wrapper directly, so a caller can pass Input.absent() to
         * clear an earlier value; only the wrapper itself is checked for null.
         */
        public Builder issueIdInput(Input<Long> issueId) {
            this.issueId = Utils.checkNotNull(issueId, "issueId == null");
            return this;
        }

        public Builder issueKeyInput(Input<String> issueKey) {
            this.issueKey = Utils.checkNotNull(issueKey, "issueKey == null");
            return this;
        }

        public Builder startAtInput(Input<Long> startAt) {
            this.startAt = Utils.checkNotNull(startAt, "startAt == null");
            return this;
        }

        public Builder maxResultsInput(Input<Integer> maxResults) {
            this.maxResults = Utils.checkNotNull(maxResults, "maxResults == null");
            return this;
        }

        /**
         * Hands the four current inputs to the query constructor, which checks them for null
         * again; the Builder can be reused after this call.
         */
        public ViewIssuesWorklogsRequestQuery build() {
            return new ViewIssuesWorklogsRequestQuery(issueId, issueKey, startAt, maxResults);
        }
    }

    /**
     * Holds the inputs in two forms: as Input wrappers for marshaller(), and as a name-to-value
     * map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final Input<Long> issueId;

        private final Input<String> issueKey;

        private final Input<Long> startAt;

        private final Input<Integer> maxResults;

        /**
         * LinkedHashMap keeps the insertion order issueId, issueKey, startAt, maxResults, which is
         * the same order marshaller() writes in.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(Input<Long> issueId, Input<String> issueKey, Input<Long> startAt,
                Input<Integer> maxResults) {
            this.issueId = issueId;
            this.issueKey = issueKey;
            this.startAt = startAt;
            this.maxResults = maxResults;
            // Only defined inputs enter the map, and a defined input whose value is null still
            // adds its key with a null value. With issueKey set to "ABC-1" and the other three
            // absent, the map is {issueKey=ABC-1}.
            if (issueId.defined) {
                this.valueMap.put("issueId", issueId.value);
            }
            if (issueKey.defined) {
                this.valueMap.put("issueKey", issueKey.value);
            }
            if (startAt.defined) {
                this.valueMap.put("startAt", startAt.value);
            }
            if (maxResults.defined) {
                this.valueMap.put("maxResults", maxResults.value);
            }
        }

        public Input<Long> issueId() {
            return issueId;
        }

        public Input<String> issueKey() {
            return issueKey;
        }

        public Input<Long> startAt() {
            return startAt;
        }

        public Input<Integer> maxResults() {
            return maxResults;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the map, which only the constructor writes to, so it does not
            // change after construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same defined inputs as valueMap, in the same order, as typed JSON values
            // for the request body; absent inputs produce no key at all.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (issueId.defined) {
                        // issueId and startAt go through writeCustom with CustomType.LONG, so the
                        // scalar adapters convert them; a defined null reaches the writer as null
                        // and becomes an explicit JSON null.
                        writer.writeCustom("issueId", CustomType.LONG, issueId.value != null ? (Long) issueId.value : null);
                    }
                    if (issueKey.defined) {
                        writer.writeString("issueKey", (String) issueKey.value);
                    }
                    if (startAt.defined) {
                        writer.writeCustom("startAt", CustomType.LONG, startAt.value != null ? (Long) startAt.value : null);
                    }
                    if (maxResults.defined) {
                        // maxResults is a plain GraphQL Int, so it is written with writeInt and no
                        // adapter.
                        writer.writeInt("maxResults", (Integer) maxResults.value);
                    }
                }
            };
        }
    }

    /**
     * Root of the response tree; it holds nothing but the optional viewIssue object.
     */
    public static class Data implements Operation.Data {
        /**
         * A single entry for viewIssue, declared optional, whose arguments point to the issueId
         * and issueKey variables by name, as in the query text.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("viewIssue", "viewIssue", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("issueId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "issueId")
                                .build())
                        .put("issueKey", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "issueKey")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        /**
         * Null when the response carries null for viewIssue, which the optional flag above allows.
         */
        final ViewIssue viewIssue;

        /**
         * $toString, $hashCode and $hashCodeMemoized cache derived values. They are volatile so a
         * value cached by one thread is seen by the others; a race between two threads only means
         * the value is computed twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(ViewIssue viewIssue) {
            this.viewIssue = viewIssue;
        }

        public ViewIssue getViewIssue() {
            return this.viewIssue;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null viewIssue is written as JSON null without creating a nested
                    // marshaller.
                    writer.writeObject($responseFields[0], viewIssue != null ? viewIssue.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Built on the first call and reused after that; the nested toString calls go all
                // the way down to every Node and Author.
                $toString = "Data{"
                        + "viewIssue=" + viewIssue
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Compares only viewIssue, using the null-safe form because the field may be null.
                return ((this.viewIssue == null) ? (that.viewIssue == null) : this.viewIssue.equals(that.viewIssue));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses a multiply-by-1000003-then-XOR fold; with viewIssue null, h is 1 * 1000003 ^ 0
            // = 1000003. The flag is set only after $hashCode, so a reader that sees the flag also
            // sees the value.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (viewIssue == null) ? 0 : viewIssue.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for the viewIssue object.
             */
            final ViewIssue.Mapper viewIssueFieldMapper = new ViewIssue.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only when viewIssue is a JSON object; for a
                // JSON null it returns null, so Data is built with a null viewIssue.
                final ViewIssue viewIssue = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ViewIssue>() {
                    @Override
                    public ViewIssue read(ResponseReader reader) {
                        return viewIssueFieldMapper.map(reader);
                    }
                });
                return new Data(viewIssue);
            }
        }
    }

    /**
     * The issue level of the response: the type name, the numeric issue id, and the page of
     * worklogs.
     */
    public static class ViewIssue {
        /**
         * marshaller() and the Mapper use this array by position: 0 is __typename, 1 is issueId, 2
         * is worklogs, so reordering the array means updating those indices. The worklogs
         * arguments refer to the startAt and maxResults variables and carry the literal "-started"
         * order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("issueId", "issueId", null, true, CustomType.LONG, Collections.emptyList()),
                ResponseField.forObject("worklogs", "worklogs", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("startAt", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "startAt")
                                .build())
                        .put("maxResults", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "maxResults")
                                .build())
                        .put("orderBy", "-started")
                        .build(), true, Collections.emptyList())
        };

        final String __typename;

        final Long issueId;

        final Worklogs worklogs;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public ViewIssue(String __typename, Long issueId,
                Worklogs worklogs) {
            // __typename is the only required field here; if it is null, checkNotNull throws
            // NullPointerException and the parse of the whole response fails.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.issueId = issueId;
            this.worklogs = worklogs;
        }

        public String get__typename() {
            return this.__typename;
        }

        public Long getIssueId() {
            return this.issueId;
        }

        public Worklogs getWorklogs() {
            return this.worklogs;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is needed because the array is typed as ResponseField, while
                    // writeCustom takes the CustomTypeField that forCustomType created.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], issueId);
                    writer.writeObject($responseFields[2], worklogs != null ? worklogs.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ViewIssue{"
                        + "__typename=" + __typename + ", "
                        + "issueId=" + issueId + ", "
                        + "worklogs=" + worklogs
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ViewIssue) {
                ViewIssue that = (ViewIssue) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null; the two optional fields use the null-safe form.
                return this.__typename.equals(that.__typename)
                        && ((this.issueId == null) ? (that.issueId == null) : this.issueId.equals(that.issueId))
                        && ((this.worklogs == null) ? (that.worklogs == null) : this.worklogs.equals(that.worklogs));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the three fields in order. With issueId and worklogs both null and t as the
            // typename hash, the result is ((1000003 ^ t) * 1000003) * 1000003, with int overflow
            // wrapping as usual.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (issueId == null) ? 0 : issueId.hashCode();
                h *= 1000003;
                h ^= (worklogs == null) ? 0 : worklogs.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ViewIssue> {
            final Worklogs.Mapper worklogsFieldMapper = new Worklogs.Mapper();

            @Override
            public ViewIssue map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // issueId is converted through the LONG adapter and is null when the JSON holds
                // null.
                final Long issueId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final Worklogs worklogs = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Worklogs>() {
                    @Override
                    public Worklogs read(ResponseReader reader) {
                        return worklogsFieldMapper.map(reader);
                    }
                });
                return new ViewIssue(__typename, issueId, worklogs);
            }
        }
    }

    /**
     * One page of worklogs: the server's count, and the nodes returned for the requested startAt
     * and maxResults.
     */
    public static class Worklogs {
        /**
         * Unlike ViewIssue's worklogs field, none of these three fields is declared optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
                ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
        };

        final String __typename;

        /**
         * Read separately from nodes, so it need not equal nodes.size().
         */
        final int totalCount;

        /**
         * Kept as the list the mapper produced; this class does not copy it.
         */
        final List<Node> nodes;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Worklogs(String __typename, int totalCount, List<Node> nodes) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.totalCount = totalCount;
            // A null nodes list makes the constructor throw, so every Worklogs holds a list, which
            // may be empty.
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
        }

        public String get__typename() {
            return this.__typename;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public List<Node> getNodes() {
            return this.nodes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], totalCount);
                    // The ListWriter receives the raw list and writes each Node, in list order, as
                    // a nested object through that node's own marshaller.
                    writer.writeList($responseFields[2], nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Node $item : (List<Node>) list) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Worklogs{"
                        + "__typename=" + __typename + ", "
                        + "totalCount=" + totalCount + ", "
                        + "nodes=" + nodes
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Worklogs) {
                Worklogs that = (Worklogs) o;
                // totalCount is a primitive and is compared with ==; nodes uses List.equals, which
                // compares element by element through Node.equals.
                return this.__typename.equals(that.__typename)
                        && this.totalCount == that.totalCount
                        && this.nodes.equals(that.nodes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // The primitive count is XORed in directly. For example, with totalCount 3, h at
                // this point is (1000003 ^ t) * 1000003 and this step flips its two lowest bits.
                h ^= this.totalCount;
                h *= 1000003;
                h ^= this.nodes.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Worklogs> {
            final Node.Mapper nodeFieldMapper = new Node.Mapper();

            @Override
            public Worklogs map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int totalCount = reader.readInt($responseFields[1]);
                // readList calls this ListReader once for each element of the JSON array, and each
                // element is read as a nested object through the shared nodeFieldMapper.
                final List<Node> nodes = reader.readList($responseFields[2], new ResponseReader.ListReader<Node>() {
                    @Override
                    public Node read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
                            @Override
                            public Node read(ResponseReader reader) {
                                return nodeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Worklogs(__typename, totalCount, nodes);
            }
        }
    }

    /**
     * One worklog entry with its ids, time values, optional author and optional comment.
     */
    public static class Node {
        /**
         * Ten fields, indexed 0 to 9 in the order that marshaller() and the Mapper use. id,
         * issueId and created are not optional, and the rest may be null. id uses the ID scalar
         * and is held as a String, while issueId and the four time fields use LONG.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forCustomType("issueId", "issueId", null, false, CustomType.LONG, Collections.emptyList()),
                ResponseField.forString("timeSpent", "timeSpent", null, true, Collections.emptyList()),
                ResponseField.forCustomType("timeSpentSeconds", "timeSpentSeconds", null, true, CustomType.LONG, Collections.emptyList()),
                ResponseField.forCustomType("created", "created", null, false, CustomType.LONG, Collections.emptyList()),
                ResponseField.forCustomType("started", "started", null, true, CustomType.LONG, Collections.emptyList()),
                ResponseField.forCustomType("updated", "updated", null, true, CustomType.LONG, Collections.emptyList()),
                ResponseField.forObject("author", "author", null, true, Collections.emptyList()),
                ResponseField.forString("comment", "comment", null, true, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final Long issueId;

        /**
         * timeSpent and timeSpentSeconds both come from the server; nothing here derives one from
         * the other or checks that they agree.
         */
        final String timeSpent;

        final Long timeSpentSeconds;

        /**
         * created, started and updated are LONG scalars, and only created is required.
         */
        final Long created;

        final Long started;

        final Long updated;

        final Author author;

        final String comment;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Node(String __typename, String id, Long issueId,
                String timeSpent, Long timeSpentSeconds, Long created,
                Long started, Long updated, Author author,
                String comment) {
            // __typename, id, issueId and created are checked here, so a response with null in any
            // of them throws NullPointerException and no Node is built.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.issueId = Utils.checkNotNull(issueId, "issueId == null");
            this.timeSpent = timeSpent;
            this.timeSpentSeconds = timeSpentSeconds;
            this.created = Utils.checkNotNull(created, "created == null");
            this.started = started;
            this.updated = updated;
            this.author = author;
            this.comment = comment;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getId() {
            return this.id;
        }

        public Long getIssueId() {
            return this.issueId;
        }

        public String getTimeSpent() {
            return this.timeSpent;
        }

        public Long getTimeSpentSeconds() {
            return this.timeSpentSeconds;
        }

        public Long getCreated() {
            return this.created;
        }

        public Long getStarted() {
            return this.started;
        }

        public Long getUpdated() {
            return this.updated;
        }

        public Author getAuthor() {
            return this.author;
        }

        public String getComment() {
            return this.comment;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // id goes through writeCustom even though it is held as a String, because it
                    // is declared with the ID custom type.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], issueId);
                    writer.writeString($responseFields[3], timeSpent);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], timeSpentSeconds);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], created);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], started);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], updated);
                    // author is optional, so a null author is written as JSON null without a
                    // nested marshaller.
                    writer.writeObject($responseFields[8], author != null ? author.marshaller() : null);
                    writer.writeString($responseFields[9], comment);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Node{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "issueId=" + issueId + ", "
                        + "timeSpent=" + timeSpent + ", "
                        + "timeSpentSeconds=" + timeSpentSeconds + ", "
                        + "created=" + created + ", "
                        + "started=" + started + ", "
                        + "updated=" + updated + ", "
                        + "author=" + author + ", "
                        + "comment=" + comment
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Node) {
                Node that = (Node) o;
                // Required fields are compared directly and optional ones use the null-safe form;
                // the && chain stops at the first field that differs.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.issueId.equals(that.issueId)
                        && ((this.timeSpent == null) ? (that.timeSpent == null) : this.timeSpent.equals(that.timeSpent))
                        && ((this.timeSpentSeconds == null) ? (that.timeSpentSeconds == null) : this.timeSpentSeconds.equals(that.timeSpentSeconds))
                        && this.created.equals(that.created)
                        && ((this.started == null) ? (that.started == null) : this.started.equals(that.started))
                        && ((this.updated == null) ? (that.updated == null) : this.updated.equals(that.updated))
                        && ((this.author == null) ? (that.author == null) : this.author.equals(that.author))
                        && ((this.comment == null) ? (that.comment == null) : this.comment.equals(that.comment));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the ten fields in constructor order. Required fields hash directly, while
            // optional ones add 0 when null, so a null and an absent value give the same hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.issueId.hashCode();
                h *= 1000003;
                h ^= (timeSpent == null) ? 0 : timeSpent.hashCode();
                h *= 1000003;
                h ^= (timeSpentSeconds == null) ? 0 : timeSpentSeconds.hashCode();
                h *= 1000003;
                h ^= this.created.hashCode();
                h *= 1000003;
                h ^= (started == null) ? 0 : started.hashCode();
                h *= 1000003;
                h ^= (updated == null) ? 0 : updated.hashCode();
                h *= 1000003;
                h ^= (author == null) ? 0 : author.hashCode();
                h *= 1000003;
                h ^= (comment == null) ? 0 : comment.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Node> {
            final Author.Mapper authorFieldMapper = new Author.Mapper();

            @Override
            public Node map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The ID scalar is read through the custom-type path and arrives as a String.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final Long issueId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                final String timeSpent = reader.readString($responseFields[3]);
                final Long timeSpentSeconds = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
                final Long created = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                final Long started = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
                final Long updated = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
                // A nested author object is read through the shared authorFieldMapper; a JSON null
                // gives a null author without calling it.
                final Author author = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Author>() {
                    @Override
                    public Author read(ResponseReader reader) {
                        return authorFieldMapper.map(reader);
                    }
                });
                final String comment = reader.readString($responseFields[9]);
                // The arguments must follow the constructor's order; timeSpent comes before
                // timeSpentSeconds, and created before started and updated.
                return new Node(__typename, id, issueId, timeSpent, timeSpentSeconds, created, started, updated, author, comment);
            }
        }
    }

    /**
     * The author of a worklog. Every field except __typename is optional, so an author with only a
     * type name is a valid value.
     */
    public static class Author {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("emailAddress", "emailAddress", null, true, Collections.emptyList()),
                ResponseField.forString("accountId", "accountId", null, true, Collections.emptyList()),
                ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList())
        };

        final String __typename;

        final String emailAddress;

        final String accountId;

        final String displayName;

        final String avatarUrl;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Author(String __typename, String emailAddress,
                String accountId, String displayName,
                String avatarUrl) {
            // Only __typename is checked; the four other strings are stored as given, null
            // included.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.emailAddress = emailAddress;
            this.accountId = accountId;
            this.displayName = displayName;
            this.avatarUrl = avatarUrl;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getEmailAddress() {
            return this.emailAddress;
        }

        public String getAccountId() {
            return this.accountId;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public String getAvatarUrl() {
            return this.avatarUrl;
        }

        /**
         * All five fields are plain strings, written by position in the table order; null values
         * become JSON nulls.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], emailAddress);
                    writer.writeString($responseFields[2], accountId);
                    writer.writeString($responseFields[3], displayName);
                    writer.writeString($responseFields[4], avatarUrl);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Author{"
                        + "__typename=" + __typename + ", "
                        + "emailAddress=" + emailAddress + ", "
                        + "accountId=" + accountId + ", "
                        + "displayName=" + displayName + ", "
                        + "avatarUrl=" + avatarUrl
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Author) {
                Author that = (Author) o;
                // __typename is compared directly and the four optional strings use the null-safe
                // form.
                return this.__typename.equals(that.__typename)
                        && ((this.emailAddress == null) ? (that.emailAddress == null) : this.emailAddress.equals(that.emailAddress))
                        && ((this.accountId == null) ? (that.accountId == null) : this.accountId.equals(that.accountId))
                        && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
                        && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same fold as the other classes: __typename first, then the four optional strings,
            // each adding 0 when null.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (emailAddress == null) ? 0 : emailAddress.hashCode();
                h *= 1000003;
                h ^= (accountId == null) ? 0 : accountId.hashCode();
                h *= 1000003;
                h ^= (displayName == null) ? 0 : displayName.hashCode();
                h *= 1000003;
                h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no nested mapper because Author has no object fields.
         */
        public static final class Mapper implements ResponseFieldMapper<Author> {
            @Override
            public Author map(ResponseReader reader) {
                // Reads the fields in table order and passes them straight to the constructor,
                // which rejects only a null __typename.
                final String __typename = reader.readString($responseFields[0]);
                final String emailAddress = reader.readString($responseFields[1]);
                final String accountId = reader.readString($responseFields[2]);
                final String displayName = reader.readString($responseFields[3]);
                final String avatarUrl = reader.readString($responseFields[4]);
                return new Author(__typename, emailAddress, accountId, displayName, avatarUrl);
            }
        }
    }
}
