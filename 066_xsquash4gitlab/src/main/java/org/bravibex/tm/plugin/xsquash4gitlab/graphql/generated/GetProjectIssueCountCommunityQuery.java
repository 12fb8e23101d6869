/*
 * Describes one GraphQL query that fetches a project by its full path and the number of its issues
 * matching optional filters, and turns the JSON reply into immutable Java objects. A caller fills
 * a Builder, whose build() runs the constructor, which wraps the inputs in a Variables object.
 * Variables keeps a name-to-value map that holds only the inputs that were set. The
 * composeRequestBody overloads turn this query into a request body, and the parse overloads read a
 * reply through Data.Mapper, Project.Mapper and Issues.Mapper in turn. The resulting Data, Project
 * and Issues objects never change after construction and cache their toString and hashCode.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssuableState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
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

public final class GetProjectIssueCountCommunityQuery implements Query<GetProjectIssueCountCommunityQuery.Data, GetProjectIssueCountCommunityQuery.Data, GetProjectIssueCountCommunityQuery.Variables> {
  public static final String OPERATION_ID = "eb8be5f0e064705ce9c72e55e6481f929c868aa47f66496275e82ed89b1632e5";

  /**
   * Minified once at class load; each $variable declared in the header must match a key Variables
   * may put into its value map. The issues field takes every filter variable and returns only its
   * count, next to the project's path and __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProjectIssueCountCommunity($fullPath: ID!, $authorUsername: String, $assigneeId: String, $assigneeUsernames: [String!], $search: String, $state: IssuableState, $milestoneWildcardId: MilestoneWildcardId, $milestoneTitle: [String], $labelName: [String], $not: NegatedIssueFilterInput, $or: UnionedIssueFilterInput, $types: [IssueType!]) {\n"
        + "  project(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    path\n"
        + "    issues(assigneeUsernames: $assigneeUsernames, assigneeId: $assigneeId, state: $state, milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle, labelName: $labelName, not: $not, or: $or, authorUsername: $authorUsername, types: $types, search: $search) {\n"
        + "      __typename\n"
        + "      count\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared by every instance through name(); the returned string matches the operation name
   * written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProjectIssueCountCommunity";
    }
  };

  /**
   * Built once in the constructor and never replaced, so each query object carries one fixed set
   * of inputs.
   */
  private final GetProjectIssueCountCommunityQuery.Variables variables;

  /**
   * Every argument must be non-null, and an Input argument can still be absent. fullPath is a
   * plain String because the query declares it as the one required variable (ID!).
   */
  public GetProjectIssueCountCommunityQuery(@NotNull String fullPath,
      @NotNull Input<String> authorUsername, @NotNull Input<String> assigneeId,
      @NotNull Input<List<String>> assigneeUsernames, @NotNull Input<String> search,
      @NotNull Input<IssuableState> state, @NotNull Input<MilestoneWildcardId> milestoneWildcardId,
      @NotNull Input<List<String>> milestoneTitle, @NotNull Input<List<String>> labelName,
      @NotNull Input<NegatedIssueFilterInput> not, @NotNull Input<UnionedIssueFilterInput> or,
      @NotNull Input<List<IssueType>> types) {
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
    Utils.checkNotNull(types, "types == null");
    // The null checks above run first, so a Variables object is only created once every argument
    // has passed them.
    variables = new GetProjectIssueCountCommunityQuery.Variables(fullPath, authorUsername, assigneeId, assigneeUsernames, search, state, milestoneWildcardId, milestoneTitle, labelName, not, or, types);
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
  public GetProjectIssueCountCommunityQuery.Data wrapData(GetProjectIssueCountCommunityQuery.Data data) {
    return data;
  }

  @Override
  public GetProjectIssueCountCommunityQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProjectIssueCountCommunityQuery.Data> responseFieldMapper() {
    // A new Data.Mapper is built on each call, and that mapper builds its nested Project.Mapper,
    // so no mapper state is shared between parses.
    return new GetProjectIssueCountCommunityQuery.Data.Mapper();
  }

  /**
   * The Builder constructor is package-private, so code outside this package obtains builders only
   * through this method.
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
  public Response<GetProjectIssueCountCommunityQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All other parse overloads end here; the shared parser reads the reply from the source and
    // uses this query's responseFieldMapper to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectIssueCountCommunityQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and hands it to the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectIssueCountCommunityQuery.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters; the two-argument overloads are needed when
    // custom scalar adapters must be applied.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetProjectIssueCountCommunityQuery.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the request carries
    // the full query text rather than relying on a persisted-query id.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets callers choose both flags themselves, for example autoPersistQueries true with
    // withQueryDocument false.
    return OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters);
  }

  /**
   * Collects inputs through chained setters; each setter returns the same Builder, so a call such
   * as builder().fullPath("group/app").state(x).build() keeps updating one object.
   */
  public static final class Builder {
    /**
     * Stays null until fullPath(...) is called; build() checks it, so forgetting it fails at build
     * time and not at request time.
     */
    @NotNull
    private String fullPath;

    /**
     * Every filter starts as Input.absent(), so a filter whose setter is never called is left out
     * of the variables map and is not sent at all.
     */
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

    private Input<List<IssueType>> types = Input.absent();

    Builder() {
    }

    /**
     * No null check here; a null fullPath is only rejected later, when build() runs.
     */
    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    public Builder authorUsername(@Nullable String authorUsername) {
      // Input.fromNullable marks the input as defined even when the argument is null, so passing
      // null sends an explicit null for this variable instead of leaving it out. The same holds
      // for every plain-value setter below.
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

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * Sets the authorUsername input for the query.
     */
    public Builder authorUsernameInput(@NotNull Input<String> authorUsername) {
      // This Input-taking variant can restore the omitted state by passing Input.absent(), which
      // the plain setter cannot do; the Input itself must be non-null or the check throws.
      this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
      return this;
    }

    /**
     * Sets the assigneeId input for the query.
     */
    public Builder assigneeIdInput(@NotNull Input<String> assigneeId) {
      this.assigneeId = Utils.checkNotNull(assigneeId, "assigneeId == null");
      return this;
    }

    /**
     * Sets the assigneeUsernames input for the query.
     */
    public Builder assigneeUsernamesInput(@NotNull Input<List<String>> assigneeUsernames) {
      this.assigneeUsernames = Utils.checkNotNull(assigneeUsernames, "assigneeUsernames == null");
      return this;
    }

    /**
     * Sets the search input for the query.
     */
    public Builder searchInput(@NotNull Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    /**
     * Sets the state input for the query.
     */
    public Builder stateInput(@NotNull Input<IssuableState> state) {
      this.state = Utils.checkNotNull(state, "state == null");
      return this;
    }

    /**
     * Sets the milestoneWildcardId input for the query.
     */
    public Builder milestoneWildcardIdInput(@NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
      this.milestoneWildcardId = Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
      return this;
    }

    /**
     * Sets the milestoneTitle input for the query.
     */
    public Builder milestoneTitleInput(@NotNull Input<List<String>> milestoneTitle) {
      this.milestoneTitle = Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
      return this;
    }

    /**
     * Sets the labelName input for the query.
     */
    public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
      this.labelName = Utils.checkNotNull(labelName, "labelName == null");
      return this;
    }

    /**
     * Sets the not input for the query.
     */
    public Builder notInput(@NotNull Input<NegatedIssueFilterInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    /**
     * Sets the or input for the query.
     */
    public Builder orInput(@NotNull Input<UnionedIssueFilterInput> or) {
      this.or = Utils.checkNotNull(or, "or == null");
      return this;
    }

    /**
     * Sets the types input for the query.
     */
    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    public GetProjectIssueCountCommunityQuery build() {
      // Checks the one required input and then hands all twelve fields to the query constructor,
      // which checks each of them again.
      Utils.checkNotNull(fullPath, "fullPath == null");
      return new GetProjectIssueCountCommunityQuery(fullPath, authorUsername, assigneeId, assigneeUsernames, search, state, milestoneWildcardId, milestoneTitle, labelName, not, or, types);
    }
  }

  /**
   * Keeps each input both as a typed field for the accessors and as an entry in valueMap for code
   * that reads variables by name.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    final String fullPath;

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

    final Input<List<IssueType>> types;

    /**
     * A LinkedHashMap keeps insertion order, so entries come out with fullPath first and then the
     * filters in constructor order. It is transient and is rebuilt only by this constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String fullPath, Input<String> authorUsername, Input<String> assigneeId,
        Input<List<String>> assigneeUsernames, Input<String> search, Input<IssuableState> state,
        Input<MilestoneWildcardId> milestoneWildcardId, Input<List<String>> milestoneTitle,
        Input<List<String>> labelName, Input<NegatedIssueFilterInput> not,
        Input<UnionedIssueFilterInput> or, Input<List<IssueType>> types) {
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
      this.types = types;
      // fullPath is always stored. Each check below stores a filter only when its Input is
      // defined. With only fullPath "group/app" and state set, the map holds exactly two entries:
      // fullPath and state.
      this.valueMap.put("fullPath", fullPath);
      // An input built with fromNullable(null) is defined, so it lands here with a null value;
      // only Input.absent() skips the put.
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
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
    }

    @NotNull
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

    public Input<List<IssueType>> types() {
      return types;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view backed by the internal map; callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a new marshaller object each call, built around this Variables instance.
      return new GetProjectIssueCountCommunityQueryVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds a single field: project, read as an object. Its fullPath argument is a Variable
     * reference, not a literal, so the value comes from the query variables. The true flag marks
     * the field as optional, which matches the nullable project field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("project", "project", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Project project;

    /**
     * These three caches are volatile, so a value written by one thread is seen by others; at
     * worst two threads compute the same result twice.
     */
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
      return new GetProjectIssueCountCommunityQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // Computed on first call and reused; this is valid because project is final and never
      // changes.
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
        // Compares project without a null check failing: two Data objects with null project are
        // equal, and a null and a non-null project are not.
        return (this.project == null) ? (that.project == null) : this.project.equals(that.project);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For a null project the result is 1 * 1000003 = 1000003, then XOR 0 leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        // $hashCode is written before the volatile flag is set, so a thread that sees
        // $hashCodeMemoized true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper instance; map passes this Mapper into the closure it gives to
       * readObject.
       */
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject uses the project descriptor at index 0 and the closure to build the nested
        // object; the result may be null, which Data accepts.
        final Project project = reader.readObject($responseFields[0], new GetProjectIssueCountCommunityQueryDataMapperClosure(this));
        return new Data(project);
      }
    }
  }

  public static class Project {
    /**
     * Index 0 is __typename, 1 is path and 2 is issues; Mapper.map reads by these indices, so
     * reordering the array changes which value lands in which field. The false flags make
     * __typename and path required, while issues, whose eleven arguments all point at query
     * variables, is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(11)
        .put("assigneeUsernames", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeUsernames")
        .build())
        .put("assigneeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeId")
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
        .put("authorUsername", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "authorUsername")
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
     * Rejects a null __typename or path through the null check, but accepts a null issues.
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
      return new GetProjectIssueCountCommunityQueryProjectClosure(this);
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
        // All three fields must match; issues is compared null-safely, while __typename and path
        // are compared directly because the constructor forbids null there.
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && (this.issues == null ? that.issues == null : this.issues.equals(that.issues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, so field order
        // matters; a null issues adds 0.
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

    public static final class Mapper implements ResponseFieldMapper<Project> {
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        // Reads fields in the same order as the $responseFields indices, then builds the Project,
        // whose constructor repeats the null checks on the two required strings.
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        final Issues issues = reader.readObject($responseFields[2], new GetProjectIssueCountCommunityQueryProjectMapperClosure(this));
        return new Project(__typename, path, issues);
      }
    }
  }

  public static class Issues {
    /**
     * Two required fields: __typename as a string and count as an int, read by index in
     * Mapper.map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive field, so equality and hashing compare its value directly.
     */
    final int count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Issues(@NotNull String __typename, int count) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectIssueCountCommunityQueryIssuesClosure(this);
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
        // The count goes in directly as its int value. For example, count 5 XORs 5 into h after
        // the second multiplication by 1000003.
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
        // readInt yields the boxed value for descriptor index 1, and it is unboxed into the
        // primitive local here.
        final int count = reader.readInt($responseFields[1]);
        return new Issues(__typename, count);
      }
    }
  }
}
