package org.bravibex.tm.domain.execution;

public enum ExecutionStatus {
    BLOCKED, CANCELLED, ERROR, FAILURE, NOT_FOUND, NOT_RUN, READY, RUNNING, SETTLED, SKIPPED, SUCCESS, UNTESTABLE, WARNING
}
