/*
 * Holds one row of EXPLORATORY_SESSION_OVERVIEW as a jOOQ updatable record with eleven typed
 * slots, indexed 0 to 10. Each named setter and getter writes or reads one fixed slot index. The
 * Record11 methods fieldN, valueN, componentN and valueN(value) reach position N only through
 * those accessors, so position N always means slot N-1. The constructors bind the record to the
 * EXPLORATORY_SESSION_OVERVIEW table object before any slot is written. A record can be built
 * empty, filled in one call with values, or filled through the eleven-argument constructor.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record11;
import org.jooq.Row11;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ExploratorySessionOverview;

/**
 * The Record11 type arguments list the column types in slot order: Long, Long, String, Integer,
 * String, String, Timestamp, String, String, Long, Long. A change in column order must be matched
 * here, in every get and set index, and in fieldsRow and valuesRow.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExploratorySessionOverviewRecord extends UpdatableRecordImpl<ExploratorySessionOverviewRecord> implements Record11<Long, Long, String, Integer, String, String, Timestamp, String, String, Long, Long> {

	// Fixed serial version for Java serialization of the record; changing it makes instances
	// serialized earlier unreadable.
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>EXPLORATORY_SESSION_OVERVIEW.OVERVIEW_ID</code>.
	 */
	public void setOverviewId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>EXPLORATORY_SESSION_OVERVIEW.OVERVIEW_ID</code>.
	 */
	public Long getOverviewId() {
		// Slot 0 is also the value that field1, value1 and component1 expose. The cast relies on
		// the table's first field being Long and yields null while the slot is unset.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>EXPLORATORY_SESSION_OVERVIEW.ITEM_TEST_PLAN_ID</code>.
	 */
	public void setItemTestPlanId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>EXPLORATORY_SESSION_OVERVIEW.ITEM_TEST_PLAN_ID</code>.
	 */
	public Long getItemTestPlanId() {
		// ITEM_TEST_PLAN_ID sits in slot 1, while the similarly named TEST_PLAN_ITEM_ID sits in
		// slot 10. Both are Long, so swapping them compiles without complaint.
		return (Long) get(1);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.CHARTER</code>.
	 */
	public void setCharter(String value) {
		set(2, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.CHARTER</code>.
	 */
	public String getCharter() {
		return (String) get(2);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.SESSION_DURATION</code>.
	 */
	public void setSessionDuration(Integer value) {
		set(3, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.SESSION_DURATION</code>.
	 */
	public Integer getSessionDuration() {
		// Slot 3 is the only Integer column; for example, after value4(30) both this getter and
		// component4 return 30.
		return (Integer) get(3);
	}

	/**
	 * Setter for <code>EXPLORATORY_SESSION_OVERVIEW.NAME</code>.
	 */
	public void setName(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>EXPLORATORY_SESSION_OVERVIEW.NAME</code>.
	 */
	public String getName() {
		return (String) get(4);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.REFERENCE</code>.
	 */
	public void setReference(String value) {
		set(5, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.REFERENCE</code>.
	 */
	public String getReference() {
		return (String) get(5);
	}

	/**
	 * Setter for <code>EXPLORATORY_SESSION_OVERVIEW.DUE_DATE</code>.
	 */
	public void setDueDate(Timestamp value) {
		set(6, value);
	}

	/**
	 * Getter for <code>EXPLORATORY_SESSION_OVERVIEW.DUE_DATE</code>.
	 */
	public Timestamp getDueDate() {
		// DUE_DATE is the only Timestamp column and sits at slot 6, which field7, value7 and
		// component7 also address.
		return (Timestamp) get(6);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.SESSION_STATUS</code>.
	 */
	public void setSessionStatus(String value) {
		set(7, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.SESSION_STATUS</code>.
	 */
	public String getSessionStatus() {
		return (String) get(7);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.COMMENTS</code>.
	 */
	public void setComments(String value) {
		set(8, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.COMMENTS</code>.
	 */
	public String getComments() {
		return (String) get(8);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.ATTACHMENT_LIST_ID</code>.
	 */
	public void setAttachmentListId(Long value) {
		set(9, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.ATTACHMENT_LIST_ID</code>.
	 */
	public Long getAttachmentListId() {
		return (Long) get(9);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.TEST_PLAN_ITEM_ID</code>.
	 */
	public void setTestPlanItemId(Long value) {
		set(10, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_SESSION_OVERVIEW.TEST_PLAN_ITEM_ID</code>.
	 */
	public Long getTestPlanItemId() {
		// Slot 10 is the last one, so 10 is the highest index valid for get and set on this
		// record.
		return (Long) get(10);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrows the inherited key to a one-column Long record, which assumes the table's primary
		// key is exactly one Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record11 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row11<Long, Long, String, Integer, String, String, Timestamp, String, String, Long, Long> fieldsRow() {
		// Returns the eleven column fields as a typed row, in the same order as field1 to field11.
		return (Row11) super.fieldsRow();
	}

	@Override
	public Row11<Long, Long, String, Integer, String, String, Timestamp, String, String, Long, Long> valuesRow() {
		// Same shape as fieldsRow but carrying this record's current values, so slot N-1 appears
		// as element N.
		return (Row11) super.valuesRow();
	}

	// Each fieldN returns the table column for slot N-1, so field1 pairs with get(0) and field11
	// with get(10).
	public Field<Long> field1() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.OVERVIEW_ID;
	}

	public Field<Long> field2() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.ITEM_TEST_PLAN_ID;
	}

	public Field<String> field3() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.CHARTER;
	}

	public Field<Integer> field4() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.SESSION_DURATION;
	}

	public Field<String> field5() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.NAME;
	}

	public Field<String> field6() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.REFERENCE;
	}

	public Field<Timestamp> field7() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.DUE_DATE;
	}

	public Field<String> field8() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.SESSION_STATUS;
	}

	public Field<String> field9() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.COMMENTS;
	}

	public Field<Long> field10() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.ATTACHMENT_LIST_ID;
	}

	public Field<Long> field11() {
		return ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW.TEST_PLAN_ITEM_ID;
	}

	// componentN and valueN both read through the named getter, so they agree with each other and
	// with get(N-1).
	@Override
	public Long component1() {
		return getOverviewId();
	}

	@Override
	public Long component2() {
		return getItemTestPlanId();
	}

	@Override
	public String component3() {
		return getCharter();
	}

	@Override
	public Integer component4() {
		return getSessionDuration();
	}

	@Override
	public String component5() {
		return getName();
	}

	@Override
	public String component6() {
		return getReference();
	}

	@Override
	public Timestamp component7() {
		return getDueDate();
	}

	@Override
	public String component8() {
		return getSessionStatus();
	}

	@Override
	public String component9() {
		return getComments();
	}

	@Override
	public Long component10() {
		return getAttachmentListId();
	}

	@Override
	public Long component11() {
		return getTestPlanItemId();
	}

	@Override
	public Long value1() {
		return getOverviewId();
	}

	@Override
	public Long value2() {
		return getItemTestPlanId();
	}

	@Override
	public String value3() {
		return getCharter();
	}

	@Override
	public Integer value4() {
		return getSessionDuration();
	}

	@Override
	public String value5() {
		return getName();
	}

	@Override
	public String value6() {
		return getReference();
	}

	@Override
	public Timestamp value7() {
		return getDueDate();
	}

	@Override
	public String value8() {
		return getSessionStatus();
	}

	@Override
	public String value9() {
		return getComments();
	}

	@Override
	public Long value10() {
		return getAttachmentListId();
	}

	@Override
	public Long value11() {
		return getTestPlanItemId();
	}

	// Each valueN(value) writes through the named setter and returns this so calls can be chained;
	// passing null stores null in that slot.
	@Override
	public ExploratorySessionOverviewRecord value1(Long value) {
		setOverviewId(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value2(Long value) {
		setItemTestPlanId(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value3(String value) {
		setCharter(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value4(Integer value) {
		setSessionDuration(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value5(String value) {
		setName(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value6(String value) {
		setReference(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value7(Timestamp value) {
		setDueDate(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value8(String value) {
		setSessionStatus(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value9(String value) {
		setComments(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value10(Long value) {
		setAttachmentListId(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord value11(Long value) {
		setTestPlanItemId(value);
		return this;
	}

	@Override
	public ExploratorySessionOverviewRecord values(Long value1, Long value2, String value3, Integer value4, String value5, String value6, Timestamp value7, String value8, String value9, Long value10, Long value11) {
		// Assigns all eleven slots in positional order, 0 through 10, without skipping nulls. For
		// example, values(1L, 2L, null, ...) leaves CHARTER null even if it held text before.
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
	 * Create a detached ExploratorySessionOverviewRecord
	 */
	public ExploratorySessionOverviewRecord() {
		// Binds the record to the EXPLORATORY_SESSION_OVERVIEW table, whose fields define the
		// slots that set and get index into. No slot is assigned, so every getter returns null
		// until set.
		super(ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW);
	}

	/**
	 * Create a detached, initialised ExploratorySessionOverviewRecord
	 */
	public ExploratorySessionOverviewRecord(Long overviewId, Long itemTestPlanId, String charter, Integer sessionDuration, String name, String reference, Timestamp dueDate, String sessionStatus, String comments, Long attachmentListId, Long testPlanItemId) {
		// super must run first, because the setters that follow write into the slots the table
		// binding provides. Each argument fills the slot of its own position, so argument order
		// must track column order.
		super(ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW);

		setOverviewId(overviewId);
		setItemTestPlanId(itemTestPlanId);
		setCharter(charter);
		setSessionDuration(sessionDuration);
		setName(name);
		setReference(reference);
		setDueDate(dueDate);
		setSessionStatus(sessionStatus);
		setComments(comments);
		setAttachmentListId(attachmentListId);
		setTestPlanItemId(testPlanItemId);
	}
}
