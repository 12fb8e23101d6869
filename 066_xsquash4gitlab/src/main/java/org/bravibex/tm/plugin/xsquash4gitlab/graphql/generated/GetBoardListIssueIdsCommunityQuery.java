package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedBoardIssueInput;

import xsquash4gitlab.com.apollographql.apollo.api.Input;
import xsquash4gitlab.com.apollographql.apollo.api.Operation;
import xsquash4gitlab.com.apollographql.apollo.api.OperationName;
import xsquash4gitlab.com.apollographql.apollo.api.Query;
import xsquash4gitlab.com.apollographql.apollo.api.Response;
import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.ScalarTypeAdapters;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import xsquash4gitlab.com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMapper;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import xsquash4gitlab.com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import xsquash4gitlab.com.apollographql.apollo.api.internal.Utils;
import xsquash4gitlab.okio.Buffer;
import xsquash4gitlab.okio.BufferedSource;
import xsquash4gitlab.okio.ByteString;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Query that pages through the issue ids of one board list, on a Community instance.
 */
public final class GetBoardListIssueIdsCommunityQuery implements Query<GetBoardListIssueIdsCommunityQuery.Data, GetBoardListIssueIdsCommunityQuery.Data, GetBoardListIssueIdsCommunityQuery.Variables> {
  /**
   * Returned by operationId(). It identifies this exact query document when a request is composed
   * with autoPersistQueries, so it belongs with QUERY_DOCUMENT below.
   */
  public static final String OPERATION_ID = "f5fc45d5667c9e29d807da058655a660e908e2154a7be4299fc4c51635044bc4";

