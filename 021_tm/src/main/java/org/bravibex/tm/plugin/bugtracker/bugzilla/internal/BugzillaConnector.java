/*
 * Adapts a Bugzilla server to the advanced bug tracker connector interface. Each method hands
 * remote work to the injected client, then turns the returned Bug, Product and User objects into
 * advanced issues, projects and field values through the converter. The tracker stored by
 * setBugTracker is the only per-instance state: it supplies the base URL for view links and the
 * name stamped on report templates, and authenticate hands it to the client. setBugTracker and
 * then authenticate must run before any remote call. Creating an issue looks up the product,
 * converts the issue, checks the assignee, creates the bug and reloads it.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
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
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.command.DelegateCommands;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter.BugzillaEntityConverter;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.exception.BugzillaExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;

/**
 * Main entry point for the Bugzilla bugtracker plugin.
 *
 */
@Component
@Scope("prototype")
public class BugzillaConnector implements AdvancedBugTrackerConnector {

	/**
	 * Appended to the tracker URL, followed by the issue id, to build view links.
	 */
	private static final String ISSUE_URL_SUFFIX="/show_bug.cgi?id=";

	/**
	 * With prototype scope each injection gets its own connector, so each instance keeps its own
	 * tracker here.
	 */
	private BugTracker bugTracker;


	@Inject
	private BugzillaBugTrackerInterfaceDescriptor interfaceDescriptor;


	@Inject
	private BugzillaEntityConverter converter;

	@Inject
	private BugzillaClient client;

	@Inject
	private BugzillaExceptionHandler bugzillaExceptionHandler;

	@Override
	public void setBugTracker(BugTracker bugTracker) {
		this.bugTracker = bugTracker;
	}

	@Override
	public AuthenticationProtocol[] getSupportedAuthProtocols() {
		// login and password, sent with each call
		return new AuthenticationProtocol[] { AuthenticationProtocol.BASIC_AUTH };
	}

	@Override
	public void authenticate(Credentials credentials) {
		if (credentials == null) {
			throw new NullPointerException("credentials");
		}
		client.init(bugTracker, credentials);
	}


	@Override
	public void checkCredentials(Credentials credentials)
		throws BugTrackerNoCredentialsException, BugTrackerRemoteException {
		authenticate(credentials);
		checkCredentials();
	}

	/**
	 * The version request serves as the probe; its result is discarded, so only what the call
	 * throws matters.
	 */
	private void checkCredentials() {
		client.getBugzillaVersion();
	}


	@Override
	public URL makeViewIssueUrl(String issueId) {
		String strUrl = new StringBuilder(bugTracker.getUrl().replaceAll("\\/$",""))
						.append(ISSUE_URL_SUFFIX)
						.append(issueId)
						.toString();
		URL url = null;

		try {
			url = new URL(strUrl);
		} catch (MalformedURLException e) {
			// The checked MalformedURLException is rethrown as the handler's generic error, so
			// callers do not have to catch it.
			throw bugzillaExceptionHandler.genericError(e);
		}

		return url;
	}

	@Override
	public Map<String, URL> makeViewIssueUrls(List<String> issueIds) {
		// Keys are the ids themselves; a repeated id makes Collectors.toMap throw
		// IllegalStateException, and one malformed URL aborts the whole map.
		return issueIds.stream().collect(Collectors.toMap(Function.identity(), this::makeViewIssueUrl));
	}


	@Override
	public AdvancedProject findProject(String projectName) throws ProjectNotFoundException, BugTrackerRemoteException {

		Product product = client.findProjectForCreateByName(projectName);
		return converter.bugzilla2SquashProject(product);
	}

	@Override
	public AdvancedProject findProjectById(String projectId) throws ProjectNotFoundException, BugTrackerRemoteException {

		// A non-numeric id throws NumberFormatException before any remote call is made.
		Integer projectIdAsInt =Integer.valueOf(projectId);
		Product product = client.findProjectForCreateById(projectIdAsInt);
		return converter.bugzilla2SquashProject(product);
	}

