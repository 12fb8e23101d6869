/*
 * Adapts a Bugzilla server to the AdvancedBugTrackerConnector contract. Each public method hands
 * the remote work to the injected BugzillaClient and uses the EntityConverter to turn Bugzilla
 * Product, Bug and User objects into AdvancedProject, AdvancedIssue and FieldValue objects. The
 * bugTracker field is the only per-instance state, and setBugTracker must run before authenticate,
 * makeViewIssueUrl or createReportIssueTemplate because they read it. authenticate, or
 * checkCredentials, must run before the other remote calls because it is what calls client.init.
 * As a prototype-scoped bean, each instance holds its own tracker.
 */
package org.bravibex.tm.bugzilla.internal;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang.NullArgumentException;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.csp.core.bugtracker.net.AuthenticationCredentials;
import org.bravibex.csp.core.bugtracker.spi.AdvancedBugTrackerConnector;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugzilla.internal.command.DelegateCommands;
import org.bravibex.tm.bugzilla.internal.converter.EntityConverter;
import org.bravibex.tm.bugzilla.internal.exception.ExceptionHandler;

@Component
@Scope("prototype")
public class BugzillaConnector implements AdvancedBugTrackerConnector {

	/**
	 * Appended to the tracker's base URL to build the issue view link, with the issue id following
	 * the '='.
	 */
	private static final String ISSUE_URL_SUFFIX = "/show_bug.cgi?id=";

	/**
	 * Stays null until setBugTracker is called, and supplies the URL used by client.init and by
	 * issue links, plus the name stamped on report templates.
	 */
	private BugTracker bugTracker;

	@Inject
	private BugzillaBugTrackerInterfaceDescriptor interfaceDescriptor;

	@Inject
	private EntityConverter converter;

	@Inject
	private BugzillaClient client;

	@Inject
	private ExceptionHandler exceptionHandler;

	@Override
	public void setBugTracker(BugTracker bugTracker) {
		this.bugTracker = bugTracker;
	}

	@Override
	public void authenticate(AuthenticationCredentials credentials) {
		if(credentials==null){
			throw new NullArgumentException("credentials");
		}
		// The tracker is passed along with the credentials so the client connects to this
		// tracker's URL.
		client.init(bugTracker, credentials);
	}

	@Override
	public void checkCredentials(AuthenticationCredentials credentials) throws BugTrackerNoCredentialsException,
			BugTrackerRemoteException {
		authenticate(credentials);
		// The call only serves as a probe: the user list is thrown away, and bad credentials or an
		// unreachable server show up as whatever exception the client raises.
		checkCredentials();
	}

	private void checkCredentials() {
		client.getAllUser();
	}

