package org.bravibex.tm.service.internal.batchimport.testcase.dto;

import org.bravibex.tm.domain.testcase.TestCase;

/** A test case to create, as read from its import line. */
public record TestCaseImportData(TestCase testCase) {
}
