package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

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
 * Query that pages through the members of one project, inherited members included.
 */
public final class GetProjectMembersQuery implements Query<GetProjectMembersQuery.Data, GetProjectMembersQuery.Data, GetProjectMembersQuery.Variables> {
  /**
   * Returned by operationId() and used when the request body is composed with autoPersistQueries
   * set. It is the only identifier this query sends in that mode.
   */
  public static final String OPERATION_ID = "9842e63e2414777b73c9fdd0e5793932cf443acfe5044b5fd61743ceb089c35f";

  /**
   * The selections here must match the $responseFields arrays of Project, ProjectMembers,
   * PageInfo, Node and User, because the mappers read the response by those names and positions.
   * Minifying happens once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProjectMembers($fullPath: ID!, $afterCursor: String) {\n"
        + "  project(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    projectMembers(after: $afterCursor) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "        endCursor\n"
        + "      }\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        user {\n"
        + "          __typename\n"
        + "          username\n"
        + "          name\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProjectMembers";
    }
  };

  private final GetProjectMembersQuery.Variables variables;

  /**
   * Both arguments must be non-null. An absent afterCursor is how a caller leaves the variable
   * out; a null reference is rejected.
   */
  public GetProjectMembersQuery(@NotNull String fullPath, @NotNull Input<String> afterCursor) {
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(afterCursor, "afterCursor == null");
    variables = new GetProjectMembersQuery.Variables(fullPath, afterCursor);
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
  public GetProjectMembersQuery.Data wrapData(GetProjectMembersQuery.Data data) {
    return data;
  }

  @Override
  public GetProjectMembersQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProjectMembersQuery.Data> responseFieldMapper() {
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
  public Response<GetProjectMembersQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectMembersQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetProjectMembersQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetProjectMembersQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The default body sends the full document and no persisted-query id, the same as
    // composeRequestBody(false, true, ...).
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
     * Defaults to absent, so build() without a cursor leaves afterCursor out of the variables and
     * asks for the first page.
     */
    private Input<String> afterCursor = Input.absent();

    Builder() {
    }

    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    /**
     * Input.fromNullable marks even a null value as defined. A null cursor is therefore sent as an
     * explicit null, not omitted.
     */
    public Builder afterCursor(@Nullable String afterCursor) {
      this.afterCursor = Input.fromNullable(afterCursor);
      return this;
    }

    /**
     * Use this to pass Input.absent() back in and drop the variable entirely. A null Input itself
     * is rejected.
     */
    public Builder afterCursorInput(@NotNull Input<String> afterCursor) {
      this.afterCursor = Utils.checkNotNull(afterCursor, "afterCursor == null");
      return this;
    }

    public GetProjectMembersQuery build() {
      // fullPath has no default, so build() fails fast here if fullPath(...) was never called.
      Utils.checkNotNull(fullPath, "fullPath == null");
      return new GetProjectMembersQuery(fullPath, afterCursor);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final String fullPath;

    final Input<String> afterCursor;

    /**
     * LinkedHashMap keeps insertion order, so fullPath always comes before afterCursor when the
     * variables are written.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String fullPath, Input<String> afterCursor) {
      this.fullPath = fullPath;
      this.afterCursor = afterCursor;
      this.valueMap.put("fullPath", fullPath);
      // Only a defined input enters the map. An absent cursor leaves the key out; an explicit null
      // puts the key in with a null value.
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
      // The caller gets a read-only view. Nothing adds to the map after the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new GetProjectMembersQueryVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument refers to the variable by name, so "fullPath" here must equal the key put into
     * Variables.valueMap.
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
     * May be null, since the field is declared nullable (true) in $responseFields.
     */
    @Nullable final Project project;

    /**
     * The string is built lazily and cached. Two threads may both build it, which is harmless
     * because every field it reads is final.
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
      return new GetProjectMembersQueryDataClosure(this);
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
      // The hash is written before the flag, and both are volatile, so a thread that sees the flag
      // set also sees the hash. A hash of 0 is still cached, because the flag, not the value,
      // marks it done.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With project null: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data mapper and reused by the closure for every read.
       */
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null project in the response yields null here without calling the closure.
        final Project project = reader.readObject($responseFields[0], new GetProjectMembersQueryDataMapperClosure(this));
        return new Data(project);
      }
    }
  }

