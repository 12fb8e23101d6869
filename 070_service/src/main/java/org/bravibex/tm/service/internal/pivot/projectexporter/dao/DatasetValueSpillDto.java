package org.bravibex.tm.service.internal.pivot.projectexporter.dao;

import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

/**
 * One row of a test case's datasets: the dataset, and one of its parameter values (the parameter
 * named by its pivot id), or null ones for a dataset without values.
 */
public record DatasetValueSpillDto(Long datasetId, String name, String paramId, String paramValue) {

	/**
	 * Turns the parameter's numeric id into its pivot id with the DS_P prefix. A null id stays
	 * null, which marks a dataset row with no value.
	 */
	public DatasetValueSpillDto(Long datasetId, String name, Long paramId, String paramValue) {
		this(datasetId, name, paramId == null ? null : AbstractPivotObject.getPivotId("DS_P", paramId), paramValue);
	}
}
