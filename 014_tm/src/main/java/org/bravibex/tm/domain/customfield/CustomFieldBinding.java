package org.bravibex.tm.domain.customfield;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.domain.project.GenericProject;

/**
 * A custom field bound to one entity type of a project (or template): table CUSTOM_FIELD_BINDING, with its
 * rendering locations in CUSTOM_FIELD_RENDERING_LOCATION.
 */
@Entity
@Table(name = "CUSTOM_FIELD_BINDING")
public class CustomFieldBinding implements Identified {

	@Id
	@Column(name = "CFB_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Eager, as ManyToOne is by default, so the field is loaded with the binding.
	 */
	@ManyToOne
	@JoinColumn(name = "CF_ID")
	private CustomField customField;

	/**
	 * Stored by name. Binding one field to two entity types takes two rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "BOUND_ENTITY")
	private BindableEntity boundEntity;

	/**
	 * Also eager by default. Per the class description, a template is bound through this same
	 * link.
	 */
	@ManyToOne
	@JoinColumn(name = "BOUND_PROJECT_ID")
	private GenericProject boundProject;

	/**
	 * Orders the bindings. It defaults to 0, so bindings never given a position tie.
	 */
	@Column(name = "POSITION")
	private int position;

	/**
	 * Stored by name in its own table and loaded lazily. Being a Set, it keeps each location at
	 * most once.
	 */
	@ElementCollection
	@Enumerated(EnumType.STRING)
	@CollectionTable(name = "CUSTOM_FIELD_RENDERING_LOCATION", joinColumns = @JoinColumn(name = "CFB_ID"))
	@Column(name = "RENDERING_LOCATION")
	private Set<RenderingLocation> renderingLocations = new HashSet<>();

	@Override
	public Long getId() {
		return id;
	}

	public CustomField getCustomField() {
		return customField;
	}

	public void setCustomField(CustomField customField) {
		this.customField = customField;
	}

	public BindableEntity getBoundEntity() {
		return boundEntity;
	}

	public void setBoundEntity(BindableEntity boundEntity) {
		this.boundEntity = boundEntity;
	}

	public GenericProject getBoundProject() {
		return boundProject;
	}

	public void setBoundProject(GenericProject boundProject) {
		this.boundProject = boundProject;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public Set<RenderingLocation> getRenderingLocations() {
		return renderingLocations;
	}

	/**
	 * The given set replaces the instance, and it is what gets persisted.
	 */
	public void setRenderingLocations(Set<RenderingLocation> renderingLocations) {
		this.renderingLocations = renderingLocations;
	}
}
