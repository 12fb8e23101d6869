/*
 * Stages imported Xray data in five temporary tables (custom fields, items, steps, dataset values
 * and links) through jOOQ, then reads it back for generation. Callers create the tables, fill them
 * with createItems, may rewrite duplicate summaries and called dataset pivot ids through batched
 * updates, then read items, called tests or repository folders back; dropTablesIfExist removes the
 * tables. Item reads page through the item table by id, and each page is enriched with its related
 * rows by one query per kind of related data before any item reaches the consumer. The only shared
 * state is the two configured sizes: fetchSize for streamed reads and generationBatchSize for both
 * page length and update batch length.
 */
package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter;

import static org.jooq.impl.DSL.primaryKey;
import static org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.CustomFieldKey.PRECONDITION_VALUE;
import static org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.LinkKind.EXEC_TESTS;
import static org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.LinkKind.EXEC_TEST_PLAN;
import static org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.LinkKind.PRECONDITION;
import static org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.LinkKind.TEST_PLAN_TESTS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.LongFunction;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.InsertValuesStepN;
import org.jooq.Query;
import org.jooq.Record;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Record3;
import org.jooq.SelectConditionStep;
import org.jooq.SelectJoinStep;
import org.jooq.SelectOnConditionStep;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.CustomFieldKey;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.LinkKind;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.Type;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.CalledTestXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.CustomFieldXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.DatasetValueXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.LinkXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.StepXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.CustomFieldTable;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.DatasetValueTable;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.ItemTable;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.LinkTable;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.StepTable;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.XrayStagingTables;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.XrayTablesDao;

@Component
public class XrayTablesDaoImpl implements XrayTablesDao {

	private final DSLContext dsl;
	/**
	 * JDBC fetch size hint used only by the two streaming reads, selectTypeRepositoryFolder and
	 * selectCalledTestCases; the property defaults to 10 rows.
	 */
	private final int fetchSize;
	/**
	 * Page length for item reads and number of UPDATE statements per JDBC batch; it is checked at
	 * construction to be at least 1.
	 */
	private final int generationBatchSize;

	public XrayTablesDaoImpl(DSLContext dsl,
							 @Value("${squash.project-imports.xray.staging-fetch-size:10}") int fetchSize,
							 @Value("${squash.project-imports.xray.generation-batch-size:200}") int generationBatchSize) {
		this.dsl = dsl;
		this.fetchSize = fetchSize;
		this.generationBatchSize = requireAtLeastOneItem(generationBatchSize);
	}

	/**
	 * Rejects the property at bean creation, so a value such as 0 or -1 fails with an
	 * IllegalArgumentException naming the property instead of affecting an import later.
	 */
	private static int requireAtLeastOneItem(int generationBatchSize) {
		if (generationBatchSize < 1) {
			throw new IllegalArgumentException("squash.project-imports.xray.generation-batch-size must be at least 1, was %s".formatted(generationBatchSize));
		}
		return generationBatchSize;
	}

	@Override
	public void createTables(XrayStagingTables tables) {
		createTmpTable(tables.customField(), tables.customField().ID);
		createTmpTable(tables.item(), tables.item().ID);
		createTmpTable(tables.step(), tables.step().ID);
		createTmpTable(tables.datasetValue(), tables.datasetValue().ID);
		createTmpTable(tables.link(), tables.link().ID);
	}

	private void createTmpTable(Table<?> table, Field<?> primaryKey){
		dsl.createTemporaryTable(table)
			.columns(table.fields())
			.constraints(primaryKey(primaryKey))
			.execute();
	}

