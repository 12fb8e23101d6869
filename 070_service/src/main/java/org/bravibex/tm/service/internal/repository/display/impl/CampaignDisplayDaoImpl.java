/*
 * Reads campaign-workspace data for display with jOOQ queries and maps the rows straight into
 * DTOs, ids or strings. The single-row lookups for a library, folder or campaign use fetchOneInto,
 * so they return null when no row matches. The list queries return empty lists instead. Other
 * methods count test plan items, build display names, collect project ids and disabled statuses,
 * and expand node ids into campaign ids through the closure table. The methods share only the
 * injected DSLContext and can be called in any order.
 */
package org.bravibex.tm.service.internal.repository.display.impl;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.DISABLED_EXECUTION_STATUS;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_NOT_IN_BIN;

import java.util.List;
import java.util.Set;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.SelectConditionStep;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.display.dto.campaign.CampaignDto;
import org.bravibex.tm.service.internal.display.dto.campaign.CampaignFolderDto;
import org.bravibex.tm.service.internal.display.dto.campaign.CampaignLibraryDto;
import org.bravibex.tm.service.internal.display.dto.campaign.IterationPlanningDto;
import org.bravibex.tm.service.internal.repository.display.CampaignDisplayDao;

@Repository
public class CampaignDisplayDaoImpl implements CampaignDisplayDao {

	private final DSLContext dsl;


	public CampaignDisplayDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public CampaignLibraryDto getCampaignLibraryDtoById(Long id) {
		// The inner join on PROJECT means a library with no project row yields null. Aliasing
		// CL_ID to "ID" lets it fill the DTO's id property.
		return dsl
			.select(
				CAMPAIGN_LIBRARY.CL_ID.as("ID"),
				CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID,
				PROJECT.PROJECT_ID,
				PROJECT.DESCRIPTION,
				PROJECT.NAME
			).from(CAMPAIGN_LIBRARY)
			.innerJoin(PROJECT)
			.on(PROJECT.CL_ID.eq(CAMPAIGN_LIBRARY.CL_ID))
			.where(CAMPAIGN_LIBRARY.CL_ID.eq(id))
			.fetchOneInto(CampaignLibraryDto.class);
	}

	@Override
	public CampaignFolderDto getCampaignFolderDtoById(long campaignFolderId) {
		// Only the generic node table is read, so just the columns common to every node are
		// returned.
		return dsl
			.select(
				CAMPAIGN_LIBRARY_NODE.CLN_ID.as("ID"),
				CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID,
				CAMPAIGN_LIBRARY_NODE.DESCRIPTION,
				CAMPAIGN_LIBRARY_NODE.NAME,
				CAMPAIGN_LIBRARY_NODE.PROJECT_ID
			).from(CAMPAIGN_LIBRARY_NODE)
			.where(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(campaignFolderId))
			.fetchOneInto(CampaignFolderDto.class);
	}

	@Override
	public CampaignDto getCampaignDtoById(long campaignId) {
		// This is a correlated EXISTS on the outer CAMPAIGN.CLN_ID. It is true when at least one
		// plan item of this campaign has a dataset and its test case passes TCLN_NOT_IN_BIN.
		// Example: one item has no dataset and another has a dataset but its test case fails the
		// bin condition; the result is false.
		Field<Boolean> hasDatasets = DSL.exists(DSL.selectOne()
			.from(CAMPAIGN_TEST_PLAN_ITEM)
			.innerJoin(TEST_CASE_LIBRARY_NODE).on(
				CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(TCLN_NOT_IN_BIN))
			.where(CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID.eq(CAMPAIGN.CLN_ID).and(
				CAMPAIGN_TEST_PLAN_ITEM.DATASET_ID.isNotNull()))).as("HAS_DATASETS");

		// The inner join on CAMPAIGN means the id must belong to a campaign, not just to any
		// library node.
		return dsl
			.select(
				CAMPAIGN_LIBRARY_NODE.CLN_ID.as("ID"),
				CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID,
				CAMPAIGN_LIBRARY_NODE.DESCRIPTION,
				CAMPAIGN_LIBRARY_NODE.NAME,
				CAMPAIGN_LIBRARY_NODE.PROJECT_ID,
				CAMPAIGN_LIBRARY_NODE.CREATED_BY,
				CAMPAIGN_LIBRARY_NODE.CREATED_ON,
				CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_BY,
				CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_ON,
				CAMPAIGN.REFERENCE,
				CAMPAIGN.CAMPAIGN_STATUS,
				CAMPAIGN.ACTUAL_END_AUTO,
				CAMPAIGN.ACTUAL_END_DATE,
				CAMPAIGN.ACTUAL_START_AUTO,
				CAMPAIGN.ACTUAL_START_DATE,
				CAMPAIGN.SCHEDULED_START_DATE,
				CAMPAIGN.SCHEDULED_END_DATE,
				hasDatasets
			)
			.from(CAMPAIGN_LIBRARY_NODE)
			.innerJoin(CAMPAIGN).on(CAMPAIGN.CLN_ID.eq(CAMPAIGN_LIBRARY_NODE.CLN_ID))
			.where(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(campaignId))
			.groupBy(CAMPAIGN_LIBRARY_NODE.CLN_ID, CAMPAIGN.CLN_ID)
			.fetchOneInto(CampaignDto.class);
	}

