package org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

/** A dataset of a test case: one value for each of its parameters. */
public class DatasetPivot extends AbstractPivotObject {
	@JsonProperty(value = "name")
	private String name;

	/**
	 * Starts empty rather than null, so a dataset with no parameters serialises as an empty list.
	 * setParamValues can still put null in.
	 */
	@JsonProperty(value = "param_values")
	private List<ParamValue> paramValues = new ArrayList<>();

	@Override
	public String getBasePivotId() {
		return "DS";
	}

	/**
	 * The test case's pivot id is put in front so that datasets numbered alike in two test cases
	 * get distinct ids. For test case pivot id "X" the result is "X_" followed by getPivotId("DS",
	 * id).
	 */
	public void setPivotId(String testCasePivotId, Integer id) {
		pivotId = "%s_%s".formatted(testCasePivotId, getPivotId(getBasePivotId(), id));
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ParamValue> getParamValues() {
		return paramValues;
	}

	public void setParamValues(List<ParamValue> paramValues) {
		this.paramValues = paramValues;
	}

	/** The value of one parameter, named by its pivot id. */
	public static class ParamValue {
		/**
		 * The parameter's pivot id, not its name.
		 */
		@JsonProperty(value = "param_id")
		private String id;

		@JsonProperty(value = "value")
		private String value;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