  /**
   * Of the twelve declared variables only $boardListId is non-null (ListID!), which matches the
   * single required field in Builder. The nested classes' $responseFields mirror this selection
   * set field for field, so a change here needs the same change there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetBoardListIssueIdsCommunity($boardListId: ListID!, $iids: [String!], $afterCursor: String, $pageSize: Int, $milestoneTitle: String, $milestoneWildcardId: MilestoneWildcardId, $labelName: [String], $assigneeUsername: [String], $not: NegatedBoardIssueInput, $authorUsername: String, $search: String, $types: [IssueType!]) {\n"
        + "  boardList(id: $boardListId) {\n"
        + "    __typename\n"
        + "    issues(after: $afterCursor, first: $pageSize, filters: {iids: $iids, milestoneTitle: $milestoneTitle, milestoneWildcardId: $milestoneWildcardId, labelName: $labelName, assigneeUsername: $assigneeUsername, not: $not, authorUsername: $authorUsername, search: $search, types: $types}) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "        endCursor\n"
        + "      }\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it must stay equal to the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBoardListIssueIdsCommunity";
    }
  };

  private final GetBoardListIssueIdsCommunityQuery.Variables variables;

  /**
   * Every argument must be non-null, the Input wrappers included. An unset optional variable is
   * passed as Input.absent(), never as null. A null argument fails its check below with the named
   * message.
   */
  public GetBoardListIssueIdsCommunityQuery(@NotNull Object boardListId, @NotNull Input<List<String>> iids, @NotNull Input<String> afterCursor, @NotNull Input<Integer> pageSize, @NotNull Input<String> milestoneTitle, @NotNull Input<MilestoneWildcardId> milestoneWildcardId, @NotNull Input<List<String>> labelName, @NotNull Input<List<String>> assigneeUsername, @NotNull Input<NegatedBoardIssueInput> not, @NotNull Input<String> authorUsername, @NotNull Input<String> search, @NotNull Input<List<IssueType>> types) {
    Utils.checkNotNull(boardListId, "boardListId == null");
    Utils.checkNotNull(iids, "iids == null");
    Utils.checkNotNull(afterCursor, "afterCursor == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
    Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
    Utils.checkNotNull(labelName, "labelName == null");
    Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(authorUsername, "authorUsername == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(types, "types == null");
    // Variables fills its value map in its own constructor, so the variables sent are fixed once
    // the query is built.
    variables = new GetBoardListIssueIdsCommunityQuery.Variables(boardListId, iids, afterCursor, pageSize, milestoneTitle, milestoneWildcardId, labelName, assigneeUsername, not, authorUsername, search, types);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBoardListIssueIdsCommunityQuery.Data wrapData(GetBoardListIssueIdsCommunityQuery.Data data) {
    // Data is both the raw and the wrapped type, so no conversion is needed.
    return data;
  }

  @Override
  public GetBoardListIssueIdsCommunityQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBoardListIssueIdsCommunityQuery.Data> responseFieldMapper() {
    // Each call builds a fresh mapper tree. Every mapper creates its nested mappers once and
    // reuses them for all reads.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<GetBoardListIssueIdsCommunityQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here. ByteString input is first wrapped in a Buffer, and the
    // overloads without adapters pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetBoardListIssueIdsCommunityQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetBoardListIssueIdsCommunityQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetBoardListIssueIdsCommunityQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Default request body: no automatic persisted query, and the full query document is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same defaults as above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Only boardListId is required. Every other variable starts as Input.absent() and stays out of
   * the value map unless a setter is called.
   */
  public static final class Builder {
    /**
     * Has no default; build() fails if it was never set.
     */
    private @NotNull Object boardListId;

    private Input<List<String>> iids = Input.absent();

    private Input<String> afterCursor = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    private Input<String> milestoneTitle = Input.absent();

    private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

    private Input<List<String>> labelName = Input.absent();

    private Input<List<String>> assigneeUsername = Input.absent();

    private Input<NegatedBoardIssueInput> not = Input.absent();

    private Input<String> authorUsername = Input.absent();

    private Input<String> search = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    Builder() {
    }

    public Builder boardListId(@NotNull Object boardListId) {
      this.boardListId = boardListId;
      return this;
    }

    /**
     * The value is wrapped with Input.fromNullable, so calling this marks the variable as given
     * even when the argument is null. To leave the variable out again, use
     * iidsInput(Input.absent()).
     */
    public Builder iids(@Nullable List<String> iids) {
      this.iids = Input.fromNullable(iids);
      return this;
    }

    public Builder afterCursor(@Nullable String afterCursor) {
      this.afterCursor = Input.fromNullable(afterCursor);
      return this;
    }

    public Builder pageSize(@Nullable Integer pageSize) {
      this.pageSize = Input.fromNullable(pageSize);
      return this;
    }

    public Builder milestoneTitle(@Nullable String milestoneTitle) {
      this.milestoneTitle = Input.fromNullable(milestoneTitle);
      return this;
    }

    public Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
      this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
      return this;
    }

    public Builder labelName(@Nullable List<String> labelName) {
      this.labelName = Input.fromNullable(labelName);
      return this;
    }

    public Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
      this.assigneeUsername = Input.fromNullable(assigneeUsername);
      return this;
    }

    public Builder not(@Nullable NegatedBoardIssueInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public Builder authorUsername(@Nullable String authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    public Builder search(@Nullable String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * The ...Input setters take the wrapper itself, which is how a variable is reset to absent.
     * The wrapper must not be null.
     */
    public Builder iidsInput(@NotNull Input<List<String>> iids) {
      this.iids = Utils.checkNotNull(iids, "iids == null");
      return this;
    }

    public Builder afterCursorInput(@NotNull Input<String> afterCursor) {
      this.afterCursor = Utils.checkNotNull(afterCursor, "afterCursor == null");
      return this;
    }

    public Builder pageSizeInput(@NotNull Input<Integer> pageSize) {
      this.pageSize = Utils.checkNotNull(pageSize, "pageSize == null");
      return this;
    }

    public Builder milestoneTitleInput(@NotNull Input<String> milestoneTitle) {
      this.milestoneTitle = Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
      return this;
    }

    public Builder milestoneWildcardIdInput(@NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
      this.milestoneWildcardId = Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
      return this;
    }

    public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
      this.labelName = Utils.checkNotNull(labelName, "labelName == null");
      return this;
    }

    public Builder assigneeUsernameInput(@NotNull Input<List<String>> assigneeUsername) {
      this.assigneeUsername = Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
      return this;
    }

    public Builder notInput(@NotNull Input<NegatedBoardIssueInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    public Builder authorUsernameInput(@NotNull Input<String> authorUsername) {
      this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
      return this;
    }

    public Builder searchInput(@NotNull Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    public GetBoardListIssueIdsCommunityQuery build() {
      // Fails here when boardListId was never set, before any query object exists.
      Utils.checkNotNull(boardListId, "boardListId == null");
      return new GetBoardListIssueIdsCommunityQuery(boardListId, iids, afterCursor, pageSize, milestoneTitle, milestoneWildcardId, labelName, assigneeUsername, not, authorUsername, search, types);
    }
  }

  /**
   * Keeps every Input as given, plus a value map holding only the defined ones, in declaration
   * order.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull final Object boardListId;

    final Input<List<String>> iids;

    final Input<String> afterCursor;

    final Input<Integer> pageSize;

    final Input<String> milestoneTitle;

    final Input<MilestoneWildcardId> milestoneWildcardId;

    final Input<List<String>> labelName;

    final Input<List<String>> assigneeUsername;

    final Input<NegatedBoardIssueInput> not;

    final Input<String> authorUsername;

    final Input<String> search;

    final Input<List<IssueType>> types;

    /**
     * A LinkedHashMap keeps insertion order, so entries appear in the order they are put below.
     * The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Object boardListId, Input<List<String>> iids, Input<String> afterCursor, Input<Integer> pageSize, Input<String> milestoneTitle, Input<MilestoneWildcardId> milestoneWildcardId, Input<List<String>> labelName, Input<List<String>> assigneeUsername, Input<NegatedBoardIssueInput> not, Input<String> authorUsername, Input<String> search, Input<List<IssueType>> types) {
      this.boardListId = boardListId;
      this.iids = iids;
      this.afterCursor = afterCursor;
      this.pageSize = pageSize;
      this.milestoneTitle = milestoneTitle;
      this.milestoneWildcardId = milestoneWildcardId;
      this.labelName = labelName;
      this.assigneeUsername = assigneeUsername;
      this.not = not;
      this.authorUsername = authorUsername;
      this.search = search;
      this.types = types;
      // Always present, because it is the one required variable.
      this.valueMap.put("boardListId", boardListId);
      // An optional variable enters the map only when its Input is defined. An absent Input leaves
      // the key out entirely, while a defined null puts the key with a null value.
      if (iids.defined) {
        this.valueMap.put("iids", iids.value);
      }
      if (afterCursor.defined) {
        this.valueMap.put("afterCursor", afterCursor.value);
      }
      if (pageSize.defined) {
        this.valueMap.put("pageSize", pageSize.value);
      }
      if (milestoneTitle.defined) {
        this.valueMap.put("milestoneTitle", milestoneTitle.value);
      }
      if (milestoneWildcardId.defined) {
        this.valueMap.put("milestoneWildcardId", milestoneWildcardId.value);
      }
      if (labelName.defined) {
        this.valueMap.put("labelName", labelName.value);
      }
      if (assigneeUsername.defined) {
        this.valueMap.put("assigneeUsername", assigneeUsername.value);
      }
      if (not.defined) {
        this.valueMap.put("not", not.value);
      }
      if (authorUsername.defined) {
        this.valueMap.put("authorUsername", authorUsername.value);
      }
      if (search.defined) {
        this.valueMap.put("search", search.value);
      }
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
    }

    public Object boardListId() {
      return boardListId;
    }

    public Input<List<String>> iids() {
      return iids;
    }

    public Input<String> afterCursor() {
      return afterCursor;
    }

    public Input<Integer> pageSize() {
      return pageSize;
    }

    public Input<String> milestoneTitle() {
      return milestoneTitle;
    }

    public Input<MilestoneWildcardId> milestoneWildcardId() {
      return milestoneWildcardId;
    }

    public Input<List<String>> labelName() {
      return labelName;
    }

    public Input<List<String>> assigneeUsername() {
      return assigneeUsername;
    }

    public Input<NegatedBoardIssueInput> not() {
      return not;
    }

    public Input<String> authorUsername() {
      return authorUsername;
    }

    public Input<String> search() {
      return search;
    }

    public Input<List<IssueType>> types() {
      return types;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new GetBoardListIssueIdsCommunityQueryVariablesClosure(this);
    }
  }

  /**
   * Root of the response. boardList is nullable, so callers must check it before descending.
   */
  public static class Data implements Operation.Data {
    /**
     * The single root field. Its id argument is bound to the boardListId variable, and the true
     * flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("boardList", "boardList", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "boardListId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final BoardList boardList;

    /**
     * toString and hashCode are computed lazily and cached. Two threads racing on the first call
     * may both compute the value, which is harmless because the result is the same.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash, so a $hashCode of 0 cannot mean "not
     * yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable BoardList boardList) {
      this.boardList = boardList;
    }

    @Nullable
    public BoardList boardList() {
      return this.boardList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssueIdsCommunityQueryDataClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "boardList=" + boardList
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
        return ((this.boardList == null) ? (that.boardList == null) : this.boardList.equals(that.boardList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with boardList null, h = (1 * 1000003) ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (boardList == null) ? 0 : boardList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by the closure for every read of boardList.
       */
      final BoardList.Mapper boardListFieldMapper = new BoardList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The closure delegates to boardListFieldMapper; a null value in the response gives a null
        // boardList.
        final BoardList boardList = reader.readObject($responseFields[0], new GetBoardListIssueIdsCommunityQueryDataMapperClosure(this));
        return new Data(boardList);
      }
    }
  }

  /**
   * __typename is required; issues is nullable.
   */
  public static class BoardList {
    /**
     * issues takes three arguments. after and first are bound to afterCursor and pageSize, and
     * filters holds nine entries, each bound to the variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(3)
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "afterCursor")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageSize")
        .build())
        .put("filters", new UnmodifiableMapBuilder<String, Object>(9)
          .put("iids", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iids")
          .build())
          .put("milestoneTitle", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneTitle")
          .build())
          .put("milestoneWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneWildcardId")
          .build())
          .put("labelName", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "labelName")
          .build())
          .put("assigneeUsername", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "assigneeUsername")
          .build())
          .put("not", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "not")
          .build())
          .put("authorUsername", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "authorUsername")
          .build())
          .put("search", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "search")
          .build())
          .put("types", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "types")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BoardList(@NotNull String __typename, @Nullable Issues issues) {
      // A missing __typename fails here at construction instead of surfacing later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.issues = issues;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Issues issues() {
      return this.issues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssueIdsCommunityQueryBoardListClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BoardList{"
          + "__typename=" + __typename + ", "
          + "issues=" + issues
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BoardList) {
        BoardList that = (BoardList) o;
        return this.__typename.equals(that.__typename)
         && ((this.issues == null) ? (that.issues == null) : this.issues.equals(that.issues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (issues == null) ? 0 : issues.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BoardList> {
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public BoardList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Issues issues = reader.readObject($responseFields[1], new GetBoardListIssueIdsCommunityQueryBoardListMapperClosure(this));
        return new BoardList(__typename, issues);
      }
    }
  }

  /**
   * pageInfo is required (its optional flag is false) and checked in the constructor; the nodes
   * list is nullable.
   */
  public static class Issues {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final PageInfo pageInfo;

    @Nullable final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Issues(@NotNull String __typename, @NotNull PageInfo pageInfo, @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A response without pageInfo fails construction, so code that pages on hasNextPage can rely
      // on it being present.
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssueIdsCommunityQueryIssuesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Issues{"
          + "__typename=" + __typename + ", "
          + "pageInfo=" + pageInfo + ", "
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
      if (o instanceof Issues) {
        Issues that = (Issues) o;
        return this.__typename.equals(that.__typename)
         && this.pageInfo.equals(that.pageInfo)
         && ((this.nodes == null) ? (that.nodes == null) : this.nodes.equals(that.nodes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash in declaration order.
        // Reordering the fields changes the hash value, though it stays consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Issues> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Issues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // pageInfo and nodes are read through closures that reuse this mapper's
        // pageInfoFieldMapper and nodeFieldMapper.
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetBoardListIssueIdsCommunityQueryIssuesMapperClosure(this));
        final List<Node> nodes = reader.readList($responseFields[2], new GetBoardListIssueIdsCommunityQueryIssuesMapperClosure2(this));
        return new Issues(__typename, pageInfo, nodes);
      }
    }
  }

  /**
   * hasNextPage tells whether more issues follow. endCursor is the value to pass as afterCursor
   * for the next page, and it may be null.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    final boolean hasNextPage;

    @Nullable final String endCursor;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(@NotNull String __typename, boolean hasNextPage, @Nullable String endCursor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
      this.endCursor = endCursor;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    @Nullable
    public String endCursor() {
      return this.endCursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssueIdsCommunityQueryPageInfoClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "hasNextPage=" + hasNextPage + ", "
          + "endCursor=" + endCursor
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage
         && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, so the flag always changes the
        // hash.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a boxed Boolean that is unboxed when passed to the constructor, so a
        // null here would throw NullPointerException. The field is declared non-optional.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        final String endCursor = reader.readString($responseFields[2]);
        return new PageInfo(__typename, hasNextPage, endCursor);
      }
    }
  }

  /**
   * Only the issue id is fetched. It is a custom scalar (CustomType.ID) held as a String.
   */
  public static class Node {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A missing id fails construction, so every Node carries a usable id.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssueIdsCommunityQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id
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
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast is needed because readCustomType takes a CustomTypeField, and index 1 was built
        // with forCustomType.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Node(__typename, id);
      }
    }
  }

}
