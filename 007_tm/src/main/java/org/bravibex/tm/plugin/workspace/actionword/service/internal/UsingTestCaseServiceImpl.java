/*
 * Read-only Spring service that lists the test cases using an action word, either as a full list
 * or as a filtered page. Both methods pass their arguments straight to UsingTestCaseDao and return
 * its result unchanged.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal;

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.collection.ColumnFiltering;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.plugin.workspace.actionword.service.UsingTestCaseService;
import org.bravibex.tm.plugin.workspace.actionword.service.internal.repository.UsingTestCaseDao;

@Service
@Transactional(readOnly = true)
public class UsingTestCaseServiceImpl implements UsingTestCaseService {

	@Inject
	private UsingTestCaseDao usingTestCaseDao;

	@Override
	public List<TestCase> findAllByActionWord(long actionWordId) {
		return usingTestCaseDao.findAllByActionWord(actionWordId);
	}

	/**
	 * The paged variant calls the DAO's findPageByActionWord, which receives the Pageable and
	 * ColumnFiltering exactly as given.
	 */
	@Override
	public Page<TestCase> findAllByActionWord(long id, Pageable pageable, ColumnFiltering filtering) {
		return usingTestCaseDao.findPageByActionWord(id, pageable, filtering);
	}
}
