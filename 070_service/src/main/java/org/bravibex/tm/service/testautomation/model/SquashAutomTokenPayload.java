package org.bravibex.tm.service.testautomation.model;

/**
 * What a result publication token stands for: the account that the orchestrator publishes the results of an
 * automated suite with, and that suite.
 */
public record SquashAutomTokenPayload(String login, String suiteId) {
}
