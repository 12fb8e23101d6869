package org.bravibex.tm.service.testautomation.model;

import java.util.List;
import java.util.Map;

/**
 * How the automated tests of a project run on an orchestrator: the tags of the environments to run them on, and the
 * environment variables to run them with.
 */
public record SquashAutomExecutionConfiguration(Long projectId, List<String> environmentTags,
		Map<String, Object> environmentVariables) {
}
