/*
 * Runs one GraphQL read of a single board list's issues, with optional filters and cursor paging,
 * and turns the JSON reply into a tree of immutable Java value objects. A request is assembled
 * through Builder or the constructor, which gathers the seventeen variables into one Variables
 * instance; composeRequestBody sends QUERY_DOCUMENT together with those variables. On the way
 * back, every parse overload ends in SimpleOperationResponseParser, which drives Data.Mapper from
 * responseFieldMapper. Each nested Mapper reads its class's $responseFields by array index and
 * builds the next level: Data, BoardList, Issues, then PageInfo and one Node per issue, and from
 * each Node the milestone, iteration, label, assignee, epic, note and user objects. Each value
 * class computes its toString and hashCode once and caches them in transient volatile fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneStateEnum;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedBoardIssueInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.WeightWildcardId;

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
 * The three type arguments name the parsed data type, the wrapped data type and the variables
 * type. Data fills both data slots, so nothing needs converting between them.
 */
public final class GetBoardListIssuesQuery implements Query<GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Variables> {
  /**
   * Opaque identifier handed out by operationId(); nothing in this class computes it, checks it or
   * compares it with the query text.
   */
  public static final String OPERATION_ID = "3479fb9b9ba8b72eda2d7cb446476470dcc4da6a444f3d2cbcc9f8328354fe40";

  /**
   * Minified once, when the class is initialized, and then returned unchanged by queryDocument().
   * Only boardListId is declared non-null (ListID!), so all sixteen other variables may be left
   * out. Of those sixteen, afterCursor and pageSize feed the after: and first: paging arguments,
   * and the other fourteen are gathered into the filters object. Each selection set asks for
   * __typename, which every mapper reads first and every constructor requires. The selections must
   * stay in step with the $responseFields arrays below, because mapping reads only the fields
   * listed in those arrays.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetBoardListIssues($boardListId: ListID!, $afterCursor: String, $pageSize: Int, $milestoneTitle: String, $milestoneWildcardId: MilestoneWildcardId, $iterationTitle: String, $labelName: [String], $iterationWildcardId: IterationWildcardId, $assigneeUsername: [String], $weight: String, $not: NegatedBoardIssueInput, $authorUsername: String, $epicId: EpicID, $iterationId: [IterationID!], $search: String, $weightWildcardId: WeightWildcardId, $types: [IssueType!]) {\n"
        + "  boardList(id: $boardListId) {\n"
        + "    __typename\n"
        + "    issues(after: $afterCursor, first: $pageSize, filters: {iterationTitle: $iterationTitle, assigneeUsername: $assigneeUsername, weight: $weight, milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle, labelName: $labelName, iterationWildcardId: $iterationWildcardId, not: $not, authorUsername: $authorUsername, epicId: $epicId, iterationId: $iterationId, search: $search, weightWildcardId: $weightWildcardId, types: $types}) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "        endCursor\n"
        + "      }\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        iid\n"
        + "        title\n"
        + "        webUrl\n"
        + "        projectId\n"
        + "        milestone {\n"
        + "          __typename\n"
        + "          id\n"
        + "          title\n"
        + "          dueDate\n"
        + "          expired\n"
        + "          state\n"
        + "        }\n"
        + "        iteration {\n"
        + "          __typename\n"
        + "          id\n"
        + "          title\n"
        + "          startDate\n"
        + "          dueDate\n"
        + "          state\n"
        + "          iterationCadence {\n"
        + "            __typename\n"
        + "            title\n"
        + "          }\n"
        + "        }\n"
        + "        webPath\n"
        + "        descriptionHtml\n"
        + "        author {\n"
        + "          __typename\n"
        + "          username\n"
        + "        }\n"
        + "        createdAt\n"
        + "        updatedBy {\n"
        + "          __typename\n"
        + "          username\n"
        + "        }\n"
        + "        updatedAt\n"
        + "        labels {\n"
        + "          __typename\n"
        + "          nodes {\n"
        + "            __typename\n"
        + "            title\n"
        + "          }\n"
        + "        }\n"
        + "        weight\n"
        + "        dueDate\n"
        + "        confidential\n"
        + "        discussionLocked\n"
        + "        assignees {\n"
        + "          __typename\n"
        + "          nodes {\n"
        + "            __typename\n"
        + "            name\n"
        + "          }\n"
        + "        }\n"
        + "        epic {\n"
        + "          __typename\n"
        + "          title\n"
        + "        }\n"
        + "        notes(filter: ONLY_COMMENTS, last: 10) {\n"
        + "          __typename\n"
        + "          nodes {\n"
        + "            __typename\n"
        + "            id\n"
        + "            body\n"
        + "          }\n"
        + "        }\n"
        + "        state\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, returned by name(). Its name matches the operation name written
   * in the query header, "query GetBoardListIssues".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBoardListIssues";
    }
  };

  /**
   * Built once, in the constructor, and never reassigned. variables() hands out this same instance
   * on every call, so all request bodies for one query object carry identical variables.
   */
  private final GetBoardListIssuesQuery.Variables variables;