	@Override
	public void createItems(XrayStagingTables tables, List<ItemXrayDto> itemXrayDtos){
		final ItemTable itemTable = tables.item();
		final CustomFieldTable customFieldTable = tables.customField();
		final StepTable stepTable = tables.step();
		final DatasetValueTable datasetValueTable = tables.datasetValue();
		final LinkTable linkTable = tables.link();
		InsertValuesStepN<Record> insert = dsl
			.insertInto(itemTable)
			.columns(itemTable.getFields());
		InsertValuesStepN<Record> insertCuf = dsl
			.insertInto(customFieldTable)
			.columns(customFieldTable.getFields());
		InsertValuesStepN<Record> insertStep = dsl
			.insertInto(stepTable)
			.columns(stepTable.getFields());
		InsertValuesStepN<Record> insertDatasetValue = dsl
			.insertInto(datasetValueTable)
			.columns(datasetValueTable.getFields());
		InsertValuesStepN<Record> insertLink = dsl
			.insertInto(linkTable)
			.columns(linkTable.getFields());

		for (ItemXrayDto itemXrayDto : itemXrayDtos) {
			insert = insert.values(itemTable.getValues(itemXrayDto));
			for (CustomFieldXrayDto customFieldXrayDto : itemXrayDto.getCustomFields()) {
				insertCuf = insertCuf.values(customFieldTable.getValues(customFieldXrayDto));
			}
			for (StepXrayDto stepXrayDto : itemXrayDto.getSteps()) {
				insertStep = insertStep.values(stepTable.getValues(stepXrayDto));
			}
			for (DatasetValueXrayDto datasetValueXrayDto : itemXrayDto.getDatasetValues()) {
				insertDatasetValue = insertDatasetValue.values(datasetValueTable.getValues(datasetValueXrayDto));
			}
			for (LinkXrayDto linkXrayDto : itemXrayDto.getLinks()) {
				insertLink = insertLink.values(linkTable.getValues(linkXrayDto));
			}
		}

		insertCuf.execute();
		insert.execute();
		insertStep.execute();
		insertDatasetValue.execute();
		insertLink.execute();
	}

	@Override
	public void dropTablesIfExist(XrayStagingTables tables){
		dsl.dropTableIfExists(tables.customField()).execute();
		dsl.dropTableIfExists(tables.item()).execute();
		dsl.dropTableIfExists(tables.step()).execute();
		dsl.dropTableIfExists(tables.datasetValue()).execute();
		dsl.dropTableIfExists(tables.link()).execute();
	}

	/**
	 * Sends the collected statements as one JDBC batch; the empty check covers the final flush
	 * when the last chunk was already sent at exactly the batch size.
	 */
	private void executeBatchQueries(List<Query> queries){
		if (!queries.isEmpty()) {
			dsl.batch(queries).execute();
		}
	}

	/**
	 * Writes each new name to SUMMARY and its truncated form to SUMMARY_KEY, because the duplicate
	 * queries group on SUMMARY_KEY and must see renamed values. Statements are flushed every
	 * generationBatchSize entries, so 450 renamings with a size of 200 go out as batches of 200,
	 * 200 and 50.
	 */
	private void applyRenamings(XrayStagingTables tables, Map<Long, String> renamings){
		ItemTable itemTable = tables.item();
		List<Query> updates = new ArrayList<>();
		for (Map.Entry<Long, String> renaming : renamings.entrySet()){
			updates.add(dsl.update(itemTable)
				.set(itemTable.SUMMARY, renaming.getValue())
				.set(itemTable.SUMMARY_KEY, XrayField.truncateToStagedLength(renaming.getValue()))
				.where(itemTable.ID.eq(renaming.getKey())));
			if (updates.size() == generationBatchSize) {
				executeBatchQueries(updates);
				updates.clear();
			}
		}
		executeBatchQueries(updates);
	}

	@Override
	public void updateCalledTestDatasetPivotIds(XrayStagingTables tables, Map<Long, String> pivotIdByStepId){
		StepTable stepTable = tables.step();
		List<Query> assignments = new ArrayList<>();
		for (Map.Entry<Long, String> assignment : pivotIdByStepId.entrySet()){
			assignments.add(dsl.update(stepTable)
				.set(stepTable.CALLED_DATASET_PIVOT_ID, assignment.getValue())
				.where(stepTable.ID.eq(assignment.getKey())));
			if (assignments.size() == generationBatchSize) {
				executeBatchQueries(assignments);
				assignments.clear();
			}
		}
		executeBatchQueries(assignments);
	}

	@Override
	public boolean isEmptyTestCaseFolder(XrayStagingTables tables, Type type) {
		ItemTable itemTable = tables.item();
		return !dsl.fetchExists(dsl.selectOne()
			.from(itemTable)
			.where(itemTable.NORMALIZED_TYPE.eq(type.name()))
			.and(itemTable.REPOSITORY_PATH.isNotNull()));
	}

	@Override
	public boolean isEmptyItemTable(XrayStagingTables tables, Type... typeValue) {
		ItemTable itemTable = tables.item();
		return !dsl.fetchExists(dsl.selectOne()
			.from(itemTable)
			.where(itemTable.NORMALIZED_TYPE.in(getTypeNames(typeValue))));
	}

