package org.bravibex.tm.domain.testcase;

/**
 * Adds no field to TestStep and carries no JPA annotation of its own.
 */
public class BehaviorTestStep extends TestStep {
}
