/*
 * Fetches one Jira issue by key for a given bug tracker server. Each call gets a fresh client from
 * the provider, authenticates it against the server, reads the issue and closes the client
 * whatever the outcome. Missing credentials are rethrown with a localised message, while a REST
 * failure such as an unknown key is logged and returns null.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import jakarta.inject.Provider;

import java.util.Locale;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.helpers.LocaleWithFallback;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.RestClientException;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;

@Service
@Transactional
public class RemoteIssueFinderServiceImpl implements RemoteIssueFinderService {

	private final static Logger LOGGER = LoggerFactory.getLogger(RemoteIssueFinderServiceImpl.class);

	private final Provider<JiraClient> provider;

	private final InternationalizationHelper i18nHelper;
	
    /**
     * Resolved once at construction, so every message from this instance uses the same locale.
     */
    private final Locale locale;

	public RemoteIssueFinderServiceImpl(Provider<JiraClient> provider, InternationalizationHelper i18nHelper) {
		this.provider = provider;
		this.i18nHelper = i18nHelper;
        this.locale = LocaleWithFallback.getLocaleWithFallback();
	}

	@Override
	public Issue findRemoteIssueByKey(String remoteIssueKey, BugTracker bugtracker) {

		Issue remoteIssue;
		JiraClient jiraClient = provider.get();

		try {
			jiraClient.jiraClientAuthentication(bugtracker);
			remoteIssue = jiraClient.getIssueJira(remoteIssueKey);
		}catch(BugTrackerNoCredentialsException ex){
			String message = i18nHelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail", locale);
			throw new BugTrackerNoCredentialsException(message,ex);
		} catch (RestClientException e) {
			String message = i18nHelper.internationalize("workflow.automation.jira.ticket.not-exist", locale);
			// Callers must handle null, which stands for any REST client failure, not only a
			// missing ticket.
			remoteIssue = null;
			LOGGER.error("[AUTOM-JIRA-SYNC] - Server id: {} name: {} - {}: {}", bugtracker.getId(),bugtracker.getName(),message,remoteIssueKey, e);
		} finally {
			jiraClient.close();
		}

		return remoteIssue;
	}

}
