package org.bravibex.tm.plugin.workflow.automjira.domain;

/**
 * Test case values carried as strings. The fields are package-private, so classes in this package
 * can read and write them without the accessors.
 */
public class SynchronizedField {
	String referenceTestCase;
	String nameTestCase;
	String urlTestCase;
	String pathSharingServerTestCase;
	String scriptTaTestCase;
	String prioriteTestCase;

	/**
	 * Leaves every field null until set.
	 */
	public SynchronizedField() {

	}

	/**
	 * All six parameters are strings, so swapping two still compiles but stores each value in the
	 * wrong field; keep call sites in this order.
	 */
	public SynchronizedField(String referenceTestCase,
							 String nameTestCase,
							 String urlTestCase,
							 String pathSharingServerTestCase,
							 String scriptTaTestCase,
							 String prioriteTestCase) {
		this.referenceTestCase = referenceTestCase;
		this.nameTestCase = nameTestCase;
		this.urlTestCase = urlTestCase;
		this.pathSharingServerTestCase = pathSharingServerTestCase;
		this.scriptTaTestCase = scriptTaTestCase;
		this.prioriteTestCase = prioriteTestCase;
	}

	/**
	 * @return the referenceTestCase
	 */
	public String getReferenceTestCase() {
		return referenceTestCase;
	}

	/**
	 * @param referenceTestCase the referenceTestCase to set
	 */
	public void setReferenceTestCase(String referenceTestCase) {
		this.referenceTestCase = referenceTestCase;
	}

	/**
	 * @return the nameTestCase
	 */
	public String getNameTestCase() {
		return nameTestCase;
	}

	/**
	 * @param nameTestCase the nameTestCase to set
	 */
	public void setNameTestCase(String nameTestCase) {
		this.nameTestCase = nameTestCase;
	}

	/**
	 * @return the urlTestCase
	 */
	public String getUrlTestCase() {
		return urlTestCase;
	}

	/**
	 * @param urlTestCase the urlTestCase to set
	 */
	public void setUrlTestCase(String urlTestCase) {
		this.urlTestCase = urlTestCase;
	}

	/**
	 * @return the pathSharingServerTestCase
	 */
	public String getPathSharingServerTestCase() {
		return pathSharingServerTestCase;
	}

	/**
	 * @param pathSharingServerTestCase the pathSharingServerTestCase to set
	 */
	public void setPathSharingServerTestCase(String pathSharingServerTestCase) {
		this.pathSharingServerTestCase = pathSharingServerTestCase;
	}

	/**
	 * @return the scriptTaTestCase
	 */
	public String getScriptTaTestCase() {
		return scriptTaTestCase;
	}

	/**
	 * @param scriptTaTestCase the scriptTaTestCase to set
	 */
	public void setScriptTaTestCase(String scriptTaTestCase) {
		this.scriptTaTestCase = scriptTaTestCase;
	}

	/**
	 * @return the prioriteTestCase
	 */
	public String getPrioriteTestCase() {
		return prioriteTestCase;
	}

	/**
	 * @param prioriteTestCase the prioriteTestCase to set
	 */
	public void setPrioriteTestCase(String prioriteTestCase) {
		this.prioriteTestCase = prioriteTestCase;
	}

}
