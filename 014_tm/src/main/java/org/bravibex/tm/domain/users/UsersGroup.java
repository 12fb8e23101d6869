package org.bravibex.tm.domain.users;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A group of users, named like 'bravibex.authz.group.core.Admin'.
 */
@Entity
@Table(name = "CORE_GROUP")
public class UsersGroup {

	/**
	 * The group of the infrastructure administrators (role ROLE_INFRASTRUCTURE_ADMIN, cloud mode).
	 */
	public static final String INFRASTRUCTURE_ADMIN = "bravibex.authz.group.core.InfrastructureAdmin";

	@Id
	@Column(name = "ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "QUALIFIED_NAME")
	private String qualifiedName;

	public Long getId() {
		return id;
	}

	public String getQualifiedName() {
		return qualifiedName;
	}

	/**
	 * The part of the qualified name after its last dot.
	 */
	public String getSimpleName() {
		// 'bravibex.authz.group.core.Admin' gives 'Admin'. A name without a dot comes back whole,
		// since lastIndexOf gives -1. A null name throws.
		return qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1);
	}
}
