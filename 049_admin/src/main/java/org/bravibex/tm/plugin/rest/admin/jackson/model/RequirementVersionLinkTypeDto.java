package org.bravibex.tm.plugin.rest.admin.jackson.model;

/**
 * A requirement link type as the admin routes send and receive it: a role label and a role code
 * for each of the two ends of a link.
 */
public class RequirementVersionLinkTypeDto {

	private String _type = "requirement-link-type";

	private Long id;

	private String role1;

	private String role1Code;

	private String role2;

	private String role2Code;

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRole1() {
		return role1;
	}

	public void setRole1(String role1) {
		this.role1 = role1;
	}

	public String getRole1Code() {
		return role1Code;
	}

	public void setRole1Code(String role1Code) {
		this.role1Code = role1Code;
	}

	public String getRole2() {
		return role2;
	}

	public void setRole2(String role2) {
		this.role2 = role2;
	}

	public String getRole2Code() {
		return role2Code;
	}

	public void setRole2Code(String role2Code) {
		this.role2Code = role2Code;
	}
}