	@Override
	public boolean isEmptyCalledTestCase(XrayStagingTables tables) {
		ItemTable itemTable = tables.item();
		StepTable stepTable = tables.step();
		return !dsl.fetchExists(dsl.selectOne()
			.from(itemTable)
			.join(stepTable).on(stepTable.ITEM_ID.eq(itemTable.ID))
			.where(stepTable.CALLED_TEST_KEY.isNotNull()));
	}

	@Override
	public void selectTest(XrayStagingTables tables, Consumer<ItemXrayDto> forEachItemDto, Type... typeValue){
		ItemTable itemTable = tables.item();
		Condition itemCondition = itemTable.NORMALIZED_TYPE.in(getTypeNames(typeValue));
		consumeItemsInBatches(tables, lastItemId -> itemBatch(tables, itemCondition, lastItemId), List.of(
			this::attachCustomFields,
			this::attachSteps,
			this::attachDatasetValues,
			withPreconditionLinks(),
			this::attachIncomingParameterizedCalls
		), forEachItemDto);
	}

	/**
	 * Keyset pagination: each page holds the items whose id is greater than the last id seen, in
	 * id order, so starting at 0 only positive ids are read. Every enricher runs on the full page
	 * before any item reaches the consumer. The loop ends on an empty page or a page shorter than
	 * generationBatchSize; with size 200, 450 items come as 200, 200 and 50 with no extra query,
	 * while exactly 400 items need a third query that returns empty.
	 */
	private void consumeItemsInBatches(XrayStagingTables tables, LongFunction<List<ItemXrayDto>> nextBatchAfter,
									   List<BatchEnricher> concepts, Consumer<ItemXrayDto> forEachItemDto){
		long lastItemId = 0;
		List<ItemXrayDto> batch;
		do {
			batch = nextBatchAfter.apply(lastItemId);
			if (batch.isEmpty()) {
				return;
			}
			// The page is ordered by id, so its last element holds the highest id and becomes the
			// lower bound of the next page.
			lastItemId = batch.getLast().getId();
			for (BatchEnricher concept : concepts) {
				concept.enrich(tables, batch);
			}
			batch.forEach(forEachItemDto);
		} while (batch.size() == generationBatchSize);
	}

	private List<ItemXrayDto> itemBatch(XrayStagingTables tables, Condition itemCondition, long lastItemId){
		ItemTable itemTable = tables.item();
		return dsl.select(itemTable.fields())
			.from(itemTable)
			.where(itemCondition)
			.and(itemTable.ID.gt(lastItemId))
			.orderBy(itemTable.ID)
			.limit(generationBatchSize)
			.fetch(itemRecord -> intoItemDto(tables, itemRecord));
	}

	/**
	 * Narrows the record to the item table's columns before mapping it, so only item columns feed
	 * ItemXrayDto.
	 */
	private ItemXrayDto intoItemDto(XrayStagingTables tables, Record itemRecord){
		return itemRecord.into(tables.item().fields()).into(ItemXrayDto.class);
	}

	/**
	 * One query loads the custom fields of all items in the page, in ID order so each item's list
	 * keeps insertion order; the map lookup finds an item for every row because the filter uses
	 * the map's own keys.
	 */
	private void attachCustomFields(XrayStagingTables tables, List<ItemXrayDto> batch){
		CustomFieldTable customFieldTable = tables.customField();
		Map<Long, ItemXrayDto> itemsById = itemsById(batch);
		dsl.select(customFieldTable.fields())
			.from(customFieldTable)
			.where(customFieldTable.ITEM_ID.in(itemsById.keySet()))
			.orderBy(customFieldTable.ID)
			.fetch()
			.forEach(customFieldRecord -> itemsById.get(customFieldRecord.get(customFieldTable.ITEM_ID))
				.getCustomFields()
				.add(customFieldRecord.into(CustomFieldXrayDto.class)));
	}

	/**
	 * Steps are appended in step ID order, not by STEP_INDEX, with the same one-query-per-page
	 * lookup as the custom fields.
	 */
	private void attachSteps(XrayStagingTables tables, List<ItemXrayDto> batch){
		StepTable stepTable = tables.step();
		Map<Long, ItemXrayDto> itemsById = itemsById(batch);
		dsl.select(stepTable.fields())
			.from(stepTable)
			.where(stepTable.ITEM_ID.in(itemsById.keySet()))
			.orderBy(stepTable.ID)
			.fetch()
			.forEach(stepRecord -> itemsById.get(stepRecord.get(stepTable.ITEM_ID))
				.getSteps()
				.add(stepRecord.into(StepXrayDto.class)));
	}

