package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto;

/** One parameter value of a row of an Xray test's dataset; a row of the STG_DATASET_VALUE staging table. */
public class DatasetValueXrayDto {

	private Long id;
	private Long itemId;
	private String paramName;
	private String paramValue;
	/**
	 * Values of one item that share a datasetRow form one row of its dataset.
	 */
	private Integer datasetRow;

	public DatasetValueXrayDto() {
	}

	/**
	 * Sets only the owning item and the row id; name, value and datasetRow stay null until set.
	 */
	public DatasetValueXrayDto(Long itemId, Long id) {
		this.itemId = itemId;
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public Integer getDatasetRow() {
		return datasetRow;
	}

	public void setDatasetRow(Integer datasetRow) {
		this.datasetRow = datasetRow;
	}
}
