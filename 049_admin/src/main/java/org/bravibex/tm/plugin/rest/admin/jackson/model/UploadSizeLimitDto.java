package org.bravibex.tm.plugin.rest.admin.jackson.model;

public class UploadSizeLimitDto {

	private String _type = "upload-size-limit";

	/**
	 * The limit is carried as a string; nothing here parses it or checks that it is a number.
	 */
	private String size;

	public UploadSizeLimitDto() {
	}

	public UploadSizeLimitDto(String size) {
		this.size = size;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