	/**
	 * Works in the opposite direction from attachSteps: it finds steps anywhere in staging that
	 * call one of the page's items by key and carry parameters, and adds them to the called item.
	 * Items with a null key are left out, and if two items in the page share a key the first one
	 * keeps it.
	 */
	private void attachIncomingParameterizedCalls(XrayStagingTables tables, List<ItemXrayDto> batch){
		StepTable stepTable = tables.step();
		Map<String, ItemXrayDto> itemsByKey = batch.stream()
			.filter(itemXrayDto -> Objects.nonNull(itemXrayDto.getKey()))
			.collect(Collectors.toMap(ItemXrayDto::getKey, itemXrayDto -> itemXrayDto, (staged, dto) -> staged));
		dsl.select(stepTable.fields())
			.from(stepTable)
			.where(stepTable.CALLED_TEST_KEY.in(itemsByKey.keySet()))
			.and(stepTable.CALLED_TEST_PARAMETERS.isNotNull())
			.orderBy(stepTable.ID)
			.fetch()
			.forEach(callRecord -> {
				ItemXrayDto calledItem = itemsByKey.get(callRecord.get(stepTable.CALLED_TEST_KEY));
				// Skips any row whose called key has no entry in the map.
				if (Objects.nonNull(calledItem)) {
					calledItem.getIncomingParameterizedCalls().add(callRecord.into(StepXrayDto.class));
				}
			});
	}

	/**
	 * Dataset values are attached to their owning items in value ID order, by one query for the
	 * whole page.
	 */
	private void attachDatasetValues(XrayStagingTables tables, List<ItemXrayDto> batch){
		DatasetValueTable datasetValueTable = tables.datasetValue();
		Map<Long, ItemXrayDto> itemsById = itemsById(batch);
		dsl.select(datasetValueTable.fields())
			.from(datasetValueTable)
			.where(datasetValueTable.ITEM_ID.in(itemsById.keySet()))
			.orderBy(datasetValueTable.ID)
			.fetch()
			.forEach(datasetValueRecord -> itemsById.get(datasetValueRecord.get(datasetValueTable.ITEM_ID))
				.getDatasetValues()
				.add(datasetValueRecord.into(DatasetValueXrayDto.class)));
	}

	/**
	 * Resolves the page's PRECONDITION links by joining the target item by key and that item's
	 * PRECONDITION_VALUE custom field, so the resolved value is the precondition text, or null
	 * when the target or its field is absent. The link DTO is added in every case, but
	 * intoAssociatedIssues records the key and text only when the text is non-null.
	 */
	private BatchEnricher withPreconditionLinks(){
		return (tables, batch) -> {
			ItemTable preconditionItemTable = tables.item().as("preconditionItemTable");
			CustomFieldTable preconditionTextTable = tables.customField().as("preconditionTextTable");
			LinkTable linkTable = tables.link();
			attachLinks(batch,
				selectResolvedLinks(tables, PRECONDITION, preconditionTextTable.VALUE, select -> select
					.leftJoin(preconditionItemTable).on(preconditionItemTable.KEY.eq(linkTable.TARGET_KEY))
					.leftJoin(preconditionTextTable).on(preconditionTextTable.ITEM_ID.eq(preconditionItemTable.ID))
						.and(normalizedKeyIs(preconditionTextTable, PRECONDITION_VALUE)), idsOf(batch)),
				this::intoAssociatedIssues);
		};
	}

	/**
	 * Same shape as withPreconditionLinks, but the resolved value is the PIVOT_ID of the item
	 * whose KEY equals the link target, or null when no such item is staged; the caller's callback
	 * decides where that value is stored.
	 */
	private BatchEnricher withLinksResolvedToTargetPivotId(LinkKind linkKind,
														   BiConsumer<ItemXrayDto, ResolvedLink> resolutionTarget){
		return (tables, batch) -> {
			ItemTable linkTargetTable = tables.item().as("linkTargetTable");
			LinkTable linkTable = tables.link();
			attachLinks(batch,
				selectResolvedLinks(tables, linkKind, linkTargetTable.PIVOT_ID, select -> select
					.leftJoin(linkTargetTable).on(linkTargetTable.KEY.eq(linkTable.TARGET_KEY)), idsOf(batch)),
				resolutionTarget);
		};
	}

