package org.bravibex.tm.plugin.testautomation.squashautom.commons;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.testautomation.TestAutomationServer;

/**
 * An automated suite to run on an orchestrator: the server with its token, the name of the workflow, and the tests of
 * the suite. A test is a test plan item, with the project of its test case and its parameters: those of the test plan
 * (TC_, DS_ and the custom fields' TC_CUF_, IT_CUF_, CPG_CUF_, TS_CUF_), AUTOM_AUTOMATED_TEST_REFERENCE and
 * AUTOM_AUTOMATED_TEST_TECHNOLOGY_ACTION_PROVIDER_KEY, and where its scripts lie (AUTOM_SOURCE_CODE_REPOSITORY_URL,
 * _BRANCH, and with its credentials _AUTHENTICATION_TYPE and _AUTHENTICATION).
 */
public record BuildDef(TestAutomationServer server, String serverToken, String name, List<TestDef> tests) {

	public record TestDef(long itemId, long projectId, Map<String, Object> params) {
	}
}
