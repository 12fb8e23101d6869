/*
 * Links issues fetched from Jira to the test cases stored locally. partitionJiraIssues asks the
 * dao which issue keys are features, bugfixes or already covered features, then flags each issue
 * and sorts it into a partition. findTestCasesForIssues then loads the test cases tied to covered
 * features and those tied to bugfixes, and copies Jira data from that partition onto their
 * requirements and issues. It finally merges both lists into one list sorted by id.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanRequirement;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanTestCase;

@Service("squash.tm.plugin.zalmetec.explanTestcaseService")
@Transactional(readOnly = false)
class ExecplanTestCaseService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExecplanTestCaseService.class);

	@Inject
	private ExecplanSynchronizationDao dao;

	/*
	package-friendly access */


	// ************* service code ***********************

	/**
	 *
	 * Fetches the test cases shipped with the given tickets, then merge the data
	 *
	 * @param fromJira : issues retrieved from Jira
	 * @return the merged test cases
	 */
	List<ExecplanTestCase> findTestCasesForIssues(Collection<ExecplanIssue> fromJira) {

		LOGGER.debug("retrieving relevant test cases related to the jira issues");

		ExecplanIssuePartition partition = partitionJiraIssues(fromJira);

		List<ExecplanTestCase> featureTestcases = loadTestCasesCoveringFeatures(partition);

		List<ExecplanTestCase> bugfixTestcases = loadTestCasesFixedBy(partition);

		List<ExecplanTestCase> result = mergeTestCases(featureTestcases, bugfixTestcases);

		return result;
	}




	// **************** internal subservices ********************


	ExecplanIssuePartition partitionJiraIssues(Collection<ExecplanIssue> fromJira) {

		List<String> jiraKeys = fromJira.stream()
			.map(ExecplanIssue::getKey)
			.collect(Collectors.toList());

		LOGGER.debug("partitioning jira issues : {}", jiraKeys);

		Set<String> features = dao.filterFeatures(jiraKeys);
		Set<String> bugs = dao.filterBugfixes(jiraKeys);
		Set<String> covered = dao.filterCoveredFeatures(jiraKeys);

		ExecplanIssuePartition partition = new ExecplanIssuePartition();

		for (ExecplanIssue jiraIssue : fromJira) {

			// related stays false only if the issue matches none of the three checks below; the
			// checks are independent, so one issue can land in several groups.
			boolean related = false;

			String key = jiraIssue.getKey();

			// reset the sync flags
			jiraIssue.resetSyncFlags();

			// is it a feature
			if (features.contains(key)) {
				related = true;
				partition.addFeature(jiraIssue);
				jiraIssue.setSyncedAsFeature(true);
			}

			// is it a bugfix
			if (bugs.contains(key)) {
				related = true;
				partition.addBugfix(jiraIssue);
				jiraIssue.setSyncedAsIssue(true);
			}

			// is it already covered ?
			if (covered.contains(key)) {
				related = true;
				partition.addCoveredFeature(jiraIssue);
				jiraIssue.setFeatureIsCovered(true);
			}

			// if none of the three, then it's unrelated
			if (! related) {
				partition.addUnrelated(jiraIssue);
			}

		}

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("done partitioning");
			LOGGER.debug(partition.log());
		}

		return partition;
	}

	private List<ExecplanTestCase> loadTestCasesCoveringFeatures(ExecplanIssuePartition partition) {

		Set<String> featureKeys = partition.getCoveredFeatureKeys();
		LOGGER.debug("retrieving test cases from the database from the database covered by shipped features : {}", featureKeys);

		// Only covered-feature keys select test cases here; a requirement whose key has no
		// matching feature in the partition keeps its status and is logged.
		List<ExecplanTestCase> featureTestcases = dao.findTestCasesCoveringFeatures(featureKeys);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("retrieved feature test cases : {}",
				featureTestcases.stream()
					.map(tc -> tc.getId())
					.collect(Collectors.toList())
			);
		}

		for (ExecplanTestCase testCase : featureTestcases) {
			for (ExecplanRequirement req : testCase.getRequirements()) {
				ExecplanIssue iss = partition.getFeature(req.getRemoteKey());
				if (iss != null) {
					// The requirement takes the status of the matching Jira issue.
					req.setStatus(iss.getStatus());
				} else {
					logIssueIsUnknown(testCase, req.getRemoteKey());
				}
			}
		}

		return featureTestcases;
	}


	private List<ExecplanTestCase> loadTestCasesFixedBy(ExecplanIssuePartition partition) {

		Set<String> fixKeys = partition.getBugfixeKeys();
		LOGGER.debug("retrieving test cases from the database from the database covered by shipped bugfixes : {}", fixKeys);

		// Test cases are chosen by bugfix keys, and each local issue they reference is then merged
		// with the Jira issue of the same key.
		List<ExecplanTestCase> fixTestcases = dao.findTestCasesFixedBy(partition.getBugfixeKeys());

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("retrieved fixed test cases : {}",
				fixTestcases.stream()
					.map(tc -> tc.getId())
					.collect(Collectors.toList())
			);
		}

		for (ExecplanTestCase testCase : fixTestcases) {
			for (ExecplanIssue sqIssue : testCase.getIssues()) {
				ExecplanIssue fromJira = partition.getBugfix(sqIssue.getKey());
				if (fromJira != null) {
					sqIssue.mergeWith(fromJira);
				} else {
					logIssueIsUnknown(testCase, sqIssue.getKey());
				}
			}
		}

		return fixTestcases;
	}


	private List<ExecplanTestCase> mergeTestCases(Collection<ExecplanTestCase> listA, Collection<ExecplanTestCase> listB) {

		// The early return also keeps iterator.next() below from being called on an empty list,
		// which would throw.
		if (listA.isEmpty() && listB.isEmpty()) {
			LOGGER.debug("no test cases to merge");
			return Collections.emptyList();
		}
		else {
			LOGGER.debug("merging the test cases in a single model");
		}

		List<ExecplanTestCase> allTestcases = new ArrayList<>(listA.size() + listB.size());

		allTestcases.addAll(listA);
		allTestcases.addAll(listB);

		// Sorting by id puts duplicates next to each other so a single pass can merge them: with
		// ids 3, 7 from features and 7, 9 from bugfixes, the sorted list is 3, 7, 7, 9, and the
		// second 7 is merged into the first and removed, leaving 3, 7, 9.
		Collections.sort(allTestcases, (tc1, tc2) -> Long.compare(tc1.getId(), tc2.getId()));

		Iterator<ExecplanTestCase> iterator = allTestcases.iterator();
		ExecplanTestCase previous = iterator.next();

		while (iterator.hasNext()) {

			ExecplanTestCase current = iterator.next();

			// Duplicates are detected with equals between neighbours only, so equal test cases
			// must sort next to each other by id to be merged.
			if (current.equals(previous)) {
				LOGGER.trace("test case {} present both as a feature and an issue : merging", current.getId());
				// previous is not advanced after a merge, so three equal entries in a row all fold
				// into the first one.
				previous.mergeWith(current);
				iterator.remove();
			}
			else {
				previous = current;
			}

		}

		LOGGER.debug("done");

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("final test case collection (after merge) is : {}",
				allTestcases.stream()
					.map(ExecplanTestCase::getId)
					.collect(Collectors.toList()));
		}

		return allTestcases;
	}


	// ************* internals ****************

	private void logIssueIsUnknown(ExecplanTestCase testCase, String issueKey) {
		if (LOGGER.isWarnEnabled()) {
			LOGGER.warn("test case '{}' reported that it's affected by issue '{}', which could not be found in the original set of JIRA issues",
				testCase.getId(),
				issueKey
			);
		}
	}

}
