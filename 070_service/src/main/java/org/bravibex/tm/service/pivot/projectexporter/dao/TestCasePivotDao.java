package org.bravibex.tm.service.pivot.projectexporter.dao;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.jooq.Record2;
import org.jooq.Table;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.TestCasePivot;

/** Reads the test cases of exported projects, and those they need from other projects, for the pivot export. */
public interface TestCasePivotDao {

	boolean hasTestCase(Collection<Long> projectIds);

	/**
	 * True when the exported test cases need test cases that belong to other projects.
	 */
	boolean hasTestCaseOutsideProject(Collection<Long> projectIds);

	/** (test case id, host project id) of every exported test case. */
	Table<Record2<Long, Long>> getAllExportedTestCaseTable(Collection<Long> projectIds);

	/**
	 * Hands each test case, whole, to the consumer.
	 */
	void getTestCaseByProjectId(Collection<Long> projectIds, Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity,
								Consumer<TestCasePivot> writingToJsonConsumer);

	/**
	 * The consumer takes the attachment's path in the archive and its content.
	 */
	void writeTestCaseAttachment(Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer);

	/**
	 * The consumer takes the attachment's path in the archive and its content.
	 */
	void writeTestStepAttachment(Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer);
}
