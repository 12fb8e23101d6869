/*
 * Runs one transactional synchronization of a project's requirements against its configured Jira
 * server, allowed to project managers and administrators. It loads the stored configuration,
 * builds a client from the server's credentials, has the client derive an effective configuration,
 * and prepares an importer that shares an ImporterState with this method. Each filter binding is
 * fetched page by page and imported. After all filters, leftover requirements are deleted, epics
 * are relinked, and the state becomes the returned ImportStatus. The client is closed in a finally
 * block whenever it was created.
 */
package org.bravibex.tm.plugin.telneto.service;

import java.util.Optional;
import java.util.Set;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import telneto.com.atlassian.jira.rest.client.api.RestClientException;
import telneto.com.atlassian.jira.rest.client.api.domain.SearchResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.telneto.client.JiraClient;
import org.bravibex.tm.plugin.telneto.domain.Configuration;
import org.bravibex.tm.plugin.telneto.domain.FilterBinding;
import org.bravibex.tm.plugin.telneto.domain.ImportStatus;
import org.bravibex.tm.plugin.telneto.importer.ImporterState;
import org.bravibex.tm.plugin.telneto.importer.JiraRequirementImporter;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * service for the synchronization process
 *
 */
@Service("squash.tm.plugin.telneto.synchronizationService")
@Transactional
public class SynchronizationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizationService.class);

	@Inject
	private Provider<JiraClient> clientProvider;

	@Inject
	private Provider<JiraRequirementImporter> importerProvider;

	@Inject
	private BugTrackerFinderService serverService;

	@Inject
	private ConfigurationService confService;

	/**
	 * Page size requested from the server; it also caps how far processed advances per page.
	 */
	private static final int FETCH_BATCH_SIZE = 50;

	@Inject
	private CredentialsProvider credentialsProvider;

	@Inject
	private StoredCredentialsManager credentialsManager;

	@Inject
	private ProjectDao projectDao;

	@Inject
	private InternationalizationHelper inHelper;

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "
		+ " or hasRole('ROLE_ADMIN')")
	public ImportStatus synchronizeProject(Long projectId) {
		// 1: prepare stuff
		LOGGER.trace("initiating synchronization");
		Configuration conf = confService.getConfigurationForProject(projectId);

		LOGGER.trace("initiating synchronization client");
		Long serverId = conf.getServerId();

		JiraClient client = null;

		try {

			client = createJiraClient(serverId);

			LOGGER.trace("fetching metadata and creating effective configuration");
			EffectiveConfiguration effective = client.createEffectiveConfiguration(conf);

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("effective configuration completed as follow : ");
				LOGGER.trace(effective.toString());
			}

			Set<String> jiraFields = effective.getQueryFields();

			// we also need to add the id of the legacy epic link field,
			// then the importer will turn that field to a real relation when examining the
			// issues
			if (effective.getEpicLinkId() != null) {
				// Adds to the set returned by getQueryFields, so the epic link field is requested
				// along with the others.
				jiraFields.add(effective.getEpicLinkId());
			}

			JiraRequirementImporter importer = createImporter(serverId, projectId, effective);

			// The same state object goes to the importer and is also updated here, then converted
			// into the result.
			ImporterState state = new ImporterState();
			importer.setState(state);

			// 2 : process each fetched issue, one batch at a time
			for (FilterBinding filter : effective.getSortedFilterBindings()) {

				try {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("processing filter binding : " + filter.toString());
					}

					// processed advances by min(50, total - processed). With total 120, pages
					// start at 0, 50 and 100, and processed ends at 120. With total 0, one fetch
					// is made and the loop stops.
					int processed = 0;
					int total = 0;
					do {
						SearchResult res = client.getIssuesForFilter(filter, jiraFields, processed, FETCH_BATCH_SIZE)
							.claim();
						total = res.getTotal();

						importer.importJiraTickets(res.getIssues(), filter);

						int incr = Math.min(FETCH_BATCH_SIZE, total - processed);
						processed += incr;

						if (LOGGER.isTraceEnabled()) {
							LOGGER.trace("retrieved " + processed + " out of " + total + " issues");
						}

						// Reached only when a page was fetched and imported without exception.
						state.setHasAllFetchFailed(false);
					} while (processed < total);

					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("filter " + filter.toString() + " done processing");
					}
				} catch (RestClientException exception) {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("encountered exception on fetch, which will be added to the synchronization report : ",
							exception);
					}

					state.setHadFailureOnFilterFetch(true);

					// mark the filter that failed loading as untouchable
					importer.setUntouchables(filter);
				}

			}

			// 3 : delete the leftovers requirements
			importer.deleteLeftoverRequirements();

			// 4 : relink the epics

			importer.associateEpics();

			return state.toImportStatus();
		} finally {
			// client stays null if createJiraClient threw, and then close is skipped.
			if (client != null) {
				client.close();
			}
		}

	}

	/**
	 * Picks the current user's or the application-level credentials according to the server's
	 * policy. A missing credential or an unhandled policy throws a RuntimeException, so get()
	 * below only runs on a present Optional.
	 */
	private JiraClient createJiraClient(Long serverId) {
		BugTracker server = serverService.findById(serverId);
		Optional<Credentials> maybeCredentials;
		switch (server.getAuthenticationPolicy()) {
			case USER:
				maybeCredentials = credentialsProvider.getCurrentUserCredentials(server);
				if (!maybeCredentials.isPresent()) {
					logAndThrowCredentialsError(server.getName());
				}
				break;
			case APP_LEVEL:
				maybeCredentials = credentialsProvider.getAppLevelCredentials(server);
				if (!maybeCredentials.isPresent()) {
					logAndThrowCredentialsError(server.getName());
				}
				break;
			default:
				throw new RuntimeException(
					"SynchronizationService#createJiraClient : forgot to implement policy "
						+ server.getAuthenticationPolicy().toString());
		}

		Credentials credentials = maybeCredentials.get();

		// The provided client is initialized here; closing it is left to synchronizeProject.
		JiraClient client = clientProvider.get();
		client.initialize(server, credentials);
		return client;
	}

	private void logAndThrowCredentialsError(String trackerName) {
		// The tracker name fills the message parameter, and the localized text becomes the
		// exception message.
		String errorMsg = inHelper.getMessage("henix.telneto.validation.invalidcredentials",
			new Object[] { trackerName }, "", LocaleContextHolder.getLocale());
		throw new RuntimeException(errorMsg);
	}

	private JiraRequirementImporter createImporter(Long serverId, Long projectId,
												   EffectiveConfiguration effective) {
		Project project = projectDao.getReferenceById(projectId);
		BugTracker server = serverService.findById(serverId);

		JiraRequirementImporter importer = importerProvider.get();
		importer.setServer(server);

		importer.setProject(project);
		importer.setConfiguration(effective);
		// configure() is called only after the server, project and effective configuration are
		// set.
		importer.configure();

		return importer;
	}

}
