package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto;

import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.CustomFieldKey;

/** One value of an Xray custom field of an item; a row of the STG_CUF staging table. */
public class CustomFieldXrayDto {

	private Long id;
	private Long itemId;
	private String key;
	private String name;
	private String value;

	public CustomFieldXrayDto() {
	}

	/** A value row of the field read in customFieldData (its key and name), owned by the item. */
	public CustomFieldXrayDto(CustomFieldXrayDto customFieldData, Long itemId, Long id) {
		this.key = customFieldData.getKey();
		this.name = customFieldData.getName();
		this.itemId = itemId;
		this.id = id;
	}

	public CustomFieldKey getNormalizedKey() {
		// Derived from the key on each call, not stored: setKey changes it, and a null key gives
		// OTHER.
		return CustomFieldKey.ofKey(key);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
