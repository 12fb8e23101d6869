package org.bravibex.tm.service.internal.pivot.projectexporter.dao;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.jooq.Cursor;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.ResultQuery;
import org.jooq.Table;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.internal.attachment.AttachmentRepository;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;
import org.bravibex.tm.service.internal.dto.pivotdefinition.PivotBoundEntity;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.Spill;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillBundle;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillPlan;
import org.bravibex.tm.service.pivot.converters.AdminPivotConverterService;

/**
 * Base of the pivot export DAOs that export their entities slice by slice: the ids stream in
 * order, and for each slice of ids the child rows (spills) and the main rows (spine) are fetched
 * over that slice only, then each entity's rows go to the writer, in id order.
 *
 * @param <T> the pivot type the DAO exports
 */
public abstract class AbstractSlicedPivotDao<T> {

	/** Ids per slice. */
	protected static final int SLICE_SIZE = 500;

	protected final DSLContext dsl;
	protected final AdminPivotConverterService adminPivotConverterService;
	protected final AttachmentRepository attachmentRepository;

	protected AbstractSlicedPivotDao(DSLContext dsl, AdminPivotConverterService adminPivotConverterService,
									 AttachmentRepository attachmentRepository) {
		this.dsl = dsl;
		this.adminPivotConverterService = adminPivotConverterService;
		this.attachmentRepository = attachmentRepository;
	}

	/** Writes one entity from its spine rows (in spine order) and the slice's spills. */
	@FunctionalInterface
	public interface SliceEntityWriter {
		void write(List<Record> entityRows, SpillBundle spills);
	}

	/** Same, with the second column of the id stream (such as a host project id) by entity id. */
	@FunctionalInterface
	public interface HostedSliceEntityWriter {
		void write(List<Record> entityRows, SpillBundle spills, Map<Long, Long> hostIdByEntityId);
	}

	/**
	 * Reads ids lazily through a cursor, so the full id list is never held. Slices keep the id
	 * query's order. For example, 1,201 ids give slices of 500, 500 and 201. The cursor is closed
	 * even if a writer throws.
	 */
	protected void exportSlices(ResultQuery<Record1<Long>> idQuery, Field<Long> idField,
								Function<List<Long>, List<SpillPlan<?>>> spillPlans,
								Function<List<Long>, ResultQuery<? extends Record>> spineQuery,
								SliceEntityWriter writer) {
		try (Cursor<Record1<Long>> ids = idQuery.fetchLazy()) {
			List<Long> slice = new ArrayList<>();
			for (Record1<Long> id : ids) {
				slice.add(id.value1());
				if (slice.size() == SLICE_SIZE) {
					exportSlice(slice, idField, spillPlans, spineQuery, (rows, spills) -> writer.write(rows, spills));
					// A new list instead of clear(), so the list just handed to the slice export
					// is never changed afterwards.
					slice = new ArrayList<>();
				}
			}
			if (!slice.isEmpty()) {
				exportSlice(slice, idField, spillPlans, spineQuery, (rows, spills) -> writer.write(rows, spills));
			}
		}
	}

	protected void exportSlices(ResultQuery<Record2<Long, Long>> idQuery, Field<Long> idField,
								Function<List<Long>, List<SpillPlan<?>>> spillPlans,
								Function<List<Long>, ResultQuery<? extends Record>> spineQuery,
								HostedSliceEntityWriter writer) {
		try (Cursor<Record2<Long, Long>> ids = idQuery.fetchLazy()) {
			// Keyed by entity id. A repeated id keeps the later host id and is counted once toward
			// the slice size.
			Map<Long, Long> hostIds = new HashMap<>();
			for (Record2<Long, Long> id : ids) {
				hostIds.put(id.value1(), id.value2());
				if (hostIds.size() == SLICE_SIZE) {
					exportHostedSlice(hostIds, idField, spillPlans, spineQuery, writer);
					// A new map, because the writer of the slice just exported was given this map
					// itself.
					hostIds = new HashMap<>();
				}
			}
			if (!hostIds.isEmpty()) {
				exportHostedSlice(hostIds, idField, spillPlans, spineQuery, writer);
			}
		}
	}

