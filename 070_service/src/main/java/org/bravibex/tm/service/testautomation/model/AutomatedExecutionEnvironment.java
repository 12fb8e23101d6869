package org.bravibex.tm.service.testautomation.model;

import java.util.List;

/**
 * An execution environment that an orchestrator offers: its name, the tags that a workflow's job asks for to run on
 * it, and its status (e.g. IDLE, BUSY).
 */
public record AutomatedExecutionEnvironment(String name, List<String> tags, String status) {
}
