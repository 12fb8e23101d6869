package org.bravibex.tm.service.internal.batchimport.testcase.dto;

import java.util.Map;

import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.domain.testcase.ActionTestStep;

/** New texts and custom field values for the action step at {@code index} of a test case. */
public record ActionStepUpdateData(Long testCaseId, int index, ActionTestStep transientStep, Map<Long, RawValue> customFields) {
}
