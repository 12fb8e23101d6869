package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

/**
 * A requirement version verified by the test plan of a campaign, an iteration or a test suite, with the number of its
 * items in each execution status (success counts the warnings too). The queries read it by column: REQUIREMENT_ID,
 * REQUIREMENT_NAME, REQUIREMENT_REF, REQUIREMENT_VERSION_NUMBER, CRITICALITY and one column per status.
 */
public class QuaCoverageRequirementBean {

	/**
	 * The counts are Long objects, so a status column that a query does not select stays null
	 * rather than 0.
	 */
	private Long requirementId;

	private String requirementName;

	private String reference;

	private String version;

	private String criticality;

	private Long success;

	private Long failure;

	private Long untestable;

	private Long blocked;

	private Long running;

	private Long ready;

	private Long settled;

	public Long getRequirementId() {
		return requirementId;
	}

	public void setRequirementId(Long requirementId) {
		this.requirementId = requirementId;
	}

	public String getRequirementName() {
		return requirementName;
	}

	public void setRequirementName(String requirementName) {
		this.requirementName = requirementName;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * The reference, under the name of the queries' column.
	 */
	public void setRequirementRef(String reference) {
		// This writes the same field as setReference, so whichever of the two runs last decides
		// the value.
		this.reference = reference;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The version number, under the name of the queries' column.
	 */
	public void setRequirementVersionNumber(String version) {
		// This writes the same field as setVersion, so whichever of the two runs last decides the
		// value.
		this.version = version;
	}

	public String getCriticality() {
		return criticality;
	}

	public void setCriticality(String criticality) {
		this.criticality = criticality;
	}

	public Long getSuccess() {
		return success;
	}

	public void setSuccess(Long success) {
		this.success = success;
	}

	public Long getFailure() {
		return failure;
	}

	public void setFailure(Long failure) {
		this.failure = failure;
	}

	public Long getUntestable() {
		return untestable;
	}

	public void setUntestable(Long untestable) {
		this.untestable = untestable;
	}

	public Long getBlocked() {
		return blocked;
	}

	public void setBlocked(Long blocked) {
		this.blocked = blocked;
	}

	public Long getRunning() {
		return running;
	}

	public void setRunning(Long running) {
		this.running = running;
	}

	public Long getReady() {
		return ready;
	}

	public void setReady(Long ready) {
		this.ready = ready;
	}

	public Long getSettled() {
		return settled;
	}

	public void setSettled(Long settled) {
		this.settled = settled;
	}
}
