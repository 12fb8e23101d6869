package org.bravibex.tm.rest.test.plan.retriever.library.service;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE_OPTION;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE_TEST_PLAN_ITEM;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.TableLike;
import org.jooq.impl.DSL;
import org.bravibex.tm.core.foundation.lang.Couple;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.customfield.CustomFieldValueType;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.rest.test.plan.retriever.library.entity.CustomFieldValuesForExec;

/**
 * Builds the automated test of a test plan item with its parameters: those of its test case
 * ({@code TC_REFERENCE}, {@code TC_UUID}, {@code TC_AUTOMATED_TEST_REFERENCE}, custom fields {@code TC_CUF_<code>}),
 * of its dataset ({@code DS_<parameter>}), and where its scripts lie ({@code AUTOM_SOURCE_CODE_REPOSITORY_URL},
 * {@code _BRANCH}, and with the server's credentials {@code _AUTHENTICATION_TYPE} and {@code _AUTHENTICATION}:
 * {@code login:base64(password)} or the token). An edition fetches the custom field values it passes on.
 */
public abstract class AbstractRestAutomatedTestBuilderService<C extends CustomFieldValuesForExec> {

	private static final String REPOSITORY = "AUTOM_SOURCE_CODE_REPOSITORY_";

	@Inject
	protected DSLContext dsl;

	/**
	 * @return the custom field values of the items' test cases, and those that the items share
	 */
	public abstract C fetchCustomFieldValues(Collection<IterationTestPlanItem> items);

	public Couple<IterationTestPlanItem, Map<String, Object>> createTestWithParams(IterationTestPlanItem item,
			C customFieldValues, Credentials credentials) {
		// Insertion order is kept, so keys come out grouped: test case, custom fields, dataset,
		// repository, credentials. A later put with the same key overwrites an earlier one.
		Map<String, Object> params = new LinkedHashMap<>();
		TestCase testCase = item.getReferencedTestCase();
		params.put("TC_REFERENCE", testCase.getReference());
		params.put("TC_UUID", testCase.getUuid());
		params.put("TC_AUTOMATED_TEST_REFERENCE", testCase.getAutomatedTestReference());
		addCustomFieldParams(params, testCase, customFieldValues);
		Dataset dataset = item.getReferencedDataset();
		if (dataset != null) {
			dataset.getParameterValues().forEach(value -> params.put("DS_" + value.getParameter().getName(), value.getParamValue()));
		}
		ScmRepository repository = testCase.getScmRepository();
		if (repository != null) {
			// The server URL, a slash, then the repository name; for example, server s and
			// repository tests give s/tests.
			params.put(REPOSITORY + "URL", repository.getScmServer().getUrl() + "/" + repository.getName());
			params.put(REPOSITORY + "BRANCH", repository.getWorkingBranch());
		}
		// Not tied to the repository check: credentials are added even when the test case has no
		// repository.
		if (credentials != null) {
			params.put(REPOSITORY + "AUTHENTICATION_TYPE", credentials.getImplementedProtocol().name());
			// Basic credentials give login:base64(password); for example, bob with password pw
			// gives bob:cHc=. Any other kind of credentials puts null under this key.
			params.put(REPOSITORY + "AUTHENTICATION", switch (credentials) {
				case BasicAuthenticationCredentials basic -> basic.getUsername() + ":"
					+ Base64.getEncoder().encodeToString(new String(basic.getPassword()).getBytes(StandardCharsets.UTF_8));
				case TokenAuthCredentials token -> token.getToken();
				default -> null;
			});
		}
		return new Couple<>(item, params);
	}

	/**
	 * Adds the custom fields of the test case, {@code TC_CUF_<code>}.
	 */
	protected void addCustomFieldParams(Map<String, Object> params, TestCase testCase, C customFieldValues) {
		// An edition overrides this to add its own prefixes. The test case's values always keep
		// TC_CUF_.
		putAll(params, "TC_CUF_", customFieldValues.getTestCaseValues(testCase.getId()));
	}

	/**
	 * Each key is the prefix plus the field code. A key already in params is overwritten.
	 */
	protected static void putAll(Map<String, Object> params, String prefix, Map<String, String> values) {
		values.forEach((code, value) -> params.put(prefix + code, value));
	}

	/**
	 * @return the custom field values of the items' test cases, by test case id, then by field code
	 */
	protected Map<Long, Map<String, String>> findTestCaseValues(Collection<IterationTestPlanItem> items) {
		return findValues("TEST_CASE", items.stream().map(item -> item.getReferencedTestCase().getId()).toList());
	}

