/*
 * Describes one custom field as id, name, type and value strings plus an optional list of allowed
 * FieldValue entries; three constructors cover no data, the four strings, or the strings together
 * with the allowed values.
 */
package org.bravibex.tm.plugin.workflow.automjira.domain;

import java.util.List;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

public class CustomFieldInfo {
	private String idCuf;
	private String nameCuf;
	private String typeCuf;
	private String valueCuf;
	/**
	 * Assigned by reference in both the constructor and the setter, so later changes to the
	 * caller's list show up here.
	 */
	private List<FieldValue> allowedValues;

	/**
	 * @return the valueCuf
	 */
	public String getValueCuf() {
		return valueCuf;
	}

	/**
	 * @param valueCuf the valueCuf to set
	 */
	public void setValueCuf(String valueCuf) {
		this.valueCuf = valueCuf;
	}


	public CustomFieldInfo() {

	}

	/**
	 * Leaves allowedValues null; use the five-argument constructor or setAllowedValues when the
	 * allowed choices are known.
	 */
	public CustomFieldInfo(String idCuf, String nameCuf, String typeCuf, String valueCuf) {
		this.idCuf = idCuf;
		this.nameCuf = nameCuf;
		this.typeCuf = typeCuf;
		this.valueCuf = valueCuf;
	}


	public CustomFieldInfo(String idCuf, String nameCuf, String typeCuf, String valueCuf,
		List<FieldValue> allowedValues) {
		this.idCuf = idCuf;
		this.nameCuf = nameCuf;
		this.typeCuf = typeCuf;
		this.valueCuf = valueCuf;
		this.allowedValues = allowedValues;
	}

	public String getIdCuf() {
		return idCuf;
	}

	public List<FieldValue> getAllowedValues() {
		return allowedValues;
	}

	public void setAllowedValues(List<FieldValue> allowedValues) {
		this.allowedValues = allowedValues;
	}

	public void setIdCuf(String idCuf) {
		this.idCuf = idCuf;
	}

	public String getNameCuf() {
		return nameCuf;
	}

	public void setNameCuf(String nameCuf) {
		this.nameCuf = nameCuf;
	}

	public String getTypeCuf() {
		return typeCuf;
	}


	public void setTypeCuf(String typeCuf) {
		this.typeCuf = typeCuf;
	}

}
