/*
 * Three constants naming the verification status a requirement can have.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

public enum QuaCoverageRequirementStatus {
    CHECKED,
    NOT_CHECKED,
    INCONCLUSIVE;
}
