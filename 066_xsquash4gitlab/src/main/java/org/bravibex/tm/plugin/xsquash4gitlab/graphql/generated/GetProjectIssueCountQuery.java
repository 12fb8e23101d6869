/*
 * Builds one GraphQL query that asks for a project by its full path and the number of its issues
 * matching up to fifteen optional filters, then turns the JSON reply into typed objects. Callers
 * fill a Builder, whose build() hands every filter to the query constructor as an Input; the
 * constructor wraps them in an immutable Variables whose value map holds only the filters that are
 * defined. composeRequestBody sends the minified query text together with that map through
 * Apollo's request composer. On the way back, parse passes the bytes to Apollo's response parser,
 * which drives Data.Mapper, then Project.Mapper and Issues.Mapper, reading each field through the
 * static $responseFields tables. The results are immutable value objects that cache their toString
 * and hashCode.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
 * Data is both the raw and the wrapped response type, so wrapData returns its argument unchanged.
 * The only per-instance state is the Variables fixed at construction.
 */
public final class GetProjectIssueCountQuery implements Query<GetProjectIssueCountQuery.Data, GetProjectIssueCountQuery.Data, GetProjectIssueCountQuery.Variables> {
  /**
   * Opaque identifier exposed through operationId(); nothing in this class derives it or checks
   * it.
   */
  public static final String OPERATION_ID = "99fc8ec5f8f7b0234a27bea9af3d5f5cd881979a94b738382e1541027153b68e";

  /**
   * The text is minified once, when the class loads. Variable names declared here must match the
   * keys put into Variables.valueMap and the variableName entries in the $responseFields argument
   * maps. Only fullPath is required (ID!), and the issues selection reads just __typename and
   * count, which is all Issues.Mapper expects.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProjectIssueCount($fullPath: ID!, $authorUsername: String, $assigneeId: String, $assigneeUsernames: [String!], $search: String, $weight: String, $state: IssuableState, $milestoneWildcardId: MilestoneWildcardId, $milestoneTitle: [String], $labelName: [String], $epicId: String, $iterationWildcardId: IterationWildcardId, $iterationId: [ID], $not: NegatedIssueFilterInput, $or: UnionedIssueFilterInput, $types: [IssueType!]) {\n"
        + "  project(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    path\n"
        + "    issues(assigneeUsernames: $assigneeUsernames, assigneeId: $assigneeId, weight: $weight, state: $state, milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle, labelName: $labelName, iterationWildcardId: $iterationWildcardId, not: $not, or: $or, authorUsername: $authorUsername, epicId: $epicId, iterationId: $iterationId, types: $types, search: $search) {\n"
        + "      __typename\n"
        + "      count\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns the same operation name that QUERY_DOCUMENT declares; name() hands out this single
   * shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProjectIssueCount";
    }
  };

  /**
   * Set once in the constructor and then read by variables(), by composeRequestBody and by the
   * response parser through this query.
   */
  private final GetProjectIssueCountQuery.Variables variables;

