package org.bravibex.tm.domain.customfield;

/** An option of a select field as it is shown: the field's own option or its copy kept with an execution. */
public interface DenormalizedCustomFieldOption {

	/**
	 * The colour is not part of this view.
	 */
	String getLabel();

	String getCode();
}
