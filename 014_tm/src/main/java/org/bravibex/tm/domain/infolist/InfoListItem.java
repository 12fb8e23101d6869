package org.bravibex.tm.domain.infolist;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An item of an info list: made by a user (USR) or built in (SYS).
 */
@Entity
@Table(name = "INFO_LIST_ITEM")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ITEM_TYPE", length = 3)
public abstract class InfoListItem {

	/**
	 * IDENTITY ids come from the database on insert; getId is null before flush.
	 */
	@Id
	@Column(name = "ITEM_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * LIST_ID is never written from this field. setInfoList changes only the in-memory link, not
	 * the stored list.
	 */
	@ManyToOne
	@JoinColumn(name = "LIST_ID", insertable = false, updatable = false)
	private InfoList infoList;

	@Column(name = "LABEL")
	private String label;

	@Column(name = "CODE")
	private String code;

	/**
	 * Primitive, so it is false unless set.
	 */
	@Column(name = "IS_DEFAULT")
	private boolean isDefault;

	@Column(name = "ICON_NAME")
	private String iconName;

	@Column(name = "COLOUR")
	private String colour;

	public Long getId() {
		return id;
	}

	/**
	 * JSON names info_list, default and icon_name differ from the Java names; clients depend on
	 * them.
	 */
	@JsonProperty("info_list")
	public InfoList getInfoList() {
		return infoList;
	}

	public void setInfoList(InfoList infoList) {
		this.infoList = infoList;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@JsonProperty("default")
	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	@JsonProperty("icon_name")
	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}
}
