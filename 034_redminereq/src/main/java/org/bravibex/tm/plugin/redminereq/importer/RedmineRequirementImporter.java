/*
 * Imports Redmine issues into a project as requirements through the batch-import facility, and
 * records for each one the remote issue it came from. The fields are filled in order: setServer,
 * setProject, setState and setConfiguration, then configure, and only then importRedmineTickets,
 * because later steps read all of them. importRedmineTickets caches which issue keys the project
 * already knows, builds a CREATE or UPDATE instruction per unprocessed issue, and executes them
 * all in one batch. It then attaches or refreshes a sync extender, binds the active milestone and
 * persists audit events for each instruction that had no critical errors. setUntouchables and
 * deleteLeftoverRequirements use the shared ImporterState to keep the marked keys and to obsolete
 * or delete every other synced requirement in the project.
 */
package org.bravibex.tm.plugin.redminereq.importer;

import com.taskadapter.redmineapi.bean.CustomField;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.TimeEntry;

import jakarta.inject.Inject;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Strings;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.event.SyncRequirementCreation;
import org.bravibex.tm.domain.event.SyncRequirementUpdate;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementCriticality;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedCustomField;
import org.bravibex.tm.plugin.redminereq.client.RedmineClient;
import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.plugin.redminereq.domain.FieldMapping;
import org.bravibex.tm.plugin.redminereq.domain.FilterBinding;
import org.bravibex.tm.plugin.redminereq.helpers.RedmineDescriptionFormatter;
import org.bravibex.tm.plugin.redminereq.helpers.SquashHelper;
import org.bravibex.tm.plugin.redminereq.service.ConfigurationService;
import org.bravibex.tm.plugin.redminereq.service.EffectiveConfiguration;
import org.bravibex.tm.plugin.redminereq.service.PluginDao;
import org.bravibex.tm.plugin.redminereq.service.ValueMappings;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.importer.ImportStatus;
import org.bravibex.tm.service.importer.LogEntry;
import org.bravibex.tm.service.internal.batchimport.FacilityImpl;
import org.bravibex.tm.service.internal.batchimport.LogTrain;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.container.RequirementVersionInstructionContainer;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementVersionTarget;
import org.bravibex.tm.service.internal.deletion.RequirementDeletionHandlerImpl;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.milestone.ActiveMilestoneHolder;
import org.bravibex.tm.service.requirement.RequirementVersionManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * Prototype scope gives each injection point a new instance, so the per-import fields below
 * (server, project, state and the caches) are not shared between two imports.
 */
@Component("squash.tm.plugin.redminereq.importer")
@Scope("prototype")
public class RedmineRequirementImporter {

	private static final Logger LOGGER = LoggerFactory.getLogger(RedmineRequirementImporter.class);

	/**
	 * Only this version number is looked up when leftovers are obsoleted; it matches the version
	 * number 1 that createInstruction gives every imported version.
	 */
	private static final Integer REQ_VERSION_NUMBER = 1;

	/**
	 * Used as the Redmine field name in the mapping loop and as the key of the value mappings; its
	 * upper-case form is the id of the matching FieldMapping.
	 */
	private static final String CATEGORY = "category";

	/**
	 * Like CATEGORY, serves both as a value-mapping key and, upper-cased, as a FieldMapping id.
	 * Status mappings are skipped in the field loop and handled after it.
	 */
	private static final String STATUS = "status";

	@Inject
	private PluginDao pluginDao;

	/**
	 * Batch-import facility handed to the instruction container, which uses it to write every
	 * create or update to the database.
	 */
	@Inject
	private FacilityImpl importer;

	// ******************** various other beans ********************

	@Inject
	private RequirementSyncExtenderDao reqsyncDao;

	// ******************** hibernate ********************

	@Inject
	private RequirementVersionDao requirementVersionDao;

	// ******************** i18n helpers ********************

	@Inject
	private SquashHelper squashHelper;

	/**
	 * Translates the i18n keys of critical import errors into messages, in the locale captured by
	 * configure.
	 */
	@Inject
	private InternationalizationHelper lang;

	// ******************** services ********************

	@Inject
	private RequirementDeletionHandlerImpl deleter;
	
