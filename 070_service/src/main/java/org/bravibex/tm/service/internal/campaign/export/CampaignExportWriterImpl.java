/*
 * Writes campaign export rows to a semicolon-delimited CSV file. getWriter opens the printer, and
 * each write call strips HTML from its values and prints them as one record. Callers must get the
 * printer first and close it themselves.
 */
package org.bravibex.tm.service.internal.campaign.export;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.QuoteMode;
import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.service.campaign.export.CampaignExportWriter;
import org.bravibex.tm.service.internal.utils.HTMLCleanupUtils;

@Service
public class CampaignExportWriterImpl implements CampaignExportWriter {

    private static final char SEMI_COLUMN_SEPARATOR = ';';

    @Override
    public CSVPrinter getWriter(File file) throws IOException {
        // Every field is quoted, so values containing semicolons, quotes or line breaks stay in
        // one cell.
        CSVFormat csvFormat = CSVFormat.DEFAULT.builder().setDelimiter(SEMI_COLUMN_SEPARATOR).setQuoteMode(QuoteMode.ALL).get();
        return new CSVPrinter(new FileWriter(file), csvFormat);
    }

    @Override
    public void write(CSVPrinter csvPrinter, Collection<String> values) {
        try {
            // Columns follow the collection's iteration order.
            List<String> cleanedValues = values.stream().map(HTMLCleanupUtils::cleanHtml).toList();
            csvPrinter.printRecord(cleanedValues);
        } catch (IOException exception) {
            // The checked I/O failure is rethrown as ActionException, so write declares no throws
            // clause.
            throw new ActionException("campaign export : I/O failure while writing the export file", exception);
        }
    }
}