	@Override
	public AdvancedIssue createIssue(RemoteIssue issue) throws BugTrackerRemoteException {

		// The cast requires an AdvancedIssue, and any other RemoteIssue type throws
		// ClassCastException; the product is fetched by numeric id because the converter needs it
		// to build the bug.
		AdvancedIssue advancedIssue = (AdvancedIssue) issue;
		String projectKey = advancedIssue.getProject().getId();
		Product project = client.findProjectForCreateById(Integer.parseInt(projectKey));
		Bug inputIssue= converter.squash2bugzillaIssue(advancedIssue,project);
		// Runs before createIssue so the assignee is checked against the server before anything is
		// written.
		client.verifyAssigneAssignable(inputIssue);
		Bug createdIssue=client.createIssue(inputIssue);
		// reload the created bug to get its complete remote state
		Bug bugzillaIssue = client.getIssue(createdIssue.getId().toString());

		return converter.bugzilla2squashIssue(bugzillaIssue);
	}






	@Override
	public void linkIssues(String remoteIssueKey, List<String> remoteReqIds) {
		// issue linking is not supported by this connector
	}

	@Override
	public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
		return interfaceDescriptor;
	}

	@Override
	public RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context) {
		// the form does not depend on where the issue is reported from
		return createReportIssueTemplate(projectName);
	}

	@Override
	public RemoteIssue createReportIssueTemplate(String projectName) {
		AdvancedProject project = findProject(projectName);
		// The template uses the first scheme key the map yields; an empty scheme map makes next()
		// throw NoSuchElementException.
		Object object=project.getSchemeMap().keySet().iterator().next();
		String key=object.toString();
		Collection<Field> fields = project.getFieldScheme(key);

		AdvancedIssue issue = new AdvancedIssue();
		issue.setProject(project);
		issue.setBugtracker(bugTracker.getName());
		issue.setCurrentScheme(key);

		// Each field is given a null value so the form lists every field; only the attachment and
		// assignee fields get new labels from the interface descriptor.
		for (Field field : fields) {
			// initialize the field with an empty value
			issue.setFieldValue(field.getId(), null);

			switch(field.getId()) {
			case "attachment":
				field.setLabel(interfaceDescriptor.getAttachmentLabel());
				break;
			// This case has no break and falls into default, which only breaks, so the result is
			// the same as a break here.
			case "assigned_to":
				field.setLabel(interfaceDescriptor.getReportAssigneeLabel());
			default :
				break;
			};
		}
		return issue;
	}

	@Override
	public AdvancedIssue findIssue(String issueKey) {

		Bug issue = client.getIssue(issueKey);
		AdvancedIssue advancedIssue = converter.bugzilla2squashIssue(issue);

		// complete the issue with project informations. We create a read-only dummy project instead
		// of calling an expensive remote call
		String schemeName = advancedIssue.getCurrentScheme();
		// The stub is built from the scheme name alone; only its id and name come from the product
		// embedded in the bug.
		AdvancedProject project = converter.createReadOnlyProjectStub(schemeName, interfaceDescriptor);

		project.setId(String.valueOf(issue.getProduct().getId()));
		project.setName(issue.getProduct().getName());

		advancedIssue.setProject(project);

		return advancedIssue;
	}


	@Override
	public List<AdvancedIssue> findIssues(List<String> issueKeys) {
		// No project stub is attached here, unlike findIssue, so these issues carry only what the
		// converter sets.
		Iterable<Bug> issueList = client.getIssues(issueKeys);
		return converter.bugzilla2SquashIssues(issueList);
	}


	@Override
	public void forwardAttachments(String remoteIssueKey, List<Attachment> attachments) {
		client.forwardAttachments(remoteIssueKey, attachments);
	}


	@Override
	public Object executeDelegateCommand(DelegateCommand command) {
		FieldValue fieldValue= null;
		// Only the search-assignable command is handled: its argument, cast to String, drives the
		// assignable-user lookup. Any other command gets an empty FieldValue, never null.
		if(DelegateCommands.isSearchAssignableCommand(command)) {
			Iterable<User> users =  client.getAssignableUser((String) command.getArgument());
			fieldValue =  converter.convertToUserCompositeFieldValue(users);
		}// could add futher delegateCommand if needed
		else {
			fieldValue= new FieldValue();
		}
		return fieldValue;
	}
}
