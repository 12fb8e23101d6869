/*
 * Holds a trigger request: the target identifier kept by the parent, plus a tag label and tag
 * value read from the JSON keys "tag-label" and "tag-value".
 */
package org.bravibex.tm.rest.test.plan.retriever.ultimate.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.TriggerRequestDTO;

public class TriggerRequestExtendedDTO extends TriggerRequestDTO {

	@JsonProperty(value = "tag-label")
	private String tagLabel;

	@JsonProperty(value = "tag-value")
	private String tagValue;


	public TriggerRequestExtendedDTO(String targetUUID, String tagLabel, String tagValue) {
		super(targetUUID);
		this.tagLabel = tagLabel;
		this.tagValue = tagValue;
	}

	/**
	 * Jackson creates the object through this constructor and then sets the annotated fields,
	 * which stay null when their keys are absent.
	 */
	public TriggerRequestExtendedDTO() {
		super();
	}

	public String getTagLabel() {
		return tagLabel;
	}

	public String getTagValue() {
		return tagValue;
	}

}
