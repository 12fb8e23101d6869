/*
 * Builds and decodes one read-only GraphQL query: for a group found by its full path and a board
 * of that group found by ID, it returns the issue count of each board list under one shared set of
 * optional issue filters. Callers create the query through Builder or the public constructor,
 * which packs the arguments into Variables. Variables keeps a name-to-value map holding the two
 * required arguments and only those optional ones that were supplied; the query text and that map
 * form the request body. On the way back, Data.Mapper reads the response and passes each nested
 * object to the next mapper, building the tree Data, Group, Board, Lists, Node, Issues, whose leaf
 * holds the count. Each response class has final fields and caches its string form and hash code
 * after first use.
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
 * Implements Apollo's Query with Data as both the raw and the wrapped result type and Variables as
 * the argument type; apart from the shared constants, an instance holds no state but its
 * Variables.
 */
public final class GetGroupFilteredBoardIssueCountQuery implements Query<GetGroupFilteredBoardIssueCountQuery.Data, GetGroupFilteredBoardIssueCountQuery.Data, GetGroupFilteredBoardIssueCountQuery.Variables> {
  /**
   * Constant returned as is by operationId(); nothing in this class computes it from
   * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "d8ecbed4e8b78e2c9fbb66a9774abb50cd9cbe04af33a99e4b6147f7be5c5939";

  /**
   * Query text, compacted once at class load by QueryDocumentMinifier. Only fullPath and boardId
   * are declared non-null; every other variable is optional and feeds the single filters object of
   * issues, so each list's count reflects all supplied filters at once. The field names the
   * mappers below read back must match this selection.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetGroupFilteredBoardIssueCount($fullPath: ID!, $boardId: BoardID!, $milestoneTitle: String, $milestoneWildcardId: MilestoneWildcardId, $iterationTitle: String, $labelName: [String], $iterationWildcardId: IterationWildcardId, $assigneeUsername: [String], $weight: String, $not: NegatedBoardIssueInput, $or: UnionedIssueFilterInput, $authorUsername: String, $epicId: EpicID, $iterationId: [IterationID!], $search: String, $weightWildcardId: WeightWildcardId, $types: [IssueType!]) {\n"
      + "  group(fullPath: $fullPath) {\n"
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
   * Anonymous OperationName whose name() reports the same operation name that follows the query
   * keyword in QUERY_DOCUMENT; the two strings must agree.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetGroupFilteredBoardIssueCount";
    }
  };

  /**
   * Set once in the constructor and handed out by variables(); it is the only per-instance state
   * of the query.
   */
  private final GetGroupFilteredBoardIssueCountQuery.Variables variables;

