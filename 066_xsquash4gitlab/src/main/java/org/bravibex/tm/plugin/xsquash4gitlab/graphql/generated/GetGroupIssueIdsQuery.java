/*
 * Describes one GraphQL query that looks up a group by its full path and fetches one page of the
 * ids of its issues, with subgroup issues included. The query takes sixteen optional filter
 * variables plus the paging variables after and pageSize. Callers fill a Builder, and build()
 * passes every value through the checking constructor into a Variables object, which keeps the raw
 * Input wrappers and an ordered map of only the defined values. A response is parsed into a tree
 * of Data, Group, Issues, PageInfo and a list of Node, with each level read by its own Mapper in
 * the order fixed by its $responseFields array. Each query instance covers a single page, so a
 * further page needs a new query whose after is the previous PageInfo.endCursor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssuableState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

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
 * Implements the library's Query contract with Data as both the raw and the wrapped result type.
 * The only per-instance state is the Variables object, so one instance can compose the same
 * request body or parse responses any number of times.
 */
public final class GetGroupIssueIdsQuery implements Query<GetGroupIssueIdsQuery.Data, GetGroupIssueIdsQuery.Data, GetGroupIssueIdsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is stored separately from QUERY_DOCUMENT, so
   * editing the document text does not change this value.
   */
  public static final String OPERATION_ID = "c7347c68e064586aec923a4804b8c900c4927ed30595e4e16b1786ebebe9959a";

  /**
   * Minified once when the class loads and returned as-is by queryDocument(). The variables
   * declared here must match the keys that Variables puts into its value map. The selection must
   * match the $responseFields arrays of Data, Group, Issues, PageInfo and Node, because parsing
   * reads by those arrays and not by this text. includeSubgroups is written as a literal true, so
   * no variable can turn it off.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetGroupIssueIds($fullPath: ID!, $iids: [String!], $authorUsername: String, $assigneeId: String, $assigneeUsernames: [String!], $search: String, $weight: String, $state: IssuableState, $milestoneWildcardId: MilestoneWildcardId, $milestoneTitle: [String], $labelName: [String], $epicId: String, $iterationWildcardId: IterationWildcardId, $iterationId: [ID], $types: [IssueType!], $not: NegatedIssueFilterInput, $or: UnionedIssueFilterInput, $after: String, $pageSize: Int) {\n"
        + "  group(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    path\n"
        + "    issues(iids: $iids, authorUsername: $authorUsername, assigneeUsernames: $assigneeUsernames, assigneeId: $assigneeId, search: $search, weight: $weight, state: $state, milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle, labelName: $labelName, epicId: $epicId, iterationWildcardId: $iterationWildcardId, iterationId: $iterationId, types: $types, not: $not, or: $or, includeSubgroups: true, after: $after, first: $pageSize) {\n"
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
   * Name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetGroupIssueIds";
    }
  };

  /**
   * Built once in the constructor from the checked arguments and handed out unchanged by
   * variables().
   */
  private final GetGroupIssueIdsQuery.Variables variables;

  /**
   * Each optional variable arrives as an Input so that a value left out stays distinct from a
   * value given; pass Input.absent() to leave one out. fullPath is the only plain value, and the
   * document declares it as ID!, the only required variable.
   */
  public GetGroupIssueIdsQuery(@NotNull String fullPath, @NotNull Input<List<String>> iids,
      @NotNull Input<String> authorUsername, @NotNull Input<String> assigneeId,
      @NotNull Input<List<String>> assigneeUsernames, @NotNull Input<String> search,
      @NotNull Input<String> weight, @NotNull Input<IssuableState> state,
      @NotNull Input<MilestoneWildcardId> milestoneWildcardId,
      @NotNull Input<List<String>> milestoneTitle, @NotNull Input<List<String>> labelName,
      @NotNull Input<String> epicId, @NotNull Input<IterationWildcardId> iterationWildcardId,
      @NotNull Input<List<String>> iterationId, @NotNull Input<List<IssueType>> types,
      @NotNull Input<NegatedIssueFilterInput> not, @NotNull Input<UnionedIssueFilterInput> or,
      @NotNull Input<String> after, @NotNull Input<Integer> pageSize) {
    // Each check throws on a null reference, including a null Input wrapper. An absent Input is a
    // real object and passes.
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(iids, "iids == null");
    Utils.checkNotNull(authorUsername, "authorUsername == null");
    Utils.checkNotNull(assigneeId, "assigneeId == null");
    Utils.checkNotNull(assigneeUsernames, "assigneeUsernames == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(weight, "weight == null");
    Utils.checkNotNull(state, "state == null");
    Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
    Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
    Utils.checkNotNull(labelName, "labelName == null");
    Utils.checkNotNull(epicId, "epicId == null");
    Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
    Utils.checkNotNull(iterationId, "iterationId == null");
    Utils.checkNotNull(types, "types == null");
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(or, "or == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    // Variables reads each wrapper's defined flag at this point, once, to decide which keys the
    // request's value map will hold.
    variables = new GetGroupIssueIdsQuery.Variables(fullPath, iids, authorUsername, assigneeId, assigneeUsernames, search, weight, state, milestoneWildcardId, milestoneTitle, labelName, epicId, iterationWildcardId, iterationId, types, not, or, after, pageSize);
  }

  /**
   * Returns the constant as stored, with no computation from the document.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Raw and wrapped data share the type Data, so the argument is returned with no wrapping.
   */
  @Override
  public GetGroupIssueIdsQuery.Data wrapData(GetGroupIssueIdsQuery.Data data) {
    return data;
  }

  @Override
  public GetGroupIssueIdsQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh root mapper; it reads the group field and reaches Issues, PageInfo
   * and Node through the nested mappers it holds.
   */
  @Override
  public ResponseFieldMapper<GetGroupIssueIdsQuery.Data> responseFieldMapper() {
    return new GetGroupIssueIdsQuery.Data.Mapper();
  }

  /**
   * The Builder constructor is package-private, so this is the public way to start a query from
   * outside the package.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads a whole response body from the source. Data is mapped through responseFieldMapper(), and
   * custom scalars such as ID are resolved with the given adapters.
   */
  @Override
  @NotNull
  public Response<GetGroupIssueIdsQuery.Data> parse(
      @NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into a new okio Buffer so that byte input goes through the same stream-based
   * parse as the overload above.
   */
  @Override
  @NotNull
  public Response<GetGroupIssueIdsQuery.Data> parse(
      @NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Both one-argument forms fall back to ScalarTypeAdapters.DEFAULT. Every overload therefore ends
   * in the same SimpleOperationResponseParser call, and only the adapters and the input form
   * differ.
   */
  @Override
  @NotNull
  public Response<GetGroupIssueIdsQuery.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetGroupIssueIdsQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged to the composer, together with this query, from which it
   * reads the document, the operation id and the variables.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters);
  }

  /**
   * This form and the no-argument one fix autoPersistQueries to false and withQueryDocument to
   * true, so they ask for a body that carries the full document text.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false,
        true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false,
        true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable, chainable collector for the constructor arguments. Each setter overwrites the
   * previous value of its field, and build() reads the current fields each time, so one Builder
   * can produce several queries, for example one per page with a different after.
   */
  public static final class Builder {
    /**
     * Has no default value, so build() fails until fullPath(...) has been called with a non-null
     * value.
     */
    @NotNull
    private String fullPath;

    /**
     * Every optional input starts absent, so a variable that is never set is left out of the value
     * map.
     */
    private Input<List<String>> iids = Input.absent();

    private Input<String> authorUsername = Input.absent();

    private Input<String> assigneeId = Input.absent();

    private Input<List<String>> assigneeUsernames = Input.absent();

    private Input<String> search = Input.absent();

    private Input<String> weight = Input.absent();

    private Input<IssuableState> state = Input.absent();

    private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

    private Input<List<String>> milestoneTitle = Input.absent();

    private Input<List<String>> labelName = Input.absent();

    private Input<String> epicId = Input.absent();

    private Input<IterationWildcardId> iterationWildcardId = Input.absent();

    private Input<List<String>> iterationId = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    private Input<NegatedIssueFilterInput> not = Input.absent();

    private Input<UnionedIssueFilterInput> or = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    Builder() {
    }

    /**
     * Only stores the value; a null is caught later by build(), not here.
     */
    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    /**
     * The plain setters wrap their argument with Input.fromNullable, and the resulting Input's
     * defined flag decides in Variables whether the key is added. For example, iids(List.of("4",
     * "7")) puts the key "iids" with that list into the value map.
     */
    public Builder iids(@Nullable List<String> iids) {
      this.iids = Input.fromNullable(iids);
      return this;
    }

    public Builder authorUsername(@Nullable String authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    public Builder assigneeId(@Nullable String assigneeId) {
      this.assigneeId = Input.fromNullable(assigneeId);
      return this;
    }

    public Builder assigneeUsernames(@Nullable List<String> assigneeUsernames) {
      this.assigneeUsernames = Input.fromNullable(assigneeUsernames);
      return this;
    }

    public Builder search(@Nullable String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    public Builder weight(@Nullable String weight) {
      this.weight = Input.fromNullable(weight);
      return this;
    }

    public Builder state(@Nullable IssuableState state) {
      this.state = Input.fromNullable(state);
      return this;
    }

    public Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
      this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
      return this;
    }

    public Builder milestoneTitle(@Nullable List<String> milestoneTitle) {
      this.milestoneTitle = Input.fromNullable(milestoneTitle);
      return this;
    }

    public Builder labelName(@Nullable List<String> labelName) {
      this.labelName = Input.fromNullable(labelName);
      return this;
    }

    public Builder epicId(@Nullable String epicId) {
      this.epicId = Input.fromNullable(epicId);
      return this;
    }

    public Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
      this.iterationWildcardId = Input.fromNullable(iterationWildcardId);
      return this;
    }

    public Builder iterationId(@Nullable List<String> iterationId) {
      this.iterationId = Input.fromNullable(iterationId);
      return this;
    }

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    public Builder not(@Nullable NegatedIssueFilterInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public Builder or(@Nullable UnionedIssueFilterInput or) {
      this.or = Input.fromNullable(or);
      return this;
    }

    /**
     * after and pageSize feed the after and first arguments of the issues field in QUERY_DOCUMENT.
     * pageSize sets how many nodes one page can hold, and after names the cursor to continue from,
     * as returned in PageInfo.endCursor of an earlier page.
     */
    public Builder after(@Nullable String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder pageSize(@Nullable Integer pageSize) {
      this.pageSize = Input.fromNullable(pageSize);
      return this;
    }

    /**
     * The ...Input setters take the wrapper itself, which lets a caller put a field back to
     * Input.absent(). They throw on a null wrapper at once, whereas the plain setters accept null
     * values.
     */
    public Builder iidsInput(@NotNull Input<List<String>> iids) {
      this.iids = Utils.checkNotNull(iids, "iids == null");
      return this;
    }

    public Builder authorUsernameInput(@NotNull Input<String> authorUsername) {
      this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
      return this;
    }

    public Builder assigneeIdInput(@NotNull Input<String> assigneeId) {
      this.assigneeId = Utils.checkNotNull(assigneeId, "assigneeId == null");
      return this;
    }

    public Builder assigneeUsernamesInput(@NotNull Input<List<String>> assigneeUsernames) {
      this.assigneeUsernames = Utils.checkNotNull(assigneeUsernames, "assigneeUsernames == null");
      return this;
    }

    public Builder searchInput(@NotNull Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    public Builder weightInput(@NotNull Input<String> weight) {
      this.weight = Utils.checkNotNull(weight, "weight == null");
      return this;
    }

    public Builder stateInput(@NotNull Input<IssuableState> state) {
      this.state = Utils.checkNotNull(state, "state == null");
      return this;
    }

    public Builder milestoneWildcardIdInput(
        @NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
      this.milestoneWildcardId = Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
      return this;
    }

    public Builder milestoneTitleInput(@NotNull Input<List<String>> milestoneTitle) {
      this.milestoneTitle = Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
      return this;
    }

    public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
      this.labelName = Utils.checkNotNull(labelName, "labelName == null");
      return this;
    }

    public Builder epicIdInput(@NotNull Input<String> epicId) {
      this.epicId = Utils.checkNotNull(epicId, "epicId == null");
      return this;
    }

    public Builder iterationWildcardIdInput(
        @NotNull Input<IterationWildcardId> iterationWildcardId) {
      this.iterationWildcardId = Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
      return this;
    }

    public Builder iterationIdInput(@NotNull Input<List<String>> iterationId) {
      this.iterationId = Utils.checkNotNull(iterationId, "iterationId == null");
      return this;
    }

    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    public Builder notInput(@NotNull Input<NegatedIssueFilterInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    public Builder orInput(@NotNull Input<UnionedIssueFilterInput> or) {
      this.or = Utils.checkNotNull(or, "or == null");
      return this;
    }

    public Builder afterInput(@NotNull Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder pageSizeInput(@NotNull Input<Integer> pageSize) {
      this.pageSize = Utils.checkNotNull(pageSize, "pageSize == null");
      return this;
    }

    /**
     * Only fullPath needs checking here, because the optional fields start absent and the Input
     * setters refuse null. The constructor then checks fullPath again and checks every wrapper as
     * well.
     */
    public GetGroupIssueIdsQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      return new GetGroupIssueIdsQuery(fullPath, iids, authorUsername, assigneeId, assigneeUsernames, search, weight, state, milestoneWildcardId, milestoneTitle, labelName, epicId, iterationWildcardId, iterationId, types, not, or, after, pageSize);
    }
  }

  /**
   * Holds one request's inputs in two forms: the Input wrappers, exposed through the accessors,
   * and an ordered map of only the defined values, exposed through valueMap(). Both forms are
   * filled in the constructor and not changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    final String fullPath;

    final Input<List<String>> iids;

    final Input<String> authorUsername;

    final Input<String> assigneeId;

    final Input<List<String>> assigneeUsernames;

    final Input<String> search;

    final Input<String> weight;

    final Input<IssuableState> state;

    final Input<MilestoneWildcardId> milestoneWildcardId;

    final Input<List<String>> milestoneTitle;

    final Input<List<String>> labelName;

    final Input<String> epicId;

    final Input<IterationWildcardId> iterationWildcardId;

    final Input<List<String>> iterationId;

    final Input<List<IssueType>> types;

    final Input<NegatedIssueFilterInput> not;

    final Input<UnionedIssueFilterInput> or;

    final Input<String> after;

    final Input<Integer> pageSize;

    /**
     * LinkedHashMap keeps insertion order, so fullPath comes first and the optional variables
     * follow in constructor order. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String fullPath, Input<List<String>> iids, Input<String> authorUsername,
        Input<String> assigneeId, Input<List<String>> assigneeUsernames, Input<String> search,
        Input<String> weight, Input<IssuableState> state,
        Input<MilestoneWildcardId> milestoneWildcardId, Input<List<String>> milestoneTitle,
        Input<List<String>> labelName, Input<String> epicId,
        Input<IterationWildcardId> iterationWildcardId, Input<List<String>> iterationId,
        Input<List<IssueType>> types, Input<NegatedIssueFilterInput> not,
        Input<UnionedIssueFilterInput> or, Input<String> after, Input<Integer> pageSize) {
      this.fullPath = fullPath;
      this.iids = iids;
      this.authorUsername = authorUsername;
      this.assigneeId = assigneeId;
      this.assigneeUsernames = assigneeUsernames;
      this.search = search;
      this.weight = weight;
      this.state = state;
      this.milestoneWildcardId = milestoneWildcardId;
      this.milestoneTitle = milestoneTitle;
      this.labelName = labelName;
      this.epicId = epicId;
      this.iterationWildcardId = iterationWildcardId;
      this.iterationId = iterationId;
      this.types = types;
      this.not = not;
      this.or = or;
      this.after = after;
      this.pageSize = pageSize;
      // fullPath is put every time, while each optional variable is put only when its Input is
      // defined. For example, fullPath "team/app", pageSize 20 and after "abc", with everything
      // else absent, gives {fullPath=team/app, after=abc, pageSize=20}: three keys in that order.
      this.valueMap.put("fullPath", fullPath);
      // The test is on defined, not on the value. A defined Input that carries null still adds its
      // key with a null value, which differs from an absent Input, which adds nothing.
      if (iids.defined) {
        this.valueMap.put("iids", iids.value);
      }
      if (authorUsername.defined) {
        this.valueMap.put("authorUsername", authorUsername.value);
      }
      if (assigneeId.defined) {
        this.valueMap.put("assigneeId", assigneeId.value);
      }
      if (assigneeUsernames.defined) {
        this.valueMap.put("assigneeUsernames", assigneeUsernames.value);
      }
      if (search.defined) {
        this.valueMap.put("search", search.value);
      }
      if (weight.defined) {
        this.valueMap.put("weight", weight.value);
      }
      if (state.defined) {
        this.valueMap.put("state", state.value);
      }
      if (milestoneWildcardId.defined) {
        this.valueMap.put("milestoneWildcardId", milestoneWildcardId.value);
      }
      if (milestoneTitle.defined) {
        this.valueMap.put("milestoneTitle", milestoneTitle.value);
      }
      if (labelName.defined) {
        this.valueMap.put("labelName", labelName.value);
      }
      if (epicId.defined) {
        this.valueMap.put("epicId", epicId.value);
      }
      if (iterationWildcardId.defined) {
        this.valueMap.put("iterationWildcardId", iterationWildcardId.value);
      }
      if (iterationId.defined) {
        this.valueMap.put("iterationId", iterationId.value);
      }
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
      if (not.defined) {
        this.valueMap.put("not", not.value);
      }
      if (or.defined) {
        this.valueMap.put("or", or.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (pageSize.defined) {
        this.valueMap.put("pageSize", pageSize.value);
      }
    }

    @NotNull
    public String fullPath() {
      return fullPath;
    }

    public Input<List<String>> iids() {
      return iids;
    }

    public Input<String> authorUsername() {
      return authorUsername;
    }

    public Input<String> assigneeId() {
      return assigneeId;
    }

    public Input<List<String>> assigneeUsernames() {
      return assigneeUsernames;
    }

    public Input<String> search() {
      return search;
    }

    public Input<String> weight() {
      return weight;
    }

    public Input<IssuableState> state() {
      return state;
    }

    public Input<MilestoneWildcardId> milestoneWildcardId() {
      return milestoneWildcardId;
    }

    public Input<List<String>> milestoneTitle() {
      return milestoneTitle;
    }

    public Input<List<String>> labelName() {
      return labelName;
    }

    public Input<String> epicId() {
      return epicId;
    }

    public Input<IterationWildcardId> iterationWildcardId() {
      return iterationWildcardId;
    }

    public Input<List<String>> iterationId() {
      return iterationId;
    }

    public Input<List<IssueType>> types() {
      return types;
    }

    public Input<NegatedIssueFilterInput> not() {
      return not;
    }

    public Input<UnionedIssueFilterInput> or() {
      return or;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> pageSize() {
      return pageSize;
    }

    /**
     * Gives a read-only view of the map filled in the constructor, so callers cannot add or remove
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller object built around this Variables instance.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new GetGroupIssueIdsQueryVariablesClosure(this);
    }
  }

  /**
   * Root of a parsed response. It holds only the group field, which is null when the response
   * carries no group.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one Group.Mapper in groupFieldMapper and passes itself to the closure given to
     * readObject, which leads the read into the nested Group.
     */
    public static final class Mapper implements ResponseFieldMapper<GetGroupIssueIdsQuery.Data> {
      final Group.Mapper groupFieldMapper = new Group.Mapper();

      @Override
      public GetGroupIssueIdsQuery.Data map(ResponseReader reader) {
        // Reads the field described by $responseFields[0]; the reads must follow the order of that
        // array.
        final Group group = reader.readObject($responseFields[0], new GetGroupIssueIdsQueryDataMapperClosure(this));
        return new GetGroupIssueIdsQuery.Data(group);
      }
    }

    /**
     * Single entry for the group field. Its argument map binds the fullPath argument to the
     * variable of the same name, with kind Variable marking a reference rather than a literal, and
     * the true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("group", "group", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Group group;

    /**
     * Built on the first toString() call and reused afterwards; volatile makes a string written by
     * one thread visible to others.
     */
    private transient volatile String $toString;

    /**
     * $hashCode holds the cached result and $hashCodeMemoized records whether it is filled.
     * hashCode() writes the value before it sets the flag.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Group group) {
      this.group = group;
    }

    @SuppressWarnings("WeakerAccess")
    @Nullable
    public Group group() {
      return this.group;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetGroupIssueIdsQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // The fields are final, so a string built on the first call still matches the object on
      // every later call.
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
      if (o instanceof GetGroupIssueIdsQuery.Data) {
        GetGroupIssueIdsQuery.Data that = (GetGroupIssueIdsQuery.Data) o;
        // Comparison that handles null: two Data objects that both have a null group are equal.
        return (this.group == null) ? (that.group == null) : this.group.equals(that.group);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. With a null group, h becomes 1 × 1000003 = 1000003, and XOR
      // with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (group == null) ? 0 : group.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One group from the response. __typename and path are required, and issues may be null.
   */
  public static class Group {
    public static final class Mapper implements ResponseFieldMapper<Group> {
      /**
       * Holds the child mapper used for the issues field, reached through the closure passed to
       * readObject below.
       */
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public Group map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        // The reads follow $responseFields by index: 0 is __typename, 1 is path and 2 is issues.
        // Reordering the array without changing these reads would hand each read the wrong field
        // descriptor.
        final Issues issues = reader.readObject($responseFields[2], new GetGroupIssueIdsQueryGroupMapperClosure(this));
        return new Group(__typename, path, issues);
      }
    }

    /**
     * The argument map mirrors the issues(...) call in QUERY_DOCUMENT and has 19 entries. Eighteen
     * refer to variables: seventeen by the same name, and first by pageSize. includeSubgroups
     * holds the literal true. __typename and path are marked non-optional, and issues is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(19)
        .put("iids", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "iids")
        .build())
        .put("authorUsername", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "authorUsername")
        .build())
        .put("assigneeUsernames", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeUsernames")
        .build())
        .put("assigneeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeId")
        .build())
        .put("search", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "search")
        .build())
        .put("weight", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "weight")
        .build())
        .put("state", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "state")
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
        .put("epicId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "epicId")
        .build())
        .put("iterationWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "iterationWildcardId")
        .build())
        .put("iterationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "iterationId")
        .build())
        .put("types", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "types")
        .build())
        .put("not", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "not")
        .build())
        .put("or", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "or")
        .build())
        .put("includeSubgroups", true)
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageSize")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String path;

    @Nullable
    final Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A missing __typename or path makes construction throw, so no Group exists without them.
     * issues is stored as given, null included.
     */
    public Group(@NotNull String __typename, @NotNull String path, @Nullable Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = Utils.checkNotNull(path, "path == null");
      this.issues = issues;
    }

    @SuppressWarnings("WeakerAccess")
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * The path of the group
     */
    @SuppressWarnings("WeakerAccess")
    @NotNull
    public String path() {
      return this.path;
    }

    /**
     * Issues for projects in this group matching the filters.
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public Issues issues() {
      return this.issues;
    }

    /**
     * Each call returns a new marshaller object built around this Group; Issues, PageInfo and Node
     * follow the same pattern.
     */
    public ResponseFieldMarshaller marshaller() {
      return new GetGroupIssueIdsQueryGroupClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Group{"
          + "__typename=" + __typename + ", "
          + "path=" + path + ", "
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
      if (o instanceof Group) {
        Group that = (Group) o;
        // __typename and path cannot be null after the constructor, so they are compared directly,
        // and only issues needs a null test.
        return (this.__typename.equals(that.__typename))
         && (this.path.equals(that.path))
         && ((this.issues == null) ? (that.issues == null) : this.issues.equals(that.issues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data: start at 1, and for each field in order multiply by 1000003 and then
      // XOR the field's hash. int overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= path.hashCode();
        h *= 1000003;
        h ^= (issues == null) ? 0 : issues.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One page of matching issues. It holds a required pageInfo for paging and an optional list of
   * nodes that carry only ids.
   */
  public static class Issues {
    public static final class Mapper implements ResponseFieldMapper<Issues> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Issues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // pageInfo and nodes are read through two separate closures built around this mapper,
        // which holds one child mapper for each field.
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetGroupIssueIdsQueryIssuesMapperClosure(this));
        final List<Node> nodes = reader.readList($responseFields[2], new GetGroupIssueIdsQueryIssuesMapperClosure2(this));
        return new Issues(__typename, pageInfo, nodes);
      }
    }

    /**
     * pageInfo is marked non-optional and nodes optional, matching the constructor: a null
     * pageInfo makes construction throw, while a null nodes list is kept.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final PageInfo pageInfo;

    @Nullable
    final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Issues(@NotNull String __typename, @NotNull PageInfo pageInfo,
        @Nullable List<Node> nodes) {
      // Only __typename and pageInfo are checked; nodes may be null or a list of any length.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = nodes;
    }

    @SuppressWarnings("WeakerAccess")
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Information to aid in pagination.
     */
    @SuppressWarnings("WeakerAccess")
    @NotNull
    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    /**
     * A list of nodes.
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupIssueIdsQueryIssuesClosure(this);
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
        // A null nodes list equals only another null list, and an empty list is not equal to null.
        return (this.__typename.equals(that.__typename))
         && (this.pageInfo.equals(that.pageInfo))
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
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // A null nodes list contributes 0, while an empty list contributes the empty List hashCode
        // of 1, so the two hash differently.
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * Paging state for one page. hasNextPage says whether another page exists, and endCursor, which
   * may be null, is the value Builder.after(...) takes to ask for that page.
   */
  public static class PageInfo {
    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // hasNextPage is marked non-optional in $responseFields and is stored in a primitive, so
        // the response must carry a value for it.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        final String endCursor = reader.readString($responseFields[2]);
        return new PageInfo(__typename, hasNextPage, endCursor);
      }
    }

    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final boolean hasNextPage;

    @Nullable
    final String endCursor;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. endCursor is kept as given, null included, and hasNextPage, a
     * primitive, needs no check.
     */
    public PageInfo(@NotNull String __typename, boolean hasNextPage, @Nullable String endCursor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
      this.endCursor = endCursor;
    }

    @SuppressWarnings("WeakerAccess")
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * When paginating forwards, are there more items?
     */
    @SuppressWarnings("WeakerAccess")
    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    /**
     * When paginating forwards, the cursor to continue.
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public String endCursor() {
      return this.endCursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupIssueIdsQueryPageInfoClosure(this);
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
        // The booleans are compared with ==, and endCursor gets a null-aware comparison like the
        // other nullable fields.
        return (this.__typename.equals(that.__typename))
         && (this.hasNextPage == that.hasNextPage)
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
        // Boolean hashes are 1231 for true and 1237 for false, so two pages that differ only in
        // hasNextPage hash apart.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One issue, reduced to its type name and its id read as the ID custom scalar.
   */
  public static class Node {
    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID is decoded by the adapter registered for CustomType.ID and then cast. The
        // adapters given to parse must therefore yield a String for ID, or this cast throws
        // ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Node(__typename, id);
      }
    }

    /**
     * Entry 1 is built with forCustomType and marked non-optional. The Mapper casts it back to
     * CustomTypeField to read it, so it must stay a custom-type field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a node missing either one throws on construction.
     */
    public Node(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @SuppressWarnings("WeakerAccess")
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @SuppressWarnings("WeakerAccess")
    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupIssueIdsQueryNodeClosure(this);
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
        // Both fields are non-null after the constructor, so they are compared without null
        // checks.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Works out to h = ((1000003 ^ typenameHash) × 1000003) ^ idHash in wrapping int arithmetic,
      // cached after the first call.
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
  }
}
