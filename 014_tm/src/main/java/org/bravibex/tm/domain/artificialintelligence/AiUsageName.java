/*
 * Lists the usage kinds an AiUsage row may hold; one exists.
 */
package org.bravibex.tm.domain.artificialintelligence;

public enum AiUsageName {
    CLASSIC_TEST_CASE_GENERATION
}
