/*
 * Builds a GraphQL query that, for one project's issue board, asks for the number of issues in
 * each board list that match up to fifteen optional filters, and turns the JSON reply into a tree
 * of read-only value objects. Callers get a Builder from builder(), must set fullPath and boardId,
 * may set any filter, and call build(), which freezes everything into a Variables snapshot. An
 * Apollo-style client then uses queryDocument(), variables() and composeRequestBody() to send the
 * request, and parse() or responseFieldMapper() to decode it. Decoding runs Data.Mapper, then the
 * Project, Board, Lists, Node and Issues mappers in turn, each reading its $responseFields in
 * order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedBoardIssueInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;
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
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * parsing and what callers receive.
 */
public final class GetProjectFilteredBoardIssueCountQuery implements Query<GetProjectFilteredBoardIssueCountQuery.Data, GetProjectFilteredBoardIssueCountQuery.Data, GetProjectFilteredBoardIssueCountQuery.Variables> {
  /**
   * Fixed identifier handed out by operationId(); it is a literal string kept beside
   * QUERY_DOCUMENT and is not computed from it at runtime.
   */
  public static final String OPERATION_ID = "33ffbe74036020b1cd133e805997c796db0cf3833ab2fd2e2ddd33ec4a3c12c7";

  /**
   * Minified once, when the class loads. Only $fullPath and $boardId are declared non-null (with
   * !), so every filter variable may be left out. The filters sit on issues inside each list node,
   * so the reply holds one count per board list and no total for the board. __typename is selected
   * at every level because each nested mapper reads it as its first, non-optional field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProjectFilteredBoardIssueCount($fullPath: ID!, $boardId: BoardID!, $milestoneTitle: String, $milestoneWildcardId: MilestoneWildcardId, $iterationTitle: String, $labelName: [String], $iterationWildcardId: IterationWildcardId, $assigneeUsername: [String], $weight: String, $not: NegatedBoardIssueInput, $or: UnionedIssueFilterInput, $authorUsername: String, $epicId: EpicID, $iterationId: [IterationID!], $search: String, $weightWildcardId: WeightWildcardId, $types: [IssueType!]) {\n"
      + "  project(fullPath: $fullPath) {\n"
      + "    __typename\n"
      + "    path\n"
      + "    board(id: $boardId) {\n"
      + "      __typename\n"
      + "      lists {\n"
      + "        __typename\n"
      + "        nodes {\n"
      + "          __typename\n"
      + "          issues(filters: {iterationTitle: $iterationTitle, assigneeUsername: $assigneeUsername, weight: $weight, milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle, labelName: $labelName, iterationWildcardId: $iterationWildcardId, not: $not, or: $or, authorUsername: $authorUsername, epicId: $epicId, iterationId: $iterationId, search: $search, weightWildcardId: $weightWildcardId, types: $types}) {\n"
      + "            __typename\n"
      + "            count\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Shared singleton. Its name must match the operation name written in QUERY_DOCUMENT, because
   * clients use name() to label this operation.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProjectFilteredBoardIssueCount";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from this
   * query carries the same values.
   */
  private final GetProjectFilteredBoardIssueCountQuery.Variables variables;

