package org.bravibex.tm.service.internal.dto.projectimporterxray.convertertopivot;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.TestCasePivot;

/** A test case pivot made from an Xray test: it keeps the test's Xray key and numbers its steps. */
public class ExtendedTestCasePivot extends TestCasePivot {

	/**
	 * Kept out of the serialised pivot; it serves only while converting.
	 */
	@JsonIgnore
	private final String xrayKey;

	@JsonIgnore
	private int lastActionStepId;

	public ExtendedTestCasePivot(String xrayKey) {
		this.xrayKey = xrayKey;
	}

	public String getXrayKey() {
		return xrayKey;
	}

	/** The id of the next action step, from 1 up. */
	public Integer nextActionStepId() {
		// Pre-increment: the first call gives 1, then 2, 3 and so on. Each instance counts on its
		// own, so every test case starts at 1.
		return ++lastActionStepId;
	}
}
