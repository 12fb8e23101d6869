/*
 * Connects the advanced bug tracker contract to a Tuleap server: projects, trackers and artifacts
 * are fetched through the injected client, turned into advanced domain objects by the two
 * converters, and browser URLs are built from the configured bug tracker's base URL. The bug
 * tracker must be set through setBugTracker before authenticate, URL building or template
 * creation, since each of them reads it. Project lookups attach the project's trackers before
 * conversion or use, because issue creation, issue loading and attachment forwarding pick a
 * tracker from that list. Being prototype-scoped, each instance keeps its own bug tracker
 * reference.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal;

import jakarta.inject.Inject;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.tuleap.TuleapBugTrackerInterfaceDescriptor;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.config.FieldConfiguration;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.converters.SquashToTuleapConverter;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.converters.TuleapToSquashConverter;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapArtifact;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapAttachmentPatch;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapField;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapFile;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapPatch;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapProject;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapTracker;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;

@Component
@Scope("prototype")
public class TuleapConnector implements AdvancedBugTrackerConnector {

	/**
	 * Label of the only field that createReportIssueTemplate prefills, with the context's default
	 * description.
	 */
	private static final String ORIGINAL_SUBMISSION_FIELD_ID = "Original Submission";

	@Inject
	private TuleapClient tuleapClient;

	@Inject
	private TuleapBugTrackerInterfaceDescriptor interfaceDescriptor;

	@Inject
	private TuleapToSquashConverter tuleapToSquashConverter;

	@Inject
	private SquashToTuleapConverter squashToTuleapConverter;

	@Inject
	private FieldConfiguration fieldConfiguration;


	@Inject
	private ExceptionHandler exceptionHandler;

	/**
	 * Null until setBugTracker runs; authenticate, both URL builders and createReportIssueTemplate
	 * dereference it.
	 */
	private BugTracker bugTracker;

	@Override
	public void authenticate(Credentials credentials) {
		// Requires setBugTracker to have run first, otherwise the client is initialised with a
		// null bug tracker.
		tuleapClient.init(bugTracker, credentials);
	}

	@Override
	public void checkCredentials(Credentials credentials) throws BugTrackerRemoteException {
		authenticate(credentials);
		// Asks for a page of one project at offset zero as a light round trip; any failure raised
		// by the client surfaces as a failed credential check.
		tuleapClient.fetchPaginatedTuleapProjects(1 , 0);
	}

	@Override
	public URL makeViewIssueUrl(String issueId) {
		// The fail-safe lookup means an unknown artifact does not fail here; the URL then falls
		// back to the bare base URL.
		Optional<TuleapArtifact> tuleapArtifact = tuleapClient.findArtifactByIdFailSafe(issueId);
		String baseUrl = bugTracker.getUrl();
		// Strips every trailing slash, so a base ending in two slashes loses both before the
		// artifact's page path is appended.
		while (baseUrl.endsWith("/")) {
			baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
		}
		if (tuleapArtifact.isPresent()) {
			TuleapArtifact artifact = tuleapArtifact.get();
			baseUrl = baseUrl + artifact.getPageUrl();
		}
		return toUrl(baseUrl);
	}

	@Override
	public Map<String, URL> makeViewIssueUrls(List<String> issueIds) {
		// Same trailing-slash trimming via a regex; ids the client does not return are simply
		// absent from the map, and duplicate artifact ids in the response would make toMap throw
		// IllegalStateException.
		String base = bugTracker.getUrl().replaceAll("/+$", "");
		return tuleapClient.findArtifactsByIds(issueIds).stream()
			.collect(Collectors.toMap(
				artifact -> String.valueOf(artifact.getId()),
				artifact -> toUrl(resolveArtifactUrl(base, artifact))
			));
	}

	private String resolveArtifactUrl(String urlBase, TuleapArtifact artifact) {
		// A null page URL yields the base URL alone instead of the text "null" being appended.
		return artifact.getPageUrl() != null ? urlBase + artifact.getPageUrl() : urlBase;
	}

	private URL toUrl(String url) {
		try{
			// Parsing as a URI first rejects syntax errors before conversion; both checked
			// exceptions are wrapped in BugTrackerRemoteException.
			return new URI(url).toURL();
		} catch (URISyntaxException | MalformedURLException e) {
			throw new BugTrackerRemoteException(e);
		}
	}

	@Override
	public AdvancedProject findProject(String projectName) throws BugTrackerRemoteException {
		TuleapProject tuleapProject = doFindTuleapProjects(projectName);
		// Trackers are attached before conversion so the resulting advanced project carries their
		// schemes.
		List<TuleapTracker> trackers = tuleapClient.findTrackers(tuleapProject);
		tuleapProject.setTrackers(trackers);
		return tuleapToSquashConverter.convertProject(tuleapProject);
	}

	@Override
	public AdvancedProject findProjectById(String projectId) throws BugTrackerRemoteException {
		TuleapProject tuleapProject = doFindTuleapProjectById(projectId);
		return tuleapToSquashConverter.convertProject(tuleapProject);
	}

	@Override
	public AdvancedIssue createIssue(RemoteIssue remoteIssue) throws BugTrackerRemoteException {
		// The cast means only advanced issues are accepted; any other RemoteIssue raises
		// ClassCastException.
		AdvancedIssue issue = (AdvancedIssue) remoteIssue;
		String projectId = issue.getProject().getId();
		TuleapProject tuleapProject = doFindTuleapProjectById(projectId);

		// The issue's current scheme name selects the tracker in which the artifact is created.
		TuleapTracker tuleapTracker = tuleapProject.findTrackerBySchemeName(issue.getCurrentScheme());

		TuleapArtifact tuleapArtifact = squashToTuleapConverter.convertAdvancedIssue(issue, tuleapTracker);
		tuleapClient.createArtifact(tuleapArtifact);
		// Reads the id after createArtifact, so it relies on the client setting the id on the
		// artifact it was given.
		issue.setId(tuleapArtifact.getId().toString());
		return issue;
	}

	@Override
	public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
		return interfaceDescriptor;
	}

	@Override
	public RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context) {
		TuleapProject tuleapProject = doFindTuleapProjects(projectName);

		AdvancedProject project = tuleapToSquashConverter.convertProject(tuleapProject);

		AdvancedIssue advancedIssue = new AdvancedIssue();
		advancedIssue.setBugtracker(bugTracker.getName());
		advancedIssue.setProject(project);

		// The first key in the scheme map's iteration order becomes the default scheme; a project
		// with no schemes makes orElseThrow raise NoSuchElementException.
		String firstSchemeKey = project.getSchemeMap().keySet().stream()
			.findFirst().orElseThrow();
		advancedIssue.setCurrentScheme(firstSchemeKey);

		Collection<Field> fields = project.getFieldScheme(firstSchemeKey);
		for (Field field : fields) {
			// Every field of the scheme gets an entry, null for all but the original submission
			// field.
			if (ORIGINAL_SUBMISSION_FIELD_ID.equals(field.getLabel())) {
				advancedIssue.setFieldValue(field.getLabel(), new FieldValue("", context.getDefaultDescription()));
			} else {
				advancedIssue.setFieldValue(field.getLabel(), null);
			}
		}
		return advancedIssue;
	}

	@Override
	public AdvancedIssue findIssue(String issueId) {
		TuleapArtifact tuleapArtifact = doFindIssueWithTracker(issueId);
		return tuleapToSquashConverter.convertTuleapArtifact(tuleapArtifact);
	}

	@Override
	public List<AdvancedIssue> findIssues(List<String> issueIds) {
		// Returns early so no remote call is made for an empty request.
		if (issueIds.isEmpty()) {
			return new ArrayList<>();
		}

		// Per-call caches: each project is fetched once, and all its trackers are indexed by id
		// for the artifacts that follow.
		Map<Long, TuleapProject> tuleapProjectMap = new HashMap<>();
		Map<Long, TuleapTracker> tuleapTrackerMap = new HashMap<>();

		List<TuleapArtifact> artifacts = tuleapClient.findArtifactsByIds(issueIds);
		Map<String, TuleapArtifact> artifactMap = artifacts.stream()
			.collect(Collectors.toMap(artifact -> artifact.getId().toString(), Function.identity()));


		// Iterating the requested ids keeps input order and gives exactly one result per requested
		// id, found or not.
		return issueIds.stream().map(issueId -> {
			if (artifactMap.containsKey(issueId)) {
				TuleapArtifact artifact = artifactMap.get(issueId);

				Long projectId = artifact.getProject().getId();
				Long trackerId = artifact.getTracker().getId();

				// For example, three artifacts in project 7 trigger one project fetch; the second
				// and third reuse the cached entries.
				if (!tuleapProjectMap.containsKey(projectId)) {

					TuleapProject tuleapProject = doFindTuleapProjectById(projectId.toString());

					tuleapProjectMap.put(tuleapProject.getId(), tuleapProject);

					for (TuleapTracker tuleapTracker : tuleapProject.getTrackers()) {
						tuleapTrackerMap.put(tuleapTracker.getId(), tuleapTracker);
					}
				}

				artifact.setProject(tuleapProjectMap.get(projectId));
				// A tracker id not found among the cached project's trackers leaves the artifact
				// with a null tracker.
				artifact.setTracker(tuleapTrackerMap.get(trackerId));
				return artifact;

			} else {
				// A placeholder flagged as not found holds the position of a missing id; a
				// non-numeric id makes parseLong throw NumberFormatException.
				TuleapArtifact artifact = new TuleapArtifact();
				artifact.setId(Long.parseLong(issueId));
				artifact.setNotFound(true);
				return artifact;
			}
		})
			.map(tuleapToSquashConverter::convertTuleapArtifact)
			.collect(Collectors.toList());
	}

	private TuleapArtifact doFindIssueWithTracker(String issueId) {
		// Uses the plain lookup rather than the fail-safe one used for URLs.
		TuleapArtifact artifact = tuleapClient.findArtifactById(issueId);

		TuleapProject tuleapProject = tuleapClient.findProjectById(artifact.getProject().getId().toString());
		List<TuleapTracker> trackers = tuleapClient.findTrackers(tuleapProject);
		tuleapProject.setTrackers(trackers);

		// Replaces the artifact's tracker with the matching one from the freshly fetched list,
		// found by id, so the converter sees the full tracker.
		artifact.setTracker(tuleapProject.findTrackerById(artifact.getTracker().getId()));
		artifact.setProject(tuleapProject);
		return artifact;
	}

	@Override
	public void forwardAttachments(String issueKey, List<Attachment> attachments) {

		List<Long> ids = new ArrayList<>();

		// Each attachment is first uploaded as a temporary file; the returned ids are collected in
		// attachment order and then bound to the artifact by one patch.
		for (Attachment attachment : attachments) {
			TuleapFile tuleapFile = squashToTuleapConverter.convertFile(attachment);
			Long temporaryFileId = tuleapClient.createTemporaryFile(tuleapFile);
			ids.add(temporaryFileId);
		}

		TuleapArtifact tuleapArtifact = tuleapClient.findArtifactById(issueKey);
		// The tracker is fetched only to find which field holds attachments.
		TuleapTracker tracker = tuleapClient.findTracker(tuleapArtifact.getTracker().getId().toString());
		TuleapField attachmentField = findAttachmentField(tracker);

		TuleapAttachmentPatch tuleapAttachmentPatch = new TuleapAttachmentPatch();
		tuleapAttachmentPatch.setFieldId(attachmentField.getId());
		tuleapAttachmentPatch.setValue(ids);
		TuleapPatch tuleapPatch = new TuleapPatch();
		tuleapPatch.addValue(tuleapAttachmentPatch);
		// With no attachments nothing is uploaded, but the patch is still sent with an empty id
		// list.
		this.tuleapClient.patchArtifactForAttachments(issueKey, tuleapPatch);

	}

	@Override
	public Object executeDelegateCommand(DelegateCommand delegateCommand){
		// Delegate commands are not handled; callers always receive null.
		return null;
	}

	@Override
	public void linkIssues(String issueId, List<String> issueIds) {
		// Issue linking is not supported by this connector.
	}

	@Override
	public void setBugTracker(BugTracker bugTracker) {
		this.bugTracker = bugTracker;
	}

	private TuleapProject doFindTuleapProjectById(String projectId) {
		// Shared by createIssue, findProjectById and findIssues, so each gets a project with its
		// trackers attached.
		TuleapProject tuleapProject = tuleapClient.findProjectById(projectId);
		List<TuleapTracker> trackers = tuleapClient.findTrackers(tuleapProject);
		tuleapProject.setTrackers(trackers);
		return tuleapProject;
	}

	private TuleapProject doFindTuleapProjects(String projectName) {
		// Pages through projects ten at a time (offsets 0, 10, 20 and so on), stopping at the
		// first page holding a match or throwing projectNotFound at the first empty page.
		int offset = 0;
		TuleapProject matchingProject = null;
		while (matchingProject == null) {
			List<TuleapProject> currentPageProjects = tuleapClient.fetchPaginatedTuleapProjects(10, offset);
			if (currentPageProjects.isEmpty()) {
				throw exceptionHandler.projectNotFound(projectName);
			}
			matchingProject = currentPageProjects.stream()
				.filter(candidate -> candidate.matchesProjectName(projectName))
				.findFirst()
				.orElse(null);
			offset += 10;
		}
		List<TuleapTracker> trackers = tuleapClient.findTrackers(matchingProject);
		matchingProject.setTrackers(trackers);
		return matchingProject;
	}

	private TuleapField findAttachmentField(TuleapTracker tracker) {
		// The configured attachment field name is tried first; a result without an id counts as
		// not found and falls back to the tracker's first attachment field.
		TuleapField attachmentField = tracker.findFieldByName(fieldConfiguration.getAttachment());
		if (attachmentField.getId() == null) {
			attachmentField = tracker.findFirstAttachmentField();
		}
		return attachmentField;
	}



	@Override
	public AuthenticationProtocol[] getSupportedAuthProtocols() {
		// Both basic and token authentication are offered.
		return new AuthenticationProtocol[] {AuthenticationProtocol.BASIC_AUTH, AuthenticationProtocol.TOKEN_AUTH};
	}
}
