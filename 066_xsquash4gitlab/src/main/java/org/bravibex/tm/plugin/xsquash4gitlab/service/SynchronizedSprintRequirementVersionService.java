/*
 * Keeps a Squash sprint's requirement versions in step with the GitLab issues found in that
 * sprint. createOrUpdateSprintReqVersions walks the issues and, guided by the finder result,
 * either creates a SprintReqVersion with its SprintRequirementSyncExtender tracking record or
 * refreshes an existing pair. Configured label mappings set category, criticality and status in
 * both paths. updateSquashKnowSprintReqVersionPerimeterStatus then compares the keys already
 * stored for the sprint with the keys the finder processed, fetches each leftover issue from
 * GitLab, and writes a perimeter status for each group. The update path only calls setters on
 * loaded entities and relies on the class-level transaction to persist them.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.domain.campaign.SprintReqVersion;
import org.bravibex.tm.domain.campaign.SprintRequirementSyncExtender;
import org.bravibex.tm.domain.requirement.ManagementMode;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabEntityHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabInstanceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationReport;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;
import org.bravibex.tm.plugin.xsquash4gitlab.service.finder.RemoteRequirementFinder;
import org.bravibex.tm.service.campaign.SprintReqVersionTestPlanManagerService;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.internal.repository.SprintRequirementSyncExtenderDao;

/**
 * Every public method runs in one transaction, so a persist and the setter changes made during one
 * call are committed or rolled back together.
 */
@Service("squash.tm.plugin.xsquash4gitlab.SynchronizedSprintRequirementVersionService")
@Transactional
public class SynchronizedSprintRequirementVersionService {

