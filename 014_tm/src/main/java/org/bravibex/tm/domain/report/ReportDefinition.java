package org.bravibex.tm.domain.report;

public class ReportDefinition {
}
