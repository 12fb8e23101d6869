package org.bravibex.tm.service.campaign.export;

import java.io.File;

/**
 * Exports a campaign to a CSV file.
 */
public interface CampaignExportService {

	/**
	 * Writes the "Full" export of the campaign (a header line, then one line per step of each test plan item's
	 * last execution, or of its test case when it has none) to a new temporary file.
	 */
	File exportCampaignFull(long campaignId);
}
