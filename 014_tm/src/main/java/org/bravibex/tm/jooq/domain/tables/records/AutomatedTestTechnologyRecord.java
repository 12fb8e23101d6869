/*
 * Holds one row of AUTOMATED_TEST_TECHNOLOGY as four typed slots, indexed 0 to 3 in the order
 * field1() to field4() name the columns. The getters and setters read and write a slot by index,
 * and the valueN, componentN and values methods and the full constructor delegate to them. As an
 * UpdatableRecordImpl with a one-column Long key, it can be stored, updated or deleted once it is
 * attached to a configuration.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AutomatedTestTechnology;

/**
 * Suppresses the unchecked and raw-type warnings from the raw casts in key(), fieldsRow() and
 * valuesRow().
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AutomatedTestTechnologyRecord extends UpdatableRecordImpl<AutomatedTestTechnologyRecord> implements Record4<Long, String, String, Boolean> {

	// Serial version for Java serialization. Changing it breaks deserializing instances written
	// under the old value.
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AUTOMATED_TEST_TECHNOLOGY.AT_TECHNOLOGY_ID</code>.
	 */
	public void setAtTechnologyId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AUTOMATED_TEST_TECHNOLOGY.AT_TECHNOLOGY_ID</code>.
	 */
	public Long getAtTechnologyId() {
		// Index 0 corresponds to field1(), value1() and component1(). Slot indexes are one lower
		// than the method numbers throughout.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AUTOMATED_TEST_TECHNOLOGY.NAME</code>.
	 */
	public void setName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AUTOMATED_TEST_TECHNOLOGY.NAME</code>.
	 */
	public String getName() {
		// NAME at index 1 and ACTION_PROVIDER_KEY at index 2 are both Strings, so mixing up those
		// two indexes would still cast cleanly.
		return (String) get(1);
	}

	/**
	 * Setter for <code>AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY</code>.
	 */
	public void setActionProviderKey(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY</code>.
	 */
	public String getActionProviderKey() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>AUTOMATED_TEST_TECHNOLOGY.PREMIUM</code>.
	 */
	public void setPremium(Boolean value) {
		set(3, value);
	}

	/**
	 * Getter for <code>AUTOMATED_TEST_TECHNOLOGY.PREMIUM</code>.
	 */
	public Boolean getPremium() {
		// PREMIUM is held as a Boolean object and reads back null when unset. Unboxing it into a
		// boolean then throws NullPointerException, so an if (getPremium()) test needs a null
		// check first.
		return (Boolean) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	public Record1<Long> key() {
		// Narrows the inherited key to a one-column Long record. The raw cast is valid only while
		// the key is that single Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	public Row4<Long, String, String, Boolean> fieldsRow() {
		// The raw cast depends on the table having exactly four columns in this order: Long,
		// String, String, Boolean.
		return (Row4) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Row4<Long, String, String, Boolean> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		return AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY.AT_TECHNOLOGY_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY.NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Boolean> field4() {
		return AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY.PREMIUM;
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component1() {
		return getAtTechnologyId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component2() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component3() {
		return getActionProviderKey();
	}

	/**
	 * {@inheritDoc}
	 */
	public Boolean component4() {
		return getPremium();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value1() {
		return getAtTechnologyId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value2() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value3() {
		return getActionProviderKey();
	}

	/**
	 * {@inheritDoc}
	 */
	public Boolean value4() {
		return getPremium();
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedTestTechnologyRecord value1(Long value) {
		setAtTechnologyId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedTestTechnologyRecord value2(String value) {
		setName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedTestTechnologyRecord value3(String value) {
		setActionProviderKey(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedTestTechnologyRecord value4(Boolean value) {
		setPremium(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedTestTechnologyRecord values(Long value1, String value2, String value3, Boolean value4) {
		// Sets the four slots in parameter order. value2 and value3 are both String, so passing
		// the name and the action provider key the wrong way round compiles and stores them
		// swapped.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AutomatedTestTechnologyRecord
	 */
	public AutomatedTestTechnologyRecord() {
		// Binds the record to the table only. All four slots start null until set.
		super(AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY);
	}

	/**
	 * Create a detached, initialised AutomatedTestTechnologyRecord
	 */
	public AutomatedTestTechnologyRecord(Long atTechnologyId, String name, String actionProviderKey, Boolean premium) {
		super(AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY);

		// Each setter marks its column as changed, so a later store on the attached record writes
		// all four values, nulls included.
		setAtTechnologyId(atTechnologyId);
		setName(name);
		setActionProviderKey(actionProviderKey);
		setPremium(premium);
	}
}
