/*
 * Holds one row of the template configurable plugin binding table as four typed slots: three Long
 * ids and a String plugin id. Each accessor reads or writes one slot through set(index) or
 * get(index). That includes the named getters and setters, the positional valueN and componentN
 * reads, and the fluent valueN(x) writes. Each index must therefore match the column order of the
 * table that the constructors pass to the superclass. Through its updatable superclass the row can
 * be written back by primary key, which key() exposes as a single Long.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.TemplateConfigurablePluginBinding;

public class TemplateConfigurablePluginBindingRecord extends UpdatableRecordImpl<TemplateConfigurablePluginBindingRecord> implements Record4<Long, Long, Long, String> {

	private static final long serialVersionUID = 1;

	/**
	 * Slot 0 is read back by getBindingId, component1 and value1, so changing the index here alone
	 * would split them across two columns.
	 */
	public void setBindingId(Long value) {
		set(0, value);
	}

	/**
	 * The cast assumes slot 0 holds a Long; if the table's first column had another type, this
	 * would throw ClassCastException on read.
	 */
	public Long getBindingId() {
		return (Long) get(0);
	}

	public void setProjectTemplateId(Long value) {
		set(1, value);
	}

	public Long getProjectTemplateId() {
		return (Long) get(1);
	}

	public void setProjectId(Long value) {
		set(2, value);
	}

	public Long getProjectId() {
		return (Long) get(2);
	}

	public void setPluginId(String value) {
		set(3, value);
	}

	public String getPluginId() {
		return (String) get(3);
	}

	/**
	 * Narrows the superclass primary key to one Long column; the raw cast is unchecked and holds
	 * only if the key has that shape.
	 */
	@Override
	public Record1<Long> key() {
		return (Record1) super.key();
	}

	@Override
	public Row4<Long, Long, Long, String> fieldsRow() {
		return (Row4) super.fieldsRow();
	}

	@Override
	public Row4<Long, Long, Long, String> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * field1 to field4 return the column objects in the same order as slots 0 to 3, so typed query
	 * code can name a column through the record.
	 */
	public Field<Long> field1() {
		return TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING.BINDING_ID;
	}

	public Field<Long> field2() {
		return TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING.PROJECT_TEMPLATE_ID;
	}

	public Field<Long> field3() {
		return TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING.PROJECT_ID;
	}

	public Field<String> field4() {
		return TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING.PLUGIN_ID;
	}

	@Override
	public Long component1() {
		return getBindingId();
	}

	@Override
	public Long component2() {
		return getProjectTemplateId();
	}

	@Override
	public Long component3() {
		return getProjectId();
	}

	@Override
	public String component4() {
		return getPluginId();
	}

	@Override
	public Long value1() {
		return getBindingId();
	}

	@Override
	public Long value2() {
		return getProjectTemplateId();
	}

	@Override
	public Long value3() {
		return getProjectId();
	}

	@Override
	public String value4() {
		return getPluginId();
	}

	@Override
	public TemplateConfigurablePluginBindingRecord value1(Long value) {
		setBindingId(value);
		return this;
	}

	@Override
	public TemplateConfigurablePluginBindingRecord value2(Long value) {
		setProjectTemplateId(value);
		return this;
	}

	@Override
	public TemplateConfigurablePluginBindingRecord value3(Long value) {
		setProjectId(value);
		return this;
	}

	@Override
	public TemplateConfigurablePluginBindingRecord value4(String value) {
		setPluginId(value);
		return this;
	}

	/**
	 * Assigns the slots in order and returns this; values(5L, 7L, 9L, "p") leaves getBindingId()
	 * at 5 and getPluginId() at "p".
	 */
	@Override
	public TemplateConfigurablePluginBindingRecord values(Long value1, Long value2, Long value3, String value4) {
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		return this;
	}

	/**
	 * Create a detached TemplateConfigurablePluginBindingRecord
	 */
	public TemplateConfigurablePluginBindingRecord() {
		super(TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING);
	}

	/**
	 * Create a detached, initialised TemplateConfigurablePluginBindingRecord
	 */
	public TemplateConfigurablePluginBindingRecord(Long bindingId, Long projectTemplateId, Long projectId, String pluginId) {
		super(TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING);

		// The values go through the same setters as later edits, so they land in slots 0 to 3 in
		// declaration order.
		setBindingId(bindingId);
		setProjectTemplateId(projectTemplateId);
		setProjectId(projectId);
		setPluginId(pluginId);
	}
}
