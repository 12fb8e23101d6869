/*
 * Translates a list of synchronisation filter values into arguments on a Premium issues query
 * builder. Each value's id picks a per-filter builder from a fixed registry. Those builders set
 * adapter arguments directly or add to one NOT input and one OR input shared by the whole list.
 * Once the loop ends, the NOT input is built and attached, then the OR input, each only when at
 * least one checked field holds a value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.ASSIGNEES;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.AUTHOR;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.EPIC;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.ITERATION;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.LABEL;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.MILESTONE;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.STATE;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.TITLE_AND_DESCRIPTION;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.TYPE;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId.WEIGHT;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.Xsquash4GitLabConfigurationException;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

public class GitLabIssueQueryFilterBuildersPremium {

	/**
	 * Populated only in the static block below. It holds ten filter ids: the Community seven plus
	 * WEIGHT, EPIC and ITERATION.
	 */
	private static final Map<SynchronisationFilterValueId, FilterBuilderPremium> registeredBuilders = new EnumMap<>(SynchronisationFilterValueId.class);

	static {
		registeredBuilders.put(AUTHOR, new AuthorFilterBuilderPremium());
		registeredBuilders.put(ASSIGNEES, new AssigneesFilterBuilderPremium());
		registeredBuilders.put(TITLE_AND_DESCRIPTION, new TitleAndDescriptionFilterBuilderPremium());
		registeredBuilders.put(WEIGHT, new WeightFilterBuilderPremium());
		registeredBuilders.put(STATE, new StateFilterBuilderPremium());
		registeredBuilders.put(EPIC, new EpicFilterBuilderPremium());
		registeredBuilders.put(MILESTONE, new MilestoneFilterBuilderPremium());
		registeredBuilders.put(LABEL, new LabelFilterBuilderPremium());
		registeredBuilders.put(ITERATION, new IterationFilterBuilderPremium());
		registeredBuilders.put(TYPE, new IssueTypeFilterBuilderPremium());
	}

	public static <B> void appendFilters(IssuesQueryBuilderAdapterPremium<B> builder, List<SynchronisationFilterValue> filterValues) {
		// negatedIssueFilterInput & orFilterInput builder to "collect" filter conditions during the next forEach
		// then call the adapter to append them
		NegatedIssueFilterInput.Builder notBuilder = NegatedIssueFilterInput.builder();
		// Shared by every filter value in this call, so conditions from different filters end up
		// in the same single not argument and the same single or argument.
		UnionedIssueFilterInput.Builder orBuilder = UnionedIssueFilterInput.builder();

		filterValues.forEach(filterValue -> {
			SynchronisationFilterValueId filterId = getFilterId(filterValue);
			// Processing follows list order. An exception on one value leaves the direct arguments
			// of earlier values on the adapter, with no NOT or OR input attached.
			registeredBuilders.get(filterId).appendFilter(filterValue, builder, notBuilder, orBuilder);
		});

		appendNotFilterIfUsed(notBuilder, builder);
		appendOrFilterIfUsed(orBuilder, builder);
	}

	private static <B> void appendNotFilterIfUsed(NegatedIssueFilterInput.Builder notBuilder, IssuesQueryBuilderAdapterPremium<B> parentBuilder) {
		NegatedIssueFilterInput builtInput = notBuilder.build();

		// Building an untouched builder gives an input with all checked fields null. This test
		// prevents that empty not argument from reaching the query.
		if (isNegatedIssueFilterInputUsed(builtInput)) {
			parentBuilder.not(builtInput);
		}
	}

	private static <B> void appendOrFilterIfUsed(UnionedIssueFilterInput.Builder orBuilder, IssuesQueryBuilderAdapterPremium<B> parentBuilder) {
		UnionedIssueFilterInput builtInput = orBuilder.build();

		if (isUnionedIssueFilterInputUsed(builtInput)) {
			parentBuilder.or(builtInput);
		}
	}

	private static boolean isNegatedIssueFilterInputUsed(NegatedIssueFilterInput builtInput) {
		// Besides the Community fields, this list also checks epicId, iterationId,
		// iterationWildcardId and weight. Any NOT field a filter builder sets but this list omits
		// is never sent.
		return Stream.of(
				builtInput.assigneeId(),
				builtInput.assigneeUsernames(),
				builtInput.authorUsername(),
				builtInput.epicId(),
				builtInput.iids(),
				builtInput.iterationId(),
				builtInput.iterationWildcardId(),
				builtInput.labelName(),
				builtInput.milestoneTitle(),
				builtInput.milestoneWildcardId(),
				builtInput.myReactionEmoji(),
				builtInput.releaseTag(),
				builtInput.types(),
				builtInput.weight()
				).anyMatch(Objects::nonNull);
	}

	private static boolean isUnionedIssueFilterInputUsed(UnionedIssueFilterInput builtInput) {
		// Only author usernames, assignee usernames and label names decide whether the or argument
		// is attached; other OR fields are not examined.
		return Stream.of(
				builtInput.authorUsernames(),
				builtInput.assigneeUsernames(),
				builtInput.labelNames()
				).anyMatch(Objects::nonNull);
	}

	private static SynchronisationFilterValueId getFilterId(SynchronisationFilterValue filterValue) {
		// An id that names no enum constant makes valueOf throw IllegalArgumentException. An
		// existing constant with no entry in this registry throws the configuration exception with
		// its name.
		SynchronisationFilterValueId filterId = SynchronisationFilterValueId.valueOf(filterValue.getId());
		if (!registeredBuilders.containsKey(filterId)) {
			throw new Xsquash4GitLabConfigurationException("Unhandled filter type " + filterId.name());
		}
		return filterId;
	}

	private GitLabIssueQueryFilterBuildersPremium() {
		// The throwing constructor also blocks reflective creation of this static-only helper.
		throw new IllegalStateException("This class is not meant to be instantiated.");
	}
}
