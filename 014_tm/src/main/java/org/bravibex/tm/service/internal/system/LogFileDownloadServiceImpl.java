package org.bravibex.tm.service.internal.system;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.bravibex.tm.service.system.LogFileDownloadService;

/**
 * The log folder is the folder of `logging.file.name`, else `logging.file.path`, else `logs`.
 */
@Service
public class LogFileDownloadServiceImpl implements LogFileDownloadService {

	private final Path logFolder;

	public LogFileDownloadServiceImpl(@Value("${logging.file.name:}") String logFileName,
		@Value("${logging.file.path:logs}") String logFilePath) {
		// A bare name such as "app.log" gets its parent from the absolute path, so the folder is
		// then the working directory.
		Path logFile = logFileName.isBlank() ? null : Path.of(logFileName).toAbsolutePath().getParent();
		this.logFolder = logFile != null ? logFile : Path.of(logFilePath).toAbsolutePath();
	}

	@Override
	public List<String> getAllLogFileNames() {
		// A missing folder gives an empty list, not an error.
		if (!Files.isDirectory(logFolder)) {
			return List.of();
		}
		try (Stream<Path> files = Files.list(logFolder)) {
			return files.filter(Files::isRegularFile).map(file -> file.getFileName().toString()).sorted().toList();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot list the log folder " + logFolder, e);
		}
	}

	@Override
	public File getLogFile(String logFileName) throws IOException {
		// Only names found in the folder listing are accepted, so a name containing ".." or a
		// separator reaches no other file. The folder is listed again at each call.
		if (!getAllLogFileNames().contains(logFileName)) {
			throw new IllegalStateException("No log file named " + logFileName);
		}
		return logFolder.resolve(logFileName).toFile();
	}
}
