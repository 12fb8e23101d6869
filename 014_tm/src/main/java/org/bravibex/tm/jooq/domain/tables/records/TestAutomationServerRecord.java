/*
 * Holds one test automation server row in seven typed slots. These are a Long server id, a String
 * kind, a Boolean manual slave selection, and four Strings for the observer, event bus and
 * killswitch URLs and additional configuration. Named getters and setters map each name to a fixed
 * index through get and set. Every positional accessor delegates to them, so component3, value3
 * and getManualSlaveSelection all read slot 2. The constructors bind the record to the server
 * table, whose column order these indexes must follow, and key() exposes a one-Long primary key
 * for writing the row back.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.TestAutomationServer;

public class TestAutomationServerRecord extends UpdatableRecordImpl<TestAutomationServerRecord> implements Record7<Long, String, Boolean, String, String, String, String> {

	private static final long serialVersionUID = 1;

	public void setServerId(Long value) {
		set(0, value);
	}

	public Long getServerId() {
		return (Long) get(0);
	}

	public void setKind(String value) {
		set(1, value);
	}

	public String getKind() {
		return (String) get(1);
	}

	/**
	 * Slot 2 is the only Boolean; a null stored here comes back from the getter as null, not
	 * false.
	 */
	public void setManualSlaveSelection(Boolean value) {
		set(2, value);
	}

	public Boolean getManualSlaveSelection() {
		return (Boolean) get(2);
	}

	/**
	 * The URL columns are plain Strings in this record, and nothing here checks their format.
	 */
	public void setObserverUrl(String value) {
		set(3, value);
	}

	public String getObserverUrl() {
		return (String) get(3);
	}

	public void setEventBusUrl(String value) {
		set(4, value);
	}

	public String getEventBusUrl() {
		return (String) get(4);
	}

	/**
	 * Additional configuration occupies slot 5, between the event bus URL and the killswitch URL,
	 * so field6, component6 and value6 all resolve to it.
	 */
	public void setAdditionalConfiguration(String value) {
		set(5, value);
	}

	public String getAdditionalConfiguration() {
		return (String) get(5);
	}

	public void setKillswitchUrl(String value) {
		set(6, value);
	}

	public String getKillswitchUrl() {
		return (String) get(6);
	}

	/**
	 * Returns the superclass primary key cast to Record1<Long>; the cast is unchecked and assumes
	 * the key is one Long column.
	 */
	@Override
	public Record1<Long> key() {
		return (Record1) super.key();
	}

	/**
	 * Both row views are cast to Row7 with the header's type order, which must match the server
	 * table's columns.
	 */
	@Override
	public Row7<Long, String, Boolean, String, String, String, String> fieldsRow() {
		return (Row7) super.fieldsRow();
	}

	@Override
	public Row7<Long, String, Boolean, String, String, String, String> valuesRow() {
		return (Row7) super.valuesRow();
	}

	public Field<Long> field1() {
		return TestAutomationServer.TEST_AUTOMATION_SERVER.SERVER_ID;
	}

	public Field<String> field2() {
		return TestAutomationServer.TEST_AUTOMATION_SERVER.KIND;
	}

	public Field<Boolean> field3() {
		return TestAutomationServer.TEST_AUTOMATION_SERVER.MANUAL_SLAVE_SELECTION;
	}

	public Field<String> field4() {
		return TestAutomationServer.TEST_AUTOMATION_SERVER.OBSERVER_URL;
	}

	public Field<String> field5() {
		return TestAutomationServer.TEST_AUTOMATION_SERVER.EVENT_BUS_URL;
	}

	public Field<String> field6() {
		return TestAutomationServer.TEST_AUTOMATION_SERVER.ADDITIONAL_CONFIGURATION;
	}

	public Field<String> field7() {
		return TestAutomationServer.TEST_AUTOMATION_SERVER.KILLSWITCH_URL;
	}

	@Override
	public Long component1() {
		return getServerId();
	}

	@Override
	public String component2() {
		return getKind();
	}

	@Override
	public Boolean component3() {
		return getManualSlaveSelection();
	}

	@Override
	public String component4() {
		return getObserverUrl();
	}

	@Override
	public String component5() {
		return getEventBusUrl();
	}

	@Override
	public String component6() {
		return getAdditionalConfiguration();
	}

	@Override
	public String component7() {
		return getKillswitchUrl();
	}

	@Override
	public Long value1() {
		return getServerId();
	}

	@Override
	public String value2() {
		return getKind();
	}

	@Override
	public Boolean value3() {
		return getManualSlaveSelection();
	}

	@Override
	public String value4() {
		return getObserverUrl();
	}

	@Override
	public String value5() {
		return getEventBusUrl();
	}

	@Override
	public String value6() {
		return getAdditionalConfiguration();
	}

	@Override
	public String value7() {
		return getKillswitchUrl();
	}

	@Override
	public TestAutomationServerRecord value1(Long value) {
		setServerId(value);
		return this;
	}

	@Override
	public TestAutomationServerRecord value2(String value) {
		setKind(value);
		return this;
	}

	@Override
	public TestAutomationServerRecord value3(Boolean value) {
		setManualSlaveSelection(value);
		return this;
	}

	@Override
	public TestAutomationServerRecord value4(String value) {
		setObserverUrl(value);
		return this;
	}

	@Override
	public TestAutomationServerRecord value5(String value) {
		setEventBusUrl(value);
		return this;
	}

	@Override
	public TestAutomationServerRecord value6(String value) {
		setAdditionalConfiguration(value);
		return this;
	}

	@Override
	public TestAutomationServerRecord value7(String value) {
		setKillswitchUrl(value);
		return this;
	}

	/**
	 * Writes all seven slots in order and returns this. Five of the parameters are Strings, so
	 * swapping two String arguments still compiles and stores each value in the other's column.
	 */
	@Override
	public TestAutomationServerRecord values(Long value1, String value2, Boolean value3, String value4, String value5, String value6, String value7) {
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
	 * Create a detached TestAutomationServerRecord
	 */
	public TestAutomationServerRecord() {
		super(TestAutomationServer.TEST_AUTOMATION_SERVER);
	}

	/**
	 * Create a detached, initialised TestAutomationServerRecord
	 */
	public TestAutomationServerRecord(Long serverId, String kind, Boolean manualSlaveSelection, String observerUrl, String eventBusUrl, String additionalConfiguration, String killswitchUrl) {
		super(TestAutomationServer.TEST_AUTOMATION_SERVER);

		// Runs the arguments through the setters in column order, so a record built here and one
		// filled by values(...) with the same arguments hold identical slots.
		setServerId(serverId);
		setKind(kind);
		setManualSlaveSelection(manualSlaveSelection);
		setObserverUrl(observerUrl);
		setEventBusUrl(eventBusUrl);
		setAdditionalConfiguration(additionalConfiguration);
		setKillswitchUrl(killswitchUrl);
	}
}
