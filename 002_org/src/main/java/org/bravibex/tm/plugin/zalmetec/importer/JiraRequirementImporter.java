/*
 * Turns a batch of remote Jira issues into requirement-version import instructions, runs them
 * together through the batch import facility, then attaches or refreshes synchronisation extenders
 * and writes synchronisation audit events. The prototype-scoped bean holds state: setServer,
 * setProject, setState and setConfiguration, then configure, must all run before
 * importJiraTickets. That method caches known requirement paths, milestone labels, epic keys and a
 * name resolver for the batch, builds one instruction per issue, executes them all, reads the
 * persisted versions and existing extenders back, and finally audits the successful ones. A known
 * issue becomes an UPDATE only when synchronisation is enabled; every other issue becomes a
 * CREATE.
 */
package org.bravibex.tm.plugin.zalmetec.importer;

import io.jsonwebtoken.lang.Collections;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import zalmetec.com.atlassian.jira.rest.client.api.domain.Attachment;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueType;
import zalmetec.com.atlassian.jira.rest.client.api.domain.RelativeTask;

import org.apache.commons.lang3.Strings;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.event.SyncRequirementCreation;
import org.bravibex.tm.domain.event.SyncRequirementUpdate;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.LocaleWithFallback;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.RequirementReference;
import org.bravibex.tm.plugin.zalmetec.helpers.JiraCloudGatewayUrl;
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
import org.bravibex.tm.service.internal.batchimport.LogTrain;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.container.RequirementVersionInstructionContainer;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.HighLevelRequirementTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementVersionTarget;
import org.bravibex.tm.service.internal.importer.ExcelRowReaderUtils;
import org.bravibex.tm.service.internal.repository.MilestoneDao;
import org.bravibex.tm.service.internal.repository.RequirementLibraryNodeDao;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.plugin.PluginFinderService;
import org.bravibex.tm.service.requirement.RequirementLibraryNavigationService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Component("squash.tm.plugin.zalmetec.importer")
@Scope("prototype")
public class JiraRequirementImporter {
	private static final Logger LOGGER = LoggerFactory.getLogger(JiraRequirementImporter.class);

	// stores the set of squash builtin fields to import in squash
	private static final Set<String> BUILTIN_FIELDS = new HashSet<>();

	static {
		// Holds the toString form of every enum constant; populate checks mapping keys against
		// this set before passing a matched key to BuiltinSquashField.valueOf.
		for (BuiltinSquashField field : BuiltinSquashField.values()) {
			BUILTIN_FIELDS.add(field.toString());
		}
	}

	// ********* components *******

	private final PluginRequirementDao pluginRequirementDao;

	/**
	 * Batch import facility that executes every instruction of a batch against the project in
	 * processInstructions.
	 */
	private final FacilityImpl importer;

	/**
	 * Used only by loadExtenders to fetch the existing extenders of known issues by remote key and
	 * synchronisation id.
	 */
	private final RequirementSyncExtenderDao reqsyncDao;

	private final SquashHelper squashHelper;

	private final JiraHelper jiraHelper;

	/**
	 * Resolves the i18n error keys of failed log entries in logCriticalErrors.
	 */
	private final InternationalizationHelper lang;

	private final RequirementLibraryNavigationService navService;

	/**
	 * Supplies the localized attachments label that buildDescriptionAttachmentMessage puts before
	 * attachment links.
	 */
	private final InternationalizationHelper inHelper;

	/**
	 * Asked once per issue in checkIsEpicToSynchronizedInHighLevel whether the premium plugin is
	 * installed.
	 */
	private final PluginFinderService pluginFinderService;

	private final MilestoneDao milestoneDao;

	private final RequirementVersionDao requirementVersionDao;

	private final RequirementLibraryNodeDao libraryNodeDao;

