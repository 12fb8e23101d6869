package org.bravibex.tm.service.internal.batchimport.testcase.dto;

import org.bravibex.tm.domain.testcase.TestCase;

/** New attributes (those set on the transient test case) for an existing test case. */
public record TestCaseUpdateData(Long testCaseId, TestCase transientTestCase) {
}
