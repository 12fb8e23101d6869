package org.bravibex.tm.service.internal.repository.hibernate;

import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;
import org.bravibex.tm.domain.infolist.SystemInfoListCode;
import org.bravibex.tm.service.internal.repository.CustomInfoListDao;

/** The info list queries of the pivot import (the custom part of InfoListDao). */
public class InfoListDaoImpl implements CustomInfoListDao {

	/** An info list with its items in their order. */
	public record InfoListInfo(Long id, String label, String code, List<ItemInfo> items) {

		/**
		 * Keeps the order of the items and drops duplicate labels.
		 */
		public Set<String> itemLabels() {
			return items.stream().map(ItemInfo::label).collect(Collectors.toCollection(LinkedHashSet::new));
		}
	}

	public record ItemInfo(String label, String code, boolean isDefault) {
	}

	private final DSLContext dsl;

	public InfoListDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public Map<InfoListProjectBindingType, InfoListInfo> findAllUsedInfoListCodeByProjectId(Long projectId) {
		var project = dsl.select(PROJECT.REQ_CATEGORIES_LIST, PROJECT.TC_NATURES_LIST, PROJECT.TC_TYPES_LIST)
			.from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)).fetchOne();
		Map<InfoListProjectBindingType, InfoListInfo> byType = new EnumMap<>(InfoListProjectBindingType.class);
		// With no such project the map is empty.
		if (project == null) {
			return byType;
		}
		// A list bound to several types appears once in byId, then gets looked up for each of its
		// types.
		Map<Long, InfoListInfo> byId = infoLists(INFO_LIST.INFO_LIST_ID.in(project.value1(), project.value2(), project.value3()))
			.stream().collect(Collectors.toMap(InfoListInfo::id, info -> info));
		// A bound list id with no info list row leaves its type out of the map.
		putIfPresent(byType, InfoListProjectBindingType.REQUIREMENT_CATEGORY, byId.get(project.value1()));
		putIfPresent(byType, InfoListProjectBindingType.TEST_CASE_NATURE, byId.get(project.value2()));
		putIfPresent(byType, InfoListProjectBindingType.TEST_CASE_TYPE, byId.get(project.value3()));
		return byType;
	}

	@Override
	public List<InfoListInfo> findAllCustomInfoListInfo() {
		// Custom lists are those whose code is not one of the system codes.
		return infoLists(INFO_LIST.CODE.notIn(Arrays.stream(SystemInfoListCode.values()).map(SystemInfoListCode::getCode).toList()));
	}

	@Override
	public List<InfoListInfo> findInfoListInfo(Set<String> codes) {
		// Returns early so that no query with an empty IN list is built.
		return codes.isEmpty() ? List.of() : infoLists(INFO_LIST.CODE.in(codes));
	}

	@Override
	public InfoListUsedValues findAllUsedValues() {
		// Each set keeps the first-seen order and drops duplicates. The folding tells callers how
		// the database compares these values.
		return new InfoListUsedValues(
			new LinkedHashSet<>(dsl.select(INFO_LIST.LABEL).from(INFO_LIST).fetch(INFO_LIST.LABEL)),
			new LinkedHashSet<>(dsl.select(INFO_LIST.CODE).from(INFO_LIST).fetch(INFO_LIST.CODE)),
			new LinkedHashSet<>(dsl.select(INFO_LIST_ITEM.CODE).from(INFO_LIST_ITEM).fetch(INFO_LIST_ITEM.CODE)),
			folding());
	}

	@Override
	public List<InfoListInfo> findAllInfoListInfo() {
		return infoLists(DSL.noCondition());
	}

	/** MariaDB compares text ignoring case (its default collations); H2 and PostgreSQL compare it exactly. */
	private ValueFolding folding() {
		SQLDialect family = dsl.dialect().family();
		return family == SQLDialect.MARIADB || family == SQLDialect.MYSQL ? ValueFolding.IGNORE_CASE : ValueFolding.EXACT;
	}

	private List<InfoListInfo> infoLists(Condition condition) {
		Map<Long, InfoListInfo> byId = new LinkedHashMap<>();
		// The left join keeps lists that have no items. The ordering makes items append in index
		// order and makes the lists come out by id.
		dsl.select(INFO_LIST.INFO_LIST_ID, INFO_LIST.LABEL, INFO_LIST.CODE,
				INFO_LIST_ITEM.LABEL, INFO_LIST_ITEM.CODE, INFO_LIST_ITEM.IS_DEFAULT)
			.from(INFO_LIST).leftJoin(INFO_LIST_ITEM).on(INFO_LIST_ITEM.LIST_ID.eq(INFO_LIST.INFO_LIST_ID))
			.where(condition)
			.orderBy(INFO_LIST.INFO_LIST_ID, INFO_LIST_ITEM.ITEM_INDEX)
			.forEach(row -> {
				InfoListInfo info = byId.computeIfAbsent(row.value1(),
					id -> new InfoListInfo(id, row.value2(), row.value3(), new ArrayList<>()));
				// A list without items yields one row with a null item code, and that row adds no
				// item. Items whose code is null are left out as well.
				if (row.value5() != null) {
					// A null IS_DEFAULT counts as false.
					info.items().add(new ItemInfo(row.value4(), row.value5(), Boolean.TRUE.equals(row.value6())));
				}
			});
		return new ArrayList<>(byId.values());
	}

	private static void putIfPresent(Map<InfoListProjectBindingType, InfoListInfo> byType, InfoListProjectBindingType type,
									 InfoListInfo info) {
		if (info != null) {
			byType.put(type, info);
		}
	}
}
