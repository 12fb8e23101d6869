package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedBoardIssueInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.WeightWildcardId;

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
 * Query that fetches the last comments of the issues of every list of one group board, under the board scope.
 */
public final class GetGroupFilteredBoardIssueNotesQuery implements Query<GetGroupFilteredBoardIssueNotesQuery.Data, GetGroupFilteredBoardIssueNotesQuery.Data, GetGroupFilteredBoardIssueNotesQuery.Variables> {
  public static final String OPERATION_ID = "392179379ac7c2b9529a41056415e5973e373903a31ed6a7de82e26e805e9587";

  /**
   * The text is minified before use. Field names and arguments in it must match the
   * $responseFields arrays of the nested classes, because the mappers read those arrays by index.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetGroupFilteredBoardIssueNotes($fullPath: ID!, $boardId: BoardID!, $milestoneTitle: String, $milestoneWildcardId: MilestoneWildcardId, $iterationTitle: String, $labelName: [String], $iterationWildcardId: IterationWildcardId, $assigneeUsername: [String], $weight: String, $not: NegatedBoardIssueInput, $or: UnionedIssueFilterInput, $authorUsername: String, $epicId: EpicID, $iterationId: [IterationID!], $search: String, $weightWildcardId: WeightWildcardId, $types: [IssueType!]) {\n"
        + "  group(fullPath: $fullPath) {\n"
        + "    __typename\n"
        + "    path\n"
        + "    board(id: $boardId) {\n"
        + "      __typename\n"
        + "      lists {\n"
        + "        __typename\n"
        + "        nodes {\n"
        + "          __typename\n"
        + "          issues(filters: {milestoneTitle: $milestoneTitle, milestoneWildcardId: $milestoneWildcardId, iterationTitle: $iterationTitle, labelName: $labelName, iterationWildcardId: $iterationWildcardId, assigneeUsername: $assigneeUsername, weight: $weight, not: $not, or: $or, authorUsername: $authorUsername, epicId: $epicId, iterationId: $iterationId, search: $search, weightWildcardId: $weightWildcardId, types: $types}) {\n"
        + "            __typename\n"
        + "            nodes {\n"
        + "              __typename\n"
        + "              id\n"
        + "              notes(filter: ONLY_COMMENTS, last: 10) {\n"
        + "                __typename\n"
        + "                nodes {\n"
        + "                  __typename\n"
        + "                  id\n"
        + "                  body\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must match the operation name declared after "query" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetGroupFilteredBoardIssueNotes";
    }
  };

  private final GetGroupFilteredBoardIssueNotesQuery.Variables variables;

  /**
   * Every Input wrapper must be non-null even when its filter is unused; pass Input.absent() for
   * those. Only the wrapper is checked here, not the value inside it.
   */
  public GetGroupFilteredBoardIssueNotesQuery(@NotNull String fullPath, @NotNull Object boardId, @NotNull Input<String> milestoneTitle, @NotNull Input<MilestoneWildcardId> milestoneWildcardId, @NotNull Input<String> iterationTitle, @NotNull Input<List<String>> labelName, @NotNull Input<IterationWildcardId> iterationWildcardId, @NotNull Input<List<String>> assigneeUsername, @NotNull Input<String> weight, @NotNull Input<NegatedBoardIssueInput> not, @NotNull Input<UnionedIssueFilterInput> or, @NotNull Input<String> authorUsername, @NotNull Input<Object> epicId, @NotNull Input<List<Object>> iterationId, @NotNull Input<String> search, @NotNull Input<WeightWildcardId> weightWildcardId, @NotNull Input<List<IssueType>> types) {
    Utils.checkNotNull(fullPath, "fullPath == null");
    Utils.checkNotNull(boardId, "boardId == null");
    Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
    Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
    Utils.checkNotNull(iterationTitle, "iterationTitle == null");
    Utils.checkNotNull(labelName, "labelName == null");
    Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
    Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
    Utils.checkNotNull(weight, "weight == null");
    Utils.checkNotNull(not, "not == null");
    Utils.checkNotNull(or, "or == null");
    Utils.checkNotNull(authorUsername, "authorUsername == null");
    Utils.checkNotNull(epicId, "epicId == null");
    Utils.checkNotNull(iterationId, "iterationId == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(weightWildcardId, "weightWildcardId == null");
    Utils.checkNotNull(types, "types == null");
    // Variables stores the wrappers as given; the checks above have already run.
    variables = new GetGroupFilteredBoardIssueNotesQuery.Variables(fullPath, boardId, milestoneTitle, milestoneWildcardId, iterationTitle, labelName, iterationWildcardId, assigneeUsername, weight, not, or, authorUsername, epicId, iterationId, search, weightWildcardId, types);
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
  public GetGroupFilteredBoardIssueNotesQuery.Data wrapData(GetGroupFilteredBoardIssueNotesQuery.Data data) {
    // Data is both the parsed and the wrapped type, so no conversion is needed.
    return data;
  }

  @Override
  public GetGroupFilteredBoardIssueNotesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetGroupFilteredBoardIssueNotesQuery.Data> responseFieldMapper() {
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
  public Response<GetGroupFilteredBoardIssueNotesQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetGroupFilteredBoardIssueNotesQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer, so both input forms go through the same BufferedSource
    // parse.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetGroupFilteredBoardIssueNotesQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as the note id get only the default
    // adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetGroupFilteredBoardIssueNotesQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so every request body carries the
    // full QUERY_DOCUMENT text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Uses the same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. With withQueryDocument false the body holds no query
    // text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    /**
     * Has no default and stays null until fullPath(...) is called; build() then rejects null.
     */
    private @NotNull String fullPath;

    /**
     * Has no default and stays null until boardId(...) is called; build() rejects null.
     */
    private @NotNull Object boardId;

    /**
     * Filters start as absent, so an unset filter is never put in the request variables.
     */
    private Input<String> milestoneTitle = Input.absent();

    private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

    private Input<String> iterationTitle = Input.absent();

    private Input<List<String>> labelName = Input.absent();

    private Input<IterationWildcardId> iterationWildcardId = Input.absent();

    private Input<List<String>> assigneeUsername = Input.absent();

    private Input<String> weight = Input.absent();

    private Input<NegatedBoardIssueInput> not = Input.absent();

    private Input<UnionedIssueFilterInput> or = Input.absent();

    private Input<String> authorUsername = Input.absent();

    private Input<Object> epicId = Input.absent();

    private Input<List<Object>> iterationId = Input.absent();

    private Input<String> search = Input.absent();

    private Input<WeightWildcardId> weightWildcardId = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    /**
     * Package-private; get instances through builder().
     */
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
     * Plain-value setters wrap their argument with Input.fromNullable. Use the ...Input setters
     * further down to pass an Input directly.
     */
    public Builder milestoneTitle(@Nullable String milestoneTitle) {
      this.milestoneTitle = Input.fromNullable(milestoneTitle);
      return this;
    }

    public Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
      this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
      return this;
    }

    public Builder iterationTitle(@Nullable String iterationTitle) {
      this.iterationTitle = Input.fromNullable(iterationTitle);
      return this;
    }

    public Builder labelName(@Nullable List<String> labelName) {
      this.labelName = Input.fromNullable(labelName);
      return this;
    }

    public Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
      this.iterationWildcardId = Input.fromNullable(iterationWildcardId);
      return this;
    }

    public Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
      this.assigneeUsername = Input.fromNullable(assigneeUsername);
      return this;
    }