	/**
	 * Selects source item id, target key and the caller's resolved column in that order, which is
	 * the order ResolvedLink's constructor reads them; joinTarget adds whatever left joins make
	 * resolvedField available. Only links of the given kind and from the given sources are
	 * returned, ordered by link ID.
	 */
	private List<ResolvedLink> selectResolvedLinks(XrayStagingTables tables, LinkKind linkKind,
												   Field<String> resolvedField,
												   UnaryOperator<SelectJoinStep<Record3<Long, String, String>>> joinTarget,
												   Collection<Long> sourceItemIds){
		LinkTable linkTable = tables.link();
		SelectJoinStep<Record3<Long, String, String>> select = dsl.select(linkTable.SOURCE_ITEM_ID, linkTable.TARGET_KEY, resolvedField)
			.from(linkTable);
		return joinTarget.apply(select)
			.where(linkTable.KIND.eq(linkKind.name()))
			.and(linkTable.SOURCE_ITEM_ID.in(sourceItemIds))
			.orderBy(linkTable.ID)
			.fetch(linkRecord -> new ResolvedLink(linkKind, linkRecord.value1(), linkRecord.value2(), linkRecord.value3()));
	}

	/**
	 * Groups the links by source item, then for each item in the page adds a link DTO and hands
	 * the same link to the callback; items without links are left untouched.
	 */
	private void attachLinks(List<ItemXrayDto> batch, List<ResolvedLink> resolvedLinks,
							 BiConsumer<ItemXrayDto, ResolvedLink> resolutionTarget){
		Map<Long, List<ResolvedLink>> linksByItemId = resolvedLinks.stream()
			.collect(Collectors.groupingBy(ResolvedLink::sourceItemId));
		for (ItemXrayDto itemXrayDto : batch) {
			for (ResolvedLink resolvedLink : linksByItemId.getOrDefault(itemXrayDto.getId(), List.of())) {
				itemXrayDto.getLinks().add(resolvedLink.toDto());
				resolutionTarget.accept(itemXrayDto, resolvedLink);
			}
		}
	}

	/**
	 * Collectors.toMap throws IllegalStateException on a repeated id; the ID primary key keeps ids
	 * unique in one page.
	 */
	private Map<Long, ItemXrayDto> itemsById(List<ItemXrayDto> batch){
		return batch.stream().collect(Collectors.toMap(ItemXrayDto::getId, itemXrayDto -> itemXrayDto));
	}

	private List<Long> idsOf(List<ItemXrayDto> batch){
		return batch.stream().map(ItemXrayDto::getId).toList();
	}

	/**
	 * Maps the target key to the resolved value; unresolved links are not recorded, and a later
	 * link with the same target key replaces the earlier value.
	 */
	private void intoAssociatedIssues(ItemXrayDto itemXrayDto, ResolvedLink resolvedLink) {
		addElementToItemDtoDataMap(itemXrayDto.getAssociatedIssuesWithXrayKey(), resolvedLink.targetKey(), resolvedLink.resolved());
	}

	/**
	 * Adds the resolved test plan pivot id only when the target item was found.
	 */
	private void intoTestPlanPivotIds(ItemXrayDto itemXrayDto, ResolvedLink resolvedLink) {
		addElementToItemDtoDataList(itemXrayDto.getTestPlanPivotIds(), resolvedLink.resolved());
	}

	@Override
	public Stream<Record1<String>> selectTypeRepositoryFolder(XrayStagingTables tables, Type typeValue) {
		ItemTable itemTable = tables.item();
		return dsl
			.select(itemTable.REPOSITORY_PATH)
			.from(itemTable)
			.where(itemTable.NORMALIZED_TYPE.eq(typeValue.name()))
			.and(itemTable.REPOSITORY_PATH.isNotNull())
			.orderBy(itemTable.ID)
			.fetchSize(fetchSize)
			.fetchStream();
	}

	@Override
	public void selectCalledTestCases(XrayStagingTables tables, Consumer<List<CalledTestXrayDto>> calledTestXrayDtosConsumer){
		ItemTable itemTable = tables.item();
		StepTable stepTable = tables.step();
		ItemTable it = itemTable.as("it1");
		try (Stream<CalledTestXrayDto> stream = dsl
				// called test's pivotId is queried so that its name can be found in called test's pivot collection
				// if called test was not found (ie not in pivot collection), null value will be returned
				.select(itemTable.PIVOT_ID, itemTable.KEY, itemTable.TITLE, stepTable.STEP_INDEX, stepTable.CALLED_TEST_KEY, stepTable.CALLED_TEST_PARAMETERS, stepTable.CALLED_DATASET_PIVOT_ID, it.PIVOT_ID.as("called_id"))
				.from(itemTable)
				.join(stepTable).on(stepTable.ITEM_ID.eq(itemTable.ID))
				.leftJoin(it).on(it.KEY.eq(stepTable.CALLED_TEST_KEY))
				.where(stepTable.CALLED_TEST_KEY.isNotNull())
				.orderBy(itemTable.PIVOT_ID, stepTable.STEP_INDEX)
				.fetchSize(fetchSize)
				.fetchStreamInto(CalledTestXrayDto.class);) {
			consumeCalledTestCaseGroupByPivotId(stream.iterator(), calledTestXrayDtosConsumer);
		}
	}

