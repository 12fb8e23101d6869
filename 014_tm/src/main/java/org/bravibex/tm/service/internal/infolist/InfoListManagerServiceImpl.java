package org.bravibex.tm.service.internal.infolist;

import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;

import java.util.List;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.TableField;
import org.jooq.UpdatableRecord;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.infolist.SystemInfoListCode;
import org.bravibex.tm.exception.customfield.CodeAlreadyExistsException;
import org.bravibex.tm.jooq.domain.tables.records.ProjectRecord;
import org.bravibex.tm.service.infolist.InfoListManagerService;
import org.bravibex.tm.service.internal.repository.InfoListDao;
import org.bravibex.tm.service.internal.repository.InfoListItemDao;

@Service
@Transactional
public class InfoListManagerServiceImpl implements InfoListManagerService {

	private final InfoListDao infoListDao;
	private final InfoListItemDao infoListItemDao;
	private final DSLContext dsl;

	public InfoListManagerServiceImpl(InfoListDao infoListDao, InfoListItemDao infoListItemDao, DSLContext dsl) {
		this.infoListDao = infoListDao;
		this.infoListItemDao = infoListItemDao;
		this.dsl = dsl;
	}

	@Override
	public InfoList persist(InfoList infoList) {
		// Codes are unique among lists, and item codes among the items of all lists. The first
		// code already taken stops the save.
		if (infoListDao.findByCode(infoList.getCode()) != null) {
			throw new CodeAlreadyExistsException(null, infoList.getCode(), InfoList.class);
		}
		for (InfoListItem item : infoList.getItems()) {
			if (infoListItemDao.findByCode(item.getCode()) != null) {
				throw new CodeAlreadyExistsException(null, item.getCode(), InfoListItem.class);
			}
			// Each item is pointed back to its list before the save.
			item.setInfoList(infoList);
		}
		return infoListDao.save(infoList);
	}

	@Override
	public void remove(List<Long> infoListIds) {
		for (InfoList infoList : infoListDao.findAllById(infoListIds)) {
			// Checked before anything is changed.
			SystemInfoListCode.verifyModificationPermission(infoList);
			// A list may be bound in any of the three roles, so each role is handled. A role in
			// which the list is neither bound nor referenced is skipped.
			replace(infoList, PROJECT.REQ_CATEGORIES_LIST, SystemInfoListCode.REQUIREMENT_CATEGORY, REQUIREMENT_VERSION.CATEGORY);
			replace(infoList, PROJECT.TC_NATURES_LIST, SystemInfoListCode.TEST_CASE_NATURE, TEST_CASE.TC_NATURE);
			replace(infoList, PROJECT.TC_TYPES_LIST, SystemInfoListCode.TEST_CASE_TYPE, TEST_CASE.TC_TYPE);
			// Deleted only after the projects and rows no longer point to it or its items.
			infoListDao.delete(infoList);
		}
	}

	/**
	 * The projects that use the list in that role take the built-in list of the role, and what held one of its
	 * items takes the default item of the built-in list.
	 */
	private <R extends UpdatableRecord<R>> void replace(InfoList infoList, TableField<ProjectRecord, Long> binding,
		SystemInfoListCode role, TableField<R, Long> itemReference) {
		// Nothing to replace when no project binds the list in this role and no row holds one of
		// its items.
		if (!dsl.fetchExists(PROJECT, binding.eq(infoList.getId())) && !isReferenced(infoList, itemReference)) {
			return;
		}
		InfoList systemList = infoListDao.findByCode(role.getCode());
		// Throws, rolling back the whole removal, when the built-in list is missing or has no
		// default item.
		if (systemList == null || systemList.getDefaultItem() == null) {
			throw new IllegalArgumentException("The info list " + infoList.getCode() + " is in use and no built-in list "
				+ role.getCode() + " may replace it");
		}
		// Projects first, then the rows that held the list's items, both through SQL rather than
		// the entities.
		dsl.update(PROJECT).set(binding, systemList.getId()).where(binding.eq(infoList.getId())).execute();
		dsl.update(itemReference.getTable()).set(itemReference, systemList.getDefaultItem().getId())
			.where(itemReference.in(itemsOf(infoList))).execute();
	}

	private boolean isReferenced(InfoList infoList, Field<Long> itemReference) {
		// The cast holds because only table fields are passed in, and they carry their table.
		return dsl.fetchExists(dsl.selectOne().from(((TableField<?, Long>) itemReference).getTable())
			.where(itemReference.in(itemsOf(infoList))));
	}

	private org.jooq.Select<org.jooq.Record1<Long>> itemsOf(InfoList infoList) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.LIST_ID.eq(infoList.getId()));
	}

	@Override
	public InfoList persistUnsecured(InfoList infoList) {
		InfoList persisted = persist(infoList);
		// the items get their list at the flush: the import reads them back through SQL
		infoListDao.flush();
		return persisted;
	}
}
