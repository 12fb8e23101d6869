/*
 * Finds the test cases whose keyword steps use a given action word, either all at once or as a
 * filtered, sorted page, through Querydsl queries on the Hibernate session behind the injected
 * EntityManager. Both public methods call the ultimate license checker first, then start from one
 * base query joining action word, keyword steps, test case and, optionally, automation request.
 * The paged path adds the column filter to that base query, then clones it to fetch the sorted
 * page and again to count distinct rows.
 */
package org.bravibex.tm.plugin.premium.actionword.dao;

import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.Predicate;
import com.querydsl.jpa.hibernate.HibernateQuery;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;

import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.collection.ColumnFiltering;
import org.bravibex.tm.domain.bdd.QActionWord;
import org.bravibex.tm.domain.jpql.ExtendedHibernateQueryFactory;
import org.bravibex.tm.domain.testcase.QKeywordTestStep;
import org.bravibex.tm.domain.testcase.QTestCase;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseAutomatable;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import org.bravibex.tm.domain.tf.automationrequest.AutomationRequestStatus;
import org.bravibex.tm.domain.tf.automationrequest.QAutomationRequest;
import org.bravibex.tm.plugin.premium.service.UltimateLicenseChecker;
import org.bravibex.tm.service.internal.helper.PagingToQueryDsl;
import org.bravibex.tm.service.internal.repository.UsingTestCaseDao;

@Repository
@Transactional
public class UsingTestCaseDaoImpl implements UsingTestCaseDao {

	private static final String AUTOMATABLE = "automatable";
	private static final String IMPORTANCE = "importance";

	/**
	 * Sort property for automation request status; when it appears in the requested sort, an extra
	 * ordering on automatable is added.
	 */
	private static final String AUTOMATION_REQUEST_REQUEST_STATUS = "automationRequest.requestStatus";


	@Inject
	private EntityManager entityManager;


	@Inject
	private UltimateLicenseChecker ultimateLicenseChecker;


	/**
	 * No distinct is applied here, so a test case appears once for each of its keyword steps that
	 * uses the action word.
	 */
	public List<TestCase> findAllByActionWord(long id) {
		ultimateLicenseChecker.checkIfAvailable();
		HibernateQuery<TestCase> baseQuery = createBaseQuery(id);
		return baseQuery.fetch();
	}


	public Page<TestCase> findPageByActionWord(long id, Pageable pageable, ColumnFiltering filtering) {
		ultimateLicenseChecker.checkIfAvailable();
		HibernateQuery<TestCase> baseQuery = createBaseQuery(id);

		// Prepare query predicate
		Predicate predicate = toQueryDslPredicate(filtering);
		baseQuery.where(predicate);

		List<TestCase> usingTestCases = findUsingTestCases(baseQuery, pageable)
			.stream()
			.distinct()// If an action word is twice use in a tcs steps, the tcs will show up twice otherwise
			.collect(Collectors.toList());

		// The count runs distinct on a clone, so each test case is counted once, while offset and
		// limit in the page query apply to rows before the in-memory distinct.
		long count = countUsingTestCases(baseQuery);

		return new PageImpl<>(usingTestCases, pageable, count);
	}


	private HibernateQuery<TestCase> createBaseQuery(long actionWordId) {
		QActionWord actionWord = QActionWord.actionWord;
		QKeywordTestStep keywordTestStep = QKeywordTestStep.keywordTestStep;
		QTestCase testCase = QTestCase.testCase;
		QAutomationRequest automationRequest = QAutomationRequest.automationRequest;

		// Inner joins keep only test cases reached through a keyword step of this action word; the
		// left join keeps test cases without an automation request, so sorting or filtering on its
		// status does not drop them.
		return new ExtendedHibernateQueryFactory(getSession())
			.select(testCase)
			.from(actionWord)
			.join(actionWord.keywordTestSteps, keywordTestStep)
			.join(keywordTestStep.testCase, testCase)
			.leftJoin(testCase.automationRequest, automationRequest)
			.where(actionWord.id.eq(actionWordId));
	}


	private Predicate toQueryDslPredicate(ColumnFiltering filtering) {
		return new PagingToQueryDsl.ColumnFilteringConverter(TestCase.class).from(filtering).build();
	}


	private List<TestCase> findUsingTestCases(HibernateQuery<TestCase> baseQuery, Pageable pageable) {
		// Cloned so that paging and ordering stay out of the base query, which is reused
		// afterwards for the count.
		HibernateQuery<TestCase> fetchUsingTestCasesQuery = baseQuery.clone();

		// Set pagination parameters
		fetchUsingTestCasesQuery
			.offset(pageable.getOffset())
			.limit(pageable.getPageSize());

		// When sorting by automation request status, a sorting on the test case automatable field,
		// in the opposite direction, is put before the original sorting.
		Sort originalSort = pageable.getSort();
		Sort newSort = originalSort;
		// If applicable, add the sorting for the test case automatable field
		if (originalSort.getOrderFor(AUTOMATION_REQUEST_REQUEST_STATUS) != null) {
			newSort = appendAutomatableSorting(originalSort);
		}

		// Set order
		OrderSpecifier<?>[] orderSpecifiers = toQueryDslSorting(newSort);
		fetchUsingTestCasesQuery.orderBy(orderSpecifiers);

		// execute query
		return fetchUsingTestCasesQuery.fetch();
	}


	private Sort appendAutomatableSorting(Sort originalSort) {
		// Only one order from the original sort is kept. With a single order on request status
		// DESC, the result is automatable ASC followed by request status DESC.
		Sort.Order originalOrder = originalSort.stream().findAny().get();
		Sort.Order automatableOrder = new Sort.Order(
			getOppositeDirection(originalSort.getOrderFor(AUTOMATION_REQUEST_REQUEST_STATUS).getDirection()),
			AUTOMATABLE);
		return Sort.by(automatableOrder, originalOrder);
	}


	/**
	 * The switch covers both Sort.Direction constants, so it is exhaustive and needs no default
	 * branch.
	 */
	private Sort.Direction getOppositeDirection(Sort.Direction direction) {
		Sort.Direction oppositeDirection;
		oppositeDirection = switch (direction) {
			case ASC:
				yield
					Sort.Direction.DESC;
			case DESC:
				yield
					Sort.Direction.ASC;
		};
		return oppositeDirection;
	}


	/**
	 * Each typeFor call tells the converter which enum class backs that sort property: importance,
	 * status, automatable and automation request status.
	 */
	private OrderSpecifier<?>[] toQueryDslSorting(Sort sort) {
		return PagingToQueryDsl.sortConverter(TestCase.class)
			.from(sort)
			.typeFor(IMPORTANCE).isClass(TestCaseImportance.class)
			.typeFor("status").isClass(TestCaseStatus.class)
			.typeFor(AUTOMATABLE).isClass(TestCaseAutomatable.class)
			.typeFor(AUTOMATION_REQUEST_REQUEST_STATUS).isClass(AutomationRequestStatus.class)
			.build();
	}


	private Session getSession() {
		// Querydsl's Hibernate queries need a Hibernate Session, obtained here by unwrapping the
		// JPA EntityManager.
		return entityManager.unwrap(Session.class);
	}


	private long countUsingTestCases(HibernateQuery<TestCase> baseQuery) {
		HibernateQuery<TestCase> countUsingTestCases = baseQuery.clone();
		return countUsingTestCases.distinct().fetchCount();
	}
}