  /**
   * All seventeen arguments must be non-null objects. For the optional filters, "no value" is
   * expressed by passing Input.absent(), never by passing null, which the checks below reject.
   * Direct callers have to wrap every filter themselves; builder() does that for them.
   */
  public GetProjectFilteredBoardIssueCountQuery(@NotNull String fullPath, @NotNull Object boardId,
      @NotNull Input<String> milestoneTitle, @NotNull Input<MilestoneWildcardId> milestoneWildcardId,
      @NotNull Input<String> iterationTitle, @NotNull Input<List<String>> labelName,
      @NotNull Input<IterationWildcardId> iterationWildcardId,
      @NotNull Input<List<String>> assigneeUsername, @NotNull Input<String> weight,
      @NotNull Input<NegatedBoardIssueInput> not, @NotNull Input<UnionedIssueFilterInput> or,
      @NotNull Input<String> authorUsername, @NotNull Input<Object> epicId,
      @NotNull Input<List<Object>> iterationId, @NotNull Input<String> search,
      @NotNull Input<WeightWildcardId> weightWildcardId, @NotNull Input<List<IssueType>> types) {
    // Every check runs before Variables is created, so a Variables instance is never built from a
    // null Input. Variables relies on this, because its constructor reads the defined flag without
    // checking for null.
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(boardId, "boardId == null");
    Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
    Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
    Utils.checkNotNull(iterationTitle, "iterationTitle == null");
    Utils.checkNotNull(labelName, "labelName == null");
    Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
    Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
    Utils.checkNotNull(weight, "weight == null");
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(or, "or == null");
    Utils.checkNotNull(authorUsername, "authorUsername == null");
    Utils.checkNotNull(epicId, "epicId == null");
    Utils.checkNotNull(iterationId, "iterationId == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(weightWildcardId, "weightWildcardId == null");
    Utils.checkNotNull(types, "types == null");
    // Argument order must match the Variables constructor exactly. Several neighbouring parameters
    // share a type, such as the String Inputs milestoneTitle and iterationTitle, so a swapped pair
    // would still compile and would silently send values under the wrong variable names.
    this.variables = new GetProjectFilteredBoardIssueCountQuery.Variables(fullPath, boardId, milestoneTitle, milestoneWildcardId, iterationTitle, labelName, iterationWildcardId, assigneeUsername, weight, not, or, authorUsername, epicId, iterationId, search, weightWildcardId, types);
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
   * Returns its argument unchanged, because Data is both the parsed type and the wrapped type.
   */
  @Override
  public GetProjectFilteredBoardIssueCountQuery.Data wrapData(GetProjectFilteredBoardIssueCountQuery.Data data) {
    return data;
  }

  @Override
  public GetProjectFilteredBoardIssueCountQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper on each call. Its constructor builds the whole chain of nested
   * mappers down to Issues.Mapper, so callers can use each returned mapper on its own.
   */
  @Override
  public ResponseFieldMapper<GetProjectFilteredBoardIssueCountQuery.Data> responseFieldMapper() {
    return new GetProjectFilteredBoardIssueCountQuery.Data.Mapper();
  }

  /**
   * The usual way to create this query, because the Builder starts every filter at Input.absent()
   * and lets callers set only the filters they need.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends up here. The shared parser uses this operation, including its
   * response mapper, to read the reply from the stream.
   */
  @Override
  public @NotNull Response<GetProjectFilteredBoardIssueCountQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetProjectFilteredBoardIssueCountQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer so that byte-array replies go through the same
    // BufferedSource path as streamed replies.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetProjectFilteredBoardIssueCountQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    // Uses the default scalar adapters. Callers that need custom handling for scalars such as
    // BoardID, EpicID or IterationID (typed here as plain Object) should call the two-argument
    // overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<GetProjectFilteredBoardIssueCountQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false, true means: do not use automatic persisted queries, and include the full
    // QUERY_DOCUMENT text in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to use persisted queries and whether to send the document
    // text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable collector for the query's arguments. The two required fields have no default, and
   * every filter starts at Input.absent(). Repeated setter calls overwrite earlier values, and
   * nothing is checked until build().
   */
  public static final class Builder {
    /**
     * Stays null until fullPath(...) is called. build() rejects a null value here.
     */
    private @NotNull String fullPath;

    private @NotNull Object boardId;

    /**
     * Every optional field starts as Input.absent(). A filter that is never set therefore fails
     * the defined check in Variables and is left out of valueMap entirely.
     */
    private Input<String> milestoneTitle = Input.absent();

    private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

    private Input<String> iterationTitle = Input.absent();

    private Input<List<String>> labelName = Input.absent();

    private Input<IterationWildcardId> iterationWildcardId = Input.absent();

    private Input<List<String>> assigneeUsername = Input.absent();

    private Input<String> weight = Input.absent();

    private Input<NegatedBoardIssueInput> not = Input.absent();

    private Input<UnionedIssueFilterInput> or = Input.absent();

    private Input<String> authorUsername = Input.absent();

    private Input<Object> epicId = Input.absent();

    private Input<List<Object>> iterationId = Input.absent();

    private Input<String> search = Input.absent();

    private Input<WeightWildcardId> weightWildcardId = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    /**
     * Package-private, so code outside this package gets a Builder only through builder().
     */
    Builder() {
    }

    /**
     * Does no null check here. A null value is caught later, in build().
     */
    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    /**
     * Typed as Object because BoardID is a custom scalar. Its serialized form depends on the
     * ScalarTypeAdapters used when the request body is composed.
     */
    public Builder boardId(@NotNull Object boardId) {
      this.boardId = boardId;
      return this;
    }

    /**
     * The plain setters wrap the raw value with Input.fromNullable. The matching *Input setter
     * further down writes the same field, so whichever of the two is called last decides the
     * value.
     */
    public Builder milestoneTitle(@Nullable String milestoneTitle) {
      this.milestoneTitle = Input.fromNullable(milestoneTitle);
      return this;
    }

    public Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
      this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
      return this;
    }

    public Builder iterationTitle(@Nullable String iterationTitle) {
      this.iterationTitle = Input.fromNullable(iterationTitle);
      return this;
    }

    /**
     * The list is stored as given, inside the Input. Changes the caller makes to the list before
     * the query is serialized are not guarded against here.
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
     * Filters by assignee username.
     */
    public Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
      this.assigneeUsername = Input.fromNullable(assigneeUsername);
      return this;
    }

    /**
     * Filters by weight.
     */
    public Builder weight(@Nullable String weight) {
      this.weight = Input.fromNullable(weight);
      return this;
    }

    /**
     * Filters on negated filters.
     */
    public Builder not(@Nullable NegatedBoardIssueInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    /**
     * Filters on unioned filters.
     */
    public Builder or(@Nullable UnionedIssueFilterInput or) {
      this.or = Input.fromNullable(or);
      return this;
    }

    /**
     * Filters by author username.
     */
    public Builder authorUsername(@Nullable String authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    /**
     * Filters by epic ID.
     */
    public Builder epicId(@Nullable Object epicId) {
      this.epicId = Input.fromNullable(epicId);
      return this;
    }

    /**
     * Filters by iteration ID list.
     */
    public Builder iterationId(@Nullable List<Object> iterationId) {
      this.iterationId = Input.fromNullable(iterationId);
      return this;
    }

    /**
     * Filters by search text.
     */
    public Builder search(@Nullable String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    /**
     * Filters by weight wildcard.
     */
    public Builder weightWildcardId(@Nullable WeightWildcardId weightWildcardId) {
      this.weightWildcardId = Input.fromNullable(weightWildcardId);
      return this;
    }

    /**
     * Filters by the given issue types.
     */
    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * The *Input setters take a ready-made Input and reject only a null Input object. Passing
     * Input.absent() here undoes an earlier setter call, so that the filter is left out of the
     * request again.
     */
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

    public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
      this.labelName = Utils.checkNotNull(labelName, "labelName == null");
      return this;
    }

    public Builder iterationWildcardIdInput(@NotNull Input<IterationWildcardId> iterationWildcardId) {
      this.iterationWildcardId = Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
      return this;
    }

    /**
     * Filters by assignee username.
     */
    public Builder assigneeUsernameInput(@NotNull Input<List<String>> assigneeUsername) {
      this.assigneeUsername = Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
      return this;
    }

    /**
     * Filters by weight.
     */
    public Builder weightInput(@NotNull Input<String> weight) {
      this.weight = Utils.checkNotNull(weight, "weight == null");
      return this;
    }

    /**
     * Filters on negated filters.
     */
    public Builder notInput(@NotNull Input<NegatedBoardIssueInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    /**
     * Filters on unioned filters.
     */
    public Builder orInput(@NotNull Input<UnionedIssueFilterInput> or) {
      this.or = Utils.checkNotNull(or, "or == null");
      return this;
    }

    /**
     * Filters by author username.
     */
    public Builder authorUsernameInput(@NotNull Input<String> authorUsername) {
      this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
      return this;
    }

    /**
     * Filters by epic ID.
     */
    public Builder epicIdInput(@NotNull Input<Object> epicId) {
      this.epicId = Utils.checkNotNull(epicId, "epicId == null");
      return this;
    }

    /**
     * Filters by iteration ID list.
     */
    public Builder iterationIdInput(@NotNull Input<List<Object>> iterationId) {
      this.iterationId = Utils.checkNotNull(iterationId, "iterationId == null");
      return this;
    }

    /**
     * Filters by search text.
     */
    public Builder searchInput(@NotNull Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    /**
     * Filters by weight wildcard.
     */
    public Builder weightWildcardIdInput(@NotNull Input<WeightWildcardId> weightWildcardId) {
      this.weightWildcardId = Utils.checkNotNull(weightWildcardId, "weightWildcardId == null");
      return this;
    }

    /**
     * Filters by the given issue types.
     */
    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    /**
     * Checks the two required values first, then lets the query constructor check all seventeen
     * again. For example, builder().fullPath("g/p").build() fails on boardId, while
     * builder().fullPath("g/p").boardId(id).build() succeeds with every filter absent.
     */
    public GetProjectFilteredBoardIssueCountQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      Utils.checkNotNull(boardId, "boardId == null");
      return new GetProjectFilteredBoardIssueCountQuery(fullPath, boardId, milestoneTitle, milestoneWildcardId, iterationTitle, labelName, iterationWildcardId, assigneeUsername, weight, not, or, authorUsername, epicId, iterationId, search, weightWildcardId, types);
    }
  }

  /**
   * Immutable record of the values sent with the request. valueMap() gives the name-to-value view
   * that gets serialized, and the typed getters give the original Input wrappers.
   */
  public static final class Variables extends Operation.Variables {
    final @NotNull String fullPath;

    final @NotNull Object boardId;

    final Input<String> milestoneTitle;

    final Input<MilestoneWildcardId> milestoneWildcardId;

    final Input<String> iterationTitle;

    final Input<List<String>> labelName;

    final Input<IterationWildcardId> iterationWildcardId;

    final Input<List<String>> assigneeUsername;

    final Input<String> weight;

    final Input<NegatedBoardIssueInput> not;

    final Input<UnionedIssueFilterInput> or;

    final Input<String> authorUsername;

    final Input<Object> epicId;

    final Input<List<Object>> iterationId;

    final Input<String> search;

    final Input<WeightWildcardId> weightWildcardId;

    final Input<List<IssueType>> types;

    /**
     * Holds one entry per variable that is actually sent. LinkedHashMap keeps insertion order, so
     * fullPath and boardId come first and the filters follow in constructor order. The field is
     * transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and without null checks. It relies on the enclosing query's constructor
     * having already checked every argument.
     */
    Variables(@NotNull String fullPath, @NotNull Object boardId, Input<String> milestoneTitle,
        Input<MilestoneWildcardId> milestoneWildcardId, Input<String> iterationTitle,
        Input<List<String>> labelName, Input<IterationWildcardId> iterationWildcardId,
        Input<List<String>> assigneeUsername, Input<String> weight,
        Input<NegatedBoardIssueInput> not, Input<UnionedIssueFilterInput> or,
        Input<String> authorUsername, Input<Object> epicId, Input<List<Object>> iterationId,
        Input<String> search, Input<WeightWildcardId> weightWildcardId,
        Input<List<IssueType>> types) {
      this.fullPath = fullPath;
      this.boardId = boardId;
      this.milestoneTitle = milestoneTitle;
      this.milestoneWildcardId = milestoneWildcardId;
      this.iterationTitle = iterationTitle;
      this.labelName = labelName;
      this.iterationWildcardId = iterationWildcardId;
      this.assigneeUsername = assigneeUsername;
      this.weight = weight;
      this.not = not;
      this.or = or;
      this.authorUsername = authorUsername;
      this.epicId = epicId;
      this.iterationId = iterationId;
      this.search = search;
      this.weightWildcardId = weightWildcardId;
      this.types = types;
      // The two required variables are always put into the map, whether or not their values are
      // null.
      this.valueMap.put("fullPath", fullPath);
      this.valueMap.put("boardId", boardId);
      // Each filter gets a key only when its Input is defined. The defined flag, not a null value,
      // decides this. For example, if only fullPath and boardId are set and every filter stays at
      // its absent default, the map holds exactly two keys.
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
      if (not.defined) {
        this.valueMap.put("not", not.value);
      }
      if (or.defined) {
        this.valueMap.put("or", or.value);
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
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
    }

    public @NotNull String fullPath() {
      return fullPath;
    }

    public @NotNull Object boardId() {
      return boardId;
    }

    /**
     * Optional getters return the Input wrapper and not the bare value. Check its defined flag
     * before reading the value, because an absent Input was never sent.
     */
    public Input<String> milestoneTitle() {
      return milestoneTitle;
    }

    public Input<MilestoneWildcardId> milestoneWildcardId() {
      return milestoneWildcardId;
    }

    public Input<String> iterationTitle() {
      return iterationTitle;
    }

    public Input<List<String>> labelName() {
      return labelName;
    }

    public Input<IterationWildcardId> iterationWildcardId() {
      return iterationWildcardId;
    }

    /**
     * Filters by assignee username.
     */
    public Input<List<String>> assigneeUsername() {
      return assigneeUsername;
    }

    /**
     * Filters by weight.
     */
    public Input<String> weight() {
      return weight;
    }

    /**
     * Filters on negated filters.
     */
    public Input<NegatedBoardIssueInput> not() {
      return not;
    }

    /**
     * Filters on unioned filters.
     */
    public Input<UnionedIssueFilterInput> or() {
      return or;
    }

    /**
     * Filters by author username.
     */
    public Input<String> authorUsername() {
      return authorUsername;
    }

    /**
     * Filters by epic ID.
     */
    public Input<Object> epicId() {
      return epicId;
    }

    /**
     * Filters by iteration ID list.
     */
    public Input<List<Object>> iterationId() {
      return iterationId;
    }

    /**
     * Filters by search text.
     */
    public Input<String> search() {
      return search;
    }

    /**
     * Filters by weight wildcard.
     */
    public Input<WeightWildcardId> weightWildcardId() {
      return weightWildcardId;
    }

    /**
     * Filters by the given issue types.
     */
    public Input<List<IssueType>> types() {
      return types;
    }

    /**
     * Returns a read-only view of the internal map, so callers cannot add or remove variables
     * after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Creates a new marshaller closure on each call, built from this Variables instance, to write
     * the variables into the request.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountQueryVariablesClosure(this);
    }
  }

  /**
   * Root of the decoded reply, holding only the project selected by the query.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("project", "project", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Can be null because the field is declared optional, so the mapper may yield no project.
     */
    final @Nullable Project project;

    /**
     * Cache for toString(). All fields are final, so a cached string is computed from values that
     * never change. If two threads race, each just computes the same text.
     */
    private transient volatile String $toString;

    /**
     * $hashCode is written before $hashCodeMemoized, and both are volatile. A thread that sees the
     * flag set therefore also sees the stored hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Project project) {
      this.project = project;
    }

    /**
     * Find a project.
     */
    public @Nullable Project project() {
      return this.project;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Creates a new marshaller closure built from this Data instance, used to write the object
      // back out as response fields.
      return new GetProjectFilteredBoardIssueCountQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // Builds the string on first use and reuses it afterwards. The nested project's toString()
      // runs only on that first call.
      if ($toString == null) {
        $toString = "Data{"
          + "project=" + project
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof, and compares project by value with null handled, so two replies decoded
      // separately with the same content are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.project == null) ? (that.project == null) : this.project.equals(that.project);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seeds h with 1, multiplies by 1000003, then XORs in the project hash. With a null project
      // the result is 1 × 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Decodes the root object. Its Project mapper is created once per Data.Mapper and kept in a
     * field rather than rebuilt for each read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Index 0 is the project entry in $responseFields. readObject gets a closure built from
        // this mapper to decode the nested object, and may return null because the field is
        // optional.
        final Project project = reader.readObject($responseFields[0], new GetProjectFilteredBoardIssueCountQueryDataMapperClosure(this));
        return new Data(project);
      }
    }
  }

  /**
   * Represents a project.
   */
  public static class Project {
    /**
     * Field order matters: Project.Mapper reads index 0 as __typename, index 1 as path and index 2
     * as board. The board argument binds "id" to the variable boardId. __typename and path are
     * marked non-optional, and board is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "boardId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String path;

    /**
     * Issue board of the project with the requested id.
     */
    final @Nullable Board board;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and path are rejected if null, matching their non-optional response fields. board
     * may be null.
     */
    public Project(@NotNull String __typename, @NotNull String path, @Nullable Board board) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = Utils.checkNotNull(path, "path == null");
      this.board = board;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Path of the project
     */
    public @NotNull String path() {
      return this.path;
    }

    /**
     * Issue board of the project with the requested id.
     */
    public @Nullable Board board() {
      return this.board;
    }

    /**
     * Creates a new marshaller closure built from this Project instance.
     */
    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountQueryProjectClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Project{"
          + "__typename=" + __typename + ", "
          + "path=" + path + ", "
          + "board=" + board
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Project) {
        Project that = (Project) o;
        // Compares __typename and path directly, which is safe because the constructor rejects
        // null for both. Only board needs the null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && ((this.board == null) ? (that.board == null) : this.board.equals(that.board));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in with one multiply-then-XOR step: h = ((((1 × 1000003) ^ typeHash)
      // × 1000003) ^ pathHash) × 1000003 ^ boardHash, where a null board adds 0. Overflow wraps
      // silently in int arithmetic, which only mixes the bits.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= path.hashCode();
        h *= 1000003;
        h ^= (board == null) ? 0 : board.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the Board mapper that is used when the nested board object is read.
     */
    public static final class Mapper implements ResponseFieldMapper<Project> {
      final Board.Mapper boardFieldMapper = new Board.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        // The reads follow the order of $responseFields, index 0 to 2. If the array is reordered,
        // these indexes must change with it.
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        final Board board = reader.readObject($responseFields[2], new GetProjectFilteredBoardIssueCountQueryProjectMapperClosure(this));
        return new Project(__typename, path, board);
      }
    }
  }

  /**
   * Represents an issue board of a project.
   */
  public static class Board {
    /**
     * Board has no arguments of its own. Index 0 is the non-optional __typename and index 1 is the
     * optional lists object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("lists", "lists", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Issue lists of the board.
     */
    final @Nullable Lists lists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. A null lists value is allowed because that field is optional.
     */
    public Board(@NotNull String __typename, @Nullable Lists lists) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lists = lists;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Issue lists of the board.
     */
    public @Nullable Lists lists() {
      return this.lists;
    }

    /**
     * Creates a new marshaller closure built from this Board instance.
     */
    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountQueryBoardClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Board{"
          + "__typename=" + __typename + ", "
          + "lists=" + lists
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Board) {
        Board that = (Board) o;
        return this.__typename.equals(that.__typename)
         && ((this.lists == null) ? (that.lists == null) : this.lists.equals(that.lists));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same pattern as the other types: ((1 × 1000003) ^ typeHash) × 1000003 ^ listsHash, with 0
      // used for a null lists value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (lists == null) ? 0 : lists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the Lists mapper that is used when the nested lists object is read.
     */
    public static final class Mapper implements ResponseFieldMapper<Board> {
      final Lists.Mapper listsFieldMapper = new Lists.Mapper();

      @Override
      public Board map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads __typename first, then hands readObject a closure built from this mapper for the
        // optional lists object.
        final Lists lists = reader.readObject($responseFields[1], new GetProjectFilteredBoardIssueCountQueryBoardMapperClosure(this));
        return new Board(__typename, lists);
      }
    }
  }

  /**
   * Represents list of issue lists of a board.
   */
  public static class Lists {
    /**
     * nodes is declared with forList and marked optional, so the whole list may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A list of items.
     */
    final @Nullable List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The nodes list is kept as passed in, not copied. equals(), hashCode() and toString() all
     * work on that same instance.
     */
    public Lists(@NotNull String __typename, @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * A list of items.
     */
    public @Nullable List<Node> nodes() {
      return this.nodes;
    }

    /**
     * Creates a new marshaller closure built from this Lists instance.
     */
    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountQueryListsClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lists{"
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
      if (o instanceof Lists) {
        Lists that = (Lists) o;
        // List equality uses List.equals, so two Lists objects are equal only if their nodes match
        // in the same order.
        return this.__typename.equals(that.__typename)
         && ((this.nodes == null) ? (that.nodes == null) : this.nodes.equals(that.nodes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the list's own hashCode, which depends on element order. It falls back to 0 when
      // nodes is null.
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

    /**
     * Holds the Node mapper that is used for each element of the nodes list.
     */
    public static final class Mapper implements ResponseFieldMapper<Lists> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Lists map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList gets a closure built from this mapper to decode the list elements, and may
        // return null because the field is optional.
        final List<Node> nodes = reader.readList($responseFields[1], new GetProjectFilteredBoardIssueCountQueryListsMapperClosure(this));
        return new Lists(__typename, nodes);
      }
    }
  }

  /**
   * Represents an issue list of a board.
   */
  public static class Node {
    /**
     * Each of the fifteen filter keys is bound to the variable with the same name. Together with
     * fullPath at the project and boardId at the board, this covers all seventeen variables. A
     * filter that is missing from Variables.valueMap has no value for its binding here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(1)
        .put("filters", new UnmodifiableMapBuilder<String, Object>(15)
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
          .put("or", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "or")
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
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Non-optional, so Node.Mapper expects every list node in the reply to carry a __typename.
     */
    final @NotNull String __typename;

    /**
     * Issues of the board list.
     */
    final @Nullable Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. A null issues value is allowed.
     */
    public Node(@NotNull String __typename, @Nullable Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.issues = issues;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Issues of the board list.
     */
    public @Nullable Issues issues() {
      return this.issues;
    }

    /**
     * Creates a new marshaller closure built from this Node instance.
     */
    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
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
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && ((this.issues == null) ? (that.issues == null) : this.issues.equals(that.issues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed as ((1 × 1000003) ^ typeHash) × 1000003 ^ issuesHash, with 0 used for a null
      // issues value, then cached.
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
     * Holds the Issues mapper that is used when each list's filtered issue set is read.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Index 1 is the issues field together with its filter arguments. readObject gets a
        // closure built from this mapper and may return null.
        final Issues issues = reader.readObject($responseFields[1], new GetProjectFilteredBoardIssueCountQueryNodeMapperClosure(this));
        return new Node(__typename, issues);
      }
    }
  }

  /**
   * Represents a list of filtered issues of a board list.
   */
  public static class Issues {
    /**
     * Both fields are non-optional. count is read as an int and stored in a primitive field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Total count of collection.
     */
    final int count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, because count is a primitive int and cannot be null.
     */
    public Issues(@NotNull String __typename, int count) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Total count of collection.
     */
    public int count() {
      return this.count;
    }

    /**
     * Creates a new marshaller closure built from this Issues instance.
     */
    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountQueryIssuesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Issues{"
          + "__typename=" + __typename + ", "
          + "count=" + count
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
        // count is compared with ==, which is exact for int values.
        return this.__typename.equals(that.__typename)
         && this.count == that.count;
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
        // The count is XORed in directly with no further multiply. For example, a count of 0
        // leaves h equal to ((1 × 1000003) ^ typeHash) × 1000003.
        h ^= count;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Issues> {
      @Override
      public Issues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads count as an int from index 1. A different or missing value in the reply is handled
        // by the ResponseReader, not by this mapper.
        final int count = reader.readInt($responseFields[1]);
        return new Issues(__typename, count);
      }
    }
  }
}
