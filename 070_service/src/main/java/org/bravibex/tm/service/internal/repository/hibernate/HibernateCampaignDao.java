package org.bravibex.tm.service.internal.repository.hibernate;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP_CLOSURE;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;

/**
 * Campaign queries of the campaign workspace.
 */
@Repository
public class HibernateCampaignDao {

	private final DSLContext dsl;

	public HibernateCampaignDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * The campaigns among the given campaign library nodes and under them (in folders, at any depth).
	 */
	public List<Long> findAllCampaignIdsByNodeIds(List<Long> nodeIds) {
		// The left join keeps campaigns that have no closure row, and those can still match by
		// their own id. Distinct is needed because a campaign has one closure row per ancestor,
		// and several of the given nodes may be among them.
		return dsl.selectDistinct(CAMPAIGN.CLN_ID)
			.from(CAMPAIGN)
			.leftJoin(CLN_RELATIONSHIP_CLOSURE).on(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(CAMPAIGN.CLN_ID))
			.where(CAMPAIGN.CLN_ID.in(nodeIds).or(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(nodeIds)))
			.fetch(CAMPAIGN.CLN_ID);
	}
}