  /**
   * The two required values are passed bare, every optional one wrapped in Input so that a value
   * not given can be told apart from a given one. Every parameter, each Input wrapper included,
   * must be non-null; to leave a filter out, pass Input.absent(), which is what Builder uses by
   * default.
   */
  public GetGroupFilteredBoardIssueCountQuery(@NotNull String fullPath, @NotNull Object boardId,
      @NotNull Input<String> milestoneTitle, @NotNull Input<MilestoneWildcardId> milestoneWildcardId,
      @NotNull Input<String> iterationTitle, @NotNull Input<List<String>> labelName,
      @NotNull Input<IterationWildcardId> iterationWildcardId,
      @NotNull Input<List<String>> assigneeUsername, @NotNull Input<String> weight,
      @NotNull Input<NegatedBoardIssueInput> not, @NotNull Input<UnionedIssueFilterInput> or,
      @NotNull Input<String> authorUsername, @NotNull Input<Object> epicId,
      @NotNull Input<List<Object>> iterationId, @NotNull Input<String> search,
      @NotNull Input<WeightWildcardId> weightWildcardId,
      @NotNull Input<List<IssueType>> types) {
    // These checks test the references themselves: an Input wrapper that is defined but holds null
    // still passes.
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
    // Variables builds its value map at this point, so which variables are sent is fixed as soon
    // as the query exists.
    variables = new GetGroupFilteredBoardIssueCountQuery.Variables(fullPath, boardId, milestoneTitle, milestoneWildcardId, iterationTitle, labelName, iterationWildcardId, assigneeUsername, weight, not, or, authorUsername, epicId, iterationId, search, weightWildcardId, types);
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
   * Data is both the raw and the wrapped result type here, so the parsed object is returned
   * unchanged.
   */
  @Override
  public GetGroupFilteredBoardIssueCountQuery.Data wrapData(GetGroupFilteredBoardIssueCountQuery.Data data) {
    return data;
  }

  @Override
  public GetGroupFilteredBoardIssueCountQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper per call; it is the root of the chain of mappers that decodes the response
   * tree.
   */
  @Override
  public ResponseFieldMapper<GetGroupFilteredBoardIssueCountQuery.Data> responseFieldMapper() {
    return new GetGroupFilteredBoardIssueCountQuery.Data.Mapper();
  }

  /**
   * Entry point for building a query; only fullPath and boardId must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands all reading to SimpleOperationResponseParser together with this operation; the adapters
   * decide how the custom scalar IDs, typed here as Object, are decoded.
   */
  @Override
  public @NotNull Response<GetGroupFilteredBoardIssueCountQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into a fresh okio Buffer so that the BufferedSource overload above does the
   * actual parsing.
   */
  @Override
  public @NotNull Response<GetGroupFilteredBoardIssueCountQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Both overloads without adapters use ScalarTypeAdapters.DEFAULT; pass explicit adapters when
   * custom scalar types need them.
   */
  @Override
  public @NotNull Response<GetGroupFilteredBoardIssueCountQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<GetGroupFilteredBoardIssueCountQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, as the three-argument
   * overload names these flags, so this body always carries the full query text.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same fixed flags as above, with the default scalar adapters.
   */
  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags; with withQueryDocument false the composed body leaves out
   * the query text.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable collector for the query arguments with plain, unsynchronised fields. build() passes
   * the current field values to a new query, so setter calls made afterwards do not affect queries
   * already built.
   */
  public static final class Builder {
    /**
     * No default: build() rejects a builder whose fullPath or boardId is still null.
     */
    private @NotNull String fullPath;

    /**
     * Typed as Object because the board ID is a custom scalar; its form in the request depends on
     * the scalar adapters used when the body is composed.
     */
    private @NotNull Object boardId;

    /**
     * Each optional field starts as Input.absent(), so a filter never set is left out of the
     * variables map altogether.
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
     * Package-private, so code outside this package obtains a builder through builder().
     */
    Builder() {
    }

    /**
     * Stored without a check; a null here is caught only later, in build().
     */
    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    public Builder boardId(@NotNull Object boardId) {
      this.boardId = boardId;
      return this;
    }

    /**
     * The plain setters wrap with Input.fromNullable, which in Apollo marks the input as defined
     * even for null, so passing null sends an explicit null rather than omitting the variable; to
     * drop a value again, use the matching Input setter with Input.absent().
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

    public Builder labelName(@Nullable List<String> labelName) {
      this.labelName = Input.fromNullable(labelName);
      return this;
    }

    public Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
      this.iterationWildcardId = Input.fromNullable(iterationWildcardId);
      return this;
    }

    public Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
      this.assigneeUsername = Input.fromNullable(assigneeUsername);
      return this;
    }

    public Builder weight(@Nullable String weight) {
      this.weight = Input.fromNullable(weight);
      return this;
    }

    public Builder not(@Nullable NegatedBoardIssueInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public Builder or(@Nullable UnionedIssueFilterInput or) {
      this.or = Input.fromNullable(or);
      return this;
    }

    public Builder authorUsername(@Nullable String authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    /**
     * epicId and iterationId are custom scalar IDs, hence Object and List<Object>; their form in
     * the request also depends on the scalar adapters.
     */
    public Builder epicId(@Nullable Object epicId) {
      this.epicId = Input.fromNullable(epicId);
      return this;
    }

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

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * The Input setters take a ready-made wrapper so callers can choose absent, defined, or
     * defined-null directly; unlike the plain setters they reject a null wrapper at once.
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

    public Builder assigneeUsernameInput(@NotNull Input<List<String>> assigneeUsername) {
      this.assigneeUsername = Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
      return this;
    }

    public Builder weightInput(@NotNull Input<String> weight) {
      this.weight = Utils.checkNotNull(weight, "weight == null");
      return this;
    }

    public Builder notInput(@NotNull Input<NegatedBoardIssueInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    public Builder orInput(@NotNull Input<UnionedIssueFilterInput> or) {
      this.or = Utils.checkNotNull(or, "or == null");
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

    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    /**
     * Only the two required values need checking here: the optional fields start absent and the
     * Input setters refuse null, so they cannot be null.
     */
    public GetGroupFilteredBoardIssueCountQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      Utils.checkNotNull(boardId, "boardId == null");
      return new GetGroupFilteredBoardIssueCountQuery(fullPath, boardId, milestoneTitle, milestoneWildcardId, iterationTitle, labelName, iterationWildcardId, assigneeUsername, weight, not, or, authorUsername, epicId, iterationId, search, weightWildcardId, types);
    }
  }

  /**
   * Argument set for one query instance. The fields keep the Input wrappers as given, while
   * valueMap holds only what is sent: the two required values plus each optional one whose Input
   * is defined.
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
     * A LinkedHashMap, so iteration follows the order of the puts in the constructor; transient
     * keeps it out of Java serialisation of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String fullPath, @NotNull Object boardId, Input<String> milestoneTitle,
        Input<MilestoneWildcardId> milestoneWildcardId, Input<String> iterationTitle,
        Input<List<String>> labelName, Input<IterationWildcardId> iterationWildcardId,
        Input<List<String>> assigneeUsername, Input<String> weight, Input<NegatedBoardIssueInput> not,
        Input<UnionedIssueFilterInput> or, Input<String> authorUsername, Input<Object> epicId,
        Input<List<Object>> iterationId, Input<String> search, Input<WeightWildcardId> weightWildcardId,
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
      // The two required values are put unconditionally.
      this.valueMap.put("fullPath", fullPath);
      this.valueMap.put("boardId", boardId);
      // An optional variable enters the map only when its Input is defined, and then with whatever
      // value it holds, null included. Example: a builder given only fullPath, boardId and
      // search("bug") yields fullPath, boardId and search="bug", in that order, and the other
      // fourteen filters are not sent.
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
     * Returns the wrapper, not the value; its defined flag tells whether this variable is part of
     * valueMap.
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

    public Input<List<String>> assigneeUsername() {
      return assigneeUsername;
    }

    public Input<String> weight() {
      return weight;
    }

    public Input<NegatedBoardIssueInput> not() {
      return not;
    }

    public Input<UnionedIssueFilterInput> or() {
      return or;
    }

    public Input<String> authorUsername() {
      return authorUsername;
    }

    public Input<Object> epicId() {
      return epicId;
    }

    public Input<List<Object>> iterationId() {
      return iterationId;
    }

    public Input<String> search() {
      return search;
    }

    public Input<WeightWildcardId> weightWildcardId() {
      return weightWildcardId;
    }

    public Input<List<IssueType>> types() {
      return types;
    }

    /**
     * Read-only view of the map filled in the constructor, so callers cannot alter which variables
     * are sent.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller constructed over this instance.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueCountQueryVariablesClosure(this);
    }
  }

  /**
   * Root of the decoded response; group may be null, as the optional flag in its descriptor
   * allows.
   */
  public static class Data implements Operation.Data {
    /**
     * One descriptor per selected field, read by index in Mapper. The group field's fullPath
     * argument is a Variable entry naming fullPath, so its value is taken from that variable
     * rather than written as a literal; true marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("group", "group", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Group group;

    /**
     * Lazily cached string and hash. volatile makes a value written by one thread visible to
     * others; since the fields are final, threads that race to compute them get the same result as
     * long as nested values stay unchanged.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a possible hash and cannot stand for a value not yet
     * computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Group group) {
      this.group = group;
    }

    /**
     * Find a GitLab group
     */
    public @Nullable Group group() {
      return this.group;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueCountQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the nested objects contribute their own
      // cached strings.
      if ($toString == null) {
        $toString = "Data{"
          + "group=" + group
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
        // group is compared null-safely because it is optional; two Data objects whose groups are
        // both null are equal.
        return ((this.group == null) ? (that.group == null) : this.group.equals(that.group));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is written only after $hashCode, and both are volatile, so a thread that sees the
      // flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        // Multiply-then-xor scheme shared by the response classes. Worked example: with group
        // null, h goes from 1 to 1 × 1000003 = 1000003, and xor with 0 leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (group == null) ? 0 : group.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Nested mapper held on this mapper instance; the closure in map is constructed with this
       * mapper.
       */
      final Group.Mapper groupFieldMapper = new Group.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null group from the reader is accepted, since the Data constructor does not check it.
        final Group group = reader.readObject($responseFields[0], new GetGroupFilteredBoardIssueCountQueryDataMapperClosure(this));
        return new Data(group);
      }
    }
  }

  /**
   * One board list in the response, carrying the issue count for that list under the query's
   * filters.
   */
  public static class Node {
    /**
     * The issues field takes a filters argument whose fifteen entries each forward one optional
     * variable by name; this must mirror the filters object in QUERY_DOCUMENT, and the inner map
     * is sized to fifteen to match.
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
     * __typename is required and checked in the constructor; issues is optional and may be null.
     */
    final @NotNull String __typename;

    final @Nullable Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename, which lets equals and hashCode call its methods without a null
     * test; the same holds in the other response classes.
     */
    public Node(@NotNull String __typename, @Nullable Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.issues = issues;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * List of all issues matching given search criteria
     */
    public @Nullable Issues issues() {
      return this.issues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueCountQueryNodeClosure(this);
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
        // issues is compared null-safely because it is optional.
        return this.__typename.equals(that.__typename)
         && ((this.issues == null) ? (that.issues == null) : this.issues.equals(that.issues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field form of the scheme: h = ((1000003 ^ typenameHash) * 1000003) ^ issuesHash, with
      // int overflow wrapping around; a null issues contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        // Fields are read in the order of $responseFields; each index must point at the descriptor
        // for that field.
        final String __typename = reader.readString($responseFields[0]);
        // The issues object is read with a closure constructed over this mapper, which holds
        // issuesFieldMapper.
        final Issues issues = reader.readObject($responseFields[1], new GetGroupFilteredBoardIssueCountQueryNodeMapperClosure(this));
        return new Node(__typename, issues);
      }
    }
  }

  /**
   * List of all issues matching given search criteria
   */
  public static class Issues {
    /**
     * Both fields are marked non-optional by the false flag, unlike the nested object fields
     * elsewhere in the tree.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Number of issues in one board list that match all supplied filters; this class holds one
     * count per list and computes no total across lists.
     */
    final int count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * count is a primitive, so an Issues always carries a number; only __typename needs a null
     * check.
     */
    public Issues(@NotNull String __typename, int count) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Count of all issues matching given search criteria
     */
    public int count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueCountQueryIssuesClosure(this);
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
        // Equal only when both typename and count match exactly.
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
        // The count is xored in directly. Example: count 7 and a typename hash t give ((1000003 ^
        // t) * 1000003) ^ 7.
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
        // Index 1 is the count descriptor, matching the order in $responseFields.
        final int count = reader.readInt($responseFields[1]);
        return new Issues(__typename, count);
      }
    }
  }

  /**
   * Holds the board's lists; nodes has one Node per list and may be null.
   */
  public static class Lists {
    /**
     * nodes is a list field marked optional, so the list itself may be missing from the response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * nodes is stored as given, with no null check and no copy.
     */
    public Lists(@NotNull String __typename, @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * List of issue lists
     */
    public @Nullable List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueCountQueryListsClosure(this);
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
        return this.__typename.equals(that.__typename)
         && ((this.nodes == null) ? (that.nodes == null) : this.nodes.equals(that.nodes));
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

    public static final class Mapper implements ResponseFieldMapper<Lists> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Lists map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList applies the closure, constructed over this mapper and its nodeFieldMapper, to
        // the elements of nodes.
        final List<Node> nodes = reader.readList($responseFields[1], new GetGroupFilteredBoardIssueCountQueryListsMapperClosure(this));
        return new Lists(__typename, nodes);
      }
    }
  }

  /**
   * Find a GitLab group
   */
  public static class Group {
    /**
     * The board field's id argument is taken from the variable boardId, not from a variable named
     * id; path is a required string.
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

    final @Nullable Board board;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both __typename and path must be non-null; board may be null, since its descriptor marks it
     * optional.
     */
    public Group(@NotNull String __typename, @NotNull String path, @Nullable Board board) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = Utils.checkNotNull(path, "path == null");
      this.board = board;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Absolute path of the group
     */
    public @NotNull String path() {
      return this.path;
    }

    /**
     * A single board of the group
     */
    public @Nullable Board board() {
      return this.board;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueCountQueryGroupClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Group{"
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
      if (o instanceof Group) {
        Group that = (Group) o;
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && ((this.board == null) ? (that.board == null) : this.board.equals(that.board));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Three-field form of the scheme: typename, then path, then board, each preceded by a
        // multiply by 1000003, so the field order affects the result.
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

    public static final class Mapper implements ResponseFieldMapper<Group> {
      final Board.Mapper boardFieldMapper = new Board.Mapper();

      @Override
      public Group map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        // Fields are read in descriptor order; the board is read with a closure constructed over
        // this mapper, which holds boardFieldMapper.
        final Board board = reader.readObject($responseFields[2], new GetGroupFilteredBoardIssueCountQueryGroupMapperClosure(this));
        return new Group(__typename, path, board);
      }
    }
  }

  /**
   * A single board of the group
   */
  public static class Board {
    /**
     * lists is an optional object field that takes no arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("lists", "lists", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Lists lists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Board(@NotNull String __typename, @Nullable Lists lists) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lists = lists;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Lists of the issue board
     */
    public @Nullable Lists lists() {
      return this.lists;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueCountQueryBoardClosure(this);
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
        // lists is compared null-safely because it is optional.
        return this.__typename.equals(that.__typename)
         && ((this.lists == null) ? (that.lists == null) : this.lists.equals(that.lists));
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
        h ^= (lists == null) ? 0 : lists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Board> {
      final Lists.Mapper listsFieldMapper = new Lists.Mapper();

      @Override
      public Board map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // lists is read through a closure constructed over this mapper, which holds
        // listsFieldMapper.
        final Lists lists = reader.readObject($responseFields[1], new GetGroupFilteredBoardIssueCountQueryBoardMapperClosure(this));
        return new Board(__typename, lists);
      }
    }
  }
}
