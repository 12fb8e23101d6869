package org.bravibex.tm.api.report.docxtemplater;

/**
 * What a custom template of a report must hold for a selection of several nodes: the loop tag (e.g.
 * {@code {#campaigns}}) over the model's list (the inner key) of the nodes submitted under the outer key, and the
 * message key of the refusal when it doesn't.
 */
public class MultiSelectionValidationConfig {

	private final String loopTag;

	private final String selectionOuterKey;

	private final String selectionInnerKey;

	private final String errorI18nKey;

	/**
	 * With loop tag {#campaigns}, a custom template used for several selected nodes must hold that
	 * tag; otherwise errorI18nKey names the refusal.
	 */
	public MultiSelectionValidationConfig(String loopTag, String selectionOuterKey, String selectionInnerKey,
										  String errorI18nKey) {
		this.loopTag = loopTag;
		this.selectionOuterKey = selectionOuterKey;
		this.selectionInnerKey = selectionInnerKey;
		this.errorI18nKey = errorI18nKey;
	}
}