	/**
	 * Same service type as versionService; this field is used only to bind milestones to imported
	 * versions.
	 */
	@Inject
	private RequirementVersionManagerService managService;
	
	@Inject
	private ActiveMilestoneHolder milestoneHolder;
	
	/**
	 * Used only by deleteLeftoverRequirements, to find version 1 of a leftover requirement and
	 * mark it obsolete.
	 */
	@Inject
	private RequirementVersionManagerService versionService;

	@Inject
	private ConfigurationService confService;

	@Inject
	private ProjectDao projectDao;
	
	@Inject
	private RedmineDescriptionFormatter redmineDescriptionFormatter;

	// ******************** context ********************

	private BugTracker server;

	/**
	 * Only read in configure, where its value mappings are handed to squashHelper.
	 */
	private EffectiveConfiguration conf;

	private Project project;

	/**
	 * Shared with the caller across several calls: it holds the keys already processed, the keys
	 * protected from deletion and the failure flag set on critical errors.
	 */
	private ImporterState state;

	/**
	 * Captured from the current thread in configure; logCriticalErrors uses it to translate
	 * messages.
	 */
	private Locale locale;

	// ******************** runtime state ********************

	private Map<String, String> knownRequirements;
	
	/**
	 * Version id to the milestone ids it is already bound to, reloaded for each batch of issues;
	 * processMilestones adds the active milestone to these sets.
	 */
	private Map<Long,Set<Long>> versionAndMilestoneIds;

	// ******************** other stuffs ********************

	private Map<Long, RequirementVersion> versionsById;

	// ******************** importer interface ********************

	// ************* setup phase ***********
	public void setServer(BugTracker server) {
		this.server = server;
	}

	public void setProject(Project p) {
		this.project = p;
	}

	public void setState(ImporterState state) {
		this.state = state;
	}

	public void setConfiguration(EffectiveConfiguration conf) {
		this.conf = conf;
	}

	/**
	 * Reads both project and conf, so it must run after setProject and setConfiguration and before
	 * any import.
	 */
	public void configure() {
		this.locale = LocaleContextHolder.getLocale();
		this.squashHelper.initForProject(project, conf.getValueMappings());
	}

	// ************** import phase themes **************

	public Map<Issue, RequirementVersionInstruction> importRedmineTickets(Iterable<Issue> redmineIssues,
																		  FilterBinding filter, Long projectId, RedmineClient client, List<ExtendedCustomField> allRedmineCufs, List<CustomFieldBinding> cufsForProjectReq) {

		// 1 - collect the issue keys and cache what is already known of them in SQUASH
		Set<String> keys = collectRedmineIssueKeys(redmineIssues);
		// Must run before the instructions are built, because knows() and processMilestones read
		// the caches it fills for exactly these keys.
		cacheKnownRequirementsData(keys);

		// 2 - create instructions for the new requirements and update those who already exist in SQUASH
		Map<RequirementVersionInstruction, Issue> instructionIssueMap = new HashMap<>();
		// redmineIssues is iterated a second time here, after collectRedmineIssueKeys, so it must
		// yield the same issues on each pass.
		for (Issue issue : redmineIssues) {
			// Keys handled by an earlier call with the same state are skipped, so an issue is
			// created or updated at most once per state. Its key is still part of keys and is
			// added to the state again below.
			if (state.hasProcessedAlready(issue.getId().toString())) {
				continue;
			}
			RequirementVersionInstruction instruction = buildInstruction(issue, filter,
					projectId, client, allRedmineCufs, cufsForProjectReq);
			instructionIssueMap.put(instruction, issue);
		}

		// 3 - process instructions
		Map<Issue, RequirementVersionInstruction> squashReqs = processInstructions(filter, instructionIssueMap);

		// 4 - postprocess everything
		postProcess(squashReqs.values());

		// 5 - mark these issues as processed
		state.addProcessedReqs(keys);

		// Holds only the issues whose instruction had no critical errors; failed ones appear only
		// through the state's failure flag.
		return squashReqs;
	}

	
	// ********************** cute private methods : instructions processing **********************

