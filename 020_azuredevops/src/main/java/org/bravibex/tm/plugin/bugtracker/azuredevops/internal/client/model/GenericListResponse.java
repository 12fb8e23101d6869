package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope of Azure DevOps list answers: {@code {"count": 2, "value": [...]}}.
 */
public class GenericListResponse<T> {

	/**
	 * As sent by the server, not recomputed from value.
	 */
	private int count;

	/**
	 * Starts empty so an answer without "value" gives an empty list. An explicit null in the JSON
	 * still sets null.
	 */
	private List<T> value = new ArrayList<>();

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<T> getValue() {
		return value;
	}

	public void setValue(List<T> value) {
		this.value = value;
	}
}
