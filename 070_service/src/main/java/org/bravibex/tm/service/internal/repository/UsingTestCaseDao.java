package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.core.foundation.collection.ColumnFiltering;
import org.bravibex.tm.domain.testcase.TestCase;

/**
 * The test cases whose keyword steps use an action word; told by the licensed plug-in that offers action words.
 */
public interface UsingTestCaseDao {

	List<TestCase> findAllByActionWord(long actionWordId);

	/**
	 * The paged variant also applies column filters; the list variant takes none.
	 */
	Page<TestCase> findPageByActionWord(long actionWordId, Pageable pageable, ColumnFiltering filtering);
}