  /**
   * Every filter must be passed as an Input object, never as a null reference. An unused filter is
   * Input.absent(), which keeps it out of the request, while a defined Input is sent even when its
   * value is null. Each argument is checked before Variables is built, so a null reference throws
   * NullPointerException with a message such as "search == null" and no query is created.
   */
  public GetProjectIssueCountQuery(@NotNull String fullPath, @NotNull Input<String> authorUsername,
      @NotNull Input<String> assigneeId, @NotNull Input<List<String>> assigneeUsernames,
      @NotNull Input<String> search, @NotNull Input<String> weight,
      @NotNull Input<IssuableState> state, @NotNull Input<MilestoneWildcardId> milestoneWildcardId,
      @NotNull Input<List<String>> milestoneTitle, @NotNull Input<List<String>> labelName,
      @NotNull Input<String> epicId, @NotNull Input<IterationWildcardId> iterationWildcardId,
      @NotNull Input<List<String>> iterationId, @NotNull Input<NegatedIssueFilterInput> not,
      @NotNull Input<UnionedIssueFilterInput> or, @NotNull Input<List<IssueType>> types) {
    Utils.checkNotNull(fullPath, "fullPath == null");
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
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(or, "or == null");
    Utils.checkNotNull(types, "types == null");
    // The Variables constructor stores the Input references as they are, so any lists inside them
    // are shared with the caller rather than copied.
    variables = new GetProjectIssueCountQuery.Variables(
      fullPath,
      authorUsername,
      assigneeId,
      assigneeUsernames,
      search,
      weight,
      state,
      milestoneWildcardId,
      milestoneTitle,
      labelName,
      epicId,
      iterationWildcardId,
      iterationId,
      not,
      or,
      types
    );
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
  public GetProjectIssueCountQuery.Data wrapData(GetProjectIssueCountQuery.Data data) {
    return data;
  }

  @Override
  public GetProjectIssueCountQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made on each call, and each one holds its own Project.Mapper, so parses do not
   * share mapper state.
   */
  @Override
  public ResponseFieldMapper<GetProjectIssueCountQuery.Data> responseFieldMapper() {
    return new GetProjectIssueCountQuery.Data.Mapper();
  }

  /**
   * Starting point for callers; fullPath is the only value that build() requires.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<GetProjectIssueCountQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser uses this query's responseFieldMapper to build Data and the given scalar
    // adapters to read values; an IOException from the source propagates to the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectIssueCountQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectIssueCountQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    // Same as the two-argument form, using ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetProjectIssueCountQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // With autoPersistQueries false and withQueryDocument true, the body carries the full query
    // text; the three-argument form lets a caller choose both flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same defaults as the overload above, with ScalarTypeAdapters.DEFAULT supplied.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable and not synchronised. Every filter starts as Input.absent(), so a query built after
   * setting only fullPath sends that one variable and nothing else. Each filter has two setters:
   * the plain one wraps a possibly null value with Input.fromNullable, and the ...Input one takes
   * a ready-made Input and rejects a null reference. When a filter is set more than once, the last
   * call wins.
   */
  public static final class Builder {
    /**
     * Has no default; build() throws if it was never set or was set to null.
     */
    private @NotNull String fullPath;

    /**
     * Absent means the variable is left out of valueMap entirely, which is different from an
     * explicit null.
     */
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

    private Input<NegatedIssueFilterInput> not = Input.absent();

    private Input<UnionedIssueFilterInput> or = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    /**
     * Package-private, so callers have to go through GetProjectIssueCountQuery.builder().
     */
    Builder() {
    }

    /**
     * Not checked here; the null check happens later, in build().
     */
    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null sends an
     * explicit null for authorUsername instead of leaving it out. To drop the filter again, call
     * authorUsernameInput(Input.absent()).
     */
    public Builder authorUsername(@Nullable String authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    public Builder assigneeId(@Nullable String assigneeId) {
      this.assigneeId = Input.fromNullable(assigneeId);
      return this;
    }

    /**
     * The list is kept by reference, not copied. An empty list still counts as defined and goes
     * into valueMap as an empty list.
     */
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

    /**
     * The negated filter object is stored as it is; nothing in this class inspects its contents.
     */
    public Builder not(@Nullable NegatedIssueFilterInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public Builder or(@Nullable UnionedIssueFilterInput or) {
      this.or = Input.fromNullable(or);
      return this;
    }

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * Lets a caller pass Input.absent() or an Input built elsewhere. A null reference throws
     * NullPointerException here, at once, rather than later in build().
     */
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

    public Builder notInput(@NotNull Input<NegatedIssueFilterInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    public Builder orInput(@NotNull Input<UnionedIssueFilterInput> or) {
      this.or = Utils.checkNotNull(or, "or == null");
      return this;
    }

    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    /**
     * Only fullPath needs checking here, because the Input fields can never be null: they start as
     * absent, and their setters either wrap with fromNullable or reject null. Each call makes a
     * new query from the builder's current state, so a builder can be changed and built again.
     */
    public GetProjectIssueCountQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      return new GetProjectIssueCountQuery(fullPath, authorUsername, assigneeId, assigneeUsernames, search, weight, state, milestoneWildcardId, milestoneTitle, labelName, epicId, iterationWildcardId, iterationId, not, or, types);
    }
  }

  /**
   * Immutable holder of the query's variables, created only by the query constructor. The Input
   * fields keep the difference between absent and defined, while valueMap keeps just the entries
   * to send.
   */
  public static final class Variables extends Operation.Variables {
    final @NotNull String fullPath;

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

    final Input<NegatedIssueFilterInput> not;

    final Input<UnionedIssueFilterInput> or;

    final Input<List<IssueType>> types;

    /**
     * LinkedHashMap keeps insertion order, so fullPath comes first and the filters follow in
     * constructor order. Being transient, the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String fullPath, Input<String> authorUsername, Input<String> assigneeId,
        Input<List<String>> assigneeUsernames, Input<String> search, Input<String> weight,
        Input<IssuableState> state, Input<MilestoneWildcardId> milestoneWildcardId,
        Input<List<String>> milestoneTitle, Input<List<String>> labelName, Input<String> epicId,
        Input<IterationWildcardId> iterationWildcardId, Input<List<String>> iterationId,
        Input<NegatedIssueFilterInput> not, Input<UnionedIssueFilterInput> or, Input<List<IssueType>> types) {
      this.fullPath = fullPath;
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
      this.not = not;
      this.or = or;
      this.types = types;

      // fullPath is always added, while each filter is added only when its Input is defined, and
      // its value may be null. For example, a builder given only fullPath and labelName yields a
      // map with exactly two keys, fullPath and labelName, and the other fourteen variables do not
      // appear in it.
      this.valueMap.put("fullPath", fullPath);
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
      if (not.defined) {
        this.valueMap.put("not", not.value);
      }
      if (or.defined) {
        this.valueMap.put("or", or.value);
      }
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
    }

    public @NotNull String fullPath() {
      return fullPath;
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

    public Input<NegatedIssueFilterInput> not() {
      return not;
    }

    public Input<UnionedIssueFilterInput> or() {
      return or;
    }

    public Input<List<IssueType>> types() {
      return types;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map; the map is filled only in the constructor, so
      // its contents never change afterwards.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a marshaller built around this instance, which writes the variables into the
      // request.
      return new GetProjectIssueCountQueryVariablesClosure(this);
    }
  }

  /**
   * Root of the response. project is nullable because the project field is marked optional in
   * $responseFields.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry for the single root field. Its fullPath argument is bound to the fullPath
     * variable, and the true flag marks the field optional, so a null project is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("project", "project", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Project project;

    /**
     * The caches are volatile so that a value written by one thread is seen by the others. Under a
     * race, toString may be computed twice, which only repeats the same work.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    /**
     * Written after hashCodeCache. Because both fields are volatile, a thread that reads true here
     * also sees the stored hash.
     */
    private transient volatile boolean hashCodeMemoized;

    public Data(@Nullable Project project) {
      this.project = project;
    }

    public @Nullable Project project() {
      return this.project;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssueCountQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the fields are final, so the cached string
      // always matches them.
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "project=" + project
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when their projects are equal or when both projects are null.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.project == null) ? (that.project == null) : this.project.equals(that.project));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-XOR mix over the one field: h goes from 1 to 1000003 and is then XORed with
      // the project hash, so a Data with no project hashes to 1000003. Overflow in int arithmetic
      // simply wraps around.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject is given a closure around this mapper to build the nested Project; a null
        // project in the reply yields a Data whose project is null.
        final Project project = reader.readObject($responseFields[0], new GetProjectIssueCountQueryDataMapperClosure(this));
        return new Data(project);
      }
    }
  }

