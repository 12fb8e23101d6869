package org.bravibex.tm.service.internal.dto.export;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.SelectOnConditionStep;
import org.jooq.Table;

/**
 * The custom field values of an export: one table per entity kind, left-joined to the main query.
 */
public class CufProcessing {

	/**
	 * The values of one entity kind: the table, the condition that joins it to the main query, and its columns.
	 */
	public record CufTable(Table<?> table, Condition joinCondition, List<Field<?>> fields) {
	}

	private final List<CufTable> tables;

	/**
	 * A null table stands for an entity kind without custom fields.
	 */
	public CufProcessing(CufTable... tables) {
		// Null tables are dropped here, so the joins and select fields cover only the kinds that
		// have custom fields. With no tables left, the query and fields come out unchanged.
		this.tables = Arrays.stream(tables).filter(Objects::nonNull).toList();
	}

	public List<Field<?>> getSelectFields() {
		List<Field<?>> fields = new ArrayList<>();
		// Columns come in the order the tables were given.
		tables.forEach(table -> fields.addAll(table.fields()));
		return fields;
	}

	public SelectOnConditionStep<Record> applyLeftJoin(SelectOnConditionStep<Record> query) {
		SelectOnConditionStep<Record> joined = query;
		for (CufTable table : tables) {
			// A left join keeps rows that have no custom field value, with nulls in those columns.
			joined = joined.leftJoin(table.table()).on(table.joinCondition());
		}
		return joined;
	}

	/**
	 * An empty one stands for an entity kind without custom fields.
	 */
	public CufProcessing(Optional<ExportCufTableDto> first, Optional<ExportCufTableDto> second) {
		this(first.map(ExportCufTableDto::getCufTable).orElse(null), second.map(ExportCufTableDto::getCufTable).orElse(null));
	}
}
