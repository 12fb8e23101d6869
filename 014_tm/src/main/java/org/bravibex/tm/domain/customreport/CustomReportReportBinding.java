package org.bravibex.tm.domain.customreport;

public class CustomReportReportBinding {
}