	private void exportHostedSlice(Map<Long, Long> hostIds, Field<Long> idField,
								   Function<List<Long>, List<SpillPlan<?>>> spillPlans,
								   Function<List<Long>, ResultQuery<? extends Record>> spineQuery,
								   HostedSliceEntityWriter writer) {
		// A HashMap has no order, so the ids are sorted ascending before the slice queries run.
		List<Long> slice = hostIds.keySet().stream().sorted().toList();
		exportSlice(slice, idField, spillPlans, spineQuery, (rows, spills) -> writer.write(rows, spills, hostIds));
	}

	/**
	 * Spills are fetched before the spine, so every child row is present when the writer sees an
	 * entity. A fresh bundle per slice means nothing leaks from one slice into the next.
	 */
	private void exportSlice(List<Long> slice, Field<Long> idField,
							 Function<List<Long>, List<SpillPlan<?>>> spillPlans,
							 Function<List<Long>, ResultQuery<? extends Record>> spineQuery,
							 SliceEntityWriter writer) {
		SpillBundle spills = new SpillBundle();
		spillPlans.apply(slice).forEach(plan -> fetchSpill(plan, spills));

		// Groups rows by entity in first-seen spine order. An id in the slice with no spine row is
		// never written, even if it has spills.
		Map<Long, List<Record>> rowsById = new LinkedHashMap<>();
		for (Record row : spineQuery.apply(slice).fetch()) {
			rowsById.computeIfAbsent(row.get(idField), id -> new ArrayList<>()).add(row);
		}
		rowsById.values().forEach(rows -> writer.write(rows, spills));
	}

	/**
	 * Plans sharing a key append to the same spill, which the bundle creates on first use.
	 */
	private static <V> void fetchSpill(SpillPlan<V> plan, SpillBundle spills) {
		Spill<V> spill = spills.get(plan.key());
		for (Record row : plan.query().fetch()) {
			spill.add(plan.mapper().apply(row));
		}
	}

	/** The attachment columns that {@link AdminPivotConverterService#recordToAttachmentPivot(Record)} reads. */
	protected List<Field<?>> getAttachmentFields() {
		return List.of(ATTACHMENT.ATTACHMENT_ID, ATTACHMENT.NAME, ATTACHMENT.CONTENT_ID);
	}

	/** Adds the values of the entity kind's custom fields that the row carries. */
	protected void appendCustomFieldValues(Record row, PivotBoundEntity pivot, BindableEntity entity,
										   Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity) {
		exportCufDtoByEntity.getOrDefault(entity, List.of()).forEach(cuf ->
			adminPivotConverterService.recordToCustomFieldValuePivot(row, cuf).ifPresent(pivot::addCustomField));
	}

	/**
	 * Hands the content of each attachment of the given attachment lists to the consumer, under the
	 * archive file name that its attachment pivot names.
	 */
	protected void writeAttachmentToPivot(Table<Record1<Long>> attachmentListTable,
										  BiConsumer<String, byte[]> writingAttachmentConsumer) {
		// Attachments go out in id order. Content is loaded one attachment at a time and passed
		// straight to the consumer.
		dsl.select(getAttachmentFields())
			.from(ATTACHMENT)
			.where(ATTACHMENT.ATTACHMENT_LIST_ID.in(
				dsl.select(attachmentListTable.field(ATTACHMENT_LIST.ATTACHMENT_LIST_ID)).from(attachmentListTable)))
			.orderBy(ATTACHMENT.ATTACHMENT_ID)
			.forEach(attachment -> writingAttachmentConsumer.accept(
				adminPivotConverterService.recordToAttachmentPivot(attachment).getZipImportFileName(),
				attachmentRepository.getContentBytes(attachment.get(ATTACHMENT.CONTENT_ID))));
	}
}
