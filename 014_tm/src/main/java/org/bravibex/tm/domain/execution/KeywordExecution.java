package org.bravibex.tm.domain.execution;

/**
 * Adds no state or behaviour to Execution.
 */
public class KeywordExecution extends Execution {
}
