/*
 * Turns Jira issues into requirement version instructions and runs each one through the batch
 * import facility. An issue is updated when its key maps to a known requirement and
 * synchronisation is enabled; otherwise it is created. The caller must set server, project, state
 * and configuration, and call configure, before importJiraTickets. Each import call first caches
 * the known requirement paths for its keys, which knows and createInstruction then read. After the
 * loop, the instructions that are not fatal are post-processed in one batch and get sync audit
 * events, and the keys are marked processed in the shared ImporterState.
 */
package org.bravibex.tm.plugin.zalmetec.importer;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import zalmetec.com.atlassian.jira.rest.client.api.domain.Attachment;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueField;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueType;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.event.SyncRequirementCreation;
import org.bravibex.tm.domain.event.SyncRequirementUpdate;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.zalmetec.domain.EpicIssueType;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.RequirementReference;
import org.bravibex.tm.plugin.zalmetec.helpers.JiraHelper;
import org.bravibex.tm.plugin.zalmetec.helpers.JiraValue;
import org.bravibex.tm.plugin.zalmetec.helpers.SquashHelper;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.SynchronisationEffectiveConfiguration;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementKeys;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.importer.ImportStatus;
import org.bravibex.tm.service.importer.LogEntry;
import org.bravibex.tm.service.internal.batchimport.FacilityImpl;
import org.bravibex.tm.service.internal.batchimport.HighLevelRequirementTarget;
import org.bravibex.tm.service.internal.batchimport.LogTrain;
import org.bravibex.tm.service.internal.batchimport.RequirementTarget;
import org.bravibex.tm.service.internal.batchimport.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.batchimport.RequirementVersionTarget;
import org.bravibex.tm.service.internal.importer.ExcelRowReaderUtils;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.milestone.ActiveMilestoneHolder;
import org.bravibex.tm.service.plugin.PluginFinderService;
import org.bravibex.tm.service.requirement.RequirementLibraryFinderService;
import org.bravibex.tm.service.requirement.RequirementLibraryNavigationService;
import org.bravibex.tm.service.requirement.RequirementVersionManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * Imports Jira issues as Squash requirements, creating or updating them
 * through the batch import facility.
 *
 * Its scope is "prototype" because it keeps state (server, project,
 * configuration, importer state) between calls.
 */
