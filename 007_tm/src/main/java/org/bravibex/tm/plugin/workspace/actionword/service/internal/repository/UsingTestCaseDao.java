/*
 * Declares lookups of the test cases that use an action word: a full list, and a page narrowed by
 * the given column filtering.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.core.foundation.collection.ColumnFiltering;
import org.bravibex.tm.domain.testcase.TestCase;

public interface UsingTestCaseDao {

	List<TestCase> findAllByActionWord(long actionWordId);

	Page<TestCase> findPageByActionWord(long actionWordId, Pageable unsorted, ColumnFiltering columnFiltering);
}
