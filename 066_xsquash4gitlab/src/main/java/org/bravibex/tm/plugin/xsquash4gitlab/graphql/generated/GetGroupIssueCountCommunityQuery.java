/*
 * Builds and parses a GraphQL query that asks a group, found by its full path, for the number of
 * its issues, including subgroups, that match optional filters. Callers fill a Builder (or call
 * the constructor directly), which wraps each filter in an Input and produces an immutable
 * Variables whose valueMap lists fullPath plus only the filters that were defined.
 * composeRequestBody hands this query and its variables to the library composer to form the
 * request body. parse turns the response into Data through Data.Mapper, which reads group via
 * Group.Mapper and then issues via Issues.Mapper. The ResponseField arrays of each nested class
 * must stay in step with QUERY_DOCUMENT, since the mappers read fields by position and the
 * argument maps name the query variables.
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

public final class GetGroupIssueCountCommunityQuery implements Query<GetGroupIssueCountCommunityQuery.Data, GetGroupIssueCountCommunityQuery.Data, GetGroupIssueCountCommunityQuery.Variables> {
  /**
   * Constant returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT at
   * run time, so editing the query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "c76e2da02e17685320dd3d5868f390b27f92f27f5b38f415d8b734faed5aacb9";

  /**
   * Minified once when the class loads and returned by queryDocument(). The issues field always
   * passes includeSubgroups: true, so the count covers issues of the group and its subgroups. The
   * twelve variables declared here are the keys Variables.valueMap may emit, and each name must
   * match the argument maps in Group and Data $responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetGroupIssueCountCommunity($fullPath: ID!, $authorUsername: String, $assigneeId: String, $assigneeUsernames: [String!], $search: String, $state: IssuableState, $milestoneWildcardId: MilestoneWildcardId, $milestoneTitle: [String], $labelName: [String], $not: NegatedIssueFilterInput, $or: UnionedIssueFilterInput, $types: [IssueType!]) {\n" +
    "  group(fullPath: $fullPath) {\n" +
    "    __typename\n" +
    "    path\n" +
    "    issues(authorUsername: $authorUsername, assigneeUsernames: $assigneeUsernames, assigneeId: $assigneeId, search: $search, state: $state, milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle, labelName: $labelName, types: $types, not: $not, or: $or, includeSubgroups: true) {\n" +
    "      __typename\n" +
    "      count\n" +
    "    }\n" +
    "  }\n" +
    "}");

  /**
   * Anonymous constant returned by name(); its string matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetGroupIssueCountCommunity";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same instance and value map.
   */
  private final GetGroupIssueCountCommunityQuery.Variables variables;

  /**
   * Takes each optional filter already wrapped in Input; a filter is left out of the request by
   * passing Input.absent(), not null, because every argument here is checked for null before
   * Variables is built. Builder.build() supplies absent inputs for filters it was never given.
   */
  public GetGroupIssueCountCommunityQuery(@NotNull String fullPath,
      @NotNull Input<String> authorUsername, @NotNull Input<String> assigneeId,
      @NotNull Input<List<String>> assigneeUsernames, @NotNull Input<String> search,
      @NotNull Input<IssuableState> state, @NotNull Input<MilestoneWildcardId> milestoneWildcardId,
      @NotNull Input<List<String>> milestoneTitle, @NotNull Input<List<String>> labelName,
      @NotNull Input<NegatedIssueFilterInput> not, @NotNull Input<UnionedIssueFilterInput> or,
      @NotNull Input<List<IssueType>> types) {
    // These checks test the Input wrappers themselves, not the values inside them, so an Input
    // holding a null value passes.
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
    variables = new GetGroupIssueCountCommunityQuery.Variables(fullPath, authorUsername, assigneeId, assigneeUsernames, search, state, milestoneWildcardId, milestoneTitle, labelName, not, or, types);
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
   * Data is both the parsed and the wrapped type in this Query's type parameters, so the parsed
   * object is returned as is.
   */
  @Override
  public GetGroupIssueCountCommunityQuery.Data wrapData(GetGroupIssueCountCommunityQuery.Data data) {
    return data;
  }

  @Override
  public GetGroupIssueCountCommunityQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper on each call; it is the entry point that turns the response into Data,
   * then Group, then Issues.
   */
  @Override
  public ResponseFieldMapper<GetGroupIssueCountCommunityQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The builder starts every filter as absent, so only fullPath must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here: the ByteString forms wrap their bytes in a new okio Buffer,
   * and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @NotNull
  @Override
  public Response<GetGroupIssueCountCommunityQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetGroupIssueCountCommunityQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh Buffer so the BufferedSource overload above can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetGroupIssueCountCommunityQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<GetGroupIssueCountCommunityQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text; the no-argument form below uses the same flags with the default adapters.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags instead of the defaults used above, for example to leave the
   * query document out.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the issues result: the GraphQL type name and the count of matching issues. Its fields
   * are final, which lets toString and hashCode cache their results.
   */
  public static class Issues {
    /**
     * Mapper reads these by index: entry 0 is __typename and entry 1 is count. Both are marked
     * non-optional (fourth argument false), which is why count is a plain int rather than a
     * nullable Integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int count;

    /**
     * Cache for toString(); transient so Java serialization skips it, volatile so a string built
     * by one thread is seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because 0 can be a real hash value, so $hashCode alone cannot tell whether it
     * was computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; count is a primitive and cannot be null.
     */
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

    /**
     * Returns a new marshaller bound to this instance on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new GetGroupIssueCountCommunityQueryIssuesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The first call builds the string; if two threads race, both build the same text, since
        // __typename and count are final.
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
        // Two Issues are equal only when both the type name and the count match.
        return this.__typename.equals(that.__typename)
         && this.count == that.count;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and XORs each field in turn, with int overflow wrapping. With
      // __typename.hashCode() equal to t and count 5, h becomes ((1000003 ^ t) * 1000003) ^ 5.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= count;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Issues> {
      @Override
      public Issues map(ResponseReader reader) {
        // Reads in array order; readString and readInt get the field definitions, so names and
        // non-optional flags come from $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final int count = reader.readInt($responseFields[1]);
        return new Issues(__typename, count);
      }
    }
  }

  /**
   * The group node of the response: its type name, its path and the nullable issues result.
   */
  public static class Group {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(12)
        .put("authorUsername", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "authorUsername")
        .build())
        .put("assigneeUsernames", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeUsernames")
        .build())
        .put("assigneeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assigneeId")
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
        .put("types", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "types")
        .build())
        .put("not", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "not")
        .build())
        .put("or", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "or")
        .build())
        .put("includeSubgroups", true)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String path;

    /**
     * May be null, so equals, hashCode and toString each handle the null case.
     */
    @Nullable
    final Issues issues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and path are required; issues is stored as given, null included.
     */
    public Group(@NotNull String __typename, @NotNull String path, @Nullable Issues issues) {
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
      return new GetGroupIssueCountCommunityQueryGroupClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes issues through its own toString, or the text null when issues is absent.
        $toString = "Group{"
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
      if (o instanceof Group) {
        Group that = (Group) o;
        // Compares the required strings directly and issues with a null-aware check, so two groups
        // that both lack issues are equal.
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && (this.issues == null ? that.issues == null : this.issues.equals(that.issues));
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
        // A null issues contributes 0 after the last multiply.
        h ^= (issues == null) ? 0 : issues.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Group> {
      /**
       * Kept per mapper instance; the closure built in map receives this Group mapper and so can
       * reach this field.
       */
      final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

      @Override
      public Group map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        // readObject takes the issues field definition and a closure over this mapper for the
        // nested object; the result goes straight into Group, whose issues parameter accepts null.
        final Issues issues = reader.readObject($responseFields[2], new GetGroupIssueCountCommunityQueryGroupMapperClosure(this));
        return new Group(__typename, path, issues);
      }
    }
  }

  /**
   * Top-level response data: only the group looked up by fullPath. Implements Operation.Data,
   * whose marshaller() it overrides below.
   */
  public static class Data implements Operation.Data {
    /**
     * The single group field passes the fullPath variable as its fullPath argument and is
     * optional, matching the nullable group field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("group", "group", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fullPath")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Group group;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check: a missing group is kept as null.
     */
    public Data(@Nullable Group group) {
      this.group = group;
    }

    @Nullable
    public Group group() {
      return this.group;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new GetGroupIssueCountCommunityQueryDataClosure(this);
    }

    @Override
    public String toString() {
      // Nested toString calls make this text include the group and its issues; each level caches
      // its own string.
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
        return (this.group == null ? that.group == null : this.group.equals(that.group));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized scheme as Issues; for a null group the hash is 1 * 1000003 ^ 0, that is
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (group == null) ? 0 : group.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetGroupIssueCountCommunityQuery.Data> {
      /**
       * Held for the closure created in map, which receives this Data mapper.
       */
      final Group.Mapper groupFieldMapper = new Group.Mapper();

      @Override
      public GetGroupIssueCountCommunityQuery.Data map(ResponseReader reader) {
        // Starts the read chain: group is read here, and inside it Group.Mapper reads issues.
        final Group group = reader.readObject($responseFields[0], new GetGroupIssueCountCommunityQueryDataMapperClosure(this));
        return new GetGroupIssueCountCommunityQuery.Data(group);
      }
    }
  }

  /**
   * Immutable set of query arguments. Each filter keeps its Input so callers can tell an unset
   * filter from a set one, and valueMap holds only the set ones.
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
     * Insertion-ordered, so valueMap lists fullPath first and then the filters in the fixed order
     * of the checks below; transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and without null checks of its own: it relies on the query constructor
     * having checked every Input first.
     */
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
      // fullPath is required by the query (ID!), so it is put unconditionally.
      this.valueMap.put("fullPath", fullPath);
      // Each filter enters the map only when its Input is defined; an absent filter is left out,
      // so the request does not send it. For example, a builder given only fullPath and state
      // yields a map with two entries.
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

    /**
     * Accessors return the Input wrapper, not the raw value, so callers can check whether the
     * filter was set.
     */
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
      // Returns a read-only view on each call; the backing map is not changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // New marshaller bound to these variables on each call.
      return new GetGroupIssueCountCommunityQueryVariablesClosure(this);
    }
  }

  /**
   * Collects filters one at a time; each filter has a plain setter taking a raw value and an
   * Input-suffixed setter taking an Input directly.
   */
  public static final class Builder {
    /**
     * Starts null; build() fails if it was never set.
     */
    @NotNull
    private String fullPath;

    /**
     * Every filter starts absent, so filters never set are omitted from Variables.valueMap.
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

    public Builder fullPath(@NotNull String fullPath) {
      this.fullPath = fullPath;
      return this;
    }

    /**
     * Wraps the raw value with Input.fromNullable; each plain setter below follows the same
     * pattern.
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

    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * Takes the Input itself, so the caller can pass Input.absent() to clear a filter set earlier;
     * a null Input is rejected here at once rather than at build().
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

    public Builder milestoneWildcardIdInput(
        @NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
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

    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    /**
     * Checks fullPath before the query constructor repeats the check; the Inputs pass that
     * constructor's checks because no setter ever stores a null Input.
     */
    public GetGroupIssueCountCommunityQuery build() {
      Utils.checkNotNull(fullPath, "fullPath == null");
      return new GetGroupIssueCountCommunityQuery(fullPath, authorUsername, assigneeId, assigneeUsernames, search, state, milestoneWildcardId, milestoneTitle, labelName, not, or, types);
    }
  }
}
