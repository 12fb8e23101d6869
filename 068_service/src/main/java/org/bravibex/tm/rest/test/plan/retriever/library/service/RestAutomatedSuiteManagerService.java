package org.bravibex.tm.rest.test.plan.retriever.library.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.Couple;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;
import org.bravibex.tm.rest.test.plan.retriever.library.dao.RestAutomatedSuiteDao;
import org.bravibex.tm.rest.test.plan.retriever.library.entity.CustomFieldValuesForExec;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.servers.CredentialsProvider;

/**
 * Service layer to process creation of new {@link AutomatedSuite} entities and to collect
 * the automated tests, with their parameters, of a list of test plan items.
 */
@Service
@Transactional
public class RestAutomatedSuiteManagerService<C extends CustomFieldValuesForExec> {

    @Inject
    private RestAutomatedSuiteDao restAutomatedSuiteDao;

    @Inject
    private PermissionEvaluationService permissionService;

    @Inject
    private AbstractRestAutomatedTestBuilderService<C> testBuilder;

    @Inject
    private CredentialsProvider credentialsProvider;

    @PersistenceContext
    private EntityManager entityManager;

    public Collection<Couple<IterationTestPlanItem, Map<String, Object>>> prepareExecutionOrder(List<IterationTestPlanItem> items) {

        // Checked before any item is read, so a caller without this role gets
        // AccessDeniedException and nothing is built.
        if (!permissionService.hasRole("ROLE_TA_API_CLIENT")) {
            throw new AccessDeniedException("Access is denied");
        }

        return collectAutomatedTests(items);
    }

    public AutomatedSuite createAutomatedSuiteLinkedToIteration(Iteration iteration) {
        Long newSuiteId = createAutomatedSuiteLinkedToIterationAndClearSession(iteration);
        // The suite is read again after the session was cleared, so the caller gets a freshly
        // loaded instance rather than the one the DAO created.
        return entityManager.find(AutomatedSuite.class, newSuiteId);
    }

    public AutomatedSuite createAutomatedSuiteLinkedToTestSuite(TestSuite testSuite) {
        Long newSuiteId = createAutomatedSuiteLinkedToTestSuiteAndClearSession(testSuite);
        return entityManager.find(AutomatedSuite.class, newSuiteId);
    }

    //Internal method to create the automated suite, flush it, then clear the session and detach entities.
    private Long createAutomatedSuiteLinkedToIterationAndClearSession(Iteration iteration){
        AutomatedSuite newSuite = restAutomatedSuiteDao.createNewSuiteWithLinkToIteration(iteration);
        // Flushing writes the new suite before clear() runs; clearing without it would throw away
        // the unsaved insert.
        entityManager.flush();

        // The id is read before clear() detaches the suite, and only the id leaves this method.
        Long newSuiteId = newSuite.getId();
        // Detaches every entity loaded so far in this persistence context, not only the new suite,
        // so entities the caller already holds are no longer managed.
        entityManager.clear();
        return newSuiteId;
    }

    private Long createAutomatedSuiteLinkedToTestSuiteAndClearSession(TestSuite testSuite){
        AutomatedSuite newSuite = restAutomatedSuiteDao.createNewSuiteWithLinkToTestSuite(testSuite);
        entityManager.flush();

        Long newSuiteId = newSuite.getId();
        entityManager.clear();
        return newSuiteId;
    }

    //Internal method to build each item's test with its parameters and its repository server credentials, if any.
    private Collection<Couple<IterationTestPlanItem, Map<String, Object>>> collectAutomatedTests(Collection<IterationTestPlanItem> items) {
        Collection<Couple<IterationTestPlanItem, Map<String, Object>>> tests = new ArrayList<>();

        // Get the values only once, and send them to every item in the batch.
        // This is only possible because we assume that a given suite/iteration has the same cuf values for the same cufs.
        final C customFieldValuesForExec = testBuilder.fetchCustomFieldValues(items);

        for (IterationTestPlanItem item : items) {
            // Stays null when the test case has no repository or when no app-level credentials
            // exist for its server; the builder receives null in both cases.
            Credentials credentials = null;
            ScmRepository itemAutomRepository = item.getReferencedTestCase().getScmRepository();
            if (itemAutomRepository != null) {
                ScmServer server = item.getReferencedTestCase().getScmRepository().getScmServer();
                Optional<Credentials> maybeCredentials = credentialsProvider.getAppLevelCredentials(server);
                credentials = maybeCredentials.orElse(null);
            }
            tests.add(testBuilder.createTestWithParams(item, customFieldValuesForExec, credentials));
        }
        return tests;
    }
}