	@Override
	public List<IterationPlanningDto> findIterationPlanningByCampaign(Long campaignId) {
		// Iterations are reached through the CAMPAIGN_ITERATION link table. No ordering is
		// applied, and an unknown campaign gives an empty list.
		return dsl.select(
				ITERATION.ITERATION_ID.as("ID"),
				ITERATION.SCHEDULED_START_DATE,
				ITERATION.SCHEDULED_END_DATE,
				ITERATION.NAME
			)
			.from(ITERATION)
			.innerJoin(CAMPAIGN_ITERATION).on(
				ITERATION.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
			.innerJoin(CAMPAIGN).on(
				CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(CAMPAIGN.CLN_ID))
			.where(CAMPAIGN.CLN_ID.eq(campaignId))
			.fetchInto(IterationPlanningDto.class);
	}

	@Override
	public int getNbTestPlanItem(Long campaignId, String login) {
		// The inner join on test case nodes drops items whose test case fails the bin condition.
		// The left join on CORE_USER keeps unassigned items in the total.
		SelectConditionStep<Record1<Integer>> allTestPlanItemsFromCampaign = dsl.selectCount()
			.from(CAMPAIGN)
			.innerJoin(CAMPAIGN_TEST_PLAN_ITEM).on(CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID.eq(CAMPAIGN.CLN_ID))
			.innerJoin(TEST_CASE_LIBRARY_NODE).on(
				CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(TCLN_NOT_IN_BIN))
			.leftJoin(CORE_USER).on(CORE_USER.PARTY_ID.eq(CAMPAIGN_TEST_PLAN_ITEM.USER_ID))
			.where(CAMPAIGN.CLN_ID.eq(campaignId));

		// With a login, only items assigned to that user count, because unassigned items join a
		// null LOGIN and fail the equality.
		if (login != null) {
			allTestPlanItemsFromCampaign = allTestPlanItemsFromCampaign.and(CORE_USER.LOGIN.eq(login));
		}

		// Grouping by campaign means no matching items produce no row at all, so the fetch yields
		// null rather than a count of zero.
		Integer count = allTestPlanItemsFromCampaign
				.groupBy(CAMPAIGN.CLN_ID)
				.fetchOneInto(int.class);

		// Example: a campaign with no items, or none for the given login, returns 0 here.
		return count != null ? count : 0;
	}


	@Override
	public List<String> retrieveFullNameByCampaignLibraryNodeIds(List<Long> campaignLibraryNodeIds, List<Long> projectIds) {
		// A null or empty reference gives the bare node name. Otherwise the result is "reference -
		// name", so reference C1 and name Smoke give "C1 - Smoke". Nodes with no campaign row get
		// a null reference through the left join and so use the bare name.
		Field<String> fullName = DSL.when(CAMPAIGN.REFERENCE.isNull().or(CAMPAIGN.REFERENCE.eq("")), CAMPAIGN_LIBRARY_NODE.NAME)
				.otherwise(DSL.concat(CAMPAIGN.REFERENCE, DSL.val(" - "), CAMPAIGN_LIBRARY_NODE.NAME));
		// A node is kept only if both its id and its project are in the given lists. Results are
		// sorted by the computed name.
		return dsl.select(fullName)
				.from(CAMPAIGN_LIBRARY_NODE)
				.leftJoin(CAMPAIGN).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN.CLN_ID))
				.where(CAMPAIGN_LIBRARY_NODE.CLN_ID.in(campaignLibraryNodeIds))
				.and(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.in(projectIds))
				.orderBy(fullName)
				.fetch(fullName);
	}

	@Override
	public List<Long> findDistinctProjectIdsByCampaignLibraryIds(Set<Long> campaignLibraryIds) {
		return dsl.selectDistinct(PROJECT.PROJECT_ID)
				.from(PROJECT)
				.where(PROJECT.CL_ID.in(campaignLibraryIds))
				.fetchInto(Long.class);
	}

	@Override
	public List<Long> findDistinctProjectIdsByCampaignLibraryNodeIds(Set<Long> campaignNodeIds) {
		return dsl.selectDistinct(CAMPAIGN_LIBRARY_NODE.PROJECT_ID)
				.from(CAMPAIGN_LIBRARY_NODE)
				.where(CAMPAIGN_LIBRARY_NODE.CLN_ID.in(campaignNodeIds))
				.fetchInto(Long.class);
	}

	@Override
	public List<String> findAllDisabledExecutionStatusByProjectIds(Set<Long> projectIds) {
		// The isNotNull filter removes the empty rows that the left joins produce for projects
		// with no disabled status. There is no DISTINCT, so a status disabled in two projects
		// appears twice.
		return dsl.select(
				DISABLED_EXECUTION_STATUS.EXECUTION_STATUS
			).from(PROJECT)
			.leftJoin(CAMPAIGN_LIBRARY).on(PROJECT.CL_ID.eq(CAMPAIGN_LIBRARY.CL_ID))
			.leftJoin(DISABLED_EXECUTION_STATUS).on(CAMPAIGN_LIBRARY.CL_ID.eq(DISABLED_EXECUTION_STATUS.CL_ID))
			.where(PROJECT.PROJECT_ID.in(projectIds)).and(DISABLED_EXECUTION_STATUS.EXECUTION_STATUS.isNotNull())
			.fetchInto(String.class);
	}

	@Override
	public List<Long> findContainedCampaignIds(List<Long> campaignLibraryNodeIds) {
		// A campaign matches if it is listed itself or if any listed node is among its ancestors,
		// so passing a folder returns every campaign below it. Results are not deduplicated: a
		// campaign can appear once for each of its closure rows that passes the filter.
		return dsl.select(CAMPAIGN.CLN_ID)
				.from(CAMPAIGN)
				.leftJoin(CLN_RELATIONSHIP_CLOSURE).on(CAMPAIGN.CLN_ID.eq(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID))
				.where(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(campaignLibraryNodeIds)
						.or(CAMPAIGN.CLN_ID.in(campaignLibraryNodeIds)))
				.fetchInto(Long.class);
	}

}
