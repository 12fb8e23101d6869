package org.bravibex.tm.plugin.scm.git.internal.util;

import java.io.File;

/**
 * File checks on paths given as strings.
 */
public final class FileHelper {

	private FileHelper() {
	}

	public static boolean isFileExist(String path) {
		return new File(path).exists();
	}

	public static boolean isDirectory(String path) {
		return new File(path).isDirectory();
	}

	/** True for a directory with nothing in it. */
	public static boolean isEmpty(String path) {
		// list() gives null for a path that is no directory or cannot be read, so those count as
		// not empty.
		String[] content = new File(path).list();
		return content != null && content.length == 0;
	}
}