	/**
	 * Used only to persist the extenders that processExtenderCreation creates.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	// ********* important fields *********

	private BugTracker server;
	/**
	 * Target project; configure passes it to squashHelper and processInstructions executes the
	 * instructions in it.
	 */
	private Project project;
	/**
	 * Provides both the value mappings read by configure and the field mappings read by populate
	 * for every issue.
	 */
	private SynchronisationEffectiveConfiguration conf;
	/**
	 * Collects the batch outcome: the field-import failure flag and the processed remote keys.
	 */
	private ImporterState state;
	/**
	 * Null until configure runs; used for the attachments label and for critical error messages.
	 */
	private Locale locale;

	// ********* others fields *********
	private Map<String, RequirementReference> knownRequirementPaths;
	/**
	 * Remote issue key to existing requirement path and id, for the desynchronised keys of the
	 * batch; knows() tests membership here.
	 */
	private Map<String, RequirementSyncExtender> extenderByKey;
	/**
	 * Version id to persisted version, read back after execution and holding only instructions
	 * without critical errors.
	 */
	private Map<Long, RequirementVersion> versionsById;
	/**
	 * Existing milestone labels per known requirement id, copied into UPDATE instructions so their
	 * milestones are kept.
	 */
	private Map<Long, List<String>> milestoneLabelsByRequirement;
	/**
	 * Keys already synchronised as high-level requirements; stays empty when no requirement is
	 * known.
	 */
	private List<String> knownEpicKeys;
	/**
	 * Issue type names that count as epics, fetched from the client once per batch.
	 */
	private List<String> jiraEpicNames;

	/**
	 * Picks names for new and existing requirements in the target folder; rebuilt for every batch.
	 */
	private RequirementNameResolver nameResolver;

	public JiraRequirementImporter(PluginRequirementDao pluginRequirementDao, FacilityImpl importer,
			RequirementSyncExtenderDao reqsyncDao, SquashHelper squashHelper, JiraHelper jiraHelper,
			InternationalizationHelper lang, RequirementLibraryNavigationService navService,
			InternationalizationHelper inHelper, PluginFinderService pluginFinderService, MilestoneDao milestoneDao,
			RequirementVersionDao requirementVersionDao, RequirementLibraryNodeDao libraryNodeDao) {
		this.pluginRequirementDao = pluginRequirementDao;
		this.importer = importer;
		this.reqsyncDao = reqsyncDao;
		this.squashHelper = squashHelper;
		this.jiraHelper = jiraHelper;
		this.lang = lang;
		this.navService = navService;
		this.inHelper = inHelper;
		this.pluginFinderService = pluginFinderService;
		this.milestoneDao = milestoneDao;
		this.requirementVersionDao = requirementVersionDao;
		this.libraryNodeDao = libraryNodeDao;
	}

	/**
	 * Its URL is used for extender server and browse URL in updateExtender, unlike descriptions,
	 * which use the synchronisation's own server.
	 */
	public void setServer(BugTracker server) {
		this.server = server;
	}

	public void setProject(Project p) {
		this.project = p;
	}

	public void setState(ImporterState state) {
		this.state = state;
	}

	public void setConfiguration(SynchronisationEffectiveConfiguration conf) {
		this.conf = conf;
	}

	/**
	 * Must follow setProject and setConfiguration because it reads both; it also fixes the locale
	 * used by every later label and error message.
	 */
	public void configure() {
		locale = LocaleWithFallback.getLocaleWithFallback();
		squashHelper.initForProject(project, conf.getValueMappings());
	}

