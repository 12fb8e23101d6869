package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.ArrayList;
import java.util.List;

/**
 * A field of a search form that lets the user choose among other fields (or groups of fields) the one to search by.
 */
public class SelectorField extends Field {

	/**
	 * Starts empty until setFields is called.
	 */
	private List<Field> fields = new ArrayList<>();

	public SelectorField(String id, String label) {
		super(id, label);
		// Always required, with the widget named "selector", which is none of the TypeName values.
		setRendering(new Rendering(new String[0], new InputType("selector", "selector"), true));
	}

	public List<Field> getFields() {
		return fields;
	}

	public void setFields(List<Field> fields) {
		this.fields = fields;
	}
}
