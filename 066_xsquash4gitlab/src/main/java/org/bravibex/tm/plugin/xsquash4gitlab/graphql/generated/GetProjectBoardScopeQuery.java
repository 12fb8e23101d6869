package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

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
 * Query that fetches the scope of one project board: its milestone, iteration, labels, assignee and weight.
 */
public final class GetProjectBoardScopeQuery implements Query<GetProjectBoardScopeQuery.Data, GetProjectBoardScopeQuery.Data, GetProjectBoardScopeQuery.Variables> {
  /**
   * Identifies the operation without sending its text, for example when the request body is
   * composed with autoPersistQueries set. Nothing in code ties this id to QUERY_DOCUMENT, so if
   * the document is edited, this id must be replaced along with it.
   */
  public static final String OPERATION_ID = "bd414a841bd3218df11d868cab3544bc28626b12824f6fd36faf9ffe30fc6959";

  /**
   * The document is minified once, when the class loads. Every field name here must match a name
   * in the $responseFields arrays below. __typename is requested on each object because every
   * mapper reads it as a required field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProjectBoardScope($fullPath: ID!, $boardId: BoardID!) {\n"
        + "  project(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    board(id: $boardId) {\n"
        + "      __typename\n"
        + "      milestone {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "      }\n"
        + "      iteration {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "      }\n"
        + "      labels {\n"
        + "        __typename\n"
        + "        nodes {\n"
        + "          __typename\n"
        + "          id\n"
        + "          title\n"
        + "        }\n"
        + "      }\n"
        + "      assignee {\n"
        + "        __typename\n"
        + "        username\n"
        + "        name\n"
        + "      }\n"
        + "      weight\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProjectBoardScope";
    }
  };

  private final GetProjectBoardScopeQuery.Variables variables;

  /**
   * boardId is typed Object because BoardID is a custom scalar in the document. A null for either
   * value fails here, before any request body is built.
   */
  public GetProjectBoardScopeQuery(@NotNull String fullPath, @NotNull Object boardId) {
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(boardId, "boardId == null");
    variables = new GetProjectBoardScopeQuery.Variables(fullPath, boardId);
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
  public GetProjectBoardScopeQuery.Data wrapData(GetProjectBoardScopeQuery.Data data) {
    // Data serves as both the raw and the wrapped type, so it is returned unchanged.
    return data;
  }

  @Override
  public GetProjectBoardScopeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProjectBoardScopeQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; its nested field mappers are created with it.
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
  public Response<GetProjectBoardScopeQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectBoardScopeQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectBoardScopeQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses the default adapters, so custom scalars such as ID get the built-in handling.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetProjectBoardScopeQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // false, true means no automatic persisted query, and the full QUERY_DOCUMENT goes into every
    // request body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // With withQueryDocument false, only OPERATION_ID identifies the query, so the receiving
    // server has to recognise it by that id.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    private @NotNull String fullPath;

    private @NotNull Object boardId;

    Builder() {
    }

    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    public Builder boardId(@NotNull Object boardId) {
      this.boardId = boardId;
      return this;
    }

    /**
     * The setters accept null; only build() checks, and it fails if fullPath or boardId was never
     * set.
     */
    public GetProjectBoardScopeQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      Utils.checkNotNull(boardId, "boardId == null");
      return new GetProjectBoardScopeQuery(fullPath, boardId);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final String fullPath;

    @NotNull final Object boardId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * No null checks here; the query constructor checks both values before calling this.
     */
    Variables(String fullPath, Object boardId) {
      this.fullPath = fullPath;
      this.boardId = boardId;
      // These keys must equal the variable names in QUERY_DOCUMENT and in the argument maps of
      // Data and Project. LinkedHashMap keeps fullPath before boardId.
      this.valueMap.put("fullPath", fullPath);
      this.valueMap.put("boardId", boardId);
    }

    public String fullPath() {
      return fullPath;
    }

    public Object boardId() {
      return boardId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so writes through it throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new GetProjectBoardScopeQueryVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The project argument is not a literal. The map binds fullPath to the variable named
     * "fullPath", which must equal the key put into Variables.valueMap. The true flag makes
     * project optional, so an absent project maps to a null field rather than a failure.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("project", "project", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds no project for the given fullPath.
     */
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
      return new GetProjectBoardScopeQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // The string is cached once built; reuse is correct because the fields are final. volatile
      // makes the cached value visible to other threads, and a race only builds the same string
      // twice.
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

    /**
     * Memoizing is correct because every field is final. The separate flag lets a computed hash of
     * 0 still count as cached. With project null, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 =
     * 1000003. Two threads may both compute it, but they store the same value.
     */
    @Override
    public int hashCode() {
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
      /**
       * Field mapper for the nested project object. map passes this Mapper to the closure that
       * reads project.
       */
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Project project = reader.readObject($responseFields[0], new GetProjectBoardScopeQueryDataMapperClosure(this));
        return new Data(project);
      }
    }
  }

  public static class Project {
    /**
     * The board "id" argument is bound to the variable "boardId", not "id". Renaming the key in
     * Variables.valueMap would break this binding.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "boardId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final Board board;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Project(@NotNull String __typename, @Nullable Board board) {
      // __typename is required, so a response object without it fails here rather than producing a
      // Project.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.board = board;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Board board() {
      return this.board;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectBoardScopeQueryProjectClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Project{"
          + "__typename=" + __typename + ", "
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
        return this.__typename.equals(that.__typename)
         && ((this.board == null) ? (that.board == null) : this.board.equals(that.board));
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
        h ^= (board == null) ? 0 : board.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Project> {
      /**
       * Field mapper for the nested board object, handed over through the closure in map.
       */
      final Board.Mapper boardFieldMapper = new Board.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Board board = reader.readObject($responseFields[1], new GetProjectBoardScopeQueryProjectMapperClosure(this));
        return new Project(__typename, board);
      }
    }
  }

  public static class Board {
    /**
     * Order matters: Mapper.map reads these entries by index 0 to 5, so inserting or reordering
     * one shifts every read below. All fields except __typename are optional (true), so any of
     * them may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("milestone", "milestone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("iteration", "iteration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("labels", "labels", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("assignee", "assignee", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("weight", "weight", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final Milestone milestone;

    @Nullable final Iteration iteration;

    @Nullable final Labels labels;

    @Nullable final Assignee assignee;

    @Nullable final Integer weight;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The other five values are optional and are stored as given.
     */
    public Board(@NotNull String __typename, @Nullable Milestone milestone, @Nullable Iteration iteration, @Nullable Labels labels, @Nullable Assignee assignee, @Nullable Integer weight) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.milestone = milestone;
      this.iteration = iteration;
      this.labels = labels;
      this.assignee = assignee;
      this.weight = weight;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Milestone milestone() {
      return this.milestone;
    }

    @Nullable
    public Iteration iteration() {
      return this.iteration;
    }

    @Nullable
    public Labels labels() {
      return this.labels;
    }

    @Nullable
    public Assignee assignee() {
      return this.assignee;
    }

    @Nullable
    public Integer weight() {
      return this.weight;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectBoardScopeQueryBoardClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Board{"
          + "__typename=" + __typename + ", "
          + "milestone=" + milestone + ", "
          + "iteration=" + iteration + ", "
          + "labels=" + labels + ", "
          + "assignee=" + assignee + ", "
          + "weight=" + weight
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
         && ((this.milestone == null) ? (that.milestone == null) : this.milestone.equals(that.milestone))
         && ((this.iteration == null) ? (that.iteration == null) : this.iteration.equals(that.iteration))
         && ((this.labels == null) ? (that.labels == null) : this.labels.equals(that.labels))
         && ((this.assignee == null) ? (that.assignee == null) : this.assignee.equals(that.assignee))
         && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. This makes
      // field order change the result, and null fields contribute 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (milestone == null) ? 0 : milestone.hashCode();
        h *= 1000003;
        h ^= (iteration == null) ? 0 : iteration.hashCode();
        h *= 1000003;
        h ^= (labels == null) ? 0 : labels.hashCode();
        h *= 1000003;
        h ^= (assignee == null) ? 0 : assignee.hashCode();
        h *= 1000003;
        h ^= (weight == null) ? 0 : weight.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Board> {
      final Milestone.Mapper milestoneFieldMapper = new Milestone.Mapper();

      final Iteration.Mapper iterationFieldMapper = new Iteration.Mapper();

      final Labels.Mapper labelsFieldMapper = new Labels.Mapper();

      final Assignee.Mapper assigneeFieldMapper = new Assignee.Mapper();

      @Override
      public Board map(ResponseReader reader) {
        // Each read uses the index of its entry in $responseFields. Each nested object gets its
        // own closure class because each must reach a different field mapper of this Mapper.
        final String __typename = reader.readString($responseFields[0]);
        final Milestone milestone = reader.readObject($responseFields[1], new GetProjectBoardScopeQueryBoardMapperClosure(this));
        final Iteration iteration = reader.readObject($responseFields[2], new GetProjectBoardScopeQueryBoardMapperClosure2(this));
        final Labels labels = reader.readObject($responseFields[3], new GetProjectBoardScopeQueryBoardMapperClosure3(this));
        final Assignee assignee = reader.readObject($responseFields[4], new GetProjectBoardScopeQueryBoardMapperClosure4(this));
        // weight is boxed, so a board without a weight keeps null rather than becoming 0.
        final Integer weight = reader.readInt($responseFields[5]);
        return new Board(__typename, milestone, iteration, labels, assignee, weight);
      }
    }
  }

  public static class Milestone {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @NotNull final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three fields are required. Unlike Iteration, a milestone with a null title is rejected
     * here.
     */
    public Milestone(@NotNull String __typename, @NotNull String id, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectBoardScopeQueryMilestoneClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Milestone{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Milestone) {
        Milestone that = (Milestone) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Milestone> {
      @Override
      public Milestone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds because entry 1 is built with forCustomType. The ID scalar is read into a
        // String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Milestone(__typename, id, title);
      }
    }
  }

  public static class Iteration {
    /**
     * Unlike Milestone and Node, title is optional (true) here. An iteration without a title
     * therefore yields a null title instead of failing in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @Nullable final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id is required and title is not, matching the flags in $responseFields.
     */
    public Iteration(@NotNull String __typename, @NotNull String id, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectBoardScopeQueryIterationClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Iteration{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Iteration) {
        Iteration that = (Iteration) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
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
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Iteration> {
      @Override
      public Iteration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Iteration(__typename, id, title);
      }
    }
  }

  public static class Labels {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * null and an empty list stay distinct: null means no nodes value came back, empty means no
     * labels. equals and hashCode use List semantics, so label order affects both.
     */
    @Nullable final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Labels(@NotNull String __typename, @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectBoardScopeQueryLabelsClosure(this);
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
      /**
       * Field mapper for the label elements, handed over through the closure in map.
       */
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Labels map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is mapped to a Node through the closure. The whole list may be null
        // because entry 1 is optional.
        final List<Node> nodes = reader.readList($responseFields[1], new GetProjectBoardScopeQueryLabelsMapperClosure(this));
        return new Labels(__typename, nodes);
      }
    }
  }

  public static class Node {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @NotNull final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three values are required, so one label with a null title fails the mapping of that
     * Node.
     */
    public Node(@NotNull String __typename, @NotNull String id, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectBoardScopeQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Node(__typename, id, title);
      }
    }
  }

  public static class Assignee {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String username;

    @NotNull final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * username and name are both required. An assignee with either one null makes construction
     * fail, which fails the mapping of this object.
     */
    public Assignee(@NotNull String __typename, @NotNull String username, @NotNull String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String username() {
      return this.username;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectBoardScopeQueryAssigneeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Assignee{"
          + "__typename=" + __typename + ", "
          + "username=" + username + ", "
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
      if (o instanceof Assignee) {
        Assignee that = (Assignee) o;
        return this.__typename.equals(that.__typename)
         && this.username.equals(that.username)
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
        h ^= username.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Assignee> {
      @Override
      public Assignee map(ResponseReader reader) {
        // Reads follow the index order of $responseFields. A null from any of them makes the
        // constructor below fail.
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Assignee(__typename, username, name);
      }
    }
  }

}
