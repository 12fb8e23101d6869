package org.bravibex.tm.plugin.workspace.actionword.service.internal.utils;

import java.util.Map;

import org.jooq.Record;
import org.jooq.SelectConditionStep;
import org.jooq.SelectLimitStep;
import org.jooq.TableField;
import org.springframework.data.domain.Sort;
import org.bravibex.tm.core.foundation.collection.PagingAndSorting;

public final class JooqSortingUtils {

	private JooqSortingUtils() {
	}

	/**
	 * The query sorted as asked, on the column that the sorted attribute maps to; unsorted when it maps to none.
	 */
	@SuppressWarnings("rawtypes")
	public static SelectLimitStep<? extends Record> getOrderByClause(SelectConditionStep<? extends Record> query,
		PagingAndSorting sorting, Map<String, TableField> attributesToFields) {
		// An attribute with no column in the map leaves the query unsorted instead of failing.
		TableField field = attributesToFields.get(sorting.getSortedAttribute());
		if (field == null) {
			return query;
		}
		// Any order other than DESC, null included, sorts ascending.
		return query.orderBy(sorting.getSortOrder() == Sort.Direction.DESC ? field.desc() : field.asc());
	}
}
