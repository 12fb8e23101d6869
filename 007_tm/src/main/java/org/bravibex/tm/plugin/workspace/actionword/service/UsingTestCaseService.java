/*
 * Declares two lookups of test cases tied to an action word: a full list, and a page restricted by
 * Spring Data paging and column filtering.
 */
package org.bravibex.tm.plugin.workspace.actionword.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.core.foundation.collection.ColumnFiltering;
import org.bravibex.tm.domain.testcase.TestCase;

public interface UsingTestCaseService {

	List<TestCase> findAllByActionWord(long id);

	/**
	 * The pageable variant also applies the column filters, so the page's contents depend on both
	 * arguments together.
	 */
	Page<TestCase> findAllByActionWord(long actionWordId, Pageable pageable, ColumnFiltering columnFiltering);

}