	/**
	 * The steps run in a fixed order: the epic names and caches must exist before any instruction
	 * is built, and all instructions are executed together before results are read back. The
	 * returned map holds only issues whose instruction had no critical errors.
	 */
	public Map<Issue, RequirementVersionInstruction> importJiraTickets(Iterable<Issue> jiraIssues,
			JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation,
			RemoteRequirementKeys desynchronisedIssueKeys, Map<String, String> issuesDescription) {
		// Copied up front; every toUpdate key is added to the processed keys at the end, whether
		// or not its instruction succeeded.
		List<String> keys = new ArrayList<>(desynchronisedIssueKeys.getToUpdate());
		
		final BugTracker jiraServer = jiraRemoteSynchronisation.getServer();
		final boolean isJiraCloudServer = isJiraCloudServer(jiraServer);
		this.jiraEpicNames = jiraClient.getAllEpicNames();
		// Cached for every desynchronised key, not only for the issues of this batch.
		cacheKnownRequirementsData(new HashSet<>(desynchronisedIssueKeys.allDesynchronizedKeys()),
				jiraRemoteSynchronisation.getRemoteSynchronisation());
		// Must follow cacheKnownRequirementsData, since it reads the known requirement ids from
		// knownRequirementPaths.
		loadNameResolver(jiraRemoteSynchronisation.getTargetFolderId());

		// map with instruction Jira ticket
		final Map<RequirementVersionInstruction, Issue> instructionIssueTicketMap = new HashMap<>();

		// Computed once; new requirements are placed at this path plus "/" and their escaped name.
		String rootFolderPath = navService.getPathAsString(jiraRemoteSynchronisation.getTargetFolderId());
		for (Issue jiraIssue : jiraIssues) {
			
			// A null attachment list is treated as empty, so the description then gets no
			// attachment links.
			final Iterable<Attachment> att = jiraIssue.getAttachments() != null ? jiraIssue.getAttachments() : new ArrayList<>();
			// The description is looked up by issue key and may be null; buildHtmlDescription
			// turns null into an empty string.
			final String htmlDescription = buildHtmlDescription(jiraServer, isJiraCloudServer, att, issuesDescription.get(jiraIssue.getKey()));
			final RequirementVersionInstruction instruction = buildInstruction(jiraIssue, jiraRemoteSynchronisation, htmlDescription, rootFolderPath);
			instructionIssueTicketMap.put(instruction, jiraIssue);
		}

		Map<Issue, RequirementVersionInstruction> squashReqs = processInstructions(instructionIssueTicketMap, jiraRemoteSynchronisation);

		// Only successful instructions reach the audit, because processInstructions drops the
		// failed ones.
		processAudit(squashReqs.values());
		state.addProcessedReqs(keys);
		return squashReqs;
	}

	/**
	 * All instructions are executed in a single container before any version is read back; each
	 * successful one then gets its extender created or updated, and failed ones are left out of
	 * the result.
	 */
	private Map<Issue, RequirementVersionInstruction> processInstructions(Map<RequirementVersionInstruction, Issue> instructionIssueTicketMap, JiraRemoteSynchronisation remoteSynchronisation) {
		Map<Issue, RequirementVersionInstruction> squashReqs = new HashMap<>();

		// import the instructions
		RequirementVersionInstructionContainer container = new RequirementVersionInstructionContainer(new ArrayList<>(instructionIssueTicketMap.keySet()));
		container.executeInstructions(importer, project);

		// load the saved versions and the existing extenders
		versionsById = loadPersistedVersions(instructionIssueTicketMap.keySet());
		// Loaded after execution, so it contains only extenders that existed before this batch.
		loadExtenders(remoteSynchronisation.getRemoteSynchronisation());

		// filter to keep only the successful instructions.
		for (Map.Entry<RequirementVersionInstruction, Issue> entry : instructionIssueTicketMap.entrySet()) {
			RequirementVersionInstruction instruction = entry.getKey();
			Issue issue = entry.getValue();
			final LogTrain logs = instruction.getLogTrain();

			// A failed instruction gets no extender and is not returned, and it raises the batch
			// failure flag.
			if (logs.hasCriticalErrors()) {
				logCriticalErrors(logs);
				state.setHadFailureOnFieldImport(true);
				continue;
			}
			if (instruction.getMode() == ImportMode.CREATE) {
				processExtenderCreation(instruction, issue, remoteSynchronisation);
			} else {
				processExtenderUpdate(instruction, issue, remoteSynchronisation);
			}

			squashReqs.put(issue, instruction);
		}
		return squashReqs;
	}

	/**
	 * Public entry that checks the synchronisation's own server rather than the server field.
	 */
	public boolean isJiraCloudServer(JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		return isJiraCloudServer(jiraRemoteSynchronisation.getServer());
	}

