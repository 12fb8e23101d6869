package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.exception.pivot.projectimporter.xrayimporter.ImportXrayException;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.AbstractGenericItem;
import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayImportModel;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.XrayImportContext;
import org.bravibex.tm.service.pivot.PivotFileManager;

import tools.jackson.core.JsonGenerator;
import tools.jackson.core.json.JsonFactory;

/**
 * Writes the pivot archive of an Xray import from its staging tables: one JSON file per section that has
 * something to write, in the order of the pivot files (a section may rest on what an earlier one recorded).
 */
@Service
public class XrayPivotArchiveWriter {

	private static final Logger LOGGER = LoggerFactory.getLogger(XrayPivotArchiveWriter.class);

	private final List<PivotSectionWriter> sectionWriters;
	private final PivotFileManager pivotFileManager;
	private final XrayItemReporter itemReporter;

	public XrayPivotArchiveWriter(List<PivotSectionWriter> sectionWriters, PivotFileManager pivotFileManager,
								  XrayItemReporter itemReporter) {
		// Sorted by pivot file so sections are written in the order of the files. A section that
		// relies on what an earlier one recorded in the model must sort after it.
		this.sectionWriters = sectionWriters.stream().sorted(Comparator.comparing(PivotSectionWriter::file)).toList();
		this.pivotFileManager = pivotFileManager;
		this.itemReporter = itemReporter;
	}

	/**
	 * Fills the returned model while writing. The stream is finished as a zip archive but not
	 * closed.
	 */
	public XrayImportModel writePivotArchive(XrayImportContext context, OutputStream output) throws IOException {
		XrayImportModel model = new XrayImportModel();
		ZipArchiveOutputStream zip = new ZipArchiveOutputStream(output);
		JsonFactory jsonFactory = new JsonFactory();
		for (PivotSectionWriter sectionWriter : sectionWriters) {
			// A section with nothing to write gets no entry in the archive.
			if (sectionWriter.isEmpty(context)) {
				continue;
			}
			sectionWriter.logHeading().ifPresent(heading -> LOGGER.info("Xray import {}: {}", context.getTables(), heading));
			pivotFileManager.writePivotObjectToZip(jsonFactory,
				generator -> sectionWriter.writeEntries(context, new Sink(generator, sectionWriter, model)),
				sectionWriter.file(), zip);
		}
		// Writes the zip's central directory. The underlying stream stays open for the caller.
		zip.finish();
		return model;
	}

	/** Writes each pivot into the section's file, counts it, and reports the item's outcome. */
	private final class Sink implements PivotEntrySink {

		private final JsonGenerator generator;
		private final PivotSectionWriter sectionWriter;
		private final XrayImportModel model;

		private Sink(JsonGenerator generator, PivotSectionWriter sectionWriter, XrayImportModel model) {
			this.generator = generator;
			this.sectionWriter = sectionWriter;
			this.model = model;
		}

		@Override
		public <I extends AbstractGenericItem, P extends AbstractPivotObject> void write(I item, Function<I, P> toPivot, BiConsumer<I, P> afterWrite) {
			// Null means the mapping failed and has already reported the item.
			P pivot = map(item, toPivot);
			if (Objects.nonNull(pivot)) {
				writePivot(pivot);
				// Runs only once the pivot is written, so what it records always has a matching
				// entry.
				afterWrite.accept(item, pivot);
				itemReporter.succeedIfUnreported(item);
			}
			// Runs whether or not the mapping failed, so the item's warnings and error always
			// reach the log.
			report(item);
		}

		@Override
		public <I extends AbstractGenericItem, P extends AbstractPivotObject> void writeAll(I item, Function<I, List<P>> toPivots) {
			List<P> pivots = map(item, toPivots);
			if (Objects.nonNull(pivots)) {
				// An empty list writes nothing, yet the item still counts as a success.
				pivots.forEach(this::writePivot);
				itemReporter.succeedIfUnreported(item);
			}
			report(item);
		}

		/** Null when the item failed: it was reported as such by the mapping. */
		private <I extends AbstractGenericItem, R> R map(I item, Function<I, R> mapping) {
			try {
				return mapping.apply(item);
			} catch (ImportXrayException e) {
				LOGGER.warn(e.getMessage());
				return null;
			}
		}

		private void writePivot(AbstractPivotObject pivot) {
			pivotFileManager.writePivotObject(pivot, generator, sectionWriter.file());
			// One count per pivot written, and only for sections that declare a counter.
			sectionWriter.counts().ifPresent(model::count);
		}

		private void report(AbstractGenericItem item) {
			item.getMessagesOnWarn().forEach(LOGGER::warn);
			if (Objects.nonNull(item.getMessageOnError())) {
				LOGGER.warn(item.getMessageOnError());
			}
		}
	}
}