  public static class Project {
    /**
     * The order of these entries is fixed. Mappers and marshalling closures address them by index
     * 0, 1 and 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("projectMembers", "projectMembers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "afterCursor")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @Nullable final ProjectMembers projectMembers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Project(@NotNull String __typename, @NotNull String id, @Nullable ProjectMembers projectMembers) {
      // __typename and id are required, so a response lacking either fails here with
      // NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.projectMembers = projectMembers;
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
    public ProjectMembers projectMembers() {
      return this.projectMembers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectMembersQueryProjectClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Project{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "projectMembers=" + projectMembers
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
         && ((this.projectMembers == null) ? (that.projectMembers == null) : this.projectMembers.equals(that.projectMembers));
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
        h ^= (projectMembers == null) ? 0 : projectMembers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Project> {
      final ProjectMembers.Mapper projectMembersFieldMapper = new ProjectMembers.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only because entry 1 was built with forCustomType. The ID scalar is read
        // as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // projectMembers may be null. In that case the nested mapper is never invoked.
        final ProjectMembers projectMembers = reader.readObject($responseFields[2], new GetProjectMembersQueryProjectMapperClosure(this));
        return new Project(__typename, id, projectMembers);
      }
    }
  }

  public static class ProjectMembers {
    /**
     * pageInfo is declared non-null (false), while nodes may be null (true). The constructor
     * enforces the first.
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

    public ProjectMembers(@NotNull String __typename, @NotNull PageInfo pageInfo, @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A connection without pageInfo is rejected, so pageInfo() never returns null.
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      // The list is stored as given, not copied. A null list means the response had no nodes field
      // value, which is distinct from an empty page.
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
      return new GetProjectMembersQueryProjectMembersClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProjectMembers{"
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
      if (o instanceof ProjectMembers) {
        ProjectMembers that = (ProjectMembers) o;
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

    public static final class Mapper implements ResponseFieldMapper<ProjectMembers> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public ProjectMembers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetProjectMembersQueryProjectMembersMapperClosure(this));
        // The list is read through a separate closure, so each element is mapped with the shared
        // nodeFieldMapper.
        final List<Node> nodes = reader.readList($responseFields[2], new GetProjectMembersQueryProjectMembersMapperClosure2(this));
        return new ProjectMembers(__typename, pageInfo, nodes);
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
     * hasNextPage is a primitive, so it is never null once built. The pagination flag is always
     * answerable.
     */
    final boolean hasNextPage;

    /**
     * endCursor is nullable. When a page is empty the cursor can be null, and passing it back
     * through afterCursor(...) sends an explicit null.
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
      return new GetProjectMembersQueryPageInfoClosure(this);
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states of the flag
        // hash differently.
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
        // readBoolean returns a boxed value that is unboxed in the constructor call. A null here
        // would throw NullPointerException rather than default to false.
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
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    /**
     * user is nullable, so a membership can come back without a user object.
     */
    @Nullable final User user;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull String id, @Nullable User user) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // A null user is kept as null, and equals and hashCode below handle it as a value of its
      // own.
      this.user = user;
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
    public User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetProjectMembersQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "user=" + user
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
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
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
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // A null user in the response yields null without touching userFieldMapper.
        final User user = reader.readObject($responseFields[2], new GetProjectMembersQueryNodeMapperClosure(this));
        return new Node(__typename, id, user);
      }
    }
  }

  public static class User {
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
     * All three strings are required. A member whose user lacks a username or name fails
     * construction here.
     */
    public User(@NotNull String __typename, @NotNull String username, @NotNull String name) {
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
      return new GetProjectMembersQueryUserClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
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
      if (o instanceof User) {
        User that = (User) o;
        // Equality covers every field, __typename included, so two users from different concrete
        // types never compare equal.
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
        // Each field is mixed in as h = (h * 1000003) ^ field.hashCode(), so the same strings in
        // another order give a different hash.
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

    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new User(__typename, username, name);
      }
    }
  }

}
