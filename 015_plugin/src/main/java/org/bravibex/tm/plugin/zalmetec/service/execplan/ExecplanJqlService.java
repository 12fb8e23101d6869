/*
 * Runs a JQL search against one Jira server and returns every issue it pages through. The server
 * comes from the dao by the id held in the search, and an authenticated client is opened for it
 * and closed by try-with-resources. Pages are fetched in a loop until the fetched count reaches
 * the total the server reports. Each collected issue then gets its browse URL set for that server
 * before the list is returned in page order.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.JqlSearch;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSearchResult;
import org.bravibex.tm.plugin.zalmetec.service.ClientProvider;

@Service("squash.tm.plugin.zalmetec.explanJslService")
@Transactional(readOnly = true)
class ExecplanJqlService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ExecplanJqlService.class);
	
	@Inject
	private ClientProvider clientProvider;
	
	@Inject
	private ExecplanSynchronizationDao dao;

	List<BugTracker> findQueriableServers(){
		return dao.findAllJiraServers();
	}
	
	List<ExecplanIssue> findTicketsByJql(JqlSearch jsearch){
		
		
		if (LOGGER.isDebugEnabled()){
			LOGGER.debug("fetching JIRA tickets with a jql expression : {}", jsearch.logParameters());
		}
		
		// The server name is read right after, so a lookup that returns null fails here with a
		// NullPointerException before any remote call.
		BugTracker server = dao.findServerById(jsearch.getServerId());
		LOGGER.trace("server is : {}", server.getName());

		List<ExecplanIssue> issues = new ArrayList<>();

		// jira client (auto closing) 
		try (JiraClient client = clientProvider.createAuthenticatedClient(server)) {
			
			int page = 0;
			int fetchCnt = 0;
			JiraSearchResult result = null;

			do {
				LOGGER.trace("paged RESTcall, page {}", page);
				// claim() blocks until the asynchronous call completes, so pages are fetched
				// strictly one after another.
				result = client.findExecplanIssueForJql(jsearch.getExpression(), page).claim();
				
				for (Iterator<ExecplanIssue> iter = result.getIssues().iterator(); iter.hasNext(); ) {
					ExecplanIssue jirssue = iter.next();
					fetchCnt++;
					issues.add(jirssue);
				}
				
				// For example, with a total of 120 and pages of 50, pages 0, 1 and 2 bring the
				// count to 50, 100 and 120, and the loop stops after page 2.
				LOGGER.trace("retrieved issues : {} / {}", fetchCnt, result.getTotal());
				// Pages are numbered from zero. If a page comes back empty, no further page is
				// asked for, even when the count is still below the total.
				page++;
			} while (fetchCnt < result.getTotal() && result.getIssues().iterator().hasNext());

		}
		
		// fix browse urls
		TicketBrowseUrlFixer urlFixer = new TicketBrowseUrlFixer(server);
		// This runs after the client is closed; the fixer is built from the server alone.
		issues.forEach(urlFixer::setBrowseUrl);
		
		LOGGER.debug("done");
		
		if (LOGGER.isTraceEnabled()){
			LOGGER.trace("retrieved issues : {}", issues.stream().map(ExecplanIssue::getKey).collect(Collectors.toList()));
		}
		
		return issues;

	}


}
