/*
 * Finds the test cases linked to a set of GitLab issues for execution-plan synchronization.
 * findTestCasesForIssues drives the flow. partitionGitLabIssues asks the DAO which issue ids are
 * features, bugfixes or covered features, then sorts the issues into a partition and sets their
 * sync flags. The covered-feature keys and the bugfix keys are then sent to the DAO to fetch
 * matching test cases, and the issues on the bugfix test cases are merged with their GitLab
 * copies. Finally both lists are joined, sorted by id and stripped of duplicates, with the
 * partition being the state passed between these steps.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.execplan;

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
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanGitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanTestCase;

@Service("squash.tm.plugin.xsquash4gitlab.execplanTestcaseService")
@Transactional
public class ExecplanTestCaseService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExecplanTestCaseService.class);

    /**
     * Source of every database lookup here: the three key filters and the two test-case queries.
     */
    @Inject
    private ExecPlanSynchronizationDao execPlanSynchronizationDao;

    // ************* test cases ****************

    List<ExecplanTestCase> findTestCasesForIssues(Collection<ExecplanGitLabIssue> fromGitLab) {

        LOGGER.debug("retrieving relevant test cases related to the GitLab issues");

        // The partition must be built first: both loaders take their keys from it, and the bugfix
        // loader also looks up GitLab issues in it by id.
        ExecplanIssuePartition partition = partitionGitLabIssues(fromGitLab);

        List<ExecplanTestCase> featureTestcases = loadTestCasesCoveringFeatures(partition);
        List<ExecplanTestCase> bugfixTestcases = loadTestCasesFixedBy(partition);

        // Either list may be empty; the merge returns an unmodifiable empty list only when both
        // are.
        return mergeTestCases(featureTestcases, bugfixTestcases);

    }

    // above algorithm must find the covered features as well those already associated as issues

    ExecplanIssuePartition partitionGitLabIssues(Collection<ExecplanGitLabIssue> fromGitLab) {

        // get the keys
        List<String> keys = fromGitLab.stream().map(ExecplanGitLabIssue::getId).collect(Collectors.toList());

        LOGGER.debug("partitioning GitLab issues : {}", keys);

        // Three independent lookups over the same keys; a key may appear in several sets, which is
        // why the checks below are separate ifs rather than else-ifs.
        Set<String> features = execPlanSynchronizationDao.filterFeatures(keys);
        Set<String> bugs = execPlanSynchronizationDao.filterBugfixes(keys);
        Set<String> covered = execPlanSynchronizationDao.filterCoveredFeatures(keys);

        // prepare the partitions
        ExecplanIssuePartition partition = new ExecplanIssuePartition();

        for (ExecplanGitLabIssue issue : fromGitLab) {

            boolean related = false;
            String key = issue.getId();
            issue.resetSyncFlags();

            if (features.contains(key)) {
                related = true;
                partition.addFeature(issue);
                issue.setSyncedAsFeature(Boolean.TRUE);
            }

            if (bugs.contains(key)) {
                related = true;
                partition.addBugfix(issue);
                issue.setSyncedAsIssue(Boolean.TRUE);
            }

            if (covered.contains(key)) {
                related = true;
                partition.addCoveredFeature(issue);
                issue.setFeatureIsCovered(Boolean.TRUE);
            }

            // An issue goes to unrelated only when it matched none of the three sets; for example,
            // an id found both in features and in covered is added to those two buckets but not
            // here.
            if (!related) {
                partition.addUnrelated(issue);
            }
        }

        // log if needed
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("done partitioning");
            LOGGER.debug(partition.log());
        }

        return partition;
    }

    private List<ExecplanTestCase> loadTestCasesCoveringFeatures(ExecplanIssuePartition partition) {
        // Reads the covered-feature keys, that is the ids returned by filterCoveredFeatures, not
        // the plain feature set.
        Set<String> featureKeys = partition.getCoveredFeatureKeys();
        LOGGER.debug("retrieving test cases from the database from the database covered by shipped features : {}", featureKeys);

        List<ExecplanTestCase> featureTestcases = execPlanSynchronizationDao.findTestCasesCoveringFeatures(featureKeys);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("retrieved feature test cases : {}", featureTestcases.stream().map(tc -> tc.getId()).collect(Collectors.toList()));
        }


        return featureTestcases;
    }

    private List<ExecplanTestCase> loadTestCasesFixedBy(ExecplanIssuePartition partition) {
        // this implementation is similar to the above but requires additionnal steps
        Set<String> fixKeys = partition.getBugFixKeys();
        LOGGER.debug("retrieving test cases from the database from the database covered by shipped bugfixes : {}", fixKeys);

        List<ExecplanTestCase> fixTestcases = execPlanSynchronizationDao.findTestCasesFixedBy(partition.getBugFixKeys());

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("retrieved fixed test cases : {}", fixTestcases.stream().map(tc -> tc.getId()).collect(Collectors.toList()));
        }



        // Each returned test case carries its own issue objects; those whose id matches a bugfix
        // in the partition are merged with the GitLab copy, and the rest stay unchanged and are
        // only logged.
        for (ExecplanTestCase testCase: fixTestcases){
            for (ExecplanGitLabIssue sqIssue : testCase.getIssues()) {
                ExecplanGitLabIssue fromGitLab = partition.getBugfix(sqIssue.getId());
                if (fromGitLab != null) {
                    sqIssue.mergeWith(fromGitLab);
                } else {
                    // the issue is a reported bug even if the GitLab issue doesn't match : we don't want to omit it
                    logIssueIsUnknown(testCase, sqIssue);
                }

            }
        }


        return fixTestcases;
    }

    private List<ExecplanTestCase> mergeTestCases(Collection<ExecplanTestCase> listA, Collection<ExecplanTestCase> listB) {

        // When both are empty the result is unmodifiable; otherwise it is a mutable ArrayList.
        if (listA.isEmpty() && listB.isEmpty()) {

            LOGGER.debug("no test cases to merge");
            return Collections.emptyList();

        } else {

            LOGGER.debug("merging the test cases in a single model");

            List<ExecplanTestCase> allTestcases = new ArrayList<>(listA.size() + listB.size());
            allTestcases.addAll(listA);
            allTestcases.addAll(listB);

            // sort by id
            Collections.sort(allTestcases, (tc1, tc2) -> {
            	// Orders by numeric id so that test cases with the same id end up next to each
            	// other, which the sweep below relies on.
            	return Long.compare(tc1.getId().longValue(), tc2.getId().longValue());
            });

            // merge adjacent duplicates
            Iterator<ExecplanTestCase> iterator = allTestcases.iterator();
            // This call cannot fail because this branch always has at least one element. The sweep
            // only collapses adjacent duplicates, so it relies on equal test cases having equal
            // ids. Example: ids 3, 1, 3 sort to 1, 3, 3; 1 and 3 differ, so previous becomes the
            // first 3; the second 3 equals it, is merged into it and removed, leaving 1, 3.
            ExecplanTestCase previous = iterator.next();
            while (iterator.hasNext()) {
                ExecplanTestCase current = iterator.next();
                if (current.equals(previous)) {
                    LOGGER.trace("test case {} present both as a feature and an issue : merging", current.getId());
                    // The kept element absorbs the later one, and previous is not advanced, so a
                    // third copy would also merge into this same element.
                    previous.mergeWith(current);
                    iterator.remove();
                } else {
                    // rotate
                    previous = current;
                }
            }

            LOGGER.debug("done");
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("final test case collection (after merge) is : {}",
                        allTestcases.stream().map(ExecplanTestCase::getId).collect(Collectors.toList()));
            }

            return allTestcases;
        }
    }

    // ************* logging ***************

    private void logIssueIsUnknown(ExecplanTestCase testCase, ExecplanGitLabIssue sqIssue) {
        // The guard only skips the call when warnings are disabled; the message itself is the same
        // either way.
        if (LOGGER.isWarnEnabled()) {
            LOGGER.warn("test case '{}' reported that it's affected by issue '{}', which could not be found " +
                    "in the original set of GitLab issues", testCase.getId(), sqIssue.getId());
        }
    }
}