	/**
	 * Groups consecutive rows that share a pivot id: for pivot ids A, A, B the consumer gets [A,
	 * A] and then [B]. The same list instance is cleared after each call, so a consumer that keeps
	 * a group must copy it. A row with a null pivot id always starts a new group, so consecutive
	 * null rows are delivered one by one.
	 */
	private void consumeCalledTestCaseGroupByPivotId(Iterator<CalledTestXrayDto> iterator, Consumer<List<CalledTestXrayDto>> calledTestXrayDtosConsumer){
		List<CalledTestXrayDto> currentGroup = new ArrayList<>();
		String currentPivotId = null;
		while(iterator.hasNext()){
			CalledTestXrayDto calledTestXrayDto = iterator.next();
			// if pivotId is null or changes, a new group needs to be created
			if(currentPivotId == null || !currentPivotId.equals(calledTestXrayDto.getPivotId())){
				// if current group is not empty, consumer is eligible to consume it
				if(!currentGroup.isEmpty()) {
					calledTestXrayDtosConsumer.accept(currentGroup);
					currentGroup.clear();
				}
				currentPivotId = calledTestXrayDto.getPivotId();
			}
			currentGroup.add(calledTestXrayDto);
		}
		// last group may not be consumed during last iteration therefore when all the elements have been added, the remaining elements are consumed
		if(!currentGroup.isEmpty()) {
			calledTestXrayDtosConsumer.accept(currentGroup);
			currentGroup.clear();
		}
	}

	@Override
	public void selectTestPlan(XrayStagingTables tables, Consumer<ItemXrayDto> forEachItemDto, Type... typeValue) {
		selectItemsWithTheirTests(tables, TEST_PLAN_TESTS, forEachItemDto, DSL.noCondition(), typeValue);
	}

	@Override
	public void selectOrphanTestExecution(XrayStagingTables tables, Consumer<ItemXrayDto> forEachItemDto, Type... typeValue) {
		selectItemsWithTheirTests(tables, EXEC_TESTS, forEachItemDto, DSL.notExists(selectOneForExecutionWithTestPlan(tables)), typeValue);
	}

	/**
	 * Shared by test plans and orphan executions: the extra condition is ANDed to the type filter,
	 * and each page gets custom fields plus links of one kind resolved to target pivot ids.
	 */
	private void selectItemsWithTheirTests(XrayStagingTables tables, LinkKind linkKind,
										   Consumer<ItemXrayDto> forEachItemDto, Condition additionalCondition,
										   Type... typeValue){
		Condition itemCondition = tables.item().NORMALIZED_TYPE.in(getTypeNames(typeValue))
			.and(additionalCondition);
		consumeItemsInBatches(tables, lastItemId -> itemBatch(tables, itemCondition, lastItemId), List.of(
			this::attachCustomFields,
			withLinksResolvedToTargetPivotId(linkKind, this::intoAssociatedIssues)
		), forEachItemDto);
	}

	/**
	 * Correlated subquery on the outer item ID; the alias keeps this link table apart from any
	 * link table in the outer query.
	 */
	private SelectConditionStep<Record1<Integer>> selectOneForExecutionWithTestPlan(XrayStagingTables tables) {
		LinkTable associatedTestPlanTable = tables.link().as("associatedTestPlanTable");
		return DSL.selectOne()
			.from(associatedTestPlanTable)
			.where(associatedTestPlanTable.SOURCE_ITEM_ID.eq(tables.item().ID))
			.and(associatedTestPlanTable.KIND.eq(EXEC_TEST_PLAN.name()));
	}

	@Override
	public void selectTestExecutionForIteration(XrayStagingTables tables, Consumer<ItemXrayDto> forEachItemDto, Type... typeValue) {
		Condition itemCondition = tables.item().NORMALIZED_TYPE.in(getTypeNames(typeValue));
		consumeItemsInBatches(tables,lastItemId -> itemBatch(tables, itemCondition, lastItemId), List.of(
			this::attachCustomFields,
			withLinksResolvedToTargetPivotId(EXEC_TESTS, this::intoAssociatedIssues),
			withLinksResolvedToTargetPivotId(EXEC_TEST_PLAN, this::intoTestPlanPivotIds)
		), forEachItemDto);
	}

