package org.bravibex.tm.service.internal.display.grid;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;

/**
 * A grid read from one table: its columns, filtered by the request's filter values, a page at a time. Each row's id
 * is its first column.
 */
public abstract class AbstractGrid {

	protected abstract List<GridColumn> getColumns();

	protected abstract Table<?> getTable();

	public GridResponse getRows(GridRequest request, DSLContext dslContext) {
		Table<?> table = getTable().as("grid_table");
		List<Field<?>> fields = getColumns().stream().<Field<?>>map(column -> table.field(column.getName())).toList();
		List<DataRow> rows = dslContext.select(fields)
			.from(table)
			.where(filterCondition(table, request))
			.orderBy(fields.getFirst())
			.limit(request.getSize())
			.offset(request.getPage() * request.getSize())
			.fetch()
			.map(this::toDataRow);
		GridResponse response = new GridResponse();
		response.setDataRows(rows);
		response.setPage(request.getPage());
		response.setCount(countRows(dslContext, request));
		return response;
	}

	protected Long countRows(DSLContext dslContext, GridRequest gridRequest) {
		Table<?> table = getTable().as("grid_table");
		return dslContext.selectCount().from(table).where(filterCondition(table, gridRequest)).fetchOne(0, Long.class);
	}

	private Condition filterCondition(Table<?> table, GridRequest request) {
		return DSL.and(request.getFilterValues().stream()
			.map(filter -> table.field(filter.getId()).cast(String.class).in(filter.getValues()))
			.toList());
	}

	private DataRow toDataRow(Record record) {
		DataRow row = new DataRow();
		row.setId(String.valueOf(record.get(0)));
		Map<String, Object> data = getColumns().stream()
			.filter(column -> record.get(column.getName()) != null)
			.collect(Collectors.toMap(GridColumn::getName, column -> record.get(column.getName())));
		row.setData(data);
		return row;
	}
}
