package org.bravibex.tm.service.internal.infolist;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import jakarta.persistence.EntityNotFoundException;

import org.jooq.DSLContext;
import org.jooq.TableField;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.jooq.domain.tables.records.ProjectRecord;
import org.bravibex.tm.jooq.domain.tables.records.TestCaseRecord;
import org.bravibex.tm.service.infolist.InfoListBindingManagerService;
import org.bravibex.tm.service.internal.repository.InfoListDao;

@Service
@Transactional
public class InfoListBindingManagerServiceImpl implements InfoListBindingManagerService {

	private final InfoListDao infoListDao;
	private final DSLContext dsl;

	public InfoListBindingManagerServiceImpl(InfoListDao infoListDao, DSLContext dsl) {
		this.infoListDao = infoListDao;
		this.dsl = dsl;
	}

	@Override
	public void bindListToProjectReqCategory(long infoListId, long projectId) {
		// All versions of every requirement in the project take the new list's default category,
		// since their old one belongs to the former list.
		Long defaultItem = bind(infoListId, projectId, PROJECT.REQ_CATEGORIES_LIST);
		dsl.update(REQUIREMENT_VERSION).set(REQUIREMENT_VERSION.CATEGORY, defaultItem)
			.where(REQUIREMENT_VERSION.REQUIREMENT_ID.in(dsl.select(REQUIREMENT.RLN_ID).from(REQUIREMENT)
				.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
				.where(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId))))
			.execute();
	}

	@Override
	public void bindListToProjectTcNature(long infoListId, long projectId) {
		// Every test case of the project, whatever its nature, takes the new list's default item.
		resetTestCases(projectId, TEST_CASE.TC_NATURE, bind(infoListId, projectId, PROJECT.TC_NATURES_LIST));
	}

	@Override
	public void bindListToProjectTcType(long infoListId, long projectId) {
		resetTestCases(projectId, TEST_CASE.TC_TYPE, bind(infoListId, projectId, PROJECT.TC_TYPES_LIST));
	}

	/**
	 * @return the id of the default item of the list
	 */
	private Long bind(long infoListId, long projectId, TableField<ProjectRecord, Long> binding) {
		InfoList infoList = infoListDao.findById(infoListId)
			.orElseThrow(() -> new EntityNotFoundException("No info list of id " + infoListId));
		// Checked before the project is updated, so a list without a default leaves the binding as
		// it was.
		InfoListItem defaultItem = infoList.getDefaultItem();
		if (defaultItem == null) {
			throw new IllegalArgumentException("The info list " + infoList.getCode() + " has no default item");
		}
		// An update count of zero means no project has the id. The exception is unchecked, so the
		// transaction rolls back.
		if (dsl.update(PROJECT).set(binding, infoListId).where(PROJECT.PROJECT_ID.eq(projectId)).execute() == 0) {
			throw new EntityNotFoundException("No project of id " + projectId);
		}
		return defaultItem.getId();
	}

	/**
	 * Sets the column on every test case of the project, whatever item it held.
	 */
	private void resetTestCases(long projectId, TableField<TestCaseRecord, Long> itemColumn, Long defaultItem) {
		dsl.update(TEST_CASE).set(itemColumn, defaultItem)
			.where(TEST_CASE.TCLN_ID.in(dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID).from(TEST_CASE_LIBRARY_NODE)
				.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(projectId))))
			.execute();
	}
}