	@Override
	public URL makeViewIssueUrl(String issueId) {
		// Strips one trailing slash so that the suffix's leading slash is not doubled: a base
		// ending in '/bugzilla/' with id 42 gives '.../bugzilla/show_bug.cgi?id=42'. Only a single
		// slash is removed, so a base ending in '//' keeps one.
		String base = bugTracker.getUrl().replaceAll("\\/$", "");
		String strUrl = base + ISSUE_URL_SUFFIX + issueId;
		try {
			return new URL(strUrl);
		} catch (MalformedURLException e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public AdvancedProject findProject(String projectName) throws ProjectNotFoundException, BugTrackerRemoteException {
		Product product = client.findProjectForCreateByName(projectName);
		return converter.bugzilla2SquashProject(product);
	}

	@Override
	public AdvancedProject findProjectById(String projectId) throws ProjectNotFoundException, BugTrackerRemoteException {
		// Integer.valueOf throws NumberFormatException for a non-numeric id, before any remote
		// call is made.
		Integer projectIdAsInt = Integer.valueOf(projectId);
		Product product = client.findProjectForCreateById(projectIdAsInt);
		return converter.bugzilla2SquashProject(product);
	}

	@Override
	public AdvancedIssue createIssue(RemoteIssue issue) throws BugTrackerRemoteException {
		// The caller must pass an AdvancedIssue, since any other RemoteIssue fails here with
		// ClassCastException.
		AdvancedIssue advancedIssue = (AdvancedIssue) issue;

		String projectKey = advancedIssue.getProject().getId();

		// The project id must parse as an int, and the product found here is given to the
		// converter together with the issue.
		Product project = client.findProjectForCreateById(Integer.parseInt(projectKey));

		Bug inputIssue = converter.squash2bugzillaIssue(advancedIssue, project);

		// be sure to check that the assignee is assignable
		client.verifyAssigneAssignable(inputIssue);

		// This runs only after the assignee check has passed, so an unknown assignee stops the
		// call before anything is created on the server.
		Bug createdIssue = client.createIssue(inputIssue);

		// The created bug is fetched again by the id the server returned, and that fetched copy,
		// not the input, is what gets converted and returned.
		Bug bugzillaIssue = client.getIssue(createdIssue.getId().toString());

		return converter.bugzilla2squashIssue(bugzillaIssue);
	}

	@Override
	public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
		return interfaceDescriptor;
	}

	/**
	 * returns a RemoteIssue which is also an AdvancedIssue, and an AdvancedIssue as a Remote Issue.
	 */
	@Override
	public RemoteIssue createReportIssueTemplate(String projectName) {

		//find target project
		AdvancedProject project = findProject(projectName);

		//take the first scheme of the project
		Object object = project.getSchemes().keySet().iterator().next();
		// The key used is whichever one the schemes map yields first, so the scheme chosen depends
		// on that map's iteration order, and an empty map makes next() throw
		// NoSuchElementException.
		String key = object.toString();
		Collection<Field> fields = project.getFieldScheme(key);

		//build a template report issue
		AdvancedIssue issue = new AdvancedIssue();

		issue.setProject(project);
		issue.setBugtracker(bugTracker.getName());

		issue.setCurrentScheme(key);

		for (Field field : fields) {
			// Every field of the chosen scheme is registered with a null value, so the template
			// lists all of them with none filled in.
			issue.setFieldValue(field.getId(), null);
		}

		return issue;
	}



	@Override
	public AdvancedIssue findIssue(String issueKey) {
		Bug issue = client.getIssue(issueKey);
		AdvancedIssue advancedIssue = converter.bugzilla2squashIssue(issue);
		String schemeName = advancedIssue.getCurrentScheme();
		// The project attached to the found issue is a read-only stub built from the issue's
		// scheme name, then given the id and name of the bug's product.
		AdvancedProject project = converter.createReadOnlyProjectStub(schemeName, interfaceDescriptor);
		project.setId(String.valueOf(issue.getProduct().getId()));
		project.setName(issue.getProduct().getName());

		advancedIssue.setProject(project);
		return advancedIssue;
	}

	@Override
	public List<AdvancedIssue> findIssues(List<String> issueKeys) {
		Iterable<Bug> issueList = client.getIssues(issueKeys);
		return converter.bugzilla2SquashIssues(issueList);

	}

	@Override
	public void forwardAttachments(String remoteIssueKey, List<Attachment> attachments) {
		client.forwardAttachments(remoteIssueKey, attachments);
	}

	@Override
	public Object executeDelegateCommand(DelegateCommand command) {

		FieldValue fieldValue = null;
		// Only the search-assignable command is handled: its argument must be a String and is
		// passed to the client as the project whose assignable users are listed. Any other command
		// gets an empty FieldValue instead of an error.
		if(DelegateCommands.isSearchAssignableCommand(command)){
			Iterable<User> users = client.getAssignableUser((String) command.getArgument());
			fieldValue = converter.convertToUserCompositeFieldValue(users);
		}
		else{
			fieldValue = new FieldValue();
		}

		return fieldValue;
	}
}
