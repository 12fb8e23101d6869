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
 * Query that pages through the comments of one issue, with whether the caller may change each one.
 */
public final class GetIssueNotesQuery implements Query<GetIssueNotesQuery.Data, GetIssueNotesQuery.Data, GetIssueNotesQuery.Variables> {
  /**
   * Identifier paired with QUERY_DOCUMENT when the request is composed with query persistence. It
   * must be regenerated whenever the document text changes, or the server would resolve a
   * different query.
   */
  public static final String OPERATION_ID = "36c1dc1fb1ceb57bc2b7ef3feb705a2ce2a96c5bf4272fcfe165a88c45a6d990";

  /**
   * The document is minified once at class load. Every selection asks for __typename because each
   * mapper reads it as a non-null string and the constructors reject null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetIssueNotes($id: IssueID!, $afterCursor: String) {\n"
        + "  issue(id: $id) {\n"
        + "    __typename\n"
        + "    notes(filter: ONLY_COMMENTS, after: $afterCursor) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        endCursor\n"
        + "        hasNextPage\n"
        + "      }\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        url\n"
        + "        body\n"
        + "        userPermissions {\n"
        + "          __typename\n"
        + "          adminNote\n"
        + "        }\n"
        + "        discussion {\n"
        + "          __typename\n"
        + "          id\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetIssueNotes";
    }
  };

  private final GetIssueNotesQuery.Variables variables;

  /**
   * Both arguments are required objects. Pass Input.absent() for the cursor rather than null to
   * fetch the first page.
   */
  public GetIssueNotesQuery(@NotNull Object id, @NotNull Input<String> afterCursor) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(afterCursor, "afterCursor == null");
    variables = new GetIssueNotesQuery.Variables(id, afterCursor);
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
  public GetIssueNotesQuery.Data wrapData(GetIssueNotesQuery.Data data) {
    return data;
  }

