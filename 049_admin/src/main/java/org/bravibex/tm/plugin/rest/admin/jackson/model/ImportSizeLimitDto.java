package org.bravibex.tm.plugin.rest.admin.jackson.model;

public class ImportSizeLimitDto {

	private String _type = "import-size-limit";

	/**
	 * The size is kept as the text given, unparsed.
	 */
	private String size;

	public ImportSizeLimitDto() {
	}

	public ImportSizeLimitDto(String size) {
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
