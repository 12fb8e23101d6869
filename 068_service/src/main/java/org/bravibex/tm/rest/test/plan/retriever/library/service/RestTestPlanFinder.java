/*
 * Resolves an iteration or a test suite from its UUID through the matching DAO. It converts a
 * missing result into a NotFoundTargetUUIDException, so callers never get null back.
 */
package org.bravibex.tm.rest.test.plan.retriever.library.service;

import jakarta.inject.Inject;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.rest.test.plan.retriever.library.dao.RestIterationDao;
import org.bravibex.tm.rest.test.plan.retriever.library.dao.RestTestSuiteDao;
import org.bravibex.tm.rest.test.plan.retriever.library.exception.NotFoundTargetUUIDException;

@Service
@Transactional
public class RestTestPlanFinder {
    @Inject
    RestIterationDao iterationDao;

    @Inject
    RestTestSuiteDao testSuiteDao;

    public Iteration findIterationByUuid(String uuid) throws NotFoundTargetUUIDException {
        Iteration result = iterationDao.findByUUID(uuid);
        // The DAO signals an unknown UUID with null. The exception carries no message, so the
        // caller must map it to a response.
        if (result == null) {
            throw new NotFoundTargetUUIDException();
        }
        return result;
    }

    public TestSuite findTestSuiteByUuid(String uuid) throws NotFoundTargetUUIDException {
        TestSuite result = testSuiteDao.findByUUID(uuid);
        // Same null check as for iterations, applied to the test suite lookup.
        if (result == null) {
            throw new NotFoundTargetUUIDException();
        }
        return result;
    }
}