	/**
	 * Ignores null elements, so unresolved targets never reach the DTO.
	 */
	private <T> void addElementToItemDtoDataList(List<T> itemDtoDataList, T element) {
		if (Objects.nonNull(element)) {
			itemDtoDataList.add(element);
		}
	}

	/**
	 * Ignores null values, so an unresolved key is never put into the map.
	 */
	private <T> void addElementToItemDtoDataMap(Map<T, T> itemDtoDataList, T key, T element) {
		if (Objects.nonNull(element)) {
			itemDtoDataList.put(key, element);
		}
	}

	@Override
	public void renameDuplicateNamesByRepositoryPath(XrayStagingTables tables, Type... itemTypes) {
		applyRenamings(tables, DuplicateNames.renamings(selectDuplicateNameByRepositoryPath(tables, itemTypes)));
	}

	@Override
	public void renameDuplicateNamesByLinkTarget(XrayStagingTables tables, LinkKind linkKind, Type... itemTypes) {
		applyRenamings(tables, DuplicateNames.renamings(selectDuplicateNameByLinkTarget(tables, linkKind, itemTypes)));
	}

	@Override
	public void renameDuplicateNames(XrayStagingTables tables, Type... typeValue) {
		applyRenamings(tables, DuplicateNames.renamings(handleCommonDuplicateName(tables, query -> query, typeValue)));
	}

	@Override
	public void renameDuplicateNamesOfOrphanTestExecutions(XrayStagingTables tables, Type... typeValue) {
		applyRenamings(tables, DuplicateNames.renamings(handleCommonDuplicateName(tables, query -> query.andNotExists(selectOneForExecutionWithTestPlan(tables)), typeValue)));
	}

	private List<DuplicateNames.StagedName> selectDuplicateNameByRepositoryPath(XrayStagingTables tables, Type... itemTypes){
		return selectDuplicateNameGroupedBy(tables, tables.item().REPOSITORY_PATH, itemTypes);
	}

	/**
	 * The grouping value comes from a subquery of the links of one kind, aliased with the link
	 * table's own name so that SOURCE_ITEM_ID and TARGET_KEY resolve against it. It is left
	 * joined, so items without such a link group together under a null target.
	 */
	private List<DuplicateNames.StagedName> selectDuplicateNameByLinkTarget(XrayStagingTables tables, LinkKind linkKind, Type... itemTypes){
		LinkTable linkTable = tables.link();
		return selectDuplicateNameGroupedBy(tables,
			() -> dsl.select(linkTable.SOURCE_ITEM_ID, linkTable.TARGET_KEY).from(linkTable)
				.where(linkTable.KIND.eq(linkKind.name())).asTable(linkTable),
			linkTable.SOURCE_ITEM_ID, linkTable.TARGET_KEY, itemTypes);
	}

	/**
	 * Groups directly on a column of the item table; with no supplier, no extra join is added.
	 */
	private List<DuplicateNames.StagedName> selectDuplicateNameGroupedBy(XrayStagingTables tables,
																		  Field<String> itemColumn, Type... itemTypes){
		return selectDuplicateNameGroupedBy(tables, null, null, itemColumn, itemTypes);
	}

	/**
	 * The first query finds each (SUMMARY_KEY, grouping value) pair held by more than one item,
	 * and the second lists every member of those groups, ordered by summary key and then ID. GROUP
	 * BY puts nulls together but SQL equality never matches null, so the explicit isNull branch is
	 * needed: two items named Login with null paths form one group and both come back.
	 */
	private List<DuplicateNames.StagedName> selectDuplicateNameGroupedBy(XrayStagingTables tables,
																		  Supplier<Table<?>> groupingValues, Field<Long> itemIdField,
																		  Field<String> groupingValue, Type... itemTypes){
		ItemTable itemTable = tables.item();
		List<String> typeValueName = getTypeNames(itemTypes);
		Table<?> duplicateTable = joinGroupingValues(dsl.select(itemTable.SUMMARY_KEY, groupingValue).from(itemTable),
			itemTable, groupingValues, itemIdField)
			.where(itemTable.NORMALIZED_TYPE.in(typeValueName))
			.groupBy(itemTable.SUMMARY_KEY, groupingValue)
			.having(DSL.count().gt(1))
			.asTable("duplicateTable");
		return joinGroupingValues(dsl.select(itemTable.ID, itemTable.SUMMARY_KEY, groupingValue).from(itemTable),
			itemTable, groupingValues, itemIdField)
			.join(duplicateTable).on(itemTable.SUMMARY_KEY.eq(duplicateTable.field(itemTable.SUMMARY_KEY))
				.and(groupingValue.eq(duplicateTable.field(groupingValue))
					.or(groupingValue.isNull().and(duplicateTable.field(groupingValue).isNull()))))
			.and(itemTable.NORMALIZED_TYPE.in(typeValueName))
			.orderBy(itemTable.SUMMARY_KEY, itemTable.ID)
			.fetch(record -> intoStagedName((Record3<Long, String, String>) record));
	}

