/*
 * Holds one TEST_CASE_STEPS row: TEST_CASE_ID (Long) at index 0, STEP_ID (Long) at index 1 and
 * STEP_ORDER (Integer) at index 2. The named getters and setters read and write those positions.
 * The Record3 accessors (fieldN, componentN, valueN, values) all route through the named methods
 * or the matching table fields, so both views stay in step. Unlike TestCaseLibraryRecord, it
 * extends TableRecordImpl and declares no key().
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.TestCaseSteps;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class TestCaseStepsRecord extends TableRecordImpl<TestCaseStepsRecord> implements Record3<Long, Long, Integer> {

    // Pins the serialized form of this record class so that instances stay readable across builds.
    private static final long serialVersionUID = 1194516653;

    /**
     * Setter for <code>TEST_CASE_STEPS.TEST_CASE_ID</code>.
     */
    public void setTestCaseId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>TEST_CASE_STEPS.TEST_CASE_ID</code>.
     */
    public Long getTestCaseId() {
        return (Long) get(0);
    }

    /**
     * Setter for <code>TEST_CASE_STEPS.STEP_ID</code>.
     */
    public void setStepId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>TEST_CASE_STEPS.STEP_ID</code>.
     */
    public Long getStepId() {
        return (Long) get(1);
    }

    /**
     * Setter for <code>TEST_CASE_STEPS.STEP_ORDER</code>.
     */
    public void setStepOrder(Integer value) {
        set(2, value);
    }

    /**
     * Getter for <code>TEST_CASE_STEPS.STEP_ORDER</code>.
     */
    public Integer getStepOrder() {
        // Index 2 is the only Integer slot. Reading it as Long, or writing a Long into it, would
        // break this cast.
        return (Integer) get(2);
    }

    // -------------------------------------------------------------------------
    // Record3 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Integer> fieldsRow() {
        // Narrows the inherited row to Long, Long, Integer in index order, matching field1()
        // through field3().
        return (Row3) super.fieldsRow();
    }

    @Override
    public Row3<Long, Long, Integer> valuesRow() {
        return (Row3) super.valuesRow();
    }

    public Field<Long> field1() {
        return TestCaseSteps.TEST_CASE_STEPS.TEST_CASE_ID;
    }

    public Field<Long> field2() {
        return TestCaseSteps.TEST_CASE_STEPS.STEP_ID;
    }

    // STEP_ORDER is typed Integer, unlike the two Long id columns.
    public Field<Integer> field3() {
        return TestCaseSteps.TEST_CASE_STEPS.STEP_ORDER;
    }

    // component1 to component3 and value1 to value3 return the same values. Each pair delegates to
    // one named getter.
    @Override
    public Long component1() {
        return getTestCaseId();
    }

    @Override
    public Long component2() {
        return getStepId();
    }

    @Override
    public Integer component3() {
        return getStepOrder();
    }

    @Override
    public Long value1() {
        return getTestCaseId();
    }

    @Override
    public Long value2() {
        return getStepId();
    }

    @Override
    public Integer value3() {
        return getStepOrder();
    }

    // Returns this so calls can chain, e.g. value1(7L).value2(3L).value3(1) gives test case 7,
    // step 3, order 1.
    @Override
    public TestCaseStepsRecord value1(Long value) {
        setTestCaseId(value);
        return this;
    }

    @Override
    public TestCaseStepsRecord value2(Long value) {
        setStepId(value);
        return this;
    }

    @Override
    public TestCaseStepsRecord value3(Integer value) {
        setStepOrder(value);
        return this;
    }

    // Assigns indices 0, 1 and 2 in that order through the single-value setters.
    @Override
    public TestCaseStepsRecord values(Long value1, Long value2, Integer value3) {
        value1(value1);
        value2(value2);
        value3(value3);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TestCaseStepsRecord
     */
    public TestCaseStepsRecord() {
        // Binds the record to the TEST_CASE_STEPS table, leaving all three values unset until they
        // are written.
        super(TestCaseSteps.TEST_CASE_STEPS);
    }

    /**
     * Create a detached, initialised TestCaseStepsRecord
     */
    public TestCaseStepsRecord(Long testCaseId, Long stepId, Integer stepOrder) {
        // Writes the arguments straight into indices 0 to 2. Swapping testCaseId and stepId would
        // still compile, since both are Long.
        super(TestCaseSteps.TEST_CASE_STEPS);

        set(0, testCaseId);
        set(1, stepId);
        set(2, stepOrder);
    }
}
