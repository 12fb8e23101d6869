package org.bravibex.tm.service.internal.batchexport.models;

/** One value of a dataset: the test case owning the dataset, the dataset, and the parameter with its owner. */
public class DatasetModel {

	/**
	 * The test case owning the dataset. It can differ from paramOwnerId when the parameter belongs
	 * to a called test case.
	 */
	private final Long ownerId;
	private final String name;
	private final Long paramOwnerId;
	private final String paramName;
	private final String paramValue;
	/**
	 * Neither path is set by the constructor. Both stay null until their setters are called.
	 */
	private String tcOwnerPath;
	private String paramOwnerPath;

	public DatasetModel(Long ownerId, String name, Long paramOwnerId, String paramName, String paramValue) {
		this.ownerId = ownerId;
		this.name = name;
		this.paramOwnerId = paramOwnerId;
		this.paramName = paramName;
		this.paramValue = paramValue;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getName() {
		return name;
	}

	public Long getParamOwnerId() {
		return paramOwnerId;
	}

	public String getParamName() {
		return paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public String getTcOwnerPath() {
		return tcOwnerPath;
	}

	public void setTcOwnerPath(String tcOwnerPath) {
		this.tcOwnerPath = tcOwnerPath;
	}

	public String getParamOwnerPath() {
		return paramOwnerPath;
	}

	public void setParamOwnerPath(String paramOwnerPath) {
		this.paramOwnerPath = paramOwnerPath;
	}
}