	/**
	 * Adds the left join only when a grouping table is supplied, matching item ID to itemIdField.
	 */
	private <R extends Record> SelectJoinStep<R> joinGroupingValues(SelectJoinStep<R> query, ItemTable itemTable,
																	Supplier<Table<?>> groupingValues, Field<Long> itemIdField){
		return Objects.isNull(groupingValues) ? query : query.leftJoin(groupingValues.get()).on(itemTable.ID.eq(itemIdField));
	}

	/**
	 * Groups on SUMMARY_KEY alone, so every returned name has a null parent key; the operator lets
	 * a caller add a condition to the joined query, as the orphan execution variant does with NOT
	 * EXISTS.
	 */
	private List<DuplicateNames.StagedName> handleCommonDuplicateName(XrayStagingTables tables,
																	   UnaryOperator<SelectOnConditionStep<Record2<Long, String>>> addAdditionalCondition,
																	   Type... typeValue) {
		ItemTable itemTable = tables.item();
		ItemTable itemGroup = itemTable.as("itemGroup");
		List<String> typeValueName = getTypeNames(typeValue);
		Table<Record1<String>> itemGroupTable = dsl.select(itemGroup.SUMMARY_KEY)
			.from(itemGroup)
			.where(itemGroup.NORMALIZED_TYPE.in(typeValueName))
			.groupBy(itemGroup.SUMMARY_KEY)
			.having(DSL.count().gt(1))
			.asTable(itemGroup);
		SelectOnConditionStep<Record2<Long, String>> selectWithJoin = dsl.select(itemTable.ID, itemTable.SUMMARY_KEY)
			.from(itemTable).join(itemGroupTable).on(itemTable.SUMMARY_KEY.eq(itemGroup.SUMMARY_KEY))
			.and(itemTable.NORMALIZED_TYPE.in(typeValueName));
		SelectOnConditionStep<Record2<Long, String>> selectWithConditions = addAdditionalCondition.apply(selectWithJoin);
		return selectWithConditions.orderBy(itemTable.SUMMARY_KEY, itemTable.ID)
			.fetch(record -> intoStagedName((Record2<Long, String>) record, null));
	}

	private static DuplicateNames.StagedName intoStagedName(Record3<Long, String, String> record) {
		return intoStagedName(record, record.value3());
	}

	/**
	 * Reads the id and summary key by position, so the select must list them first and second.
	 */
	private static DuplicateNames.StagedName intoStagedName(Record duplicate, String parentKey) {
		return new DuplicateNames.StagedName(duplicate.get(0, Long.class), duplicate.get(1, String.class), parentKey);
	}

	/**
	 * Enum names are compared directly with the NORMALIZED_TYPE strings stored in the item table.
	 */
	private List<String> getTypeNames(Type[] types) {
		return Arrays.stream(types).map(Enum::name).toList();
	}

	private static Condition normalizedKeyIs(CustomFieldTable customFields, CustomFieldKey customFieldKey) {
		return customFields.NORMALIZED_KEY.eq(customFieldKey.name());
	}

	/**
	 * A step run once per page, after the items are read and before they reach the consumer; it
	 * mutates the page's DTOs in place.
	 */
	@FunctionalInterface
	private interface BatchEnricher {
		void enrich(XrayStagingTables tables, List<ItemXrayDto> batch);
	}

	/**
	 * One link row plus its resolved value; toDto copies everything but the resolved value, which
	 * only reaches the item through the resolution callback.
	 */
	private record ResolvedLink(LinkKind kind, Long sourceItemId, String targetKey, String resolved) {

		private LinkXrayDto toDto() {
			LinkXrayDto link = new LinkXrayDto();
			link.setSourceItemId(sourceItemId);
			link.setKind(kind);
			link.setTargetKey(targetKey);
			return link;
		}

	}
}
