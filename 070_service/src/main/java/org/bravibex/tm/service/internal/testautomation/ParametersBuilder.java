/*
 * Declares a fluent builder that gathers parameters into one map, with one method per domain
 * scope. Each scope method returns a ScopedParametersBuilder typed to that entity. Because that
 * type extends this interface, a chain can switch from one scope to another and end with build(),
 * which returns the collected map.
 */
package org.bravibex.tm.service.internal.testautomation;

import java.util.Map;

import org.bravibex.tm.domain.campaign.Campaign;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.TestCase;

public interface ParametersBuilder {
    ScopedParametersBuilder<TestCase> testCase();

    ScopedParametersBuilder<Iteration> iteration();

    ScopedParametersBuilder<Campaign> campaign();

    ScopedParametersBuilder<TestSuite> testSuite();

    ScopedParametersBuilder<Dataset> dataset();

    public ScopedParametersBuilder<ScmRepository> scmRepository();

    public ScopedParametersBuilder<Credentials> scmRepositoryCredentials();

    public Map<String, Object> build();

}
