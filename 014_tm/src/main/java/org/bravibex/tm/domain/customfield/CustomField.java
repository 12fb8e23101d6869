package org.bravibex.tm.domain.customfield;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;

/**
 * A field that an administrator defines and binds to the entities of projects: table CUSTOM_FIELD. FIELD_TYPE
 * tells a plain one (CF) from a single-select (SSF), multi-select (MSF), rich text (RTF) or numeric (NUM) one.
 */
@Entity
@Table(name = "CUSTOM_FIELD")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "FIELD_TYPE", length = 3)
@DiscriminatorValue("CF")
public class CustomField implements Identified {

	@Id
	@Column(name = "CF_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "NAME")
	private String name;

	/**
	 * Empty, not null, until set, and the same holds for code.
	 */
	@Column(name = "LABEL")
	private String label = "";

	/**
	 * A field is optional unless it is set otherwise.
	 */
	@Column(name = "OPTIONAL")
	private boolean optional = true;

	/**
	 * Stored as text whatever the input type. A date is written yyyy-MM-dd.
	 */
	@Column(name = "DEFAULT_VALUE")
	private String defaultValue;

	/**
	 * Stored by name, and there is no setter, so the kind is fixed when the field is built.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "INPUT_TYPE")
	private InputType inputType;

	@Column(name = "CODE")
	private String code = "";

	/**
	 * For JPA only. The input type stays null here.
	 */
	protected CustomField() {
	}

	/**
	 * Each subclass passes its own input type here.
	 */
	public CustomField(InputType inputType) {
		this.inputType = inputType;
	}

	@Override
	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @return the default value of a date field (written yyyy-MM-dd), null where it has none or another kind of value
	 */
	public Date getDefaultValueAsDate() {
		try {
			// Text in yyyy-MM-dd form gives a java.sql.Date at local midnight of that day. Any
			// other text, including an empty string, gives null instead of an exception.
			return defaultValue == null ? null : java.sql.Date.valueOf(LocalDate.parse(defaultValue));
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	public InputType getInputType() {
		return inputType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