	private Map<Issue, RequirementVersionInstruction> processInstructions( FilterBinding filter, Map<RequirementVersionInstruction, Issue> instructionIssueMap){

		Map<Issue, RequirementVersionInstruction> squashReqs = new HashMap<>();

		// 1 - apply every instructions to the db
		RequirementVersionInstructionContainer container = new RequirementVersionInstructionContainer(
							new ArrayList<>(instructionIssueMap.keySet()));
		// All instructions run in a single batch before anything else. The persisted versions can
		// only be loaded once it has finished.
		container.executeInstructions(importer, project);

		// Loads, by id, the versions the batch has just written. The extender and audit steps read
		// them back through PersistedRequirementVersions.of.
		this.versionsById = PersistedRequirementVersions.load(requirementVersionDao,
				instructionIssueMap.keySet());

		// 2 - process the results
		for (Map.Entry<RequirementVersionInstruction, Issue> entry : instructionIssueMap.entrySet()) {
			RequirementVersionInstruction instruction = entry.getKey();
			Issue issue = entry.getValue();

			LogTrain logs = instruction.getLogTrain();
			//si critical, on fait rien
			if (logs.hasCriticalErrors()) {
				logCriticalErrors(logs);
				state.setHadFailureOnFieldImport(true);
			}
			else {
				// The mode was set by buildInstruction from the known-requirements cache: CREATE
				// for unknown keys and UPDATE otherwise.
				if (instruction.getMode() == ImportMode.CREATE) {
					processExtenderCreation(filter, logs, instruction, issue);
				} else {
					processExtenderUpdate(filter, logs, instruction, issue);
				}
				// advertise succeeds
				squashReqs.put(issue, instruction);
			}

		}
		return squashReqs;
	}


	/**
	 * An existing requirement already carries its extender. Re-filling it points it at the current
	 * server, filter and issue URL without creating a new row.
	 */
	private void processExtenderUpdate(FilterBinding filter, LogTrain logs,
			RequirementVersionInstruction instruction, Issue issue) {

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("import went with no critical errors " + logs.getEntries().size());
			}