	/**
	 * @return the custom field values of the iteration that holds the items
	 */
	protected Map<String, String> findIterationValues(Collection<IterationTestPlanItem> items) {
		return findSharedValues(items, "ITERATION", TEST_PLAN_ITEM.join(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID)),
			TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID, ITERATION.ITERATION_ID);
	}

	/**
	 * @return the custom field values of the campaign that holds the items
	 */
	protected Map<String, String> findCampaignValues(Collection<IterationTestPlanItem> items) {
		return findSharedValues(items, "CAMPAIGN", TEST_PLAN_ITEM.join(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
			.join(CAMPAIGN_ITERATION).on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITERATION.ITERATION_ID)),
			TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID, CAMPAIGN_ITERATION.CAMPAIGN_ID);
	}

	/**
	 * @return the custom field values of the test suites that hold every item (none when some item is in no suite)
	 */
	protected Map<String, String> findTestSuiteValues(Collection<IterationTestPlanItem> items) {
		return findSharedValues(items, "TEST_SUITE", TEST_SUITE_TEST_PLAN_ITEM, TEST_SUITE_TEST_PLAN_ITEM.TPI_ID,
			TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID);
	}

	private Map<String, String> findSharedValues(Collection<IterationTestPlanItem> items, String entityType,
			TableLike<?> links, Field<Long> itemId, Field<Long> holderId) {
		Set<Long> itemIds = items.stream().map(IterationTestPlanItem::getId).collect(Collectors.toSet());
		// Keeps only holders linked to every item. For 3 items, a holder with 3 distinct item ids
		// is kept and one with 2 is dropped. The set first removes duplicate ids so that its size
		// matches the distinct count.
		List<Long> holderIds = dsl.select(holderId).from(links).where(itemId.in(itemIds))
			.groupBy(holderId).having(DSL.countDistinct(itemId).eq(itemIds.size())).fetch(holderId);
		Map<String, String> values = new LinkedHashMap<>();
		// Where several holders share all the items, their maps merge into one. For a code they
		// share, the later holder wins, and holders come in HashMap order.
		findValues(entityType, holderIds).values().forEach(values::putAll);
		return values;
	}

	/**
	 * @return the custom field values of these entities, by entity id, then by field code; a tag field's tags
	 *         joined by "|"
	 */
	private Map<Long, Map<String, String>> findValues(String entityType, Collection<Long> entityIds) {
		Map<Long, Map<String, String>> values = new HashMap<>();
		for (Record row : dsl.select(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, CUSTOM_FIELD.CODE, CUSTOM_FIELD_VALUE.FIELD_TYPE,
				CUSTOM_FIELD_VALUE.VALUE, CUSTOM_FIELD_VALUE.LARGE_VALUE, CUSTOM_FIELD_VALUE.NUMERIC_VALUE, CUSTOM_FIELD_VALUE_OPTION.LABEL)
				.from(CUSTOM_FIELD_VALUE)
				.join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
				.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
				.leftJoin(CUSTOM_FIELD_VALUE_OPTION).on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID))
				.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(entityType)).and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(entityIds))
				.orderBy(CUSTOM_FIELD_BINDING.POSITION, CUSTOM_FIELD_VALUE_OPTION.POSITION)) {
			// Rows are ordered by binding position, then option position, so codes keep field
			// order and tags keep option order.
			Map<String, String> entityValues = values.computeIfAbsent(row.get(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID), id -> new LinkedHashMap<>());
			String code = row.get(CUSTOM_FIELD.CODE);
			// Through the left join, a tag field gives one row per option; these merge into one
			// value, for example smoke and fast give smoke|fast.
			if (CustomFieldValueType.TAG.name().equals(row.get(CUSTOM_FIELD_VALUE.FIELD_TYPE))) {
				String tag = Objects.requireNonNullElse(row.get(CUSTOM_FIELD_VALUE_OPTION.LABEL), "");
				entityValues.merge(code, tag, (tags, next) -> tags + "|" + next);
			} else {
				// Takes the first non-null of the text, large text and numeric columns; if all
				// three are null, the parameter is null.
				Object value = row.get(CUSTOM_FIELD_VALUE.VALUE) != null ? row.get(CUSTOM_FIELD_VALUE.VALUE)
					: row.get(CUSTOM_FIELD_VALUE.LARGE_VALUE) != null ? row.get(CUSTOM_FIELD_VALUE.LARGE_VALUE)
					: row.get(CUSTOM_FIELD_VALUE.NUMERIC_VALUE);
				entityValues.put(code, Objects.toString(value, null));
			}
		}
		return values;
	}
}
