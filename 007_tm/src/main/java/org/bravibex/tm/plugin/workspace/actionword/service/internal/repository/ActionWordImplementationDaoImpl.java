/*
 * Reads the implementation technology and date of one action word with jOOQ and turns each row
 * into a DTO. Ordering is handed to a shared helper, which receives the query, the paging and
 * sorting request, and a map from DTO attribute keys to table columns.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.repository;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.jooq.DSLContext;
import org.jooq.Record;
import org.jooq.SelectConditionStep;
import org.jooq.SelectLimitStep;
import org.jooq.TableField;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.collection.PagingAndSorting;
import org.bravibex.tm.plugin.workspace.actionword.service.dto.ActionWordImplementationDto;
import org.bravibex.tm.plugin.workspace.actionword.service.internal.utils.JooqSortingUtils;

@Repository
@Transactional(readOnly = true)
public class ActionWordImplementationDaoImpl implements ActionWordImplementationDao {

	/**
	 * Each key is a qualified DTO attribute name paired with the column that holds that attribute.
	 * The map is wrapped as unmodifiable, so this shared static cannot be changed at runtime.
	 */
	private static final Map<String, TableField> ATTRIBUTES_TO_FIELD_MAP;

	static {
		Map<String, TableField> initialMap = new HashMap<>(2);
		initialMap.put("ActionWordImplementationDto.lastImplementationTechnology", ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY);
		initialMap.put("ActionWordImplementationDto.lastImplementationDate", ACTION_WORD.LAST_IMPLEMENTATION_DATE);
		ATTRIBUTES_TO_FIELD_MAP = Collections.unmodifiableMap(initialMap);
	}

	@Inject
	private DSLContext DSL;

	@Override
	public List<ActionWordImplementationDto> findAllByActionWord(long id, PagingAndSorting pagingAndSorting) {
		// Selects only distinct pairs. Rows that lack either value are excluded, which is the same
		// condition the implementation grid applies.
		SelectConditionStep<? extends Record> baseQuery = DSL.selectDistinct(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY, ACTION_WORD.LAST_IMPLEMENTATION_DATE)
			.from(ACTION_WORD)
			.where(ACTION_WORD.ACTION_WORD_ID.eq(id))
			.and(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY.isNotNull())
			.and(ACTION_WORD.LAST_IMPLEMENTATION_DATE.isNotNull());
		SelectLimitStep<? extends Record> orderQuery = JooqSortingUtils.getOrderByClause(baseQuery, pagingAndSorting, ATTRIBUTES_TO_FIELD_MAP);

		// Each record is read by the same two fields the query selected, and the DTO receives the
		// technology first, then the date.
		return orderQuery.fetch().stream()
			.map(record -> new ActionWordImplementationDto(
				record.get(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY),
				record.get(ACTION_WORD.LAST_IMPLEMENTATION_DATE)))
			.collect(Collectors.toList());
	}

	@Override
	public long countByActionWord(long id) {
		return 1L;
	}
}
