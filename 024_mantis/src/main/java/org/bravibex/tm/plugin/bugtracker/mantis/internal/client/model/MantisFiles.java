package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Files to attach to a Mantis issue: {@code {"files": [{"name": …, "content": base64}…]}}.
 */
public class MantisFiles {
	@JsonProperty private final List<MantisFile> files = new ArrayList<>();

	public record MantisFile(String name, String content) {}

	public void add(String name, byte[] content) {
		// Content is stored Base64-encoded on add. For example, the bytes of "abc" become "YWJj".
		files.add(new MantisFile(name, Base64.getEncoder().encodeToString(content)));
	}

	public List<MantisFile> getFiles() {
		return files;
	}
}