  /**
   * Every argument must be a non-null reference, the Input wrappers included. An optional variable
   * that should be left unset is passed as an absent Input, never as null. boardListId is the only
   * bare value, because the query requires it.
   */
  public GetBoardListIssuesQuery(@NotNull Object boardListId, @NotNull Input<String> afterCursor,
      @NotNull Input<Integer> pageSize, @NotNull Input<String> milestoneTitle,
      @NotNull Input<MilestoneWildcardId> milestoneWildcardId, @NotNull Input<String> iterationTitle,
      @NotNull Input<List<String>> labelName, @NotNull Input<IterationWildcardId> iterationWildcardId,
      @NotNull Input<List<String>> assigneeUsername, @NotNull Input<String> weight,
      @NotNull Input<NegatedBoardIssueInput> not, @NotNull Input<String> authorUsername,
      @NotNull Input<Object> epicId, @NotNull Input<List<Object>> iterationId, @NotNull Input<String> search,
      @NotNull Input<WeightWildcardId> weightWildcardId, @NotNull Input<List<IssueType>> types) {
    // The checks run in parameter order, so when several arguments are null, the exception message
    // names the first one.
    Utils.checkNotNull(boardListId, "boardListId == null");
    Utils.checkNotNull(afterCursor, "afterCursor == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
    Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
    Utils.checkNotNull(iterationTitle, "iterationTitle == null");
    Utils.checkNotNull(labelName, "labelName == null");
    Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
    Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
    Utils.checkNotNull(weight, "weight == null");
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(authorUsername, "authorUsername == null");
    Utils.checkNotNull(epicId, "epicId == null");
    Utils.checkNotNull(iterationId, "iterationId == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(weightWildcardId, "weightWildcardId == null");
    Utils.checkNotNull(types, "types == null");
    // The Variables constructor builds its value map straight away from these inputs. What goes
    // into the request is therefore fixed at the moment the query is built.
    variables = new GetBoardListIssuesQuery.Variables(boardListId, afterCursor, pageSize, milestoneTitle, milestoneWildcardId, iterationTitle, labelName, iterationWildcardId, assigneeUsername, weight, not, authorUsername, epicId, iterationId, search, weightWildcardId, types);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data already is the wrapped type this interface expects, so the parsed result is returned as
   * is.
   */
  @Override
  public Data wrapData(GetBoardListIssuesQuery.Data data) {
    return data;
  }

  @Override
  public GetBoardListIssuesQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new Data.Mapper, and that mapper builds its own child mappers all the way
   * down. No mapper state is shared between two parses.
   */
  @Override
  public ResponseFieldMapper<GetBoardListIssuesQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * This factory is the only way to get a Builder from outside the package, because the Builder
   * constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all end here. SimpleOperationResponseParser reads the JSON
   * using this operation's responseFieldMapper. The given adapters decide how the ID, NOTEID and
   * TIME custom scalars are turned into Java objects.
   */
  @Override @NotNull
  public Response<GetBoardListIssuesQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override @NotNull
  public Response<GetBoardListIssuesQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // An okio Buffer is a BufferedSource. Writing the ByteString into a fresh Buffer lets this
    // overload reuse the source-based parse.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override @NotNull
  public Response<GetBoardListIssuesQuery.Data> parse(@NotNull final BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so custom scalars are handled by the library's built-in
    // adapters rather than by project-specific ones.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override @NotNull
  public Response<GetBoardListIssuesQuery.Data> parse(@NotNull final ByteString byteString) throws
      IOException {
    // Combines the two defaults: ScalarTypeAdapters.DEFAULT, plus the wrap of the ByteString into
    // a Buffer that the overload it calls performs.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: autoPersistQueries is false and withQueryDocument is true. The body built here
    // always carries the full query text next to the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override @NotNull
  public ByteString composeRequestBody() {
    // Same fixed flags as the overload above, but with ScalarTypeAdapters.DEFAULT as the adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags. The two fixed overloads always
    // pass false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * A mutable collector for the variables. boardListId starts as null and must be set before
   * build(). Every optional variable starts as Input.absent(), which keeps its key out of the
   * variables map, so the server receives no value at all for it.
   */
  public static final class Builder {
    /**
     * Required; it has no default. The setter stores it without a check, so a missing value is
     * only caught when build() runs.
     */
    @NotNull
    private Object boardListId;

    private Input<String> afterCursor = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    private Input<String> milestoneTitle = Input.absent();

    private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

    private Input<String> iterationTitle = Input.absent();

    private Input<List<String>> labelName = Input.absent();

    private Input<IterationWildcardId> iterationWildcardId = Input.absent();

    private Input<List<String>> assigneeUsername = Input.absent();

    private Input<String> weight = Input.absent();

    private Input<NegatedBoardIssueInput> not = Input.absent();

    private Input<String> authorUsername = Input.absent();

    private Input<Object> epicId = Input.absent();

    private Input<List<Object>> iterationId = Input.absent();

    private Input<String> search = Input.absent();

    private Input<WeightWildcardId> weightWildcardId = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    /**
     * Package-private constructor, so callers outside the package go through
     * GetBoardListIssuesQuery.builder().
     */
    Builder() {
    }

    /**
     * Stores the value exactly as given. Passing null is not rejected here; build() rejects it
     * later.
     */
    public Builder boardListId(@NotNull Object boardListId) {
      this.boardListId = boardListId;
      return this;
    }

    /**
     * Input.fromNullable marks the input as defined even when the value is null. Calling
     * afterCursor(null) therefore puts the key "afterCursor" with a null value into the variables
     * map. Never calling this setter leaves the key out entirely.
     */
    public Builder afterCursor(@Nullable String afterCursor) {
      this.afterCursor = Input.fromNullable(afterCursor);
      return this;
    }

    /**
     * Feeds the first: argument of the issues connection. Passing null sends an explicit null
     * instead of leaving the variable out.
     */
    public Builder pageSize(@Nullable Integer pageSize) {
      this.pageSize = Input.fromNullable(pageSize);
      return this;
    }

    /**
     * Goes into filters.milestoneTitle. As with every value setter here, null becomes a defined
     * Input whose value is null.
     */
    public Builder milestoneTitle(@Nullable String milestoneTitle) {
      this.milestoneTitle = Input.fromNullable(milestoneTitle);
      return this;
    }

    /**
     * Goes into filters.milestoneWildcardId, an enum-typed wildcard that is passed through as
     * given.
     */
    public Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
      this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
      return this;
    }

    public Builder iterationTitle(@Nullable String iterationTitle) {
      this.iterationTitle = Input.fromNullable(iterationTitle);
      return this;
    }

    /**
     * Goes into filters.labelName. The query declares it as [String], so elements of the list may
     * themselves be null.
     */
    public Builder labelName(@Nullable List<String> labelName) {
      this.labelName = Input.fromNullable(labelName);
      return this;
    }

    public Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
      this.iterationWildcardId = Input.fromNullable(iterationWildcardId);
      return this;
    }

    /**
     * Goes into filters.assigneeUsername. The list is stored as given.
     */
    public Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
      this.assigneeUsername = Input.fromNullable(assigneeUsername);
      return this;
    }

    /**
     * Goes into filters.weight, which the query declares as a String rather than an Int.
     */
    public Builder weight(@Nullable String weight) {
      this.weight = Input.fromNullable(weight);
      return this;
    }

    /**
     * Goes into filters.not, the negated-filter input object. It is stored as given and serialized
     * later by the request body composer.
     */
    public Builder not(@Nullable NegatedBoardIssueInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public Builder authorUsername(@Nullable String authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    /**
     * The type is Object because the EpicID scalar has no specific Java type in this class. The
     * value is passed through as given.
     */
    public Builder epicId(@Nullable Object epicId) {
      this.epicId = Input.fromNullable(epicId);
      return this;
    }

    /**
     * Goes into filters.iterationId. The query declares it as [IterationID!], so list elements
     * must not be null, although the list itself may be.
     */
    public Builder iterationId(@Nullable List<Object> iterationId) {
      this.iterationId = Input.fromNullable(iterationId);
      return this;
    }

    public Builder search(@Nullable String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    public Builder weightWildcardId(@Nullable WeightWildcardId weightWildcardId) {
      this.weightWildcardId = Input.fromNullable(weightWildcardId);
      return this;
    }

    /**
     * Goes into filters.types. The query declares it as [IssueType!], so elements must not be
     * null.
     */
    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * The Input-taking setters store the wrapper directly. This lets a caller pass Input.absent()
     * to undo an earlier value setter. A null reference is rejected at once, while the value
     * setters accept null and turn it into an explicit null.
     */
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

    public Builder iterationTitleInput(@NotNull Input<String> iterationTitle) {
      this.iterationTitle = Utils.checkNotNull(iterationTitle, "iterationTitle == null");
      return this;
    }

    /**
     * Same contract as afterCursorInput: a null wrapper throws, and an absent wrapper removes
     * labelName from the map that will be sent.
     */
    public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
      this.labelName = Utils.checkNotNull(labelName, "labelName == null");
      return this;
    }

    public Builder iterationWildcardIdInput(@NotNull Input<IterationWildcardId> iterationWildcardId) {
      this.iterationWildcardId = Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
      return this;
    }

    public Builder assigneeUsernameInput(@NotNull Input<List<String>> assigneeUsername) {
      this.assigneeUsername = Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
      return this;
    }

    public Builder weightInput(@NotNull Input<String> weight) {
      this.weight = Utils.checkNotNull(weight, "weight == null");
      return this;
    }

    /**
     * Same contract for the negated-filter input: a null wrapper throws, and an absent one leaves
     * "not" out of the variables.
     */
    public Builder notInput(@NotNull Input<NegatedBoardIssueInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    public Builder authorUsernameInput(@NotNull Input<String> authorUsername) {
      this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
      return this;
    }

    public Builder epicIdInput(@NotNull Input<Object> epicId) {
      this.epicId = Utils.checkNotNull(epicId, "epicId == null");
      return this;
    }

    public Builder iterationIdInput(@NotNull Input<List<Object>> iterationId) {
      this.iterationId = Utils.checkNotNull(iterationId, "iterationId == null");
      return this;
    }

    public Builder searchInput(@NotNull Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    public Builder weightWildcardIdInput(@NotNull Input<WeightWildcardId> weightWildcardId) {
      this.weightWildcardId = Utils.checkNotNull(weightWildcardId, "weightWildcardId == null");
      return this;
    }

    /**
     * The last of the Input setters; like the others it returns this, so calls can be chained.
     */
    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    /**
     * build() does not reset any field. Calling it again, or after changing some setters, gives a
     * new independent query object. The query constructor repeats every null check, so build()
     * only needs to catch the one value that can still be null here.
     */
    public GetBoardListIssuesQuery build() {
      Utils.checkNotNull(boardListId, "boardListId == null");
      return new GetBoardListIssuesQuery(boardListId, afterCursor, pageSize, milestoneTitle, milestoneWildcardId, iterationTitle, labelName, iterationWildcardId, assigneeUsername, weight, not, authorUsername, epicId, iterationId, search, weightWildcardId, types);
    }
  }

  /**
   * Holds the variables in two forms: typed Input fields read through the accessors, and a
   * name-to-value map used when the request body is composed.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    final Object boardListId;

    final Input<String> afterCursor;

    final Input<Integer> pageSize;

    final Input<String> milestoneTitle;

    final Input<MilestoneWildcardId> milestoneWildcardId;

    final Input<String> iterationTitle;

    final Input<List<String>> labelName;

    final Input<IterationWildcardId> iterationWildcardId;

    final Input<List<String>> assigneeUsername;

    final Input<String> weight;

    final Input<NegatedBoardIssueInput> not;

    final Input<String> authorUsername;

    final Input<Object> epicId;

    final Input<List<Object>> iterationId;

    final Input<String> search;

    final Input<WeightWildcardId> weightWildcardId;

    final Input<List<IssueType>> types;

    /**
     * A LinkedHashMap keeps insertion order. Keys therefore come out as boardListId first, then
     * the defined optional variables in the order of the checks below. Example: with only pageSize
     * set to 20 and search set to "x", the map is {boardListId, pageSize=20, search=x}.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private. Only the query constructor creates instances, after it has checked every
     * argument for null.
     */
    Variables(@NotNull Object boardListId, Input<String> afterCursor, Input<Integer> pageSize,
        Input<String> milestoneTitle, Input<MilestoneWildcardId> milestoneWildcardId,
        Input<String> iterationTitle, Input<List<String>> labelName,
        Input<IterationWildcardId> iterationWildcardId, Input<List<String>> assigneeUsername,
        Input<String> weight, Input<NegatedBoardIssueInput> not, Input<String> authorUsername,
        Input<Object> epicId, Input<List<Object>> iterationId, Input<String> search,
        Input<WeightWildcardId> weightWildcardId, Input<List<IssueType>> types) {
      this.boardListId = boardListId;
      this.afterCursor = afterCursor;
      this.pageSize = pageSize;
      this.milestoneTitle = milestoneTitle;
      this.milestoneWildcardId = milestoneWildcardId;
      this.iterationTitle = iterationTitle;
      this.labelName = labelName;
      this.iterationWildcardId = iterationWildcardId;
      this.assigneeUsername = assigneeUsername;
      this.weight = weight;
      this.not = not;
      this.authorUsername = authorUsername;
      this.epicId = epicId;
      this.iterationId = iterationId;
      this.search = search;
      this.weightWildcardId = weightWildcardId;
      this.types = types;
      // Put unconditionally, because the query declares the variable as required.
      this.valueMap.put("boardListId", boardListId);
      // Only defined inputs get a key. An absent input produces no key at all, while a defined
      // input holding null produces the key with a null value. The server tells these two cases
      // apart.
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
      if (iterationTitle.defined) {
        this.valueMap.put("iterationTitle", iterationTitle.value);
      }
      if (labelName.defined) {
        this.valueMap.put("labelName", labelName.value);
      }
      if (iterationWildcardId.defined) {
        this.valueMap.put("iterationWildcardId", iterationWildcardId.value);
      }
      if (assigneeUsername.defined) {
        this.valueMap.put("assigneeUsername", assigneeUsername.value);
      }
      if (weight.defined) {
        this.valueMap.put("weight", weight.value);
      }
      // The not filter follows the same rule: it is present in the map only when defined, and its
      // value is the input object itself.
      if (not.defined) {
        this.valueMap.put("not", not.value);
      }
      if (authorUsername.defined) {
        this.valueMap.put("authorUsername", authorUsername.value);
      }
      if (epicId.defined) {
        this.valueMap.put("epicId", epicId.value);
      }
      if (iterationId.defined) {
        this.valueMap.put("iterationId", iterationId.value);
      }
      if (search.defined) {
        this.valueMap.put("search", search.value);
      }
      if (weightWildcardId.defined) {
        this.valueMap.put("weightWildcardId", weightWildcardId.value);
      }
      // The last check. The key order in the map ends with types, mirroring the order of the
      // constructor parameters.
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
    }

    /**
     * Global ID of the board list
     */
    @NotNull
    public Object boardListId() {
      return boardListId;
    }

    /**
     * Returns the whole Input, not just its value, so callers can also see whether afterCursor was
     * defined.
     */
    public Input<String> afterCursor() {
      return afterCursor;
    }

    public Input<Integer> pageSize() {
      return pageSize;
    }

    /**
     * Milestone title of the issue. Ex: milestoneTitle: "v1.0"
     */
    public Input<String> milestoneTitle() {
      return milestoneTitle;
    }

    /**
     * Wilcard values to filter by no assigned milestone or any milestone
     */
    public Input<MilestoneWildcardId> milestoneWildcardId() {
      return milestoneWildcardId;
    }

    /**
     * Iteration title of the issue. Ex: iterationTitle: "v1.0"
     */
    public Input<String> iterationTitle() {
      return iterationTitle;
    }

    /**
     * List of label names. Ex: labelName: ["bug"]
     */
    public Input<List<String>> labelName() {
      return labelName;
    }

    /**
     * Wilcard values to filter by no assigned iteration
     */
    public Input<IterationWildcardId> iterationWildcardId() {
      return iterationWildcardId;
    }

    /**
     * List of assignee usernames. Ex: assigneeUsername: ["admin"]
     */
    public Input<List<String>> assigneeUsername() {
      return assigneeUsername;
    }

    /**
     * Weight. Ex: weight: "4"
     */
    public Input<String> weight() {
      return weight;
    }

    /**
     * Negated board list issue arguments
     */
    public Input<NegatedBoardIssueInput> not() {
      return not;
    }

    /**
     * Username of the author. Ex: authorUsername: "admin"
     */
    public Input<String> authorUsername() {
      return authorUsername;
    }

    /**
     * ID of an Epic assigned to the issue. Ex: epicId: "gid://gitlab/Epic/12"
     */
    public Input<Object> epicId() {
      return epicId;
    }

    /**
     * List of iteration Global IDs. Ex: iterationId: ["gid://gitlab/Iteration/12"]
     */
    public Input<List<Object>> iterationId() {
      return iterationId;
    }

    /**
     * Search query for issue title or description
     */
    public Input<String> search() {
      return search;
    }

    /**
     * Wilcard values to filter by no assigned weight or any weight
     */
    public Input<WeightWildcardId> weightWildcardId() {
      return weightWildcardId;
    }

    /**
     * List of issue types to filter to
     */
    public Input<List<IssueType>> types() {
      return types;
    }

    /**
     * A read-only view over the live map. Writes through it throw UnsupportedOperationException.
     * The map is only filled in the constructor, so the view never changes afterwards.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new marshaller wrapping this instance on every call; the Variables object itself
     * keeps no state for writing.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryVariablesClosure(this);
    }
  }

  /**
   * A specific board list for a board. Either a pre-defined list (such as `open` or `closed`) or a user created list
   */
  public static class BoardList {
    /**
     * Index 0 is __typename and index 1 is issues; BoardList.Mapper reads them by these positions.
     * Each {kind: Variable, variableName: ...} entry refers to an operation variable by name
     * instead of a literal value, so the names must be the keys Variables puts in its map. The 14
     * filter entries match the filters object in QUERY_DOCUMENT. The flag true marks issues as
     * optional, which matches the nullable issues field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(3)
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "afterCursor")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageSize")
        .build())
        .put("filters", new UnmodifiableMapBuilder<String, Object>(14)
          .put("iterationTitle", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iterationTitle")
          .build())
          .put("assigneeUsername", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "assigneeUsername")
          .build())
          .put("weight", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "weight")
          .build())
          .put("milestoneWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneWildcardId")
          .build())
          .put("milestoneTitle", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneTitle")
          .build())
          .put("labelName", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "labelName")
          .build())
          .put("iterationWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iterationWildcardId")
          .build())
          .put("not", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "not")
          .build())
          .put("authorUsername", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "authorUsername")
          .build())
          .put("epicId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "epicId")
          .build())
          .put("iterationId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iterationId")
          .build())
          .put("search", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "search")
          .build())
          .put("weightWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "weightWildcardId")
          .build())
          .put("types", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "types")
          .build())
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * Required; the constructor throws if it is null.
     */
    @NotNull
    final String __typename;

    /**
     * May be null, because the issues response field is declared optional.
     */
    @Nullable
    final Issues issues;

    /**
     * This field and the two below cache the results of toString and hashCode. They are volatile,
     * so a value written by one thread is seen by others. If two threads race, both compute the
     * same result, because every input is a final field.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed so that a hash that happens to equal 0 still counts as computed;
     * testing $hashCode against 0 would recompute it each time.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is checked for null and issues is not, mirroring the required/optional flags in
     * $responseFields.
     */
    public BoardList(@NotNull String __typename, @Nullable Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.issues = issues;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Issues in the board list
     */
    @Nullable
    public Issues issues() {
      return this.issues;
    }

    /**
     * Returns a new marshaller object wrapping this BoardList on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryBoardListClosure(this);
    }

    @Override
    public String toString() {
      // Built on the first call only. The fields are final, so the cached text stays accurate
      // afterwards.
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
        // __typename can be compared directly because the constructor guarantees it is non-null.
        // issues goes through the null-safe form, so two BoardLists with null issues are equal.
        return this.__typename.equals(that.__typename)
         && (this.issues == null ? that.issues == null : this.issues.equals(that.issues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1. For each field: multiply by 1000003, then XOR in the field's hash, with null
      // counting as 0. Java int arithmetic wraps on overflow, so the repeated multiplications
      // never throw. Example: the first step alone gives 1 * 1000003 = 1000003 before __typename
      // is mixed in.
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

    /**
     * Stateless apart from issuesFieldMapper. That child mapper is reached through the closure,
     * which is given this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<BoardList> {
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public BoardList map(ResponseReader reader) {
        // The array indices must match the entry order in $responseFields: index 0 is __typename
        // and index 1 is issues. Swapping entries in the array without changing these indices
        // would read the wrong fields.
        final String __typename = reader.readString($responseFields[0]);
        // readObject hands the nested JSON object to the closure. The closure is built with this
        // mapper, which holds issuesFieldMapper.
        final Issues issues = reader.readObject($responseFields[1], new GetBoardListIssuesQueryBoardListMapperClosure(this));
        return new BoardList(__typename, issues);
      }
    }
  }

  /**
   * Issues in the board list
   */
  public static class Issues {
    /**
     * Three entries, read by Issues.Mapper at indices 0, 1 and 2. pageInfo is flagged false,
     * meaning required, and nodes is flagged true, meaning the list itself may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required. A response that lacks pageInfo fails in the constructor.
     */
    @NotNull
    final PageInfo pageInfo;

    /**
     * May be null as a whole. The list keeps the order in which the response lists the issues.
     */
    @Nullable
    final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or pageInfo; nodes is stored without a check.
     */
    public Issues(@NotNull String __typename, @NotNull PageInfo pageInfo, @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Information to aid in pagination.
     */
    @NotNull
    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    /**
     * A list of nodes.
     */
    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryIssuesClosure(this);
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
        // pageInfo is compared directly, like __typename, because both are guaranteed non-null;
        // only nodes needs the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && this.pageInfo.equals(that.pageInfo)
         && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as BoardList, over three fields. A null nodes list contributes 0 in the last
      // step.
      if (!$hashCodeMemoized) {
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

    /**
     * Keeps one child mapper for PageInfo and one for Node. Both are reached through closures
     * built with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Issues> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Issues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // pageInfo is read before nodes, following the array order. The two closures are different
        // classes, one per nested field.
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetBoardListIssuesQueryIssuesMapperClosure(this));
        // readList maps each element of the JSON array through the closure into a Node, so the
        // Java list keeps the response order.
        final List<Node> nodes = reader.readList($responseFields[2], new GetBoardListIssuesQueryIssuesMapperClosure2(this));
        return new Issues(__typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Information about pagination in a connection.
   */
  public static class PageInfo {
    /**
     * hasNextPage is flagged required and endCursor optional, which matches the primitive boolean
     * and the nullable String below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive, so it can never be null once a PageInfo exists.
     */
    final boolean hasNextPage;

    /**
     * The query passes after: $afterCursor. Feeding this value back through Builder.afterCursor
     * therefore asks for the page that follows this one.
     */
    @Nullable
    final String endCursor;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; endCursor may be null and hasNextPage, being primitive,
     * cannot be.
     */
    public PageInfo(@NotNull String __typename, boolean hasNextPage, @Nullable String endCursor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
      this.endCursor = endCursor;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * When paginating forwards, are there more items?
     */
    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    /**
     * When paginating forwards, the cursor to continue.
     */
    @Nullable
    public String endCursor() {
      return this.endCursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryPageInfoClosure(this);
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
         && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.valueOf(true).hashCode() is 1231 and Boolean.valueOf(false).hashCode() is 1237.
      // Those are the values XORed in for hasNextPage.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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
        // readBoolean's result is unboxed into the primitive. The field is declared required, so
        // the response is expected to always carry it.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        // May return null, because endCursor is flagged optional.
        final String endCursor = reader.readString($responseFields[2]);
        return new PageInfo(__typename, hasNextPage, endCursor);
      }
    }
  }

  /**
   * An issue in the board list
   */
  public static class Node {
    /**
     * Twenty-three entries, at indices 0 to 22, which Node.Mapper reads in the same order. To add
     * a field, add it here, in QUERY_DOCUMENT, in the constructor, and at the matching index in
     * map(). id, createdAt, updatedAt and dueDate are custom scalars converted through
     * ScalarTypeAdapters. notes carries literal arguments, ONLY_COMMENTS and 10, which must match
     * the ones written in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("iid", "iid", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forString("webUrl", "webUrl", null, false, Collections.emptyList()),
      ResponseField.forInt("projectId", "projectId", null, true, Collections.emptyList()),
      ResponseField.forObject("milestone", "milestone", null, true, Collections.emptyList()),
      ResponseField.forObject("iteration", "iteration", null, true, Collections.emptyList()),
      ResponseField.forString("webPath", "webPath", null, false, Collections.emptyList()),
      ResponseField.forString("descriptionHtml", "descriptionHtml", null, true, Collections.emptyList()),
      ResponseField.forObject("author", "author", null, false, Collections.emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.TIME, Collections.emptyList()),
      ResponseField.forObject("updatedBy", "updatedBy", null, true, Collections.emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.TIME, Collections.emptyList()),
      ResponseField.forObject("labels", "labels", null, true, Collections.emptyList()),
      ResponseField.forInt("weight", "weight", null, true, Collections.emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.emptyList()),
      ResponseField.forBoolean("confidential", "confidential", null, false, Collections.emptyList()),
      ResponseField.forBoolean("discussionLocked", "discussionLocked", null, false, Collections.emptyList()),
      ResponseField.forObject("assignees", "assignees", null, true, Collections.emptyList()),
      ResponseField.forObject("epic", "epic", null, true, Collections.emptyList()),
      ResponseField.forObject("notes", "notes", new UnmodifiableMapBuilder<String, Object>(2)
        .put("filter", "ONLY_COMMENTS")
        .put("last", 10)
      .build(), false, Collections.emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * The response field is the ID custom scalar; Node.Mapper casts the adapter's result to
     * String.
     */
    @NotNull
    final String id;

    @NotNull
    final String iid;

    @NotNull
    final String title;

    @NotNull
    final String webUrl;

    /**
     * A boxed Integer, because the field is flagged optional and readInt may return null.
     */
    @Nullable
    final Integer projectId;

    @Nullable
    final Milestone milestone;

    @Nullable
    final Iteration iteration;

    @NotNull
    final String webPath;

    @Nullable
    final String descriptionHtml;

    @NotNull
    final Author author;

    /**
     * Typed as Object because the TIME adapter in use decides the runtime class. Callers need to
     * know which adapters were passed to parse.
     */
    @NotNull
    final Object createdAt;

    @Nullable
    final UpdatedBy updatedBy;

    @NotNull
    final Object updatedAt;

    @Nullable
    final Labels labels;

    @Nullable
    final Integer weight;

    @Nullable
    final Object dueDate;

    /**
     * A primitive read through readBoolean. Equality and hashing use the value itself, with no
     * null handling.
     */
    final boolean confidential;

    final boolean discussionLocked;

    @Nullable
    final Assignees assignees;

    @Nullable
    final Epic epic;

    /**
     * Required, even though the connection's nodes list inside it may be null. The query requests
     * comment notes only, taking the last 10 from the connection.
     */
    @NotNull
    final Notes notes;

    /**
     * State of the issue
     */
    @NotNull
    final IssueState state;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Eleven parameters are null-checked: __typename, id, iid, title, webUrl, webPath, author,
     * createdAt, updatedAt, notes and state. The two booleans are primitives, and the other ten
     * object parameters may be null.
     */
    public Node(@NotNull String __typename, @NotNull String id, @NotNull String iid,
        @NotNull String title, @NotNull String webUrl, @Nullable Integer projectId,
        @Nullable Milestone milestone, @Nullable Iteration iteration, @NotNull String webPath,
        @Nullable String descriptionHtml, @NotNull Author author, @NotNull Object createdAt,
        @Nullable UpdatedBy updatedBy, @NotNull Object updatedAt, @Nullable Labels labels,
        @Nullable Integer weight, @Nullable Object dueDate, boolean confidential,
        boolean discussionLocked, @Nullable Assignees assignees, @Nullable Epic epic,
        @NotNull Notes notes, @NotNull IssueState state) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.iid = Utils.checkNotNull(iid, "iid == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.webUrl = Utils.checkNotNull(webUrl, "webUrl == null");
      this.projectId = projectId;
      this.milestone = milestone;
      this.iteration = iteration;
      this.webPath = Utils.checkNotNull(webPath, "webPath == null");
      this.descriptionHtml = descriptionHtml;
      this.author = Utils.checkNotNull(author, "author == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.updatedBy = updatedBy;
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      this.labels = labels;
      this.weight = weight;
      this.dueDate = dueDate;
      this.confidential = confidential;
      this.discussionLocked = discussionLocked;
      this.assignees = assignees;
      this.epic = epic;
      this.notes = Utils.checkNotNull(notes, "notes == null");
      this.state = Utils.checkNotNull(state, "state == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Internal ID of the issue
     */
    @NotNull
    public String iid() {
      return this.iid;
    }

    /**
     * Title of the issue
     */
    @NotNull
    public String title() {
      return this.title;
    }

    /**
     * Web URI of the issue
     */
    @NotNull
    public String webUrl() {
      return this.webUrl;
    }

    @Nullable
    public Integer projectId() {
      return this.projectId;
    }

    /**
     * Milestone of the issue
     */
    @Nullable
    public Milestone milestone() {
      return this.milestone;
    }

    /**
     * Iteration of the issue
     */
    @Nullable
    public Iteration iteration() {
      return this.iteration;
    }

    @NotNull
    public String webPath() {
      return this.webPath;
    }

    /**
     * Description of the issue rendered as HTML
     */
    @Nullable
    public String descriptionHtml() {
      return this.descriptionHtml;
    }

    /**
     * User that authored the issue
     */
    @NotNull
    public Author author() {
      return this.author;
    }

    /**
     * Timestamp of when the issue was created
     */
    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    /**
     * User that last updated the issue
     */
    @Nullable
    public UpdatedBy updatedBy() {
      return this.updatedBy;
    }

    /**
     * Timestamp of when the issue was last updated
     */
    @NotNull
    public Object updatedAt() {
      return this.updatedAt;
    }

    /**
     * Labels of the issue
     */
    @Nullable
    public Labels labels() {
      return this.labels;
    }

    @Nullable
    public Integer weight() {
      return this.weight;
    }

    /**
     * Due date of the issue
     */
    @Nullable
    public Object dueDate() {
      return this.dueDate;
    }

    public boolean confidential() {
      return this.confidential;
    }

    public boolean discussionLocked() {
      return this.discussionLocked;
    }

    @Nullable
    public Assignees assignees() {
      return this.assignees;
    }

    @Nullable
    public Epic epic() {
      return this.epic;
    }

    @NotNull
    public Notes notes() {
      return this.notes;
    }

    /**
     * State of the issue
     */
    @NotNull
    public IssueState state() {
      return this.state;
    }

    public ResponseFieldMarshaller marshaller() {
      // Returns a new marshaller wrapping this node on each call; nodes cache only toString and
      // hashCode.
      return new GetBoardListIssuesQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      // The text lists all 23 fields, calling the nested objects' own toString, which those
      // objects cache for themselves.
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "iid=" + iid + ", "
          + "title=" + title + ", "
          + "webUrl=" + webUrl + ", "
          + "projectId=" + projectId + ", "
          + "milestone=" + milestone + ", "
          + "iteration=" + iteration + ", "
          + "webPath=" + webPath + ", "
          + "descriptionHtml=" + descriptionHtml + ", "
          + "author=" + author + ", "
          + "createdAt=" + createdAt + ", "
          + "updatedBy=" + updatedBy + ", "
          + "updatedAt=" + updatedAt + ", "
          + "labels=" + labels + ", "
          + "weight=" + weight + ", "
          + "dueDate=" + dueDate + ", "
          + "confidential=" + confidential + ", "
          + "discussionLocked=" + discussionLocked + ", "
          + "assignees=" + assignees + ", "
          + "epic=" + epic + ", "
          + "notes=" + notes + ", "
          + "state=" + state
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
        // Compares all 23 fields. The eleven required ones are compared directly, the nullable
        // ones with the null-safe form, and the two booleans with ==.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.iid.equals(that.iid)
         && this.title.equals(that.title)
         && this.webUrl.equals(that.webUrl)
         && (this.projectId == null ? that.projectId == null : this.projectId.equals(that.projectId))
         && (this.milestone == null ? that.milestone == null : this.milestone.equals(that.milestone))
         && (this.iteration == null ? that.iteration == null : this.iteration.equals(that.iteration))
         && this.webPath.equals(that.webPath)
         && (this.descriptionHtml == null ? that.descriptionHtml == null : this.descriptionHtml.equals(that.descriptionHtml))
         && this.author.equals(that.author)
         && this.createdAt.equals(that.createdAt)
         && (this.updatedBy == null ? that.updatedBy == null : this.updatedBy.equals(that.updatedBy))
         && this.updatedAt.equals(that.updatedAt)
         && (this.labels == null ? that.labels == null : this.labels.equals(that.labels))
         && (this.weight == null ? that.weight == null : this.weight.equals(that.weight))
         && (this.dueDate == null ? that.dueDate == null : this.dueDate.equals(that.dueDate))
         && this.confidential == that.confidential
         && this.discussionLocked == that.discussionLocked
         && (this.assignees == null ? that.assignees == null : this.assignees.equals(that.assignees))
         && (this.epic == null ? that.epic == null : this.epic.equals(that.epic))
         && this.notes.equals(that.notes)
         && this.state.equals(that.state);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the 23 fields in declaration order, using the same multiply-then-XOR step as the
      // other classes. Nulls contribute 0, and each boolean contributes 1231 for true or 1237 for
      // false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= iid.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= webUrl.hashCode();
        h *= 1000003;
        h ^= (projectId == null) ? 0 : projectId.hashCode();
        h *= 1000003;
        h ^= (milestone == null) ? 0 : milestone.hashCode();
        h *= 1000003;
        h ^= (iteration == null) ? 0 : iteration.hashCode();
        h *= 1000003;
        h ^= webPath.hashCode();
        h *= 1000003;
        h ^= (descriptionHtml == null) ? 0 : descriptionHtml.hashCode();
        h *= 1000003;
        h ^= author.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (updatedBy == null) ? 0 : updatedBy.hashCode();
        h *= 1000003;
        h ^= updatedAt.hashCode();
        h *= 1000003;
        h ^= (labels == null) ? 0 : labels.hashCode();
        h *= 1000003;
        h ^= (weight == null) ? 0 : weight.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(confidential).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(discussionLocked).hashCode();
        h *= 1000003;
        h ^= (assignees == null) ? 0 : assignees.hashCode();
        h *= 1000003;
        h ^= (epic == null) ? 0 : epic.hashCode();
        h *= 1000003;
        h ^= notes.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds eight child mappers, one for each nested object field of an issue. Every nested read
     * below gets its own closure class, built with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Milestone.Mapper milestoneFieldMapper = new Milestone.Mapper();

      final Iteration.Mapper iterationFieldMapper = new Iteration.Mapper();

      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final UpdatedBy.Mapper updatedByFieldMapper = new UpdatedBy.Mapper();

      final Labels.Mapper labelsFieldMapper = new Labels.Mapper();

      final Assignees.Mapper assigneesFieldMapper = new Assignees.Mapper();

      final Epic.Mapper epicFieldMapper = new Epic.Mapper();

      final Notes.Mapper notesFieldMapper = new Notes.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the adapter for the ID type returns a String. Any other type throws
        // ClassCastException at this point.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String iid = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String webUrl = reader.readString($responseFields[4]);
        // readInt yields a boxed Integer, so a missing or null projectId simply stays null.
        final Integer projectId = reader.readInt($responseFields[5]);
        final Milestone milestone = reader.readObject($responseFields[6], new GetBoardListIssuesQueryNodeMapperClosure(this));
        final Iteration iteration = reader.readObject($responseFields[7], new GetBoardListIssuesQueryNodeMapperClosure2(this));
        final String webPath = reader.readString($responseFields[8]);
        final String descriptionHtml = reader.readString($responseFields[9]);
        final Author author = reader.readObject($responseFields[10], new GetBoardListIssuesQueryNodeMapperClosure3(this));
        // No cast here: the TIME value is kept as whatever object the adapter returns.
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final UpdatedBy updatedBy = reader.readObject($responseFields[12], new GetBoardListIssuesQueryNodeMapperClosure4(this));
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
        final Labels labels = reader.readObject($responseFields[14], new GetBoardListIssuesQueryNodeMapperClosure5(this));
        final Integer weight = reader.readInt($responseFields[15]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[16]);
        final boolean confidential = reader.readBoolean($responseFields[17]);
        final boolean discussionLocked = reader.readBoolean($responseFields[18]);
        final Assignees assignees = reader.readObject($responseFields[19], new GetBoardListIssuesQueryNodeMapperClosure6(this));
        final Epic epic = reader.readObject($responseFields[20], new GetBoardListIssuesQueryNodeMapperClosure7(this));
        // notes is required, so a null object here makes the Node constructor throw.
        final Notes notes = reader.readObject($responseFields[21], new GetBoardListIssuesQueryNodeMapperClosure8(this));
        final IssueState state;
        // The state is read as a raw string and then converted. A null string gives a null state,
        // which the Node constructor rejects by throwing.
        String stateStr = reader.readString($responseFields[22]);
        state = stateStr!=null?IssueState.safeValueOf(stateStr):null;
        return new Node(__typename, id, iid, title, webUrl, projectId, milestone, iteration, webPath, descriptionHtml, author, createdAt, updatedBy, updatedAt, labels, weight, dueDate, confidential, discussionLocked, assignees, epic, notes, state);
      }
    }
  }

  /**
   * Represents a milestone.
   */
  public static class Milestone {
    /**
     * Six entries, read by Milestone.Mapper at indices 0 to 5. Only dueDate is flagged optional;
     * state arrives as a string and becomes a MilestoneStateEnum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.emptyList()),
      ResponseField.forBoolean("expired", "expired", null, false, Collections.emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String title;

    @Nullable
    final Object dueDate;

    final boolean expired;

    /**
     * State of the milestone.
     */
    @NotNull
    final MilestoneStateEnum state;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, id, title and state for null. dueDate may be null, and expired is a
     * primitive.
     */
    public Milestone(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @Nullable Object dueDate, boolean expired, @NotNull MilestoneStateEnum state) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.dueDate = dueDate;
      this.expired = expired;
      this.state = Utils.checkNotNull(state, "state == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Global ID of the milestone.
     */
    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Title of the milestone.
     */
    @NotNull
    public String title() {
      return this.title;
    }

    /**
     * Timestamp of the milestone due date.
     */
    @Nullable
    public Object dueDate() {
      return this.dueDate;
    }

    /**
     * Indicates if milestone is expired.
     */
    public boolean expired() {
      return this.expired;
    }

    /**
     * State of the milestone.
     */
    @NotNull
    public MilestoneStateEnum state() {
      return this.state;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryMilestoneClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Milestone{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "dueDate=" + dueDate + ", "
          + "expired=" + expired + ", "
          + "state=" + state
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Milestone) {
        Milestone that = (Milestone) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && (this.dueDate == null ? that.dueDate == null : this.dueDate.equals(that.dueDate))
         && this.expired == that.expired
         && this.state.equals(that.state);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold over six fields. expired contributes 1231 when true and 1237 when false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(expired).hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Milestone> {
      @Override
      public Milestone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same String cast as in Node.Mapper, applied to the milestone's ID-typed field.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final boolean expired = reader.readBoolean($responseFields[4]);
        final MilestoneStateEnum state;
        String stateStr = reader.readString($responseFields[5]);
        // A null state string gives a null enum, which the Milestone constructor then rejects.
        state = stateStr!=null?MilestoneStateEnum.safeValueOf(stateStr):null;
        return new Milestone(__typename, id, title, dueDate, expired, state);
      }
    }
  }

  /**
   * Reached through Node.iteration. Unlike Milestone, title may be null here, and every iteration
   * carries a required IterationCadence object.
   */
  public static class Iteration {
    /**
     * Seven entries: title, startDate and dueDate are flagged optional, while state and
     * iterationCadence are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.TIME, Collections.emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.emptyList()),
      ResponseField.forObject("iterationCadence", "iterationCadence", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final Object startDate;

    @Nullable
    final Object dueDate;

    @NotNull
    final IterationState state;

    @NotNull
    final IterationCadence iterationCadence;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A response whose iteration lacks iterationCadence or state fails here, even though the
     * iteration as a whole is optional on Node.
     */
    public Iteration(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable Object startDate, @Nullable Object dueDate, @NotNull IterationState state,
        @NotNull IterationCadence iterationCadence) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.startDate = startDate;
      this.dueDate = dueDate;
      this.state = Utils.checkNotNull(state, "state == null");
      this.iterationCadence = Utils.checkNotNull(iterationCadence, "iterationCadence == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Global ID of the iteration
     */
    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Title of the iteration
     */
    @Nullable
    public String title() {
      return this.title;
    }

    /**
     * Timestamp of the iteration start date
     */
    @Nullable
    public Object startDate() {
      return this.startDate;
    }

    /**
     * Timestamp of the iteration due date
     */
    @Nullable
    public Object dueDate() {
      return this.dueDate;
    }

    /**
     * State of the iteration
     */
    @NotNull
    public IterationState state() {
      return this.state;
    }

    /**
     * Iteration cadence of the iteration
     */
    @NotNull
    public IterationCadence iterationCadence() {
      return this.iterationCadence;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryIterationClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Iteration{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "startDate=" + startDate + ", "
          + "dueDate=" + dueDate + ", "
          + "state=" + state + ", "
          + "iterationCadence=" + iterationCadence
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Iteration) {
        Iteration that = (Iteration) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.startDate == null ? that.startDate == null : this.startDate.equals(that.startDate))
         && (this.dueDate == null ? that.dueDate == null : this.dueDate.equals(that.dueDate))
         && this.state.equals(that.state)
         && this.iterationCadence.equals(that.iterationCadence);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold over seven fields; the three nullable ones contribute 0 when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= iterationCadence.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Iteration> {
      /**
       * The only child mapper of Iteration, passed to the cadence closure through this mapper.
       */
      final IterationCadence.Mapper iterationCadenceFieldMapper = new IterationCadence.Mapper();

      @Override
      public Iteration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final IterationState state;
        String stateStr = reader.readString($responseFields[5]);
        // Uses IterationState rather than the issue or milestone enum; a null string again gives a
        // null state, which the constructor rejects.
        state = stateStr!=null?IterationState.safeValueOf(stateStr):null;
        // Read last, at index 6, after the state conversion, following the array order.
        final IterationCadence iterationCadence = reader.readObject($responseFields[6], new GetBoardListIssuesQueryIterationMapperClosure(this));
        return new Iteration(__typename, id, title, startDate, dueDate, state, iterationCadence);
      }
    }
  }

  /**
   * Holds only the cadence title under an Iteration; both fields are required.
   */
  public static class IterationCadence {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public IterationCadence(@NotNull String __typename, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Title of the iteration cadence
     */
    @NotNull
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryIterationCadenceClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "IterationCadence{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IterationCadence) {
        IterationCadence that = (IterationCadence) o;
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For two fields the fold is h = (1000003 ^ hash(__typename)) * 1000003 ^ hash(title), with
      // int overflow wrapping.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<IterationCadence> {
      @Override
      public IterationCadence map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new IterationCadence(__typename, title);
      }
    }
  }

  /**
   * Labels of the issue
   */
  public static class Labels {
    /**
     * The label connection of an issue. Only the list of label titles is kept, and the list itself
     * may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Node1> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; a null nodes list is kept as null.
     */
    public Labels(@NotNull String __typename, @Nullable List<Node1> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * A list of nodes.
     */
    @Nullable
    public List<Node1> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryLabelsClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Labels{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Labels) {
        Labels that = (Labels) o;
        return this.__typename.equals(that.__typename)
         && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes));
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
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Labels> {
      /**
       * Maps each label entry into a Node1 through the closure built with this mapper.
       */
      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Labels map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The closure receives each JSON array element in turn, so the labels keep the response
        // order.
        final List<Node1> nodes = reader.readList($responseFields[1], new GetBoardListIssuesQueryLabelsMapperClosure(this));
        return new Labels(__typename, nodes);
      }
    }
  }

  /**
   * One label entry, carrying only its title.
   */
  public static class Node1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Title of the resource
     */
    @NotNull
    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required, so a label whose title is null makes the mapping throw.
     */
    public Node1(@NotNull String __typename, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Title of the resource
     */
    @NotNull
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryNode1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node1{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node1) {
        Node1 that = (Node1) o;
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title);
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
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node1> {
      @Override
      public Node1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new Node1(__typename, title);
      }
    }
  }

  /**
   * Assignees of the issue
   */
  public static class Assignees {
    /**
     * The assignee connection of an issue. Its entries carry display names, not usernames.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Node2> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Assignees(@NotNull String __typename, @Nullable List<Node2> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * A list of the issue assignees.
     */
    @Nullable
    public List<Node2> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryAssigneesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Assignees{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Assignees) {
        Assignees that = (Assignees) o;
        return this.__typename.equals(that.__typename)
         && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes));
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
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Assignees> {
      /**
       * Maps each assignee through the Node2 mapper held here.
       */
      final Node2.Mapper node2FieldMapper = new Node2.Mapper();

      @Override
      public Assignees map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Node2> nodes = reader.readList($responseFields[1], new GetBoardListIssuesQueryAssigneesMapperClosure(this));
        return new Assignees(__typename, nodes);
      }
    }
  }

  /**
   * One assignee, holding the name field; Author and UpdatedBy hold username instead.
   */
  public static class Node2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * name is required, so an assignee without a name makes the mapping throw.
     */
    public Node2(@NotNull String __typename, @NotNull String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Name of the user.
     */
    @NotNull
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryNode2Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node2{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node2) {
        Node2 that = (Node2) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name);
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
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node2> {
      @Override
      public Node2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Node2(__typename, name);
      }
    }
  }

  /**
   * Represents an epic.
   */
  public static class Epic {
    /**
     * The epic of an issue, keeping only its title, which may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; title may be null, unlike most of the other small nested types
     * here.
     */
    public Epic(@NotNull String __typename, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryEpicClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Epic{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Epic) {
        Epic that = (Epic) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title));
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
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Epic> {
      @Override
      public Epic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new Epic(__typename, title);
      }
    }
  }

  /**
   * The comment notes of an issue. QUERY_DOCUMENT limits the connection with filter: ONLY_COMMENTS
   * and last: 10, so nodes holds at most 10 entries.
   */
  public static class Notes {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Node3> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * notes itself is required on Node, but the list inside it may be null.
     */
    public Notes(@NotNull String __typename, @Nullable List<Node3> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * A list of nodes.
     */
    @Nullable
    public List<Node3> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryNotesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notes{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Notes) {
        Notes that = (Notes) o;
        return this.__typename.equals(that.__typename)
         && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes));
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
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Notes> {
      /**
       * Maps each note through the Node3 mapper held here.
       */
      final Node3.Mapper node3FieldMapper = new Node3.Mapper();

      @Override
      public Notes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Node3> nodes = reader.readList($responseFields[1], new GetBoardListIssuesQueryNotesMapperClosure(this));
        return new Notes(__typename, nodes);
      }
    }
  }

  /**
   * One note. Its id stays an Object because it uses the NOTEID scalar, whereas issue and
   * milestone ids are cast to String.
   */
  public static class Node3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.emptyList()),
      ResponseField.forString("body", "body", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * ID of the note
     */
    @NotNull
    final Object id;

    /**
     * Content of the note
     */
    @NotNull
    final String body;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three fields are required, so a note with a null body makes the mapping throw.
     */
    public Node3(@NotNull String __typename, @NotNull Object id, @NotNull String body) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.body = Utils.checkNotNull(body, "body == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * ID of the note
     */
    @NotNull
    public Object id() {
      return this.id;
    }

    /**
     * Content of the note
     */
    @NotNull
    public String body() {
      return this.body;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryNode3Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node3{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "body=" + body
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node3) {
        Node3 that = (Node3) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.body.equals(that.body);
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
        h *= 1000003;
        h ^= body.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node3> {
      @Override
      public Node3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // No cast, unlike the ID-typed fields: the NOTEID adapter's result is kept as it comes.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String body = reader.readString($responseFields[2]);
        return new Node3(__typename, id, body);
      }
    }
  }

  /**
   * Users on GitLab
   */
  public static class Author {
    /**
     * The issue's author. Required on Node, unlike updatedBy.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Username of the user
     */
    @NotNull
    final String username;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required; a null username makes the mapping throw.
     */
    public Author(@NotNull String __typename, @NotNull String username) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Username of the user
     */
    @NotNull
    public String username() {
      return this.username;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryAuthorClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author{"
          + "__typename=" + __typename + ", "
          + "username=" + username
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check means an Author never equals an UpdatedBy, even when both hold the
      // same __typename and username.
      if (o instanceof Author) {
        Author that = (Author) o;
        return this.__typename.equals(that.__typename)
         && this.username.equals(that.username);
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
        h ^= username.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Author> {
      @Override
      public Author map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        return new Author(__typename, username);
      }
    }
  }

  /**
   * User who most recently updated the issue.
   */
  public static class UpdatedBy {
    /**
     * Same shape as Author but a separate class, held in Node.updatedBy, which may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Username of the user
     */
    @NotNull
    final String username;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Inside an UpdatedBy that exists, username is still required.
     */
    public UpdatedBy(@NotNull String __typename, @NotNull String username) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Username of the user
     */
    @NotNull
    public String username() {
      return this.username;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryUpdatedByClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedBy{"
          + "__typename=" + __typename + ", "
          + "username=" + username
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatedBy) {
        UpdatedBy that = (UpdatedBy) o;
        return this.__typename.equals(that.__typename)
         && this.username.equals(that.username);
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
        h ^= username.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatedBy> {
      @Override
      public UpdatedBy map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        return new UpdatedBy(__typename, username);
      }
    }
  }

  /**
   * The root of the result tree that parse returns: a single nullable boardList.
   */
  public static class Data implements Operation.Data {
    /**
     * The one root field takes its id argument from the boardListId variable, the only required
     * variable. The flag true makes boardList optional, so a null board list in the response
     * becomes a null field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("boardList", "boardList", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "boardListId")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final BoardList boardList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No checks, because the only field is nullable.
     */
    public Data(@Nullable BoardList boardList) {
      this.boardList = boardList;
    }

    /**
     * A specific board list for a board. Either a pre-defined list (such as `open` or `closed`) or a user created list
     */
    @Nullable
    public BoardList boardList() {
      return this.boardList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetBoardListIssuesQueryDataClosure(this);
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
        return (this.boardList == null ? that.boardList == null : this.boardList.equals(that.boardList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: when boardList is null, h = 1 * 1000003 ^ 0 = 1000003, and that value is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (boardList == null) ? 0 : boardList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The mapper that responseFieldMapper returns. It starts the whole chain of nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final BoardList.Mapper boardListFieldMapper = new BoardList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field. Through the closure, BoardList.Mapper and all the mappers below it
        // build the rest of the tree.
        final BoardList boardList = reader.readObject($responseFields[0], new GetBoardListIssuesQueryDataMapperClosure(this));
        return new Data(boardList);
      }
    }
  }
}
