package org.bravibex.tm.plugin.rest.admin.jackson.model;

/**
 * The allowed upload extensions as one string, tagged "upload-extention-whitelist"; the string is
 * not parsed here.
 */
public class UploadExtentionWhitelistDto {

	private String _type = "upload-extention-whitelist";

	private String whitelist;

	public UploadExtentionWhitelistDto() {
	}

	public UploadExtentionWhitelistDto(String whitelist) {
		this.whitelist = whitelist;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String getWhitelist() {
		return whitelist;
	}

	public void setWhitelist(String whitelist) {
		this.whitelist = whitelist;
	}
}
