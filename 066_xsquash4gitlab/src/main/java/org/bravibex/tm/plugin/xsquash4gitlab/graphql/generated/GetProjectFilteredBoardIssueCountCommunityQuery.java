/*
 * Builds and decodes one GraphQL query: it asks for a project by full path and one of its boards
 * by id, and for every list on that board it asks for the number of issues that match one shared
 * set of optional filters. Callers fill a Builder or call the constructor, which packs the two
 * required values and up to nine optional filter inputs into Variables. The Apollo runtime then
 * calls queryDocument, variables and composeRequestBody to send the request. On reply, parse feeds
 * the JSON through Data.Mapper, which descends through Project, Board, Lists, Node and Issues,
 * each Mapper reading the fields listed in its class's $responseFields. The result classes are
 * immutable and compute their toString and hashCode lazily, once.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedBoardIssueInput;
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
 * Implements Query with Data as both the raw and the wrapped result type, so wrapData hands back
 * its argument unchanged. Each instance carries one fixed set of Variables, which the constructor
 * creates and nothing replaces.
 */
@SuppressWarnings("all")
public final class GetProjectFilteredBoardIssueCountCommunityQuery implements Query<GetProjectFilteredBoardIssueCountCommunityQuery.Data, GetProjectFilteredBoardIssueCountCommunityQuery.Data, GetProjectFilteredBoardIssueCountCommunityQuery.Variables> {
  /**
   * Fixed identifier returned by operationId; the library can send it for persisted-query requests
   * built with the three-argument composeRequestBody.
   */
  public static final String OPERATION_ID = "b8053600f85c0b39798be30bd41f909d55b1498e592697990bd59a46dc408a18";

  /**
   * Minified once, when the class loads, into the text sent as the query. The variable list at the
   * top must name every key that Variables may put in its value map. Each $responseFields table
   * below must match, by name, the selection it belongs to. Every list node's issues selection
   * reuses the same nine filter variables, so all counts in one reply share one filter set.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProjectFilteredBoardIssueCountCommunity($fullPath: ID!, $boardId: BoardID!, $milestoneTitle: String, $milestoneWildcardId: MilestoneWildcardId, $labelName: [String], $assigneeUsername: [String], $not: NegatedBoardIssueInput, $or: UnionedIssueFilterInput, $authorUsername: String, $search: String, $types: [IssueType!]) {\n"
        + "  project(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    path\n"
        + "    board(id: $boardId) {\n"
        + "      __typename\n"
        + "      lists {\n"
        + "        __typename\n"
        + "        nodes {\n"
        + "          __typename\n"
        + "          issues(filters: {assigneeUsername: $assigneeUsername, milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle, labelName: $labelName, not: $not, or: $or, authorUsername: $authorUsername, search: $search, types: $types}) {\n"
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
   * A single shared instance, so name() returns the same object on every call; its string matches
   * the operation name in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProjectFilteredBoardIssueCountCommunity";
    }
  };

  /**
   * Set once in the constructor; variables() returns this same object for every request built from
   * this query.
   */
  private final GetProjectFilteredBoardIssueCountCommunityQuery.Variables variables;

