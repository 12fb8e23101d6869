package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneStateEnum;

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
 * Query that pages through the milestones of one project, those of its ancestor groups included.
 */
public final class GetProjectMilestonesQuery implements Query<GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Variables> {
  /**
   * Returned by operationId(). Any change to QUERY_DOCUMENT needs a matching new id, or requests
   * that send only the id name another document.
   */
  public static final String OPERATION_ID = "f0db43654d3012ca88f13658af643edb7c89184b5c75ac6471562c31ad042554";

  /**
   * Field order here matches the $responseFields arrays below, which drive both reading and
   * writing. includeAncestors: true is fixed in the text and repeated in Project.$responseFields,
   * so edit both together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProjectMilestones($fullPath: ID!, $afterCursor: String) {\n"
        + "  project(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    milestones(includeAncestors: true, after: $afterCursor) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "        endCursor\n"
        + "      }\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        startDate\n"
        + "        dueDate\n"
        + "        state\n"
        + "        expired\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProjectMilestones";
    }
  };

  private final GetProjectMilestonesQuery.Variables variables;

  /**
   * afterCursor is an Input, not a String, so "not sent" (absent) stays distinct from "sent as
   * null". Both arguments are checked for null, not their contents.
   */
  public GetProjectMilestonesQuery(@NotNull String fullPath, @NotNull Input<String> afterCursor) {
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(afterCursor, "afterCursor == null");
    variables = new GetProjectMilestonesQuery.Variables(fullPath, afterCursor);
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
  public GetProjectMilestonesQuery.Data wrapData(GetProjectMilestonesQuery.Data data) {
    // Data is both the raw and the wrapped result type, so no conversion is needed.
    return data;
  }

  @Override
  public GetProjectMilestonesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProjectMilestonesQuery.Data> responseFieldMapper() {
    // Returns a new Mapper each time; mappers hold only child mappers, so instances are cheap and
    // carry no parse state.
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
  public Response<GetProjectMilestonesQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectMilestonesQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectMilestonesQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as the TIME dates get only the
    // default handling.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetProjectMilestonesQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full document and does not ask for persisted-query handling; the three-argument
    // overload below lets callers choose.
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    private @NotNull String fullPath;

    /**
     * Starts absent, so a query built without a cursor leaves afterCursor out of the variables and
     * gets the first page.
     */
    private Input<String> afterCursor = Input.absent();

    Builder() {
    }

    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    /**
     * Input.fromNullable marks the input defined even for null, so a null here is sent as an
     * explicit null instead of being left out.
     */
    public Builder afterCursor(@Nullable String afterCursor) {
      this.afterCursor = Input.fromNullable(afterCursor);
      return this;
    }

    /**
     * Use this to restore the absent state with Input.absent(); unlike afterCursor(String), it
     * rejects a null Input.
     */
    public Builder afterCursorInput(@NotNull Input<String> afterCursor) {
      this.afterCursor = Utils.checkNotNull(afterCursor, "afterCursor == null");
      return this;
    }

    public GetProjectMilestonesQuery build() {
      // fullPath has no default in the builder, so build() fails with a NullPointerException if
      // fullPath(...) was never called.
      Utils.checkNotNull(fullPath, "fullPath == null");
      return new GetProjectMilestonesQuery(fullPath, afterCursor);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final String fullPath;

    final Input<String> afterCursor;

    /**
     * LinkedHashMap keeps insertion order, so fullPath always comes before afterCursor when the
     * variables are written. It is transient, so it is not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String fullPath, Input<String> afterCursor) {
      this.fullPath = fullPath;
      this.afterCursor = afterCursor;
      this.valueMap.put("fullPath", fullPath);
      // Only a defined cursor becomes a variable. An absent one is left out of the map entirely,
      // not stored as null.
      if (afterCursor.defined) {
        this.valueMap.put("afterCursor", afterCursor.value);
      }
    }

    public String fullPath() {
      return fullPath;
    }

    public Input<String> afterCursor() {
      return afterCursor;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new GetProjectMilestonesQueryVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The project argument is bound by name to the "fullPath" variable. Renaming the variable in
     * QUERY_DOCUMENT needs the same change here.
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

    /**
     * Cached toString and hashCode. All fields are final, so two threads racing to fill the cache
     * compute the same value.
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
      return new GetProjectMilestonesQueryDataClosure(this);
    }

    @Override
    public String toString() {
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
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field folds in as h = h * 1000003 ^ fieldHash, starting from h = 1. With a null
        // project the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is stored, so a reader that sees the flag also sees the
        // value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads "project" through the nested mapper. A null from the reader passes through as a
        // null project, which Data accepts.
        final Project project = reader.readObject($responseFields[0], new GetProjectMilestonesQueryDataMapperClosure(this));
        return new Data(project);
      }
    }
  }

  public static class Project {
    /**
     * Index order is fixed: Mapper.map reads by index and the marshaller writes by index, so
     * reordering needs both updated.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("milestones", "milestones", new UnmodifiableMapBuilder<String, Object>(2)
        .put("includeAncestors", true)
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "afterCursor")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @Nullable final Milestones milestones;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Project(@NotNull String __typename, @NotNull String id, @Nullable Milestones milestones) {
      // __typename and id are declared non-null. A response missing either fails here with a
      // NullPointerException naming the field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.milestones = milestones;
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
    public Milestones milestones() {
      return this.milestones;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectMilestonesQueryProjectClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Project{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "milestones=" + milestones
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
         && this.id.equals(that.id)
         && ((this.milestones == null) ? (that.milestones == null) : this.milestones.equals(that.milestones));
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
        h ^= (milestones == null) ? 0 : milestones.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Project> {
      final Milestones.Mapper milestonesFieldMapper = new Milestones.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast works only while entry 1 is built with forCustomType. The id arrives as
        // CustomType.ID and is typed as a String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // milestones is nullable, so a null from the reader gives a Project with no milestone
        // data.
        final Milestones milestones = reader.readObject($responseFields[2], new GetProjectMilestonesQueryProjectMapperClosure(this));
        return new Project(__typename, id, milestones);
      }
    }
  }

  public static class Milestones {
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

    public Milestones(@NotNull String __typename, @NotNull PageInfo pageInfo, @Nullable List<Node> nodes) {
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
      return new GetProjectMilestonesQueryMilestonesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Milestones{"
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
      if (o instanceof Milestones) {
        Milestones that = (Milestones) o;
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

    public static final class Mapper implements ResponseFieldMapper<Milestones> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Milestones map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetProjectMilestonesQueryMilestonesMapperClosure(this));
        // The whole list may be null. Entries are mapped one by one through Node.Mapper via the
        // closure.
        final List<Node> nodes = reader.readList($responseFields[2], new GetProjectMilestonesQueryMilestonesMapperClosure2(this));
        return new Milestones(__typename, pageInfo, nodes);
      }
    }
  }

  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Together with endCursor this drives paging: while hasNextPage is true, endCursor goes back
     * in as afterCursor for the next query.
     */
    final boolean hasNextPage;

    /**
     * May be null, for instance when a page has no nodes. Passing it to Builder.afterCursor sends
     * an explicit null cursor.
     */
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
      return new GetProjectMilestonesQueryPageInfoClosure(this);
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
        // hasNextPage is declared non-null, so the Boolean read here is unboxed straight into the
        // constructor's boolean parameter.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        final String endCursor = reader.readString($responseFields[2]);
        return new PageInfo(__typename, hasNextPage, endCursor);
      }
    }
  }

