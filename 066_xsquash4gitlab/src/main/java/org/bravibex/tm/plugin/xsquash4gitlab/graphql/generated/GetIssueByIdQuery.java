package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneStateEnum;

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
 * Query that fetches one issue by its global id, with the fields that a Premium instance adds.
 */
public final class GetIssueByIdQuery implements Query<GetIssueByIdQuery.Data, GetIssueByIdQuery.Data, GetIssueByIdQuery.Variables> {
  public static final String OPERATION_ID = "72426eff97f2c3b60af4638dea1d03b134f8ec0efa1bbfd6ea1fe711698c2682";

  /**
   * IssueID is the type of the only variable. Data binds issue(id:) to the variable named "id",
   * which is also the only key that Variables puts into valueMap.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetIssueById($id: IssueID!) {\n"
        + "  issue(id: $id) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      iid\n"
        + "      title\n"
        + "      webUrl\n"
        + "      projectId\n"
        + "      milestone {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        dueDate\n"
        + "        expired\n"
        + "        state\n"
        + "      }\n"
        + "      iteration {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        startDate\n"
        + "        dueDate\n"
        + "        state\n"
        + "        iterationCadence {\n"
        + "          __typename\n"
        + "          title\n"
        + "        }\n"
        + "      }\n"
        + "      webPath\n"
        + "      descriptionHtml\n"
        + "      author {\n"
        + "        __typename\n"
        + "        username\n"
        + "      }\n"
        + "      createdAt\n"
        + "      updatedBy {\n"
        + "        __typename\n"
        + "        username\n"
        + "      }\n"
        + "      updatedAt\n"
        + "      labels {\n"
        + "        __typename\n"
        + "        nodes {\n"
        + "          __typename\n"
        + "          title\n"
        + "        }\n"
        + "      }\n"
        + "      weight\n"
        + "      dueDate\n"
        + "      confidential\n"
        + "      discussionLocked\n"
        + "      assignees {\n"
        + "        __typename\n"
        + "        nodes {\n"
        + "          __typename\n"
        + "          name\n"
        + "        }\n"
        + "      }\n"
        + "      epic {\n"
        + "        __typename\n"
        + "        title\n"
        + "      }\n"
        + "      state\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetIssueById";
    }
  };

  private final GetIssueByIdQuery.Variables variables;

  /**
   * id is an Object because IssueID is a custom scalar. Any non-null value is accepted here and
   * sent as the "id" variable without conversion.
   */
  public GetIssueByIdQuery(@NotNull Object id) {
    Utils.checkNotNull(id, "id == null");
    variables = new GetIssueByIdQuery.Variables(id);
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
  public GetIssueByIdQuery.Data wrapData(GetIssueByIdQuery.Data data) {
    return data;
  }

  @Override
  public GetIssueByIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetIssueByIdQuery.Data> responseFieldMapper() {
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
  public Response<GetIssueByIdQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetIssueByIdQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is copied into a Buffer so that all parse overloads share the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetIssueByIdQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetIssueByIdQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // With autoPersistQueries = false and withQueryDocument = true, the default body carries the
    // full query text. Use the three-argument overload to choose otherwise.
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

    Builder() {
    }

    public Builder id(@NotNull Object id) {
      this.id = id;
      return this;
    }

    public GetIssueByIdQuery build() {
      // A builder whose id() was never called fails here, not inside the constructor.
      Utils.checkNotNull(id, "id == null");
      return new GetIssueByIdQuery(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final Object id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Object id) {
      this.id = id;
      // The variable is required, so unlike an optional Input it is always put in the map.
      this.valueMap.put("id", id);
    }

    public Object id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new GetIssueByIdQueryVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry binds issue's id argument to the "id" variable. Mapper reads it by index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("issue", "issue", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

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
      return new GetIssueByIdQueryDataClosure(this);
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
        final Issue issue = reader.readObject($responseFields[0], new GetIssueByIdQueryDataMapperClosure(this));
        return new Data(issue);
      }
    }
  }

