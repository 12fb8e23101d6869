package org.bravibex.tm.rest.test.plan.retriever.ultimate.service;

import java.util.Collection;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.rest.test.plan.retriever.library.service.AbstractRestAutomatedTestBuilderService;
import org.bravibex.tm.rest.test.plan.retriever.ultimate.entity.AllCustomFieldValuesForExec;

/**
 * The automated tests with all their custom fields: the test case's, and {@code IT_CUF_<code>},
 * {@code CPG_CUF_<code>}, {@code TS_CUF_<code>} of the iteration, campaign and test suite.
 */
@Service
public class RestAutomatedTestBuilderService extends AbstractRestAutomatedTestBuilderService<AllCustomFieldValuesForExec> {

	@Override
	public AllCustomFieldValuesForExec fetchCustomFieldValues(Collection<IterationTestPlanItem> items) {
		return new AllCustomFieldValuesForExec(findTestCaseValues(items), findIterationValues(items),
			findCampaignValues(items), findTestSuiteValues(items));
	}

	@Override
	protected void addCustomFieldParams(Map<String, Object> params, TestCase testCase, AllCustomFieldValuesForExec customFieldValues) {
		// The parent adds the test case's own parameters first. The three shared maps follow under
		// their prefixes, so a test suite field BROWSER becomes TS_CUF_BROWSER.
		super.addCustomFieldParams(params, testCase, customFieldValues);
		// The prefixes keep the three levels apart from each other, so one field code can appear
		// at every level.
		putAll(params, "IT_CUF_", customFieldValues.getIterationValues());
		putAll(params, "CPG_CUF_", customFieldValues.getCampaignValues());
		putAll(params, "TS_CUF_", customFieldValues.getTestSuiteValues());
	}
}