  @Override
  public GetIssueNotesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetIssueNotesQuery.Data> responseFieldMapper() {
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
  public Response<GetIssueNotesQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetIssueNotesQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh buffer and delegates to the source-based parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetIssueNotesQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetIssueNotesQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic query persistence and sends the full document text, so the server
    // needs no prior knowledge of OPERATION_ID.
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
    private @NotNull Object id;

    /**
     * Starts absent, so a builder that never sets a cursor requests the first page.
     */
    private Input<String> afterCursor = Input.absent();

    Builder() {
    }

    public Builder id(@NotNull Object id) {
      this.id = id;
      return this;
    }

    /**
     * Replaces the cursor with Input.fromNullable, so the last call among the two cursor setters
     * wins.
     */
    public Builder afterCursor(@Nullable String afterCursor) {
      this.afterCursor = Input.fromNullable(afterCursor);
      return this;
    }

    public Builder afterCursorInput(@NotNull Input<String> afterCursor) {
      this.afterCursor = Utils.checkNotNull(afterCursor, "afterCursor == null");
      return this;
    }

    /**
     * The id is checked here as well as in the constructor, because the builder field has no
     * default and stays null until id() is called.
     */
    public GetIssueNotesQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new GetIssueNotesQuery(id, afterCursor);
    }
  }

  /**
   * Holds the bound variables. The map keeps insertion order, id first and then afterCursor, which
   * is the order the marshaller sees.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull final Object id;

    final Input<String> afterCursor;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Paging: pass the previous page's PageInfo.endCursor as afterCursor while hasNextPage is
     * true.
     */
    Variables(Object id, Input<String> afterCursor) {
      this.id = id;
      this.afterCursor = afterCursor;
      this.valueMap.put("id", id);
      // An absent cursor leaves the key out of the variables map entirely, so the request asks for
      // the first page. Only a defined cursor is sent, and it may carry a null value.
      if (afterCursor.defined) {
        this.valueMap.put("afterCursor", afterCursor.value);
      }
    }

    public Object id() {
      return id;
    }

    public Input<String> afterCursor() {
      return afterCursor;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or drop variables behind the query's
      // back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new GetIssueNotesQueryVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The "id" argument is bound by name to the $id variable, so renaming the variable in
     * Variables or in QUERY_DOCUMENT breaks the link. The field is declared nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("issue", "issue", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no issue for the given id. Check it before reaching notes.
     */
    @Nullable final Issue issue;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Issue issue) {
      this.issue = issue;
    }

    @Nullable
    public Issue issue() {
      return this.issue;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetIssueNotesQueryDataClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "issue=" + issue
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
        return ((this.issue == null) ? (that.issue == null) : this.issue.equals(that.issue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The cache is unsynchronised, but all inputs are final, so a racing thread can only
      // recompute the same value. With a null issue the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (issue == null) ? 0 : issue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Issue.Mapper issueFieldMapper = new Issue.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The index refers to $responseFields, so its entries must stay in the same order as these
        // reads.
        final Issue issue = reader.readObject($responseFields[0], new GetIssueNotesQueryDataMapperClosure(this));
        return new Data(issue);
      }
    }
  }

  public static class Issue {
    /**
     * Both notes arguments mirror QUERY_DOCUMENT: the literal ONLY_COMMENTS filter and "after"
     * bound to the afterCursor variable. Keep the two in step when changing either one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("notes", "notes", new UnmodifiableMapBuilder<String, Object>(2)
        .put("filter", "ONLY_COMMENTS")
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "afterCursor")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Declared non-null, so an issue always carries a notes connection, even when that connection
     * is empty.
     */
    @NotNull final Notes notes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Issue(@NotNull String __typename, @NotNull Notes notes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.notes = Utils.checkNotNull(notes, "notes == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Notes notes() {
      return this.notes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueNotesQueryIssueClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Issue{"
          + "__typename=" + __typename + ", "
          + "notes=" + notes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Issue) {
        Issue that = (Issue) o;
        return this.__typename.equals(that.__typename)
         && this.notes.equals(that.notes);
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
        h ^= notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Issue> {
      final Notes.Mapper notesFieldMapper = new Notes.Mapper();

      @Override
      public Issue map(ResponseReader reader) {
        // Reads follow $responseFields order: index 0 is __typename and index 1 is notes.
        final String __typename = reader.readString($responseFields[0]);
        final Notes notes = reader.readObject($responseFields[1], new GetIssueNotesQueryIssueMapperClosure(this));
        return new Issue(__typename, notes);
      }
    }
  }

  public static class Notes {
    /**
     * The pageInfo object is required. The nodes list is nullable, so a page may come back with no
     * list at all.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final PageInfo pageInfo;

    /**
     * A null list and an empty list are distinct: equals and hashCode treat them differently, so
     * callers should handle both.
     */
    @Nullable final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notes(@NotNull String __typename, @NotNull PageInfo pageInfo, @Nullable List<Node> nodes) {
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
      return new GetIssueNotesQueryNotesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notes{"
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
      if (o instanceof Notes) {
        Notes that = (Notes) o;
        // Two pages compare equal only if their type names, paging info and node lists all match,
        // with null lists matching only each other.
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

    public static final class Mapper implements ResponseFieldMapper<Notes> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Notes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetIssueNotesQueryNotesMapperClosure(this));
        // The list mapper delegates each element to a Node mapper, one object per comment.
        final List<Node> nodes = reader.readList($responseFields[2], new GetIssueNotesQueryNotesMapperClosure2(this));
        return new Notes(__typename, pageInfo, nodes);
      }
    }
  }

  public static class PageInfo {
    /**
     * endCursor may be null, for example on a page without items. hasNextPage is declared
     * non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Feed this value back as afterCursor to fetch the following page. It is only meaningful while
     * hasNextPage is true.
     */
    @Nullable final String endCursor;

    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(@NotNull String __typename, @Nullable String endCursor, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.endCursor = endCursor;
      this.hasNextPage = hasNextPage;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String endCursor() {
      return this.endCursor;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueNotesQueryPageInfoClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "endCursor=" + endCursor + ", "
          + "hasNextPage=" + hasNextPage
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
         && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor))
         && this.hasNextPage == that.hasNextPage;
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
        // A null cursor contributes 0, the same as in equals, where null matches only null.
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String endCursor = reader.readString($responseFields[1]);
        // Read as a boxed Boolean and unboxed when passed to the constructor, relying on the field
        // being declared non-null.
        final Boolean hasNextPage = reader.readBoolean($responseFields[2]);
        return new PageInfo(__typename, endCursor, hasNextPage);
      }
    }
  }

  public static class Node {
    /**
     * The read order in the mapper depends on these indexes: 1 is the NOTEID custom scalar, 4 is
     * the required permissions object and 5 is the optional discussion.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("body", "body", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userPermissions", "userPermissions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("discussion", "discussion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * The concrete type comes from the NOTEID custom scalar adapter, so equality depends on that
     * type's equals.
     */
    @NotNull final Object id;

    /**
     * url and discussion may be null, and every other field is required. The constructor throws on
     * a null required field.
     */
    @Nullable final String url;

    @NotNull final String body;

    @NotNull final UserPermissions userPermissions;

    /**
     * Identifies the thread the comment belongs to, when the server returns one.
     */
    @Nullable final Discussion discussion;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull Object id, @Nullable String url, @NotNull String body, @NotNull UserPermissions userPermissions, @Nullable Discussion discussion) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
      this.body = Utils.checkNotNull(body, "body == null");
      this.userPermissions = Utils.checkNotNull(userPermissions, "userPermissions == null");
      this.discussion = discussion;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @NotNull
    public String body() {
      return this.body;
    }

    @NotNull
    public UserPermissions userPermissions() {
      return this.userPermissions;
    }

    @Nullable
    public Discussion discussion() {
      return this.discussion;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueNotesQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The cached text includes the full comment body, so it can be long.
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "body=" + body + ", "
          + "userPermissions=" + userPermissions + ", "
          + "discussion=" + discussion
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
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.body.equals(that.body)
         && this.userPermissions.equals(that.userPermissions)
         && ((this.discussion == null) ? (that.discussion == null) : this.discussion.equals(that.discussion));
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
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= body.hashCode();
        h *= 1000003;
        h ^= userPermissions.hashCode();
        h *= 1000003;
        h ^= (discussion == null) ? 0 : discussion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final UserPermissions.Mapper userPermissionsFieldMapper = new UserPermissions.Mapper();

      final Discussion.Mapper discussionFieldMapper = new Discussion.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast is valid only because index 1 was built with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final String body = reader.readString($responseFields[3]);
        final UserPermissions userPermissions = reader.readObject($responseFields[4], new GetIssueNotesQueryNodeMapperClosure(this));
        final Discussion discussion = reader.readObject($responseFields[5], new GetIssueNotesQueryNodeMapperClosure2(this));
        return new Node(__typename, id, url, body, userPermissions, discussion);
      }
    }
  }

  /**
   * Holds the caller's rights on one note. adminNote is true when the caller may administer it.
   */
  public static class UserPermissions {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("adminNote", "adminNote", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Declared non-null in the response, so it is kept as a primitive boolean.
     */
    final boolean adminNote;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserPermissions(@NotNull String __typename, boolean adminNote) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adminNote = adminNote;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public boolean adminNote() {
      return this.adminNote;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueNotesQueryUserPermissionsClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserPermissions{"
          + "__typename=" + __typename + ", "
          + "adminNote=" + adminNote
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserPermissions) {
        UserPermissions that = (UserPermissions) o;
        return this.__typename.equals(that.__typename)
         && this.adminNote == that.adminNote;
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
        h ^= Boolean.valueOf(adminNote).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserPermissions> {
      @Override
      public UserPermissions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unboxed by the constructor, relying on the field being non-null.
        final Boolean adminNote = reader.readBoolean($responseFields[1]);
        return new UserPermissions(__typename, adminNote);
      }
    }
  }

  /**
   * Reference to the parent discussion. Only its id is selected.
   */
  public static class Discussion {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.DISCUSSIONID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * The concrete type comes from the DISCUSSIONID custom scalar adapter.
     */
    @NotNull final Object id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Discussion(@NotNull String __typename, @NotNull Object id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueNotesQueryDiscussionClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Discussion{"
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
      if (o instanceof Discussion) {
        Discussion that = (Discussion) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Discussion> {
      @Override
      public Discussion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast depends on index 1 having been built with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Discussion(__typename, id);
      }
    }
  }

}
