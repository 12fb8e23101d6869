package org.bravibex.tm.service.internal.display.grid;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.SortField;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;

/**
 * A grid read from one table: its columns, the rows that its invariant filter keeps, filtered by the request's filter
 * values, in its default order, a page at a time. Each row's id is its identifier, the first column unless told.
 */
public abstract class AbstractGrid {

	protected abstract List<GridColumn> getColumns();

	protected abstract Table<?> getTable();

	/** The column that identifies a row. */
	protected Field<?> getIdentifier() {
		// Throws NoSuchElementException when getColumns is empty, so a subclass needs at least one
		// column or an override.
		return getColumns().getFirst().getField();
	}

	/** The column of the rows' project (among the columns), null where the rows have none. */
	protected Field<?> getProjectIdentifier() {
		// Where not null, its name must be among the columns' names, since toDataRow reads it from
		// the fetched record by that name.
		return null;
	}

	protected SortField<?> getDefaultOrder() {
		return getIdentifier().asc();
	}

	/** What a row must hold to be in the grid at all, whatever the request. */
	protected Condition craftInvariantFilter() {
		return DSL.noCondition();
	}

	public GridResponse getRows(GridRequest request, DSLContext dslContext) {
		List<Field<?>> fields = getColumns().stream().<Field<?>>map(GridColumn::getField).toList();
		// Pages count from 0: page 2 of size 25 skips 50 rows and returns rows 51 to 75.
		List<DataRow> rows = dslContext.select(fields)
			.from(getTable())
			.where(filterCondition(request))
			.orderBy(getDefaultOrder())
			.limit(request.getSize())
			.offset(request.getPage() * request.getSize())
			.fetch()
			.map(this::toDataRow);
		GridResponse response = new GridResponse();
		response.setDataRows(rows);
		response.setPage(request.getPage());
		// A second query with the same filter and no paging, so this is the total that the filters
		// keep, not the page's size.
		response.setCount(countRows(dslContext, request));
		return response;
	}

	protected Long countRows(DSLContext dslContext, GridRequest gridRequest) {
		return dslContext.selectCount().from(getTable()).where(filterCondition(gridRequest)).fetchOne(0, Long.class);
	}

	private Condition filterCondition(GridRequest request) {
		// The invariant filter and every request filter are AND-ed. Each request filter is matched
		// with IN on the text form of the field.
		return DSL.and(Stream.concat(Stream.of(craftInvariantFilter()), request.getFilterValues().stream()
			.map(filter -> filteredField(filter.getId()).cast(String.class).in(filter.getValues())))
			.toList());
	}

	/**
	 * Filter ids match field names, not runtime aliases. An unknown id becomes a quoted column of
	 * that name.
	 */
	private Field<?> filteredField(String name) {
		return getColumns().stream()
			.filter(column -> column.getName().equals(name))
			.<Field<?>>map(GridColumn::getNativeField)
			.findFirst()
			.orElseGet(() -> DSL.field(DSL.name(name)));
	}

	private DataRow toDataRow(Record record) {
		DataRow row = new DataRow();
		// The identifier must be among the selected columns. A null id becomes the string "null".
		row.setId(String.valueOf(record.get(getIdentifier().getName())));
		if (getProjectIdentifier() != null) {
			row.setProjectId(record.get(getProjectIdentifier().getName(), Long.class));
		}
		// Null values are left out because Collectors.toMap throws on them, so a missing key means
		// null. Two columns of one name would throw IllegalStateException.
		Map<String, Object> data = getColumns().stream()
			.filter(column -> record.get(column.getName()) != null)
			.collect(Collectors.toMap(GridColumn::getName, column -> record.get(column.getName())));
		row.setData(data);
		return row;
	}
}
