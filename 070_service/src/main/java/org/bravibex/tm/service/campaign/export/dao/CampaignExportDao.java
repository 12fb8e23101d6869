package org.bravibex.tm.service.campaign.export.dao;

import java.util.List;
import java.util.Map;

import org.jooq.Record;
import org.jooq.ResultQuery;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;

/**
 * Fetches the rows of a campaign export.
 */
public interface CampaignExportDao {

	/**
	 * The custom fields of the campaign's project that the export shows, by the entity that they are bound to.
	 */
	Map<BindableEntity, List<ExportCufDto>> getCufHeaderQuery(Long campaignId);

	/**
	 * One row per line of the export, with a column for each of [exportCufDtoByEntity].
	 */
	ResultQuery<Record> getQuery(Long campaignId, Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity);
}
