package org.bravibex.tm.plugin.workflow.automjira.client;

import java.io.Closeable;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.OAuth1aCredentials;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.helpers.ConvertValue;
import org.bravibex.tm.plugin.workflow.automjira.helpers.Util;
import org.bravibex.tm.plugin.workflow.automjira.service.JiraClientService;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.SynchronizationService;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.httpclient.api.Request;
import workflowautomjira.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import workflowautomjira.com.atlassian.jira.rest.client.api.GetCreateIssueMetadataOptionsBuilder;
import workflowautomjira.com.atlassian.jira.rest.client.api.IssueRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.api.JiraRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.api.OptionalIterable;
import workflowautomjira.com.atlassian.jira.rest.client.api.ProjectRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.api.RestClientException;
import workflowautomjira.com.atlassian.jira.rest.client.api.SearchRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimIssueType;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.IssueType;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Project;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.SearchResult;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Status;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.ComplexIssueInputFieldValue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.FieldInput;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.IssueInputBuilder;
import workflowautomjira.com.atlassian.jira.rest.client.auth.BasicHttpAuthenticationHandler;
import workflowautomjira.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClientFactory;
import workflowautomjira.io.atlassian.util.concurrent.Promise;

/**
 * @Class : JiraClient.
 * This class is used to define JIRA structure (Project, Issue type, Attribute...) and communicate with JIRA tool.
 * It is used to create, import, update JIRA issue, ...
 *
 */
@Component("squash.tm.plugin.automjira.AutoWorkflowJiraClient")
@Scope("prototype")
public class JiraClient implements Closeable {