@Component("squash.tm.plugin.zalmetec.importer")
@Scope("prototype")
public class JiraRequirementImporter {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraRequirementImporter.class);
	/**
	 * Holds the toString form of each BuiltinSquashField constant. populate checks mapping keys
	 * against this set to choose between a builtin property and a custom field.
	 */
	private static final Set<String> BUILTIN_FIELDS = new HashSet<>();

	@Inject
	private PluginRequirementDao pluginRequirementDao;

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
	private RequirementLibraryNavigationService navService;

	@Inject
	private RequirementVersionManagerService managService;
	
	@Inject
	private ActiveMilestoneHolder milestoneHolder;

	@PersistenceContext
	private EntityManager entityManager;

	@Inject
	private InternationalizationHelper inHelper;

	@Inject
	private RequirementLibraryNavigationService reqLibNavigationService;

	@Inject
	private RequirementLibraryFinderService reqFinderService;
	
	@Inject
	private PluginFinderService pluginFinderService;

	/**
	 * Used by updateExtender as the extender's server and as the base of the remote browse URL.
	 */
	private BugTracker server;


	private Project project;

	private SynchronisationEffectiveConfiguration conf;

	/**
	 * Shared with the caller, which keeps it across calls; this class sets failure flags on it and
	 * adds processed keys to it.
	 */
	private ImporterState state;

	/**
	 * Captured in configure and read only when translating critical error messages in
	 * logCriticalErrors.
	 */
	private Locale locale;
	
	/**
	 * Maps issue keys to existing requirements. It is replaced at the start of each
	 * importJiraTickets call, so knows and createInstruction reflect only the current call's keys.
	 */
	private Map<String, RequirementReference> knownRequirementPaths;
	private Map<Long, Set<Long>> versionAndMilestoneIds;

	static {
		BuiltinSquashField[] fields = BuiltinSquashField.values();
		for (BuiltinSquashField field : fields) {
			// Fills the set once, when the class loads.
			BUILTIN_FIELDS.add(field.toString());
		}
	}

	/**
	 * Sets the bugtracker serving the remote Jira. 
	 *
	 * @param server
	 */
	public void setServer(BugTracker server) {
		this.server = server;
	}

	/**
	 * Sets the target project in which the synchronisation happens.
	 *
	 * @param project
	 */
	public void setProject(Project project) {
		this.project = project;
	}


	/**
	 * Sets the state the importer reads from and updates.
	 * 
	 * @param state
	 */
	public void setState(ImporterState state) {
		this.state = state;
	}
	

	public void setConfiguration(SynchronisationEffectiveConfiguration conf) {
		this.conf = conf;
	}

	/**
	 * prepares all cached data from the Squash side.
	 */
	public void configure() {
		locale = LocaleContextHolder.getLocale();
		// Reads project and conf, so setProject and setConfiguration must come first.
		squashHelper.initForProject(project, conf.getValueMappings());
	}

	
	
	/**
	 * Main entry point for the importer. 
	 *
	 * @param jiraIssues
	 * @param jiraRemoteSynchronisation
	 * @param desynchronisedIssueKeys
	 * @param issuesDescription
	 */
	public Map<Issue, RequirementVersionInstruction> importJiraTickets(
			Iterable<Issue> jiraIssues,
			JiraRemoteSynchronisation jiraRemoteSynchronisation,
			RemoteRequirementKeys desynchronisedIssueKeys,
			Map<String,String> issuesDescription
	) {
		// Only the keys to update feed the cache and the processed set; the issues that are
		// iterated come from jiraIssues on their own.
		List<String> keys = new ArrayList(desynchronisedIssueKeys.getToUpdate());

		List<RequirementVersionInstruction> instructions = new ArrayList<>(keys.size());

		// Must run before the loop, because knows and createInstruction read the cached paths.
		cacheKnownRequirementsData(new HashSet(keys), jiraRemoteSynchronisation.getRemoteSynchronisation());

		Map<Issue, RequirementVersionInstruction> squashReqs = new HashMap<>();
		for (Issue issue : jiraIssues) {
			List<String> nameAndUrl = new ArrayList();
			// A null attachment list is treated as empty.
			Iterable<Attachment> att = issue.getAttachments() != null ? issue.getAttachments() : new ArrayList<>();
			for(Attachment attachment : att) {
				String name = attachment.getFilename();
				URI url = attachment.getContentUri();
				// Both the URL and the file name are escaped, including single quotes, because the
				// href value is delimited by single quotes.
				String element = new StringBuilder()
					.append("<a href='")
					.append(escapeHtml(String.valueOf(url)))
					.append("' target='_blank'>")
					.append(escapeHtml(String.valueOf(name)))
					.append("</a>")
					.toString();
				nameAndUrl.add(element);
			}
			String msg;
			// With no attachments, a single space is appended. Otherwise "<br/>", the localised
			// label and ":  " come before the links, joined by commas. For two attachments that
			// gives the label, then link1,link2.
			if(nameAndUrl.isEmpty()) {
				msg = " ";
			} else {
				msg = new StringBuilder("<br/>").append(inHelper.internationalize("henix.zalmetec.label.Attachments", LocaleContextHolder.getLocale())).append(":  ").toString();
			}
			String descriptionWithAttachments = new StringBuilder(msg)
				.append(String.join(",", nameAndUrl))
				.toString();
			
			// A missing description is left empty.
			String htmlDescription = new StringBuilder(Objects.toString(issuesDescription.get(issue.getKey()), ""))
				.append(descriptionWithAttachments)
				.toString();
			
			RequirementVersionInstruction instruction; 
			// A known key with synchronisation disabled goes down the create path, and so does any
			// unknown key.
			if (knows(issue.getKey()) && jiraRemoteSynchronisation.isSynchronisationEnable()) {
				instruction = updateRequirement(issue, jiraRemoteSynchronisation, htmlDescription);
			} else {
				instruction = createRequirement(issue, jiraRemoteSynchronisation, htmlDescription);
			}
			// Fatal instructions are left out of both post-processing and the returned map, and
			// they only raise the field-import failure flag.
			if(!instruction.isFatalError()) {
				instructions.add(instruction);
				squashReqs.put(issue, instruction);
			} else {
				state.setHadFailureOnFieldImport(true);
			}
		}

		// Runs once for the whole batch, after all issues have been imported.
		postProcess(instructions);
		
		// Each key to update is marked processed whatever its issue's outcome, which also drops it
		// from the untouchable set.
		state.addProcessedReqs(keys);
		return squashReqs;
	}

	private RequirementVersionInstruction createRequirement(Issue issue, JiraRemoteSynchronisation jiraRemoteSynchronisation, String htmlDescription) {
		RequirementVersionInstruction instruction;
		// creating new requirement
		instruction = createInstruction(issue, jiraRemoteSynchronisation, htmlDescription);

		instruction.setMode(ImportMode.CREATE);


		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("attempting to create requirement version '" + instruction.getTarget().getPath() + "'");
		}

		// On success the facility leaves the instruction's version attached to a requirement, and
		// the extender is bound to that requirement below.
		LogTrain logs = importer.createRequirementVersion(instruction);
		
		if (!logs.hasCriticalErrors()) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("import went with no critical errors " + logs.getEntries().size());
			}

			// With synchronisation disabled, no extender is created, and processAudit later skips
			// this creation.
			if(jiraRemoteSynchronisation.isSynchronisationEnable()) {
				Requirement req = instruction.getRequirementVersion().getRequirement();
			
				RequirementSyncExtender extender = new RequirementSyncExtender();
				updateExtender(extender, issue, jiraRemoteSynchronisation);

				// A requirement that was just created must not already carry an extender; if it
				// does, an IllegalArgumentException stops the import.
				if (req.getSyncExtender() != null) {
					throw new IllegalArgumentException("this was supposed to be a new requirement !");
				}
				
				// Both sides of the link are set before persisting the extender.
				req.setSyncExtender(extender);
				extender.setRequirement(req);
	
				entityManager.persist(extender);
			}
		} else {
			logCriticalErrors(logs);
		}

		return instruction;
	}

	private RequirementVersionInstruction updateRequirement(Issue issue, JiraRemoteSynchronisation jiraRemoteSynchronisation, String htmlDescription) {
		
		RequirementVersionInstruction instruction;
		// updating a requirement
		instruction = createInstruction(issue, jiraRemoteSynchronisation, htmlDescription);
		instruction.setMode(ImportMode.UPDATE);
		
		// Copies the labels of the existing current version's milestones into the instruction, so
		// the update keeps the same milestones.
		addExistingMilestonesInInstruction(instruction);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("attempting to update requirement version '"
					+ instruction.getTarget().getPath()
					+ "' with new data");
		}

		LogTrain logs = importer.updateRequirementVersion(instruction);

		if (!logs.hasCriticalErrors()) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("import went with no critical errors " + logs.getEntries().size());
			}			
			
			// The existing extender is looked up by issue key and synchronisation id and refreshed
			// in place; it is not persisted again here.
			RequirementSyncExtender extender = reqsyncDao.retrieveByRemoteKeyAndSyncId(issue.getKey(),
																					   jiraRemoteSynchronisation.getId());
			updateExtender(extender, issue, jiraRemoteSynchronisation);
		} else {
			logCriticalErrors(logs);
		}

		return instruction;
	}
	
	private void addExistingMilestonesInInstruction(RequirementVersionInstruction instruction){
		// The cast holds because wrapAsInstruction always builds a RequirementVersionTarget.
		RequirementVersionTarget reqVersionTarget = (RequirementVersionTarget) instruction.getTarget();
		RequirementTarget reqTarget = reqVersionTarget.getRequirement();
		// The requirement is found by the remote key and synchronisation id stored on the target.
		Long reqId = reqFinderService.findNodeIdByRemoteKeyAndSynchronisationId(reqTarget.getRemoteKey(),
				reqTarget.getRemoteSynchronisationId());
		Requirement req = reqLibNavigationService.findRequirement(reqId);

		String[] existingMilestoneNames = req.getCurrentVersion()
												.getMilestones()
												.stream()
												.map(Milestone::getLabel)
												.toArray(String[]::new);
		instruction.setMilestones(existingMilestoneNames);
	}

	private RequirementVersionInstruction createInstruction(
		Issue issue, 
		JiraRemoteSynchronisation jiraRemoteSynchronisation,
		String htmlDescription) {

		RequirementVersion version =  new RequirementVersion();
		version.setVersionNumber(1);

		// attaches the version to a new requirement
		new Requirement(version);
		Map<String, String> customFields = new HashMap<>();

		populate(version, customFields, issue);
		// Set after populate, so this description replaces any description a field mapping may
		// have set.
		version.getPropertySetter().setDescription(ExcelRowReaderUtils.escapeHTMLInsideTags(htmlDescription));

		String issueKey = issue.getKey();
		String path = "";
		// Known keys reuse their stored path. A new requirement goes under the target folder's
		// path with "/" in its name escaped. For example, the name "A/B" in folder path P gives
		// "P/A\/B".
		if (knows(issueKey)) {
			path = knownRequirementPaths.get(issueKey).getRequirementPath();
		} else {
			String escvname = version.getName().replace("/", "\\/");
			path = navService.getPathAsString(jiraRemoteSynchronisation.getTargetFolderId()) + "/" + escvname;
		}

		return wrapAsInstruction(version, customFields, path, issue.getKey(), jiraRemoteSynchronisation, issue.getIssueType());
	}

	private void populate(RequirementVersion version, Map<String, String> cufs, Issue jiraIssue) {
		// Keys are Squash field names and values describe the mapped Jira field.
		Map<String, SynchronisationEffectiveConfiguration.EffectiveMapping> mapping = conf.getFieldMappings();

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("parsing issue '" + jiraIssue.getKey() + "'");
		}

		for (Map.Entry<String, SynchronisationEffectiveConfiguration.EffectiveMapping> entry : mapping.entrySet()) {

			String squashField = entry.getKey();
			SynchronisationEffectiveConfiguration.EffectiveMapping jiraField = entry.getValue();

			// Invalid mappings are skipped, leaving the Squash field untouched.
			if ( !jiraField.invalid() ) {

				JiraValue jiraValue = null;
				try {
					jiraValue = jiraHelper.getFieldValue(jiraIssue, jiraField);

					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("processing value '" + jiraValue.toString()
								+ "' for mapped field '" + jiraField.toString() + "'");

					}

					// Builtin names go directly onto the version; any other name goes into cufs as
					// a string and is later added to the instruction as a custom field.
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
					// An IllegalArgumentException from reading or converting one field sets the
					// failure flag and moves on to the next field, so the issue still imports.
					// Other exceptions propagate.
					state.setHadFailureOnFieldImport(true);
					if(LOGGER.isTraceEnabled()) {
						LOGGER.error("an error occured while settings value for field '" + squashField + "' : " + ex.getMessage());
					}
				}
			} else {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("skipping squash field " + squashField
							+ " because the corresponding jira field doesn't exist");
				}
			}

		}

	}

	private RequirementVersionInstruction wrapAsInstruction(RequirementVersion version, Map<String, String> cufs, 
															String path, String key, JiraRemoteSynchronisation jiraRemoteSynchronisation, IssueType issueType) {
		boolean isEpicToSyncInHighLevel = checkIsEpicToSynchronizedInHighLevel(key, jiraRemoteSynchronisation.getId(), issueType);
		// A HighLevelRequirementTarget is chosen when checkIsEpicToSynchronizedInHighLevel returns
		// true; otherwise a plain target is used.
		RequirementTarget target = isEpicToSyncInHighLevel ? new HighLevelRequirementTarget(path) : new RequirementTarget(path);
		target.setRemoteKey(key);
		target.setRemoteSynchronisationId(jiraRemoteSynchronisation.getId());
		
		// The version is built with null and then set to 1, matching the version number given in
		// createInstruction.
		RequirementVersionTarget tversion = new RequirementVersionTarget(target, null);
		RequirementVersionInstruction instr = new RequirementVersionInstruction(tversion, version);
		tversion.setVersion(1);
		
		for (Map.Entry<String, String> cuf : cufs.entrySet()) {
			instr.addCustomField(cuf.getKey(), cuf.getValue());
		}
		
		return instr;
	}
	
	private boolean checkIsEpicToSynchronizedInHighLevel(String key, long remoteSynchronisationId, IssueType issueType) {		
		List<String> epicTypes = EpicIssueType.getAllEpicIssueTypes();
		
		// The issue counts as an epic when its type name is in EpicIssueType's list.
		boolean isJiraEpic = epicTypes.contains(issueType.getName());
		boolean isPremiumPluginInstalled = pluginFinderService.isPremiumPluginInstalled();
		boolean isHighLevelAlreadyExistInSynchro = pluginRequirementDao.isHighLevelRequirement(key, remoteSynchronisationId);
		
		// No synchronization of an Epic as High-Level if the premium plugin is not installed and if the Epic
		// has not already been synchronized as High-Level
		if (isJiraEpic && (isPremiumPluginInstalled || isHighLevelAlreadyExistInSynchro)) {
			// For example, an epic with no premium plugin that already exists as high-level
			// returns true, while a non-epic always returns false.
			return true;
		} 		
		return false;
	}
	

	private void updateExtender(RequirementSyncExtender ext, Issue issue, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		ext.setServer(server);
		ext.setRemoteProjectId(issue.getProject().getKey());
		ext.setRemoteSynchronisation(jiraRemoteSynchronisation.getRemoteSynchronisation());
		ext.setRemoteReqId(issue.getKey());
		// Used to store the remote issue's update date.
		ext.setRemoteLastUpdated(issue.getUpdateDate().toDate());

		// only subtasks keep a reference to their parent issue
		IssueField parent = issue.getField("parent");
		// The parent key is stored only for subtasks that have a parent field. Every other issue
		// gets null, which also clears a parent left from an earlier sync.
		if (parent != null && issue.getIssueType().isSubtask()) {
			JSONObject jsonParent = (JSONObject) parent.getValue();
			String key = jsonParent.optString("key");
			ext.setRemoteParentId(key);
		} else {
			ext.setRemoteParentId(null);
		}

		// The server URL gets a trailing slash if it lacks one, then "browse/" and the key are
		// appended. For base X and key K-1 that gives X/browse/K-1.
		String url = StringUtils.appendIfMissing(server.getUrl(), "/") + "browse/" + issue.getKey();
		try {
			ext.setRemoteUrl(new URL(url));
		} catch (MalformedURLException e) {
			LOGGER.warn("could not set url correctly for issue '" + issue.getKey() + "', offending url being '" + url + "'"); 
		}
	}

	private void postProcess(List<RequirementVersionInstruction> instructions) {
		// The facility's own post-processing runs before the audit, which then works on the same
		// instruction list.
		importer.postprocess(instructions);
		
		processAudit(instructions);
	}

	private void processAudit(List<RequirementVersionInstruction> instructions){
		// Flushed first, so the versions and extenders saved earlier are written out before their
		// ids are read and events are persisted.
		pluginRequirementDao.flush();

		String login = UserContextHolder.getUsername();

		// We'll be able to clean all the "creation" events created by the Facility
		Set<Long> versionIds = new HashSet<>();
		for (RequirementVersionInstruction instr : instructions) {
			ImportMode mode = instr.getMode();
			RequirementVersion version = instr.getRequirementVersion();
			if (mode == ImportMode.CREATE && version.getRequirement().getSyncExtender() == null) {
				// Created without synchronisation: the facility's creation event is kept.
				continue;
			}
			// Only synchronised creations and updates are collected for creation-event removal.
			versionIds.add(version.getId());

			if (mode == ImportMode.CREATE) {
				SyncRequirementCreation evt = new SyncRequirementCreation(version, login);

				// The extender is never null here: creations without one were skipped above.
				evt.setSource(version.getRequirement().getSyncExtender().getRemoteUrl().toString());
				pluginRequirementDao.persist(evt);
			} else {
				// Updates always write a SyncRequirementUpdate event, with the remote URL as
				// source.
				SyncRequirementUpdate evt = new SyncRequirementUpdate(version, login);
				evt.setSource(version.getRequirement().getSyncExtender().getRemoteUrl().toString());

				pluginRequirementDao.persist(evt);
			}
		}

		pluginRequirementDao.removeAllCreationEvent(versionIds);

	}

	private void logCriticalErrors(LogTrain logs) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("some critical errors occured when importing that requirement :");

			for (LogEntry log : logs.getEntries()) {
				// Only FAILURE entries are logged. The error key itself serves as the default
				// message when no translation is found.
				if (log.getStatus() == ImportStatus.FAILURE) {
					RequirementVersionTarget target = (RequirementVersionTarget) log.getTarget();
					LOGGER.trace(target.getPath() + " : "
							+ lang.getMessage(log.getI18nError(), log.getErrorArgs(), log.getI18nError(), locale));
				}
			}

		}
	}

	private void cacheKnownRequirementsData(Set<String> keys, RemoteSynchronisation remoteSynchronisation) {
		// Both lookups use the same key set, the one passed in from importJiraTickets.
		this.knownRequirementPaths = this.pluginRequirementDao.findKnownRequirements(keys, remoteSynchronisation);
		this.versionAndMilestoneIds = this.pluginRequirementDao.versionAndMilestoneIdsByRemoteKeys(keys, project.getId());
	}

	private boolean knows(String issueKey) {
		// Looks only in the cache built by the current import call.
		return knownRequirementPaths.containsKey(issueKey);
	}

	/**
	 * escapeHtml4 leaves single quotes alone, so they are encoded here as &#39;.
	 */
	private static String escapeHtml(String text) {
		return StringEscapeUtils.escapeHtml4(text).replace("'", "&#39;");
	}

}
