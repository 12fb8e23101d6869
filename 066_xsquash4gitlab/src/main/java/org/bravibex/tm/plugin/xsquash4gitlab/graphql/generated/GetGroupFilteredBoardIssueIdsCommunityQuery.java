package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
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
 * Query that fetches the first page of issue ids of every list of one group board, on a Community instance.
 */
public final class GetGroupFilteredBoardIssueIdsCommunityQuery implements Query<GetGroupFilteredBoardIssueIdsCommunityQuery.Data, GetGroupFilteredBoardIssueIdsCommunityQuery.Data, GetGroupFilteredBoardIssueIdsCommunityQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); it is kept beside QUERY_DOCUMENT and nothing in
   * this class checks that the two agree.
   */
  public static final String OPERATION_ID = "7f47aab1c4a50842fa2fdbab70499f473ae59a17236413690580e4ad6895981e";

  /**
   * The document is minified once, at class load, and the same string is returned on every call.
   * The issues(filters: ...) block names ten variables. Each must appear in the header, in
   * Variables.valueMap under the same key, and in Node.$responseFields. If one is renamed in only
   * one place, the server gets an unbound or unused variable.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetGroupFilteredBoardIssueIdsCommunity($fullPath: ID!, $boardId: BoardID!, $iids: [String!], $milestoneTitle: String, $milestoneWildcardId: MilestoneWildcardId, $labelName: [String], $assigneeUsername: [String], $not: NegatedBoardIssueInput, $or: UnionedIssueFilterInput, $authorUsername: String, $search: String, $types: [IssueType!]) {\n"
        + "  group(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    path\n"
        + "    board(id: $boardId) {\n"
        + "      __typename\n"
        + "      lists {\n"
        + "        __typename\n"
        + "        nodes {\n"
        + "          __typename\n"
        + "          id\n"
        + "          issues(filters: {iids: $iids, milestoneTitle: $milestoneTitle, milestoneWildcardId: $milestoneWildcardId, labelName: $labelName, assigneeUsername: $assigneeUsername, not: $not, or: $or, authorUsername: $authorUsername, search: $search, types: $types}) {\n"
        + "            __typename\n"
        + "            pageInfo {\n"
        + "              __typename\n"
        + "              hasNextPage\n"
        + "              endCursor\n"
        + "            }\n"
        + "            nodes {\n"
        + "              __typename\n"
        + "              id\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Built once and shared by every instance of this query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetGroupFilteredBoardIssueIdsCommunity";
    }
  };

  private final GetGroupFilteredBoardIssueIdsCommunityQuery.Variables variables;

  /**
   * Only fullPath and boardId are required values. Every filter arrives as an Input wrapper, and
   * the wrapper itself must never be null. An omitted filter is expressed as Input.absent(), not
   * as a null reference.
   */
  public GetGroupFilteredBoardIssueIdsCommunityQuery(@NotNull String fullPath, @NotNull Object boardId, @NotNull Input<List<String>> iids, @NotNull Input<String> milestoneTitle, @NotNull Input<MilestoneWildcardId> milestoneWildcardId, @NotNull Input<List<String>> labelName, @NotNull Input<List<String>> assigneeUsername, @NotNull Input<NegatedBoardIssueInput> not, @NotNull Input<UnionedIssueFilterInput> or, @NotNull Input<String> authorUsername, @NotNull Input<String> search, @NotNull Input<List<IssueType>> types) {
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(boardId, "boardId == null");
    Utils.checkNotNull(iids, "iids == null");
    Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
    Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
    Utils.checkNotNull(labelName, "labelName == null");
    Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(or, "or == null");
    Utils.checkNotNull(authorUsername, "authorUsername == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(types, "types == null");
    // Variables is built once here, and the query holds it for its whole life.
    variables = new GetGroupFilteredBoardIssueIdsCommunityQuery.Variables(fullPath, boardId, iids, milestoneTitle, milestoneWildcardId, labelName, assigneeUsername, not, or, authorUsername, search, types);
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
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  @Override
  public GetGroupFilteredBoardIssueIdsCommunityQuery.Data wrapData(GetGroupFilteredBoardIssueIdsCommunityQuery.Data data) {
    return data;
  }

  @Override
  public GetGroupFilteredBoardIssueIdsCommunityQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetGroupFilteredBoardIssueIdsCommunityQuery.Data> responseFieldMapper() {
    // A new mapper is built per call, so parses do not share mapper state.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The response is mapped through responseFieldMapper() using the given scalar adapters. Those
   * adapters decide how the custom ID fields are turned into the String ids held by Node and
   * Node1.
   */
  @Override
  @NotNull
  public Response<GetGroupFilteredBoardIssueIdsCommunityQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The bytes are copied into a fresh okio Buffer so the BufferedSource overload does the work.
   */
  @Override
  @NotNull
  public Response<GetGroupFilteredBoardIssueIdsCommunityQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar with no default adapter cannot be read
   * through this overload.
   */
  @Override
  @NotNull
  public Response<GetGroupFilteredBoardIssueIdsCommunityQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetGroupFilteredBoardIssueIdsCommunityQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Always sends the full document and never asks for automatic persisted queries. The caller's
   * choice of adapters is kept.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same body as the overload above, but with the default adapters.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller turn on automatic persisted queries or leave out the
   * document.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable builder; it is not meant to be shared between threads. fullPath and boardId start as
   * null despite their annotations, and build() is the first place that rejects them.
   */
  public static final class Builder {
    private @NotNull String fullPath;

    private @NotNull Object boardId;

    /**
     * Every filter starts absent. A filter whose setter is never called is left out of the
     * variables map, and so out of the request.
     */
    private Input<List<String>> iids = Input.absent();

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

    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    public Builder boardId(@NotNull Object boardId) {
      this.boardId = boardId;
      return this;
    }

    /**
     * Wraps the value with Input.fromNullable. Whether a null then counts as a defined value, and
     * so is sent, follows Input's own rules. Use iidsInput to state absent or present explicitly.
     */
    public Builder iids(@Nullable List<String> iids) {
      this.iids = Input.fromNullable(iids);
      return this;
    }

    public Builder milestoneTitle(@Nullable String milestoneTitle) {
      this.milestoneTitle = Input.fromNullable(milestoneTitle);
      return this;
    }

    public Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
      this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
      return this;
    }

    public Builder labelName(@Nullable List<String> labelName) {
      this.labelName = Input.fromNullable(labelName);
      return this;
    }

    public Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
      this.assigneeUsername = Input.fromNullable(assigneeUsername);
      return this;
    }

    public Builder not(@Nullable NegatedBoardIssueInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public Builder or(@Nullable UnionedIssueFilterInput or) {
      this.or = Input.fromNullable(or);
      return this;
    }

    public Builder authorUsername(@Nullable String authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    public Builder search(@Nullable String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * The *Input setters take the wrapper as given, so the caller controls absent versus defined.
     * A null wrapper is rejected at once, rather than at build().
     */
    public Builder iidsInput(@NotNull Input<List<String>> iids) {
      this.iids = Utils.checkNotNull(iids, "iids == null");
      return this;
    }

    public Builder milestoneTitleInput(@NotNull Input<String> milestoneTitle) {
      this.milestoneTitle = Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
      return this;
    }

    public Builder milestoneWildcardIdInput(@NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
      this.milestoneWildcardId = Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
      return this;
    }

    public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
      this.labelName = Utils.checkNotNull(labelName, "labelName == null");
      return this;
    }

    public Builder assigneeUsernameInput(@NotNull Input<List<String>> assigneeUsername) {
      this.assigneeUsername = Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
      return this;
    }

    public Builder notInput(@NotNull Input<NegatedBoardIssueInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    public Builder orInput(@NotNull Input<UnionedIssueFilterInput> or) {
      this.or = Utils.checkNotNull(or, "or == null");
      return this;
    }

    public Builder authorUsernameInput(@NotNull Input<String> authorUsername) {
      this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
      return this;
    }

    public Builder searchInput(@NotNull Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    /**
     * Only the two required values are checked here. Filter wrappers cannot be null, because every
     * path that sets them either wraps or checks.
     */
    public GetGroupFilteredBoardIssueIdsCommunityQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      Utils.checkNotNull(boardId, "boardId == null");
      return new GetGroupFilteredBoardIssueIdsCommunityQuery(fullPath, boardId, iids, milestoneTitle, milestoneWildcardId, labelName, assigneeUsername, not, or, authorUsername, search, types);
    }
  }

  /**
   * Immutable snapshot of the request variables. The fields keep the Input wrappers, and valueMap
   * keeps only what will be sent.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull final String fullPath;

    @NotNull final Object boardId;

    final Input<List<String>> iids;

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
     * Insertion order is kept, so variables are listed with fullPath and boardId first, then the
     * filters in header order. Marked transient because it is rebuilt from the fields in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String fullPath, Object boardId, Input<List<String>> iids, Input<String> milestoneTitle, Input<MilestoneWildcardId> milestoneWildcardId, Input<List<String>> labelName, Input<List<String>> assigneeUsername, Input<NegatedBoardIssueInput> not, Input<UnionedIssueFilterInput> or, Input<String> authorUsername, Input<String> search, Input<List<IssueType>> types) {
      this.fullPath = fullPath;
      this.boardId = boardId;
      this.iids = iids;
      this.milestoneTitle = milestoneTitle;
      this.milestoneWildcardId = milestoneWildcardId;
      this.labelName = labelName;
      this.assigneeUsername = assigneeUsername;
      this.not = not;
      this.or = or;
      this.authorUsername = authorUsername;
      this.search = search;
      this.types = types;
      // Required variables always go in, even when their value is one the server will reject.
      this.valueMap.put("fullPath", fullPath);
      this.valueMap.put("boardId", boardId);
      // Only defined inputs get a key. An absent filter has no entry at all, which is different
      // from an entry mapped to null. For example, with only labelName and search set, the map has
      // four keys.
      if (iids.defined) {
        this.valueMap.put("iids", iids.value);
      }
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

    public String fullPath() {
      return fullPath;
    }

    public Object boardId() {
      return boardId;
    }

    public Input<List<String>> iids() {
      return iids;
    }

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
     * Read-only view of the live map; callers cannot add or drop variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A new marshaller per call, bound to this instance's values.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure(this);
    }
  }

  /**
   * Root of the response. Instances are immutable, which is what lets toString and hashCode be
   * cached below.
   */
  public static class Data implements Operation.Data {
    /**
     * The group argument is bound to the variable named fullPath. That name must match the
     * valueMap key. The field is nullable, so a missing group gives a null group, not an error.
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

    /**
     * Cached after first use. Every field is final and the nested objects are immutable too, so a
     * race can only build the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode so that a hash that really is 0 still counts as computed. It is
     * written after $hashCode, so a reader that sees true also sees the value.
     */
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
      return new GetGroupFilteredBoardIssueIdsCommunityQueryDataClosure(this);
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
      // For a null group, h is 1 * 1000003 ^ 0 = 1000003. Each extra field multiplies by 1000003
      // and XORs in its own hash, the same scheme as the nested classes.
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
        // Reads follow $responseFields by index. Reordering that array without updating these
        // indexes would read the wrong field.
        final Group group = reader.readObject($responseFields[0], new GetGroupFilteredBoardIssueIdsCommunityQueryDataMapperClosure(this));
        return new Data(group);
      }
    }
  }

  public static class Group {
    /**
     * __typename and path are non-null, so a response without them fails in the constructor. board
     * takes its id from the boardId variable and may be null, for example when no board has that
     * id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "boardId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String path;

    @Nullable final Board board;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Missing required fields throw here, during mapping. A missing board is kept as null.
     */
    public Group(@NotNull String __typename, @NotNull String path, @Nullable Board board) {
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
      return new GetGroupFilteredBoardIssueIdsCommunityQueryGroupClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Group{"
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
      if (o instanceof Group) {
        Group that = (Group) o;
        // __typename is part of equality, so two objects with the same data but a different
        // reported type are not equal.
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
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
        h ^= path.hashCode();
        h *= 1000003;
        h ^= (board == null) ? 0 : board.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Group> {
      final Board.Mapper boardFieldMapper = new Board.Mapper();

      @Override
      public Group map(ResponseReader reader) {
        // Indexes 0, 1 and 2 must stay in the same order as $responseFields above.
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        final Board board = reader.readObject($responseFields[2], new GetGroupFilteredBoardIssueIdsCommunityQueryGroupMapperClosure(this));
        return new Group(__typename, path, board);
      }
    }
  }

  public static class Board {
    /**
     * lists is nullable, so a board with no list data maps to a null Lists rather than failing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("lists", "lists", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final Lists lists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Board(@NotNull String __typename, @Nullable Lists lists) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lists = lists;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Lists lists() {
      return this.lists;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueIdsCommunityQueryBoardClosure(this);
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
        final Lists lists = reader.readObject($responseFields[1], new GetGroupFilteredBoardIssueIdsCommunityQueryBoardMapperClosure(this));
        return new Board(__typename, lists);
      }
    }
  }

  public static class Lists {
    /**
     * nodes is nullable. A null list and an empty list are kept distinct, and equals tells them
     * apart.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lists(@NotNull String __typename, @Nullable List<Node> nodes) {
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
      return new GetGroupFilteredBoardIssueIdsCommunityQueryListsClosure(this);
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
        // Each element is mapped as a Node, one board list with its own filtered issues.
        final List<Node> nodes = reader.readList($responseFields[1], new GetGroupFilteredBoardIssueIdsCommunityQueryListsMapperClosure(this));
        return new Lists(__typename, nodes);
      }
    }
  }

  public static class Node {
    /**
     * The same ten filter variables go to every list on the board, so every list is filtered
     * alike. The builder capacity of 10 matches the number of entries.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(1)
        .put("filters", new UnmodifiableMapBuilder<String, Object>(10)
          .put("iids", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iids")
          .build())
          .put("milestoneTitle", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneTitle")
          .build())
          .put("milestoneWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneWildcardId")
          .build())
          .put("labelName", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "labelName")
          .build())
          .put("assigneeUsername", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "assigneeUsername")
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
          .put("search", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "search")
          .build())
          .put("types", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "types")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @Nullable final Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id is read as the custom ID scalar but held as a String. That needs the ID adapter in use to
     * yield a String.
     */
    public Node(@NotNull String __typename, @NotNull String id, @Nullable Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.issues = issues;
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
    public Issues issues() {
      return this.issues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueIdsCommunityQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
         && this.id.equals(that.id)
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
        h ^= id.hashCode();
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
        // The cast is needed because readCustomType takes a CustomTypeField. It holds only while
        // index 1 is built with forCustomType.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Issues issues = reader.readObject($responseFields[2], new GetGroupFilteredBoardIssueIdsCommunityQueryNodeMapperClosure(this));
        return new Node(__typename, id, issues);
      }
    }
  }

  public static class Issues {
    /**
     * pageInfo is declared non-null, while nodes may be null. The document takes no cursor
     * argument, so each list returns only its first page of issues. hasNextPage tells whether that
     * page is complete.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final PageInfo pageInfo;

    @Nullable final List<Node1> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Issues(@NotNull String __typename, @NotNull PageInfo pageInfo, @Nullable List<Node1> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A response whose issues lack pageInfo fails here, not later when a caller reads it.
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
    public List<Node1> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueIdsCommunityQueryIssuesClosure(this);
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

      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Issues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Two separate closures are used, one for the pageInfo object and one for each element of
        // nodes.
        final PageInfo pageInfo = reader.readObject($responseFields[1], new GetGroupFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure(this));
        final List<Node1> nodes = reader.readList($responseFields[2], new GetGroupFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure2(this));
        return new Issues(__typename, pageInfo, nodes);
      }
    }
  }

  public static class PageInfo {
    /**
     * hasNextPage is declared non-null, but endCursor may be null. For example, a list with no
     * issues can report no cursor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * A primitive is used here, so there is no null state. That relies on the non-null declaration
     * of the field above.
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
      return new GetGroupFilteredBoardIssueIdsCommunityQueryPageInfoClosure(this);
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
        // readBoolean gives a Boolean, which is unboxed when passed to the constructor. This
        // relies on hasNextPage being declared non-null.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        final String endCursor = reader.readString($responseFields[2]);
        return new PageInfo(__typename, hasNextPage, endCursor);
      }
    }
  }

  /**
   * One issue reduced to its global id. Equality is by __typename and id, so the same issue shown
   * in two board lists gives equal Node1 values.
   */
  public static class Node1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A missing or null id fails here, so every Node1 in a mapped list has an id.
     */
    public Node1(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueIdsCommunityQueryNode1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node1{"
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
      if (o instanceof Node1) {
        Node1 that = (Node1) o;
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

    public static final class Mapper implements ResponseFieldMapper<Node1> {
      @Override
      public Node1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same cast and adapter rule as Node.id: index 1 must stay a custom-type field.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Node1(__typename, id);
      }
    }
  }

}
