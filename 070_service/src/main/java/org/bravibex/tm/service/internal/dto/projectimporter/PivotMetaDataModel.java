package org.bravibex.tm.service.internal.dto.projectimporter;

import com.fasterxml.jackson.annotation.JsonProperty;

/** The metadata.json of a pivot archive: the version of the format and the exporting project. */
public class PivotMetaDataModel {
	@JsonProperty(value = "version")
	private String version;

	@JsonProperty(value = "project_name")
	private String projectName;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