	/* ********************** SQUASH TM PROPERTIES *************************/

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraClient.class);
	private static final String ISSUE_URL_SUFFIX = "/browse/";
	private static final Set<String> FIELDS_TO_WATCH = new HashSet<>();
	/**
	 * Page size for listIssuesUpdateOnJira.
	 */
	private static final int BATCH_SIZE = 50;

	/* ********************** JIRA PROPERTIES *************************/

	// Field type values of JIRA
	public static final String OPTION = "option";
	public static final String SELECT = "select";
	public static final String TEXT = "text";
	public static final String NUMBER = "number";
	public static final String DATE = "date";
	public static final String DATETIME = "datetime";
	public static final String CHECKBOX = "checkbox";
	public static final String URL = "url";
	public static final String TEXTAREA = "textarea";
	public static final String LABELS = "labels";
	public static final String MULTI_SELECT = "multiselect";
	public static final String CASCADING_SELECT = "cascadingselect";
	public static final String DUEDATE = "duedate";
	public static final String PARENT = "parent";
	public static final String GH_EPIC_LINK = "gh-epic-link";
	public static final String JSONOBJECT = "JSONObject";
	public static final String BASIC_PROJECT = "project";
	public static final String VERSION = "version";
	public static final String MULTI_VERSION = "multiversion";
	public static final String OPTION_WITH_CHILD = "option-with-child";
	public static final String COMPONENT = "component";
	public static final String FIX_VERSION = "fixversion";
	public static final String PRIORITY = "priority";

	// Injected services
	@Inject
	private InternationalizationHelper i18nHelper;
	@Inject
	private CredentialsProvider credentialsProvider;
	@Inject
	private SynchronizationService synchronizationService;
	@Inject
	private JiraClientService jiraClientService;
	@Inject
	private ConvertValue convertValue;

	/**
	 * Null until initialize. Prototype scope gives each lookup its own instance and client, which
	 * the caller releases with close().
	 */
	private JiraRestClient client;

	static {
		// This set is the complete field list requested by every modification-checking search; a
		// field used from those results must be added here.
		FIELDS_TO_WATCH.add("summary");
		FIELDS_TO_WATCH.add("issuetype");
		FIELDS_TO_WATCH.add("created");
		FIELDS_TO_WATCH.add("updated");
		FIELDS_TO_WATCH.add("project");
		FIELDS_TO_WATCH.add("status");
		FIELDS_TO_WATCH.add("assignee");
	}

	/**
	 * The method initialise() creates a JiraRestClient object and used it to
	 * communicate with JIRA tool
	 *
	 * @param server
	 *            : A server that Squash TM can communicate with.
	 * @param credentials
	 *            : Credentials that are defined at Application level.
	 */
	public void initialize(BugTracker server, Credentials credentials) {
		URI uri;

		// server url
		try {
			uri = new URI(server.getUrl());
		}
		// unchecked error
		catch (URISyntaxException ex) {
			String message = i18nHelper.getMessage(
					"workflow.automation.jira.validation.invalidurl", new Object[] { server.getUrl() },
					"Url " + server.getUrl() + " is not valid.", Util.getLocale());
			LOGGER.error(message);
			// The URI error is rethrown unchecked with a localized message; the literal text is
			// the fallback when the key is missing.
			throw new RuntimeException(message, ex);
		}
		// credentials : type - BasicAuthenticationCredentials,
		// OAuth1aCredentials
		AuthenticationHandler handler = createAuthenticationHandler(credentials);
		// Every other method dereferences client, so initialize or jiraClientAuthentication must
		// run first.
		client = new AsynchronousJiraRestClientFactory().create(uri, handler);
	}

	/**
	 * The method jiraClientAuthentication() uses this.credentialsProvider (type
	 * CredentialsProvider) to get Credentials object (check - authenticate user
	 * identity) and initialise by calling the method this.initialise
	 *
	 * @param bugtracker
	 */
	public void jiraClientAuthentication(BugTracker bugtracker) {
		// Retrieve credentials
		Optional<Credentials> maybeCredentials = credentialsProvider.getAppLevelCredentials(bugtracker);

		// get() throws NoSuchElementException when no application-level credentials are stored for
		// this bug tracker.
		Credentials credentials = maybeCredentials.get();

		// Create client instance
		initialize(bugtracker, credentials);
	}

	// ****************************** Recover settings from Jira
	// **********************

	/**
	 * The method getAllVisibleProjects() is used to get all the project of JIRA
	 * and put them in a variable of type Iterable
	 * 
	 * @return
	 */
	public Iterable<BasicProject> getAllVisibleProjects() {
		// claim() blocks until Jira answers.
		return client.getProjectClient().getAllProjects().claim();
	}

	/**
	 * The method getProjectConfiguration() is used to load the project
	 * parameters
	 * 
	 * @param projectKey
	 * @return
	 */
	public Project getProjectConfiguration(String projectKey) {
		return client.getProjectClient().getProject(projectKey).claim();
	}

	/**
	 * The method getFieldsNames() is used to get all the fields name and their
	 * type for a project and an issue type
	 * 
	 * @param projectKey
	 *            : project Jira key. User is working on
	 * @param issueType
	 *            : issue type(Anomaly, Story, Task,...) in Jira. User is working
	 *            on
	 * @return
	 */
	public Iterable<CimProject> getFieldsNames(String projectKey, String issueType) {

		GetCreateIssueMetadataOptionsBuilder builder = new GetCreateIssueMetadataOptionsBuilder();
		builder.withProjectKeys(projectKey);
		builder.withIssueTypeNames(issueType);
		// Unlike getCimProject, this filters by issue type name and does not expand fields.
		return client.getIssueClient().getCreateIssueMetadata(builder.build()).claim();
	}

	// ********************************** Synchronization of Squash TM and Jira
	// **************************

	/**
	 * The method createIssue() is used to create an issue in JIRA.
	 * 
	 * @param issueInput
	 *            : instance of IssueInput containing the issues definition in
	 *            JIRA.
	 * @return
	 *
	 */
	public BasicIssue createIssue(IssueInput issueInput) {

		IssueRestClient issueRestClient = client.getIssueClient();
		BasicIssue remoteIssue = issueRestClient.createIssue(issueInput).claim();

		return remoteIssue;
	}

	/**
	 * The method updateIssueSummary() is used to update the issue summary
	 * 
	 * @param issueKey
	 * @param summary
	 */
	public void updateIssueSummary(String issueKey, String summary) {

		IssueInputBuilder builder = new IssueInputBuilder();
		builder.setSummary(summary);
		client.getIssueClient().updateIssue(issueKey, builder.build()).claim();
	}

	/**
	 * The method updateIssueByKey() is used to update the issue
	 * 
	 * @param issueKey
	 * @param builder
	 * @throws RestClientException
	 */
	public void updateIssueByKey(String issueKey, IssueInputBuilder builder) throws RestClientException {
		IssueRestClient issueClient = client.getIssueClient();
		issueClient.updateIssue(issueKey, builder.build()).claim();

	}

	// ************************** Impact and Controlling of informations
	// **************************

	/**
	 * The method getRequestTypesByProject() to get the types(Anomaly, Task,...) of
	 * requests(issues) of JIRA
	 * 
	 * @param projectKey
	 * @return
	 */
	public OptionalIterable<IssueType> getRequestTypesByProject(String projectKey) {
		ProjectRestClient project = client.getProjectClient();
		Project projectJira = project.getProject(projectKey).claim();
		OptionalIterable<IssueType> listIssueType = projectJira.getIssueTypes();
		return listIssueType;
	}

	/**
	 * The method getIssueJira() retrieves a given issue from the JIRA server.
	 * 
	 * @param issueKey
	 *            : a JIRA issue key
	 * @return Issue of JIRA
	 */
	public Issue getIssueJira(String issueKey) {
		Issue remoteIssue;

		try {
			remoteIssue = client.getIssueClient().getIssue(issueKey).claim();
		} catch (RestClientException e) {
			// The failure is rethrown as a new RestClientException wrapping the original.
			throw new RestClientException(e);
		}

		return remoteIssue;
	}

	/**
	 * The method getProjectJiraByKey() retrieves the project of JIRA
	 * 
	 * @param projectKey
	 *            : project Jira key. User is working on
	 * @return the project of JIRA has its key is equal to the preceding parameter
	 */
	public Project getProjectJiraByKey(String projectKey) {
		return client.getProjectClient().getProject(projectKey).claim();
	}

	/**
	 * The method makeViewIssueUrl() is used to find the URL of JIRA issue created.
	 * User can display JIRA issue to remote view
	 * 
	 * @param bugTracker
	 *            : a server that Squash TM could communicate with
	 * @param issueJira
	 *            : the issue of JIRA
	 * @return remote explorer URL
	 */
	public URL makeViewIssueUrl(BugTracker bugTracker, Issue issueJira) throws MalformedURLException {
		LOGGER.debug("BEGIN : finding issue URL");
		try {
			// One trailing slash is stripped from the server URL so the result never contains
			// "//browse/". For example, base ".../jira/" and key "ABC-12" give
			// ".../jira/browse/ABC-12".
			String strUrl = bugTracker.getUrl().replaceAll("\\/$", "") + ISSUE_URL_SUFFIX + issueJira.getKey();
			return new URL(strUrl);
		} catch (MalformedURLException e) {
			// Fallback is the issue's REST self link, which may still be malformed and then
			// throws.
			return new URL(issueJira.getSelf().toString());

		}
	}

	/**
	 * @param listIssueKey
	 *            : list of string that contains an issue key
	 * @return listRemoteIssue (a list of remote issue)
	 */
	public List<Issue> getListIssueByKey(final List<String> listIssueKey) {
		final List<Issue> listRemoteIssue = new ArrayList<>();

		// One blocking request per key, in list order; an empty list returns an empty list without
		// contacting Jira.
		listIssueKey.forEach(issueKey -> {
			Issue remoteIssue = client.getIssueClient().getIssue(issueKey).claim();
			listRemoteIssue.add(remoteIssue);
		});

		return listRemoteIssue;
	}

	/**
	 * The method getIssueForModificationChecking() is used to throw a Jql query for
	 * find the issues
	 * 
	 * @param jql
	 *            : type String. It is the jql query
	 * @param start
	 * @param maxres
	 * @return PromiseSearchResult. List of issues
	 */
	public Promise<SearchResult> getIssueForModificationChecking(String jql, int start, int maxres) {
		SearchRestClient searcher = client.getSearchClient();
		// searchJql takes the page size before the start offset. Only the FIELDS_TO_WATCH fields
		// come back, so the returned issues carry nothing else.
		return searcher.searchJql(jql, maxres, start, FIELDS_TO_WATCH);
	}

	public List<Status> getAllStatus() {
		// The unchecked cast requires the statuses iterable to be a List, else ClassCastException.
		return (List<Status>) client.getMetadataClient().getStatuses().claim();
	}

	// ************************** Methods for creating test cases in Jira
	// ***************************

	/**
	 * The method to get a list of all mandatory cuf by project key and issue type
	 *
	 * @param projectKey
	 *            : String. Project key of JIRA
	 * @param issueTypeId
	 *            : Long. It is issue type id that user selected in the wizard
	 * @return List of CustomFieldInfo. Each element of the list is an custom field
	 *         info (attribute)
	 */
	public List<CustomFieldInfo> listMandatoryCufsInfoForIssueType(final String projectKey, final Long issueTypeId) {
		List<CustomFieldInfo> listInfoCuf = new ArrayList<>();
		// Retrieve Jira attributes(CimProject) by project key and issue type id
		Iterable<CimProject> listCimProject = getCimProject(projectKey, issueTypeId);
		Iterator<CimProject> itCimProject = listCimProject.iterator();

		// Only the map built for the last returned CimProject is kept; when Jira returns no
		// project it stays null and an empty list is returned.
		Map<String, CimFieldInfo> mapIssueTypeWithMandatoryCuf = null;
		while (itCimProject.hasNext()) {
			// the project in JIRA
			CimProject cimProject = itCimProject.next();

			// All Jira attributes(fields of JIRA) of each issue types
			Iterable<CimIssueType> listCimIssueType = cimProject.getIssueTypes();
			// Map of all fields of issue type
			Map<String, CimFieldInfo> issueTypeWithAllFields = jiraClientService
					.getIssueTypeWithAllFields(listCimIssueType);
			// Map of mandatory cuf of JIRA project
			mapIssueTypeWithMandatoryCuf = jiraClientService.getIssueTypeWithMandatoryCufs(issueTypeWithAllFields);
		}
		if (mapIssueTypeWithMandatoryCuf != null) {
			listInfoCuf = jiraClientService.getListCufInfo(mapIssueTypeWithMandatoryCuf);
		}

		return listInfoCuf;
	}

	/**
	 * the method getIssueInput() is used for build Issue (remote issue)
	 * 
	 * @param projectKey
	 *            : the key of Jira project
	 * @param issueTypeId
	 *            : Long. Id of issue type
	 * @param testCase
	 *            : Manage the test cases in Squash TM
	 * @param listCufInfo
	 *            : List of CustomFieldInfo. Contain informations about each custom
	 *            field and their values defined by end-user
	 * @return IssueInput
	 * @throws MalformedURLException
	 */
	public IssueInput getIssueInput(final String projectKey, final Long issueTypeId, final TestCase testCase,
			final List<CustomFieldInfo> listCufInfo) throws MalformedURLException {

		IssueInputBuilder builder = new IssueInputBuilder(projectKey, issueTypeId);

		// To create a computed description for JIRA entity
		final String summary = synchronizationService.buildIssueSummary(testCase);
		final String description = synchronizationService.buildIssueDescription(testCase);

		builder.setDescription(description);
		builder.setSummary(summary);

		// With a null list only summary and description are set.
		if (listCufInfo != null) {

			for (CustomFieldInfo cuf : listCufInfo) {

				String typeCuf = cuf.getTypeCuf();
				String idCuf = cuf.getIdCuf();
				// A field whose id is "parent" is routed to the PARENT case whatever type Jira
				// reported, so it is sent as a FieldInput keyed by issue key.
				if (PARENT.equalsIgnoreCase(idCuf)) {
					// modify type cuf
					typeCuf = PARENT;
				}
				// A switch on a String throws NullPointerException when typeCuf is null. Types
				// with no matching case are silently left out of the issue. Matching is
				// case-sensitive against the constants above.
				switch (typeCuf) {
				case OPTION:
				case SELECT:

					Object fieldValue = convertValue.convertValueToIdAttribute(cuf.getValueCuf());
					// The converter result must be a Map, otherwise this cast throws
					// ClassCastException; Jira expects these fields as an object such as an id
					// attribute.
					builder.setFieldValue(idCuf, new ComplexIssueInputFieldValue((Map<String, Object>) fieldValue));

					break;

				case TEXT:
				case TEXTAREA:
					fieldValue = cuf.getValueCuf();
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case URL:
					// Building a URL rejects malformed input with MalformedURLException, which
					// propagates out of this method.
					fieldValue = new URL(cuf.getValueCuf()).toString();
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case NUMBER:
					// Non-numeric text throws NumberFormatException; "3.5" becomes 3.5f.
					fieldValue = Float.parseFloat(cuf.getValueCuf());
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case DATE:
					fieldValue = convertValue.convertDateToISOFormat(cuf.getValueCuf());
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case DATETIME:
					fieldValue = convertValue.convertDatetimeToISOFormat(cuf.getValueCuf());
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case LABELS:
					// list of labels
					fieldValue = convertValue.extractStringListFromFieldValue(cuf.getValueCuf());
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case MULTI_SELECT:
				case CHECKBOX:
					fieldValue = convertValue.convertValueToIdList(cuf.getValueCuf());
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case CASCADING_SELECT:
					fieldValue = convertValue.convertValueToAttributeHierarchy(cuf.getValueCuf());
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case DUEDATE:

					// the due date is set both with setDueDate() and as a field value
					Object fieldValue1 = convertValue.convertDatetimeToISOFormat(cuf.getValueCuf());
					// The converter must return a Joda DateTime here, or the cast fails. The value
					// is then converted a second time for the raw field value.
					builder.setDueDate((DateTime) fieldValue1);

					Object fieldValue2 = convertValue.convertDatetimeToISOFormat(cuf.getValueCuf());
					builder.setFieldValue(idCuf, fieldValue2);

					break;
				case GH_EPIC_LINK:
					fieldValue = cuf.getValueCuf();
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case BASIC_PROJECT:
					fieldValue = convertValue.convertValueToKeyAttribute(cuf.getValueCuf());
					builder.setFieldValue(idCuf, new ComplexIssueInputFieldValue((Map<String, Object>) fieldValue));

					break;
				case VERSION:
					fieldValue = convertValue.convertValueToNameAttribute(cuf.getValueCuf());
					builder.setFieldValue(idCuf, new ComplexIssueInputFieldValue((Map<String, Object>) fieldValue));
					break;

				case MULTI_VERSION:
					fieldValue = convertValue.convertValueToNameList(cuf.getValueCuf());
					builder.setFieldValue(idCuf, fieldValue);
					break;
				case FIX_VERSION:
					fieldValue = convertValue.extractStringListFromFieldValue(cuf.getValueCuf());
					// Fix versions go through the builder's dedicated setter by name, not through
					// setFieldValue, so the cast requires an Iterable of names.
					builder.setFixVersionsNames((Iterable<String>) fieldValue);

					break;
				case PRIORITY:
					// The priority value must be a numeric id string; anything else throws
					// NumberFormatException.
					fieldValue = Long.valueOf(cuf.getValueCuf());
					builder.setPriorityId((Long) fieldValue);
					break;
				case PARENT:
					fieldValue = convertValue.convertValueToKeyAttribute(cuf.getValueCuf());
					FieldInput parentField = new FieldInput(idCuf,
							new ComplexIssueInputFieldValue((Map<String, Object>) fieldValue));
					builder.setFieldInput(parentField);
					break;
				}
			}
		}

		// build() freezes all field values set above into the IssueInput sent by createIssue.
		return builder.build();
	}

	/**
	 * The method listIssuesUpdateOnJira() is used to throw JQL query in order to
	 * execute a JQL filter.
	 * 
	 * @param filter
	 *            : String. It is a JQL query and it must not be a
	 *            meaningless/invalid JQL for JIRA
	 * @return List of issues of JIRA returned as result of the JQL query
	 */
	public List<Issue> listIssuesUpdateOnJira(final String filter) {

		int processed = 0;
		int total = 0;
		int batchSize = 0;
		List<Issue> listIssuesJira = new ArrayList<>();

		final int maxRes = BATCH_SIZE;

		batchSize = maxRes;

		do {
			try {
				SearchResult res = getIssueForModificationChecking(filter, processed, batchSize).claim();

				total = res.getTotal();
				// Advance by the page size, capped at what is left, rather than by the number of
				// issues actually returned. For example, with total 120 and batch 50, processed
				// goes 50, 100, then min(50, 20) = 20, ending at 120. A total of 0 ends the loop
				// after one call.
				int increment = Math.min(batchSize, total - processed);

				processed += increment;

				final List<Issue> listTmp = Util.toList(res.getIssues());
				// fill the list of issues of JIRA
				listTmp.forEach(issue -> listIssuesJira.add(issue));

			} catch (RestClientException ex) {

				// On a failed search the loop stops and the issues collected so far are returned.
				LOGGER.error("An error occurred while searching jql with this filter : {}", filter, ex);
				break;
			}
		} while (processed < total);

		return listIssuesJira;
	}

	// ************************* Method to manage instance of CimProject and
	// CimIssueType************//

	/**
	 * The method getCimProject is used to get Jira attributes(fields) of a project
	 * and an issue type
	 * 
	 * @param projectKey
	 *            : Project key of JIRA
	 * @param issueTypeId
	 *            : Long. It is issue type id that user selected in the wizard
	 * @return
	 */
	private Iterable<CimProject> getCimProject(String projectKey, Long issueTypeId) {

		GetCreateIssueMetadataOptionsBuilder builder = new GetCreateIssueMetadataOptionsBuilder();
		builder.withExpandedIssueTypesFields();
		builder.withProjectKeys(projectKey);
		// Expanded fields are required here, otherwise the metadata would list issue types without
		// their field definitions.
		builder.withIssueTypeIds(issueTypeId);

		return client.getIssueClient().getCreateIssueMetadata(builder.build()).claim();

	}
	// ************************* Close a JIRA client **********************

	/*
	 * (non-Javadoc)
	 *
	 * @see java.io.Closeable#close()
	 */
	@Override
	public void close() {
		String message = i18nHelper.internationalize("workflow.automation.jira.close.client", Util.getLocale());
		try {
			if (client != null) {
				client.close();
			}
		} catch (IOException ex) {
			throw new RuntimeException(message, ex);
		}
	}

	private AuthenticationHandler createAuthenticationHandler(Credentials credentials) {
		BasicAuthenticationCredentials basicCred;
		OAuth1aCredentials oauthCreds;

		switch (credentials.getImplementedProtocol()) {
		// Basic authentication
		case BASIC_AUTH:

			basicCred = (BasicAuthenticationCredentials) credentials;
			// The password char array is turned into a String for the basic-auth handler.
			return new BasicHttpAuthenticationHandler(basicCred.getUsername(), new String(basicCred.getPassword()));

		// OAuth authentication
		case OAUTH_1A:
			oauthCreds = (OAuth1aCredentials) credentials;

			return new OAuth1Handler(oauthCreds);

		// Unrecognized authentication
		default:
			// Any protocol other than basic auth and OAuth 1.0a is rejected here.
			throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
		}

	}

	// *********** OAuth1 for authentication
	// *************************************************************

	private static final class OAuth1Handler implements AuthenticationHandler {
		// Instance of OAuth1a credentials
		private OAuth1aCredentials credentials;

		private static final String HTTP_AUTHORIZATION = "Authorization";

		public OAuth1Handler(OAuth1aCredentials credentials) {
			super();
			this.credentials = credentials;
		}

		@Override
		public void configure(Request.Builder builder) {
			// The Authorization of OAuth1
			Request request = builder.build();

			String url = request.getUri().toString();
			String method = request.getMethod().toString();

			final String header = credentials.createAuthorizationHeader(url, method);

			builder.setHeader(HTTP_AUTHORIZATION, header);
		}
	}
}
