package org.bravibex.tm.service.internal.pivot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.bravibex.tm.domain.projectimporter.PivotFormatImport;
import org.bravibex.tm.domain.projectimporter.PivotFormatImportType;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel;
import org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.AttachmentPivotType;
import org.bravibex.tm.service.pivot.PivotFileManager;

import com.fasterxml.jackson.annotation.JsonInclude;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonGenerator;
import tools.jackson.core.JsonParser;
import tools.jackson.core.StreamReadFeature;
import tools.jackson.core.StreamWriteFeature;
import tools.jackson.core.json.JsonFactory;
import tools.jackson.databind.json.JsonMapper;

/**
 * The pivot archive on the newer interface (Jackson 3, commons-compress): JSON entries written
 * through a generator that the caller fills, import files and their logs kept in the folder that
 * {@code bravibex.tm.pivot.import-folder} names.
 */
@Service
public class PivotArchiveManager implements PivotFileManager {

	/**
	 * Callers append either the JSON file's name or nothing to this prefix.
	 */
	private static final String ERROR_WRITING_TO_JSON = "Error during the generation of the pivot format while writing to the JSON file: ";

	/**
	 * Null properties are left out of every JSON written through this mapper, so readers must
	 * treat an absent property as null.
	 */
	private final JsonMapper mapper = JsonMapper.builder()
		.changeDefaultPropertyInclusion(inclusion -> inclusion.withValueInclusion(JsonInclude.Include.NON_NULL))
		.build();

	private final Path importFolder;

	/**
	 * When the property is unset, the folder lies under java.io.tmpdir. It is not created here;
	 * each writing method creates it.
	 */
	public PivotArchiveManager(@Value("${bravibex.tm.pivot.import-folder:${java.io.tmpdir}/pivot-imports}") String importFolder) {
		this.importFolder = Path.of(importFolder);
	}

