package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

/** An attachment of a pivot object; its content is stored in the archive under its zip path. */
public class AttachmentPivot {
	@JsonProperty(value = "name")
	private String name;

	/**
	 * The name of the archive entry that holds the content. The name field is the attachment's own
	 * name.
	 */
	@JsonProperty(value = "zip_import_file_name")
	private String zipImportFileName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZipImportFileName() {
		return zipImportFileName;
	}

	public void setZipImportFileName(String zipImportFileName) {
		this.zipImportFileName = zipImportFileName;
	}
}
