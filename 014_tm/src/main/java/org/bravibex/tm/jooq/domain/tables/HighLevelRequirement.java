/*
 * Describes PUBLIC.HIGH_LEVEL_REQUIREMENT to jOOQ as a one-column table. Its only column is the
 * required RLN_ID, with primary key PK_HIGH_LVL_REQUIREMENT and one foreign key to REQUIREMENT.
 * requirement() returns a cached join path along that key, as() and rename() produce aliased or
 * renamed copies, and the Row1 helpers map the single column to any type.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function1;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row1;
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
import org.bravibex.tm.jooq.domain.tables.records.HighLevelRequirementRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class HighLevelRequirement extends TableImpl<HighLevelRequirementRecord> {

	// The requirement() cache below is transient, so it is not serialized along with this object.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.HIGH_LEVEL_REQUIREMENT</code>
	 */
	public static final HighLevelRequirement HIGH_LEVEL_REQUIREMENT = new HighLevelRequirement();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<HighLevelRequirementRecord> getRecordType() {
		return HighLevelRequirementRecord.class;
	}

	/**
	 * The column <code>PUBLIC.HIGH_LEVEL_REQUIREMENT.RLN_ID</code>.
	 */
	public final TableField<HighLevelRequirementRecord, Long> RLN_ID = createField(DSL.name("RLN_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	private HighLevelRequirement(Name alias, Table<HighLevelRequirementRecord> aliased) {
		this(alias, aliased, null);
	}

	// Common end point of the alias and base constructors. A null aliased means a base table, and
	// a non-null one means an alias.
	private HighLevelRequirement(Name alias, Table<HighLevelRequirementRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.HIGH_LEVEL_REQUIREMENT</code> table
	 * reference
	 */
	public HighLevelRequirement(String alias) {
		this(DSL.name(alias), HIGH_LEVEL_REQUIREMENT);
	}

	/**
	 * Create an aliased <code>PUBLIC.HIGH_LEVEL_REQUIREMENT</code> table
	 * reference
	 */
	public HighLevelRequirement(Name alias) {
		this(alias, HIGH_LEVEL_REQUIREMENT);
	}

	/**
	 * Create a <code>PUBLIC.HIGH_LEVEL_REQUIREMENT</code> table reference
	 */
	public HighLevelRequirement() {
		// Null is required here because the static reference instance runs this constructor before
		// its field is assigned.
		this(DSL.name("HIGH_LEVEL_REQUIREMENT"), null);
	}

	// Join-path constructor, which builds this table as the parent end of a child table's foreign
	// key.
	public <O extends org.jooq.Record> HighLevelRequirement(Table<O> child, ForeignKey<O, HighLevelRequirementRecord> key) {
		super(child, key, HIGH_LEVEL_REQUIREMENT);
	}

	@Override
	public Schema getSchema() {
		// Only the unaliased table is qualified with PUBLIC; an alias is named alone.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<HighLevelRequirementRecord> getPrimaryKey() {
		// RLN_ID is neither marked identity nor given a default, so jOOQ does not treat it as
		// generated, and inserts supply its value.
		return Keys.PK_HIGH_LVL_REQUIREMENT;
	}

	@Override
	public List<ForeignKey<HighLevelRequirementRecord, ?>> getReferences() {
		// The only outgoing key, which requirement() also follows.
		return Arrays.<ForeignKey<HighLevelRequirementRecord, ?>>asList(Keys.FK_HIGH_LVL_REQUIREMENT_REQUIREMENT);
	}

	private transient Requirement _requirement;

	/**
	 * Get the implicit join path to the <code>PUBLIC.REQUIREMENT</code> table.
	 */
	public Requirement requirement() {
		// The path is created once per table object and then reused by later calls.
		if (_requirement == null) {
			_requirement = new Requirement(this, Keys.FK_HIGH_LVL_REQUIREMENT_REQUIREMENT);
		}

		return _requirement;
	}

	@Override
	public HighLevelRequirement as(String alias) {
		// Makes an alias of this table, keeping the RLN_ID column under the new name.
		return new HighLevelRequirement(DSL.name(alias), this);
	}

	@Override
	public HighLevelRequirement as(Name alias) {
		return new HighLevelRequirement(alias, this);
	}

	@Override
	public HighLevelRequirement as(Table<?> alias) {
		return new HighLevelRequirement(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public HighLevelRequirement rename(String name) {
		// Passes null for aliased, so the result is a new base table, not an alias.
		return new HighLevelRequirement(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public HighLevelRequirement rename(Name name) {
		return new HighLevelRequirement(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public HighLevelRequirement rename(Table<?> name) {
		return new HighLevelRequirement(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row1 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row1<Long> fieldsRow() {
		// The cast holds because RLN_ID, a Long, is the only declared field.
		return (Row1) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function1<? super Long, ? extends U> from) {
		// For example, mapping(id -> "REQ-" + id) turns the row 42 into "REQ-42".
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function1<? super Long, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
