/*
 * Carries one test automation project row as seven typed slots in the order Long, Long, String,
 * String, Long, String, Boolean. Each named getter and setter reads or writes one positional slot,
 * and the componentN, valueN and fluent valueN(x) methods delegate to those. The index in each
 * setter and getter is therefore the point that ties a name to a column. Positions 0 to 6 follow
 * the table the constructors pass to the superclass, and key() narrows the record's primary key to
 * one Long for writing the row back by key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.TestAutomationProject;

public class TestAutomationProjectRecord extends UpdatableRecordImpl<TestAutomationProjectRecord> implements Record7<Long, Long, String, String, Long, String, Boolean> {

	private static final long serialVersionUID = 1;

	public void setTaProjectId(Long value) {
		set(0, value);
	}

	public Long getTaProjectId() {
		return (Long) get(0);
	}

	public void setTmProjectId(Long value) {
		set(1, value);
	}

	public Long getTmProjectId() {
		return (Long) get(1);
	}

	public void setLabel(String value) {
		set(2, value);
	}

	public String getLabel() {
		return (String) get(2);
	}

	public void setRemoteName(String value) {
		set(3, value);
	}

	public String getRemoteName() {
		return (String) get(3);
	}

	/**
	 * Slot 4 sits between the remote name and execution environment Strings, and the Row7 type
	 * parameters list it fifth; swapping it with a neighbour would make the getters' casts fail.
	 */
	public void setServerId(Long value) {
		set(4, value);
	}

	public Long getServerId() {
		return (Long) get(4);
	}

	/**
	 * Execution environments are held as one String; this record does no splitting or parsing of
	 * the value.
	 */
	public void setExecutionEnvironments(String value) {
		set(5, value);
	}

	public String getExecutionEnvironments() {
		return (String) get(5);
	}

	public void setCanRunGherkin(Boolean value) {
		set(6, value);
	}

	/**
	 * Returns the boxed Boolean as stored, so a null column comes back as null rather than false;
	 * callers that unbox it must check first.
	 */
	public Boolean getCanRunGherkin() {
		return (Boolean) get(6);
	}

	@Override
	public Record1<Long> key() {
		return (Record1) super.key();
	}

	/**
	 * fieldsRow and valuesRow reuse the superclass rows cast to Row7; the casts are unchecked and
	 * rely on the column types matching the order in the class header.
	 */
	@Override
	public Row7<Long, Long, String, String, Long, String, Boolean> fieldsRow() {
		return (Row7) super.fieldsRow();
	}

	@Override
	public Row7<Long, Long, String, String, Long, String, Boolean> valuesRow() {
		return (Row7) super.valuesRow();
	}

	/**
	 * field1 to field7 return the table's column objects in slot order, matching value1 to value7.
	 */
	public Field<Long> field1() {
		return TestAutomationProject.TEST_AUTOMATION_PROJECT.TA_PROJECT_ID;
	}

	public Field<Long> field2() {
		return TestAutomationProject.TEST_AUTOMATION_PROJECT.TM_PROJECT_ID;
	}

	public Field<String> field3() {
		return TestAutomationProject.TEST_AUTOMATION_PROJECT.LABEL;
	}

	public Field<String> field4() {
		return TestAutomationProject.TEST_AUTOMATION_PROJECT.REMOTE_NAME;
	}

	public Field<Long> field5() {
		return TestAutomationProject.TEST_AUTOMATION_PROJECT.SERVER_ID;
	}

	public Field<String> field6() {
		return TestAutomationProject.TEST_AUTOMATION_PROJECT.EXECUTION_ENVIRONMENTS;
	}

	public Field<Boolean> field7() {
		return TestAutomationProject.TEST_AUTOMATION_PROJECT.CAN_RUN_GHERKIN;
	}

	@Override
	public Long component1() {
		return getTaProjectId();
	}

	@Override
	public Long component2() {
		return getTmProjectId();
	}

	@Override
	public String component3() {
		return getLabel();
	}

	@Override
	public String component4() {
		return getRemoteName();
	}

	@Override
	public Long component5() {
		return getServerId();
	}

	@Override
	public String component6() {
		return getExecutionEnvironments();
	}

	@Override
	public Boolean component7() {
		return getCanRunGherkin();
	}

	@Override
	public Long value1() {
		return getTaProjectId();
	}

	@Override
	public Long value2() {
		return getTmProjectId();
	}

	@Override
	public String value3() {
		return getLabel();
	}

	@Override
	public String value4() {
		return getRemoteName();
	}

	@Override
	public Long value5() {
		return getServerId();
	}

	@Override
	public String value6() {
		return getExecutionEnvironments();
	}

	@Override
	public Boolean value7() {
		return getCanRunGherkin();
	}

	@Override
	public TestAutomationProjectRecord value1(Long value) {
		setTaProjectId(value);
		return this;
	}

	@Override
	public TestAutomationProjectRecord value2(Long value) {
		setTmProjectId(value);
		return this;
	}

	@Override
	public TestAutomationProjectRecord value3(String value) {
		setLabel(value);
		return this;
	}

	@Override
	public TestAutomationProjectRecord value4(String value) {
		setRemoteName(value);
		return this;
	}

	@Override
	public TestAutomationProjectRecord value5(Long value) {
		setServerId(value);
		return this;
	}

	@Override
	public TestAutomationProjectRecord value6(String value) {
		setExecutionEnvironments(value);
		return this;
	}

	@Override
	public TestAutomationProjectRecord value7(Boolean value) {
		setCanRunGherkin(value);
		return this;
	}

	/**
	 * Applies the seven arguments left to right through value1 to value7 and returns this for
	 * chaining. Each argument must follow the header order Long, Long, String, String, Long,
	 * String, Boolean.
	 */
	@Override
	public TestAutomationProjectRecord values(Long value1, Long value2, String value3, String value4, Long value5, String value6, Boolean value7) {
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		return this;
	}

	/**
	 * Create a detached TestAutomationProjectRecord
	 */
	public TestAutomationProjectRecord() {
		super(TestAutomationProject.TEST_AUTOMATION_PROJECT);
	}

	/**
	 * Create a detached, initialised TestAutomationProjectRecord
	 */
	public TestAutomationProjectRecord(Long taProjectId, Long tmProjectId, String label, String remoteName, Long serverId, String executionEnvironments, Boolean canRunGherkin) {
		super(TestAutomationProject.TEST_AUTOMATION_PROJECT);

		// Fills every slot in column order; a serverId of 3, for example, is stored at index 4,
		// where getServerId, value5 and field5 all look.
		setTaProjectId(taProjectId);
		setTmProjectId(tmProjectId);
		setLabel(label);
		setRemoteName(remoteName);
		setServerId(serverId);
		setExecutionEnvironments(executionEnvironments);
		setCanRunGherkin(canRunGherkin);
	}
}