  /**
   * Takes every filter as an Input rather than a raw value, so that leaving a filter out (absent)
   * and sending it as null stay distinct; fullPath and boardId are required plain values.
   */
  public GetProjectFilteredBoardIssueCountCommunityQuery(@NotNull final String fullPath,
      @NotNull final Object boardId, @NotNull final Input<String> milestoneTitle,
      @NotNull final Input<MilestoneWildcardId> milestoneWildcardId,
      @NotNull final Input<List<String>> labelName, @NotNull final Input<List<String>> assigneeUsername,
      @NotNull final Input<NegatedBoardIssueInput> not, @NotNull final Input<UnionedIssueFilterInput> or,
      @NotNull final Input<String> authorUsername, @NotNull final Input<String> search,
      @NotNull final Input<List<IssueType>> types) {
    // Every argument must be non-null, including the Input wrappers themselves, and
    // Utils.checkNotNull throws with the given message before any Variables object exists. An
    // omitted filter must be passed as Input.absent(), not as null.
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(boardId, "boardId == null");
    Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
    Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
    Utils.checkNotNull(labelName, "labelName == null");
    Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(or, "or == null");
    Utils.checkNotNull(authorUsername, "authorUsername == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(types, "types == null");
    variables = new GetProjectFilteredBoardIssueCountCommunityQuery.Variables(fullPath, boardId, milestoneTitle, milestoneWildcardId, labelName, assigneeUsername, not, or, authorUsername, search, types);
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
   * Data is already the public result type, so no conversion step is needed.
   */
  @Override
  public GetProjectFilteredBoardIssueCountCommunityQuery.Data wrapData(
      final GetProjectFilteredBoardIssueCountCommunityQuery.Data data) {
    return data;
  }

  @Override
  public GetProjectFilteredBoardIssueCountCommunityQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh root mapper on each call; each Mapper creates its child mapper as a field, so
   * one call yields the whole chain of mappers needed to decode a reply.
   */
  @Override
  public ResponseFieldMapper<GetProjectFilteredBoardIssueCountCommunityQuery.Data> responseFieldMapper(
      ) {
    return new GetProjectFilteredBoardIssueCountCommunityQuery.Data.Mapper();
  }

  /**
   * The builder starts every filter as absent, so a caller sets only the filters it needs.
   */
  @NotNull
  public static GetProjectFilteredBoardIssueCountCommunityQuery.Builder builder() {
    return new GetProjectFilteredBoardIssueCountCommunityQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the whole reply from the source through the library's simple parser, which uses this
   * query's responseFieldMapper for the data part; the three shorter overloads all end here.
   */
  @Override
  @NotNull
  public Response<GetProjectFilteredBoardIssueCountCommunityQuery.Data> parse(
      @NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectFilteredBoardIssueCountCommunityQuery.Data> parse(
      @NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectFilteredBoardIssueCountCommunityQuery.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    // Without explicit adapters, custom scalars such as the board id are handled by the library's
    // default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetProjectFilteredBoardIssueCountCommunityQuery.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full document text with no persisted-query marker, the same as the three-argument
    // form called with false and true.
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
    // Lets the caller choose: autoPersistQueries marks the request for automatic persisted
    // queries, and withQueryDocument set to false leaves the document text out.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the request variables twice, as typed fields and as an ordered map from name to value;
   * valueMap exposes the map, not the fields.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    final String fullPath;

    /**
     * Typed Object because BoardID is a custom scalar in the document; how it is written depends
     * on the scalar adapters passed when the body is composed.
     */
    @NotNull
    final Object boardId;

    /**
     * Each optional filter keeps its Input wrapper, so an omitted filter can be told apart from
     * one sent as null.
     */
    final Input<String> milestoneTitle;

    final Input<MilestoneWildcardId> milestoneWildcardId;

    final Input<List<String>> labelName;

    final Input<List<String>> assigneeUsername;

    final Input<NegatedBoardIssueInput> not;

    final Input<UnionedIssueFilterInput> or;

    final Input<String> authorUsername;

    final Input<String> search;

    final Input<List<IssueType>> types;

    /**
     * Insertion order follows the constructor: fullPath and boardId always come first, then the
     * defined filters in declaration order. The transient modifier keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and does no null checks of its own; it relies on the outer constructor
     * having rejected null arguments, since reading defined on a null Input would throw.
     */
    Variables(@NotNull final String fullPath, @NotNull final Object boardId,
        final Input<String> milestoneTitle, final Input<MilestoneWildcardId> milestoneWildcardId,
        final Input<List<String>> labelName, final Input<List<String>> assigneeUsername,
        final Input<NegatedBoardIssueInput> not, final Input<UnionedIssueFilterInput> or,
        final Input<String> authorUsername, final Input<String> search,
        final Input<List<IssueType>> types) {
      this.fullPath = fullPath;
      this.boardId = boardId;
      this.milestoneTitle = milestoneTitle;
      this.milestoneWildcardId = milestoneWildcardId;
      this.labelName = labelName;
      this.assigneeUsername = assigneeUsername;
      this.not = not;
      this.or = or;
      this.authorUsername = authorUsername;
      this.search = search;
      this.types = types;
      this.valueMap.put("fullPath", fullPath);
      this.valueMap.put("boardId", boardId);
      // Only defined inputs become map entries. Example: if only milestoneTitle is set through the
      // builder, to "v1", the map holds fullPath, boardId and milestoneTitle, and the other eight
      // filters are left out of the request. A filter set through the builder to null is defined,
      // so it is sent as an explicit null.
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
      if (or.defined) {
        this.valueMap.put("or", or.value);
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

    @NotNull
    public String fullPath() {
      return fullPath;
    }

    @NotNull
    public Object boardId() {
      return boardId;
    }

    /**
     * These accessors return the Input wrapper, so callers check defined before they use value.
     */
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

    public Input<UnionedIssueFilterInput> or() {
      return or;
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

    /**
     * Read-only view over the live map; callers cannot add or remove variables through it. The map
     * is filled only in the constructor, so the view does not change afterwards.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new marshaller bound to this instance on every call; the library uses an
     * InputFieldMarshaller to write the variables into the request body.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure(this);
    }
  }

  /**
   * Mutable. Each setter returns this for chaining, and a later call for the same field overwrites
   * the earlier one.
   */
  public static final class Builder {
    /**
     * fullPath and boardId start out null despite the annotations; build() is where a missing
     * value is caught.
     */
    @NotNull
    private String fullPath;

    @NotNull
    private Object boardId;

    /**
     * Each optional filter defaults to absent, so it is left out of the request unless a setter
     * changes it.
     */
    private Input<String> milestoneTitle = Input.absent();

    private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

    private Input<List<String>> labelName = Input.absent();

    private Input<List<String>> assigneeUsername = Input.absent();

    private Input<NegatedBoardIssueInput> not = Input.absent();

    private Input<UnionedIssueFilterInput> or = Input.absent();

    private Input<String> authorUsername = Input.absent();

    private Input<String> search = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    Builder() {
    }

    public Builder fullPath(@NotNull final String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    public Builder boardId(@NotNull final Object boardId) {
      this.boardId = boardId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null here
     * sends an explicit null instead of omitting the filter. To undo an earlier set, call
     * milestoneTitleInput(Input.absent()).
     */
    public Builder milestoneTitle(@Nullable final String milestoneTitle) {
      this.milestoneTitle = Input.fromNullable(milestoneTitle);
      return this;
    }

    public Builder milestoneWildcardId(@Nullable final MilestoneWildcardId milestoneWildcardId) {
      this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
      return this;
    }

    public Builder labelName(@Nullable final List<String> labelName) {
      this.labelName = Input.fromNullable(labelName);
      return this;
    }

    public Builder assigneeUsername(@Nullable final List<String> assigneeUsername) {
      this.assigneeUsername = Input.fromNullable(assigneeUsername);
      return this;
    }

    public Builder not(@Nullable final NegatedBoardIssueInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public Builder or(@Nullable final UnionedIssueFilterInput or) {
      this.or = Input.fromNullable(or);
      return this;
    }

    public Builder authorUsername(@Nullable final String authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    public Builder search(@Nullable final String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    public Builder types(@Nullable final List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * The setters ending in Input take the wrapper directly, which gives full control over absent
     * versus null. The wrapper itself must be non-null, and this is checked right away rather than
     * at build time.
     */
    public Builder milestoneTitleInput(@NotNull final Input<String> milestoneTitle) {
      this.milestoneTitle = Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
      return this;
    }

    public Builder milestoneWildcardIdInput(
        @NotNull final Input<MilestoneWildcardId> milestoneWildcardId) {
      this.milestoneWildcardId = Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
      return this;
    }

    public Builder labelNameInput(@NotNull final Input<List<String>> labelName) {
      this.labelName = Utils.checkNotNull(labelName, "labelName == null");
      return this;
    }

    public Builder assigneeUsernameInput(@NotNull final Input<List<String>> assigneeUsername) {
      this.assigneeUsername = Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
      return this;
    }

    public Builder notInput(@NotNull final Input<NegatedBoardIssueInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    public Builder orInput(@NotNull final Input<UnionedIssueFilterInput> or) {
      this.or = Utils.checkNotNull(or, "or == null");
      return this;
    }

    public Builder authorUsernameInput(@NotNull final Input<String> authorUsername) {
      this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
      return this;
    }

    public Builder searchInput(@NotNull final Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    public Builder typesInput(@NotNull final Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    /**
     * Throws if either required value was never set. For example,
     * builder().fullPath("group/app").build() stops at the boardId check. The filters need no
     * check because they default to absent.
     */
    public GetProjectFilteredBoardIssueCountCommunityQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      Utils.checkNotNull(boardId, "boardId == null");
      return new GetProjectFilteredBoardIssueCountCommunityQuery(fullPath, boardId, milestoneTitle, milestoneWildcardId, labelName, assigneeUsername, not, or, authorUsername, search, types);
    }
  }

  /**
   * Root of the decoded reply. project is nullable, so a reply whose project is null decodes to a
   * Data whose project is null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes how to read the single root field: its response name and field name are both
     * project, its fullPath argument is bound to the variable of that name, and true marks it
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("project", "project", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Project project;

    /**
     * Lazy caches. All data fields are final, so the text and the hash never change once computed;
     * transient keeps them out of serialization, and volatile makes a computed value visible to
     * other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable final Project project) {
      this.project = project;
    }

    /**
     * Find a project by its full path
     */
    @Nullable
    public Project project() {
      return this.project;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountCommunityQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; both produce the same text, so the race
      // only costs extra work. The nested project text comes from Project.toString, which caches
      // its own result.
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
      if (o instanceof GetProjectFilteredBoardIssueCountCommunityQuery.Data) {
        GetProjectFilteredBoardIssueCountCommunityQuery.Data that = (GetProjectFilteredBoardIssueCountCommunityQuery.Data) o;
        // Null-aware comparison: two Data objects that both lack a project are equal.
        return ((this.project == null) ? (that.project == null) : this.project.equals(that.project));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash; swapping these two writes would let
      // another thread read 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: with project null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
        // 1000003.
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state except its child mapper, so one Mapper can decode any number of replies.
     */
    public static final class Mapper implements ResponseFieldMapper<GetProjectFilteredBoardIssueCountCommunityQuery.Data> {
      /**
       * Kept as a field and reached by the closure through this, so the child mapper is built once
       * per Mapper rather than once per read.
       */
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      @Override
      public GetProjectFilteredBoardIssueCountCommunityQuery.Data map(ResponseReader reader) {
        // The closure is built with this Mapper, which gives it access to projectFieldMapper for
        // the nested object.
        Project project = reader.readObject($responseFields[0], new GetProjectFilteredBoardIssueCountCommunityQueryDataMapperClosure(this));
        return new GetProjectFilteredBoardIssueCountCommunityQuery.Data(project);
      }
    }
  }

  /**
   * One project in the reply. Its typename and path are required, and board is optional and
   * selected by the boardId variable.
   */
  public static class Project {
    /**
     * The Mapper reads these entries by index: 0 is the typename, 1 is path and 2 is board. The
     * board entry binds its id argument to the boardId variable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "boardId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String path;

    @Nullable
    final Board board;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Project(@NotNull final String __typename, @NotNull final String path,
        @Nullable final Board board) {
      // A reply that lacks __typename or path makes this throw instead of building a partial
      // Project.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = Utils.checkNotNull(path, "path == null");
      this.board = board;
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
    public Board board() {
      return this.board;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountCommunityQueryProjectClosure(this);
    }

    @Override
    public String toString() {
      // board is appended through its own cached toString, so the nested text is built bottom-up,
      // once for each object.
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
        // typename and path are compared directly because the constructor guarantees they are
        // non-null; only board needs the null check.
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && ((this.board == null) ? (that.board == null) : this.board.equals(that.board));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example with board null: h starts at 1 and becomes 1000003. It is XORed with the
        // typename hash and multiplied again, then XORed with the path hash, multiplied again and
        // XORed with 0. Int multiplication wraps on overflow, as Java defines.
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

    public static final class Mapper implements ResponseFieldMapper<Project> {
      final Board.Mapper boardFieldMapper = new Board.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        // Indices into $responseFields, so reordering that array without updating these indices
        // would read the wrong field.
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        final Board board = reader.readObject($responseFields[2], new GetProjectFilteredBoardIssueCountCommunityQueryProjectMapperClosure(this));
        return new Project(__typename, path, board);
      }
    }
  }

  /**
   * A board selected by id; its lists field is optional.
   */
  public static class Board {
    /**
     * lists takes no arguments, hence the null argument map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("lists", "lists", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Lists lists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Board(@NotNull final String __typename, @Nullable final Lists lists) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lists = lists;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Lists of the board
     */
    @Nullable
    public Lists lists() {
      return this.lists;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountCommunityQueryBoardClosure(this);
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
        // A null lists value in the reply stays null in Board.
        final Lists lists = reader.readObject($responseFields[1], new GetProjectFilteredBoardIssueCountCommunityQueryBoardMapperClosure(this));
        return new Board(__typename, lists);
      }
    }
  }

  /**
   * Holds the board's lists as nodes. nodes is nullable, and equals and hashCode keep a null list
   * apart from an empty one.
   */
  public static class Lists {
    /**
     * forList marks nodes as a JSON array, and true makes the whole array optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lists(@NotNull final String __typename, @Nullable final List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * A list of boards lists.
     */
    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountCommunityQueryListsClosure(this);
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
        // A List's hashCode depends on every element, so each Node's memoized hash feeds in here;
        // with nodes null the contribution is 0.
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
        // Uses readList rather than readObject because nodes is an array; the closure is built
        // with this Mapper, which holds nodeFieldMapper.
        final List<Node> nodes = reader.readList($responseFields[1], new GetProjectFilteredBoardIssueCountCommunityQueryListsMapperClosure(this));
        return new Lists(__typename, nodes);
      }
    }
  }

  /**
   * One list on the board, carrying its issue count under the shared filters.
   */
  public static class Node {
    /**
     * The filters argument is a nested map. Its builder is sized for the nine entries that follow,
     * and each entry names the variable it reads, matching the filters input object in the
     * document.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(1)
        .put("filters", new UnmodifiableMapBuilder<>(9)
          .put("assigneeUsername", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "assigneeUsername")
          .build())
          .put("milestoneWildcardId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneWildcardId")
          .build())
          .put("milestoneTitle", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneTitle")
          .build())
          .put("labelName", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "labelName")
          .build())
          .put("not", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "not")
          .build())
          .put("or", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "or")
          .build())
          .put("authorUsername", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "authorUsername")
          .build())
          .put("search", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "search")
          .build())
          .put("types", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "types")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull final String __typename, @Nullable final Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.issues = issues;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Issues belonging to the board list.
     */
    @Nullable
    public Issues issues() {
      return this.issues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountCommunityQueryNodeClosure(this);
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
        final String __typename = reader.readString($responseFields[0]);
        final Issues issues = reader.readObject($responseFields[1], new GetProjectFilteredBoardIssueCountCommunityQueryNodeMapperClosure(this));
        return new Node(__typename, issues);
      }
    }
  }

  /**
   * Leaf of the reply: the issue count for one board list under the current filters.
   */
  public static class Issues {
    /**
     * count is read as an Int and marked not optional (false), unlike the object fields above it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive int, so count has no null state.
     */
    final int count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Issues(@NotNull final String __typename, final int count) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Count of issues.
     */
    public int count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectFilteredBoardIssueCountCommunityQueryIssuesClosure(this);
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
        // count goes into the hash directly. Example: two Issues with the same typename and counts
        // of 3 and 5 differ only in this last step, and their hashes XOR to 3 ^ 5 = 6.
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
        // readInt returns a boxed Integer, which is unboxed into the int here.
        final int count = reader.readInt($responseFields[1]);
        return new Issues(__typename, count);
      }
    }
  }
}