  public static class Issue {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("iid", "iid", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("webUrl", "webUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("projectId", "projectId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("milestone", "milestone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("iteration", "iteration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("webPath", "webPath", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("descriptionHtml", "descriptionHtml", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("author", "author", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedBy", "updatedBy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("labels", "labels", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("weight", "weight", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("confidential", "confidential", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("discussionLocked", "discussionLocked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("assignees", "assignees", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("epic", "epic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @NotNull final String iid;

    @NotNull final String title;

    @NotNull final String webUrl;

    @Nullable final Integer projectId;

    @Nullable final Milestone milestone;

    @Nullable final Iteration iteration;

    @NotNull final String webPath;

    @Nullable final String descriptionHtml;

    /**
     * author is required while updatedBy is optional. A response with a null author therefore
     * cannot produce an Issue at all.
     */
    @NotNull final Author author;

    /**
     * createdAt, updatedAt and dueDate are TIME custom values held as Object. Their Java type
     * depends on the ScalarTypeAdapters given to parse, and equals relies on that type's own
     * equals.
     */
    @NotNull final Object createdAt;

    @Nullable final UpdatedBy updatedBy;

    @NotNull final Object updatedAt;

    @Nullable final Labels labels;

    @Nullable final Integer weight;

    @Nullable final Object dueDate;

    final boolean confidential;

    final boolean discussionLocked;

    @Nullable final Assignees assignees;

    @Nullable final Epic epic;

    @NotNull final IssueState state;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Issue(@NotNull String __typename, @NotNull String id, @NotNull String iid, @NotNull String title, @NotNull String webUrl, @Nullable Integer projectId, @Nullable Milestone milestone, @Nullable Iteration iteration, @NotNull String webPath, @Nullable String descriptionHtml, @NotNull Author author, @NotNull Object createdAt, @Nullable UpdatedBy updatedBy, @NotNull Object updatedAt, @Nullable Labels labels, @Nullable Integer weight, @Nullable Object dueDate, boolean confidential, boolean discussionLocked, @Nullable Assignees assignees, @Nullable Epic epic, @NotNull IssueState state) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.iid = Utils.checkNotNull(iid, "iid == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.webUrl = Utils.checkNotNull(webUrl, "webUrl == null");
      this.projectId = projectId;
      this.milestone = milestone;
      this.iteration = iteration;
      this.webPath = Utils.checkNotNull(webPath, "webPath == null");
      this.descriptionHtml = descriptionHtml;
      this.author = Utils.checkNotNull(author, "author == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.updatedBy = updatedBy;
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      this.labels = labels;
      this.weight = weight;
      this.dueDate = dueDate;
      this.confidential = confidential;
      this.discussionLocked = discussionLocked;
      this.assignees = assignees;
      this.epic = epic;
      this.state = Utils.checkNotNull(state, "state == null");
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
    public String iid() {
      return this.iid;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @NotNull
    public String webUrl() {
      return this.webUrl;
    }

    @Nullable
    public Integer projectId() {
      return this.projectId;
    }

    @Nullable
    public Milestone milestone() {
      return this.milestone;
    }

    @Nullable
    public Iteration iteration() {
      return this.iteration;
    }

    @NotNull
    public String webPath() {
      return this.webPath;
    }

    @Nullable
    public String descriptionHtml() {
      return this.descriptionHtml;
    }

    @NotNull
    public Author author() {
      return this.author;
    }

    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    @Nullable
    public UpdatedBy updatedBy() {
      return this.updatedBy;
    }

    @NotNull
    public Object updatedAt() {
      return this.updatedAt;
    }

    @Nullable
    public Labels labels() {
      return this.labels;
    }

    @Nullable
    public Integer weight() {
      return this.weight;
    }

    @Nullable
    public Object dueDate() {
      return this.dueDate;
    }

    public boolean confidential() {
      return this.confidential;
    }

    public boolean discussionLocked() {
      return this.discussionLocked;
    }

    @Nullable
    public Assignees assignees() {
      return this.assignees;
    }

    @Nullable
    public Epic epic() {
      return this.epic;
    }

    @NotNull
    public IssueState state() {
      return this.state;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryIssueClosure(this);
    }

    @Override
    public String toString() {
      // The string is built once and includes every nested object's own cached toString.
      if ($toString == null) {
        $toString = "Issue{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "iid=" + iid + ", "
          + "title=" + title + ", "
          + "webUrl=" + webUrl + ", "
          + "projectId=" + projectId + ", "
          + "milestone=" + milestone + ", "
          + "iteration=" + iteration + ", "
          + "webPath=" + webPath + ", "
          + "descriptionHtml=" + descriptionHtml + ", "
          + "author=" + author + ", "
          + "createdAt=" + createdAt + ", "
          + "updatedBy=" + updatedBy + ", "
          + "updatedAt=" + updatedAt + ", "
          + "labels=" + labels + ", "
          + "weight=" + weight + ", "
          + "dueDate=" + dueDate + ", "
          + "confidential=" + confidential + ", "
          + "discussionLocked=" + discussionLocked + ", "
          + "assignees=" + assignees + ", "
          + "epic=" + epic + ", "
          + "state=" + state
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
         && this.id.equals(that.id)
         && this.iid.equals(that.iid)
         && this.title.equals(that.title)
         && this.webUrl.equals(that.webUrl)
         && ((this.projectId == null) ? (that.projectId == null) : this.projectId.equals(that.projectId))
         && ((this.milestone == null) ? (that.milestone == null) : this.milestone.equals(that.milestone))
         && ((this.iteration == null) ? (that.iteration == null) : this.iteration.equals(that.iteration))
         && this.webPath.equals(that.webPath)
         && ((this.descriptionHtml == null) ? (that.descriptionHtml == null) : this.descriptionHtml.equals(that.descriptionHtml))
         && this.author.equals(that.author)
         && this.createdAt.equals(that.createdAt)
         && ((this.updatedBy == null) ? (that.updatedBy == null) : this.updatedBy.equals(that.updatedBy))
         && this.updatedAt.equals(that.updatedAt)
         && ((this.labels == null) ? (that.labels == null) : this.labels.equals(that.labels))
         && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
         && ((this.dueDate == null) ? (that.dueDate == null) : this.dueDate.equals(that.dueDate))
         && this.confidential == that.confidential
         && this.discussionLocked == that.discussionLocked
         && ((this.assignees == null) ? (that.assignees == null) : this.assignees.equals(that.assignees))
         && ((this.epic == null) ? (that.epic == null) : this.epic.equals(that.epic))
         && this.state.equals(that.state);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash is built the same way as in the other types, over all 22 fields in table order.
        // With an int that wraps, overflow is expected and harmless to the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= iid.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= webUrl.hashCode();
        h *= 1000003;
        h ^= (projectId == null) ? 0 : projectId.hashCode();
        h *= 1000003;
        h ^= (milestone == null) ? 0 : milestone.hashCode();
        h *= 1000003;
        h ^= (iteration == null) ? 0 : iteration.hashCode();
        h *= 1000003;
        h ^= webPath.hashCode();
        h *= 1000003;
        h ^= (descriptionHtml == null) ? 0 : descriptionHtml.hashCode();
        h *= 1000003;
        h ^= author.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (updatedBy == null) ? 0 : updatedBy.hashCode();
        h *= 1000003;
        h ^= updatedAt.hashCode();
        h *= 1000003;
        h ^= (labels == null) ? 0 : labels.hashCode();
        h *= 1000003;
        h ^= (weight == null) ? 0 : weight.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(confidential).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(discussionLocked).hashCode();
        h *= 1000003;
        h ^= (assignees == null) ? 0 : assignees.hashCode();
        h *= 1000003;
        h ^= (epic == null) ? 0 : epic.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Issue> {
      /**
       * The nested mapper closures are numbered in field order: plain for milestone, then 2 for
       * iteration, 3 for author, 4 for updatedBy, 5 for labels, 6 for assignees and 7 for epic.
       * Renumbering them without updating the calls below would send a field to the wrong mapper.
       */
      final Milestone.Mapper milestoneFieldMapper = new Milestone.Mapper();

      final Iteration.Mapper iterationFieldMapper = new Iteration.Mapper();

      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final UpdatedBy.Mapper updatedByFieldMapper = new UpdatedBy.Mapper();

      final Labels.Mapper labelsFieldMapper = new Labels.Mapper();

      final Assignees.Mapper assigneesFieldMapper = new Assignees.Mapper();

      final Epic.Mapper epicFieldMapper = new Epic.Mapper();

      @Override
      public Issue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String iid = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String webUrl = reader.readString($responseFields[4]);
        // readInt returns an Integer, which is kept boxed so that a null projectId survives.
        final Integer projectId = reader.readInt($responseFields[5]);
        final Milestone milestone = reader.readObject($responseFields[6], new GetIssueByIdQueryIssueMapperClosure(this));
        final Iteration iteration = reader.readObject($responseFields[7], new GetIssueByIdQueryIssueMapperClosure2(this));
        final String webPath = reader.readString($responseFields[8]);
        final String descriptionHtml = reader.readString($responseFields[9]);
        // A null author reaches checkNotNull in the constructor, and the whole Issue then fails
        // with "author == null".
        final Author author = reader.readObject($responseFields[10], new GetIssueByIdQueryIssueMapperClosure3(this));
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final UpdatedBy updatedBy = reader.readObject($responseFields[12], new GetIssueByIdQueryIssueMapperClosure4(this));
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
        final Labels labels = reader.readObject($responseFields[14], new GetIssueByIdQueryIssueMapperClosure5(this));
        final Integer weight = reader.readInt($responseFields[15]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[16]);
        // Both Booleans are unboxed when passed to the constructor. A null value throws
        // NullPointerException before construction.
        final Boolean confidential = reader.readBoolean($responseFields[17]);
        final Boolean discussionLocked = reader.readBoolean($responseFields[18]);
        final Assignees assignees = reader.readObject($responseFields[19], new GetIssueByIdQueryIssueMapperClosure6(this));
        final Epic epic = reader.readObject($responseFields[20], new GetIssueByIdQueryIssueMapperClosure7(this));
        final String stateStr = reader.readString($responseFields[21]);
        // A null state string gives a null IssueState, which the constructor rejects with "state
        // == null".
        final IssueState state = stateStr != null ? IssueState.safeValueOf(stateStr) : null;
        return new Issue(__typename, id, iid, title, webUrl, projectId, milestone, iteration, webPath, descriptionHtml, author, createdAt, updatedBy, updatedAt, labels, weight, dueDate, confidential, discussionLocked, assignees, epic, state);
      }
    }
  }

  public static class Milestone {
    /**
     * This Milestone has no startDate and reads only dueDate. Its Mapper indices therefore differ
     * from those of GetGroupMilestonesQuery.Node, even though both describe milestones.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("expired", "expired", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @NotNull final String title;

    @Nullable final Object dueDate;

    final boolean expired;

    @NotNull final MilestoneStateEnum state;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Milestone(@NotNull String __typename, @NotNull String id, @NotNull String title, @Nullable Object dueDate, boolean expired, @NotNull MilestoneStateEnum state) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.dueDate = dueDate;
      this.expired = expired;
      this.state = Utils.checkNotNull(state, "state == null");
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
    public Object dueDate() {
      return this.dueDate;
    }

    public boolean expired() {
      return this.expired;
    }

    @NotNull
    public MilestoneStateEnum state() {
      return this.state;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryMilestoneClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Milestone{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "dueDate=" + dueDate + ", "
          + "expired=" + expired + ", "
          + "state=" + state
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
         && this.title.equals(that.title)
         && ((this.dueDate == null) ? (that.dueDate == null) : this.dueDate.equals(that.dueDate))
         && this.expired == that.expired
         && this.state.equals(that.state);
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
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(expired).hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Milestone> {
      @Override
      public Milestone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Boolean expired = reader.readBoolean($responseFields[4]);
        final String stateStr = reader.readString($responseFields[5]);
        // A null state string gives a null enum, which the constructor rejects.
        final MilestoneStateEnum state = stateStr != null ? MilestoneStateEnum.safeValueOf(stateStr) : null;
        return new Milestone(__typename, id, title, dueDate, expired, state);
      }
    }
  }

  public static class Iteration {
    /**
     * In an iteration, title, startDate and dueDate are optional, but state and iterationCadence
     * are required. An iteration without a cadence fails to map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("iterationCadence", "iterationCadence", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String id;

    @Nullable final String title;

    @Nullable final Object startDate;

    @Nullable final Object dueDate;

    @NotNull final IterationState state;

    @NotNull final IterationCadence iterationCadence;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * title, startDate and dueDate are stored as received, including null. The other fields go
     * through checkNotNull.
     */
    public Iteration(@NotNull String __typename, @NotNull String id, @Nullable String title, @Nullable Object startDate, @Nullable Object dueDate, @NotNull IterationState state, @NotNull IterationCadence iterationCadence) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.startDate = startDate;
      this.dueDate = dueDate;
      this.state = Utils.checkNotNull(state, "state == null");
      this.iterationCadence = Utils.checkNotNull(iterationCadence, "iterationCadence == null");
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

    @Nullable
    public Object startDate() {
      return this.startDate;
    }

    @Nullable
    public Object dueDate() {
      return this.dueDate;
    }

    @NotNull
    public IterationState state() {
      return this.state;
    }

    @NotNull
    public IterationCadence iterationCadence() {
      return this.iterationCadence;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryIterationClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Iteration{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "startDate=" + startDate + ", "
          + "dueDate=" + dueDate + ", "
          + "state=" + state + ", "
          + "iterationCadence=" + iterationCadence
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
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.dueDate == null) ? (that.dueDate == null) : this.dueDate.equals(that.dueDate))
         && this.state.equals(that.state)
         && this.iterationCadence.equals(that.iterationCadence);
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
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= iterationCadence.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Iteration> {
      final IterationCadence.Mapper iterationCadenceFieldMapper = new IterationCadence.Mapper();

      @Override
      public Iteration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String stateStr = reader.readString($responseFields[5]);
        final IterationState state = stateStr != null ? IterationState.safeValueOf(stateStr) : null;
        // iterationCadence is read last, at index 6, after the state enum. This matches its
        // position in $responseFields.
        final IterationCadence iterationCadence = reader.readObject($responseFields[6], new GetIssueByIdQueryIterationMapperClosure(this));
        return new Iteration(__typename, id, title, startDate, dueDate, state, iterationCadence);
      }
    }
  }

  /**
   * This is the one nested object inside Iteration. Both of its fields are required.
   */
  public static class IterationCadence {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public IterationCadence(@NotNull String __typename, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryIterationCadenceClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "IterationCadence{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof IterationCadence) {
        IterationCadence that = (IterationCadence) o;
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked form: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ title.hashCode(),
        // computed in wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<IterationCadence> {
      @Override
      public IterationCadence map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new IterationCadence(__typename, title);
      }
    }
  }

  /**
   * Author and UpdatedBy have the same fields, but equals checks instanceof its own class. An
   * Author is therefore never equal to an UpdatedBy with the same username.
   */
  public static class Author {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String username;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Author(@NotNull String __typename, @NotNull String username) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String username() {
      return this.username;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryAuthorClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author{"
          + "__typename=" + __typename + ", "
          + "username=" + username
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author) {
        Author that = (Author) o;
        return this.__typename.equals(that.__typename)
         && this.username.equals(that.username);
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Author> {
      @Override
      public Author map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        return new Author(__typename, username);
      }
    }
  }

  /**
   * UpdatedBy is optional on Issue, but when it is present its username is required.
   */
  public static class UpdatedBy {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String username;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdatedBy(@NotNull String __typename, @NotNull String username) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String username() {
      return this.username;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryUpdatedByClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedBy{"
          + "__typename=" + __typename + ", "
          + "username=" + username
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatedBy) {
        UpdatedBy that = (UpdatedBy) o;
        return this.__typename.equals(that.__typename)
         && this.username.equals(that.username);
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatedBy> {
      @Override
      public UpdatedBy map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        return new UpdatedBy(__typename, username);
      }
    }
  }

  /**
   * The nodes are label entries of type Node. A null list stays null, which is different from an
   * empty list.
   */
  public static class Labels {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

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
      return new GetIssueByIdQueryLabelsClosure(this);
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
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Labels map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list closure receives this Mapper. A null list in the response gives Labels with
        // nodes null.
        final List<Node> nodes = reader.readList($responseFields[1], new GetIssueByIdQueryLabelsMapperClosure(this));
        return new Labels(__typename, nodes);
      }
    }
  }

  /**
   * A label node holds only a title. It is a separate type from GetGroupMilestonesQuery.Node,
   * which has the same simple name.
   */
  public static class Node {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryNodeClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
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
        final String title = reader.readString($responseFields[1]);
        return new Node(__typename, title);
      }
    }
  }

  /**
   * The assignee nodes use Node1, which keeps them apart from the label Node in this query because
   * the two carry different fields.
   */
  public static class Assignees {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final List<Node1> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Assignees(@NotNull String __typename, @Nullable List<Node1> nodes) {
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
      return new GetIssueByIdQueryAssigneesClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Assignees{"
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
      if (o instanceof Assignees) {
        Assignees that = (Assignees) o;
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

    public static final class Mapper implements ResponseFieldMapper<Assignees> {
      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Assignees map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Node1> nodes = reader.readList($responseFields[1], new GetIssueByIdQueryAssigneesMapperClosure(this));
        return new Assignees(__typename, nodes);
      }
    }
  }

  /**
   * An assignee node holds only a name, and that name is required.
   */
  public static class Node1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node1(@NotNull String __typename, @NotNull String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryNode1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node1{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Node1) {
        Node1 that = (Node1) o;
        return this.__typename.equals(that.__typename)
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
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node1> {
      @Override
      public Node1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Node1(__typename, name);
      }
    }
  }

  /**
   * title is optional here, so an Epic may hold only its __typename.
   */
  public static class Epic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Epic(@NotNull String __typename, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GetIssueByIdQueryEpicClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Epic{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Epic) {
        Epic that = (Epic) o;
        return this.__typename.equals(that.__typename)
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
        // A null title contributes 0. With title null, h = (1 * 1000003 ^ __typename.hashCode()) *
        // 1000003.
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Epic> {
      @Override
      public Epic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new Epic(__typename, title);
      }
    }
  }

}
