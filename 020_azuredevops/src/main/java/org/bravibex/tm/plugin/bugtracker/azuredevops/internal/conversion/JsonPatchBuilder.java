package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the JSON Patch (RFC 6902) document that creates or updates a work item: a list of operations such as
 * {@code {"op": "add", "path": "/fields/System.Title", "value": "Crash"}}.
 */
public class JsonPatchBuilder {

	public record Operation(String op, String path, Object value) {
	}

	private final List<Operation> operations = new ArrayList<>();

	/**
	 * Operations keep the order they were added in. The same path added twice gives two
	 * operations, applied in turn.
	 */
	public JsonPatchBuilder add(String path, Object value) {
		operations.add(new Operation("add", path, value));
		return this;
	}

	public List<Operation> getOperations() {
		return operations;
	}
}