  /**
   * Holds the project's type name, its path and the nested issue count. __typename and path are
   * required and checked in the constructor, while issues may be null.
   */
  public static class Project {
    /**
     * The mapper reads these entries by index: 0 is __typename, 1 is path, 2 is issues. The issues
     * field binds fifteen arguments, one for each filter variable except fullPath, and each is a
     * Variable reference resolved from the query's variables. Its true flag makes issues optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(15)
        .put("assigneeUsernames", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeUsernames")
        .build())
        .put("assigneeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeId")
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
        .put("types", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "types")
        .build())
        .put("search", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "search")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String path;

    final @Nullable Issues issues;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    /**
     * A reply without __typename or path throws NullPointerException here instead of producing a
     * half-filled Project.
     */
    public Project(@NotNull String __typename, @NotNull String path, @Nullable Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = Utils.checkNotNull(path, "path == null");
      this.issues = issues;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String path() {
      return this.path;
    }

    public @Nullable Issues issues() {
      return this.issues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssueCountQueryProjectClosure(this);
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Project{"
          + "__typename=" + __typename + ", "
          + "path=" + path + ", "
          + "issues=" + issues
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Project) {
        Project that = (Project) o;
        // __typename and path cannot be null after construction, so they are compared directly;
        // only issues needs the null-aware check.
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && ((this.issues == null) ? (that.issues == null) : this.issues.equals(that.issues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as in Data, applied to three fields in declaration order; each step multiplies
      // by 1000003 before XORing in the next field's hash.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= path.hashCode();
        h *= 1000003;
        h ^= (issues == null) ? 0 : issues.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Project> {
      /**
       * Created once for each Project.Mapper; readObject receives a closure around this mapper
       * when it reads the nested issues.
       */
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        // Reads by index into $responseFields, so indexes 0 to 2 must stay aligned with that
        // array.
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        final Issues issues = reader.readObject($responseFields[2], new GetProjectIssueCountQueryProjectMapperClosure(this));
        return new Project(__typename, path, issues);
      }
    }
  }

  /**
   * Leaf of the response: the number of issues that match the filters, kept as a primitive int.
   */
  public static class Issues {
    /**
     * count is declared with forInt and marked non-optional, which matches the primitive int field
     * it fills.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final int count;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Issues(@NotNull String __typename, int count) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // No range check is made, so any int the reply carries, including 0, is stored as it is.
      this.count = count;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssueCountQueryIssuesClosure(this);
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Issues{"
          + "__typename=" + __typename + ", "
          + "count=" + count
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Issues) {
        Issues that = (Issues) o;
        // Two Issues objects are equal when type name and count match; count is a primitive, so it
        // is compared with ==.
        return this.__typename.equals(that.__typename)
         && this.count == that.count;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for a count of 0 the last XOR leaves h unchanged, so the hash depends on
      // __typename alone; a count of 5 flips the lowest bits of the mixed value by 5.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= count;
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Issues> {
      @Override
      public Issues map(ResponseReader reader) {
        // Reads __typename first and then count, following $responseFields order. Both go straight
        // into the constructor, which rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final int count = reader.readInt($responseFields[1]);
        return new Issues(__typename, count);
      }
    }
  }
}
