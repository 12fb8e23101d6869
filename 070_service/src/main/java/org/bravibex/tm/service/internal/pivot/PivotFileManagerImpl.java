/*
 * Builds, reads and validates zip archives in the pivot format. writePivotFile copies each entry
 * of an uploaded zip into a new file and appends a metadata.json entry serialized from the
 * metadata model. writeJson wraps the caller's generator writes in one top-level JSON object and
 * stores it as a single archive entry. readPivotFile hands each entry to a callback, and the two
 * check methods validate entry names and JSON syntax. The two adapters turn IOException-throwing
 * callbacks into plain Consumers by rethrowing PivotJsonWritingException.
 */
package org.bravibex.tm.service.internal.pivot;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.bravibex.tm.exception.CouldNotParseJsonFileException;
import org.bravibex.tm.exception.pivot.projectimporter.pivotimporter.InvalidJsonFileNameForImport;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel;
import org.bravibex.tm.service.internal.pivot.exception.PivotJsonWritingException;
import org.bravibex.tm.service.pivot.PivotFileManager;

@Service
public class PivotFileManagerImpl implements PivotFileManager {

	private static final String ERROR_WRITING_TO_JSON = "Error during the generation of the pivot format while writing to the JSON file: ";

	@Override
	public void writePivotFile (MultipartFile file, File pivotFile, PivotMetaDataModel metaData) throws IOException {
		try (ZipInputStream zipIn = new ZipInputStream(file.getInputStream());
		    FileOutputStream outStream = new FileOutputStream(pivotFile);
		    ZipOutputStream zipOutStream = new ZipOutputStream(outStream)
		) {
            // The level only affects DEFLATED entries, which are rewritten uncompressed; STORED
            // entries are handled below.
            zipOutStream.setLevel(Deflater.NO_COMPRESSION);
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			// copy every entry of the uploaded archive, then append the metadata file
			while ((entry = zipIn.getNextEntry()) != null) {
				ZipEntry zipEntry = new ZipEntry(entry.getName());
                // ZipOutputStream needs size and CRC set before a STORED entry's data is written,
                // so they are taken from the source entry; other entries have these computed when
                // the entry is closed.
                if (entry.getMethod() == ZipEntry.STORED) {
                    zipEntry.setMethod(ZipEntry.STORED);
                    zipEntry.setSize(entry.getSize());
                    zipEntry.setCrc(entry.getCrc());
                }
				zipOutStream.putNextEntry(zipEntry);
				int length;
				// read returns -1 at the end of the current entry, so this copies one entry only.
				// The next putNextEntry closes the previous entry.
				while ((length = zipIn.read(buffer)) > 0) {
					zipOutStream.write(buffer, 0, length);
				}
			}
			// Added after all copied entries, so it is always the last entry in the written
			// archive.
			ZipEntry zipEntry = new ZipEntry("metadata.json");
			zipOutStream.putNextEntry(zipEntry);
			ObjectMapper mapper = new ObjectMapper();
			mapper.writeValue(zipOutStream, metaData);
		}
	}

	@Override
	public void writeJson(JsonFactory factory, ConsumerThrowing<JsonGenerator, IOException> writeToJson,  String fileName, ArchiveOutputStream<ZipArchiveEntry> os) throws IOException {
		ZipArchiveEntry entry = new ZipArchiveEntry(fileName);

		os.putArchiveEntry(entry);
		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

		// The whole object is built in memory first, so a failure in writeToJson throws before any
		// bytes reach the archive. The finally block still closes the entry, leaving it empty.
		try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
			try (JsonGenerator generator = factory.createGenerator(buffer)) {
				// With the codec set, writeToJson can write objects through the mapper, and fields
				// that are null are left out.
				generator.setCodec(mapper);
				generator.writeStartObject();
				writeToJson.accept(generator);
				generator.writeEndObject();
				generator.flush();
			} catch (IOException e) {
				// Only generation errors are wrapped; IOExceptions from putArchiveEntry or
				// os.write propagate unchanged.
				throw new PivotJsonWritingException(ERROR_WRITING_TO_JSON, e);
			}
			os.write(buffer.toByteArray());
		} finally {
			os.closeArchiveEntry();
		}
	}

	@Override
	public void readPivotFile(MultipartFile file, BiConsumerThrowing<ZipInputStream, ZipEntry, IOException> zipEntryConsumer) throws IOException {
		ZipEntry zipEntry;
		try (ZipInputStream zis = new ZipInputStream(file.getInputStream())) {
			while ((zipEntry = zis.getNextEntry()) != null) {
				// The consumer gets the shared stream positioned at this entry's data; it must not
				// close it, or the next getNextEntry fails.
				zipEntryConsumer.accept(zis, zipEntry);
			}
		}
	}
	@Override
	public void checkJsonFileName(String zipEntryName) {
		// Exact, case-sensitive match against the file name of every JsonImportFile constant.
		boolean nameIsValid = EnumSet.allOf(JsonImportFile.class).stream().anyMatch((enumEntry -> enumEntry.getFileName().equals(zipEntryName)));
		if (!nameIsValid) {
			String errorMessage = String.format("Invalid json file name for pivot import: \" %s\"", zipEntryName);
			throw new InvalidJsonFileNameForImport(zipEntryName, errorMessage);
		}
	}

	@Override
	public void checkJsonSyntaxError(ZipEntry zipEntry, ZipInputStream zis) throws IOException {
		JsonFactory factory = new JsonFactory();

		try (JsonParser parser = factory.createParser(zis)
		) {
			// keep the zip stream open so the following entries can still be read
			parser.disable(JsonParser.Feature.AUTO_CLOSE_SOURCE);
			// Tokens are read and discarded just to reach the end of the entry. Only
			// JsonParseException becomes CouldNotParseJsonFileException; other IOExceptions
			// propagate.
			while (parser.nextToken() != null) {}
		} catch (JsonParseException e) {
			String errorMessage = String.format("Failed to parse json file with name \"%s\". Please verify the syntax of your file.", zipEntry.getName());
			throw new CouldNotParseJsonFileException(zipEntry.getName(), errorMessage, e);
		}
	}

	@Override
	public <T> Consumer<T> consumerThrowingIOException(ConsumerThrowing<T, IOException> t) {
		// Consumer.accept cannot throw checked exceptions, so the IOException is rethrown
		// unchecked, for use in forEach and similar calls.
		return record -> {
			try {
				t.accept(record);
			} catch (IOException e) {
				throw new PivotJsonWritingException(ERROR_WRITING_TO_JSON, e);
			}
		};
	}

	@Override
	public <T> Consumer<T> consumerThrowingRecordAndId(BiConsumerThrowing<T, AtomicInteger, IOException> record) {
		// One counter per returned Consumer, shared by all its calls and starting at 0, so the
		// callback can use it as a running id.
		AtomicInteger atomicInt = new AtomicInteger(0);
		return content -> {
			try {
				record.accept(content, atomicInt);
			} catch (IOException e) {
				throw new PivotJsonWritingException(ERROR_WRITING_TO_JSON, e);
			}
		};
	}

}