	private boolean isJiraCloudServer(BugTracker server) {
		return this.jiraHelper.isJiraCloudInstance(server.getUrl());
	}

	/**
	 * Appends attachment links to the description. Example: attachments a.png and b.txt give
	 * description + "<br/>" + label + ":  " + two anchors joined by a comma; with no attachments,
	 * the description plus a single space is returned. A null description contributes an empty
	 * string.
	 */
	public String buildHtmlDescription(BugTracker server, boolean isJiraCloudServer,
									   Iterable<Attachment> att, String issueDescription) {
		String siteUrl = server.getUrl();
		ArrayList<String> nameAndUrl = new ArrayList<>();
		Map<String, String> imageURIByJiraImageIdMap = new HashMap<>();
		for (Attachment attachment : att) {
			appendDescriptionAttachmentLinkTags(isJiraCloudServer, siteUrl, nameAndUrl, imageURIByJiraImageIdMap, attachment);
		}

		String msg = buildDescriptionAttachmentMessage(nameAndUrl);

		// Image sources are rewritten only on cloud servers, using the image ids gathered by the
		// attachment loop above.
		if (isJiraCloudServer) {
			issueDescription = appendSourceInTheImagesOfIssueDescription(imageURIByJiraImageIdMap, siteUrl, issueDescription);
		}

		String descriptionWithAttachments = msg + String.join(",", nameAndUrl);
		return (issueDescription == null ? "" : issueDescription) + descriptionWithAttachments;
	}

	/**
	 * Returns one space when there are no links, otherwise a line break, the localized label and a
	 * colon.
	 */
	private String buildDescriptionAttachmentMessage(ArrayList<String> nameAndUrl) {
		String msg;
		if (nameAndUrl.isEmpty()) {
			msg = " ";
		} else {
			msg = "<br/>" + inHelper.internationalize("henix.zalmetec.label.Attachments", locale) + ":  ";
		}
		return msg;
	}

	private void appendDescriptionAttachmentLinkTags(boolean isJiraCloudServer, String siteUrl, ArrayList<String> nameAndUrl, Map<String, String> imageURIByJiraImageIdMap, Attachment attachment) {
		// Every attachment link is turned into a site URL before use, so both the anchors and the
		// image map hold the converted form.
		String url = JiraCloudGatewayUrl.toSiteUrl(attachment.getContentUri().toString(), siteUrl);
		if (isAttachmentImageFromJiraCloud(isJiraCloudServer, attachment)) {
			// On cloud servers an image attachment is keyed by the last path segment of its URL,
			// so description images can be matched to it.
			imageURIByJiraImageIdMap.put(extractImageIdFromURI(url), url);
		}
		String name = attachment.getFilename();
		// jsoup escapes the file name as text; a null file name gives an empty link text and the
		// link opens in a new tab.
		String element = new Element("a").attr("href", url).attr("target", "_blank").text(name == null ? "" : name)
				.outerHtml();
		nameAndUrl.add(element);
	}

	private String appendSourceInTheImagesOfIssueDescription(Map<String, String> imageURIByJiraImageIdMap, String siteUrl, String issueDescription) {
		// Prevent later issue with .equals() or .contains() methods.
		if(null == issueDescription) {
			return "";
		}
		final Set<String> imageIds = imageURIByJiraImageIdMap.keySet();
		final Document document = Jsoup.parse(issueDescription);
		final Elements elements = document.select("img");
		// Each img src that contains a known image id is replaced by that attachment's URL; every
		// src, matched or not, is then passed through toSiteUrl.
		elements.forEach(element -> {
			String imageSrc = element.attr("src");
			for (String imageId : imageIds) {
				if (imageSrc.contains(imageId)) {
					imageSrc = imageURIByJiraImageIdMap.get(imageId);
				}
			}
			element.attr("src", JiraCloudGatewayUrl.toSiteUrl(imageSrc, siteUrl));
		});
		// Only the body content is returned, so the html, head and body wrappers jsoup adds while
		// parsing are not included.
		return document.body().html();
	}

