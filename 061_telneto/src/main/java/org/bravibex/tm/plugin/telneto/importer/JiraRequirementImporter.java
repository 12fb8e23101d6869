/*
 * Turns Jira issues into requirement versions of one project through the batch-import facility,
 * keeps a sync extender per requirement, and then rearranges stories under their epics. Callers
 * set the server, project, state and configuration, then call configure, then feed issue batches
 * to importJiraTickets. setUntouchables, deleteLeftoverRequirements and associateEpics then work
 * from what the shared ImporterState gathered across those batches. Within one batch, keys are
 * collected, known paths and milestone bindings are cached, and each unprocessed issue becomes a
 * create or update instruction. Instructions without critical errors then get milestones and audit
 * events.
 */
package org.bravibex.tm.plugin.telneto.importer;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jakarta.inject.Inject;

import telneto.com.atlassian.jira.rest.client.api.domain.Issue;

import org.apache.commons.collections.ListUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.event.SyncRequirementCreation;
import org.bravibex.tm.domain.event.SyncRequirementUpdate;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.plugin.telneto.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.telneto.domain.FilterBinding;
import org.bravibex.tm.plugin.telneto.helpers.JiraHelper;
import org.bravibex.tm.plugin.telneto.helpers.JiraValue;
import org.bravibex.tm.plugin.telneto.helpers.SquashHelper;
import org.bravibex.tm.plugin.telneto.service.EffectiveConfiguration;
import org.bravibex.tm.plugin.telneto.service.PluginDao;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.importer.ImportStatus;
import org.bravibex.tm.service.importer.LogEntry;
import org.bravibex.tm.service.internal.batchimport.FacilityImpl;
import org.bravibex.tm.service.internal.batchimport.LogTrain;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementVersionTarget;
import org.bravibex.tm.service.internal.deletion.RequirementDeletionHandlerImpl;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.milestone.ActiveMilestoneHolder;
import org.bravibex.tm.service.requirement.RequirementLibraryNavigationService;
import org.bravibex.tm.service.requirement.RequirementVersionManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * Prototype scope gives each lookup a fresh instance, so the per-run fields below (server,
 * project, state, caches) are not shared between runs.
 */
