/*
 * Looks up Jira sprints for a set of board names, then collects the issues shipped in the chosen
 * sprints. Both package-level methods first ask the dao to group board names by the bug tracker
 * hosting them. They then open one authenticated client per server inside try-with-resources.
 * findSprints hands each board to fetchOptionalBoardSprints and writes the filtered sprints back
 * into the search object. findTicketsInSprints regroups the chosen BoardSprints by server, pages
 * through the issues of every sprint id, and sets their browse URLs for that server.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.apache.commons.collections.comparators.NullComparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSprintState;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.BoardSprints;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.SprintSearch;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoard;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSearchResult;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;
import org.bravibex.tm.plugin.zalmetec.service.ClientProvider;

@Service("squash.tm.plugin.zalmetec.explanSprintService")
@Transactional
class ExecplanSprintsService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExecplanSprintsService.class);

	@Inject
	private ExecplanSynchronizationDao dao;

	@Inject
	private ClientProvider clientProvider;



	// ********* services ************

	@Transactional(readOnly = true)
	SprintSearch findSprints(SprintSearch ssearch) {

		Collection<String> boardNames = ssearch.getBoards();
		LOGGER.debug("searching sprints for the given boards : {}", boardNames);

		// Only boards present in this map are searched, so a name the dao cannot place on a server
		// produces no entry in the result.
		Map<BugTracker, List<String>> boardsByServer = dao.findBoardsGroupedByServer(boardNames);
		List<BoardSprints> result = new ArrayList<>();

		boardsByServer.forEach((bugtracker, boards) ->  {

			LOGGER.debug("fetching sprints for boards {} on server {}", boards, bugtracker.getName());

			try(JiraClient client = clientProvider.createAuthenticatedClient(bugtracker)){
				for (String board : boards) {

					// Unknown boards and boards that cannot hold sprints come back empty and are
					// left out, so the result can hold fewer entries than the requested board
					// names.
					Optional<BoardSprints> brd = fetchOptionalBoardSprints(client, board, ssearch);
					if (brd.isPresent()) {
						result.add(brd.get());
					}
				}
			}
		});

		// The incoming search is filled in and returned as is, so the caller gets its criteria and
		// the matching sprints in one object.
		ssearch.setResult(result);

		return ssearch;
	}


	@Transactional(readOnly = true)
	List<ExecplanIssue> findTicketsInSprints(Collection<BoardSprints> boardSprints) {

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("fetching JIRA tickets shipped with sprints :");
			for (BoardSprints sprints : boardSprints) {
				LOGGER.debug("\t{}", sprints.log());
			}
		}

		Map<BugTracker, List<BoardSprints>> sprintsByServer = locateServerHostingSprints(boardSprints);
		List<ExecplanIssue> issues = new ArrayList<>();

		sprintsByServer.forEach((bugTracker, bsprints) -> {

			LOGGER.debug("fetching JIRA tickets deom sprint on bugtracker '{}'", bugTracker.getName());

			try (JiraClient client = clientProvider.createAuthenticatedClient(bugTracker)) {

				// Sprint ids of all boards on this server are flattened into one list without
				// removing duplicates, so a sprint listed under two boards is paged twice.
				List<Long> sprintIds = bsprints.stream()
					.flatMap(bsprint -> bsprint.getSprints().stream())
					.map(JiraSprint::getId)
					.collect(Collectors.toList());


				List<ExecplanIssue> fetched = fetchIssuesForSprints(client, sprintIds);
				// Browse URLs are rewritten with a fixer built from this server, after fetching
				// and before the issues join the shared result list.
				TicketBrowseUrlFixer urlFixer = new TicketBrowseUrlFixer(bugTracker);
				fetched.forEach(urlFixer::setBrowseUrl);

				issues.addAll(fetched);
			}

		});

		LOGGER.debug("fetched {} issues", issues.size());

		return issues;
	}



	// ********** domain code ************

	private Optional<BoardSprints> fetchOptionalBoardSprints(JiraClient client, String board, SprintSearch ssearch) {

		JiraBoard jBoard = null;

		// getBoard reports an unknown board with IllegalArgumentException; catching it skips that
		// board instead of failing the whole search.
		try {
			jBoard = client.getBoard(board);
		}
		catch(IllegalArgumentException e) {
			LOGGER.debug("board '{}' does not exist, skipping", board);
			return Optional.empty();
		}

		if (jBoard != null && jBoard.mayHaveSprints()) {
			LOGGER.debug("fetching sprints for board '{}'", board);

			BoardSprints boardSprints = new BoardSprints();
			boardSprints.setBoard(board);

			// filtering configuration
			JiraSprintState state[] = null;
			Date completedSince = ssearch.getCompletedSince();
			boolean stillRunning = ssearch.isSprintStillRunning();
			String nameLike = ssearch.getNameLike();
			Integer mostRecent = ssearch.getMostRecentReleasesLimit();


			// filtering on state and completeDate
			if (completedSince != null && stillRunning) {
				// Asking for closed and active sprints together can match nothing, so it is
				// rejected; the exception leaves findSprints and aborts the search for every
				// board.
				throw new IllegalArgumentException("The search form have both options 'completedSince' and 'isStillRunning' were set at the same time.");
			}
			else if (completedSince != null) {
				LOGGER.debug("sprint search : restrict to complete sprint since date {}", completedSince);
				state = new JiraSprintState[]{JiraSprintState.CLOSED};

			} else if (stillRunning) {
				LOGGER.debug("sprint search : restrict to active sprints");
				state = new JiraSprintState[]{JiraSprintState.ACTIVE};
			} else {
				LOGGER.debug("sprint search : no status restriction, retrieve all the sprints");
			}

			// fetch the sprints from Jira
			List<JiraSprint> jSprints = client.tryToGetSprints(jBoard.getId(), state);

			// filter on name
			if (nameLike != null) {
				// Name filtering is a case-sensitive substring match done locally: with nameLike
				// "12", both "Sprint 12" and "Sprint 120" are kept.
				jSprints.removeIf(s -> ! s.getName().contains(nameLike));
			}

			// filter on completeDate (when status = closed, the completeDate can be < completedSince)
			if (completedSince != null) {
				jSprints.removeIf(s -> {
					if (s.getCompleteDate() != null && s.getCompleteDate().before(completedSince)) {
						return true;
					} else {
						return false;
					}
				});
			}

			// get the n most recent
			if (mostRecent != null) {
				// don't care about negative values, we'll just consider it's zero
				mostRecent = (mostRecent < 0) ? 0 : mostRecent;
				if(jSprints.size() > mostRecent){
					// NullComparator(true) ranks a null start date above any date, and the minus
					// sign reverses the order, so undated sprints come first, then the newest;
					// with limit 2 and start dates d1 < d2 plus one null, the kept sprints are the
					// null one and d2.
					NullComparator cmp = new NullComparator(true);
					jSprints.sort((a,b) -> - cmp.compare(a.getStartDate(), b.getStartDate()));
					// Sorting and trimming only happen when the list exceeds the limit, otherwise
					// sprints keep the order Jira returned; a limit of zero yields an empty list.
					jSprints = jSprints.subList(0, mostRecent);
				}

			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("found these sprints according to criterion : {}",
					jSprints.stream()
						.map(JiraSprint::getId)
						.collect(Collectors.toList()));
			}

			boardSprints.setSprints(jSprints);

			return Optional.of(boardSprints);
		}

		LOGGER.debug("board '{}' cannot have sprint, abort", board);

		return Optional.empty();
	}

	/**
	 * Maps each bug tracker to the BoardSprints whose board it hosts, reusing the dao grouping of
	 * findSprints; BoardSprints whose board the dao does not place on a server are left out.
	 */
	private Map<BugTracker, List<BoardSprints>> locateServerHostingSprints(Collection<BoardSprints> boardSprints) {

		LOGGER.debug("locating servers hosting those sprints");

		List<String> boardNames = boardSprints.stream().map(BoardSprints::getBoard).collect(Collectors.toList());

		Map<BugTracker, List<String>> boardsByServer = dao.findBoardsGroupedByServer(boardNames);

		return boardsByServer.entrySet().stream()
			.collect(Collectors.toMap(
				Map.Entry::getKey,
				entry -> {
					List<String> bnames = entry.getValue();
					return boardSprints.stream()
						.filter(spr -> bnames.contains(spr.getBoard()))
						.collect(Collectors.toList());
				}
			));

	}

	private List<ExecplanIssue> fetchIssuesForSprints(JiraClient client, Collection<Long> sprintIds) {

		LOGGER.debug("fetching issues for sprint ids : {}", sprintIds);

		List<ExecplanIssue> issues = new ArrayList<>();

		for (Long sprintId : sprintIds) {

			LOGGER.debug("fetching for sprint {}", sprintId);

			JiraSearchResult result = null;
			int pagenum = 0;
			int fetchCnt = 0;

			// Pages are requested until the running count reaches the total reported by the latest
			// page, or until a page comes back empty.
			do {
				LOGGER.trace("paged REST call, page {}", pagenum);
				// fetchCnt doubles as the start offset of the next page, and claim() waits for the
				// response before the page is read.
				result = client.findExecplanIssuesForSprintLegacy(sprintId, fetchCnt).claim();

				for (Iterator<ExecplanIssue> iter = result.getIssues().iterator(); iter.hasNext(); ) {

					ExecplanIssue jirssue = iter.next();
					fetchCnt++;

					issues.add(jirssue);
				}

				LOGGER.trace("retrieved issues : {} / {}", fetchCnt, result.getTotal());

				pagenum++;
			} while(fetchCnt < result.getTotal() && result.getIssues().iterator().hasNext());
		}

		LOGGER.debug("done");
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("retrieved issues : {}", issues.stream().map(ExecplanIssue::getKey).collect(Collectors.toList()));
		}

		return issues;
	}



}
