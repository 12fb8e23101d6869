/*
 * Describes the PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE table for the jOOQ query DSL. It has an
 * EVENT_ID key, two CLOB text columns holding an old and a new value, and a required property
 * name. The single foreign key leads to RequirementAuditEvent, which the lazy
 * requirementAuditEvent() path reaches. No column is declared as an identity, so inserts must
 * supply EVENT_ID themselves. Aliases wrap an existing instance, renames build independent tables,
 * and the column order yields the Long, String, String, String row behind fieldsRow() and
 * mapping().
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row4;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.RequirementLargePropertyChangeRecord;

/**
 * Unlike the library and sync-extender tables, this class does not override getIdentity(), which
 * matches EVENT_ID being declared without identity(true).
 */
public class RequirementLargePropertyChange extends TableImpl<RequirementLargePropertyChangeRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The singleton instance of
	 * <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE</code>
	 */
	public static final org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange REQUIREMENT_LARGE_PROPERTY_CHANGE = new org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<RequirementLargePropertyChangeRecord> getRecordType() {
		return RequirementLargePropertyChangeRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE.EVENT_ID</code>. primary
	 * key, which is also a foreign key to REQUIREMENT_AUDIT_EVENT (they share
	 * that key : do not make this table autoincrement it).
	 */
	public final TableField<RequirementLargePropertyChangeRecord, Long> EVENT_ID = createField(
			DSL.name("EVENT_ID"), SQLDataType.BIGINT.nullable(false), this,
			"primary key, which is also a foreign key to REQUIREMENT_AUDIT_EVENT (they share that key : do not make this table autoincrement it).");

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE.OLD_VALUE</code>.
	 */
	public final TableField<RequirementLargePropertyChangeRecord, String> OLD_VALUE = createField(
			DSL.name("OLD_VALUE"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE.NEW_VALUE</code>.
	 */
	public final TableField<RequirementLargePropertyChangeRecord, String> NEW_VALUE = createField(
			DSL.name("NEW_VALUE"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE.PROPERTY_NAME</code>.
	 */
	public final TableField<RequirementLargePropertyChangeRecord, String> PROPERTY_NAME = createField(
			DSL.name("PROPERTY_NAME"), SQLDataType.VARCHAR(100).nullable(false), this, "");

	/**
	 * Create a <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE</code> table
	 * reference
	 */
	public RequirementLargePropertyChange() {
		// A null aliased table makes this the base table in schema PUBLIC, which is what the
		// singleton holds.
		this(DSL.name("REQUIREMENT_LARGE_PROPERTY_CHANGE"), null);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE</code> table reference
	 */
	public RequirementLargePropertyChange(String alias) {
		// Aliases always target the singleton. For example, new
		// RequirementLargePropertyChange("c") lets queries read c.OLD_VALUE and c.NEW_VALUE.
		this(DSL.name(alias), org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE</code> table reference
	 */
	public RequirementLargePropertyChange(Name alias) {
		this(alias, org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE);
	}

	private RequirementLargePropertyChange(Name alias, Table<RequirementLargePropertyChangeRecord> aliased) {
		this(alias, aliased, null);
	}

	private RequirementLargePropertyChange(Name alias, Table<RequirementLargePropertyChangeRecord> aliased,
			Field<?>[] parameters) {
		// This is the last constructor in the chain. The schema is null here because getSchema()
		// supplies PUBLIC only when the instance is not aliased.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Path constructor that stands for the change rows reached from child along key. Other tables'
	 * implicit-join paths use it.
	 */
	public <O extends org.jooq.Record> RequirementLargePropertyChange(Table<O> child,
			ForeignKey<O, RequirementLargePropertyChangeRecord> key) {
		super(child, key, org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE);
	}

	@Override
	public Schema getSchema() {
		// Aliases report no schema, so they render unqualified.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<RequirementLargePropertyChangeRecord> getPrimaryKey() {
		return Keys.PK_LARGE_PPT_CHANGE;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ForeignKey<RequirementLargePropertyChangeRecord, ?>> getReferences() {
		// Declares only one reference, the audit-event key, which requirementAuditEvent() also
		// uses.
		return Arrays
				.<ForeignKey<RequirementLargePropertyChangeRecord, ?>> asList(Keys.FK_LPPT_CHANGE_AUDIT);
	}

	/**
	 * Transient cache of the join path, filled lazily. It is not serialized and is rebuilt on
	 * demand.
	 */
	private transient RequirementAuditEvent _requirementAuditEvent;

	public RequirementAuditEvent requirementAuditEvent() {
		// The first call builds the path, and later calls return that same object.
		if (_requirementAuditEvent == null)
			_requirementAuditEvent = new RequirementAuditEvent(this, Keys.FK_LPPT_CHANGE_AUDIT);

		return _requirementAuditEvent;
	}

	@Override
	public RequirementLargePropertyChange as(String alias) {
		// Wraps this, so aliasing an existing alias nests the two.
		return new RequirementLargePropertyChange(DSL.name(alias), this);
	}

	@Override
	public RequirementLargePropertyChange as(Name alias) {
		return new RequirementLargePropertyChange(alias, this);
	}

	/**
	 * Alias this table with the qualified name of another table
	 */
	@Override
	public RequirementLargePropertyChange as(Table<?> alias) {
		// The full qualified name of the given table is used as the alias.
		return new RequirementLargePropertyChange(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementLargePropertyChange rename(String name) {
		// A null aliased table gives an independent base table. rename("X") renders as PUBLIC.X
		// with these four columns.
		return new RequirementLargePropertyChange(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementLargePropertyChange rename(Name name) {
		return new RequirementLargePropertyChange(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementLargePropertyChange rename(Table<?> name) {
		return new RequirementLargePropertyChange(name.getQualifiedName(), null);
	}

	@Override
	public Row4<Long, String, String, String> fieldsRow() {
		// The cast is valid only while the fields stay declared as EVENT_ID, OLD_VALUE, NEW_VALUE,
		// PROPERTY_NAME, that is, a Long followed by three Strings. The two CLOB columns are read
		// as String.
		return (Row4) super.fieldsRow();
	}

	/**
	 * Convert each row of this table through the given mapping function
	 */
	public <U> SelectField<U> mapping(
			Function4<? super Long, ? super String, ? super String, ? super String, ? extends U> from) {
		// Arguments arrive in column order. OLD_VALUE and NEW_VALUE are nullable and default to
		// SQL NULL, so for a row (9, null, "b", "name") from receives (9L, null, "b", "name") and
		// must handle null text.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convert each row of this table to the given type through the mapping function
	 */
	public <U> SelectField<U> mapping(Class<U> toType,
			Function4<? super Long, ? super String, ? super String, ? super String, ? extends U> from) {
		// Identical to the overload above, except that toType fixes the class of the converted
		// value.
		return convertFrom(toType, Records.mapping(from));
	}
}
