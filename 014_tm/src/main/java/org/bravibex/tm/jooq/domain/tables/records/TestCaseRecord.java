package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record16;
import org.jooq.Row16;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.TestCase;

/**
 * Record for one row of TEST_CASE, sixteen columns. Every accessor addresses a column by position
 * from 0 to 15, and the Record16 type list must follow the same order: Long, Integer, String,
 * String, Boolean and so on.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class TestCaseRecord extends UpdatableRecordImpl<TestCaseRecord> implements Record16<Long, Integer, String, String, Boolean, String, String, Long, String, Long, Long, String, String, String, Long, Long> {

    private static final long serialVersionUID = 1240418570;

    /**
     * Setter for <code>TEST_CASE.TCLN_ID</code>.
     */
    public void setTclnId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>TEST_CASE.TCLN_ID</code>.
     */
    public Long getTclnId() {
        // TCLN_ID sits at index 0 and is also the primary key returned by key().
        return (Long) get(0);
    }

    /**
     * Setter for <code>TEST_CASE.VERSION</code>.
     */
    public void setVersion(Integer value) {
        set(1, value);
    }

    /**
     * Getter for <code>TEST_CASE.VERSION</code>.
     */
    public Integer getVersion() {
        // VERSION is an Integer at index 1 while the neighbouring id columns are Long; the cast
        // fails if a different type is stored there.
        return (Integer) get(1);
    }

    /**
     * Setter for <code>TEST_CASE.EXECUTION_MODE</code>.
     */
    public void setExecutionMode(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>TEST_CASE.EXECUTION_MODE</code>.
     */
    public String getExecutionMode() {
        return (String) get(2);
    }

    /**
     * Setter for <code>TEST_CASE.IMPORTANCE</code>.
     */
    public void setImportance(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>TEST_CASE.IMPORTANCE</code>.
     */
    public String getImportance() {
        return (String) get(3);
    }

    /**
     * Setter for <code>TEST_CASE.IMPORTANCE_AUTO</code>.
     */
    public void setImportanceAuto(Boolean value) {
        set(4, value);
    }

    /**
     * Getter for <code>TEST_CASE.IMPORTANCE_AUTO</code>.
     */
    public Boolean getImportanceAuto() {
        // IMPORTANCE_AUTO is the only Boolean column; it is read as a boxed Boolean and may be
        // null.
        return (Boolean) get(4);
    }

    /**
     * Setter for <code>TEST_CASE.PREREQUISITE</code>.
     */
    public void setPrerequisite(String value) {
        set(5, value);
    }

    /**
     * Getter for <code>TEST_CASE.PREREQUISITE</code>.
     */
    public String getPrerequisite() {
        return (String) get(5);
    }

    /**
     * Setter for <code>TEST_CASE.REFERENCE</code>.
     */
    public void setReference(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>TEST_CASE.REFERENCE</code>.
     */
    public String getReference() {
        return (String) get(6);
    }

    /**
     * Setter for <code>TEST_CASE.TA_TEST</code>.
     */
    public void setTaTest(Long value) {
        set(7, value);
    }

    /**
     * Getter for <code>TEST_CASE.TA_TEST</code>.
     */
    public Long getTaTest() {
        // TA_TEST, TC_NATURE, TC_TYPE, AUTOMATED_TEST_TECHNOLOGY and SCM_REPOSITORY_ID are Long
        // columns at indexes 7, 9, 10, 14 and 15; a null value comes back as null, not 0.
        return (Long) get(7);
    }

    /**
     * Setter for <code>TEST_CASE.TC_STATUS</code>.
     */
    public void setTcStatus(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>TEST_CASE.TC_STATUS</code>.
     */
    public String getTcStatus() {
        return (String) get(8);
    }

    /**
     * Setter for <code>TEST_CASE.TC_NATURE</code>.
     */
    public void setTcNature(Long value) {
        set(9, value);
    }

    /**
     * Getter for <code>TEST_CASE.TC_NATURE</code>.
     */
    public Long getTcNature() {
        return (Long) get(9);
    }

    /**
     * Setter for <code>TEST_CASE.TC_TYPE</code>.
     */
    public void setTcType(Long value) {
        set(10, value);
    }

    /**
     * Getter for <code>TEST_CASE.TC_TYPE</code>.
     */
    public Long getTcType() {
        return (Long) get(10);
    }

    /**
     * Setter for <code>TEST_CASE.AUTOMATABLE</code>.
     */
    public void setAutomatable(String value) {
        set(11, value);
    }

    /**
     * Getter for <code>TEST_CASE.AUTOMATABLE</code>.
     */
    public String getAutomatable() {
        return (String) get(11);
    }

    /**
     * Setter for <code>TEST_CASE.UUID</code>.
     */
    public void setUuid(String value) {
        set(12, value);
    }

    /**
     * Getter for <code>TEST_CASE.UUID</code>.
     */
    public String getUuid() {
        return (String) get(12);
    }

    /**
     * Setter for
     * <code>TEST_CASE.AUTOMATED_TEST_REFERENCE</code>.
     */
    public void setAutomatedTestReference(String value) {
        set(13, value);
    }

    /**
     * Getter for
     * <code>TEST_CASE.AUTOMATED_TEST_REFERENCE</code>.
     */
    public String getAutomatedTestReference() {
        return (String) get(13);
    }

    /**
     * Setter for
     * <code>TEST_CASE.AUTOMATED_TEST_TECHNOLOGY</code>.
     */
    public void setAutomatedTestTechnology(Long value) {
        set(14, value);
    }

    /**
     * Getter for
     * <code>TEST_CASE.AUTOMATED_TEST_TECHNOLOGY</code>.
     */
    public Long getAutomatedTestTechnology() {
        return (Long) get(14);
    }

    /**
     * Setter for
     * <code>TEST_CASE.SCM_REPOSITORY_ID</code>.
     */
    public void setScmRepositoryId(Long value) {
        set(15, value);
    }

    /**
     * Getter for
     * <code>TEST_CASE.SCM_REPOSITORY_ID</code>.
     */
    public Long getScmRepositoryId() {
        return (Long) get(15);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // The primary key has one column, so the generic key is narrowed to a Record1 with an
        // unchecked cast.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record16 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row16<Long, Integer, String, String, Boolean, String, String, Long, String, Long, Long, String, String, String, Long, Long> fieldsRow() {
        // The cast holds only while the table still has these sixteen columns in this order;
        // adding or moving a column means updating the type list here and in valuesRow.
        return (Row16) super.fieldsRow();
    }

    @Override
    public Row16<Long, Integer, String, String, Boolean, String, String, Long, String, Long, Long, String, String, String, Long, Long> valuesRow() {
        return (Row16) super.valuesRow();
    }

    // fieldN returns the table's column constant, and N counts from 1 while the set and get
    // indexes count from 0. For example, field2 is VERSION at index 1.
    public Field<Long> field1() {
        return TestCase.TEST_CASE.TCLN_ID;
    }

    public Field<Integer> field2() {
        return TestCase.TEST_CASE.VERSION;
    }

    public Field<String> field3() {
        return TestCase.TEST_CASE.EXECUTION_MODE;
    }

    public Field<String> field4() {
        return TestCase.TEST_CASE.IMPORTANCE;
    }

    public Field<Boolean> field5() {
        return TestCase.TEST_CASE.IMPORTANCE_AUTO;
    }

    public Field<String> field6() {
        return TestCase.TEST_CASE.PREREQUISITE;
    }

    public Field<String> field7() {
        return TestCase.TEST_CASE.REFERENCE;
    }

    public Field<Long> field8() {
        return TestCase.TEST_CASE.TA_TEST;
    }

    public Field<String> field9() {
        return TestCase.TEST_CASE.TC_STATUS;
    }

    public Field<Long> field10() {
        return TestCase.TEST_CASE.TC_NATURE;
    }

    public Field<Long> field11() {
        return TestCase.TEST_CASE.TC_TYPE;
    }

    public Field<String> field12() {
        return TestCase.TEST_CASE.AUTOMATABLE;
    }

    public Field<String> field13() {
        return TestCase.TEST_CASE.UUID;
    }

    public Field<String> field14() {
        return TestCase.TEST_CASE.AUTOMATED_TEST_REFERENCE;
    }

    public Field<Long> field15() {
        return TestCase.TEST_CASE.AUTOMATED_TEST_TECHNOLOGY;
    }

    public Field<Long> field16() {
        return TestCase.TEST_CASE.SCM_REPOSITORY_ID;
    }

    // componentN and valueN both delegate to the typed getter, so they always return the same
    // value.
    @Override
    public Long component1() {
        return getTclnId();
    }

    @Override
    public Integer component2() {
        return getVersion();
    }

    @Override
    public String component3() {
        return getExecutionMode();
    }

    @Override
    public String component4() {
        return getImportance();
    }

    @Override
    public Boolean component5() {
        return getImportanceAuto();
    }

    @Override
    public String component6() {
        return getPrerequisite();
    }

    @Override
    public String component7() {
        return getReference();
    }

    @Override
    public Long component8() {
        return getTaTest();
    }

    @Override
    public String component9() {
        return getTcStatus();
    }

    @Override
    public Long component10() {
        return getTcNature();
    }

    @Override
    public Long component11() {
        return getTcType();
    }

    @Override
    public String component12() {
        return getAutomatable();
    }

    @Override
    public String component13() {
        return getUuid();
    }

    @Override
    public String component14() {
        return getAutomatedTestReference();
    }

    @Override
    public Long component15() {
        return getAutomatedTestTechnology();
    }

    @Override
    public Long component16() {
        return getScmRepositoryId();
    }

    @Override
    public Long value1() {
        return getTclnId();
    }

    @Override
    public Integer value2() {
        return getVersion();
    }

    @Override
    public String value3() {
        return getExecutionMode();
    }

    @Override
    public String value4() {
        return getImportance();
    }

    @Override
    public Boolean value5() {
        return getImportanceAuto();
    }

    @Override
    public String value6() {
        return getPrerequisite();
    }

    @Override
    public String value7() {
        return getReference();
    }

    @Override
    public Long value8() {
        return getTaTest();
    }

    @Override
    public String value9() {
        return getTcStatus();
    }

    @Override
    public Long value10() {
        return getTcNature();
    }

    @Override
    public Long value11() {
        return getTcType();
    }

    @Override
    public String value12() {
        return getAutomatable();
    }

    @Override
    public String value13() {
        return getUuid();
    }

    @Override
    public String value14() {
        return getAutomatedTestReference();
    }

    @Override
    public Long value15() {
        return getAutomatedTestTechnology();
    }

    @Override
    public Long value16() {
        return getScmRepositoryId();
    }

    // Each valueN setter returns this, so calls can be chained. It stores the value unchanged,
    // including null.
    @Override
    public TestCaseRecord value1(Long value) {
        setTclnId(value);
        return this;
    }

    @Override
    public TestCaseRecord value2(Integer value) {
        setVersion(value);
        return this;
    }

    @Override
    public TestCaseRecord value3(String value) {
        setExecutionMode(value);
        return this;
    }

    @Override
    public TestCaseRecord value4(String value) {
        setImportance(value);
        return this;
    }

    @Override
    public TestCaseRecord value5(Boolean value) {
        setImportanceAuto(value);
        return this;
    }

    @Override
    public TestCaseRecord value6(String value) {
        setPrerequisite(value);
        return this;
    }

    @Override
    public TestCaseRecord value7(String value) {
        setReference(value);
        return this;
    }

    @Override
    public TestCaseRecord value8(Long value) {
        setTaTest(value);
        return this;
    }

    @Override
    public TestCaseRecord value9(String value) {
        setTcStatus(value);
        return this;
    }

    @Override
    public TestCaseRecord value10(Long value) {
        setTcNature(value);
        return this;
    }

    @Override
    public TestCaseRecord value11(Long value) {
        setTcType(value);
        return this;
    }

    @Override
    public TestCaseRecord value12(String value) {
        setAutomatable(value);
        return this;
    }

    @Override
    public TestCaseRecord value13(String value) {
        setUuid(value);
        return this;
    }

    @Override
    public TestCaseRecord value14(String value) {
        setAutomatedTestReference(value);
        return this;
    }

    @Override
    public TestCaseRecord value15(Long value) {
        setAutomatedTestTechnology(value);
        return this;
    }

    @Override
    public TestCaseRecord value16(Long value) {
        setScmRepositoryId(value);
        return this;
    }

    @Override
    public TestCaseRecord values(Long value1, Integer value2, String value3, String value4, Boolean value5, String value6, String value7, Long value8, String value9, Long value10, Long value11, String value12, String value13, String value14, Long value15, Long value16) {
        // The sixteen values are applied one by one in column order. If one setter throws, the
        // setters before it have already changed the record.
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
        value12(value12);
        value13(value13);
        value14(value14);
        value15(value15);
        value16(value16);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TestCaseRecord
     */
    public TestCaseRecord() {
        // This creates a detached record with every field unset; it must be attached before it can
        // be stored.
        super(TestCase.TEST_CASE);
    }

    /**
     * Create a detached, initialised TestCaseRecord
     */
    public TestCaseRecord(Long tclnId, Integer version, String executionMode, String importance, Boolean importanceAuto, String prerequisite, String reference, Long taTest, String tcStatus, Long tcNature, Long tcType, String automatable, String uuid, String automatedTestReference, Long automatedTestTechnology, Long scmRepositoryId) {
        // The arguments go to indexes 0 through 15 in declaration order, so swapping two arguments
        // of the same type, such as the String columns, compiles but stores them in the wrong
        // columns.
        super(TestCase.TEST_CASE);

        set(0, tclnId);
        set(1, version);
        set(2, executionMode);
        set(3, importance);
        set(4, importanceAuto);
        set(5, prerequisite);
        set(6, reference);
        set(7, taTest);
        set(8, tcStatus);
        set(9, tcNature);
        set(10, tcType);
        set(11, automatable);
        set(12, uuid);
        set(13, automatedTestReference);
        set(14, automatedTestTechnology);
        set(15, scmRepositoryId);
    }
}
