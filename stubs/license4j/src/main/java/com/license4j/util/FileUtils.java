package com.license4j.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;

/**
 * Stand-in for license4j's file helper (see com.license4j.LicenseValidator): reads a licence file.
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * @throws java.io.FileNotFoundException when there is no such file
	 */
	public static String readFile(String path) throws IOException {
		try {
			return Files.readString(Path.of(path));
		} catch (NoSuchFileException e) {
			throw new java.io.FileNotFoundException(path);
		}
	}
}
