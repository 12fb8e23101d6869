package org.bravibex.tm.service.internal.dto;

import java.time.LocalDateTime;

/**
 * A workflow that an orchestrator runs: its id, name and namespace, when it was created and completed, and its
 * status as an execution status name (SUCCESS, FAILURE, RUNNING, READY).
 */
public record WorkflowDto(String id, String name, String namespace, LocalDateTime created, String status,
		LocalDateTime completed) {
}
