/*
 * Holds the three formatted timestamps that I18nHelper.buildGeneratedDates computes from one
 * instant.
 */
package org.bravibex.tm.plugin.report.campaignassessment.dto;

public record GeneratedDates(String fileNameFormat, String bottomPageFormat, String firstPageFormat) {
}
