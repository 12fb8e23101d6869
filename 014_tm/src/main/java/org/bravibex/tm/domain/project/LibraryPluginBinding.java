/*
 * Maps plugin-to-library bindings into the single LIBRARY_PLUGIN_BINDING table, where subclasses
 * share these columns and are told apart by a one-character LIBRARY_TYPE value.
 */
package org.bravibex.tm.domain.project;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;

/**
 * Binds a plugin to a library; LIBRARY_TYPE tells which kind of library.
 */
@Entity
@Table(name = "LIBRARY_PLUGIN_BINDING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "LIBRARY_TYPE", discriminatorType = DiscriminatorType.STRING, length = 1, columnDefinition = "CHAR(1)")
public abstract class LibraryPluginBinding {

	/**
	 * The database assigns this key on insert, so it stays null until the entity is persisted and
	 * flushed.
	 */
	@Id
	@Column(name = "PLUGIN_BINDING_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "PLUGIN_ID")
	private String pluginId;

	/**
	 * Boxed Boolean, so a NULL in the ACTIVE column reads back as null rather than false.
	 */
	@Column(name = "ACTIVE")
	private Boolean active;

	/**
	 * No-argument constructor that JPA uses when it builds instances from rows.
	 */
	protected LibraryPluginBinding() {
		super();
	}

	protected LibraryPluginBinding(String pluginId) {
		super();
		this.pluginId = pluginId;
	}

	public Long getId() {
		return id;
	}

	public String getPluginId() {
		return pluginId;
	}

	public Boolean getActive() {
		return active;
	}
}
