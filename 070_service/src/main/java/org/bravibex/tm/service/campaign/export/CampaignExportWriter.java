package org.bravibex.tm.service.campaign.export;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.apache.commons.csv.CSVPrinter;

/**
 * This interface provides services to write in a file in .csv format containing campaign information to export
 */
public interface CampaignExportWriter {

	/**
	 * The caller owns the returned printer and must close it, or buffered records may never reach
	 * the file.
	 */
	CSVPrinter getWriter(File file) throws IOException;

	void write(CSVPrinter writer, Collection<String> datas);

}
