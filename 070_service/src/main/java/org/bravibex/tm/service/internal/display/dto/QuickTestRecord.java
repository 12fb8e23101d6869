/*
 * Carries a quick test's display fields as a record, filled from a QuickTest domain object by a
 * static factory.
 */
package org.bravibex.tm.service.internal.display.dto;

import java.util.Date;

import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.quicktest.QuickTest;

public record QuickTestRecord(
	Long id,
	String name,
	ExecutionStatus executionStatus,

	String createdBy,
	Date createdOn,

	String lastModifiedBy,
	Date lastModifiedOn
) {
	/**
	 * Both last-modified components are always set to null here, so callers using this factory
	 * must not expect them to hold values.
	 */
	public static QuickTestRecord fromQuickTest(final QuickTest quickTest) {
		return new QuickTestRecord(
			quickTest.getId(),
			quickTest.getName(),
			quickTest.getExecutionStatus(),

			quickTest.getCreatedBy(),
			quickTest.getCreatedOn(),

			null,
			null
		);
	}
}
