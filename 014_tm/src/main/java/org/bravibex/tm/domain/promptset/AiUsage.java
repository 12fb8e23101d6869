/*
 * Enumerates AI usage kinds as an enum with exactly one constant.
 */
package org.bravibex.tm.domain.promptset;

public enum AiUsage {
    CLASSIC_TEST_CASE_GENERATION;
}
