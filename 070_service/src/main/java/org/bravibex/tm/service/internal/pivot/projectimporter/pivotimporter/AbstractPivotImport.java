package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.domain.projectimporter.PivotFormatImport;
import org.bravibex.tm.exception.pivot.projectimporter.pivotimporter.CouldNotImportFileException;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * What the importers of one kind of pivot object share: reading the objects of a JSON file of the archive
 * (an object whose one field lists them), and running an import strategy over them.
 */
public abstract class AbstractPivotImport {

	/**
	 * One mapper, built once, serves every importer and every call.
	 */
	private static final JsonMapper MAPPER = JsonMapper.builder().build();

	private final Logger logger;

	protected AbstractPivotImport(Logger logger) {
		this.logger = logger;
	}

	/** Reads the objects of the archive entry that the stream is at (the stream stays open). */
	protected <I extends InputStream, T> void parseEntities(I zis, JsonImportFile file, String jsonFieldKind,
															Class<T> pivotClass, Consumer<T> forEachEntity) {
		try {
			// The whole entry is read into memory. The stream is not closed, so the caller can go
			// on to its next entry.
			parse(zis.readAllBytes(), file, jsonFieldKind, pivotClass, forEachEntity);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Reads the objects of the archive's file; a file that the archive lacks holds none. */
	protected <T> void parseEntities(ZipFile zipFile, JsonImportFile file, String jsonFieldKind,
									 Class<T> pivotClass, Consumer<T> forEachEntity) {
		ZipEntry entry = zipFile.getEntry(file.getFileName());
		// A missing file is not an error: the consumer is never called.
		if (Objects.isNull(entry)) {
			return;
		}
		try (InputStream input = zipFile.getInputStream(entry)) {
			parse(input.readAllBytes(), file, jsonFieldKind, pivotClass, forEachEntity);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Runs the strategy over the objects of the archive's file: {@code create} with all of them, then
	 * {@code postCreate}; {@code onMissingFile} alone when the archive lacks the file.
	 */
	protected <T> void importEntitiesFromZipArchive(ZipFile zipFile, JsonImportFile file, PivotFormatImport pivotFormatImport,
													PivotImportMetadata pivotImportMetadata, String entitiesKind,
													String entityKind, PivotImportStrategy<T> strategy) {
		// This check comes before the start is logged. A missing file therefore gives neither the
		// start nor the success line, and create and postCreate are not called.
		if (Objects.isNull(zipFile.getEntry(file.getFileName()))) {
			logger.info("Import {}: no {} in the archive ({} is missing)", importId(pivotFormatImport), entitiesKind, file.getFileName());
			strategy.onMissingFile();
			return;
		}
		PivotFormatLoggerHelper.logImportStarted(logger, entitiesKind, pivotFormatImport);
		List<T> entities = new ArrayList<>();
		// The JSON field comes from the file itself, not from a caller's argument.
		parseEntities(zipFile, file, file.getJsonFieldKind(), strategy.getPivotClazz(), entities::add);
		logger.debug("Import {}: {} {} read", importId(pivotFormatImport), entities.size(), entityKind);
		// Every object is read before create runs. A file that is not valid JSON therefore stops
		// the import with nothing created from it.
		strategy.create(entities);
		strategy.postCreate();
		PivotFormatLoggerHelper.logImportSuccess(logger, entitiesKind, pivotFormatImport);
	}

	private static <T> void parse(byte[] content, JsonImportFile file, String jsonFieldKind, Class<T> pivotClass,
								  Consumer<T> forEachEntity) {
		try {
			// path() of an absent field iterates as empty, so a file without the field yields no
			// objects and no error.
			for (JsonNode node : MAPPER.readTree(content).path(jsonFieldKind)) {
				forEachEntity.accept(MAPPER.treeToValue(node, pivotClass));
			}
		} catch (JacksonException e) {
			throw new CouldNotImportFileException("The file %s is not valid JSON of the pivot format".formatted(file.getFileName()), e);
		}
	}

	/**
	 * A null import is logged as "-".
	 */
	private static Object importId(PivotFormatImport pivotFormatImport) {
		return pivotFormatImport == null ? "-" : pivotFormatImport.getId();
	}
}
