/*
 * Declares the file side of pivot import and export. It writes JSON documents and attachment bytes
 * into a zip archive, reads an uploaded zip entry by entry through a callback, and checks the JSON
 * syntax of entries. It also creates, locates and deletes the import file and its error and
 * warning logs. The two nested functional interfaces let callers pass lambdas that throw checked
 * exceptions, which the java.util.function types cannot declare.
 */
package org.bravibex.tm.service.pivot;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.springframework.web.multipart.MultipartFile;
import org.bravibex.tm.domain.projectimporter.PivotFormatImport;
import org.bravibex.tm.domain.projectimporter.PivotFormatImportType;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel;
import org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.AttachmentPivotType;

import tools.jackson.core.JsonGenerator;
import tools.jackson.core.json.JsonFactory;

public interface PivotFileManager {
	void addAttachmentToZip(
			ArchiveOutputStream<ZipArchiveEntry> archiveOutputStream,
			byte[] attachmentContent,
			String attachmentName,
			AttachmentPivotType holderType);

	/**
	 * Each zip entry goes to pivotControl together with the stream it came from, and the callback
	 * may throw IOException.
	 */
	void readPivotFile(MultipartFile file, BiConsumerThrowing<ZipInputStream, ZipEntry, IOException> pivotControl);

	void checkJsonSyntaxError(ZipEntry entry, ZipInputStream zipInputStream) throws IOException;

	@FunctionalInterface
	interface BiConsumerThrowing<T, U, IOException extends Exception> {
		void accept(T t, U u) throws IOException;
	}

	<T> Consumer<T> consumerThrowingRecordAndId(BiConsumerThrowing<T, AtomicInteger, IOException> consumer);

	String getImportErrorLogFilePath(Long id, PivotFormatImportType importType);

	String getImportWarningLogFilePath(Long id, PivotFormatImportType importType);

	void createErrorLogFile(PivotFormatImport pivotFormatImport, Throwable t, List<ImportWarningEntry> pivotStructureErrorList);

	void createWarningLogFile(List<ImportWarningEntry> importWarningEntries, PivotFormatImport format) throws IOException;

	File createPivotImportFile(PivotFormatImportType importFormat, MultipartFile file, PivotMetaDataModel pivotMetadata);

	void deleteImportFiles(PivotFormatImport pivotFormatImport);

	/**
	 * This method takes a ConsumerThrowing, so the writer lambda may throw a checked exception.
	 * writePivotObjectToZip on the next declaration takes a plain Consumer, whose accept cannot
	 * declare one.
	 */
	void writeObjectToZip(JsonFactory jsonFactory, ConsumerThrowing<JsonGenerator, IOException> pivotWriter, JsonImportFile name, ArchiveOutputStream<ZipArchiveEntry> output) throws IOException;

	void writePivotObjectToZip(JsonFactory jsonFactory, Consumer<JsonGenerator> pivotConsumer, JsonImportFile jsonVersionFileName, ArchiveOutputStream<ZipArchiveEntry> output) throws IOException;

	<P extends AbstractPivotObject> void writePivotObject(P ownerInstance, JsonGenerator jg, JsonImportFile jsonFileName);

	@FunctionalInterface
	interface ConsumerThrowing<T, IOException extends Exception> {
		void accept(T t) throws IOException;
	}
}
