/*
 * Holds one AUTOMATION_REQUEST row as eleven positional values at indexes 0 through 10, typed
 * Long, String, Timestamp, Long, Integer, Timestamp, Long, Long, Long, String, Boolean. Each named
 * getter reads one index with an unchecked cast, and each setter writes it through jOOQ's set. The
 * Record11 methods valueN, componentN and values all delegate to those accessors, so index N-1
 * backs fieldN, valueN and componentN alike. Extending UpdatableRecordImpl lets an attached record
 * be stored, updated, deleted or refreshed by its one-column Long primary key, which key()
 * returns. The type arguments of Record11 and Row11 and the all-argument constructor must list the
 * columns in the same order as the indexes.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record11;
import org.jooq.Row11;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AutomationRequest;

/**
 * The eleven type arguments follow the index order used by get and set. For example, the fifth
 * type argument, Integer, is index 4, AUTOMATION_PRIORITY.
 */
public class AutomationRequestRecord extends UpdatableRecordImpl<AutomationRequestRecord> implements Record11<Long, String, Timestamp, Long, Integer, Timestamp, Long, Long, Long, String, Boolean> {

	/**
	 * Java checks this version stamp when a serialized record is read back, and a mismatch makes
	 * deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID</code>.
	 */
	public void setAutomationRequestId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID</code>.
	 */
	public Long getAutomationRequestId() {
		// Index 0 backs field1, value1 and component1.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.REQUEST_STATUS</code>.
	 */
	public void setRequestStatus(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.REQUEST_STATUS</code>.
	 */
	public String getRequestStatus() {
		// REQUEST_STATUS is held as a plain String, and nothing in this record limits which
		// strings are accepted.
		return (String) get(1);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.TRANSMITTED_ON</code>.
	 */
	public void setTransmittedOn(Timestamp value) {
		set(2, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.TRANSMITTED_ON</code>.
	 */
	public Timestamp getTransmittedOn() {
		// This reads a java.sql.Timestamp from index 2. It is null when the value was never set or
		// the row holds NULL.
		return (Timestamp) get(2);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.ASSIGNED_TO</code>.
	 */
	public void setAssignedTo(Long value) {
		set(3, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.ASSIGNED_TO</code>.
	 */
	public Long getAssignedTo() {
		// ASSIGNED_TO is a bare Long at index 3, and the record does not resolve it to anything
		// else.
		return (Long) get(3);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.AUTOMATION_PRIORITY</code>.
	 */
	public void setAutomationPriority(Integer value) {
		set(4, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.AUTOMATION_PRIORITY</code>.
	 */
	public Integer getAutomationPriority() {
		// AUTOMATION_PRIORITY is a boxed Integer at index 4, so unboxing it into an int when it is
		// null throws a NullPointerException.
		return (Integer) get(4);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.ASSIGNED_ON</code>.
	 */
	public void setAssignedOn(Timestamp value) {
		set(5, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.ASSIGNED_ON</code>.
	 */
	public Timestamp getAssignedOn() {
		// This is the second Timestamp, at index 5. Swapping indexes 2 and 5 would still
		// type-check, so only the index keeps TRANSMITTED_ON and ASSIGNED_ON apart.
		return (Timestamp) get(5);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.CREATED_BY</code>.
	 */
	public void setCreatedBy(Long value) {
		set(6, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.CREATED_BY</code>.
	 */
	public Long getCreatedBy() {
		// Indexes 6, 7 and 8 are all Long, so a wrong index here would compile and quietly read a
		// neighbouring column.
		return (Long) get(6);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.TRANSMITTED_BY</code>.
	 */
	public void setTransmittedBy(Long value) {
		set(7, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.TRANSMITTED_BY</code>.
	 */
	public Long getTransmittedBy() {
		return (Long) get(7);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(8, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		// PROJECT_ID sits at index 8 and is reached as field9, value9 and component9.
		return (Long) get(8);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.CONFLICT_ASSOCIATION</code>.
	 */
	public void setConflictAssociation(String value) {
		set(9, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.CONFLICT_ASSOCIATION</code>.
	 */
	public String getConflictAssociation() {
		// CONFLICT_ASSOCIATION is the second String column, at index 9.
		return (String) get(9);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST.IS_MANUAL</code>.
	 */
	public void setIsManual(Boolean value) {
		set(10, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST.IS_MANUAL</code>.
	 */
	public Boolean getIsManual() {
		// This is a boxed Boolean at index 10 with three states: true, false and null. Unboxing
		// null throws a NullPointerException.
		return (Boolean) get(10);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// super.key() returns the primary key values as a record. The cast assumes that key is a
		// single Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record11 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row11<Long, String, Timestamp, Long, Integer, Timestamp, Long, Long, Long, String, Boolean> fieldsRow() {
		// The cast to Row11 is valid only while the table declares exactly these eleven columns
		// with these types in this order.
		return (Row11) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row11<Long, String, Timestamp, Long, Integer, Timestamp, Long, Long, Long, String, Boolean> valuesRow() {
		return (Row11) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// fieldN returns the table's column for index N-1, and field1 is AUTOMATION_REQUEST_ID.
		return AutomationRequest.AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return AutomationRequest.AUTOMATION_REQUEST.REQUEST_STATUS;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field3() {
		return AutomationRequest.AUTOMATION_REQUEST.TRANSMITTED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field4() {
		return AutomationRequest.AUTOMATION_REQUEST.ASSIGNED_TO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field5() {
		return AutomationRequest.AUTOMATION_REQUEST.AUTOMATION_PRIORITY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field6() {
		return AutomationRequest.AUTOMATION_REQUEST.ASSIGNED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field7() {
		return AutomationRequest.AUTOMATION_REQUEST.CREATED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field8() {
		return AutomationRequest.AUTOMATION_REQUEST.TRANSMITTED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field9() {
		return AutomationRequest.AUTOMATION_REQUEST.PROJECT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field10() {
		return AutomationRequest.AUTOMATION_REQUEST.CONFLICT_ASSOCIATION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Boolean> field11() {
		// field11 is the last position. Record11 has no field12, so the row holds exactly these
		// eleven columns.
		return AutomationRequest.AUTOMATION_REQUEST.IS_MANUAL;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN returns the same slot as valueN and is the form used for destructuring.
		return getAutomationRequestId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getRequestStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component3() {
		return getTransmittedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component4() {
		return getAssignedTo();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component5() {
		return getAutomationPriority();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component6() {
		return getAssignedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component7() {
		return getCreatedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component8() {
		return getTransmittedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component9() {
		return getProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component10() {
		return getConflictAssociation();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean component11() {
		// component11 returns the IS_MANUAL slot, the last value a destructuring of this record
		// can bind.
		return getIsManual();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		// value1 reads index 0 through the named getter, like every valueN.
		return getAutomationRequestId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getRequestStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value3() {
		return getTransmittedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value4() {
		return getAssignedTo();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value5() {
		return getAutomationPriority();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value6() {
		return getAssignedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value7() {
		return getCreatedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value8() {
		return getTransmittedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value9() {
		return getProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value10() {
		return getConflictAssociation();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean value11() {
		return getIsManual();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value1(Long value) {
		// The fluent setters return this, so record.value2("x").value5(2) sets index 1 and index
		// 4.
		setAutomationRequestId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value2(String value) {
		setRequestStatus(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value3(Timestamp value) {
		setTransmittedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value4(Long value) {
		setAssignedTo(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value5(Integer value) {
		setAutomationPriority(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value6(Timestamp value) {
		setAssignedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value7(Long value) {
		setCreatedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value8(Long value) {
		setTransmittedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value9(Long value) {
		setProjectId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value10(String value) {
		setConflictAssociation(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord value11(Boolean value) {
		// This writes index 10. Passing null stores null, not false.
		setIsManual(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestRecord values(Long value1, String value2, Timestamp value3, Long value4, Integer value5, Timestamp value6, Long value7, Long value8, Long value9, String value10, Boolean value11) {
		// All eleven values are applied left to right through value1..value11, so every column is
		// written, nulls included.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		value10(value10);
		value11(value11);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AutomationRequestRecord
	 */
	public AutomationRequestRecord() {
		// The record has no configuration attached, so store, update or delete calls need it
		// attached to a context first.
		super(AutomationRequest.AUTOMATION_REQUEST);
	}

	/**
	 * Create a detached, initialised AutomationRequestRecord
	 */
	public AutomationRequestRecord(Long automationRequestId, String requestStatus, Timestamp transmittedOn, Long assignedTo, Integer automationPriority, Timestamp assignedOn, Long createdBy, Long transmittedBy, Long projectId, String conflictAssociation, Boolean isManual) {
		super(AutomationRequest.AUTOMATION_REQUEST);

		// Each constructor argument goes to the index that matches its position; for example, the
		// ninth argument, projectId, lands in index 8.
		setAutomationRequestId(automationRequestId);
		setRequestStatus(requestStatus);
		setTransmittedOn(transmittedOn);
		setAssignedTo(assignedTo);
		setAutomationPriority(automationPriority);
		setAssignedOn(assignedOn);
		setCreatedBy(createdBy);
		setTransmittedBy(transmittedBy);
		setProjectId(projectId);
		setConflictAssociation(conflictAssociation);
		setIsManual(isManual);
	}
}
