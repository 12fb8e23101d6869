package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.Execution;

/**
 * Maps one EXECUTION row of 28 columns. Unlike the smaller records, it implements no RecordN
 * interface, because jOOQ's typed records stop at degree 22. Values are reached only through the
 * named accessors or get(index), with no fieldsRow() or valuesRow() narrowing.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExecutionRecord extends UpdatableRecordImpl<ExecutionRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>EXECUTION.EXECUTION_ID</code>.
	 */
	public void setExecutionId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>EXECUTION.EXECUTION_ID</code>.
	 */
	public Long getExecutionId() {
		// Indexes run from 0 (EXECUTION_ID) to 27 (EXECUTION_ORDER) and must follow the table's
		// field order. Adding a column in the middle means shifting every later index in both
		// getters and setters.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>EXECUTION.TCLN_ID</code>.
	 */
	public void setTclnId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>EXECUTION.TCLN_ID</code>.
	 */
	public Long getTclnId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>EXECUTION.CREATED_BY</code>.
	 */
	public void setCreatedBy(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>EXECUTION.CREATED_BY</code>.
	 */
	public String getCreatedBy() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>EXECUTION.CREATED_ON</code>.
	 */
	public void setCreatedOn(Timestamp value) {
		set(3, value);
	}

	/**
	 * Getter for <code>EXECUTION.CREATED_ON</code>.
	 */
	public Timestamp getCreatedOn() {
		// CREATED_ON, LAST_MODIFIED_ON and LAST_EXECUTED_ON (indexes 3, 5 and 11) are read as
		// java.sql.Timestamp. This cast fails if the index points at a String column.
		return (Timestamp) get(3);
	}

	/**
	 * Setter for <code>EXECUTION.LAST_MODIFIED_BY</code>.
	 */
	public void setLastModifiedBy(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>EXECUTION.LAST_MODIFIED_BY</code>.
	 */
	public String getLastModifiedBy() {
		return (String) get(4);
	}

	/**
	 * Setter for <code>EXECUTION.LAST_MODIFIED_ON</code>.
	 */
	public void setLastModifiedOn(Timestamp value) {
		set(5, value);
	}

	/**
	 * Getter for <code>EXECUTION.LAST_MODIFIED_ON</code>.
	 */
	public Timestamp getLastModifiedOn() {
		return (Timestamp) get(5);
	}

	/**
	 * Setter for <code>EXECUTION.DESCRIPTION</code>.
	 */
	public void setDescription(String value) {
		set(6, value);
	}

	/**
	 * Getter for <code>EXECUTION.DESCRIPTION</code>.
	 */
	public String getDescription() {
		return (String) get(6);
	}

	/**
	 * Setter for <code>EXECUTION.NAME</code>.
	 */
	public void setName(String value) {
		set(7, value);
	}

	/**
	 * Getter for <code>EXECUTION.NAME</code>.
	 */
	public String getName() {
		return (String) get(7);
	}

	/**
	 * Setter for <code>EXECUTION.EXECUTION_MODE</code>.
	 */
	public void setExecutionMode(String value) {
		set(8, value);
	}

	/**
	 * Getter for <code>EXECUTION.EXECUTION_MODE</code>.
	 */
	public String getExecutionMode() {
		return (String) get(8);
	}

	/**
	 * Setter for <code>EXECUTION.EXECUTION_STATUS</code>.
	 */
	public void setExecutionStatus(String value) {
		set(9, value);
	}

	/**
	 * Getter for <code>EXECUTION.EXECUTION_STATUS</code>.
	 */
	public String getExecutionStatus() {
		return (String) get(9);
	}

	/**
	 * Setter for <code>EXECUTION.LAST_EXECUTED_BY</code>.
	 */
	public void setLastExecutedBy(String value) {
		set(10, value);
	}

	/**
	 * Getter for <code>EXECUTION.LAST_EXECUTED_BY</code>.
	 */
	public String getLastExecutedBy() {
		return (String) get(10);
	}

	/**
	 * Setter for <code>EXECUTION.LAST_EXECUTED_ON</code>.
	 */
	public void setLastExecutedOn(Timestamp value) {
		set(11, value);
	}

	/**
	 * Getter for <code>EXECUTION.LAST_EXECUTED_ON</code>.
	 */
	public Timestamp getLastExecutedOn() {
		return (Timestamp) get(11);
	}

	/**
	 * Setter for <code>EXECUTION.ATTACHMENT_LIST_ID</code>.
	 */
	public void setAttachmentListId(Long value) {
		set(12, value);
	}

	/**
	 * Getter for <code>EXECUTION.ATTACHMENT_LIST_ID</code>.
	 */
	public Long getAttachmentListId() {
		return (Long) get(12);
	}

	/**
	 * Setter for <code>EXECUTION.ISSUE_LIST_ID</code>.
	 */
	public void setIssueListId(Long value) {
		set(13, value);
	}

	/**
	 * Getter for <code>EXECUTION.ISSUE_LIST_ID</code>.
	 */
	public Long getIssueListId() {
		return (Long) get(13);
	}

	/**
	 * Setter for <code>EXECUTION.PREREQUISITE</code>.
	 */
	public void setPrerequisite(String value) {
		set(14, value);
	}

	/**
	 * Getter for <code>EXECUTION.PREREQUISITE</code>.
	 */
	public String getPrerequisite() {
		return (String) get(14);
	}

	/**
	 * Setter for <code>EXECUTION.TC_STATUS</code>.
	 */
	public void setTcStatus(String value) {
		set(15, value);
	}

	/**
	 * Getter for <code>EXECUTION.TC_STATUS</code>.
	 */
	public String getTcStatus() {
		return (String) get(15);
	}

	/**
	 * Setter for <code>EXECUTION.IMPORTANCE</code>.
	 */
	public void setImportance(String value) {
		set(16, value);
	}

	/**
	 * Getter for <code>EXECUTION.IMPORTANCE</code>.
	 */
	public String getImportance() {
		return (String) get(16);
	}

	/**
	 * Setter for <code>EXECUTION.REFERENCE</code>.
	 */
	public void setReference(String value) {
		set(17, value);
	}

	/**
	 * Getter for <code>EXECUTION.REFERENCE</code>.
	 */
	public String getReference() {
		return (String) get(17);
	}

	/**
	 * Setter for <code>EXECUTION.TC_DESCRIPTION</code>.
	 */
	public void setTcDescription(String value) {
		set(18, value);
	}

	/**
	 * Getter for <code>EXECUTION.TC_DESCRIPTION</code>.
	 */
	public String getTcDescription() {
		return (String) get(18);
	}

	/**
	 * Setter for <code>EXECUTION.DATASET_LABEL</code>.
	 */
	public void setDatasetLabel(String value) {
		set(19, value);
	}

	/**
	 * Getter for <code>EXECUTION.DATASET_LABEL</code>.
	 */
	public String getDatasetLabel() {
		return (String) get(19);
	}

	/**
	 * Setter for <code>EXECUTION.TC_NAT_LABEL</code>.
	 */
	public void setTcNatLabel(String value) {
		set(20, value);
	}

	/**
	 * Getter for <code>EXECUTION.TC_NAT_LABEL</code>.
	 */
	public String getTcNatLabel() {
		return (String) get(20);
	}

	/**
	 * Setter for <code>EXECUTION.TC_NAT_CODE</code>.
	 */
	public void setTcNatCode(String value) {
		set(21, value);
	}

	/**
	 * Getter for <code>EXECUTION.TC_NAT_CODE</code>.
	 */
	public String getTcNatCode() {
		return (String) get(21);
	}

	/**
	 * Setter for <code>EXECUTION.TC_NAT_ICON_NAME</code>.
	 */
	public void setTcNatIconName(String value) {
		set(22, value);
	}

	/**
	 * Getter for <code>EXECUTION.TC_NAT_ICON_NAME</code>.
	 */
	public String getTcNatIconName() {
		return (String) get(22);
	}

	/**
	 * Setter for <code>EXECUTION.TC_TYP_LABEL</code>.
	 */
	public void setTcTypLabel(String value) {
		set(23, value);
	}

	/**
	 * Getter for <code>EXECUTION.TC_TYP_LABEL</code>.
	 */
	public String getTcTypLabel() {
		return (String) get(23);
	}

	/**
	 * Setter for <code>EXECUTION.TC_TYP_CODE</code>.
	 */
	public void setTcTypCode(String value) {
		set(24, value);
	}

	/**
	 * Getter for <code>EXECUTION.TC_TYP_CODE</code>.
	 */
	public String getTcTypCode() {
		return (String) get(24);
	}

	/**
	 * Setter for <code>EXECUTION.TC_TYP_ICON_NAME</code>.
	 */
	public void setTcTypIconName(String value) {
		set(25, value);
	}

	/**
	 * Getter for <code>EXECUTION.TC_TYP_ICON_NAME</code>.
	 */
	public String getTcTypIconName() {
		return (String) get(25);
	}

	/**
	 * Setter for <code>EXECUTION.TEST_PLAN_ITEM_ID</code>.
	 */
	public void setTestPlanItemId(Long value) {
		set(26, value);
	}

	/**
	 * Getter for <code>EXECUTION.TEST_PLAN_ITEM_ID</code>.
	 */
	public Long getTestPlanItemId() {
		return (Long) get(26);
	}

	/**
	 * Setter for <code>EXECUTION.EXECUTION_ORDER</code>.
	 */
	public void setExecutionOrder(Integer value) {
		set(27, value);
	}

	/**
	 * Getter for <code>EXECUTION.EXECUTION_ORDER</code>.
	 */
	public Integer getExecutionOrder() {
		// This is the only Integer column. It is null while unset, so unboxing it to int can throw
		// NullPointerException.
		return (Integer) get(27);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// The primary key is a single Long column, so the key is narrowed to Record1<Long>.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ExecutionRecord
	 */
	public ExecutionRecord() {
		// A detached record needs to be attached to a Configuration before store(), refresh() or
		// delete().
		super(Execution.EXECUTION);
	}

	/**
	 * Create a detached, initialised ExecutionRecord
	 */
	public ExecutionRecord(Long executionId, Long tclnId, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn, String description, String name, String executionMode, String executionStatus, String lastExecutedBy, Timestamp lastExecutedOn, Long attachmentListId, Long issueListId, String prerequisite, String tcStatus, String importance, String reference, String tcDescription, String datasetLabel, String tcNatLabel, String tcNatCode, String tcNatIconName, String tcTypLabel, String tcTypCode, String tcTypIconName, Long testPlanItemId, Integer executionOrder) {
		// Parameters are positional, from column index 0 to 27, and most are String. Swapping two
		// of them compiles and writes each value to the other column.
		super(Execution.EXECUTION);

		// Each setter marks its field as changed, nulls included, so the whole row is flagged for
		// a later store().
		setExecutionId(executionId);
		setTclnId(tclnId);
		setCreatedBy(createdBy);
		setCreatedOn(createdOn);
		setLastModifiedBy(lastModifiedBy);
		setLastModifiedOn(lastModifiedOn);
		setDescription(description);
		setName(name);
		setExecutionMode(executionMode);
		setExecutionStatus(executionStatus);
		setLastExecutedBy(lastExecutedBy);
		setLastExecutedOn(lastExecutedOn);
		setAttachmentListId(attachmentListId);
		setIssueListId(issueListId);
		setPrerequisite(prerequisite);
		setTcStatus(tcStatus);
		setImportance(importance);
		setReference(reference);
		setTcDescription(tcDescription);
		setDatasetLabel(datasetLabel);
		setTcNatLabel(tcNatLabel);
		setTcNatCode(tcNatCode);
		setTcNatIconName(tcNatIconName);
		setTcTypLabel(tcTypLabel);
		setTcTypCode(tcTypCode);
		setTcTypIconName(tcTypIconName);
		setTestPlanItemId(testPlanItemId);
		setExecutionOrder(executionOrder);
	}
}