	private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizedSprintRequirementVersionService.class);

	private final ConfigurationService configurationService;

	private final SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao;

	private final RequirementVersionDao requirementVersionDao;

	private final SprintReqVersionTestPlanManagerService sprintReqVersionTestPlanManagerService;

	private final GitLabClientProvider gitLabClientProvider;

	/**
	 * Injected by field rather than through the constructor, and used only to persist newly built
	 * entities.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	public SynchronizedSprintRequirementVersionService(ConfigurationService configurationService, SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao, RequirementVersionDao requirementVersionDao, SprintReqVersionTestPlanManagerService sprintReqVersionTestPlanManagerService, GitLabClientProvider gitLabClientProvider) {
		this.configurationService = configurationService;
		this.sprintRequirementSyncExtenderDao = sprintRequirementSyncExtenderDao;
		this.requirementVersionDao = requirementVersionDao;
		this.sprintReqVersionTestPlanManagerService = sprintReqVersionTestPlanManagerService;
		this.gitLabClientProvider = gitLabClientProvider;
	}

	/**
	 * Membership in finderResult.toCreate alone picks the branch: every other issue goes to the
	 * update handler, which ignores issues that have no existing tracking record for this sprint.
	 */
	public void createOrUpdateSprintReqVersions(final Sprint squashSprint, final List<GitLabIssue> issuesInSprint, final RemoteRequirementFinder.Result finderResult, final GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {
		issuesInSprint.forEach(gitLabIssue -> {
			if (finderResult.toCreate.contains(gitLabIssue)) {
				createSprintRequirementVersion(gitLabRemoteSynchronisation, gitLabIssue, squashSprint);
			} else {
				handleSprintRequirementVersionUpdate(squashSprint, finderResult, gitLabRemoteSynchronisation, gitLabIssue);
			}
		});
	}

	private void createSprintRequirementVersion(GitLabRemoteSynchronisation gitLabRemoteSynchronisation, GitLabIssue gitLabIssue, Sprint squashSprint) {
		// Reuses a requirement version already synchronised from the same issue under the sprint's
		// remote synchronisation; when none is found the sprint entry is created without that
		// link.
		final RequirementVersion reqVersion = requirementVersionDao.findByRemoteSyncIdAndIssueKey(squashSprint.getRemoteSynchronisation().getId(), gitLabIssue.getId());

		final SprintReqVersion sprintReqVersion = new SprintReqVersion(squashSprint);

		sprintReqVersion.setReference(FieldMappingService.formatReference(gitLabIssue));
		sprintReqVersion.setName(gitLabIssue.getTitle());
		sprintReqVersion.setDescription(FieldMappingService.checkAndUpdateDescriptionForGitLabInternalLinksAndFiles(gitLabRemoteSynchronisation, gitLabIssue.getDescription()));
		sprintReqVersion.setMode(ManagementMode.SYNCHRONIZED);

		// Mappings are applied before the persist so that the first insert already carries
		// category, criticality and status.
		handleMappingsConfiguration(gitLabRemoteSynchronisation.getProject().getId(), gitLabRemoteSynchronisation.getId(), gitLabIssue.getLabels(), sprintReqVersion);

		if (Objects.nonNull(reqVersion)) {
			sprintReqVersion.setRequirementVersion(reqVersion);
		}

		// The next call reads sprintReqVersion.getId(), so the entity has to be persisted before
		// the test plan items are attached.
		entityManager.persist(sprintReqVersion);

		sprintReqVersionTestPlanManagerService.addAllTestPlanItemsToSprintReqVersion(sprintReqVersion.getId());

		// The tracking record ties the new sprint entry to its GitLab issue so that later runs can
		// find and update it.
		createSprintRequirementSyncExtender(sprintReqVersion, squashSprint, gitLabIssue, gitLabRemoteSynchronisation.getProject().getId(), gitLabRemoteSynchronisation.getId());
	}

	private void createSprintRequirementSyncExtender(SprintReqVersion sprintReqVersion, Sprint squashSprint, GitLabIssue gitLabIssue, long projectId, long syncId) {
		final SprintRequirementSyncExtender sprintRequirementSyncExtender = new SprintRequirementSyncExtender();

		sprintRequirementSyncExtender.setSprintReqVersion(sprintReqVersion);
		sprintRequirementSyncExtender.setRemoteSynchronisation(squashSprint.getRemoteSynchronisation());
		sprintRequirementSyncExtender.setRemoteLastUpdated(gitLabIssue.getUpdatedAt());
		sprintRequirementSyncExtender.setRemoteProjectId(gitLabIssue.getProjectId().toString());
		sprintRequirementSyncExtender.setRemoteReqId(GitLabEntityHelper.getKey(gitLabIssue));

		// When the configuration has no entry for this sync id the state is shown, so it is hidden
		// only when explicitly turned off.
		boolean displayState = configurationService.getDisplayStateBySyncIdFromProject(projectId).getOrDefault(syncId, true);
		updateSyncExtenderRemoteReqState(gitLabIssue.getState().rawValue(), sprintRequirementSyncExtender, displayState);

		final String url = gitLabIssue.getWebUrl();
		final String issueKey = GitLabEntityHelper.getKey(gitLabIssue);

		// A malformed web URL is only logged; the tracking record is still persisted, just without
		// a URL.
		try {
			sprintRequirementSyncExtender.setRemoteReqUrl(new URL(url));
		} catch (MalformedURLException e) {
			LOGGER.warn("Could not set URL correctly for issue {}.'", issueKey);
		}

		entityManager.persist(sprintRequirementSyncExtender);
	}

	/**
	 * If no tracking record matches this sprint, synchronisation and issue id, the method returns
	 * and the issue is left alone. Only issues in toUpdate get a new remote timestamp and
	 * refreshed name, reference and description, while state and label mappings are refreshed for
	 * every matched issue.
	 */
	private void handleSprintRequirementVersionUpdate(Sprint squashSprint, RemoteRequirementFinder.Result finderResult, GitLabRemoteSynchronisation gitLabRemoteSynchronisation, GitLabIssue gitLabIssue) {
		final SprintRequirementSyncExtender sprintReqSyncExtender = sprintRequirementSyncExtenderDao.findBySprintIdRemoteSyncIdAndRemoteReqId(squashSprint.getId(), squashSprint.getRemoteSynchronisation().getId(), gitLabIssue.getId());

		if (Objects.isNull(sprintReqSyncExtender)) {
			return;
		}

		final SprintReqVersion sprintReqVersion = sprintReqSyncExtender.getSprintReqVersion();
		final boolean displayState = configurationService.getDisplayStateBySyncIdFromProject(gitLabRemoteSynchronisation.getProject().getId()).getOrDefault(gitLabRemoteSynchronisation.getRemoteSynchronisation().getId(), true);

		if (finderResult.toUpdate.contains(gitLabIssue)) {
			sprintReqSyncExtender.setRemoteLastUpdated(gitLabIssue.getUpdatedAt());
			updateSprintRequirementVersion(gitLabRemoteSynchronisation, sprintReqVersion, gitLabIssue);
		}

		// Same rule as updateSyncExtenderRemoteReqState: a null state hides it when display is
		// turned off.
		sprintReqSyncExtender.setRemoteReqState(displayState ? gitLabIssue.getState().rawValue() : null);

		handleMappingsConfiguration(gitLabRemoteSynchronisation.getProject().getId(), gitLabRemoteSynchronisation.getId(), gitLabIssue.getLabels(), sprintReqVersion);
	}

	/**
	 * Turning display off clears any state stored earlier instead of leaving a stale value in
	 * place.
	 */
	private void updateSyncExtenderRemoteReqState(final String gitlabIssueState, final SprintRequirementSyncExtender sprintReqSyncExtender, boolean displayState) {
		if (displayState) {
			sprintReqSyncExtender.setRemoteReqState(gitlabIssueState);
		} else {
			sprintReqSyncExtender.setRemoteReqState(null);
		}
	}

	/**
	 * The tracking record may have no sprint entry attached; in that case nothing is changed.
	 */
	private void updateSprintRequirementVersion(final GitLabRemoteSynchronisation gitLabRemoteSynchronisation, final SprintReqVersion sprintReqVersion, final GitLabIssue gitLabIssue) {
		if (Objects.nonNull(sprintReqVersion)) {
			checkAndUpdateNameAndReference(sprintReqVersion, gitLabIssue);
			checkAndUpdateDescription(gitLabRemoteSynchronisation, sprintReqVersion, gitLabIssue);
		}
	}

	/**
	 * Labels are split into scoped key/value pairs and unscoped labels before matching. When the
	 * synchronisation has no mappings, all three fields are reset to null and earlier values are
	 * overwritten.
	 */
	private void handleMappingsConfiguration(long projectId, long syncId, final List<String> labels, final SprintReqVersion sprintReqVersion) {
		if (Objects.isNull(sprintReqVersion)) {
			return;
		}

		final Map<String, String> gitLabScopeValuesByKeys = Mappings.Labels.getScopeValuesByKeysFromList(labels);
		final List<String> gitLabNoScopeLabels = Mappings.Labels.getOnlyNoScopeLabelsFromList(labels);
		final Mappings syncMappings = configurationService.getMappingsFromProjectAndSync(projectId, syncId);

		if (Objects.nonNull(syncMappings)) {
			sprintReqVersion.setCategory(getValuesToRegisterFromConf(syncMappings.getCategoryLabels(), gitLabScopeValuesByKeys, gitLabNoScopeLabels));
			sprintReqVersion.setCriticality(getValuesToRegisterFromConf(syncMappings.getCriticalityLabels(), gitLabScopeValuesByKeys, gitLabNoScopeLabels));
			sprintReqVersion.setStatus(getValuesToRegisterFromConf(syncMappings.getStatusLabels(), gitLabScopeValuesByKeys, gitLabNoScopeLabels));
		} else {
			sprintReqVersion.setCategory(null);
			sprintReqVersion.setCriticality(null);
			sprintReqVersion.setStatus(null);
		}
	}

	/**
	 * This method returns a concatenated String of the values corresponding to the labels in a specific GitLab entity that have to be registered in Squash
	 *
	 * @param syncLabels,            the associated labels mapped in the plugin configuration's Mapping
	 * @param gitLabScopeValuesByKeys , the mapping of the "available" scope labels values from the GitLab entity
	 * @param gitLabNoScopeLabels , the corresponding "no scope" labels that have to be registered
	 * @return the concatenated String of values to register in Squash field
	 */
	private String getValuesToRegisterFromConf(Mappings.Labels syncLabels, Map<String, String> gitLabScopeValuesByKeys, List<String> gitLabNoScopeLabels) {
		// Worked example: scope labels ["priority"], scope map {"priority": "high"}, configured
		// no-scope labels ["bug", "ui"] and issue no-scope labels ["ui"] give "high, ui". Scoped
		// values come first in configuration order, then unscoped ones. Nothing matching gives an
		// empty string, not null.
		List<String> toRegister = new ArrayList<>();

		final List<String> scopeLabels = syncLabels.getScopeLabels();
		scopeLabels.forEach(label -> {
			final String scope = gitLabScopeValuesByKeys.get(label);
			if (Objects.nonNull(scope)) {
				toRegister.add(scope);
			}
		});
		syncLabels.getNoScopeLabels().forEach(label -> {
			if (gitLabNoScopeLabels.contains(label)) {
				toRegister.add(label);
			}
		});
		return String.join(", ", toRegister);
	}

	private void checkAndUpdateNameAndReference(final SprintReqVersion sprintReqVersion, final GitLabIssue gitLabIssue) {
		// Values are written only when they differ, so unchanged entries are not touched; the
		// stored name and reference are expected to be non-null.
		if (!sprintReqVersion.getName().equals(gitLabIssue.getTitle())) {
			sprintReqVersion.setName(gitLabIssue.getTitle());
		}

		String formattedReference = FieldMappingService.formatReference(gitLabIssue);
		if (!sprintReqVersion.getReference().equals(formattedReference)) {
			sprintReqVersion.setReference(formattedReference);
		}
	}

	private void checkAndUpdateDescription(final GitLabRemoteSynchronisation gitLabRemoteSynchronisation, final SprintReqVersion sprintReqVersion, final GitLabIssue gitLabIssue) {
		// The remote text goes through the same link and file conversion used at creation, so the
		// converted forms are compared rather than the raw GitLab markdown.
		final String currentDescription = FieldMappingService.checkAndUpdateDescriptionForGitLabInternalLinksAndFiles(gitLabRemoteSynchronisation, gitLabIssue.getDescription());

		if (!currentDescription.equals(sprintReqVersion.getDescription())) {
			sprintReqVersion.setDescription(currentDescription);
		}
	}

	/**
	 * Issues currently in the sprint are marked IN_CURRENT_PERIMETER. Keys stored for the sprint
	 * but not processed in this run are fetched again, and the helper splits them into
	 * out-of-perimeter and not-found groups. The report counts distinct unprocessed keys.
	 */
	public void updateSquashKnowSprintReqVersionPerimeterStatus(SynchronisationReport synchronisationReport,
																RemoteRequirementFinder.Result finderResult,
																GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
																GitLabInstanceType instanceType,
																List<GitLabIssue> issuesInSprint,
																Long squashSprintId) {
		Map<String, Optional<GitLabIssue>> unprocessedGitLabIssues = getUnprocessedGitLabIssuesForSprint(
			finderResult,
			gitLabRemoteSynchronisation,
			squashSprintId,
			instanceType
		);

		List<String> inCurrentPerimeterGitLabIssueIds = issuesInSprint.stream().map(GitLabIssue::getId).toList();
		List<String> outOfPerimeterGitLabIssueIds = GitLabIssueStatusPerimeterHelper.collectOutOfPerimeterGitLabIssueIds(unprocessedGitLabIssues);
		List<String> notFoundGitLabIssueIds = GitLabIssueStatusPerimeterHelper.collectNotFoundGitLabIssueIds(unprocessedGitLabIssues);

		updatePerimeterStatusForSprintReqVersion(inCurrentPerimeterGitLabIssueIds, squashSprintId, RemoteRequirementPerimeterStatus.IN_CURRENT_PERIMETER);
		updatePerimeterStatusForSprintReqVersion(outOfPerimeterGitLabIssueIds, squashSprintId, RemoteRequirementPerimeterStatus.OUT_OF_CURRENT_PERIMETER);
		updatePerimeterStatusForSprintReqVersion(notFoundGitLabIssueIds, squashSprintId, RemoteRequirementPerimeterStatus.NOT_FOUND);
		synchronisationReport.addToUnprocessedSprintTicketsCount(unprocessedGitLabIssues.size());
	}

	private Map<String, Optional<GitLabIssue>> getUnprocessedGitLabIssuesForSprint(
		RemoteRequirementFinder.Result finderResult,
		GitLabRemoteSynchronisation synchronisation,
		Long squashSprintId,
		GitLabInstanceType instanceType
	) {
		// One key per tracking record of the sprint, so a key repeats when several sprint entries
		// track the same issue.
		List<String> synchronisedKeys = sprintRequirementSyncExtenderDao.findRemoteKeysBySprintIds(Collections.singletonList(squashSprintId));
		List<String> processedKeys = finderResult.allIssues.stream().map(GitLabEntityHelper::getKey).toList();

		BugTracker bugTracker = synchronisation.getRemoteSynchronisation().getServer();
		// One client for the synchronisation's bug tracker server, reused for every fetch below.
		GitLabClient client = gitLabClientProvider.getGitLabClient(bugTracker.getId());

		// A key is unprocessed when it is stored for the sprint but absent from
		// finderResult.allIssues; for example, stored [A, B, B, C] with processed [A] gives [B, B,
		// C].
		List<String> unprocessedKeys = synchronisedKeys
			.stream()
			.filter(key -> !processedKeys.contains(key))
			.toList();

		// Duplicates only produce a warning. Continuing the example, [B, B, C] reports B.
		String duplicatedKeys = GitLabEntityHelper.findDuplicatedKeys(unprocessedKeys);
		if(!duplicatedKeys.isEmpty()) {
			LOGGER.warn("Several sprint requirement versions share the same GitLab issue for sprint {}. Only one of them is kept up to date, the duplicates should be deleted. Remote key(s) : {}",
				squashSprintId,
				duplicatedKeys);
		}

		// distinct() is required because Collectors.toMap throws IllegalStateException on a
		// repeated key; [B, B, C] becomes a map with entries B and C, each fetched from GitLab
		// once. The Optional values are what the perimeter helper later classifies.
		return unprocessedKeys
			.stream()
			.distinct()
			.collect(Collectors.toMap(
				unprocessedKey -> unprocessedKey,
				unprocessedKey -> client.fetchGitLabIssue(instanceType, unprocessedKey, client)
		));
	}

	/**
	 * No DAO call is made for an empty group, so only groups with keys issue an update.
	 */
	private void updatePerimeterStatusForSprintReqVersion(List<String> remoteReqKeys, Long squashSprintId, RemoteRequirementPerimeterStatus perimeterStatus) {
		if (!remoteReqKeys.isEmpty()) {
			sprintRequirementSyncExtenderDao.updatePerimeterStatus(remoteReqKeys, squashSprintId, perimeterStatus);
		}
	}

}
