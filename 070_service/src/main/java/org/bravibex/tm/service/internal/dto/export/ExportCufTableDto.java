package org.bravibex.tm.service.internal.dto.export;

import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.jooq.impl.DSL.coalesce;
import static org.jooq.impl.DSL.groupConcat;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.when;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jooq.CommonTableExpression;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.Table;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.internal.dto.export.CufProcessing.CufTable;

/**
 * The custom field values of the entities of a CTE: one row per entity, one column per custom
 * field (named {@link ExportCufDto#columnName()}), several values of one field joined by a separator.
 */
public class ExportCufTableDto {

	private final CufTable cufTable;

	private ExportCufTableDto(CufTable cufTable) {
		this.cufTable = cufTable;
	}

	public CufTable getCufTable() {
		return cufTable;
	}

	/** Joined on the CTE's own id column; empty when the entity kind shows no custom field. */
	public static Optional<ExportCufTableDto> toExportCufValueTableDto(CommonTableExpression<? extends Record> cte, Field<Long> cteId,
																	   Map<BindableEntity, List<ExportCufDto>> cufsByEntity,
																	   BindableEntity entity, String separator) {
		// The CTE's id column serves both to pick the values and as the join key.
		return toExportCufValueTableDto(cte, cteId, cteId, cufsByEntity, entity, separator);
	}

	/** Joined on joinKey, a column of the main query. */
	public static Optional<ExportCufTableDto> toExportCufValueTableDto(CommonTableExpression<? extends Record> cte, Field<Long> cteId,
																	   Field<Long> joinKey, Map<BindableEntity, List<ExportCufDto>> cufsByEntity,
																	   BindableEntity entity, String separator) {
		// A kind absent from the map counts as one without custom fields, and no table is built.
		List<ExportCufDto> cufs = cufsByEntity.getOrDefault(entity, List.of());
		if (cufs.isEmpty()) {
			return Optional.empty();
		}
		List<Field<?>> columns = new ArrayList<>();
		columns.add(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID);
		// There is one column per field. The CASE keeps only that field's values and gives null
		// for the others, which group_concat skips. A large value is taken over the short one when
		// present.
		cufs.forEach(cuf -> columns.add(
			groupConcat(when(CUSTOM_FIELD_BINDING.CF_ID.eq(cuf.cufId()), coalesce(CUSTOM_FIELD_VALUE.LARGE_VALUE, CUSTOM_FIELD_VALUE.VALUE)))
				.separator(separator).as(cuf.columnName())));
		// The inner join to the binding gives each value its field id. Rows are limited to this
		// entity kind and to ids found in the CTE, then grouped to one row per entity.
		Table<?> table = select(columns)
			.from(CUSTOM_FIELD_VALUE)
			.join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(entity.name()))
			.and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(select(cteId).from(cte)))
			.groupBy(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID)
			.asTable("PIVOT_CUF_" + entity.name());
		// The join condition and fields are read from the derived table, so they refer to its
		// alias: PIVOT_CUF_ followed by the entity name.
		return Optional.of(new ExportCufTableDto(new CufTable(
			table,
			table.field(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID).eq(joinKey),
			cufs.stream().<Field<?>>map(cuf -> table.field(cuf.columnName())).toList())));
	}
}