  public static class Node {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("expired", "expired", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @NotNull final String title;

    /**
     * Typed as Object because the value comes from whatever adapter the ScalarTypeAdapters given
     * to parse holds for CustomType.TIME.
     */
    @Nullable final Object startDate;

    @Nullable final Object dueDate;

    @NotNull final MilestoneStateEnum state;

    /**
     * Read as reported by the server, not computed from dueDate.
     */
    final boolean expired;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull String id, @NotNull String title, @Nullable Object startDate, @Nullable Object dueDate, @NotNull MilestoneStateEnum state, boolean expired) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.startDate = startDate;
      this.dueDate = dueDate;
      this.state = Utils.checkNotNull(state, "state == null");
      this.expired = expired;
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
    public Object startDate() {
      return this.startDate;
    }

    @Nullable
    public Object dueDate() {
      return this.dueDate;
    }

    @NotNull
    public MilestoneStateEnum state() {
      return this.state;
    }

    public boolean expired() {
      return this.expired;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectMilestonesQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "startDate=" + startDate + ", "
          + "dueDate=" + dueDate + ", "
          + "state=" + state + ", "
          + "expired=" + expired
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
         && this.title.equals(that.title)
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.dueDate == null) ? (that.dueDate == null) : this.dueDate.equals(that.dueDate))
         && this.state.equals(that.state)
         && this.expired == that.expired;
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
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(expired).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same cast rule as Project: entries 1, 3 and 4 must stay custom-type fields, or these
        // casts fail at runtime.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String stateStr = reader.readString($responseFields[5]);
        // A missing state gives null here, which the Node constructor then rejects. Non-null
        // strings are mapped by MilestoneStateEnum.safeValueOf.
        final MilestoneStateEnum state = stateStr != null ? MilestoneStateEnum.safeValueOf(stateStr) : null;
        final Boolean expired = reader.readBoolean($responseFields[6]);
        return new Node(__typename, id, title, startDate, dueDate, state, expired);
      }
    }
  }

}
