package org.bravibex.tm.service.internal.campaign.export;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.csv.CSVPrinter;
import org.jooq.Cursor;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.ResultQuery;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.campaign.export.CampaignExportService;
import org.bravibex.tm.service.campaign.export.CampaignExportWriter;
import org.bravibex.tm.service.campaign.export.dao.CampaignExportDao;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;

@Service
public class CampaignExportServiceImpl implements CampaignExportService {

	private final CampaignExportDao fullDao;
	private final CampaignExportWriter writer;

	public CampaignExportServiceImpl(
		@Qualifier("bravibex.tm.service.CampaignExportFullDao") CampaignExportDao fullDao,
		CampaignExportWriter writer
	) {
		this.fullDao = fullDao;
		this.writer = writer;
	}

	@Override
	@Transactional(readOnly = true)
	public File exportCampaignFull(long campaignId) {
		// The custom field headers are read first, because the query builds its columns from them.
		Map<BindableEntity, List<ExportCufDto>> cufs = fullDao.getCufHeaderQuery(campaignId);
		ResultQuery<Record> query = fullDao.getQuery(campaignId, cufs);
		try {
			// A temporary file handed to the caller, who then owns it; it is not deleted here.
			File file = File.createTempFile("campaign_export_", ".csv");
			// fetchLazy streams rows through an open cursor instead of loading them all. Both
			// resources close here, the cursor before the printer.
			try (CSVPrinter printer = writer.getWriter(file); Cursor<Record> rows = query.fetchLazy()) {
				// The header row is the query's column names.
				writer.write(printer, Arrays.stream(rows.fields()).map(Field::getName).toList());
				for (Record row : rows) {
					// Null values are written as empty cells.
					writer.write(printer, Arrays.stream(row.intoArray()).map(value -> Objects.toString(value, "")).toList());
				}
			}
			return file;
		} catch (IOException e) {
			// Rethrown unchecked, which keeps the method's signature free of IOException.
			throw new UncheckedIOException(e);
		}
	}
}