    public Builder weight(@Nullable String weight) {
      this.weight = Input.fromNullable(weight);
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

    public Builder epicId(@Nullable Object epicId) {
      this.epicId = Input.fromNullable(epicId);
      return this;
    }

    public Builder iterationId(@Nullable List<Object> iterationId) {
      this.iterationId = Input.fromNullable(iterationId);
      return this;
    }

    public Builder search(@Nullable String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    public Builder weightWildcardId(@Nullable WeightWildcardId weightWildcardId) {
      this.weightWildcardId = Input.fromNullable(weightWildcardId);
      return this;
    }

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * Takes the Input as given, so a null Input is rejected here rather than at build().
     */
    public Builder milestoneTitleInput(@NotNull Input<String> milestoneTitle) {
      this.milestoneTitle = Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
      return this;
    }

    public Builder milestoneWildcardIdInput(@NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
      this.milestoneWildcardId = Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
      return this;
    }

    public Builder iterationTitleInput(@NotNull Input<String> iterationTitle) {
      this.iterationTitle = Utils.checkNotNull(iterationTitle, "iterationTitle == null");
      return this;
    }

    public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
      this.labelName = Utils.checkNotNull(labelName, "labelName == null");
      return this;
    }

    public Builder iterationWildcardIdInput(@NotNull Input<IterationWildcardId> iterationWildcardId) {
      this.iterationWildcardId = Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
      return this;
    }

    public Builder assigneeUsernameInput(@NotNull Input<List<String>> assigneeUsername) {
      this.assigneeUsername = Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
      return this;
    }

    public Builder weightInput(@NotNull Input<String> weight) {
      this.weight = Utils.checkNotNull(weight, "weight == null");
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

    public Builder epicIdInput(@NotNull Input<Object> epicId) {
      this.epicId = Utils.checkNotNull(epicId, "epicId == null");
      return this;
    }

    public Builder iterationIdInput(@NotNull Input<List<Object>> iterationId) {
      this.iterationId = Utils.checkNotNull(iterationId, "iterationId == null");
      return this;
    }

    public Builder searchInput(@NotNull Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    public Builder weightWildcardIdInput(@NotNull Input<WeightWildcardId> weightWildcardId) {
      this.weightWildcardId = Utils.checkNotNull(weightWildcardId, "weightWildcardId == null");
      return this;
    }

    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    /**
     * Only fullPath and boardId are required. Any filter not set stays Input.absent() and is left
     * out of the request variables.
     */
    public GetGroupFilteredBoardIssueNotesQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      Utils.checkNotNull(boardId, "boardId == null");
      return new GetGroupFilteredBoardIssueNotesQuery(fullPath, boardId, milestoneTitle, milestoneWildcardId, iterationTitle, labelName, iterationWildcardId, assigneeUsername, weight, not, or, authorUsername, epicId, iterationId, search, weightWildcardId, types);
    }
  }

  /**
   * Request variables. fullPath and boardId are plain values; every other field is an Input
   * wrapper that may be absent.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull final String fullPath;

    @NotNull final Object boardId;

    final Input<String> milestoneTitle;

    final Input<MilestoneWildcardId> milestoneWildcardId;

    final Input<String> iterationTitle;

    final Input<List<String>> labelName;

    final Input<IterationWildcardId> iterationWildcardId;

    final Input<List<String>> assigneeUsername;

    final Input<String> weight;

    final Input<NegatedBoardIssueInput> not;

    final Input<UnionedIssueFilterInput> or;

    final Input<String> authorUsername;

    final Input<Object> epicId;

    final Input<List<Object>> iterationId;

    final Input<String> search;

    final Input<WeightWildcardId> weightWildcardId;

    final Input<List<IssueType>> types;

    /**
     * Marked transient, so Java serialization skips it. Its entries are filled only by the
     * constructor below.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String fullPath, Object boardId, Input<String> milestoneTitle, Input<MilestoneWildcardId> milestoneWildcardId, Input<String> iterationTitle, Input<List<String>> labelName, Input<IterationWildcardId> iterationWildcardId, Input<List<String>> assigneeUsername, Input<String> weight, Input<NegatedBoardIssueInput> not, Input<UnionedIssueFilterInput> or, Input<String> authorUsername, Input<Object> epicId, Input<List<Object>> iterationId, Input<String> search, Input<WeightWildcardId> weightWildcardId, Input<List<IssueType>> types) {
      this.fullPath = fullPath;
      this.boardId = boardId;
      this.milestoneTitle = milestoneTitle;
      this.milestoneWildcardId = milestoneWildcardId;
      this.iterationTitle = iterationTitle;
      this.labelName = labelName;
      this.iterationWildcardId = iterationWildcardId;
      this.assigneeUsername = assigneeUsername;
      this.weight = weight;
      this.not = not;
      this.or = or;
      this.authorUsername = authorUsername;
      this.epicId = epicId;
      this.iterationId = iterationId;
      this.search = search;
      this.weightWildcardId = weightWildcardId;
      this.types = types;
      // fullPath and boardId are put in first and always, because the query declares them as ID!
      // and BoardID!. The LinkedHashMap keeps this insertion order whenever the map is read.
      this.valueMap.put("fullPath", fullPath);
      this.valueMap.put("boardId", boardId);
      // Only inputs marked defined are put in the map. An absent input leaves its key out, so that
      // variable is not sent and the server sees that filter as unset. Every optional filter below
      // follows the same rule.
      if (milestoneTitle.defined) {
        this.valueMap.put("milestoneTitle", milestoneTitle.value);
      }
      if (milestoneWildcardId.defined) {
        this.valueMap.put("milestoneWildcardId", milestoneWildcardId.value);
      }
      if (iterationTitle.defined) {
        this.valueMap.put("iterationTitle", iterationTitle.value);
      }
      if (labelName.defined) {
        this.valueMap.put("labelName", labelName.value);
      }
      if (iterationWildcardId.defined) {
        this.valueMap.put("iterationWildcardId", iterationWildcardId.value);
      }
      if (assigneeUsername.defined) {
        this.valueMap.put("assigneeUsername", assigneeUsername.value);
      }
      if (weight.defined) {
        this.valueMap.put("weight", weight.value);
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
      if (epicId.defined) {
        this.valueMap.put("epicId", epicId.value);
      }
      if (iterationId.defined) {
        this.valueMap.put("iterationId", iterationId.value);
      }
      if (search.defined) {
        this.valueMap.put("search", search.value);
      }
      if (weightWildcardId.defined) {
        this.valueMap.put("weightWildcardId", weightWildcardId.value);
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

    public Input<String> milestoneTitle() {
      return milestoneTitle;
    }

    public Input<MilestoneWildcardId> milestoneWildcardId() {
      return milestoneWildcardId;
    }

    public Input<String> iterationTitle() {
      return iterationTitle;
    }

    public Input<List<String>> labelName() {
      return labelName;
    }

    public Input<IterationWildcardId> iterationWildcardId() {
      return iterationWildcardId;
    }

    public Input<List<String>> assigneeUsername() {
      return assigneeUsername;
    }

    public Input<String> weight() {
      return weight;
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

    public Input<Object> epicId() {
      return epicId;
    }

    public Input<List<Object>> iterationId() {
      return iterationId;
    }

    public Input<String> search() {
      return search;
    }

    public Input<WeightWildcardId> weightWildcardId() {
      return weightWildcardId;
    }

    public Input<List<IssueType>> types() {
      return types;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot add or drop variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueNotesQueryVariablesClosure(this);
    }
  }

  /**
   * Root of the response. It holds only the group selected by fullPath.
   */
  public static class Data implements Operation.Data {
    /**
     * group takes its fullPath argument from the fullPath variable. The true flag marks group
     * optional, so Data.group can be null and callers must check it.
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
      return new GetGroupFilteredBoardIssueNotesQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The text includes the nested objects' own
      // toString output.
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
        // Null-safe comparison: two Data instances that both hold a null group are equal.
        return ((this.group == null) ? (that.group == null) : this.group.equals(that.group));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call and then cached. $hashCodeMemoized is written after $hashCode,
      // and both are volatile, so a thread that sees the flag set also sees the stored value. With
      // a null group: h = (1 * 1000003) ^ 0 = 1000003.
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
        final Group group = reader.readObject($responseFields[0], new GetGroupFilteredBoardIssueNotesQueryDataMapperClosure(this));
        return new Data(group);
      }
    }
  }

  /**
   * The group selected by fullPath, with its path and the board selected by boardId.
   */
  public static class Group {
    /**
     * Group.Mapper reads indices 0 to 2 in this order. board takes its id argument from the
     * boardId variable and is optional, so Group.board may be null, while __typename and path are
     * required.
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
     * __typename and path are required and rejected when null; board may be null.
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
      return new GetGroupFilteredBoardIssueNotesQueryGroupClosure(this);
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
        // __typename and path are never null once constructed, so they are compared directly. Only
        // board needs the null check.
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && ((this.board == null) ? (that.board == null) : this.board.equals(that.board));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field multiplies h by 1000003 in int arithmetic, which wraps on overflow, and then
      // XORs in the field hash. A null board contributes 0. One step with a field hash of 5: (1 *
      // 1000003) ^ 5 = 1000006.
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
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        final Board board = reader.readObject($responseFields[2], new GetGroupFilteredBoardIssueNotesQueryGroupMapperClosure(this));
        return new Group(__typename, path, board);
      }
    }
  }

  /**
   * The selected board. lists may be null.
   */
  public static class Board {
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
      return new GetGroupFilteredBoardIssueNotesQueryBoardClosure(this);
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
        // Index 0 is __typename and index 1 is lists, as in $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Lists lists = reader.readObject($responseFields[1], new GetGroupFilteredBoardIssueNotesQueryBoardMapperClosure(this));
        return new Board(__typename, lists);
      }
    }
  }

  /**
   * The board's lists. Each entry in nodes is one list with its filtered issues.
   */
  public static class Lists {
    /**
     * nodes is an optional list, so Lists.nodes may be null and callers must check it before
     * iterating.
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
      return new GetGroupFilteredBoardIssueNotesQueryListsClosure(this);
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
        final List<Node> nodes = reader.readList($responseFields[1], new GetGroupFilteredBoardIssueNotesQueryListsMapperClosure(this));
        return new Lists(__typename, nodes);
      }
    }
  }

  /**
   * One list of the board. issues holds the issues that pass the filters given in the variables.
   */
  public static class Node {
    /**
     * Each filter key is bound to the query variable of the same name. There are 15 of them, which
     * matches the capacity given to the builder and the filters object in QUERY_DOCUMENT. Adding a
     * filter means changing the document, this map, Variables, the constructor and Builder
     * together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(1)
        .put("filters", new UnmodifiableMapBuilder<String, Object>(15)
          .put("milestoneTitle", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneTitle")
          .build())
          .put("milestoneWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "milestoneWildcardId")
          .build())
          .put("iterationTitle", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iterationTitle")
          .build())
          .put("labelName", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "labelName")
          .build())
          .put("iterationWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iterationWildcardId")
          .build())
          .put("assigneeUsername", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "assigneeUsername")
          .build())
          .put("weight", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "weight")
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
          .put("search", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "search")
          .build())
          .put("weightWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "weightWildcardId")
          .build())
          .put("types", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "types")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @Nullable Issues issues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.issues = issues;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Issues issues() {
      return this.issues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueNotesQueryNodeClosure(this);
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
        // Index 0 is __typename and index 1 is issues, whose filters come from the variables.
        final String __typename = reader.readString($responseFields[0]);
        final Issues issues = reader.readObject($responseFields[1], new GetGroupFilteredBoardIssueNotesQueryNodeMapperClosure(this));
        return new Node(__typename, issues);
      }
    }
  }

  /**
   * Issues of one board list after filtering. Each entry in nodes is one issue.
   */
  public static class Issues {
    /**
     * nodes is optional, so a list with no issue data leaves Issues.nodes null rather than empty.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final List<Node1> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Issues(@NotNull String __typename, @Nullable List<Node1> nodes) {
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
      return new GetGroupFilteredBoardIssueNotesQueryIssuesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Issues{"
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
      if (o instanceof Issues) {
        Issues that = (Issues) o;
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

    public static final class Mapper implements ResponseFieldMapper<Issues> {
      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Issues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Node1> nodes = reader.readList($responseFields[1], new GetGroupFilteredBoardIssueNotesQueryIssuesMapperClosure(this));
        return new Issues(__typename, nodes);
      }
    }
  }

  /**
   * One issue, with its id and at most 10 latest comments.
   */
  public static class Node1 {
    /**
     * Field order fixes the indices Mapper.map reads: 0 __typename, 1 id, 2 notes. notes is
     * flagged non-optional and the constructor rejects null, so an issue that comes back without
     * notes makes mapping fail rather than yield null. Its arguments are constants, not variables.
     * ONLY_COMMENTS and last 10 must stay in step with QUERY_DOCUMENT, so each issue carries at
     * most its 10 latest comments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("notes", "notes", new UnmodifiableMapBuilder<String, Object>(2)
        .put("filter", "ONLY_COMMENTS")
        .put("last", 10)
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Held as a String although the GraphQL type is the custom scalar ID; see Mapper.map for the
     * cast.
     */
    @NotNull final String id;

    @NotNull final Notes notes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is required. A null __typename, id or notes in the response fails here.
     */
    public Node1(@NotNull String __typename, @NotNull String id, @NotNull Notes notes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.notes = Utils.checkNotNull(notes, "notes == null");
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
    public Notes notes() {
      return this.notes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetGroupFilteredBoardIssueNotesQueryNode1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Node1) {
        Node1 that = (Node1) o;
        // All three fields are non-null by construction, so no null checks are needed.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node1> {
      final Notes.Mapper notesFieldMapper = new Notes.Mapper();

      /**
       * Reads fields in $responseFields order; the indices must match the array above.
       */
      @Override
      public Node1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom type is read straight into a String. This assignment relies on the adapter
        // for CustomType.ID producing a String; any other type fails with a ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Notes notes = reader.readObject($responseFields[2], new GetGroupFilteredBoardIssueNotesQueryNode1MapperClosure(this));
        return new Node1(__typename, id, notes);
      }
    }
  }

  /**
   * Comments of one issue, restricted to ONLY_COMMENTS and the last 10.
   */
  public static class Notes {
    /**
     * nodes is optional, so Notes.nodes may be null even though Notes itself is required on each
     * issue.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final List<Node2> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notes(@NotNull String __typename, @Nullable List<Node2> nodes) {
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
      return new GetGroupFilteredBoardIssueNotesQueryNotesClosure(this);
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
      // nodes is the only field that can be null, so it alone gets the null-safe comparison.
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
      final Node2.Mapper node2FieldMapper = new Node2.Mapper();

      @Override
      public Notes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Node2> nodes = reader.readList($responseFields[1], new GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure(this));
        return new Notes(__typename, nodes);
      }
    }
  }

  /**
   * One comment: its id and its body text.
   */
  public static class Node2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("body", "body", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Held as Object because the note id scalar has no fixed Java type here.
     */
    @NotNull final Object id;

    @NotNull final String body;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is required. A comment without an id or body fails here.
     */
    public Node2(@NotNull String __typename, @NotNull Object id, @NotNull String body) {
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
      return new GetGroupFilteredBoardIssueNotesQueryNode2Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node2{"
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
      if (o instanceof Node2) {
        Node2 that = (Node2) o;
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

    public static final class Mapper implements ResponseFieldMapper<Node2> {
      @Override
      public Node2 map(ResponseReader reader) {
        // Index 0 is __typename, 1 is id and 2 is body, as in $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        // The note id is kept as Object, so its Java type depends on the adapter for
        // CustomType.NOTEID in the ScalarTypeAdapters passed to parse.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String body = reader.readString($responseFields[2]);
        return new Node2(__typename, id, body);
      }
    }
  }

}
