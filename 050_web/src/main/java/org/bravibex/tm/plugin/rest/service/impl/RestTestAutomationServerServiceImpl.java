package org.bravibex.tm.plugin.rest.service.impl;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.rest.service.RestTestAutomationServerService;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.service.testautomation.TestAutomationServerManagerService;

/**
 * The test automation servers, which the REST API serves while the test automation server feature is on (off until
 * an administrator switches it on: {@code POST /test-automation-servers/activate?enabled=true}).
 */
@Service
public class RestTestAutomationServerServiceImpl implements RestTestAutomationServerService {

	private final FeatureManager featureManager;

	private final TestAutomationServerManagerService serverManagerService;

	public RestTestAutomationServerServiceImpl(FeatureManager featureManager,
			TestAutomationServerManagerService serverManagerService) {
		this.featureManager = featureManager;
		this.serverManagerService = serverManagerService;
	}

	@Override
	public void validateAutomationFeatureEnabled() {
		// The feature manager is asked on every call, so switching the feature takes effect on the
		// next request.
		if (!featureManager.isEnabled(FeatureManager.Feature.TEST_AUTOMATION_SERVER)) {
			// 403 rather than 404: the route exists, but the feature is switched off.
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, "The test automation server feature is disabled.");
		}
	}

	@Override
	public TestAutomationServer findTestAutomationServer(long serverId) {
		// The feature is not checked here, and what an unknown id gives is up to the manager
		// service.
		return serverManagerService.findById(serverId);
	}
}
