package org.bravibex.tm.service.internal.display.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter of a grid request: the rows whose column {@code id} holds one of {@code values}.
 */
public class GridFilterValue {

	private String id;

	private List<String> values = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
