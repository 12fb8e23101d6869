package org.bravibex.tm.domain.execution;

public enum ExecutionStatus {
    BLOCKED, CANCELLED, ERROR, FAILURE, NOT_FOUND, NOT_RUN, READY, RUNNING, SETTLED, SKIPPED, SUCCESS, UNTESTABLE, WARNING;

    /**
     * The rank of the value, from 1 in the order of the constants, as level-based criteria use it.
     */
    public int getLevel() {
        // Follows declaration order: BLOCKED is 1, WARNING 13. Inserting a constant shifts every
        // later level.
        return ordinal() + 1;
    }

    public String getI18nKey() {
        return "execution.execution-status." + name();
    }
}
