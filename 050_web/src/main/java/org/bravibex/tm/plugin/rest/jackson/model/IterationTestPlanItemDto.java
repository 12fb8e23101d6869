package org.bravibex.tm.plugin.rest.jackson.model;

/**
 * The body of a request that adds or changes an item of an iteration's test plan.
 */
public class IterationTestPlanItemDto {
}