			// just update the synchro extender
			RequirementSyncExtender extender = PersistedRequirementVersions.of(versionsById, instruction)
					.getRequirement().getSyncExtender();
			updateExtender(extender, issue, filter);

	}

	/**
	 * Creates the extender for a newly imported requirement, fills it from the issue and binding,
	 * links both sides of the association and saves it.
	 */
	private void processExtenderCreation(FilterBinding filter, LogTrain logs,
			RequirementVersionInstruction instruction, Issue issue) {

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("import went with no critical errors " + logs.getEntries().size());
			}

			Requirement req = PersistedRequirementVersions.of(versionsById, instruction).getRequirement();

			// create a synchro extender before anything,
			RequirementSyncExtender extender = new RequirementSyncExtender();

			// fill in the synchro extender
			updateExtender(extender, issue, filter);

			// plug it into the requirement
			if (req.getSyncExtender() != null) {
				// A CREATE instruction whose requirement already has an extender stops the whole
				// loop in processInstructions, so entries after it are not processed.
				throw new IllegalArgumentException("this was supposed to be a new requirement !");
			}
			// Both sides are set before saving so that the requirement and the extender reference
			// each other in memory as well as in the database.
			req.setSyncExtender(extender);
			extender.setRequirement(req);

			// fair enough
			reqsyncDao.save(extender);
	}

	// ********************** cute public methods : considering which requirements shall be protected from deletion
	// and which ones need to be deleted **********************

	public void setUntouchables(FilterBinding binding){
		// The keys already linked to this binding are marked untouchable in the state, so
		// deleteLeftoverRequirements keeps them even when they were not imported in this run.
		List<String> untouchableKeys = pluginDao.findKeysForBinding(binding);
		state.addUntouchableReqs(untouchableKeys);

	}

	/**
	 * Candidates are the requirements of the current project whose keys are not in the state's
	 * non-deletable set. Whether they are deleted or obsoleted depends on the project's
	 * configuration flag.
	 */
	public void deleteLeftoverRequirements(Long projectId){
		Set<String> nonDeletableKeys = state.getNonDeletableReqs();
		List<Long> deletableIds = pluginDao.retrieveAllDeletableInProject(project.getId(), nonDeletableKeys);
		Configuration config = pluginDao.getConfigurationForProject(projectId);
		if (!config.getAllowToDeleteReq()) {
			// Les requirements sont obsolétés (leur statut sera passé à Obsolete)
			for (Long reqId : deletableIds) {
				// On trouve l'ID du requirement version premier (1) pour le passer en statut obsolete
				Long reqVersionId = versionService.findReqVersionIdByRequirementAndVersionNumber(reqId, REQ_VERSION_NUMBER);
				versionService.findById(reqVersionId).setStatus(RequirementStatus.OBSOLETE);
			}
		} else {
			// Les requirements sont supprimés
			deleter.deleteNodes(deletableIds);
		}
	}

	public ImporterState getState() {
		return state;
	}

	// ********************** very private methods ************************

	private RequirementVersionInstruction buildInstruction(Issue issue,
			final FilterBinding filter, Long projectId, RedmineClient client, List<ExtendedCustomField> allRedmineCufs, List<CustomFieldBinding> cufsForProjectReq) {

		// The mode is chosen after the instruction is built; createInstruction also calls knows()
		// to decide the path, so both decisions agree for the same key.
		RequirementVersionInstruction instruction = createInstruction(issue, filter, projectId, client, allRedmineCufs, cufsForProjectReq);
		if (knows(issue.getId().toString())) {
			instruction.setMode(ImportMode.UPDATE);
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("attempting to update requirement version '" + instruction.getTarget().getPath()
						+ "' with new data");
			}
		} else {
			instruction.setMode(ImportMode.CREATE);
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("attempting to create requirement version '" + instruction.getTarget().getPath() + "'");
			}
		}
		return instruction;
	}

	
	/**
	 * Builds a fresh version numbered 1 with a new Requirement around it, fills fields and custom
	 * field values from the issue, and computes the target path.
	 */
	private RequirementVersionInstruction createInstruction(Issue issue, final FilterBinding filter, Long projectId, RedmineClient client, List<ExtendedCustomField> allRedmineCufs, List<CustomFieldBinding> cufsForProjectReq) {
		RequirementVersion version = new RequirementVersion();
		version.setVersionNumber(1);
		new Requirement(version);

		Map<String, String> customFields = new HashMap<>();

		populate(version, customFields, issue, projectId, client, filter, allRedmineCufs, cufsForProjectReq);

		// The issue id in text form is the key used everywhere: in the caches, in the state and as
		// the remote key of the target.
		String issuekey = issue.getId().toString();
		StringBuilder path = new StringBuilder();

		// For a known issue the cached value is used as the path, and the name is set to the issue
		// subject only when it differs from the current one.
		if (knows(issuekey)) {
			path.append(knownRequirements.get(issuekey));
			if(!issue.getSubject().equals(version.getName()))
			{
				version.setName(issue.getSubject());
			}
		} else {
			/*
			 * here we have the problem that Squash will be confused by requirement folders with a '/' in their name :
			 * we have to escape those.
			 */

			String escpname = project.getName().replace("/", "\\/");

			String escvname = issue.getSubject();
			// The version keeps the raw subject as its name; only the copy used in the path is
			// escaped, so a subject "Login/Logout" gives the path part "Login\/Logout".
			version.setName(escvname);
			escvname = version.getName().replace("/", "\\/");
			String filterPath = filter.getPath();
			// An empty filter path gives "/Proj/Subject"; a filter path "Specs" gives
			// "/Proj/Specs/Subject", with the filter path inserted unescaped.
			if (filterPath.length() == 0) {
				path.append("/").append(escpname).append("/").append(escvname);
			} else {
				path.append("/").append(escpname).append("/").append(filterPath).append("/").append(escvname);
			}
		}

		// now's the time to wrap things into an instruction

		RequirementVersionInstruction instr = wrapAsInstruction(version, customFields, path.toString(), issue.getId().toString());

		return instr;
	}

	/**
	 * Fills the version's description, reference, category, criticality and status from the issue,
	 * and puts custom field values into cufs keyed by Squash field code. The fixed fields are
	 * removed from the mapping list so the loop only handles the remaining mappings.
	 */
	private void populate(RequirementVersion version, Map<String, String> cufs, Issue issue, Long projectId, RedmineClient client, FilterBinding filter, List<ExtendedCustomField> allRedmineCufs, List<CustomFieldBinding> cufsForProjectReq) {

		// The configuration is fetched again for each issue. Its field mapping list is changed by
		// the removals below.
		Configuration configuration = confService.getConfigurationForProject(projectId);

		List<FieldMapping> mappings = configuration.getFieldMappings();

		// Nom : CHAMP OBLIGATOIRE DEJA PRIS EN COMPTE
		mappings.remove(FieldMapping.byId("LABEL"));

		// Description : il est possible de vouloir la retirer du mapping
		version.setDescription(redmineDescriptionFormatter.toHtml(issue.getDescription()));
		// The Redmine description is converted to HTML before it is stored.
		mappings.remove(FieldMapping.byId("DESCRIPTION"));

		// Référence : il est possible de vouloir la retirer du mapping
		version.setReference(issue.getId().toString());
		// The reference is always the issue id, whatever the mapping says.
		mappings.remove(FieldMapping.byId("REFERENCE"));

		// Value mappings come from the client for this configuration. Category, criticality and
		// status are synchronised only when their map is present.
		ValueMappings valueMappings = client.getValueMappings(configuration);
		
		// The category is chosen from the issue's tracker name through the category value mapping.
		if (valueMappings.size() != 0 && valueMappings.get(CATEGORY) != null) {
			// Catégorie
			String trackerName = issue.getTracker().getName();
			synchronizeCategories(projectId, trackerName, version, valueMappings);

			// Il est possible de vouloir retirer la catégorie au mapping
			mappings.remove(FieldMapping.byId(CATEGORY.toUpperCase()));
		}

		// The criticality is chosen from the issue's priority text through the criticality value
		// mapping.
		if (valueMappings.size() != 0 && valueMappings.get("criticality") != null) {
			// Criticité
			String priorityText = issue.getPriorityText();
			synchronizeCriticalities(valueMappings, priorityText, version);
			// retrait de la criticité des mappings
			mappings.remove(FieldMapping.byId("CRITICALITY"));
		}

		List<CustomField> redmineCufs = issue.getCustomFields();
		// Declared outside the loops because the empty-bodied for loops below are used only to
		// search: the index they stop at is tested afterwards.
		int i, j;

		// Champs simples et champs personnalisés (hors statut)
		for (FieldMapping f : mappings) {
			// Reset for every mapping, so a built-in field with no value writes an empty string.
			String redmineValue = "";
			// Status mappings are excluded here because synchronizeStatuses sets the status after
			// the loop.
			if (!mappings.isEmpty() && !STATUS.equals(f.getRedmineField())) {

				// Certains champ de base ne sont pas considérés comme des redmineCufs
				boolean noRedmineCuf = "done ratio".equals(f.getRedmineField()) || CATEGORY.equals(f.getRedmineField())
						|| "target version".equals(f.getRedmineField())|| "spent hours".equals(f.getRedmineField());

				// Si le champ est trouvé dans SquashCufs
				for (i = 0; i < cufsForProjectReq.size()
						&& !f.getSquashField().equals(cufsForProjectReq.get(i).getCustomField().getCode()); i++);

				// The mapping is applied only when a project requirement custom field has a code
				// equal to its Squash field; otherwise it is ignored.
				if (i < cufsForProjectReq.size()) {
					if (noRedmineCuf) {
						switch (f.getRedmineField()) {
						case "done ratio":
							// For example, a done ratio of 40 is stored as "40%".
							redmineValue = String.valueOf(issue.getDoneRatio()) + "%";
							break;
						case CATEGORY:
							if (issue.getCategory() != null) {
								redmineValue = issue.getCategory().getName();
							}
							break;
						case "spent hours":
							// Costs one extra Redmine call per issue. Each time entry becomes one
							// line such as "1.5 h : Design (dd/MM/yyyy)" followed by a break tag,
							// and no entries give an empty string.
							List<TimeEntry> entries = client.getTimeEntriesForIssue(issue.getId());
							StringBuilder spentHoursDetails = new StringBuilder();
							SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
							for (TimeEntry entry : entries) {
								spentHoursDetails.append(entry.getHours()).append(" h : ")
										.append(entry.getActivityName()).append(" (")
										.append(formatter.format(entry.getSpentOn())).append(")")
										.append("</br>");
							}
							redmineValue = spentHoursDetails.toString();
							break;
						case "target version":
							if (issue.getTargetVersion() != null) {
								redmineValue = issue.getTargetVersion().getName();
							}
							break;
						}
						// Written for all four built-in fields, even when the issue has no
						// category, target version or time entries, in which case the value is an
						// empty string.
						cufs.put(cufsForProjectReq.get(i).getCustomField().getCode(), redmineValue);

					} else {
						// Vérifier s'il existe dans redmineCufs

						if (redmineCufs != null) {
							// Searches the issue's Redmine custom fields for one whose name equals
							// the mapped Redmine field.
							for (j = 0; j < redmineCufs.size()
									&& !f.getRedmineField().equals(redmineCufs.get(j).getName()); j++);

							// When no Redmine custom field has that name, nothing is put into cufs
							// for this mapping.
							if (j < redmineCufs.size()) {
								String value = "";
								List<String> values = new ArrayList<>();
								// Null single or multiple values are replaced with an empty string
								// and an empty list before conversion.
								if (redmineCufs.get(j).getValue() != null) {
									value = redmineCufs.get(j).getValue();
								}

								if (redmineCufs.get(j).getValues() != null) {
									values = redmineCufs.get(j).getValues();
								}
								// squashHelper converts the Redmine value or values into the text
								// form expected by the target Squash custom field.
								redmineValue = squashHelper.getCustomfieldValue(f.getSquashField(), value,
										values, cufsForProjectReq.get(i).getCustomField(), client, redmineCufs.get(j),
										server, filter,
										allRedmineCufs);
								cufs.put(cufsForProjectReq.get(i).getCustomField().getCode(), redmineValue);
							}
						}

					}
				}
			}
		}

		//Statuts
		if (valueMappings.size() != 0 && valueMappings.get(STATUS) != null) {
			// The status is set from the issue's status name through the status value mapping.
			String statusName = issue.getStatusName();
			synchronizeStatuses(valueMappings, statusName, version);

			// Il est possible de vouloir retirer le statut au mapping
			mappings.remove(FieldMapping.byId(STATUS.toUpperCase()));
		}
	}

	/**
	 * The target carries the path and the issue key as its remote key. Its version is then set to
	 * 1 to match the version built in createInstruction.
	 */
	private RequirementVersionInstruction wrapAsInstruction(RequirementVersion version, Map<String, String> cufs, String path,
			String key) {

		RequirementTarget treq = new RequirementTarget(path);
		treq.setRemoteKey(key);
		RequirementVersionTarget tversion = new RequirementVersionTarget(treq, null);
		RequirementVersionInstruction instr = new RequirementVersionInstruction(tversion, version);

		tversion.setVersion(1);

		for (Map.Entry<String, String> cuf : cufs.entrySet()) {
			// Each entry is added under its Squash custom field code, as filled by populate.
			instr.addCustomField(cuf.getKey(), cuf.getValue());
		}

		return instr;
	}

	/**
	 * Copies the server, remote project key, filter name and issue id into the extender, then
	 * builds the issue URL from the server URL.
	 */
	private void updateExtender(RequirementSyncExtender ext, Issue issue, final FilterBinding binding) {
		ext.setServer(server);
		ext.setRemoteProjectId(binding.getKey());
		ext.setRemoteFilterName(binding.getFilter());
		ext.setRemoteReqId(issue.getId().toString());
		// A slash is added only if missing, so a server URL with or without a trailing slash both
		// end in ".../issues/42" for issue 42.
		String urlString = Strings.CS.appendIfMissing(server.getUrl(), "/");
		urlString = urlString.concat("issues/").concat(String.valueOf(issue.getId()));
		try {
			URL url = new URI(urlString).toURL();
			ext.setRemoteUrl(url);
		} catch (URISyntaxException | MalformedURLException ex) {
			LOGGER.error("Could not set url correctly for issue '{}'. Error message is: {}", issue.getId(),
					ex.getMessage());
		}
	}

	/**
	 * Milestones are bound before the audit step, and only the instructions that succeeded are
	 * passed in.
	 */
	private void postProcess(Collection<RequirementVersionInstruction> instructions) {
		processMilestones(instructions);
		processAudit(instructions);
	}

	private void processMilestones(Collection<RequirementVersionInstruction> instructions) {

		// Nothing is done unless a milestone is active.
		if (isMilestoneMode()) {

			Long versId;
			Set<Long> milesIds;
			
			for (RequirementVersionInstruction instr : instructions) {

				// The target id is used as the version id, both as the key into the cached
				// milestone map and for binding.
				versId = instr.getTarget().getId();
				
				milesIds = versionAndMilestoneIds.get(versId);
				
				// A version with no cached milestones gets a new set. Otherwise the cached set is
				// extended, so existing bindings are passed along with the active milestone.
				if (milesIds == null){
					milesIds = new HashSet<>();
				}
								
				milesIds.add(getActiveMilestoneId());
				
				managService.bindMilestones(versId, milesIds);
			}
			
		}
	}

	private void processAudit(Collection<RequirementVersionInstruction> instructions) {
		
		// Flushes pending changes before the events are persisted and before the bulk removal
		// below.
		pluginDao.flush();
		
		String login = UserContextHolder.getUsername();
		ImportMode mode;

		SyncRequirementCreation evt;
		SyncRequirementUpdate evt2;

		RequirementVersion version;
		
		Set<Long> versionIds = new HashSet<>();

		for (RequirementVersionInstruction instr : instructions) {
			mode = instr.getMode();
			version = PersistedRequirementVersions.of(versionsById, instr);
			versionIds.add(version.getId());
			// CREATE instructions get a creation event and the others get an update event, each
			// with the issue URL from the extender as its source.
			if (mode == ImportMode.CREATE) {
				evt = new SyncRequirementCreation(version, login);
				evt.setSource(version.getRequirement().getSyncExtender().getRemoteUrl().toString());
				pluginDao.persist(evt);
			} else {
				evt2 = new SyncRequirementUpdate(version, login);
				evt2.setSource(version.getRequirement().getSyncExtender().getRemoteUrl().toString());
				pluginDao.persist(evt2);
			}
		}
		
		// Called once with the ids of every version handled in the loop above.
		pluginDao.removeAllCreationEvent(versionIds);
		
	}

	/**
	 * If there is no status mapping (size = 0), all requirements will have the status WORK_IN_PROGRESS.
	 */
    private void synchronizeStatuses(ValueMappings valueMappings, String statusName, RequirementVersion version) {
        // For example, with a status mapping {"New" -> "approved"}, an issue in status New is set
        // to UNDER_REVIEW and then APPROVED. An unmapped status name, or a Squash value outside
        // the three cases, gives WORK_IN_PROGRESS.
        Map<String, String> statutes = (Map) valueMappings.get(STATUS);
        if (statutes.size() != 0) {
            String squashStatus = statutes.get(statusName);
            if (squashStatus != null) {
                switch (squashStatus) {
                    case "obsolete":
                        version.setStatus(RequirementStatus.OBSOLETE);
                        break;
                    case "approved":
                        version.setStatus(RequirementStatus.UNDER_REVIEW);
                        version.setStatus(RequirementStatus.APPROVED);
                        break;
                    case "under_review":
                        version.setStatus(RequirementStatus.UNDER_REVIEW);
                        break;
                    default:
                        version.setStatus(RequirementStatus.WORK_IN_PROGRESS);
                        break;
                }
            } else {
                version.setStatus(RequirementStatus.WORK_IN_PROGRESS);
            }
        } else {
            version.setStatus(RequirementStatus.WORK_IN_PROGRESS);
        }
    }

	/**
	 * If there is no criticality mapping (size = 0), all requirements will have the criticality UNDEFINED.
	 */
    private void synchronizeCriticalities(ValueMappings valueMappings, String priorityText, RequirementVersion version) {
        // For example, a mapping {"High" -> "major"} turns priority High into MAJOR. An unmapped
        // priority, or any other Squash value, gives UNDEFINED.
        Map<String, String> criticalities = (Map) valueMappings.get("criticality");
        if (criticalities.size() != 0) {
            String squashCriticality = criticalities.get(priorityText);
            if (squashCriticality != null) {
                switch (squashCriticality) {
                    case "critical":
                        version.setCriticality(RequirementCriticality.CRITICAL);
                        break;
                    case "major":
                        version.setCriticality(RequirementCriticality.MAJOR);
                        break;
                    case "minor":
                        version.setCriticality(RequirementCriticality.MINOR);
                        break;
                    default:
                        version.setCriticality(RequirementCriticality.UNDEFINED);
                        break;
                }
            } else {
                version.setCriticality(RequirementCriticality.UNDEFINED);
            }
        } else {
            version.setCriticality(RequirementCriticality.UNDEFINED);
        }
    }

	/**
	 * If there is no category mapping (size = 0), all requirements will have the default category of the project.
	 */
    private void synchronizeCategories(Long projectId, String trackerName, RequirementVersion version, ValueMappings valueMappings) {
        // The project's default category is used when the mapping is empty or the tracker is
        // unmapped. A mapped value is matched case-insensitively against item codes; if no item
        // matches, the category is not set here.
        InfoList categoriesList = projectDao.getReferenceById(projectId).getRequirementCategories();
        InfoListItem catLabel;
        catLabel = categoriesList.getDefaultItem();
        Map<String, String> categories = (Map) valueMappings.get(CATEGORY);
        if (categories.size() != 0) {
            String squashCategory = categories.get(trackerName);
            if (squashCategory != null) {
                for (InfoListItem category : categoriesList.getItems()) {
                    // The loop does not stop at the first match, so if several item codes match,
                    // the last one is kept.
                    if (category.getCode().equalsIgnoreCase(squashCategory)) {
                        version.setCategory(category);
                    }
                }
            } else {
                version.setCategory(catLabel);
            }
        } else {
            version.setCategory(catLabel);
        }
    }

	/**
	 * Only runs when trace logging is on. Each FAILURE entry is logged with its target path and
	 * its translated message, with the i18n key as the fallback text.
	 */
	private void logCriticalErrors(LogTrain logs) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("some critical errors occured when importing that requirement :");
			RequirementVersionTarget target;
			for (LogEntry log : logs.getEntries()) {
				if (log.getStatus() == ImportStatus.FAILURE) {
					target = (RequirementVersionTarget) log.getTarget();
					LOGGER.trace(target.getPath()
							+ " : "
							+ lang.getMessage(log.getI18nError(), log.getErrorArgs(), log.getI18nError(),
							locale));
				}
			}

		}
	}

	/**
	 * Collects the issue ids as text; the set removes duplicates when an issue appears more than
	 * once.
	 */
	private Set<String> collectRedmineIssueKeys(Iterable<Issue> redmineIssues) {
		Set<String> issueKeys = new HashSet<>();
		for (Issue iss : redmineIssues) {
			issueKeys.add(iss.getId().toString());
		}
		return issueKeys;
	}

	private void cacheKnownRequirementsData(Set<String> keys) {
		// The known-requirements map is keyed by issue key, and its values are used as import
		// paths for known issues. Both lookups are limited to the current project.
		this.knownRequirements = pluginDao.findKnownRequirements(keys, project.getId());
		this.versionAndMilestoneIds = pluginDao.versionAndMilestoneIdsByRemoteKeys(keys, project.getId());
	}
	
	/**
	 * Depends on cacheKnownRequirementsData having run for the current batch; before that the map
	 * is null.
	 */
	private boolean knows(String issueKey) {
		return knownRequirements.containsKey(issueKey);
	}
	
	private boolean isMilestoneMode() {
		return milestoneHolder.getActiveMilestone().isPresent();
	}


	private Long getActiveMilestoneId() {
		// Called only from processMilestones after isMilestoneMode has confirmed that a milestone
		// is present.
		return milestoneHolder.getActiveMilestone().get().getId();
	}
}
