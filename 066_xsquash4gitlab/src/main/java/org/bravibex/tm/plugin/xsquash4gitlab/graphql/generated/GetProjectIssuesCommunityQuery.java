package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssuableState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneStateEnum;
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
 * Query that pages through the issues of one project under the synchronisation filters, on a Community instance.
 */
public final class GetProjectIssuesCommunityQuery implements Query<GetProjectIssuesCommunityQuery.Data, GetProjectIssuesCommunityQuery.Data, GetProjectIssuesCommunityQuery.Variables> {
  /**
   * Returned by operationId(). The request composer sends it in place of, or alongside, the
   * document when persisted queries are turned on.
   */
  public static final String OPERATION_ID = "53a26efb956bff7f5faff4991d6c4c53c51f13f883d4ffcae1aca7bee196a514";

  /**
   * Every selection here must match a ResponseField in the matching class's $responseFields, with
   * the same arguments, or the mappers will look for fields the server never returned. __typename
   * is requested at every level because each class reads it as non-null and rejects a missing
   * value. notes asks for at most the last 10 comments per issue, so older comments never reach
   * this model.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProjectIssuesCommunity($fullPath: ID!, $authorUsername: String, $assigneeId: String, $assigneeUsernames: [String!], $search: String, $state: IssuableState, $milestoneWildcardId: MilestoneWildcardId, $milestoneTitle: [String], $labelName: [String], $not: NegatedIssueFilterInput, $or: UnionedIssueFilterInput, $after: String, $pageSize: Int, $types: [IssueType!]) {\n"
        + "  project(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    path\n"
        + "    issues(authorUsername: $authorUsername, assigneeId: $assigneeId, assigneeUsernames: $assigneeUsernames, search: $search, state: $state, milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle, labelName: $labelName, not: $not, or: $or, types: $types, after: $after, first: $pageSize) {\n"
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
        + "        designCollection {\n"
        + "          __typename\n"
        + "          project {\n"
        + "            __typename\n"
        + "            path\n"
        + "          }\n"
        + "        }\n"
        + "        milestone {\n"
        + "          __typename\n"
        + "          id\n"
        + "          title\n"
        + "          dueDate\n"
        + "          expired\n"
        + "          state\n"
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
   * The returned name must stay equal to the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProjectIssuesCommunity";
    }
  };

  private final GetProjectIssuesCommunityQuery.Variables variables;

  /**
   * Every optional filter must be passed as an Input object, never as a null reference. Use
   * Input.absent() to leave a filter out. Each null check throws with the parameter's name in its
   * message.
   */
  public GetProjectIssuesCommunityQuery(@NotNull String fullPath, @NotNull Input<String> authorUsername, @NotNull Input<String> assigneeId, @NotNull Input<List<String>> assigneeUsernames, @NotNull Input<String> search, @NotNull Input<IssuableState> state, @NotNull Input<MilestoneWildcardId> milestoneWildcardId, @NotNull Input<List<String>> milestoneTitle, @NotNull Input<List<String>> labelName, @NotNull Input<NegatedIssueFilterInput> not, @NotNull Input<UnionedIssueFilterInput> or, @NotNull Input<String> after, @NotNull Input<Integer> pageSize, @NotNull Input<List<IssueType>> types) {
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(authorUsername, "authorUsername == null");
    Utils.checkNotNull(assigneeId, "assigneeId == null");
    Utils.checkNotNull(assigneeUsernames, "assigneeUsernames == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(state, "state == null");
    Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
    Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
    Utils.checkNotNull(labelName, "labelName == null");
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(or, "or == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(types, "types == null");
    // Variables builds its value map once, here, so nothing set on the builder after build()
    // reaches this query.
    variables = new GetProjectIssuesCommunityQuery.Variables(fullPath, authorUsername, assigneeId, assigneeUsernames, search, state, milestoneWildcardId, milestoneTitle, labelName, not, or, after, pageSize, types);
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
  public GetProjectIssuesCommunityQuery.Data wrapData(GetProjectIssuesCommunityQuery.Data data) {
    // Data serves as both the operation data and the wrapped result, so it is returned unchanged.
    return data;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProjectIssuesCommunityQuery.Data> responseFieldMapper() {
    // A fresh mapper is built for each call, so no mapper state is shared between parses.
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
  public Response<GetProjectIssuesCommunityQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectIssuesCommunityQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into a fresh okio Buffer so that the BufferedSource overload can parse
    // them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectIssuesCommunityQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Custom scalars such as ID and TIME are converted with the default adapters. Pass explicit
    // adapters to get other Java types for createdAt, updatedAt and dueDate.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetProjectIssuesCommunityQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // With persisted queries off and the document included, the full minified query text goes with
    // every request.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same as the overload above, but scalar values are converted with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The caller picks both flags. If withQueryDocument is false, the server only receives the
    // operation id.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    private @NotNull String fullPath;

    private Input<String> authorUsername = Input.absent();

    private Input<String> assigneeId = Input.absent();

    private Input<List<String>> assigneeUsernames = Input.absent();

    private Input<String> search = Input.absent();

    private Input<IssuableState> state = Input.absent();

    private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

    private Input<List<String>> milestoneTitle = Input.absent();

    private Input<List<String>> labelName = Input.absent();

    private Input<NegatedIssueFilterInput> not = Input.absent();

    private Input<UnionedIssueFilterInput> or = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    Builder() {
    }

    /**
     * This setter stores the value without checking it; a null is only rejected when build() runs.
     */
    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    /**
     * The plain setters wrap the argument with Input.fromNullable, so passing null still yields a
     * defined Input. That differs from never calling the setter, which leaves the filter absent
     * and out of the request.
     */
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

    public Builder not(@Nullable NegatedIssueFilterInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public Builder or(@Nullable UnionedIssueFilterInput or) {
      this.or = Input.fromNullable(or);
      return this;
    }

    /**
     * Set to the endCursor of the previous page to continue paging. Leave it unset for the first
     * page.
     */
    public Builder after(@Nullable String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * Bound to the "first" argument of issues, so it caps how many issues one page returns.
     */
    public Builder pageSize(@Nullable Integer pageSize) {
      this.pageSize = Input.fromNullable(pageSize);
      return this;
    }

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * The *Input setters take a caller-built Input, which lets the caller decide between absent
     * and defined. They reject a null Input reference at once.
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

    public Builder stateInput(@NotNull Input<IssuableState> state) {
      this.state = Utils.checkNotNull(state, "state == null");
      return this;
    }

    public Builder milestoneWildcardIdInput(@NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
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

    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    public GetProjectIssuesCommunityQuery build() {
      // fullPath has no default, so build() fails with "fullPath == null" unless fullPath(...) was
      // called with a non-null value. The optional filters default to Input.absent() and need no
      // check.
      Utils.checkNotNull(fullPath, "fullPath == null");
      return new GetProjectIssuesCommunityQuery(fullPath, authorUsername, assigneeId, assigneeUsernames, search, state, milestoneWildcardId, milestoneTitle, labelName, not, or, after, pageSize, types);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final String fullPath;

    final Input<String> authorUsername;

    final Input<String> assigneeId;

    final Input<List<String>> assigneeUsernames;

    final Input<String> search;

    final Input<IssuableState> state;

    final Input<MilestoneWildcardId> milestoneWildcardId;

    final Input<List<String>> milestoneTitle;

    final Input<List<String>> labelName;

    final Input<NegatedIssueFilterInput> not;

    final Input<UnionedIssueFilterInput> or;

    final Input<String> after;

    final Input<Integer> pageSize;

    final Input<List<IssueType>> types;

    /**
     * A LinkedHashMap keeps the variables in insertion order, so the serialised variables follow
     * the order they are put in below. The field is transient, so it is excluded from Java
     * serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String fullPath, Input<String> authorUsername, Input<String> assigneeId, Input<List<String>> assigneeUsernames, Input<String> search, Input<IssuableState> state, Input<MilestoneWildcardId> milestoneWildcardId, Input<List<String>> milestoneTitle, Input<List<String>> labelName, Input<NegatedIssueFilterInput> not, Input<UnionedIssueFilterInput> or, Input<String> after, Input<Integer> pageSize, Input<List<IssueType>> types) {
      this.fullPath = fullPath;
      this.authorUsername = authorUsername;
      this.assigneeId = assigneeId;
      this.assigneeUsernames = assigneeUsernames;
      this.search = search;
      this.state = state;
      this.milestoneWildcardId = milestoneWildcardId;
      this.milestoneTitle = milestoneTitle;
      this.labelName = labelName;
      this.not = not;
      this.or = or;
      this.after = after;
      this.pageSize = pageSize;
      this.types = types;
      // fullPath is always written, because the query declares it as ID! and the constructor has
      // already rejected null. Every other variable is written only when its Input is defined. An
      // undefined Input leaves its key out of the map entirely rather than sending it as null.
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
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
    }

    public String fullPath() {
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

    public Input<List<IssueType>> types() {
      return types;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variables of a built query cannot be changed after
      // construction. Writes through the view throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * project is bound to the fullPath variable and marked nullable, so a path that matches no
     * project yields Data with a null project rather than an error from this mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("project", "project", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final Project project;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Project project) {
      this.project = project;
    }

    @Nullable
    public Project project() {
      return this.project;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // The string is built once and cached. Two threads may both build it, but they produce the
      // same text, and the volatile field makes the stored reference visible to other threads.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.project == null) ? (that.project == null) : this.project.equals(that.project));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is cached after the first call, which relies on the final fields not being
      // reassigned. For a null project: h = 1 * 1000003 = 1000003, XOR 0 gives 1000003. The int
      // multiplications wrap on overflow without error.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The closure receives this mapper, so the nested mapper fields below are created once per
        // Mapper instance rather than once per read.
        final Project project = reader.readObject($responseFields[0], new GetProjectIssuesCommunityQueryDataMapperClosure(this));
        return new Data(project);
      }
    }
  }

  public static class Project {
    /**
     * The issues arguments are all bound to query variables. The "first" argument takes its value
     * from the variable named "pageSize", so renaming the variable means changing both this entry
     * and the query document. The trailing true marks issues as nullable, which is why
     * Project.issues may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(13)
        .put("authorUsername", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "authorUsername")
        .build())
        .put("assigneeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeId")
        .build())
        .put("assigneeUsernames", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeUsernames")
        .build())
        .put("search", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "search")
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
        .put("not", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "not")
        .build())
        .put("or", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "or")
        .build())
        .put("types", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "types")
        .build())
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

    @NotNull final String __typename;

    @NotNull final String path;

    @Nullable final Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and path are required and rejected when null; issues may be null because the
     * field is declared nullable.
     */
    public Project(@NotNull String __typename, @NotNull String path, @Nullable Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = Utils.checkNotNull(path, "path == null");
      this.issues = issues;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String path() {
      return this.path;
    }

    @Nullable
    public Issues issues() {
      return this.issues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryProjectClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Project{"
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
      if (o instanceof Project) {
        Project that = (Project) o;
        // Equality compares every field, with a null issues equal only to another null issues.
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && ((this.issues == null) ? (that.issues == null) : this.issues.equals(that.issues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with 0 for
        // a null issues. Field order therefore changes the result.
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

    public static final class Mapper implements ResponseFieldMapper<Project> {
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        // issues is read with a nested mapper and may come back null.
        final Issues issues = reader.readObject($responseFields[2], new GetProjectIssuesCommunityQueryProjectMapperClosure(this));
        return new Project(__typename, path, issues);
      }
    }
  }

  public static class Issues {
    /**
     * pageInfo is declared non-null and checked in the constructor. nodes is nullable, so callers
     * must handle a null list as well as an empty one.
     */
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

    /**
     * A missing pageInfo fails construction with "pageInfo == null", so a page can always be asked
     * whether more pages follow.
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

    @NotNull
    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryIssuesClosure(this);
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
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetProjectIssuesCommunityQueryIssuesMapperClosure(this));
        // Each element of the nodes list is mapped through Node.Mapper via the closure.
        final List<Node> nodes = reader.readList($responseFields[2], new GetProjectIssuesCommunityQueryIssuesMapperClosure2(this));
        return new Issues(__typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Cursor-based page state. Pass endCursor back as the after variable to request the next page,
   * and stop once hasNextPage is false.
   */
  public static class PageInfo {
    /**
     * endCursor is nullable; it can be null, for example when the page holds no issues.
     */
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

    /**
     * hasNextPage is a primitive here, so it can never be null once a PageInfo exists.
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

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    @Nullable
    public String endCursor() {
      return this.endCursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryPageInfoClosure(this);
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
      // A boolean contributes Boolean.hashCode: 1231 for true and 1237 for false. A null endCursor
      // contributes 0.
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
        // hasNextPage is unboxed when passed to the constructor, so a null value throws
        // NullPointerException here rather than being read as false.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        final String endCursor = reader.readString($responseFields[2]);
        return new PageInfo(__typename, hasNextPage, endCursor);
      }
    }
  }

  /**
   * One issue of the page. The non-null fields are enforced in the constructor, so every Node that
   * exists has them.
   */
  public static class Node {
    /**
     * The mapper reads these fields by array index, from 0 (__typename) to 20 (state). Inserting,
     * removing or reordering an entry shifts every later index and makes the mapper read the wrong
     * field, so this array and Node.Mapper.map must change together. The notes entry repeats the
     * literal arguments filter ONLY_COMMENTS and last 10 from the query document, and the two must
     * stay identical.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("iid", "iid", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("webUrl", "webUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("projectId", "projectId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("designCollection", "designCollection", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("milestone", "milestone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("webPath", "webPath", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("descriptionHtml", "descriptionHtml", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("author", "author", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedBy", "updatedBy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("labels", "labels", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("confidential", "confidential", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("discussionLocked", "discussionLocked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("assignees", "assignees", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("notes", "notes", new UnmodifiableMapBuilder<String, Object>(2)
        .put("filter", "ONLY_COMMENTS")
        .put("last", 10)
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * id is read through the ID custom type but stored as a String, while iid is a plain String
     * field.
     */
    @NotNull final String id;

    @NotNull final String iid;

    @NotNull final String title;

    @NotNull final String webUrl;

    /**
     * projectId is nullable and boxed, so check for null before unboxing.
     */
    @Nullable final Integer projectId;

    @Nullable final DesignCollection designCollection;

    @Nullable final Milestone milestone;

    @NotNull final String webPath;

    @Nullable final String descriptionHtml;

    @NotNull final Author author;

    /**
     * createdAt, updatedAt and dueDate are typed as Object. Their runtime class is whatever the
     * ScalarTypeAdapters given to parse produce for CustomType.TIME.
     */
    @NotNull final Object createdAt;

    @Nullable final UpdatedBy updatedBy;

    @NotNull final Object updatedAt;

    @Nullable final Labels labels;

    @Nullable final Object dueDate;

    final boolean confidential;

    final boolean discussionLocked;

    @Nullable final Assignees assignees;

    /**
     * notes is required, so a Node always has a Notes object, though its nodes list may be null.
     */
    @NotNull final Notes notes;

    @NotNull final IssueState state;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull String id, @NotNull String iid, @NotNull String title, @NotNull String webUrl, @Nullable Integer projectId, @Nullable DesignCollection designCollection, @Nullable Milestone milestone, @NotNull String webPath, @Nullable String descriptionHtml, @NotNull Author author, @NotNull Object createdAt, @Nullable UpdatedBy updatedBy, @NotNull Object updatedAt, @Nullable Labels labels, @Nullable Object dueDate, boolean confidential, boolean discussionLocked, @Nullable Assignees assignees, @NotNull Notes notes, @NotNull IssueState state) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.iid = Utils.checkNotNull(iid, "iid == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.webUrl = Utils.checkNotNull(webUrl, "webUrl == null");
      this.projectId = projectId;
      this.designCollection = designCollection;
      this.milestone = milestone;
      this.webPath = Utils.checkNotNull(webPath, "webPath == null");
      this.descriptionHtml = descriptionHtml;
      this.author = Utils.checkNotNull(author, "author == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.updatedBy = updatedBy;
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      this.labels = labels;
      this.dueDate = dueDate;
      this.confidential = confidential;
      this.discussionLocked = discussionLocked;
      this.assignees = assignees;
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

    @NotNull
    public String iid() {
      return this.iid;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @NotNull
    public String webUrl() {
      return this.webUrl;
    }

    @Nullable
    public Integer projectId() {
      return this.projectId;
    }

    @Nullable
    public DesignCollection designCollection() {
      return this.designCollection;
    }

    @Nullable
    public Milestone milestone() {
      return this.milestone;
    }

    @NotNull
    public String webPath() {
      return this.webPath;
    }

    @Nullable
    public String descriptionHtml() {
      return this.descriptionHtml;
    }

    @NotNull
    public Author author() {
      return this.author;
    }

    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    @Nullable
    public UpdatedBy updatedBy() {
      return this.updatedBy;
    }

    @NotNull
    public Object updatedAt() {
      return this.updatedAt;
    }

    @Nullable
    public Labels labels() {
      return this.labels;
    }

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

    @NotNull
    public Notes notes() {
      return this.notes;
    }

    @NotNull
    public IssueState state() {
      return this.state;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "iid=" + iid + ", "
          + "title=" + title + ", "
          + "webUrl=" + webUrl + ", "
          + "projectId=" + projectId + ", "
          + "designCollection=" + designCollection + ", "
          + "milestone=" + milestone + ", "
          + "webPath=" + webPath + ", "
          + "descriptionHtml=" + descriptionHtml + ", "
          + "author=" + author + ", "
          + "createdAt=" + createdAt + ", "
          + "updatedBy=" + updatedBy + ", "
          + "updatedAt=" + updatedAt + ", "
          + "labels=" + labels + ", "
          + "dueDate=" + dueDate + ", "
          + "confidential=" + confidential + ", "
          + "discussionLocked=" + discussionLocked + ", "
          + "assignees=" + assignees + ", "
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
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.iid.equals(that.iid)
         && this.title.equals(that.title)
         && this.webUrl.equals(that.webUrl)
         && ((this.projectId == null) ? (that.projectId == null) : this.projectId.equals(that.projectId))
         && ((this.designCollection == null) ? (that.designCollection == null) : this.designCollection.equals(that.designCollection))
         && ((this.milestone == null) ? (that.milestone == null) : this.milestone.equals(that.milestone))
         && this.webPath.equals(that.webPath)
         && ((this.descriptionHtml == null) ? (that.descriptionHtml == null) : this.descriptionHtml.equals(that.descriptionHtml))
         && this.author.equals(that.author)
         && this.createdAt.equals(that.createdAt)
         && ((this.updatedBy == null) ? (that.updatedBy == null) : this.updatedBy.equals(that.updatedBy))
         && this.updatedAt.equals(that.updatedAt)
         && ((this.labels == null) ? (that.labels == null) : this.labels.equals(that.labels))
         && ((this.dueDate == null) ? (that.dueDate == null) : this.dueDate.equals(that.dueDate))
         && this.confidential == that.confidential
         && this.discussionLocked == that.discussionLocked
         && ((this.assignees == null) ? (that.assignees == null) : this.assignees.equals(that.assignees))
         && this.notes.equals(that.notes)
         && this.state.equals(that.state);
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
        h ^= iid.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= webUrl.hashCode();
        h *= 1000003;
        h ^= (projectId == null) ? 0 : projectId.hashCode();
        h *= 1000003;
        h ^= (designCollection == null) ? 0 : designCollection.hashCode();
        h *= 1000003;
        h ^= (milestone == null) ? 0 : milestone.hashCode();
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
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(confidential).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(discussionLocked).hashCode();
        h *= 1000003;
        h ^= (assignees == null) ? 0 : assignees.hashCode();
        h *= 1000003;
        h ^= notes.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final DesignCollection.Mapper designCollectionFieldMapper = new DesignCollection.Mapper();

      final Milestone.Mapper milestoneFieldMapper = new Milestone.Mapper();

      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final UpdatedBy.Mapper updatedByFieldMapper = new UpdatedBy.Mapper();

      final Labels.Mapper labelsFieldMapper = new Labels.Mapper();

      final Assignees.Mapper assigneesFieldMapper = new Assignees.Mapper();

      final Notes.Mapper notesFieldMapper = new Notes.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read is assigned to a String, so the adapter registered for
        // CustomType.ID must yield a String or this assignment fails with a ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String iid = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String webUrl = reader.readString($responseFields[4]);
        final Integer projectId = reader.readInt($responseFields[5]);
        final DesignCollection designCollection = reader.readObject($responseFields[6], new GetProjectIssuesCommunityQueryNodeMapperClosure(this));
        final Milestone milestone = reader.readObject($responseFields[7], new GetProjectIssuesCommunityQueryNodeMapperClosure2(this));
        final String webPath = reader.readString($responseFields[8]);
        final String descriptionHtml = reader.readString($responseFields[9]);
        final Author author = reader.readObject($responseFields[10], new GetProjectIssuesCommunityQueryNodeMapperClosure3(this));
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final UpdatedBy updatedBy = reader.readObject($responseFields[12], new GetProjectIssuesCommunityQueryNodeMapperClosure4(this));
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
        final Labels labels = reader.readObject($responseFields[14], new GetProjectIssuesCommunityQueryNodeMapperClosure5(this));
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        // confidential and discussionLocked are read as Boolean but passed to boolean constructor
        // parameters. A null from the reader throws NullPointerException on unboxing, before any
        // of the constructor's own null checks run.
        final Boolean confidential = reader.readBoolean($responseFields[16]);
        final Boolean discussionLocked = reader.readBoolean($responseFields[17]);
        final Assignees assignees = reader.readObject($responseFields[18], new GetProjectIssuesCommunityQueryNodeMapperClosure6(this));
        final Notes notes = reader.readObject($responseFields[19], new GetProjectIssuesCommunityQueryNodeMapperClosure7(this));
        final String stateStr = reader.readString($responseFields[20]);
        // A null state string maps to a null IssueState, and the Node constructor rejects it with
        // "state == null". So an issue returned without a state fails the whole page instead of
        // producing a Node with no state.
        final IssueState state = stateStr != null ? IssueState.safeValueOf(stateStr) : null;
        return new Node(__typename, id, iid, title, webUrl, projectId, designCollection, milestone, webPath, descriptionHtml, author, createdAt, updatedBy, updatedAt, labels, dueDate, confidential, discussionLocked, assignees, notes, state);
      }
    }
  }

  /**
   * Selection on an issue's design collection. It is nullable on Node, but once present its
   * project is required.
   */
  public static class DesignCollection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("project", "project", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Project1 project;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * project is required here, so a design collection returned without a project fails
     * construction.
     */
    public DesignCollection(@NotNull String __typename, @NotNull Project1 project) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.project = Utils.checkNotNull(project, "project == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Project1 project() {
      return this.project;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryDesignCollectionClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DesignCollection{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof DesignCollection) {
        DesignCollection that = (DesignCollection) o;
        return this.__typename.equals(that.__typename)
         && this.project.equals(that.project);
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
        h ^= project.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DesignCollection> {
      final Project1.Mapper project1FieldMapper = new Project1.Mapper();

      @Override
      public DesignCollection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Project1 project = reader.readObject($responseFields[1], new GetProjectIssuesCommunityQueryDesignCollectionMapperClosure(this));
        return new DesignCollection(__typename, project);
      }
    }
  }

  /**
   * A separate type from Project because this selection has only __typename and path, with no
   * issues.
   */
  public static class Project1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String path;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Project1(@NotNull String __typename, @NotNull String path) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = Utils.checkNotNull(path, "path == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String path() {
      return this.path;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryProject1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Project1{"
          + "__typename=" + __typename + ", "
          + "path=" + path
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Project1) {
        Project1 that = (Project1) o;
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path);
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
        h ^= path.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Project1> {
      @Override
      public Project1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        return new Project1(__typename, path);
      }
    }
  }

  /**
   * Milestone of an issue. The whole object is nullable on Node, and inside it only dueDate may be
   * null.
   */
  public static class Milestone {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("expired", "expired", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @NotNull final String title;

    @Nullable final Object dueDate;

    final boolean expired;

    @NotNull final MilestoneStateEnum state;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * expired is a primitive, so it is always true or false once a Milestone exists.
     */
    public Milestone(@NotNull String __typename, @NotNull String id, @NotNull String title, @Nullable Object dueDate, boolean expired, @NotNull MilestoneStateEnum state) {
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

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @Nullable
    public Object dueDate() {
      return this.dueDate;
    }

    public boolean expired() {
      return this.expired;
    }

    @NotNull
    public MilestoneStateEnum state() {
      return this.state;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryMilestoneClosure(this);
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
         && ((this.dueDate == null) ? (that.dueDate == null) : this.dueDate.equals(that.dueDate))
         && this.expired == that.expired
         && this.state.equals(that.state);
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
        // The ID custom type is assigned to a String here as well, so the same adapter rule
        // applies as for Node.id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        // expired is unboxed into the boolean constructor parameter, so a null from the reader
        // throws NullPointerException.
        final Boolean expired = reader.readBoolean($responseFields[4]);
        final String stateStr = reader.readString($responseFields[5]);
        // A null state string becomes a null enum, which the constructor then rejects with "state
        // == null".
        final MilestoneStateEnum state = stateStr != null ? MilestoneStateEnum.safeValueOf(stateStr) : null;
        return new Milestone(__typename, id, title, dueDate, expired, state);
      }
    }
  }

  /**
   * Author is required on Node, and its username is checked as non-null.
   */
  public static class Author {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String username;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Author(@NotNull String __typename, @NotNull String username) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String username() {
      return this.username;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryAuthorClosure(this);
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
   * UpdatedBy is nullable on Node, but when present its username must be non-null.
   */
  public static class UpdatedBy {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String username;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdatedBy(@NotNull String __typename, @NotNull String username) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String username() {
      return this.username;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryUpdatedByClosure(this);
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
   * Wrapper around the issue's labels. It is nullable on Node, and its nodes list is nullable as
   * well.
   */
  public static class Labels {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final List<Node1> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Labels(@NotNull String __typename, @Nullable List<Node1> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Node1> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryLabelsClosure(this);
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

    public static final class Mapper implements ResponseFieldMapper<Labels> {
      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Labels map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Node1> nodes = reader.readList($responseFields[1], new GetProjectIssuesCommunityQueryLabelsMapperClosure(this));
        return new Labels(__typename, nodes);
      }
    }
  }

  /**
   * One label. Only the title is selected, and it must be non-null.
   */
  public static class Node1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node1(@NotNull String __typename, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryNode1Closure(this);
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
   * Wrapper around the issue's assignees. It is nullable on Node, and its nodes list is nullable
   * as well.
   */
  public static class Assignees {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final List<Node2> nodes;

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

    @Nullable
    public List<Node2> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryAssigneesClosure(this);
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

    public static final class Mapper implements ResponseFieldMapper<Assignees> {
      final Node2.Mapper node2FieldMapper = new Node2.Mapper();

      @Override
      public Assignees map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Node2> nodes = reader.readList($responseFields[1], new GetProjectIssuesCommunityQueryAssigneesMapperClosure(this));
        return new Assignees(__typename, nodes);
      }
    }
  }

  /**
   * One assignee. Only the display name is selected, not the username.
   */
  public static class Node2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node2(@NotNull String __typename, @NotNull String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryNode2Closure(this);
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
   * At most the last 10 comment notes of the issue, as fixed by the query arguments, so an issue
   * with more comments is cut short.
   */
  public static class Notes {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final List<Node3> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notes(@NotNull String __typename, @Nullable List<Node3> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Node3> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryNotesClosure(this);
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

    public static final class Mapper implements ResponseFieldMapper<Notes> {
      final Node3.Mapper node3FieldMapper = new Node3.Mapper();

      @Override
      public Notes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Node3> nodes = reader.readList($responseFields[1], new GetProjectIssuesCommunityQueryNotesMapperClosure(this));
        return new Notes(__typename, nodes);
      }
    }
  }

  /**
   * One comment note. id uses the NOTEID custom type, so its Java class depends on the adapter,
   * and body is required.
   */
  public static class Node3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("body", "body", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @NotNull final String body;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or body from the server fails construction with that field's name in the message.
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

    @NotNull
    public Object id() {
      return this.id;
    }

    @NotNull
    public String body() {
      return this.body;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssuesCommunityQueryNode3Closure(this);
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
        // id is kept as Object, so unlike Node.id no cast to String is needed here.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String body = reader.readString($responseFields[2]);
        return new Node3(__typename, id, body);
      }
    }
  }

}
