/*
 * Updatable jOOQ record for one BEHAVIOR_TEST_STEP row, with three positional slots: 0 is
 * TEST_STEP_ID, 1 is BEHAVIOR_PHRASE_ID and 2 is KEYWORD, in the same order as the columns in the
 * BehaviorTestStep table. The named accessors, the Record3 valueN and componentN methods, values()
 * and the full constructor all read or write those slots, and each getter casts the stored Object
 * back to its column type. Because no identity column is declared, both ids must be set before the
 * record is inserted.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.BehaviorTestStep;

public class BehaviorTestStepRecord extends UpdatableRecordImpl<BehaviorTestStepRecord> implements Record3<Long, Long, String> {

	private static final long serialVersionUID = 298225613;

	/**
	 * Slot 0 holds the test step id and must be set by the caller, because the table declares no
	 * identity to fill it.
	 */
	public void setTestStepId(Long value) {
		set(0, value);
	}

	public Long getTestStepId() {
		return (Long) get(0);
	}

	/**
	 * Slot 1 holds the id of the referenced BEHAVIOR_PHRASE row.
	 */
	public void setBehaviorPhraseId(Long value) {
		set(1, value);
	}

	public Long getBehaviorPhraseId() {
		return (Long) get(1);
	}

	/**
	 * Slot 2 holds the keyword as text; the table limits it to 20 characters.
	 */
	public void setKeyword(String value) {
		set(2, value);
	}

	public String getKeyword() {
		return (String) get(2);
	}

	@Override
	public Record1<Long> key() {
		// The cast to Record1 relies on PK_BEHAVIOR_STEP being a single column.
		return (Record1) super.key();
	}

	@Override
	public Row3<Long, Long, String> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	@Override
	public Row3<Long, Long, String> valuesRow() {
		return (Row3) super.valuesRow();
	}

	@Override
	public Field<Long> field1() {
		// Each fieldN returns the column of the static unaliased table, whatever alias the record
		// was fetched through.
		return org.bravibex.tm.jooq.domain.tables.BehaviorTestStep.BEHAVIOR_TEST_STEP.TEST_STEP_ID;
	}

	@Override
	public Field<Long> field2() {
		return org.bravibex.tm.jooq.domain.tables.BehaviorTestStep.BEHAVIOR_TEST_STEP.BEHAVIOR_PHRASE_ID;
	}

	@Override
	public Field<String> field3() {
		return org.bravibex.tm.jooq.domain.tables.BehaviorTestStep.BEHAVIOR_TEST_STEP.KEYWORD;
	}

	@Override
	public Long component1() {
		return getTestStepId();
	}

	@Override
	public Long component2() {
		return getBehaviorPhraseId();
	}

	@Override
	public String component3() {
		return getKeyword();
	}

	@Override
	public Long value1() {
		return getTestStepId();
	}

	@Override
	public Long value2() {
		return getBehaviorPhraseId();
	}

	@Override
	public String value3() {
		return getKeyword();
	}

	@Override
	public BehaviorTestStepRecord value1(Long value) {
		setTestStepId(value);
		return this;
	}

	@Override
	public BehaviorTestStepRecord value2(Long value) {
		setBehaviorPhraseId(value);
		return this;
	}

	@Override
	public BehaviorTestStepRecord value3(String value) {
		setKeyword(value);
		return this;
	}

	@Override
	public BehaviorTestStepRecord values(Long value1, Long value2, String value3) {
		// Writes all three slots in column order through the setters; each write is flagged as
		// changed, so store() sends all three.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	public BehaviorTestStepRecord() {
		super(BehaviorTestStep.BEHAVIOR_TEST_STEP);
	}

	/**
	 * Sets the three slots in column order; the record stays detached until it is attached to a
	 * configuration.
	 */
	public BehaviorTestStepRecord(Long testStepId, Long behaviorPhraseId, String keyword) {
		super(BehaviorTestStep.BEHAVIOR_TEST_STEP);

		set(0, testStepId);
		set(1, behaviorPhraseId);
		set(2, keyword);
	}
}
