package org.bravibex.tm.service.internal.infolist;

import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;

import jakarta.persistence.EntityNotFoundException;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.service.infolist.InfoListItemManagerService;
import org.bravibex.tm.service.internal.repository.InfoListDao;
import org.bravibex.tm.service.internal.repository.InfoListItemDao;

@Service
@Transactional
public class InfoListItemManagerServiceImpl implements InfoListItemManagerService {

	private final InfoListDao infoListDao;
	private final InfoListItemDao infoListItemDao;
	private final DSLContext dsl;

	public InfoListItemManagerServiceImpl(InfoListDao infoListDao, InfoListItemDao infoListItemDao, DSLContext dsl) {
		this.infoListDao = infoListDao;
		this.infoListItemDao = infoListItemDao;
		this.dsl = dsl;
	}

	@Override
	public void removeInfoListItem(long infoListItemId, long infoListId) {
		InfoList infoList = infoListDao.findById(infoListId)
			.orElseThrow(() -> new EntityNotFoundException("No info list of id " + infoListId));
		InfoListItem item = infoListItemDao.findById(infoListItemId)
			.orElseThrow(() -> new EntityNotFoundException("No info list item of id " + infoListItemId));
		InfoListItem defaultItem = infoList.getDefaultItem();
		// A list without a default refuses every removal, since there would be no item to move the
		// references to.
		if (defaultItem == null || defaultItem.getId().equals(item.getId())) {
			throw new IllegalArgumentException("The default item of a list cannot be deleted");
		}
		// References move to the default item before the item goes, so no row keeps the removed
		// item's id. All three columns are updated.
		dsl.update(REQUIREMENT_VERSION).set(REQUIREMENT_VERSION.CATEGORY, defaultItem.getId())
			.where(REQUIREMENT_VERSION.CATEGORY.eq(item.getId())).execute();
		dsl.update(TEST_CASE).set(TEST_CASE.TC_NATURE, defaultItem.getId()).where(TEST_CASE.TC_NATURE.eq(item.getId())).execute();
		dsl.update(TEST_CASE).set(TEST_CASE.TC_TYPE, defaultItem.getId()).where(TEST_CASE.TC_TYPE.eq(item.getId())).execute();
		// Removed through the list's entity and written at commit.
		infoList.removeItem(item);
	}
}
