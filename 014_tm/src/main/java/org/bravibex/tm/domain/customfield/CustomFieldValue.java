package org.bravibex.tm.domain.customfield;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.hibernate.annotations.Formula;

/** The value of a custom field on one entity: table CUSTOM_FIELD_VALUE. */
@Entity
@Table(name = "CUSTOM_FIELD_VALUE")
public class CustomFieldValue {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CFV_ID")
	private Long id;

	@Column(name = "BOUND_ENTITY_ID")
	private Long boundEntityId;

	/**
	 * Kept as a plain string, not a BindableEntity, and written as given.
	 */
	@Column(name = "BOUND_ENTITY_TYPE")
	private String boundEntityType;

	/**
	 * A plain id rather than a relation, so the binding is not loaded with the value.
	 */
	@Column(name = "CFB_ID")
	private Long bindingId;

	/**
	 * Backticks make Hibernate quote the reserved word VALUE.
	 */
	@Column(name = "`VALUE`")
	private String value;

	/**
	 * Holds names such as TAG, or the codes CF, RTF and NUM.
	 */
	@Column(name = "FIELD_TYPE")
	private String fieldType;

	/**
	 * Read-only, recomputed from the binding on each load and never written. The unqualified
	 * CFB_ID is this row's column. It is null on a new value until reloaded, and null when no
	 * binding matches.
	 */
	@Formula("(select b.CF_ID from CUSTOM_FIELD_BINDING b where b.CFB_ID = CFB_ID)")
	private Long customFieldId;

	/**
	 * For JPA only.
	 */
	protected CustomFieldValue() {
	}

	public CustomFieldValue(Long boundEntityId, String boundEntityType, Long bindingId, String fieldType, String value) {
		this.boundEntityId = boundEntityId;
		this.boundEntityType = boundEntityType;
		this.bindingId = bindingId;
		this.fieldType = fieldType;
		this.value = value;
	}

	public Long getBoundEntityId() {
		return boundEntityId;
	}

	public Long getBindingId() {
		return bindingId;
	}

	public Long getCustomFieldId() {
		return customFieldId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
