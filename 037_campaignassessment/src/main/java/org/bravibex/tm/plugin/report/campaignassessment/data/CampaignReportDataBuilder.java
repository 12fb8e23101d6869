package org.bravibex.tm.plugin.report.campaignassessment.data;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jooq.DSLContext;
import org.jooq.Record8;
import org.jooq.Records;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.plugin.report.campaignassessment.dto.CampaignTupleTemplate;
import org.bravibex.tm.plugin.report.campaignassessment.dto.I18nHelper;
import org.bravibex.tm.plugin.report.campaignassessment.form.CampaignFormParameter;
import org.bravibex.tm.plugin.report.campaignassessment.form.MultiSelectionConfig;

/**
 * The model of the campaign assessment report: for each chosen campaign, its header, the statistics of its iterations'
 * test plans, the requirements that they verify with theirs, and as the form asks its iterations (built as the
 * iteration report builds them, with their items), the anomalies declared on its executions and the annex of its test
 * cases.
 */
@Component
public class CampaignReportDataBuilder {

	private final DSLContext dsl;

	private final I18nHelper i18nHelper;

	private final IterationReportDataBuilder iterationReportDataBuilder;

	public CampaignReportDataBuilder(DSLContext dsl, I18nHelper i18nHelper,
									 IterationReportDataBuilder iterationReportDataBuilder) {
		this.dsl = dsl;
		this.i18nHelper = i18nHelper;
		this.iterationReportDataBuilder = iterationReportDataBuilder;
	}

	public Map<String, Object> build(Map<String, Criteria> criteria, Map<String, Object> result) {
		boolean iterationDetails = IterationReportDataBuilder.checked(
			criteria.get(CampaignFormParameter.INCLUDE_ITERATION_DETAILS.getKey()));
		boolean anomalies = IterationReportDataBuilder.checked(criteria.get("includeAnomaliesDetails"));
		boolean annex = IterationReportDataBuilder.checked(criteria.get(CampaignFormParameter.INCLUDE_ANNEX.getKey()));

		// One map per chosen campaign, in the order of the form's ids.
		List<Map<String, Object>> campaigns = IterationReportDataBuilder.ids(
				criteria.get(CampaignFormParameter.CAMPAIGN_IDS.getKey())).stream()
			.map(campaignId -> campaign(campaignId, iterationDetails, anomalies, annex)).toList();

		// The header is the iteration report's; the campaign keys are added to it.
		Map<String, Object> data = iterationReportDataBuilder.header(
			i18nHelper.translate("report.campaignassessment.report.label"), anomalies, annex);
		data.put("includeIterationDetails", iterationDetails);
		data.put(MultiSelectionConfig.CAMPAIGNS.getSelectionInnerKey(), campaigns);
		return data;
	}

	private Map<String, Object> campaign(long campaignId, boolean iterationDetails, boolean anomalies, boolean annex) {
		// fetchSingle throws when the id matches no row, or more than one row through the joins.
		Record8<String, String, String, Timestamp, Timestamp, Timestamp, Timestamp, String> header = dsl
			.select(CAMPAIGN_LIBRARY_NODE.NAME, CAMPAIGN_LIBRARY_NODE.DESCRIPTION, CAMPAIGN.REFERENCE,
				CAMPAIGN.SCHEDULED_START_DATE, CAMPAIGN.SCHEDULED_END_DATE, CAMPAIGN.ACTUAL_START_DATE,
				CAMPAIGN.ACTUAL_END_DATE, PROJECT.NAME)
			.from(CAMPAIGN)
			.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN.CLN_ID))
			.join(PROJECT).on(PROJECT.PROJECT_ID.eq(CAMPAIGN_LIBRARY_NODE.PROJECT_ID))
			.where(CAMPAIGN.CLN_ID.eq(campaignId))
			.fetchSingle();
		Map<String, Object> campaign = new HashMap<>();
		campaign.put("name", header.value1());
		// A missing description or reference prints as an empty string; name and project name are
		// taken as they are.
		campaign.put("description", Objects.toString(header.value2(), ""));
		campaign.put("reference", Objects.toString(header.value3(), ""));
		campaign.put("scheduledStartDate", i18nHelper.translateDateShort(header.value4()));
		campaign.put("scheduledEndDate", i18nHelper.translateDateShort(header.value5()));
		campaign.put("actualStartDate", i18nHelper.translateDateShort(header.value6()));
		campaign.put("actualEndDate", i18nHelper.translateDateShort(header.value7()));
		campaign.put("projectName", header.value8());

		// Read once and shared by the campaign's statistics and each iteration, so items are not
		// fetched again per iteration.
		List<CampaignTupleTemplate> rows = campaignRows(campaignId);
		iterationReportDataBuilder.addDetails(campaign, rows, anomalies, annex);
		if (iterationDetails) {
			campaign.put("iterations", iterationReportDataBuilder.iterationInfos(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))
				.stream().map(info -> {
					List<CampaignTupleTemplate> iterationRows = rows.stream()
						.filter(row -> row.getIterationId() == info.getId()).toList();
					// Passed false, false here whatever the form asks; the form's anomalies and
					// annex flags go only to the campaign above.
					Map<String, Object> iteration = iterationReportDataBuilder.iteration(info, iterationRows, false, false);
					iteration.put("items", iterationReportDataBuilder.items(iterationRows));
					return iteration;
				}).toList());
		}
		return campaign;
	}

	/**
	 * One row per test plan item of the campaign's iterations and requirement version that its test case verifies.
	 */
	private List<CampaignTupleTemplate> campaignRows(long campaignId) {
		// The left joins keep a test plan item whose test case verifies nothing, as one row with
		// null requirement columns; an item covering n requirement versions appears n times.
		// Deleted items, and items whose node has no test case row, are left out. Rows come in
		// iteration order, then item order, and Records.mapping passes the fifteen values to the
		// CampaignTupleTemplate constructor in select order.
		List<CampaignTupleTemplate> rows = dsl.select(ITERATION.ITERATION_ID, ITERATION.NAME,
				TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID, TEST_PLAN_ITEM.EXECUTION_STATUS, TEST_PLAN_ITEM.LAST_EXECUTED_ON,
				TEST_PLAN_ITEM.DATASET_ID, TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.NAME, TEST_CASE.IMPORTANCE,
				TEST_CASE.REFERENCE, REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID, REQUIREMENT_VERSION.RES_ID,
				RESOURCE.NAME, REQUIREMENT_VERSION.CRITICALITY, REQUIREMENT_VERSION.REFERENCE)
			.from(CAMPAIGN_ITERATION)
			.join(ITERATION).on(ITERATION.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
			.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(ITERATION.TEST_PLAN_ID).and(TEST_PLAN_ITEM.DELETED.isFalse()))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID))
			.join(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID))
			.leftJoin(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.eq(TEST_CASE.TCLN_ID))
			.leftJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID))
			.leftJoin(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
			.where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))
			.orderBy(CAMPAIGN_ITERATION.ITERATION_ORDER, TEST_PLAN_ITEM.ITEM_ORDER)
			.fetch(Records.mapping(CampaignTupleTemplate::new));
		// The select has no campaign column, so the id is set on each row after mapping.
		rows.forEach(row -> row.setCampaignId(campaignId));
		return rows;
	}
}
