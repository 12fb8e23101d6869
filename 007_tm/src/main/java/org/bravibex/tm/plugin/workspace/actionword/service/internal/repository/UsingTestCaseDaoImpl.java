package org.bravibex.tm.plugin.workspace.actionword.service.internal.repository;

import java.util.List;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;

import com.querydsl.jpa.HQLTemplates;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.collection.ColumnFiltering;
import org.bravibex.tm.domain.bdd.QActionWord;
import org.bravibex.tm.domain.testcase.QKeywordTestStep;
import org.bravibex.tm.domain.testcase.QTestCase;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.helper.PagingToQueryDsl;

/**
 * The test cases whose keyword steps use an action word, each once.
 */
@Repository("org.bravibex.tm.plugin.workspace.actionword.UsingTestCaseDao")
@Transactional(readOnly = true)
public class UsingTestCaseDaoImpl implements UsingTestCaseDao {

	@Inject
	private EntityManager entityManager;

	@Override
	public List<TestCase> findAllByActionWord(long actionWordId) {
		return usingTestCases(actionWordId).fetch();
	}

	/**
	 * A page of them, among those whose filtered attributes hold their filters, sorted on the test cases' attributes.
	 */
	@Override
	public Page<TestCase> findPageByActionWord(long actionWordId, Pageable pageable, ColumnFiltering columnFiltering) {
		// Filters are added before the clone, so the page and the count both see them.
		JPAQuery<TestCase> query = usingTestCases(actionWordId)
			.where(new PagingToQueryDsl.ColumnFilteringConverter(TestCase.class).from(columnFiltering).build());
		// Cloned so the ordering, offset and limit stay off the query that is counted below.
		List<TestCase> page = query.clone()
			.orderBy(PagingToQueryDsl.sortConverter(TestCase.class).from(pageable.getSort()).build())
			.offset(pageable.getOffset())
			.limit(pageable.getPageSize())
			.fetch();
		// The count covers every matching test case, not just this page, which gives PageImpl its
		// total.
		return new PageImpl<>(page, pageable, query.fetchCount());
	}

	/**
	 * selectDistinct keeps each test case once, even when several of its steps use the word. Two
	 * steps of one test case give one row, not two.
	 */
	private JPAQuery<TestCase> usingTestCases(long actionWordId) {
		QActionWord actionWord = QActionWord.actionWord;
		QKeywordTestStep keywordTestStep = QKeywordTestStep.keywordTestStep;
		QTestCase testCase = QTestCase.testCase;
		return new JPAQueryFactory(HQLTemplates.DEFAULT, entityManager)
			.selectDistinct(testCase)
			.from(actionWord)
			.join(actionWord.keywordTestSteps, keywordTestStep)
			.join(keywordTestStep.testCase, testCase)
			.where(actionWord.id.eq(actionWordId));
	}
}
