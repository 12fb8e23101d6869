package org.bravibex.tm.api.report.form;

/**
 * The kind of tree node that a picker offers.
 */
public enum NodeType {
	/**
	 * Test cases and campaigns are the only node kinds a picker can offer.
	 */
	TEST_CASE,
	CAMPAIGN
}
