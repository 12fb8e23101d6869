/*
 * Implements the Bugzilla client on top of a BugzillaXmlrcpClient. init creates that XML-RPC
 * client for the tracker URL and logs in, and every other method wraps one operation object around
 * it and runs it through doInCatchBlock. doInCatchBlock returns the operation's result and, after
 * logging, turns the XML-RPC client's exceptions into the ones built by BugzillaExceptionHandler.
 * The manager field is the shared state and stays null until init succeeds, so init must be called
 * before any other method. The class is prototype-scoped, so each injection point gets its own
 * manager and login.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.List;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.exception.BugzillaExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.exception.BugzillaProjectNotFoundException;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.BugzillaClientOperation;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.CreateIssue;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.ForwardAttachments;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.GetAllUser;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.GetAssignableUser;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.GetBugzillaVersion;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.GetIssue;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.GetIssues;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.GetPriorities;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.GetProjectForCreateById;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations.GetProjectForCreateByName;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcIssueNotFoundException;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcLoginFailException;
import org.bravibex.tm.service.spi.BugTrackerConnector;

@Component
@Scope("prototype")
public class BugzillaClientImpl implements BugzillaClient{

	private static final Logger LOGGER = LoggerFactory.getLogger(BugTrackerConnector.class);

	private static final String LOG_HEADER = "Bugzilla XML-RPC client : ";
	private static final String AN_ERROR_OCCURED = "an error occured during operation : ";

	@Inject
	private BugzillaExceptionHandler exceptionHandler;

	/** the fields cache shared by the connectors of a bug tracker, or one for each request */
	@Value("${plugin.bugtracker.bugzilla.cache.enable:false}")
	private boolean globalCacheEnabled;

	/**
	 * Set by init and used by every operation, so operations built before init receive null.
	 */
	private BugzillaXmlrcpClient manager;

	@Override
	public void init(BugTracker bugTracker, Credentials credentials) {
		// Only basic username/password credentials are accepted, and any other kind is rejected
		// with the name of its protocol.
		if (!(credentials instanceof BasicAuthenticationCredentials basic)) {
			throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().name());
		}

		try {
			// Each call to init replaces any earlier XML-RPC client with a new one. The cache flag
			// comes from plugin.bugtracker.bugzilla.cache.enable and is false when that property
			// is unset.
			this.manager = new BugzillaXmlrcpClient(globalCacheEnabled, bugTracker.getUrl());

			// The password char array is turned into a String for login, and only
			// MalformedURLException and URISyntaxException are caught around this block.
			manager.login(basic.getUsername(), new String(basic.getPassword()));

		}

		catch (MalformedURLException | URISyntaxException exception) {
			// The message names the rejected URL, and the helper logs it and returns the exception
			// for this throw.
			throw logAndThrowLocalException(LOG_HEADER + "url " + bugTracker.getUrl() + " is invalid", exception);
		}
	}

	@Override
	public String getBugzillaVersion() {
		return doInCatchBlock(new GetBugzillaVersion(manager));
	}

	@Override
	public Iterable<String> getAllPriorities() {
		// A new operation object is built on every call, so no operation state carries over from
		// one call to the next.
		GetPriorities operation = new GetPriorities(manager);

		return doInCatchBlock(operation);
	}

	@Override
	public void verifyAssigneAssignable(Bug inputIssue) {
		GetAllUser operation = new GetAllUser(manager);

		String assigne = inputIssue.getAssignee();

		// The full user list is fetched even when no assignee is set, so this check always costs
		// one remote call.
		List<User> users = doInCatchBlock(operation);

		boolean assignable = false;

		// A null or empty assignee passes without any check. Otherwise the name must exactly equal
		// a user's name, case included: for example, assignee 'u1' checked against users 'U1' and
		// 'u2' is rejected.
		if(assigne != null && !"".equals(assigne)){
			for (User u : users) {
				if(u.getName().equals(assigne)){
					assignable = true;
					break;
				}
			}

			if(!assignable){
				// There is no remote error here, so a new empty Exception is passed as the cause.
				throw exceptionHandler.userNotAssignable(new Exception());
			}
		}

		else{
			assignable = true;
		}
	}

	@Override
	public Bug getIssue(String issueKey){
		GetIssue operation = new GetIssue(manager, issueKey);

		return doInCatchBlock(operation);
	}

	@Override
	public Bug createIssue(Bug inputIssue) {

		CreateIssue operation = new CreateIssue(manager, inputIssue);

		return doInCatchBlock(operation);
	}

	@Override
	public Product findProjectForCreateByName(String projectKey) {
		GetProjectForCreateByName operation = new GetProjectForCreateByName(manager, projectKey);

		return doInCatchBlock(operation);
	}

	@Override
	public Product findProjectForCreateById(Integer id) {
		GetProjectForCreateById operation = new GetProjectForCreateById(manager, id);

		return doInCatchBlock(operation);
	}

	@Override
	public List<Bug> getIssues(List<String> issueKeys) {

		GetIssues operation = new GetIssues(manager, issueKeys);

		return doInCatchBlock(operation);
	}

	//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	//
	//													HELPERS
	//
	//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

	//build and log an exception. This method never throws so you can do :
	// throw logAndThrowLocalException("my message", cause) and leave java compiler knowing that an exception will be thrown.
	private BugTrackerLocalException logAndThrowLocalException(String message, Exception cause){
		// Only the message is logged; the cause travels inside the returned exception and does not
		// appear in the log line.
		LOGGER.error(message);
		return new BugTrackerLocalException(message, cause);
	}

	//catches possible XML-RPC exceptions and converts them through the exception handler
	private <ANY> ANY doInCatchBlock(BugzillaClientOperation<? extends ANY> operation){
		// ANY lets each operation's result type pass through unchanged, so callers need no casts.
		// Catch clauses are matched top to bottom, so login, missing-issue and missing-project
		// failures each get their own handler mapping before the general BugzillaXmlrpcException
		// clause, and exceptions of any other type propagate untouched.
		try{
			return operation.doIt();
		}
		catch(BugzillaXmlrpcLoginFailException e){
			// The login case logs the fixed word 'login' instead of the operation's name.
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + "login", e);
			throw exceptionHandler.authenticationException(e);
		}
		catch(BugzillaXmlrpcIssueNotFoundException e){
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), e);
			throw exceptionHandler.issueNotFoundException(e);
		}
		catch(BugzillaProjectNotFoundException e){
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), e);
			throw exceptionHandler.projectNotFound(e);
		}
		catch(BugzillaXmlrpcException e){
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), e);
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public List<User> getAssignableUser(String projectKey) {
		GetAssignableUser operation = new GetAssignableUser(manager, projectKey);

		return doInCatchBlock(operation);
	}

	@Override
	public List<User> getAllUser() {
		GetAllUser operation = new GetAllUser(manager);

		return doInCatchBlock(operation);
	}

	@Override
	public void forwardAttachments(String remoteIssueKey, List<Attachment> attachments) {
		ForwardAttachments operation = new ForwardAttachments(manager, remoteIssueKey, attachments);

		// The operation's result is discarded, so only its exceptions reach the caller.
		doInCatchBlock(operation);
	}
}
