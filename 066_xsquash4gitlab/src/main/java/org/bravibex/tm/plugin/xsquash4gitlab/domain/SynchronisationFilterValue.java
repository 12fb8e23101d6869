package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of a synchronisation by issues: the filter's id (a {@link SynchronisationFilterValueId} name), how the
 * values compare, and the values, as the configuration page sends them and the options keep them.
 */
public class SynchronisationFilterValue {

	public enum Operation {
		EQUALS,
		NOT_EQUALS,
		AT_LEAST_ONE
	}

	private String id;

	/**
	 * Stays EQUALS when the JSON carries no operation; the setter may still put null.
	 */
	private Operation operation = Operation.EQUALS;

	/**
	 * Starts empty, but the setter and the second constructor may put null, which getStringValue
	 * handles.
	 */
	private List<String> stringValues = new ArrayList<>();

	public SynchronisationFilterValue() {
		// for the JSON mapper
	}

	public SynchronisationFilterValue(String id, Operation operation, List<String> stringValues) {
		this.id = id;
		this.operation = operation;
		this.stringValues = stringValues;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public List<String> getStringValues() {
		return stringValues;
	}

	public void setStringValues(List<String> stringValues) {
		this.stringValues = stringValues;
	}

	/** The first value, for the filters that take one (a search text, a weight); null when there is none. */
	@JsonIgnore
	public String getStringValue() {
		// JsonIgnore keeps this derived value out of the stored options.
		return stringValues == null || stringValues.isEmpty() ? null : stringValues.getFirst();
	}
}
