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
 * Query that pages through the boards of one group.
 */
public final class GetGroupBoardsQuery implements Query<GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Variables> {
  /**
   * Returned by operationId(). It is not derived from QUERY_DOCUMENT here, so changing the query
   * text leaves this value as it is.
   */
  public static final String OPERATION_ID = "b8a902bbbacc33dee33427b57ba6738773278c7e1e906ea4d2addd59f124e581";

  /**
   * afterCursor is a nullable String in the query and is bound to boards(after:). A request
   * without it asks for the boards from the start.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetGroupBoards($fullPath: ID!, $afterCursor: String) {\n"
        + "  group(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    boards(after: $afterCursor) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "        endCursor\n"
        + "      }\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetGroupBoards";
    }
  };

  private final GetGroupBoardsQuery.Variables variables;

  /**
   * afterCursor must be a non-null Input. Pass Input.absent() to leave the cursor out entirely.
   */
  public GetGroupBoardsQuery(@NotNull String fullPath, @NotNull Input<String> afterCursor) {
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(afterCursor, "afterCursor == null");
    variables = new GetGroupBoardsQuery.Variables(fullPath, afterCursor);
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
  public GetGroupBoardsQuery.Data wrapData(GetGroupBoardsQuery.Data data) {
    return data;
  }

  @Override
  public GetGroupBoardsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetGroupBoardsQuery.Data> responseFieldMapper() {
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
  public Response<GetGroupBoardsQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetGroupBoardsQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetGroupBoardsQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetGroupBoardsQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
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
     * Starts absent. If no cursor setter is called, the afterCursor variable is left out of the
     * request.
     */
    private Input<String> afterCursor = Input.absent();

    Builder() {
    }

    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. afterCursor(null)
     * therefore sends an explicit null rather than omitting the variable.
     */
    public Builder afterCursor(@Nullable String afterCursor) {
      this.afterCursor = Input.fromNullable(afterCursor);
      return this;
    }

    /**
     * Accepts any Input, including Input.absent(), which resets a cursor set earlier.
     */
    public Builder afterCursorInput(@NotNull Input<String> afterCursor) {
      this.afterCursor = Utils.checkNotNull(afterCursor, "afterCursor == null");
      return this;
    }

    /**
     * Only fullPath is checked. afterCursor cannot be null here, because both setters and the
     * default keep it non-null.
     */
    public GetGroupBoardsQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      return new GetGroupBoardsQuery(fullPath, afterCursor);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final String fullPath;

    final Input<String> afterCursor;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String fullPath, Input<String> afterCursor) {
      this.fullPath = fullPath;
      this.afterCursor = afterCursor;
      this.valueMap.put("fullPath", fullPath);
      // Only a defined Input reaches valueMap. Example: a builder given only fullPath yields a map
      // with the single key "fullPath".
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
      return new GetGroupBoardsQueryVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * group is fetched with fullPath bound to the variable named "fullPath". The trailing true
     * lets group be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("group", "group", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final Group group;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Group group) {
      this.group = group;
    }

    @Nullable
    public Group group() {
      return this.group;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetGroupBoardsQueryDataClosure(this);
    }

    @Override
    public String toString() {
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
        return ((this.group == null) ? (that.group == null) : this.group.equals(that.group));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used because 0 is a valid hash. The value is written before the flag.
      // Example: with group null, h = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (group == null) ? 0 : group.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Group.Mapper groupFieldMapper = new Group.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Group group = reader.readObject($responseFields[0], new GetGroupBoardsQueryDataMapperClosure(this));
        return new Data(group);
      }
    }
  }

  public static class Group {
    /**
     * boards is fetched with its after argument bound to afterCursor. This is the only place the
     * cursor enters the response selection.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("boards", "boards", new UnmodifiableMapBuilder<String, Object>(1)
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "afterCursor")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final Boards boards;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Group(@NotNull String __typename, @Nullable Boards boards) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.boards = boards;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Boards boards() {
      return this.boards;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupBoardsQueryGroupClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Group{"
          + "__typename=" + __typename + ", "
          + "boards=" + boards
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
         && ((this.boards == null) ? (that.boards == null) : this.boards.equals(that.boards));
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
        h ^= (boards == null) ? 0 : boards.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Group> {
      final Boards.Mapper boardsFieldMapper = new Boards.Mapper();

      @Override
      public Group map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boards boards = reader.readObject($responseFields[1], new GetGroupBoardsQueryGroupMapperClosure(this));
        return new Group(__typename, boards);
      }
    }
  }

  public static class Boards {
    /**
     * pageInfo is declared non-optional (false), while nodes may be null.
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

    public Boards(@NotNull String __typename, @NotNull PageInfo pageInfo, @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // pageInfo is required, so a boards object without it fails here instead of reaching
      // callers.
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
      return new GetGroupBoardsQueryBoardsClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Boards{"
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
      if (o instanceof Boards) {
        Boards that = (Boards) o;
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

    public static final class Mapper implements ResponseFieldMapper<Boards> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Boards map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetGroupBoardsQueryBoardsMapperClosure(this));
        // Node order follows the response, and equality of Boards depends on it.
        final List<Node> nodes = reader.readList($responseFields[2], new GetGroupBoardsQueryBoardsMapperClosure2(this));
        return new Boards(__typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Paging state for one page. When hasNextPage is true, endCursor is the value to pass as
   * afterCursor for the next query. endCursor is optional and may be null.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * A primitive boolean, because the field is required.
     */
    final boolean hasNextPage;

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
      return new GetGroupBoardsQueryPageInfoClosure(this);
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
        // Boolean hashes to 1231 for true and 1237 for false, so hasNextPage always changes the
        // result.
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
        // Read as a boxed Boolean and unboxed when passed to the constructor. A null at this point
        // throws NullPointerException.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        final String endCursor = reader.readString($responseFields[2]);
        return new PageInfo(__typename, hasNextPage, endCursor);
      }
    }
  }

  /**
   * One board in the page. id is required and name is optional.
   */
  public static class Node {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @Nullable final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull String id, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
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
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupBoardsQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast depends on index 1 having been built with forCustomType. The ID value is kept
        // as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Node(__typename, id, name);
      }
    }
  }

}
