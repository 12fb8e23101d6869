/*
 * Declares a single GraphQL query that asks a group, identified by its full path, for the number
 * of issues matching up to fifteen optional filters, with subgroups always included. Callers fill
 * a Builder, or call the constructor directly, to get an immutable query. Its Variables object
 * copies every defined Input into an ordered map and leaves absent ones out of the request.
 * composeRequestBody writes the query text and variables, and every parse overload ends in
 * SimpleOperationResponseParser. Response JSON is then mapped top-down by Data.Mapper,
 * Group.Mapper and Issues.Mapper, so the answer is read as data.group.issues.count, where group
 * and issues may each be null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssuableState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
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

/**
 * Data is both the parsed type and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class GetGroupIssueCountQuery implements Query<GetGroupIssueCountQuery.Data, GetGroupIssueCountQuery.Data, GetGroupIssueCountQuery.Variables> {
	/**
	 * Constant returned by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
	 * editing the query text does not update it.
	 */
	public static final String OPERATION_ID = "0a97186932d1c297b80f837c45351572063f3ec4df6c3218c4cd089c1a5e77cc";

	/**
	 * Minified once, at class load. The variable names declared here must match the keys that
	 * Variables puts into valueMap and the variableName entries in Group.$responseFields, or those
	 * three will disagree about which value feeds which argument. includeSubgroups is fixed to
	 * true in the text itself, so no caller can limit the count to the group alone.
	 */
	public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
		"query GetGroupIssueCount($fullPath: ID!, $authorUsername: String, $assigneeId: String"
				+ ", $assigneeUsernames: [String!], $search: String, $weight: String, $state:"
				+ " IssuableState, $milestoneWildcardId: MilestoneWildcardId, $milestoneTitle:"
				+ " [String], $labelName: [String], $epicId: String, $iterationWildcardId: IterationWildcardId"
				+ ", $iterationId: [ID], $types: [IssueType!], $not: NegatedIssueFilterInput"
				+ ", $or: UnionedIssueFilterInput) {\n"
				+ "  group(fullPath: $fullPath) {\n"
				+ "    __typename\n"
				+ "    path\n"
				+ "    issues(authorUsername: $authorUsername, assigneeUsernames: $assigneeUsernames"
				+ ", assigneeId: $assigneeId, search: $search, weight: $weight, state: $state"
				+ ", milestoneWildcardId: $milestoneWildcardId, milestoneTitle: $milestoneTitle"
				+ ", labelName: $labelName, epicId: $epicId, iterationWildcardId:"
				+ " $iterationWildcardId, iterationId: $iterationId, types: $types, not: $not"
				+ ", or: $or, includeSubgroups: true) {\n"
				+ "      __typename\n"
				+ "      count\n"
				+ "    }\n"
				+ "  }\n"
				+ "}"
	);

	/**
	 * One shared instance; name() always returns the same string as the operation name written in
	 * QUERY_DOCUMENT.
	 */
	public static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "GetGroupIssueCount";
		}
	};

	/**
	 * Built once in the constructor and never replaced, so a query instance always sends the same
	 * variables.
	 */
	private final GetGroupIssueCountQuery.Variables variables;

	/**
	 * Every Input must be a non-null reference; to leave a filter out, pass Input.absent() rather
	 * than null. fullPath is the only plain value and it is required, matching its ID! type in the
	 * query.
	 */
	public GetGroupIssueCountQuery(@NotNull String fullPath, @NotNull Input<String> authorUsername,
	    @NotNull Input<String> assigneeId, @NotNull Input<List<String>> assigneeUsernames,
	    @NotNull Input<String> search, @NotNull Input<String> weight,
	    @NotNull Input<IssuableState> state, @NotNull Input<MilestoneWildcardId> milestoneWildcardId,
	    @NotNull Input<List<String>> milestoneTitle, @NotNull Input<List<String>> labelName,
	    @NotNull Input<String> epicId, @NotNull Input<IterationWildcardId> iterationWildcardId,
	    @NotNull Input<List<String>> iterationId, @NotNull Input<List<IssueType>> types,
	    @NotNull Input<NegatedIssueFilterInput> not, @NotNull Input<UnionedIssueFilterInput> or) {
	  // All checks run before variables is assigned, so a null argument throws before any state is
	  // set.
	  Utils.checkNotNull(fullPath, "fullPath == null");
	  Utils.checkNotNull(authorUsername, "authorUsername == null");
	  Utils.checkNotNull(assigneeId, "assigneeId == null");
	  Utils.checkNotNull(assigneeUsernames, "assigneeUsernames == null");
	  Utils.checkNotNull(search, "search == null");
	  Utils.checkNotNull(weight, "weight == null");
	  Utils.checkNotNull(state, "state == null");
	  Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
	  Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
	  Utils.checkNotNull(labelName, "labelName == null");
	  Utils.checkNotNull(epicId, "epicId == null");
	  Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
	  Utils.checkNotNull(iterationId, "iterationId == null");
	  Utils.checkNotNull(types, "types == null");
	  Utils.checkNotNull(not, "not == null");
	  Utils.checkNotNull(or, "or == null");
	  // Variables decides here, from each Input's defined flag, which entries go into its value
	  // map.
	  variables = new GetGroupIssueCountQuery.Variables(fullPath, authorUsername, assigneeId, assigneeUsernames, search, weight, state, milestoneWildcardId, milestoneTitle, labelName, epicId, iterationWildcardId, iterationId, types, not, or);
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
  public GetGroupIssueCountQuery.Data wrapData(GetGroupIssueCountQuery.Data data) {
    return data;
  }

	@Override
	public GetGroupIssueCountQuery.Variables variables() {
    return variables;
  }

	@Override
  public ResponseFieldMapper<GetGroupIssueCountQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

	/**
	 * Every filter starts as Input.absent(); only fullPath must be set before build().
	 */
	public static Builder builder() {
    return new Builder();
  }

	@Override
	public OperationName name() {
    return OPERATION_NAME;
  }

	@Override
	@NotNull
  public Response<GetGroupIssueCountQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

	@Override
	@NotNull
  public Response<GetGroupIssueCountQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

	@Override
	@NotNull
  public Response<GetGroupIssueCountQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when no custom adapters are given.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

	@Override
	@NotNull
  public Response<GetGroupIssueCountQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    // Goes through the Buffer copy above, using the default scalar adapters.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

	@Override
	@NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // In the three-argument overload, false and true map to autoPersistQueries and
    // withQueryDocument. So the default body sends the full query text and does not use automatic
    // persisted queries.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

	@Override
	@NotNull
  public ByteString composeRequestBody() {
    // Same request shape as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

	@Override
	@NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags; they pass straight to the composer with this query.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

	/**
	 * Immutable holder of the query variables, plus an ordered map of the ones to send, computed
	 * at construction.
	 */
	public static final class Variables extends Operation.Variables {
		/**
		 * Required and not wrapped in Input, so it is always put into valueMap.
		 */
		@NotNull
		final String fullPath;

		/**
		 * Each Input field keeps the caller's choice between absent and defined; only defined ones
		 * reach valueMap.
		 */
		final Input<String> authorUsername;

		final Input<String> assigneeId;

		final Input<List<String>> assigneeUsernames;

		final Input<String> search;

		final Input<String> weight;

		final Input<IssuableState> state;

		final Input<MilestoneWildcardId> milestoneWildcardId;

		final Input<List<String>> milestoneTitle;

		final Input<List<String>> labelName;

		final Input<String> epicId;

		final Input<IterationWildcardId> iterationWildcardId;

		final Input<List<String>> iterationId;

		final Input<List<IssueType>> types;

		final Input<NegatedIssueFilterInput> not;

		final Input<UnionedIssueFilterInput> or;

		/**
		 * Marked transient, so Java serialization skips it. LinkedHashMap keeps insertion order:
		 * fullPath comes first, then the defined filters in the order of the checks in the
		 * constructor.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

		/**
		 * Package-private, so it is reached through the enclosing query constructor, which has
		 * already rejected null Input references. This constructor reads .defined on each Input
		 * without checking it, so a null Input would throw a NullPointerException.
		 */
		Variables(@NotNull String fullPath, Input<String> authorUsername,
		    Input<String> assigneeId, Input<List<String>> assigneeUsernames, Input<String> search,
		    Input<String> weight, Input<IssuableState> state,
		    Input<MilestoneWildcardId> milestoneWildcardId, Input<List<String>> milestoneTitle,
		    Input<List<String>> labelName, Input<String> epicId,
		    Input<IterationWildcardId> iterationWildcardId, Input<List<String>> iterationId,
		    Input<List<IssueType>> types, Input<NegatedIssueFilterInput> not,
		    Input<UnionedIssueFilterInput> or) {
			this.fullPath = fullPath;
			this.authorUsername = authorUsername;
			this.assigneeId = assigneeId;
			this.assigneeUsernames = assigneeUsernames;
			this.search = search;
			this.weight = weight;
			this.state = state;
			this.milestoneWildcardId = milestoneWildcardId;
			this.milestoneTitle = milestoneTitle;
			this.labelName = labelName;
			this.epicId = epicId;
			this.iterationWildcardId = iterationWildcardId;
			this.iterationId = iterationId;
			this.types = types;
			this.not = not;
			this.or = or;
			// Added with no condition, so every request carries fullPath.
			this.valueMap.put("fullPath", fullPath);
			// Example: with only state and labelName set, valueMap holds three keys in the order
			// fullPath, state, labelName. The other thirteen filters are not sent at all, rather
			// than sent as null.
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
			if (weight.defined) {
				this.valueMap.put("weight", weight.value);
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
			if (epicId.defined) {
				this.valueMap.put("epicId", epicId.value);
			}
			if (iterationWildcardId.defined) {
				this.valueMap.put("iterationWildcardId", iterationWildcardId.value);
			}
			if (iterationId.defined) {
				this.valueMap.put("iterationId", iterationId.value);
			}
			if (types.defined) {
				this.valueMap.put("types", types.value);
			}
			if (not.defined) {
				this.valueMap.put("not", not.value);
			}
			if (or.defined) {
				this.valueMap.put("or", or.value);
			}
		}

		@NotNull
		public String fullPath() {
			return fullPath;
		}

		public Input<String> authorUsername() {
			return authorUsername;
		}

		public Input<String> assigneeId() {
			return assigneeId;
		}

		/**
		 * Usernames of users assigned to the issues
		 */
		public Input<List<String>> assigneeUsernames() {
			return assigneeUsernames;
		}

		public Input<String> search() {
			return search;
		}

		public Input<String> weight() {
			return weight;
		}

		/**
		 * State of the issues
		 */
		public Input<IssuableState> state() {
			return state;
		}

		/**
		 * Filter by milestone ID wildcard
		 */
		public Input<MilestoneWildcardId> milestoneWildcardId() {
			return milestoneWildcardId;
		}

		/**
		 * Milestone applied to the issue
		 */
		public Input<List<String>> milestoneTitle() {
			return milestoneTitle;
		}

		/**
		 * Name of the label applied to the issues
		 */
		public Input<List<String>> labelName() {
			return labelName;
		}

		public Input<String> epicId() {
			return epicId;
		}

		/**
		 * Filter by iteration ID wildcard
		 */
		public Input<IterationWildcardId> iterationWildcardId() {
			return iterationWildcardId;
		}

		public Input<List<String>> iterationId() {
			return iterationId;
		}

		/**
		 * Issue type
		 */
		public Input<List<IssueType>> types() {
			return types;
		}

		/**
		 * Negated issue arguments
		 */
		public Input<NegatedIssueFilterInput> not() {
			return not;
		}

		/**
		 * Union of issue arguments
		 */
		public Input<UnionedIssueFilterInput> or() {
			return or;
		}

		@Override
		public Map<String, Object> valueMap() {
			// A read-only view over the map filled in the constructor, so callers cannot add or
			// drop variables through it.
			return Collections.unmodifiableMap(valueMap);
		}

		@Override
		public InputFieldMarshaller marshaller() {
			// Each call returns a new marshaller object bound to this Variables instance.
			return new GetGroupIssueCountQueryVariablesClosure(this);
		}
	}

	/**
	 * Builder for {@link GetGroupIssueCountQuery}.
	 */
	public static final class Builder {
		/**
		 * Has no default; build() rejects a builder whose fullPath was never set.
		 */
		@NotNull
		private String fullPath;

		/**
		 * Starts as Input.absent(), so a filter that is never set stays out of valueMap.
		 */
		private Input<String> authorUsername = Input.absent();

		private Input<String> assigneeId = Input.absent();

		private Input<List<String>> assigneeUsernames = Input.absent();

		private Input<String> search = Input.absent();

		private Input<String> weight = Input.absent();

		private Input<IssuableState> state = Input.absent();

		private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

		private Input<List<String>> milestoneTitle = Input.absent();

		private Input<List<String>> labelName = Input.absent();

		private Input<String> epicId = Input.absent();

		private Input<IterationWildcardId> iterationWildcardId = Input.absent();

		private Input<List<String>> iterationId = Input.absent();

		private Input<List<IssueType>> types = Input.absent();

		private Input<NegatedIssueFilterInput> not = Input.absent();

		private Input<UnionedIssueFilterInput> or = Input.absent();

		/**
		 * Package-private; callers obtain a builder through GetGroupIssueCountQuery.builder().
		 */
		Builder() {
		}

		public Builder fullPath(@NotNull String fullPath) {
			// Not checked here; a null is caught only when build() runs.
			this.fullPath = fullPath;
			return this;
		}

		public Builder authorUsername(@Nullable String authorUsername) {
			// Plain setters wrap the value with Input.fromNullable, while the matching setters
			// ending in Input take an Input directly. Each returns this for chaining, and a later
			// call for the same variable replaces the earlier one.
			this.authorUsername = Input.fromNullable(authorUsername);
			return this;
		}

		public Builder assigneeId(@Nullable String assigneeId) {
			this.assigneeId = Input.fromNullable(assigneeId);
			return this;
		}

		/**
		 * Usernames of users assigned to the issues
		 */
		public Builder assigneeUsernames(@Nullable List<String> assigneeUsernames) {
			this.assigneeUsernames = Input.fromNullable(assigneeUsernames);
			return this;
		}

		public Builder search(@Nullable String search) {
			this.search = Input.fromNullable(search);
			return this;
		}

		public Builder weight(@Nullable String weight) {
			this.weight = Input.fromNullable(weight);
			return this;
		}

		/**
		 * State of the issues
		 */
		public Builder state(@Nullable IssuableState state) {
			this.state = Input.fromNullable(state);
			return this;
		}

		/**
		 * Filter by milestone ID wildcard
		 */
		public Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
			return this;
		}

		/**
		 * Milestone applied to the issue
		 */
		public Builder milestoneTitle(@Nullable List<String> milestoneTitle) {
			this.milestoneTitle = Input.fromNullable(milestoneTitle);
			return this;
		}

		/**
		 * Name of the label applied to the issues
		 */
		public Builder labelName(@Nullable List<String> labelName) {
			this.labelName = Input.fromNullable(labelName);
			return this;
		}

		public Builder epicId(@Nullable String epicId) {
			this.epicId = Input.fromNullable(epicId);
			return this;
		}

		/**
		 * Filter by iteration ID wildcard
		 */
		public Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			this.iterationWildcardId = Input.fromNullable(iterationWildcardId);
			return this;
		}

		public Builder iterationId(@Nullable List<String> iterationId) {
			this.iterationId = Input.fromNullable(iterationId);
			return this;
		}

		/**
		 * Issue type
		 */
		public Builder types(@Nullable List<IssueType> types) {
			this.types = Input.fromNullable(types);
			return this;
		}

		/**
		 * Negated issue arguments
		 */
		public Builder not(@Nullable NegatedIssueFilterInput not) {
			this.not = Input.fromNullable(not);
			return this;
		}

		/**
		 * Union of issue arguments
		 */
		public Builder or(@Nullable UnionedIssueFilterInput or) {
			this.or = Input.fromNullable(or);
			return this;
		}

		/**
		 * Input with {@code authorUsername} variable value {@link Builder#authorUsername(String)}
		 */
		public Builder authorUsernameInput(@NotNull Input<String> authorUsername) {
			// Input-taking setters reject a null reference but accept Input.absent(). Passing
			// Input.absent() undoes an earlier plain setter call, so the filter is omitted again.
			this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
			return this;
		}

		/**
		 * Input with {@code assigneeId} variable value {@link Builder#assigneeId(String)}
		 */
		public Builder assigneeIdInput(@NotNull Input<String> assigneeId) {
			this.assigneeId = Utils.checkNotNull(assigneeId, "assigneeId == null");
			return this;
		}

		/**
		 * Input with {@code assigneeUsernames} variable value {@link Builder#assigneeUsernames(List)}
		 */
		public Builder assigneeUsernamesInput(@NotNull Input<List<String>> assigneeUsernames) {
			this.assigneeUsernames = Utils.checkNotNull(assigneeUsernames, "assigneeUsernames == null");
			return this;
		}

		/**
		 * Input with {@code search} variable value {@link Builder#search(String)}
		 */
		public Builder searchInput(@NotNull Input<String> search) {
			this.search = Utils.checkNotNull(search, "search == null");
			return this;
		}

		/**
		 * Input with {@code weight} variable value {@link Builder#weight(String)}
		 */
		public Builder weightInput(@NotNull Input<String> weight) {
			this.weight = Utils.checkNotNull(weight, "weight == null");
			return this;
		}

		/**
		 * Input with {@code state} variable value {@link Builder#state(IssuableState)}
		 */
		public Builder stateInput(@NotNull Input<IssuableState> state) {
			this.state = Utils.checkNotNull(state, "state == null");
			return this;
		}

		/**
		 * Input with {@code milestoneWildcardId} variable value {@link Builder#milestoneWildcardId(MilestoneWildcardId)}
		 */
		public Builder milestoneWildcardIdInput(@NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
			this.milestoneWildcardId = Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
			return this;
		}

		/**
		 * Input with {@code milestoneTitle} variable value {@link Builder#milestoneTitle(List)}
		 */
		public Builder milestoneTitleInput(@NotNull Input<List<String>> milestoneTitle) {
			this.milestoneTitle = Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
			return this;
		}

		/**
		 * Input with {@code labelName} variable value {@link Builder#labelName(List)}
		 */
		public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
			this.labelName = Utils.checkNotNull(labelName, "labelName == null");
			return this;
		}

		/**
		 * Input with {@code epicId} variable value {@link Builder#epicId(String)}
		 */
		public Builder epicIdInput(@NotNull Input<String> epicId) {
			this.epicId = Utils.checkNotNull(epicId, "epicId == null");
			return this;
		}

		/**
		 * Input with {@code iterationWildcardId} variable value {@link Builder#iterationWildcardId(IterationWildcardId)}
		 */
		public Builder iterationWildcardIdInput(@NotNull Input<IterationWildcardId> iterationWildcardId) {
			this.iterationWildcardId = Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
			return this;
		}

		/**
		 * Input with {@code iterationId} variable value {@link Builder#iterationId(List)}
		 */
		public Builder iterationIdInput(@NotNull Input<List<String>> iterationId) {
			this.iterationId = Utils.checkNotNull(iterationId, "iterationId == null");
			return this;
		}

		/**
		 * Input with {@code types} variable value {@link Builder#types(List)}
		 */
		public Builder typesInput(@NotNull Input<List<IssueType>> types) {
			this.types = Utils.checkNotNull(types, "types == null");
			return this;
		}

		/**
		 * Input with {@code not} variable value {@link Builder#not(NegatedIssueFilterInput)}
		 */
		public Builder notInput(@NotNull Input<NegatedIssueFilterInput> not) {
			this.not = Utils.checkNotNull(not, "not == null");
			return this;
		}

		/**
		 * Input with {@code or} variable value {@link Builder#or(UnionedIssueFilterInput)}
		 */
		public Builder orInput(@NotNull Input<UnionedIssueFilterInput> or) {
			this.or = Utils.checkNotNull(or, "or == null");
			return this;
		}

		public GetGroupIssueCountQuery build() {
			// Fails here, naming the field, before anything is passed on. The query constructor
			// then repeats the non-null checks for every Input. Each call builds a new query from
			// the builder's current fields, so the builder can be changed and reused.
			Utils.checkNotNull(fullPath, "fullPath == null");
			return new GetGroupIssueCountQuery(fullPath, authorUsername, assigneeId, assigneeUsernames, search, weight, state, milestoneWildcardId, milestoneTitle, labelName, epicId, iterationWildcardId, iterationId, types, not, or);
		}
	}

	/**
	 * Root of the parsed response; holds only the nullable group field.
	 */
	public static class Data implements Operation.Data {
		/**
		 * Has one entry, group. Its fullPath argument is a reference to a variable, not a literal.
		 * The true flag marks the field optional, matching the nullable group. Mapper reads
		 * entries by index, so their order matters.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forObject("group", "group", new UnmodifiableMapBuilder<String, Object>(1)
				.put("fullPath", new UnmodifiableMapBuilder<String, Object>(2)
				.put("kind", "Variable")
				.put("variableName", "fullPath")
			.build())
			.build(), true, Collections.<ResponseField.Condition>emptyList())
		};

		/**
		 * Null when the response carries no group object.
		 */
		@Nullable
		final Group group;

		/**
		 * Lazily built string cache. volatile makes the computed value visible to other threads;
		 * if two threads race, each builds the same string.
		 */
		private transient volatile String $toString;

		/**
		 * The $hashCode value counts only once $hashCodeMemoized is true; the separate flag is
		 * needed because 0 could be a real hash.
		 */
		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		public Data(@Nullable Group group) {
			this.group = group;
		}

		/**
		 * Find a group
		 */
		@Nullable
		public Group group() {
			return this.group;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new GetGroupIssueCountQueryDataClosure(this);
		}

		@Override
		public String toString() {
			// Built on first call and reused after that; Data's only field is final, so the text
			// cannot go stale.
			if ($toString == null) {
				$toString = "Data{"
					+ "group=" + group
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			// Checks identity first, then compares group in a null-safe way. Any object that is
			// not a Data, including null, compares unequal.
			if (o == this) {
				return true;
			}
			if (o instanceof Data) {
				Data that = (Data) o;
				return (this.group == null) ? (that.group == null) : this.group.equals(that.group);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Example: with a null group, h becomes 1 times 1000003, then XOR 0, so the hash is
			// 1000003. The value is written before the flag, so a thread that sees the flag as
			// true also sees the stored hash.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= (group == null) ? 0 : group.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		/**
		 * Holds one Group.Mapper that is reused across map calls.
		 */
		public static final class Mapper implements ResponseFieldMapper<Data> {
			final Group.Mapper groupFieldMapper = new Group.Mapper();

			@Override
			public Data map(ResponseReader reader) {
				// Index 0 is the group field. readObject gets a closure built from this mapper to
				// read the nested object, and whatever it returns, null included, goes straight
				// into Data.
				final Group group = reader.<Group>readObject($responseFields[0], new GetGroupIssueCountQueryDataMapperClosure(this));
				return new Data(group);
			}
		}
	}

	/**
	 * Parsed group object: its type name, its path, and the nullable wrapper for the issue count.
	 */
	public static class Group {
		/**
		 * The order is __typename, path, issues, and Group.Mapper reads them by these indexes. The
		 * issues arguments map has 16 entries. Fifteen are references to variables, each a
		 * two-entry map of kind Variable plus a variableName that must match a valueMap key. The
		 * last is includeSubgroups, set to the literal true.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("issues", "issues", new UnmodifiableMapBuilder<String, Object>(16)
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
				.put("weight", new UnmodifiableMapBuilder<String, Object>(2)
				.put("kind", "Variable")
				.put("variableName", "weight")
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
				.put("epicId", new UnmodifiableMapBuilder<String, Object>(2)
				.put("kind", "Variable")
				.put("variableName", "epicId")
			.build())
				.put("iterationWildcardId", new UnmodifiableMapBuilder<String, Object>(2)
				.put("kind", "Variable")
				.put("variableName", "iterationWildcardId")
			.build())
				.put("iterationId", new UnmodifiableMapBuilder<String, Object>(2)
				.put("kind", "Variable")
				.put("variableName", "iterationId")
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

		/**
		 * Required; a null value is rejected by the constructor.
		 */
		@NotNull
		final String __typename;

		@NotNull
		final String path;

		/**
		 * Nullable, unlike the two strings, because its field is declared optional.
		 */
		@Nullable
		final Issues issues;

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		/**
		 * A null type name or path throws at once, so a response without them fails during mapping
		 * instead of later.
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

		/**
		 * Path of the group
		 */
		@NotNull
		public String path() {
			return this.path;
		}

		@Nullable
		public Issues issues() {
			return this.issues;
		}

		public ResponseFieldMarshaller marshaller() {
			return new GetGroupIssueCountQueryGroupClosure(this);
		}

		@Override
		public String toString() {
			if ($toString == null) {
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
				// Compares the two required strings directly, then compares issues in a null-safe
				// way.
				return this.__typename.equals(that.__typename)
					&& this.path.equals(that.path)
					&& ((this.issues == null) ? (that.issues == null) : this.issues.equals(that.issues));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Mixes the fields in declaration order. Each step multiplies by 1000003, letting int
			// overflow wrap around, then XORs in the next field's hash, using 0 for a null issues.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= path.hashCode();
				h *= 1000003;
				h ^= (issues == null) ? 0 : issues.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		/**
		 * Holds one Issues.Mapper that is reused for every group this mapper reads.
		 */
		public static final class Mapper implements ResponseFieldMapper<Group> {
			final Issues.Mapper issuesFieldMapper = new Issues.Mapper();

			@Override
			public Group map(ResponseReader reader) {
				// Reads in the same index order as $responseFields: 0 is the type name, 1 is the
				// path, and 2 is issues, read through a closure bound to this mapper.
				final String __typename = reader.readString($responseFields[0]);
				final String path = reader.readString($responseFields[1]);
				final Issues issues = reader.<Issues>readObject($responseFields[2], new GetGroupIssueCountQueryGroupMapperClosure(this));
				return new Group(__typename, path, issues);
			}
		}
	}

	/**
	 * Leaf of the response, holding the number of matching issues for the group.
	 */
	public static class Issues {
		/**
		 * Two required fields; Mapper reads count as an int and stores it as a primitive.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
		};

		@NotNull
		final String __typename;

		/**
		 * A primitive, so it can never be null once constructed.
		 */
		final int count;

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		public Issues(@NotNull String __typename, int count) {
			// Only the type name needs a null check, because count is a primitive.
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.count = count;
		}

		@NotNull
		public String __typename() {
			return this.__typename;
		}

		/**
		 * Number of issues for the group matching the filters
		 */
		public int count() {
			return this.count;
		}

		public ResponseFieldMarshaller marshaller() {
			return new GetGroupIssueCountQueryIssuesClosure(this);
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
				// Two Issues are equal exactly when both the type name and the count match.
				return this.__typename.equals(that.__typename)
					&& this.count == that.count;
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Example: the hash is ((1000003 XOR t) times 1000003) XOR count, where t is the type
			// name's hash. XOR with count is one-to-one, so two Issues that differ only in count
			// always hash differently.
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

		/**
		 * Needs no child mapper, because both fields are scalars.
		 */
		public static final class Mapper implements ResponseFieldMapper<Issues> {
			@Override
			public Issues map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				// Index 1 is count, and index 0, read just above, is __typename; both must follow
				// $responseFields.
				final int count = reader.readInt($responseFields[1]);
				return new Issues(__typename, count);
			}
		}
	}
}
