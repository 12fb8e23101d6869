package org.bravibex.tm.plugin.rest.admin.jackson.model;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The limits of the documents that an AI server takes in its context: the file formats, the total size.
 */
public class DocumentContextLimitsDto {

	@JsonProperty("supported_formats")
	private List<String> supportedFormats;

	/**
	 * The value is an Integer so that a missing value stays null; toAiServer then keeps the
	 * default size.
	 */
	@JsonProperty("max_total_files_size_mb")
	private Integer maxTotalFilesSizeMb;

	public List<String> getSupportedFormats() {
		return supportedFormats;
	}

	public void setSupportedFormats(List<String> supportedFormats) {
		this.supportedFormats = supportedFormats;
	}

	public Integer getMaxTotalFilesSizeMb() {
		return maxTotalFilesSizeMb;
	}

	public void setMaxTotalFilesSizeMb(Integer maxTotalFilesSizeMb) {
		this.maxTotalFilesSizeMb = maxTotalFilesSizeMb;
	}
}