	private boolean isAttachmentImageFromJiraCloud(boolean isJiraCloudServer, Attachment attachment) {
		// True only on a cloud server and when the MIME type contains "image", such as image/png.
		if (attachment.getMimeType().contains("image") && isJiraCloudServer) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the last path segment, for example "a/b/123" gives "123"; split drops trailing empty
	 * strings, so "a/b/" gives "b".
	 */
	private String extractImageIdFromURI(final String imageURI) {
		final String[] split = imageURI.split("/");
		return split[split.length - 1];
	}

	private RequirementVersionInstruction buildInstruction(Issue issue, JiraRemoteSynchronisation jiraRemoteSynchronisation, String htmlDescription, String rootFolderPath) {
		final RequirementVersionInstruction instruction = createInstruction(issue, jiraRemoteSynchronisation, htmlDescription, rootFolderPath);
		// An UPDATE needs both a known key and enabled synchronisation; a known key with
		// synchronisation off becomes a CREATE, yet createInstruction has already given it the
		// known path.
		if (knows(issue.getKey()) && jiraRemoteSynchronisation.isSynchronisationEnable()) {
			instruction.setMode(ImportMode.UPDATE);
			addExistingMilestonesInInstruction(instruction);
		} else {
			instruction.setMode(ImportMode.CREATE);
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("attempting to create requirement version '" + instruction.getTarget().getPath() + "'");
			}
		}
		return instruction;
	}

	/**
	 * Runs only with synchronisation enabled; it reads the persisted requirement back, links a new
	 * extender to it and persists the extender.
	 */
	private void processExtenderCreation(RequirementVersionInstruction instruction, Issue issue, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("import went with no critical errors " + instruction.getLogTrain().getEntries().size());
		}

