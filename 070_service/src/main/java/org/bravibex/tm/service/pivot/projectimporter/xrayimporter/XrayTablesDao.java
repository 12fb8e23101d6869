package org.bravibex.tm.service.pivot.projectimporter.xrayimporter;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.jooq.Record1;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.LinkKind;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.Type;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.CalledTestXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.XrayStagingTables;

/** The staging tables of one Xray import: created, filled from the parsed file, read back, dropped. */
public interface XrayTablesDao {

	/**
	 * Each import has its own tables: create them before any insert, and drop them with
	 * dropTablesIfExist once read back.
	 */
	void createTables(XrayStagingTables tables);

	void createItems(XrayStagingTables tables, List<ItemXrayDto> itemXrayDtos);

	void dropTablesIfExist(XrayStagingTables tables);

	void updateCalledTestDatasetPivotIds(XrayStagingTables tables, Map<Long, String> pivotIdByStepId);

	boolean isEmptyTestCaseFolder(XrayStagingTables tables, Type type);

	boolean isEmptyItemTable(XrayStagingTables tables, Type... typeValue);

	boolean isEmptyCalledTestCase(XrayStagingTables tables);

	/**
	 * The select methods hand each row to the consumer instead of returning a list; the type
	 * arguments limit which item types are read.
	 */
	void selectTest(XrayStagingTables tables, Consumer<ItemXrayDto> forEachItemDto, Type... typeValue);

	Stream<Record1<String>> selectTypeRepositoryFolder(XrayStagingTables tables, Type typeValue);

	/**
	 * The called test cases reach the consumer in lists, not one by one.
	 */
	void selectCalledTestCases(XrayStagingTables tables, Consumer<List<CalledTestXrayDto>> calledTestXrayDtosConsumer);

	void selectTestPlan(XrayStagingTables tables, Consumer<ItemXrayDto> forEachItemDto, Type... typeValue);

	void selectOrphanTestExecution(XrayStagingTables tables, Consumer<ItemXrayDto> forEachItemDto, Type... typeValue);

	void selectTestExecutionForIteration(XrayStagingTables tables, Consumer<ItemXrayDto> forEachItemDto, Type... typeValue);

	/**
	 * The rename methods make names unique within a scope: repository path, link target, or the
	 * orphan test executions.
	 */
	void renameDuplicateNamesByRepositoryPath(XrayStagingTables tables, Type... itemTypes);

	void renameDuplicateNamesByLinkTarget(XrayStagingTables tables, LinkKind linkKind, Type... itemTypes);

	void renameDuplicateNames(XrayStagingTables tables, Type... typeValue);

	void renameDuplicateNamesOfOrphanTestExecutions(XrayStagingTables tables, Type... typeValue);
}