	@Override
	public void addAttachmentToZip(ArchiveOutputStream<ZipArchiveEntry> archiveOutputStream, byte[] attachmentContent,
								   String attachmentName, AttachmentPivotType holderType) {
		try {
			// The entry name is the holder's zip folder, then '/', then the attachment name. The
			// entry must be closed before the next one is put.
			archiveOutputStream.putArchiveEntry(new ZipArchiveEntry(holderType.getZipFolder() + "/" + attachmentName));
			archiveOutputStream.write(attachmentContent);
			archiveOutputStream.closeArchiveEntry();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void readPivotFile(MultipartFile file, BiConsumerThrowing<ZipInputStream, ZipEntry, IOException> pivotControl) {
		// Closing the zip stream also closes the upload's input stream. The callback gets the
		// stream positioned at each entry's data, in archive order, and must not close it.
		try (ZipInputStream zis = new ZipInputStream(file.getInputStream())) {
			ZipEntry zipEntry;
			while ((zipEntry = zis.getNextEntry()) != null) {
				pivotControl.accept(zis, zipEntry);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void checkJsonSyntaxError(ZipEntry entry, ZipInputStream zipInputStream) throws IOException {
		// AUTO_CLOSE_SOURCE is off so that closing the parser leaves the zip stream open for the
		// following entries.
		try (JsonParser parser = mapper.tokenStreamFactory().rebuild().disable(StreamReadFeature.AUTO_CLOSE_SOURCE).build()
				.createParser(zipInputStream)) {
			while (parser.nextToken() != null) {
				// reading every token surfaces the syntax errors
			}
		} catch (JacksonException e) {
			// JacksonException is unchecked. It is rethrown as an IOException that names the
			// entry, so the caller knows which file is malformed.
			throw new IOException("Failed to parse json file with name \"%s\". Please verify the syntax of your file.".formatted(entry.getName()), e);
		}
	}

	@Override
	public <T> Consumer<T> consumerThrowingRecordAndId(BiConsumerThrowing<T, AtomicInteger, IOException> consumer) {
		// There is one counter per returned consumer, shared by all its calls and starting at 0.
		// The wrapped consumer decides when to increment it.
		AtomicInteger counter = new AtomicInteger(0);
		return content -> {
			try {
				consumer.accept(content, counter);
			} catch (IOException e) {
				// The IOException is turned unchecked so the result fits a plain Consumer, such as
				// in forEach.
				throw new UncheckedIOException(ERROR_WRITING_TO_JSON, e);
			}
		};
	}

	@Override
	public String getImportErrorLogFilePath(Long id, PivotFormatImportType importType) {
		// The name is derived only from the type and the id. For example, type X and id 7 give
		// x-import-7-errors.log. The same pair always maps to the same file, which
		// deleteImportFiles relies on.
		return importFolder.resolve("%s-import-%d-errors.log".formatted(importType.name().toLowerCase(), id)).toString();
	}

	@Override
	public String getImportWarningLogFilePath(Long id, PivotFormatImportType importType) {
		return importFolder.resolve("%s-import-%d-warnings.log".formatted(importType.name().toLowerCase(), id)).toString();
	}

	@Override
	public void createErrorLogFile(PivotFormatImport pivotFormatImport, Throwable t, List<ImportWarningEntry> pivotStructureErrorList) {
		Path path = Path.of(getImportErrorLogFilePath(pivotFormatImport.getId(), pivotFormatImport.getImportType()));
		try {
			// No-op when the folder already exists.
			Files.createDirectories(path.getParent());
			// newBufferedWriter truncates an existing log of the same import.
			try (PrintWriter writer = new PrintWriter(Files.newBufferedWriter(path, StandardCharsets.UTF_8))) {
				for (ImportWarningEntry entry : pivotStructureErrorList) {
					writer.println("[%s] %s".formatted(entry.fileName(), entry.message()));
				}
				// Structure errors come first, then the stack trace. t may be null when only
				// structure errors are logged.
				if (t != null) {
					t.printStackTrace(writer);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void createWarningLogFile(List<ImportWarningEntry> importWarningEntries, PivotFormatImport format) throws IOException {
		Path path = Path.of(getImportWarningLogFilePath(format.getId(), format.getImportType()));
		Files.createDirectories(path.getParent());
		Files.write(path, importWarningEntries.stream().map(entry -> "[%s] %s".formatted(entry.fileName(), entry.message())).toList(),
			StandardCharsets.UTF_8);
	}

	@Override
	public File createPivotImportFile(PivotFormatImportType importFormat, MultipartFile file, PivotMetaDataModel pivotMetadata) {
		try {
			Files.createDirectories(importFolder);
			// createTempFile picks a name that is unique in the folder, so two imports of the same
			// type do not collide. The caller owns the file; it is not deleted here.
			Path pivotFile = Files.createTempFile(importFolder, importFormat.name().toLowerCase() + "-import-", ".zip");
			// copy the uploaded archive's entries, then add the metadata
			try (ZipInputStream zipIn = new ZipInputStream(file.getInputStream());
				 ZipOutputStream zipOut = new ZipOutputStream(Files.newOutputStream(pivotFile))) {
				ZipEntry entry;
				while ((entry = zipIn.getNextEntry()) != null) {
					// A fresh entry carries only the name. Reusing the read entry could carry
					// sizes that no longer match the recompressed data.
					zipOut.putNextEntry(new ZipEntry(entry.getName()));
					// transferTo stops at the end of the current entry.
					zipIn.transferTo(zipOut);
					zipOut.closeEntry();
				}
				// The metadata is added last. If the upload already holds an entry of this name,
				// putNextEntry throws a ZipException for the duplicate.
				zipOut.putNextEntry(new ZipEntry("metadata.json"));
				zipOut.write(mapper.writeValueAsBytes(pivotMetadata));
				zipOut.closeEntry();
			}
			return pivotFile.toFile();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void deleteImportFiles(PivotFormatImport pivotFormatImport) {
		try {
			// deleteIfExists means a log that was never written is not an error. The import zip
			// itself is not deleted here.
			Files.deleteIfExists(Path.of(getImportErrorLogFilePath(pivotFormatImport.getId(), pivotFormatImport.getImportType())));
			Files.deleteIfExists(Path.of(getImportWarningLogFilePath(pivotFormatImport.getId(), pivotFormatImport.getImportType())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void writeObjectToZip(JsonFactory jsonFactory, ConsumerThrowing<JsonGenerator, IOException> pivotWriter,
								 JsonImportFile name, ArchiveOutputStream<ZipArchiveEntry> output) throws IOException {
		// The entry is closed in the finally block even when writing fails, so a throwing
		// pivotWriter leaves an empty entry.
		output.putArchiveEntry(new ZipArchiveEntry(name.getFileName()));
		// the generator writes into a buffer, so that closing it leaves the archive open
		try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
			// The buffer holds the whole entry in memory until the generator is closed and
			// flushed.
			try (JsonGenerator generator = generator(jsonFactory, buffer)) {
				// The outer braces are written here, so pivotWriter must write only name/value
				// pairs.
				generator.writeStartObject();
				pivotWriter.accept(generator);
				generator.writeEndObject();
			}
			output.write(buffer.toByteArray());
		} finally {
			output.closeArchiveEntry();
		}
	}

	@Override
	public void writePivotObjectToZip(JsonFactory jsonFactory, Consumer<JsonGenerator> pivotConsumer,
									  JsonImportFile jsonVersionFileName, ArchiveOutputStream<ZipArchiveEntry> output) throws IOException {
		// Produces {"<json field kind>": [ ... ]}, and pivotConsumer writes the array elements.
		writeObjectToZip(jsonFactory, generator -> {
			generator.writeName(jsonVersionFileName.getJsonFieldKind());
			generator.writeStartArray();
			pivotConsumer.accept(generator);
			generator.writeEndArray();
		}, jsonVersionFileName, output);
	}

	@Override
	public <P extends AbstractPivotObject> void writePivotObject(P ownerInstance, JsonGenerator jg, JsonImportFile jsonFileName) {
		try {
			// The object is serialized with this class's mapper, so NON_NULL applies whatever the
			// generator's factory says.
			mapper.writeValue(jg, ownerInstance);
		} catch (JacksonException e) {
			// UncheckedIOException needs an IOException, so the JacksonException is wrapped once
			// more. The message names the JSON file.
			throw new UncheckedIOException(ERROR_WRITING_TO_JSON + jsonFileName.getFileName(), new IOException(e));
		}
	}

	private static JsonGenerator generator(JsonFactory jsonFactory, OutputStream out) {
		// rebuild() works on a copy of the given factory's settings, so the caller's factory keeps
		// AUTO_CLOSE_TARGET as it was.
		return jsonFactory.rebuild().disable(StreamWriteFeature.AUTO_CLOSE_TARGET).build().createGenerator(out);
	}
}
