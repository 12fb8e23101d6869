package org.bravibex.tm.domain.requirement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;

/**
 * A kind of link between requirement versions, named by its two roles (table REQUIREMENT_VERSION_LINK_TYPE).
 */
@Entity
@Table(name = "REQUIREMENT_VERSION_LINK_TYPE")
public class RequirementVersionLinkType implements Identified {

	@Id
	@Column(name = "TYPE_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "ROLE_1")
	private String role1;

	@Column(name = "ROLE_1_CODE")
	private String role1Code;

	@Column(name = "ROLE_2")
	private String role2;

	@Column(name = "ROLE_2_CODE")
	private String role2Code;

	@Column(name = "IS_DEFAULT")
	private boolean isDefault;

	/**
	 * For JPA; the id stays null until the database assigns it.
	 */
	public RequirementVersionLinkType() {
	}

	/**
	 * Leaves isDefault false; setDefault marks the type as default.
	 */
	public RequirementVersionLinkType(String role1, String role1Code, String role2, String role2Code) {
		this.role1 = role1;
		this.role1Code = role1Code;
		this.role2 = role2;
		this.role2Code = role2Code;
	}

	@Override
	public Long getId() {
		return id;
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

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}
