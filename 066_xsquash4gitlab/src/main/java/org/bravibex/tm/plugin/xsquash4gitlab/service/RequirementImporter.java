/*
 * Imports a batch of GitLab issues as requirements for one remote synchronisation.
 * importGitLabIssues removes duplicate issues and asks a finder which ones are already linked to
 * requirements through sync extenders. It then prepares the target folders and builds a create or
 * update instruction for each issue that needs one. The instructions run through the batch-import
 * container against the project. After that, existing requirements whose wanted path changed are
 * moved, and sync extenders are created for new requirements or refreshed for updated ones. Paths
 * and milestone labels of requirements to update are read once into a cache before any instruction
 * is built, and the entity manager is flushed at the end.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import io.opentelemetry.instrumentation.annotations.WithSpan;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabEntityHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.finder.RemoteRequirementFinder;
import org.bravibex.tm.plugin.xsquash4gitlab.service.finder.RemoteRequirementFinderFactory;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.importer.ImportStatus;
import org.bravibex.tm.service.importer.LogEntry;
import org.bravibex.tm.service.internal.batchimport.FacilityImpl;
import org.bravibex.tm.service.internal.batchimport.LogTrain;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.container.RequirementVersionInstructionContainer;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementVersionTarget;
import org.bravibex.tm.service.internal.library.PathService;
import org.bravibex.tm.service.internal.repository.MilestoneDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Scope("prototype")
@Component("squash.tm.plugin.xsquash4gitlab.RequirementImporter")
@Transactional
public class RequirementImporter {

	private static final Logger LOGGER = LoggerFactory.getLogger(RequirementImporter.class);
	private final RemoteRequirementFinderFactory remoteRequirementFinderFactory;
	private final FacilityImpl facility;
	private final InternationalizationHelper internationalizationHelper;
	private final RequirementMover requirementMover;
	private final PathService pathService;
	private final MilestoneDao milestoneDao;
	private final ProjectDao projectdao;
	private final FieldMappingService fieldMappingService;
	private final SynchronizedFolderService synchronizedFolderService;

	/**
	 * Shared persistence context, injected on the field rather than through the constructor; used
	 * to persist new sync extenders and to flush pending writes at the end of an import.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	public RequirementImporter(
			RemoteRequirementFinderFactory remoteRequirementFinderFactory,
			FacilityImpl facility,
			InternationalizationHelper internationalizationHelper,
			RequirementMover requirementMover,
			PathService pathService,
			MilestoneDao milestoneDao,
			SynchronizedFolderService synchronizedFolderService,
			FieldMappingService fieldMappingService,
			ProjectDao projectdao
	) {
		this.remoteRequirementFinderFactory = remoteRequirementFinderFactory;
		this.facility = facility;
		this.internationalizationHelper = internationalizationHelper;
		this.requirementMover = requirementMover;
		this.pathService = pathService;
		this.milestoneDao = milestoneDao;
		this.synchronizedFolderService = synchronizedFolderService;
		this.fieldMappingService = fieldMappingService;
		this.projectdao = projectdao;
	}

	/**
	 * The steps run in a fixed order. Issues are deduplicated, matched against known extenders and
	 * given prepared folders; then instructions are built and processed. Instruction paths depend
	 * on the root folder path and the update cache, so both must exist before the loop.
	 */
	@WithSpan(value = "squashtm.sync.import")
	public void importGitLabIssues(List<GitLabIssue> gitLabIssues, GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {

		final long remoteSyncId = gitLabRemoteSynchronisation.getRemoteSynchronisation().getId();
		// LinkedHashSet drops issues that are equal to an earlier one and keeps first-seen order,
		// so [A, B, A] becomes [A, B] and each issue yields at most one instruction.
		final List<GitLabIssue> distinctIssues = new ArrayList<>(new LinkedHashSet<>(gitLabIssues));
		final RemoteRequirementFinder finder = remoteRequirementFinderFactory.create();
		// The finder result decides, per issue, whether anything is done at all and whether it is
		// an update of a known requirement or a creation.
		final RemoteRequirementFinder.Result finderResult = finder.findRemoteRequirementsToUpdate(distinctIssues, remoteSyncId);
		// The root folder id is turned into a path string, which becomes the base of every new
		// requirement path and of the move checks.
		final Long rootFolderId = prepareRootFolder(gitLabRemoteSynchronisation);
		final String rootFolderPath = requirementMover.getFolderPath(rootFolderId);
		prepareSubFolders(gitLabRemoteSynchronisation, distinctIssues);

		// Built from the ids the finder marked for update, so paths and milestone labels are
		// fetched in bulk instead of once per issue.
		UpdateDataCache updateDataCache = this.getUpdateCache(finderResult);
		// Each instruction is mapped back to its issue so later phases (move, extender writing)
		// can reach the issue data; HashMap iteration order is not the input order.
		Map<RequirementVersionInstruction, GitLabIssue> instructions = new HashMap<>();
		for (GitLabIssue gitLabIssue : distinctIssues) {
			// Issues the finder rejects get no instruction, so their requirement and extender are
			// left untouched.
			if (finderResult.shouldUpdateOrCreate(gitLabIssue)) {
				final RequirementVersionInstruction instruction = buildInstruction(gitLabIssue, finderResult, gitLabRemoteSynchronisation, rootFolderPath, updateDataCache);
				instructions.put(instruction, gitLabIssue);
			}
		}
		processInstructions(gitLabRemoteSynchronisation, instructions, rootFolderPath, finder, finderResult.knownExtenders, remoteSyncId);
	}

	/**
	 * With no requirement to update, it returns empty maps without calling the path service or the
	 * milestone DAO.
	 */
	private UpdateDataCache getUpdateCache(RemoteRequirementFinder.Result finderResult) {
		Set<Long> updatedRequirementIds = finderResult.getToUpdateRequirementIds();

		if (updatedRequirementIds.isEmpty()) {
			return new UpdateDataCache(Collections.emptyMap(), Collections.emptyMap());
		}
		return new UpdateDataCache(
				this.buildReversiblePathsByIds(updatedRequirementIds),
				milestoneDao.findRequirementMilestoneLabelsByReqIds(updatedRequirementIds)
		);
	}

	/**
	 * Assumes buildRequirementsPaths returns a list aligned index by index with the given ids. The
	 * set is copied to a list so ids and paths share that order. For ids [7, 9] and paths ["/P/a",
	 * null] the result is {7="/P/a"}, so getPath(9) later yields null.
	 */
	private Map<Long, String> buildReversiblePathsByIds(Set<Long> requirementIds) {
		List<Long> ids = new ArrayList<>(requirementIds);
		List<String> paths = pathService.buildRequirementsPaths(ids);
		Map<Long, String> pathsById = HashMap.newHashMap(ids.size());

		// can't use toMap which fails if any path is null
		for (int i = 0; i < ids.size(); i++) {
			String path = paths.get(i);
			if (path != null) {
				pathsById.put(ids.get(i), path);
			}
		}
		return pathsById;
	}

	/**
	 * Order matters: instructions must execute first so their error state is known; moves and
	 * extender writes read that state. Extenders to update are reloaded after execution, and the
	 * flush pushes the persisted and changed extenders to the database.
	 */
	private void processInstructions(GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
																	 Map<RequirementVersionInstruction, GitLabIssue> instructions,
																	 String rootFolderPath,
																	 RemoteRequirementFinder finder,
																	 Map<String, RequirementSyncExtender> knownExtenders,
																	 long remoteSyncId) {

		final RequirementVersionInstructionContainer container =
			new RequirementVersionInstructionContainer(new ArrayList<>(instructions.keySet()));
		// getReferenceById gives a project reference by id without requiring a separate load here.
		final Project project = projectdao.getReferenceById(gitLabRemoteSynchronisation.getProject().getId());
		// Runs every instruction through the batch-import facility; afterwards each instruction
		// carries its log train and critical-error flag.
		container.executeInstructions(facility, project);
		moveExistingRequirements(instructions, gitLabRemoteSynchronisation, rootFolderPath, knownExtenders);
		final Map<String, RequirementSyncExtender> managedExtenders = loadExtenders(finder, keysToUpdate(instructions), remoteSyncId);
		writeExtenders(instructions, gitLabRemoteSynchronisation, managedExtenders);
		entityManager.flush();
	}

	/**
	 * Only update instructions that ran without critical errors are considered, and only those
	 * whose current path differs from the wanted one and that the hierarchy helper approves are
	 * moved.
	 */
	private void moveExistingRequirements(Map<RequirementVersionInstruction, GitLabIssue> instructions,
																				GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
																				String rootFolderPath,
																				Map<String, RequirementSyncExtender> knownExtenders) {
		final List<MoveCandidate> requirementsToMove = new ArrayList<>();
		for (Map.Entry<RequirementVersionInstruction, GitLabIssue> entry : instructions.entrySet()) {
			RequirementVersionInstruction instruction = entry.getKey();
			GitLabIssue gitLabIssue = entry.getValue();
			if (
				!instruction.hasCriticalErrors()
					&& instruction.getMode() != ImportMode.CREATE
					&& shouldMoveExistingRequirement(gitLabIssue, gitLabRemoteSynchronisation, rootFolderPath, instruction.getSourcePath())
			) {
				// Non-create instructions are built only for keys found in the known extenders, so
				// this lookup is expected to hit for them.
				final Long requirementId = knownExtenders.get(GitLabEntityHelper.getKey(gitLabIssue)).getRequirement().getId();
				requirementsToMove.add(new MoveCandidate(requirementId, gitLabIssue));
			}
		}
		// Called even with an empty candidate list; the mover receives the root path to place
		// requirements under it.
		requirementMover.moveRequirements(gitLabRemoteSynchronisation, rootFolderPath, requirementsToMove);
	}

	/**
	 * Three outcomes per instruction: failed ones only have their errors traced and get no
	 * extender change, created ones get a new extender, and updated ones refresh the extender
	 * loaded for their key.
	 */
	private void writeExtenders(Map<RequirementVersionInstruction, GitLabIssue> instructions,
															GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
															Map<String, RequirementSyncExtender> managedExtenders) {
		for (Map.Entry<RequirementVersionInstruction, GitLabIssue> entry : instructions.entrySet()) {
			RequirementVersionInstruction instruction = entry.getKey();
			GitLabIssue gitLabIssue = entry.getValue();
			if (instruction.hasCriticalErrors()) {
				logCriticalErrors(instruction.getLogTrain());
			} else if (instruction.getMode() == ImportMode.CREATE) {
				processExtenderCreation(instruction, gitLabIssue, gitLabRemoteSynchronisation);
			} else {
				processExtenderUpdate(instruction, gitLabIssue, gitLabRemoteSynchronisation, managedExtenders);
			}
		}
	}

	/**
	 * Keys of non-create instructions, collected into a set so duplicate keys collapse to one
	 * lookup.
	 */
	private Set<String> keysToUpdate(Map<RequirementVersionInstruction, GitLabIssue> instructions) {
		return instructions.entrySet().stream()
			.filter(x -> x.getKey().getMode() != ImportMode.CREATE)
			.map(x -> GitLabEntityHelper.getKey(x.getValue()))
			.collect(Collectors.toSet());
	}

	/**
	 * Skips the finder query when there is nothing to update.
	 */
	private Map<String, RequirementSyncExtender> loadExtenders(RemoteRequirementFinder finder, Set<String> remoteKeys, long remoteSyncId) {
		return remoteKeys.isEmpty() ? Collections.emptyMap() : finder.findKnownExtenders(remoteKeys, remoteSyncId);
	}

	/**
	 * Expects managedExtenders to hold an extender for the issue key; the looked-up value is
	 * passed straight to updateSyncExtender, which writes to it.
	 */
	private void processExtenderUpdate(RequirementVersionInstruction instruction,
																		 GitLabIssue gitLabIssue,
																		 GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
																		 Map<String, RequirementSyncExtender> managedExtenders) {
		final LogTrain logs = instruction.getLogTrain();
		logTrace("Import went with no critical errors (%s entries)".formatted(logs.getEntries().size()));
		final RequirementSyncExtender requirementSyncExtender = managedExtenders.get(GitLabEntityHelper.getKey(gitLabIssue));
		updateSyncExtender(requirementSyncExtender, gitLabIssue, gitLabRemoteSynchronisation);
	}

	/**
	 * Only reached for create instructions without critical errors, after the instruction has
	 * produced its requirement.
	 */
	public void processExtenderCreation(RequirementVersionInstruction instruction,
																			GitLabIssue gitLabIssue,
																			GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {
		final LogTrain logs = instruction.getLogTrain();
		logTrace("Import went with no critical errors (%s entries)".formatted(logs.getEntries().size()));
		createSyncExtender(instruction, gitLabIssue, gitLabRemoteSynchronisation);
	}

	private Long prepareRootFolder(GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {
		return synchronizedFolderService.prepareRootTargetFolder(gitLabRemoteSynchronisation.getRemoteSynchronisation());
	}

	private void prepareSubFolders(GitLabRemoteSynchronisation gitLabRemoteSynchronisation, List<GitLabIssue> gitLabIssues) {
		synchronizedFolderService.prepareSubFolders(gitLabRemoteSynchronisation, gitLabIssues);
	}

	/**
	 * An issue whose key matches a known extender is an update of that requirement; any other
	 * issue becomes a new requirement.
	 */
	private RequirementVersionInstruction buildInstruction(GitLabIssue gitLabIssue,
			RemoteRequirementFinder.Result finderResult,
			GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
			String rootFolderPath,
			UpdateDataCache updateCache) {

		boolean isKnownSyncExtender = finderResult.isKnownSyncExtender(GitLabEntityHelper.getKey(gitLabIssue));
		if (isKnownSyncExtender) {
			return createUpdateInstruction(gitLabIssue, gitLabRemoteSynchronisation, finderResult, updateCache);
		} else {
			return createCreateInstruction(gitLabIssue, gitLabRemoteSynchronisation, rootFolderPath);
		}
	}

	/**
	 * The path for a new requirement is built from the synchronisation settings, the issue and the
	 * root folder path.
	 */
	private RequirementVersionInstruction createCreateInstruction(GitLabIssue gitLabIssue,
																																GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
																																String rootFolderPath) {
		String newRequirementPath = requirementMover.buildRequirementPath(gitLabRemoteSynchronisation, gitLabIssue, rootFolderPath);
		RequirementVersionInstruction instruction = createBaseInstruction(gitLabIssue, gitLabRemoteSynchronisation, newRequirementPath);
		instruction.setMode(ImportMode.CREATE);

		logTrace("attempting to create requirement version '" + instruction.getTarget().getPath() + "'");
		return instruction;
	}

	/**
	 * The target is the requirement's current path, not its wanted one; relocation is done
	 * afterwards by moveExistingRequirements. A requirement missing from the path cache gives a
	 * null path here.
	 */
	private RequirementVersionInstruction createUpdateInstruction(GitLabIssue gitLabIssue,
																																GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
																																RemoteRequirementFinder.Result finderResult,
																																UpdateDataCache updateCache) {
		RequirementSyncExtender syncExtender = finderResult.knownExtenders.get(GitLabEntityHelper.getKey(gitLabIssue));
		Long requirementId = syncExtender.getRequirement().getId();
		String currentRequirementPath = updateCache.getPath(requirementId);
		RequirementVersionInstruction instruction = this.createBaseInstruction(gitLabIssue, gitLabRemoteSynchronisation, currentRequirementPath);
		instruction.setMode(ImportMode.UPDATE);
		// Existing milestone labels are copied onto the instruction, so the update keeps them; a
		// requirement without milestones gets an empty array.
		instruction.setMilestones(updateCache.getMilestoneLabels(requirementId).toArray(String[]::new));
		logTrace("attempting to update requirement version '" + currentRequirementPath + "' with new data");
		return instruction;
	}

	/**
	 * A move needs both a differing path and approval from the hierarchy helper. For example,
	 * wanted "/Root/Sub/Issue" against current "/Root/Other/Issue" goes on to the helper, while
	 * equal paths never move.
	 */
	private boolean shouldMoveExistingRequirement(GitLabIssue gitLabIssue,
																								GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
																								String rootFolderPath,
																								String currentRequirementPath) {
		final String desiredRequirementPath =
			requirementMover.buildRequirementPath(gitLabRemoteSynchronisation, gitLabIssue, rootFolderPath);
		if (
			!desiredRequirementPath.equals(currentRequirementPath) &&
				RequirementHierarchyHelper.shouldMoveSyncedRequirement(gitLabRemoteSynchronisation, rootFolderPath, currentRequirementPath, true, gitLabIssue, true)
		) {
			return true;
		}
		return false;
	}

	/**
	 * Builds an in-memory version numbered 1, fills it through the field mappings and aims it at
	 * the given path tagged with the issue key and the synchronisation id.
	 */
	private RequirementVersionInstruction createBaseInstruction(GitLabIssue gitLabIssue, GitLabRemoteSynchronisation gitLabRemoteSynchronisation, String requirementPath) {
		RequirementVersion version = new RequirementVersion();
		version.setVersionNumber(1);
		// The constructed requirement is not kept in a variable here; createSyncExtender later
		// reaches it through the version's getRequirement().
		new Requirement(version);
		final Long projectId = gitLabRemoteSynchronisation.getRemoteSynchronisation().getProject().getId();
		CustomFieldValueCollection customFieldValueCollection = new CustomFieldValueCollection();
		// Field mapping writes standard fields into the version and custom field values into the
		// collection, which are then copied onto the instruction.
		populate(gitLabRemoteSynchronisation, projectId, version, gitLabIssue, customFieldValueCollection);
		RequirementTarget requirementTarget = new RequirementTarget(requirementPath);
		requirementTarget.setRemoteKey(GitLabEntityHelper.getKey(gitLabIssue));
		requirementTarget.setRemoteSynchronisationId(gitLabRemoteSynchronisation.getRemoteSynchronisation().getId());
		// Created with a null version, which is set to 1 once the instruction exists.
		RequirementVersionTarget requirementVersionTarget = new RequirementVersionTarget(requirementTarget, null);

		RequirementVersionInstruction instruction = new RequirementVersionInstruction(requirementVersionTarget, version);
		for (Map.Entry<String, String> customField : customFieldValueCollection.entrySet()) {
			instruction.addCustomField(customField.getKey(), customField.getValue());
		}
		requirementVersionTarget.setVersion(1);
		return instruction;
	}

	/**
	 * The trace check avoids formatting the message when tracing is off.
	 */
	private void populate(GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
												Long projectId,
												RequirementVersion version,
												GitLabIssue gitLabIssue,
												CustomFieldValueCollection customFieldValueCollection) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Parsing issue '%s'".formatted(gitLabIssue.getId()) );
		}
		fieldMappingService.processFieldMappings(gitLabRemoteSynchronisation, projectId, version, gitLabIssue, customFieldValueCollection);

	}

	// This will only be called when creating a requirement
	private void createSyncExtender(RequirementVersionInstruction instruction, GitLabIssue gitLabIssue, GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {
		// A requirement that already has an extender was not newly created, so an
		// IllegalArgumentException is thrown.
		Requirement requirement = instruction.getRequirementVersion().getRequirement();
		if (requirement.getSyncExtender() != null) {
			throw new IllegalArgumentException("this was supposed to be a new requirement !");
		}
		// The extender is filled, linked on both sides, then explicitly persisted.
		RequirementSyncExtender extender = new RequirementSyncExtender();
		updateSyncExtender(extender, gitLabIssue, gitLabRemoteSynchronisation);
		requirement.setSyncExtender(extender);
		extender.setRequirement(requirement);
		entityManager.persist(extender);
	}

	/**
	 * Copies server, remote project id, synchronisation, issue key, last update time and web URL
	 * onto the extender; used for both new and existing extenders.
	 */
	private void updateSyncExtender(RequirementSyncExtender extender, GitLabIssue gitLabIssue, GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {
		final String url = gitLabIssue.getWebUrl();
		final String issueKey = GitLabEntityHelper.getKey(gitLabIssue);

		extender.setServer(gitLabRemoteSynchronisation.getRemoteSynchronisation().getServer());
		extender.setRemoteProjectId(gitLabIssue.getProjectId().toString());
		extender.setRemoteSynchronisation(gitLabRemoteSynchronisation.getRemoteSynchronisation());
		extender.setRemoteReqId(issueKey);
		extender.setRemoteLastUpdated(gitLabIssue.getUpdatedAt());
		// A malformed web URL is only traced; the URL field is left as it was (unset for a new
		// extender) and the rest of the import continues.
		try {
			extender.setRemoteUrl(new URL(url));
		} catch (MalformedURLException e) {
			logTrace("could not set url correctly for issue '" + issueKey + "', offending url being '" + url + "'");
		}
	}

	/**
	 * Returns early when tracing is off, since every message here is at trace level.
	 */
	private void logCriticalErrors(LogTrain logs) {
		if (!isLogEnabled()) {
			return;
		}
		logTrace("Some critical errors occurred during requirement import :");

		for (LogEntry log : logs.getEntries()) {
			// Only FAILURE entries are reported; each target is cast to RequirementVersionTarget
			// to read its path.
			if (log.getStatus() == ImportStatus.FAILURE) {
				RequirementVersionTarget target = (RequirementVersionTarget) log.getTarget();
				// The error key also serves as the default message when no translation is found.
				String localeMessage = internationalizationHelper.getMessage(log.getI18nError(), log.getErrorArgs(), log.getI18nError(), LocaleWithFallback.getLocaleWithFallback());
				logTrace(target.getPath() + " : " + localeMessage);
			}
		}
	}

	/**
	 * Per-import lookup of requirement paths and milestone labels by requirement id; the second
	 * map holds labels as returned by findRequirementMilestoneLabelsByReqIds.
	 */
	private record UpdateDataCache(Map<Long, String> requirementPaths, Map<Long, List<String>> milestoneIdsByRequirement) {

		/**
		 * Returns null for a requirement with no cached path.
		 */
		public String getPath(Long requirementId) {
			return requirementPaths.get(requirementId);
		}

		/**
		 * A requirement with no milestone entry yields an empty list, never null.
		 */
		public List<String> getMilestoneLabels(Long requirementId) {
			return milestoneIdsByRequirement.getOrDefault(requirementId, Collections.emptyList());
		}
	}

	private boolean isLogEnabled() {
		return LOGGER.isTraceEnabled();
	}

	/**
	 * Guarded so callers can pass prebuilt strings without a separate check; the concatenation
	 * still happens at the call site.
	 */
	private void logTrace(String message) {
		if (this.isLogEnabled()) {
			LOGGER.trace(message);
		}
	}


	/**
	 * Holds custom field values by field code while field mappings run; setting a code twice keeps
	 * the last value.
	 */
	static class CustomFieldValueCollection {
		private final Map<String, String> customFieldValues = new HashMap<>();

		void setValue(String code, String value) {
			customFieldValues.put(code, value);
		}

		Iterable<Map.Entry<String, String>> entrySet() {
			return customFieldValues.entrySet();
		}

		/**
		 * Returns the live backing map, the same one returned by getCustomFieldValues.
		 */
		public Map<String, String> getValues() {
			return customFieldValues;
		}

		public Map<String, String> getCustomFieldValues() {
			return customFieldValues;
		}
	}
}