		// only save extended data if the synchronisation is set to full sync.
		if (jiraRemoteSynchronisation.isSynchronisationEnable()) {
			// Throws IllegalStateException if the version was not read back after execution.
			final Requirement req = persistedVersion(instruction).getRequirement();
			RequirementSyncExtender extender = new RequirementSyncExtender();
			updateExtender(extender, issue, jiraRemoteSynchronisation);
			// Reached after the extender is filled but before it is attached, so the requirement
			// is left unchanged when the exception is thrown.
			if (req.getSyncExtender() != null) {
				throw new IllegalArgumentException("this was supposed to be a new requirement !");
			}

			// Both sides of the link are set before persisting the extender.
			req.setSyncExtender(extender);
			extender.setRequirement(req);
			entityManager.persist(extender);
		}
	}

	private void processExtenderUpdate(RequirementVersionInstruction instruction, Issue issue, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("import went with no critical errors " + instruction.getLogTrain().getEntries().size());
		}

		// Fetched by remote key from the extenders loaded before this batch, then overwritten in
		// place without a persist call.
		final RequirementSyncExtender extender = extenderByKey.get(issue.getKey());
		updateExtender(extender, issue, jiraRemoteSynchronisation);
	}

	private void addExistingMilestonesInInstruction(RequirementVersionInstruction instruction) {
		final RequirementVersionTarget reqVersionTarget = instruction.getTarget();
		final RequirementTarget reqTarget = reqVersionTarget.getRequirement();
		// Needs the key to be known; buildInstruction only calls this after knows() returned true.
		final Long reqId = knownRequirementPaths.get(reqTarget.getRemoteKey()).getRequirementId();

		// extract the milestone names of the requirement, only if some have been found.
		String[] existingMilestoneNames = milestoneLabelsByRequirement.getOrDefault(reqId, Collections.emptyList())
				.toArray(String[]::new);

		instruction.setMilestones(existingMilestoneNames);
	}

	/**
	 * Builds a fresh version numbered 1 from the mapped fields and the escaped HTML description.
	 * The path and name come from the known requirement when the key is known; otherwise the
	 * resolver names a new requirement placed under the root folder.
	 */
	private RequirementVersionInstruction createInstruction(Issue issue,
															JiraRemoteSynchronisation jiraRemoteSynchronisation,
															final String htmlDescription,
															final String rootFolderPath) {
		RequirementVersion version = new RequirementVersion();
		version.setVersionNumber(1);
		// links the version to a new requirement
		new Requirement(version);

		Map<String, String> customFields = new HashMap<>();

		populate(version, customFields, issue);
		version.getPropertySetter().setDescription(ExcelRowReaderUtils.escapeHTMLInsideTags(htmlDescription));

		String issueKey = issue.getKey();
		String path;
		if (knows(issueKey)) {
			RequirementReference known = knownRequirementPaths.get(issueKey);
			path = known.getRequirementPath();
			// The current name is the last part of the known path with its escaped slashes
			// restored.
			String currentName = PathUtils.unescapePathPartSlashes(PathUtils.extractEntityName(path));
			version.getPropertySetter().setName(
					nameResolver.nameForExistingRequirement(known.getRequirementId(), currentName, version.getName()));
		} else {
			version.getPropertySetter().setName(nameResolver.nameForNewRequirement(version.getName()));
			// The resolved name is escaped so a slash inside it cannot split the path.
			String escvname = PathUtils.escapePathPart(version.getName());
			path = rootFolderPath + "/" + escvname;
		}

		// wrapping
		RequirementVersionInstruction instruction = wrapAsInstruction(version, customFields, path, issue.getKey(),
				jiraRemoteSynchronisation, issue.getIssueType());

		return instruction;
	}

	/**
	 * Copies every valid mapped field into the version or into the custom field map. A field whose
	 * helper throws IllegalArgumentException raises the batch failure flag and is skipped, so the
	 * issue is still imported with its other fields.
	 */
	private void populate(RequirementVersion version, Map<String, String> cufs, Issue jiraIssue) {
		final Map<String, SynchronisationEffectiveConfiguration.EffectiveMapping> mapping = conf.getFieldMappings();
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("parsing issue '" + jiraIssue.getKey() + "'");
		}

		JiraValue jiraValue = null;
		for (Map.Entry<String, SynchronisationEffectiveConfiguration.EffectiveMapping> entry : mapping.entrySet()) {
			String squashField = entry.getKey();
			SynchronisationEffectiveConfiguration.EffectiveMapping jiraField = entry.getValue();
			// An invalid mapping is skipped without setting the failure flag.
			if (jiraField.invalid()) {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("skipping SquashTM field " + squashField
							+ " because the corresponding jira field doesn't exist");
				}
				continue;
			}

			try {
				jiraValue = jiraHelper.getFieldValue(jiraIssue, jiraField);

				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("processing value '" + jiraValue.toString() + "' for mapped field '" + jiraField.toString() + "'");
				}

				// Builtin names are set directly on the version; every other key is treated as a
				// custom field name.
				if (BUILTIN_FIELDS.contains(squashField)) {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("setting builtin property '" + squashField + "' with value '" + jiraValue.toString() + "'");
					}
					squashHelper.setBuiltinProperty(version, BuiltinSquashField.valueOf(squashField), jiraValue);
				} else {
					// Custom field values are stored as strings under the mapping key and later
					// copied into the instruction by wrapAsInstruction.
					String strValue = squashHelper.getCustomfieldValue(squashField, jiraValue);
					cufs.put(squashField, strValue);
				}
			} catch (IllegalArgumentException ex) {
				state.setHadFailureOnFieldImport(true);
				if (LOGGER.isTraceEnabled()) {
					LOGGER.error("an error occured while settings value for field '" + squashField + "' : " + ex.getMessage());
				}
			}
		}
	}

	/**
	 * Picks a high-level or regular requirement target, tags it with the remote key and
	 * synchronisation id, wraps the version as version 1 and copies every custom field into the
	 * instruction.
	 */
	private RequirementVersionInstruction wrapAsInstruction(RequirementVersion version, Map<String, String> cufs,
			String path, String key, JiraRemoteSynchronisation jiraRemoteSynchronisation, IssueType issueType) {
		boolean isEpicToSyncInHighLevel = checkIsEpicToSynchronizedInHighLevel(key, issueType);

		RequirementTarget requirement = isEpicToSyncInHighLevel ? new HighLevelRequirementTarget(path) : new RequirementTarget(path);
		requirement.setRemoteKey(key);
		requirement.setRemoteSynchronisationId(jiraRemoteSynchronisation.getId());

		// Created with a null version number that is set to 1 after the instruction is built.
		RequirementVersionTarget tversion = new RequirementVersionTarget(requirement, null);

		RequirementVersionInstruction instr = new RequirementVersionInstruction(tversion, version);
		tversion.setVersion(1);

		for (Map.Entry<String, String> cuf : cufs.entrySet()) {
			instr.addCustomField(cuf.getKey(), cuf.getValue());
		}

		return instr;
	}

	/*
	 * Determines whether an epic should be synchronized in the high level requirements
	 */
	private boolean checkIsEpicToSynchronizedInHighLevel(String key, IssueType issueType) {
		// Example: an issue whose type name is in the epic list, with no premium plugin and a key
		// already in knownEpicKeys, stays high level; the same issue with a new key becomes a
		// regular requirement.
		boolean isJiraEpic = jiraEpicNames.contains(issueType.getName());
		boolean isPremiumPluginInstalled = pluginFinderService.isPremiumPluginInstalled();
		boolean isHighLevelAlreadyExistInSynchro = knownEpicKeys.contains(key);

		// Condition for epic synchronization in high level requirements
		// 1. you are a jira epic and
		// 2. you have the premium plugin or already synchronized an epic from your previous import
		if (isJiraEpic && (isPremiumPluginInstalled || isHighLevelAlreadyExistInSynchro)) {
			return true;
		}
		return false;
	}

	/**
	 * Overwrites every remote field of the extender from the issue; a parent key is kept only for
	 * subtasks and is cleared otherwise.
	 */
	private void updateExtender(RequirementSyncExtender ext, Issue issue, JiraRemoteSynchronisation jiraRemoteSynchronisation) {

		ext.setServer(server);
		ext.setRemoteProjectId(issue.getProject().getKey());
		ext.setRemoteSynchronisation(jiraRemoteSynchronisation.getRemoteSynchronisation());
		ext.setRemoteReqId(issue.getKey());
		ext.setRemoteLastUpdated(issue.getUpdateDate().toDate());

		RelativeTask parent = issue.getParentTask();
		if (parent != null && issue.getIssueType().isSubtask()) {
			String key = parent.getIssueKey();
			ext.setRemoteParentId(key);
		} else {
			ext.setRemoteParentId(null);
		}

		// browse url of the issue, built from the server url
		String url = Strings.CS.appendIfMissing(server.getUrl(), "/") + "browse/" + issue.getKey();
		// On a bad URL only a warning is logged and the extender keeps its previous remote URL.
		try {
			ext.setRemoteUrl(new URI(url).toURL());
		} catch (URISyntaxException | MalformedURLException ex) {
			// the sync goes on without the url
			LOGGER.warn("could not set url correctly for issue '{}'. Error message is: {}.", issue.getKey(),
					ex.getMessage());
		}
	}

	// note : this method assumes that all new requirements have been persisted and have an id.
	private void processAudit(Collection<RequirementVersionInstruction> instructions) {

		pluginRequirementDao.flush();

		final String login = UserContextHolder.getUsername();
		Set<Long> versionIds = new HashSet<>();

		for (RequirementVersionInstruction instr : instructions) {
			ImportMode mode = instr.getMode();
			RequirementVersion version = persistedVersion(instr);
			if (mode == ImportMode.CREATE && version.getRequirement().getSyncExtender() == null) {
				// Created without synchronisation: the facility's creation event is kept.
				continue;
			}
			// Ids are collected for both modes, so removeAllCreationEvent receives updated
			// versions too.
			versionIds.add(version.getId());
			if (mode == ImportMode.CREATE) {
				SyncRequirementCreation evt = new SyncRequirementCreation(version, login);
				evt.setSource(version.getRequirement().getSyncExtender().getRemoteUrl().toString());
				pluginRequirementDao.persist(evt);
			} else {
				SyncRequirementUpdate evt = new SyncRequirementUpdate(version, login);
				evt.setSource(version.getRequirement().getSyncExtender().getRemoteUrl().toString());
				pluginRequirementDao.persist(evt);
			}
		}
		// roll back all creation event.
		pluginRequirementDao.removeAllCreationEvent(versionIds);
	}

	/**
	 * Only does work at trace level; the error key itself is passed as the default message when no
	 * translation is found.
	 */
	private void logCriticalErrors(LogTrain logs) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("some critical errors occured when importing that requirement :");
			for (LogEntry log : logs.getEntries()) {
				if (log.getStatus() == ImportStatus.FAILURE) {
					RequirementVersionTarget target = (RequirementVersionTarget) log.getTarget();
					LOGGER.trace(target.getPath() + " : " + lang.getMessage(log.getI18nError(), log.getErrorArgs(),
							log.getI18nError(), locale));
				}
			}
		}
	}

	/**
	 * Loads the paths of known requirements for the given keys. When none are known, the milestone
	 * and epic queries are skipped and both caches are set empty.
	 */
	private void cacheKnownRequirementsData(Set<String> keys, RemoteSynchronisation remoteSynchronisation) {
		knownRequirementPaths = pluginRequirementDao.findKnownRequirements(keys, remoteSynchronisation);
		if (knownRequirementPaths.isEmpty()) {
			milestoneLabelsByRequirement = Collections.emptyMap();
			knownEpicKeys = Collections.emptyList();
			return;
		}

		final Set<Long> knownRequirementIds = knownRequirementPaths.values().stream()
				.map(RequirementReference::getRequirementId).collect(Collectors.toSet());

		this.milestoneLabelsByRequirement = milestoneDao.findRequirementMilestoneLabelsByReqIds(knownRequirementIds);
		this.knownEpicKeys = pluginRequirementDao.findKnownEpicKeys(remoteSynchronisation.getId());
	}

	/**
	 * Built from the target folder and the ids of the known requirements cached just before.
	 */
	private void loadNameResolver(Long targetFolderId) {
		final Set<Long> knownRequirementIds = knownRequirementPaths.values().stream()
				.map(RequirementReference::getRequirementId).collect(Collectors.toSet());
		this.nameResolver = RequirementNameResolver.load(libraryNodeDao, pluginRequirementDao, targetFolderId,
				knownRequirementIds);
	}

	/**
	 * Reads back, in one query, the versions of instructions without critical errors;
	 * Collectors.toMap throws IllegalStateException if two returned versions share an id.
	 */
	private Map<Long, RequirementVersion> loadPersistedVersions(
			Collection<RequirementVersionInstruction> instructions) {
		Set<Long> versionIds = instructions.stream().filter(instruction -> !instruction.hasCriticalErrors())
				.map(instruction -> instruction.getTarget().getId()).collect(Collectors.toSet());
		return requirementVersionDao.loadForSynchronisation(versionIds).stream()
				.collect(Collectors.toMap(RequirementVersion::getId, Function.identity()));
	}

	/**
	 * Throws with the target path and id when a version was not read back, instead of returning
	 * null.
	 */
	private RequirementVersion persistedVersion(RequirementVersionInstruction instruction) {
		RequirementVersion version = versionsById.get(instruction.getTarget().getId());
		if (version == null) {
			throw new IllegalStateException("no persisted requirement version read back for "
					+ instruction.getTarget().getPath() + " (version id " + instruction.getTarget().getId() + ")");
		}
		return version;
	}

	/**
	 * Skips the query when no requirement is known, since extenders exist only for known keys.
	 */
	private void loadExtenders(RemoteSynchronisation remoteSynchronisation) {
		extenderByKey = knownRequirementPaths.isEmpty() ? Collections.emptyMap()
				: reqsyncDao.findByRemoteKeysAndSyncId(knownRequirementPaths.keySet(), remoteSynchronisation.getId());
	}

	/**
	 * True when the issue key already maps to a requirement of this synchronisation.
	 */
	private boolean knows(String issueKey) {
		return knownRequirementPaths.containsKey(issueKey);
	}
}
