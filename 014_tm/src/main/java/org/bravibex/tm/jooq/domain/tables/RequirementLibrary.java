/*
 * Describes the PUBLIC.REQUIREMENT_LIBRARY table for the jOOQ query DSL: an identity key RL_ID and
 * a required ATTACHMENT_LIST_ID. It declares a primary key, one index and one foreign key, and
 * that key also backs the lazy attachmentList() join path. Aliases wrap an existing instance,
 * renames make independent tables, and the column declaration order sets the Long, Long row behind
 * fieldsRow() and mapping().
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row2;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.RequirementLibraryRecord;

public class RequirementLibrary extends TableImpl<RequirementLibraryRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The singleton instance of <code>PUBLIC.REQUIREMENT_LIBRARY</code>
	 */
	public static final org.bravibex.tm.jooq.domain.tables.RequirementLibrary REQUIREMENT_LIBRARY = new org.bravibex.tm.jooq.domain.tables.RequirementLibrary();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<RequirementLibraryRecord> getRecordType() {
		return RequirementLibraryRecord.class;
	}

	/**
	 * The column <code>PUBLIC.REQUIREMENT_LIBRARY.RL_ID</code>. cle primaire
	 * autogeneree
	 */
	public final TableField<RequirementLibraryRecord, Long> RL_ID = createField(
			DSL.name("RL_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this,
			"cle primaire autogeneree");

	/**
	 * The column <code>PUBLIC.REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 * clé étrangère vers un ATTACHMENT_LIST, l'entité qui gère les pièces
	 * jointes.
	 */
	public final TableField<RequirementLibraryRecord, Long> ATTACHMENT_LIST_ID = createField(
			DSL.name("ATTACHMENT_LIST_ID"), SQLDataType.BIGINT.nullable(false), this,
			"clé étrangère vers un ATTACHMENT_LIST, l'entité qui gère les pièces jointes.");

	/**
	 * Create a <code>PUBLIC.REQUIREMENT_LIBRARY</code> table reference
	 */
	public RequirementLibrary() {
		// A null aliased table makes this the base table that the singleton holds, which
		// getSchema() places in PUBLIC.
		this(DSL.name("REQUIREMENT_LIBRARY"), null);
	}

	/**
	 * Create an aliased <code>PUBLIC.REQUIREMENT_LIBRARY</code> table reference
	 */
	public RequirementLibrary(String alias) {
		// Aliases built here always wrap the singleton. For example, new RequirementLibrary("l")
		// exposes l.RL_ID and l.ATTACHMENT_LIST_ID.
		this(DSL.name(alias), org.bravibex.tm.jooq.domain.tables.RequirementLibrary.REQUIREMENT_LIBRARY);
	}

	/**
	 * Create an aliased <code>PUBLIC.REQUIREMENT_LIBRARY</code> table reference
	 */
	public RequirementLibrary(Name alias) {
		this(alias, org.bravibex.tm.jooq.domain.tables.RequirementLibrary.REQUIREMENT_LIBRARY);
	}

	private RequirementLibrary(Name alias, Table<RequirementLibraryRecord> aliased) {
		this(alias, aliased, null);
	}

	private RequirementLibrary(Name alias, Table<RequirementLibraryRecord> aliased,
			Field<?>[] parameters) {
		// Every other constructor funnels into this one. The schema is left null because
		// getSchema() decides it for each instance.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Path constructor for joins that start from child and follow key into this table.
	 */
	public <O extends org.jooq.Record> RequirementLibrary(Table<O> child,
			ForeignKey<O, RequirementLibraryRecord> key) {
		super(child, key, org.bravibex.tm.jooq.domain.tables.RequirementLibrary.REQUIREMENT_LIBRARY);
	}

	@Override
	public Schema getSchema() {
		// Returns null for aliases so they render without the PUBLIC prefix.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Only one index is declared, and Arrays.asList makes the list fixed-size.
		return Arrays.<Index> asList(Indexes.IDX_REQUIREMENT_LIBRARY);
	}

	@Override
	public Identity<RequirementLibraryRecord, Long> getIdentity() {
		// The superclass supplies the identity, and the cast narrows it to Long. That matches
		// RL_ID, the only column here declared with identity(true).
		return (Identity<RequirementLibraryRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<RequirementLibraryRecord> getPrimaryKey() {
		return Keys.PK_REQUIREMENT_LIBRARY;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ForeignKey<RequirementLibraryRecord, ?>> getReferences() {
		// attachmentList() uses this same key, so the declared reference and the join path stay in
		// step.
		return Arrays
				.<ForeignKey<RequirementLibraryRecord, ?>> asList(Keys.FK_REQLIB_ATTACHMENT_LIST);
	}

	/**
	 * Transient and filled on the first call, so the field is not serialized and is rebuilt when
	 * needed.
	 */
	private transient AttachmentList _attachmentList;

	public AttachmentList attachmentList() {
		// The path is created once, and later calls return the same instance.
		if (_attachmentList == null)
			_attachmentList = new AttachmentList(this, Keys.FK_REQLIB_ATTACHMENT_LIST);

		return _attachmentList;
	}

	@Override
	public RequirementLibrary as(String alias) {
		// Wraps this, so an alias of an alias nests rather than restarting from the singleton.
		return new RequirementLibrary(DSL.name(alias), this);
	}

	@Override
	public RequirementLibrary as(Name alias) {
		return new RequirementLibrary(alias, this);
	}

	/**
	 * Alias this table with the qualified name of another table
	 */
	@Override
	public RequirementLibrary as(Table<?> alias) {
		// Takes the other table's whole qualified name as the alias.
		return new RequirementLibrary(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementLibrary rename(String name) {
		// Passing null gives a standalone table. rename("X") reports PUBLIC and renders as
		// PUBLIC.X with both columns.
		return new RequirementLibrary(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementLibrary rename(Name name) {
		return new RequirementLibrary(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementLibrary rename(Table<?> name) {
		return new RequirementLibrary(name.getQualifiedName(), null);
	}

	@Override
	public Row2<Long, Long> fieldsRow() {
		// The cast depends on RL_ID and ATTACHMENT_LIST_ID being declared in that order, both
		// Long. Reordering them or adding a field would break the Row2 type.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convert each row of this table through the given mapping function
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
		// Values are passed in column order. For a row with RL_ID 3 and ATTACHMENT_LIST_ID 11,
		// from is called with (3L, 11L).
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convert each row of this table to the given type through the mapping function
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
		// Same mapping, with toType passed to convertFrom so jOOQ knows the result class.
		return convertFrom(toType, Records.mapping(from));
	}
}