@Component("squash.tm.plugin.telneto.importer")
@Scope("prototype")
public class JiraRequirementImporter {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraRequirementImporter.class);

	/**
	 * Holds the string form of every BuiltinSquashField constant. populate checks a mapped field
	 * name against it to decide between a built-in version property and a custom field value.
	 */
	private static final Set<String> BUILTIN_FIELDS = new HashSet<>();

	static {
		for (BuiltinSquashField field : BuiltinSquashField.values()) {
			BUILTIN_FIELDS.add(field.toString());
		}
	}

	@Inject
	private PluginDao pluginDao;

	@Inject
	private FacilityImpl importer;

	@Inject
	private RequirementSyncExtenderDao reqsyncDao;

	@Inject
	private SquashHelper squashHelper;

	@Inject
	private JiraHelper jiraHelper;

	@Inject
	private InternationalizationHelper lang;

	@Inject
	private RequirementDeletionHandlerImpl deleter;

	@Inject
	private RequirementLibraryNavigationService navService;

	@Inject
	private RequirementVersionManagerService managService;

	@Inject
	private ActiveMilestoneHolder milestoneHolder;

	/**
	 * Read by updateExtender, both as the extender's server and as the base of the browse URL.
	 */
	private BugTracker server;
	private Project project;

	private EffectiveConfiguration conf;
	/**
	 * Shared across batches: it records processed keys, epic relationships, untouchable keys and
	 * the field-failure flag.
	 */
	private ImporterState state;

	/**
	 * Set in configure and used only to translate error messages in logCriticalErrors.
	 */
	private Locale locale;
	// remote keys mapped to the paths of the already known requirements
	private Map<String, String> knownRequirements;

	// version ids mapped to the ids of their milestones
	private Map<Long, Set<Long>> versionAndMilestoneIds;

	// =========================== preparation commands ==========================

	public void setServer(BugTracker server) {
		this.server = server;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public void setState(ImporterState state) {
		this.state = state;
	}

	public void setConfiguration(EffectiveConfiguration conf) {
		this.conf = conf;
	}

	// this must be called only after other setters have been called
	public void configure() {

		// Taken from the calling thread's Spring locale context. project and conf are dereferenced
		// here, so their setters must run first.
		locale = LocaleContextHolder.getLocale();
		squashHelper.initForProject(project, conf.getValueMappings());

	}

	// ================= processing commands =====================

	public void importJiraTickets(Iterable<Issue> jiraIssues, FilterBinding filter) {

		// When no epic link field is configured (null), no epic relationships are recorded for
		// this batch.
		String epicLinkId = conf.getEpicLinkId();

		// prepare data
		Set<String> keys = collectJiraIssueKeys(jiraIssues);
		List<RequirementVersionInstruction> instructions = new ArrayList<>(keys.size());
		// Must run before the loop: knows() and createInstruction read knownRequirements, and
		// processMilestones reads versionAndMilestoneIds. Both caches are rebuilt for this batch's
		// keys only.
		cacheKnownRequirementsData(keys);

		for (Issue issue : jiraIssues) {

			// skip issues that were already processed
			if (state.hasProcessedAlready(issue.getKey())) {
				// Processed keys are added to the state only after the loop, so this check skips
				// issues handled by earlier batches.
				continue;
			}

			// process ticket
			RequirementVersionInstruction instruction;
			// A key already known in the project is updated in place at its stored path; any other
			// key gets a new requirement.
			if (knows(issue.getKey())) {
				instruction = updateRequirement(issue, filter);
			} else {
				instruction = createRequirement(issue, filter);
			}

			// process instruction
			if (! instruction.hasCriticalErrors()) {
				// Only error-free instructions reach postProcess. A failed one only raises the
				// failure flag, so it gets no milestones and no audit events.
				instructions.add(instruction);
			} else {
				state.setHadFailureOnFieldImport(true);
			}

			// record epic links for later
			if (epicLinkId != null) {
				// The epic link is recorded even when the instruction failed. associateEpics later
				// drops keys that have no requirement id.
				String epicKey = jiraHelper.getRelatedEpic(issue, epicLinkId);
				if (epicKey != null) {
					state.addEpicRelationship(issue.getKey(), epicKey);
				}
			}

		}

		// postprocess instructions
		postProcess(instructions);

		// store the processed reqs in the state object
		state.addProcessedReqs(keys);

	}

	public void setUntouchables(FilterBinding binding) {
		// These keys are passed on to RequirementMovements, which leaves them out of both attach
		// and detach.
		List<String> untouchableKeys = pluginDao.findKeysForBinding(binding);
		state.addUntouchableReqs(untouchableKeys);
	}

	public void deleteLeftoverRequirements() {
		Set<String> nonDeletableKeys = state.getNonDeletableReqs();
		// Keys collected in the state are excluded, and the remaining ids the DAO returns for the
		// project are deleted in one call.
		List<Long> deletableIds = pluginDao.retrieveAllDeletableInProject(project.getId(), nonDeletableKeys);
		deleter.deleteNodes(deletableIds);
	}

	/*
	 * moves the stories under their epics, and the stories no longer related to an epic
	 * to the parent of that epic
	 */
	public void associateEpics() {

		// retrieving data
		Map<String, Long> idsByKeys = pluginDao.findAllSyncRequirementsInProject(project.getId());
		SetMultimap<String, String> newEpicLinks = state.getEpicLinkMap();
		Map<String, Set<String>> currentEpicLinks = pluginDao.findEpicsAndStoriesInProject(project.getId());

		// idsByKeys maps remote keys to requirement ids and is used to turn every key-based
		// movement into ids.
		RequirementMovements movements = new RequirementMovements(idsByKeys, state.getUntouchableReqs());
		movements.setEpicCurrentContent(currentEpicLinks);
		movements.setEpicNewContent(newEpicLinks);
		// Must follow both setters, because it diffs the new links against the current content.
		movements.resolve();

		Set<String> allEpics = movements.allEpics();

		for (String epic : allEpics) {

			Long epicId = movements.getIdForKey(epic);
			// An epic with no synced requirement id gets no attachments or detachments at all.
			if (epicId == null) {
				continue; // epic did not import correctly, skip
			}

			Long[] toAttach = movements.getIdsToAttach(epic);
			Long[] toDetach = movements.getIdsToDetach(epic);

			if (toAttach.length > 0) {
				navService.moveNodesToRequirement(epicId, toAttach);
			}

			if (toDetach.length > 0) {

				// Stories that no longer belong to the epic move to the epic's own parent, at the
				// same level as the epic.
				EntityReference parent = pluginDao.findParentOf(epicId);

				Long destId = parent.getId();

				// The epic's parent may be a requirement, a folder or the library root, and each
				// needs its own move call. Any other type only logs a warning.
				switch (parent.getType()) {
				case REQUIREMENT:
					navService.moveNodesToRequirement(destId, toDetach);
					break;
				case REQUIREMENT_FOLDER:
					navService.moveNodesToFolder(destId, toDetach);
					break;
				case REQUIREMENT_LIBRARY:
					navService.moveNodesToLibrary(destId, toDetach);
					break;
				default:
					if (LOGGER.isWarnEnabled()) {
						LOGGER.warn("couldn't detach non-related substories from its epic '" + epic
								+ "' because no suitable parent could be found");
					}
				}

			}

		}

	}

	public ImporterState getState() {
		return state;
	}

	// ============ create requirements ==============

	private RequirementVersionInstruction createRequirement(Issue issue, FilterBinding filter) {

		RequirementVersionInstruction instruction = createInstruction(issue, filter);
		instruction.setMode(ImportMode.CREATE);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("attempting to create requirement version '" + instruction.getTarget().getPath() + "'");
		}

		// The facility builds the requirement and reports problems in the log train instead of
		// throwing. The train is kept on the instruction for hasCriticalErrors in
		// importJiraTickets.
		LogTrain logs = importer.createRequirementVersion(instruction, project);
		instruction.setLogTrain(logs);

		if (!logs.hasCriticalErrors()) {

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("import went with no critical errors " + logs.getEntries().size());
			}

			Requirement req = instruction.getRequirementVersion().getRequirement();

			RequirementSyncExtender extender = new RequirementSyncExtender();
			updateExtender(extender, issue, filter);

			// A freshly created requirement must not already have an extender. This exception is
			// not caught here, so it aborts the whole batch.
			if (req.getSyncExtender() != null) {
				throw new IllegalArgumentException("this was supposed to be a new requirement !");
			}
			// Both sides of the link are set before saving, so the requirement and the extender
			// point at each other.
			req.setSyncExtender(extender);
			extender.setRequirement(req);
			reqsyncDao.save(extender);

		} else {

			logCriticalErrors(logs);

		}

		return instruction;

	}

	// ============ update requirements ==============

	private RequirementVersionInstruction updateRequirement(Issue issue, FilterBinding filter) {

		RequirementVersionInstruction instruction = createInstruction(issue, filter);
		instruction.setMode(ImportMode.UPDATE);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("attempting to update requirement version '" + instruction.getTarget().getPath()
					+ "' with new data");
		}

		LogTrain logs = importer.updateRequirementVersion(instruction, project);
		instruction.setLogTrain(logs);

		if (!logs.hasCriticalErrors()) {

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("import went with no critical errors " + logs.getEntries().size());
			}

			// The existing extender is found by remote key and project. updateExtender overwrites
			// its fields in place, with no explicit save.
			RequirementSyncExtender extender = reqsyncDao.retrieveByRemoteKey(issue.getKey(), project.getId());
			updateExtender(extender, issue, filter);

		} else {

			logCriticalErrors(logs);

		}

		return instruction;
	}

	// ============= create an instruction ===============

	private RequirementVersionInstruction createInstruction(Issue issue, FilterBinding filter) {

		// version setup
		RequirementVersion version = new RequirementVersion();
		// Every instruction targets version 1, and wrapAsInstruction sets the same number on the
		// target.
		version.setVersionNumber(1);

		// requirement setup
		@SuppressWarnings("unused")
		Requirement newid = new Requirement(version);

		// fields
		Map<String, String> customFields = new HashMap<>();
		// Must precede the path computation, because a new requirement's name comes from the
		// version populate fills.
		populate(version, customFields, issue);

		// path
		String issueKey = issue.getKey();
		String path = null;

		if (knows(issueKey)) {
			// Known requirements keep their stored path, so an update never moves them through the
			// filter path.
			path = knownRequirements.get(issueKey);
		} else {
			// "/" separates path segments, so slashes inside names are escaped. For example,
			// project "A/B" and version "Login" give "/A\/B/Login" with an empty filter path, or
			// "/A\/B/Epics/Login" with filter path "Epics". The filter path is not escaped.
			String escpname = project.getName().replace("/", "\\/");
			String escvname = version.getName().replace("/", "\\/");
			String filterPath = filter.getPath();
			if (filterPath.length() == 0) {
				path = "/" + escpname + "/" + escvname;
			} else {
				path = "/" + escpname + "/" + filterPath + "/" + escvname;
			}
		}

		// instruction
		RequirementVersionInstruction instruction = wrapAsInstruction(version, customFields, path, issue.getKey());

		return instruction;

	}

	private void populate(RequirementVersion version, Map<String, String> cufs, Issue jiraIssue) {

		Map<String, EffectiveConfiguration.EffectiveMapping> mapping = conf.getFieldMappings();

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("parsing issue '" + jiraIssue.getKey() + "'");
		}

		for (Map.Entry<String, EffectiveConfiguration.EffectiveMapping> entry : mapping.entrySet()) {

			// fetch the corresponding field
			String squashField = entry.getKey();
			EffectiveConfiguration.EffectiveMapping jiraField = entry.getValue();

			// Mappings to a Jira field that does not exist are skipped without raising the failure
			// flag.
			if (jiraField.invalid()) {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("skipping squash field " + squashField
							+ " because the corresponding jira field doesn't exist");
				}
				continue;
			}

			JiraValue jiraValue = null;

			try {

				jiraValue = jiraHelper.getFieldValue(jiraIssue, jiraField);

				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("processing value '" + jiraValue.toString() + "' for mapped field '"
							+ jiraField.toString() + "'");
				}

				// set the value. internal storage
				if (BUILTIN_FIELDS.contains(squashField)) {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("setting builtin property '" + squashField + "' with value '"
								+ jiraValue.toString() + "'");
					}
					squashHelper.setBuiltinProperty(version, BuiltinSquashField.valueOf(squashField), jiraValue);
				} else {
					String strValue = squashHelper.getCustomfieldValue(squashField, jiraValue);
					cufs.put(squashField, strValue);
				}

			} catch (IllegalArgumentException ex) {

				// something occured while trying to set the data for a field.
				state.setHadFailureOnFieldImport(true);

				if (LOGGER.isTraceEnabled()) {
					LOGGER.error("an error occured while settings value for field '" + squashField + "' : "
							+ ex.getMessage());
				}

			}

		}
	}

	private RequirementVersionInstruction wrapAsInstruction(RequirementVersion version, Map<String,String> cufs, String path,
			String key) {

		// The remote key on the target ties the imported requirement to its Jira issue.
		RequirementTarget treq = new RequirementTarget(path);
		treq.setRemoteKey(key);
		// The target is built with a null version, which is then set to 1 after the instruction
		// wraps it.
		RequirementVersionTarget tversion = new RequirementVersionTarget(treq, null);
		RequirementVersionInstruction instr = new RequirementVersionInstruction(tversion, version);

		tversion.setVersion(1);

		// cuf proper stuff
		for (Map.Entry<String, String> cuf : cufs.entrySet()) {
			instr.addCustomField(cuf.getKey(), cuf.getValue());
		}

		return instr;
	}

	/*
	 * will overwrite previous extender data
	 */
	private void updateExtender(RequirementSyncExtender ext, Issue issue, FilterBinding binding) {
		// All four identity fields are overwritten, so an updated extender reflects the latest
		// filter binding and server.
		ext.setServer(server);
		ext.setRemoteProjectId(binding.getKey());
		ext.setRemoteFilterName(binding.getFilter());
		ext.setRemoteReqId(issue.getKey());

		// A trailing slash is added only when missing. For example, base "X" and key "ABC-12" give
		// "X/browse/ABC-12", and "X/" gives the same result.
		String url = server.getUrl();
		if (!url.endsWith("/")) {
			url = url + "/";
		}
		url = url + "browse/" + issue.getKey();
		// A malformed URL is only logged, so the extender keeps whatever remote URL it had before.
		// processAudit reads this URL for every error-free instruction.
		try {
			ext.setRemoteUrl(new URL(url));
		} catch (MalformedURLException e) {
			LOGGER.warn("could not set url correctly for issue '" + issue.getKey() + "', offending url being '" + url
					+ "'");
		}
	}

	// ================ post processing ==================

	private void postProcess(List<RequirementVersionInstruction> instructions) {

		// Runs first, so the facility's own post-processing of the versions is done before
		// milestones are bound and audit events are written.
		importer.postprocess(instructions);

		// apply the milestone stuff
		processMilestones(instructions);

		// adjust the audit trail for REQUIREMENT_SYNC_CREATE event, which should be used
		// *only* on creation
		processAudit(instructions);

	}

	private void processMilestones(List<RequirementVersionInstruction> instructions) {

		for (RequirementVersionInstruction instr : instructions) {

			Long versId = instr.getRequirementVersion().getId();
			// Known versions keep the milestones cached for them. Versions with no cached entry,
			// such as new ones, start from an empty set.
			Set<Long> milesIds = versionAndMilestoneIds.get(versId);

			if (milesIds == null) {
				milesIds = new HashSet<>();
			}

			// When a milestone is active, it is added to the bound set. For example, cached {3}
			// with active milestone 7 binds {3, 7}.
			if (isMilestoneMode()) {
				milesIds.add(getActiveMilestoneId());
			}

			managService.bindMilestones(versId, milesIds);

		}
	}

	private void processAudit(List<RequirementVersionInstruction> instructions) {

		// first we flush the pending changes.

		pluginDao.flush();

		String login = UserContextHolder.getUsername();
		Set<Long> versionIds = new HashSet<>();

		for (RequirementVersionInstruction instr : instructions) {

			// Anything other than CREATE is treated as an update, so it gets a
			// SyncRequirementUpdate event.
			ImportMode mode = instr.getMode();
			RequirementVersion version = instr.getRequirementVersion();
			versionIds.add(version.getId());

			// creation mode
			if (mode == ImportMode.CREATE) {

				SyncRequirementCreation evt = new SyncRequirementCreation(version, login);
				evt.setSource(version.getRequirement().getSyncExtender().getRemoteUrl().toString());

				pluginDao.persist(evt);

				// update mode
			} else {

				SyncRequirementUpdate evt = new SyncRequirementUpdate(version, login);
				evt.setSource(version.getRequirement().getSyncExtender().getRemoteUrl().toString());

				pluginDao.persist(evt);
			}

		}

		// Runs once after the loop, over the versions of every error-free instruction in the
		// batch, whether created or updated.
		pluginDao.removeAllCreationEvent(versionIds);

	}

	// ================ helpers ===================

	private void logCriticalErrors(LogTrain logs) {

		// Everything here runs only at trace level, so critical errors are otherwise silent apart
		// from the instruction's own log train.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("some critical errors occured when importing that requirement :");

			for (LogEntry log : logs.getEntries()) {
				if (log.getStatus() == ImportStatus.FAILURE) {
					// Failure entries are expected to target a requirement version, which this
					// cast relies on.
					RequirementVersionTarget target = (RequirementVersionTarget) log.getTarget();
					// The i18n key doubles as the default message when no translation exists for
					// the locale.
					LOGGER.trace(target.getPath()+" : "+lang.getMessage(log.getI18nError(), log.getErrorArgs(), log.getI18nError(), locale));
				}
			}
		}

	}

	private Set<String> collectJiraIssueKeys(Iterable<Issue> jiraIssues) {
		// Collecting into a set collapses duplicate keys within the batch.
		Set<String> issueKeys = new HashSet<>();
		for (Issue iss : jiraIssues) {
			issueKeys.add(iss.getKey());
		}
		return issueKeys;
	}

	private void cacheKnownRequirementsData(Set<String> keys) {
		// Both lookups are limited to this project and this batch's keys.
		knownRequirements = pluginDao.findKnownRequirements(keys, project.getId());
		versionAndMilestoneIds = pluginDao.versionAndMilestoneIdsByRemoteKeys(keys, project.getId());
	}

	private boolean knows(String issueKey) {
		return knownRequirements.containsKey(issueKey);
	}

	private boolean isMilestoneMode() {
		return milestoneHolder.getActiveMilestone().isPresent();
	}

	private Long getActiveMilestoneId() {
		// Called only after isMilestoneMode returned true. On an empty Optional, get() would
		// throw.
		return milestoneHolder.getActiveMilestone().get().getId();
	}

	/**
	 * Works out, per epic, which story keys to attach and detach by diffing current content
	 * against the newly recorded links, after removing untouchable keys from both. It then
	 * converts the keys to requirement ids through idsByKeys.
	 */
	private static final class RequirementMovements {

		private Map<String, Long> idsByKeys;
		private Set<String> untouchables;

		/**
		 * After resolve, attach holds only the stories that are new to each epic.
		 */
		private SetMultimap<String, String> attach = HashMultimap.create();
		private SetMultimap<String, String> detach = HashMultimap.create();

		/**
		 * The stories each epic currently contains, minus the untouchable ones.
		 */
		private SetMultimap<String, String> content = HashMultimap.create();

		RequirementMovements(Map<String, Long> idsByKeys, Set<String> untouchables) {
			this.idsByKeys = idsByKeys;
			this.untouchables = untouchables;
		}

		void setEpicCurrentContent(Map<String, Set<String>> current) {
			for (String epic : current.keySet()) {
				Collection<String> currentForEpic = current.get(epic);
				// Untouchable stories never enter content, so they can never be detached.
				Collection<String> actualContent = ListUtils.removeAll(currentForEpic, untouchables);
				content.putAll(epic, actualContent);
			}
		}

		void setEpicNewContent(SetMultimap<String, String> newbounds) {
			for (String epic : newbounds.keySet()) {
				Collection<String> newboundForEpic = newbounds.get(epic);
				// Untouchable stories are also removed from the new links, so they are never
				// attached.
				Collection<String> actualNew = ListUtils.removeAll(newboundForEpic, untouchables);
				attach.putAll(epic, actualNew);
			}
		}

		void resolve() {

			Set<String> allepics = allEpics();

			for (String epic : allepics) {

				Collection<String> attachForEpic = attach.get(epic);
				Collection<String> contentForEpic = content.get(epic);

				// For example, content {S1, S2} and new links {S2, S3} give detach {S1} and attach
				// {S3}. S2 is already in place, so it is not moved.
				Collection<String> detachForEpic = ListUtils.removeAll(contentForEpic, attachForEpic);
				Collection<String> definitiveAttachForEpic = ListUtils.removeAll(attachForEpic, contentForEpic);

				attach.replaceValues(epic, definitiveAttachForEpic);
				detach.putAll(epic, detachForEpic);
			}

		}

		/**
		 * The union covers epics that gained, lost or only hold stories, so associateEpics handles
		 * each of them.
		 */
		Set<String> allEpics() {
			Set<String> set = new HashSet<>();
			set.addAll(attach.keySet());
			set.addAll(detach.keySet());
			set.addAll(content.keySet());
			return set;
		}

		Long getIdForKey(String key) {
			return idsByKeys.get(key);
		}

		Long[] getIdsToAttach(String epicKey) {
			return filterCollection(attach.get(epicKey));
		}

		Long[] getIdsToDetach(String epicKey) {
			return filterCollection(detach.get(epicKey));
		}

		private Long[] filterCollection(Collection<String> input) {

			// Keys with no id in idsByKeys, such as stories that failed to import, are dropped
			// rather than passed on as null ids.
			if (input == null) {
				return new Long[0];
			}

			Collection<Long> ids = new ArrayList<>(input.size());

			for (String substory : input) {
				Long id = idsByKeys.get(substory);
				if (id != null) {
					ids.add(id);
				}
			}

			return ids.toArray(new Long[0]);
		}

	}

}
