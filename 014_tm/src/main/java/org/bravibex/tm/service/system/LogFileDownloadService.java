package org.bravibex.tm.service.system;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The program's log files, for an administrator to download.
 */
public interface LogFileDownloadService {

	/**
	 * @return the names of the files in the log folder
	 */
	List<String> getAllLogFileNames();

	/**
	 * @return the log file of that name
	 * @throws IllegalStateException when the log folder holds no file of that name
	 */
	File getLogFile(String logFileName) throws IOException;
}
