package org.bravibex.tm.plugin.xsquash4gitlab.service.finder;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabEntityHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.SprintRequirementSyncExtenderDao;

/**
 * Sorts the issues of a run: those that no requirement (or sprint requirement) stands for yet are to create, those
 * modified in GitLab since their last synchronisation are to update, the others are left as they are.
 */
public class RemoteRequirementFinder {

	private final RequirementSyncExtenderDao requirementSyncExtenderDao;

	private final SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao;

	/**
	 * Package-private: finders are made through RemoteRequirementFinderFactory.
	 */
	RemoteRequirementFinder(RequirementSyncExtenderDao requirementSyncExtenderDao,
							SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao) {
		this.requirementSyncExtenderDao = requirementSyncExtenderDao;
		this.sprintRequirementSyncExtenderDao = sprintRequirementSyncExtenderDao;
	}

	/** Whether the issue changed after the synchronisation last saw it (or was never seen at a known date). */
	public static boolean hasRemoteModifications(GitLabIssue issue, RequirementSyncExtender extender) {
		Date lastSeen = extender.getRemoteLastUpdated();
		// A missing date on either side counts as modified. Equal dates do not: seen at 10:00 and
		// updated at 10:00 means no update.
		return lastSeen == null || issue.getUpdatedAt() == null || issue.getUpdatedAt().after(lastSeen);
	}

	public Map<String, RequirementSyncExtender> findKnownExtenders(Collection<String> remoteKeys, long remoteSyncId) {
		return requirementSyncExtenderDao.findByRemoteKeysAndSyncId(remoteKeys, remoteSyncId);
	}

	public Result findRemoteRequirementsToUpdate(List<GitLabIssue> issues, long remoteSyncId) {
		// All known extenders are read in one lookup for the whole run.
		Map<String, RequirementSyncExtender> knownExtenders =
			findKnownExtenders(issues.stream().map(GitLabEntityHelper::getKey).toList(), remoteSyncId);
		// toCreate and toUpdate never overlap. A known issue that has not changed is in neither
		// and is left as it is.
		List<GitLabIssue> toCreate = issues.stream()
			.filter(issue -> !knownExtenders.containsKey(GitLabEntityHelper.getKey(issue))).toList();
		List<GitLabIssue> toUpdate = issues.stream()
			.filter(issue -> knownExtenders.containsKey(GitLabEntityHelper.getKey(issue)))
			.filter(issue -> hasRemoteModifications(issue, knownExtenders.get(GitLabEntityHelper.getKey(issue)))).toList();
		return new Result(issues, toCreate, toUpdate, knownExtenders);
	}

	/** As for requirements, against the requirement versions that the sprint already plans from the issues. */
	public Result findSprintReqVersionsToUpdate(List<GitLabIssue> issues, Long remoteSyncId, Long sprintId) {
		Set<String> knownKeys = Set.copyOf(sprintRequirementSyncExtenderDao.findRemoteKeysBySprintIds(List.of(sprintId)));
		// Here issues are matched on getId(), not on the key that requirements use.
		List<GitLabIssue> toCreate = issues.stream().filter(issue -> !knownKeys.contains(issue.getId())).toList();
		List<GitLabIssue> toUpdate = issues.stream().filter(issue -> knownKeys.contains(issue.getId()))
			.filter(issue -> {
				// This is one lookup per known issue. A missing extender counts as modified, so
				// the issue is updated.
				var extender = sprintRequirementSyncExtenderDao.findBySprintIdRemoteSyncIdAndRemoteReqId(sprintId, remoteSyncId, issue.getId());
				return extender == null || extender.getRemoteLastUpdated() == null || issue.getUpdatedAt() == null
					|| issue.getUpdatedAt().after(extender.getRemoteLastUpdated());
			}).toList();
		// With no extenders, isKnownSyncExtender is always false and getToUpdateRequirementIds
		// always empty for this result.
		return new Result(issues, toCreate, toUpdate, Map.of());
	}

	/** The issues of a run, sorted. */
	public static class Result {

		public final List<GitLabIssue> allIssues;

		public final List<GitLabIssue> toCreate;

		public final List<GitLabIssue> toUpdate;

		/** The extenders of the issues that requirements already stand for, by remote key. */
		public final Map<String, RequirementSyncExtender> knownExtenders;

		Result(List<GitLabIssue> allIssues, List<GitLabIssue> toCreate, List<GitLabIssue> toUpdate,
			   Map<String, RequirementSyncExtender> knownExtenders) {
			this.allIssues = allIssues;
			this.toCreate = toCreate;
			this.toUpdate = toUpdate;
			this.knownExtenders = knownExtenders;
		}

		public boolean shouldUpdateOrCreate(GitLabIssue issue) {
			// List.contains is a linear scan that relies on GitLabIssue equality.
			return toCreate.contains(issue) || toUpdate.contains(issue);
		}

		public boolean isKnownSyncExtender(String remoteKey) {
			return knownExtenders.containsKey(remoteKey);
		}

		public Set<Long> getToUpdateRequirementIds() {
			// Issues without an extender are dropped. Being a set, two issues of one requirement
			// give one id.
			return toUpdate.stream()
				.map(issue -> knownExtenders.get(GitLabEntityHelper.getKey(issue)))
				.filter(extender -> extender != null)
				.map(extender -> extender.getRequirement().getId())
				.collect(Collectors.toSet());
		}
	}
}
