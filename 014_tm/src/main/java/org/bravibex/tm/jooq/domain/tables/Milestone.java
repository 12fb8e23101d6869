/*
 * Describes the MILESTONE table to jOOQ: eleven typed columns with a database-generated id, a
 * primary key, one extra unique key, one index and a foreign key to the owning user. A shared
 * instance stands for the base table, and as() and rename() build new instances under other names.
 * coreUser() gives a cached path to the owner for implicit joins. The mapping() methods turn each
 * fetched eleven-column row into a caller-chosen type, with values passed in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function11;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row11;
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
import org.bravibex.tm.jooq.domain.tables.records.MilestoneRecord;

public class Milestone extends TableImpl<MilestoneRecord>
{

	private static final long serialVersionUID = 1L;

	/**
	 * Shared base instance, built with a null aliased table; the alias constructors pass it as the
	 * table they alias.
	 */
	public static final Milestone MILESTONE = new Milestone();

	public Class<MilestoneRecord> getRecordType()
	{
		return MilestoneRecord.class;
	}

	/**
	 * identity(true) marks MILESTONE_ID as assigned by the database, and getIdentity() exposes it
	 * as the table's identity.
	 */
	public final TableField<MilestoneRecord, Long> MILESTONE_ID = createField(
			DSL.name("MILESTONE_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this,
			"Primary key");

	public final TableField<MilestoneRecord, String> LABEL = createField(DSL.name("LABEL"),
			SQLDataType.VARCHAR(30).nullable(false), this, "Milestone label");

	/**
	 * STATUS, DESCRIPTION, LAST_MODIFIED_BY and LAST_MODIFIED_ON are nullable, so mapping
	 * functions must accept null in those four positions.
	 */
	public final TableField<MilestoneRecord, String> STATUS = createField(DSL.name("STATUS"),
			SQLDataType.VARCHAR(30), this, "Milestone status");

	public final TableField<MilestoneRecord, Timestamp> END_DATE = createField(
			DSL.name("END_DATE"), SQLDataType.TIMESTAMP(6).nullable(false), this, "Term date");

	public final TableField<MilestoneRecord, String> DESCRIPTION = createField(
			DSL.name("DESCRIPTION"), SQLDataType.CLOB, this, "Milestone description");

	public final TableField<MilestoneRecord, String> M_RANGE = createField(DSL.name("M_RANGE"),
			SQLDataType.VARCHAR(30).nullable(false), this, "Milestone range");

	public final TableField<MilestoneRecord, String> CREATED_BY = createField(
			DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false), this, "");

	public final TableField<MilestoneRecord, Timestamp> CREATED_ON = createField(
			DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false), this,
			"Date of creation.");

	public final TableField<MilestoneRecord, String> LAST_MODIFIED_BY = createField(
			DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100), this, "");

	/**
	 * The declared default is the SQL literal NULL, typed as TIMESTAMP to match the column.
	 */
	public final TableField<MilestoneRecord, Timestamp> LAST_MODIFIED_ON = createField(
			DSL.name("LAST_MODIFIED_ON"),
			SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this,
			"Date of last update");

	public final TableField<MilestoneRecord, Long> USER_ID = createField(DSL.name("USER_ID"),
			SQLDataType.BIGINT.nullable(false), this, "the user that own the milestone");

	private Milestone(Name alias, Table<MilestoneRecord> aliased)
	{
		this(alias, aliased, null);
	}

	/**
	 * Every name-based constructor ends here; a null aliased table means a base table, and a
	 * non-null one makes this an alias, which getSchema() checks.
	 */
	private Milestone(Name alias, Table<MilestoneRecord> aliased, Field<?>[] parameters)
	{
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	public Milestone(String alias)
	{
		this(DSL.name(alias), MILESTONE);
	}

	public Milestone(Name alias)
	{
		this(alias, MILESTONE);
	}

	public Milestone()
	{
		this(DSL.name("MILESTONE"), null);
	}

	/**
	 * Path constructor, used when another table navigates to this one through key; the result is
	 * tied to the shared instance.
	 */
	public <O extends org.jooq.Record> Milestone(Table<O> child, ForeignKey<O, MilestoneRecord> key)
	{
		super(child, key, MILESTONE);
	}

	public Schema getSchema()
	{
		// Aliases are referenced by their own name only, so they report no schema; for example,
		// MILESTONE.as("m").getSchema() returns null.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes()
	{
		return Arrays.<Index> asList(Indexes.IDX_MILESTONE);
	}

	/**
	 * Narrows the inherited identity to Long, matching the BIGINT MILESTONE_ID declared with
	 * identity(true).
	 */
	@Override
	public Identity<MilestoneRecord, Long> getIdentity()
	{
		return (Identity<MilestoneRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<MilestoneRecord> getPrimaryKey()
	{
		return Keys.PK_MILESTONE;
	}

	/**
	 * CONSTRAINT_66 is a unique key separate from the primary key, so inserts can fail on it even
	 * with a fresh id.
	 */
	@Override
	public List<UniqueKey<MilestoneRecord>> getUniqueKeys()
	{
		return Arrays.<UniqueKey<MilestoneRecord>> asList(Keys.CONSTRAINT_66);
	}

	@Override
	public List<ForeignKey<MilestoneRecord, ?>> getReferences()
	{
		return Arrays.<ForeignKey<MilestoneRecord, ?>> asList(Keys.FK_MILESTONE_OWNER);
	}

	/**
	 * Transient, so it is null after deserialization and rebuilt on the next coreUser() call.
	 */
	private transient CoreUser _coreUser;

	/**
	 * Builds the owner path through FK_MILESTONE_OWNER on the first call and reuses it, so
	 * repeated navigation refers to one joined user table.
	 */
	public CoreUser coreUser()
	{
		if (_coreUser == null)
			_coreUser = new CoreUser(this, Keys.FK_MILESTONE_OWNER);

		return _coreUser;
	}

	@Override
	public Milestone as(String alias)
	{
		return new Milestone(DSL.name(alias), this);
	}

	@Override
	public Milestone as(Name alias)
	{
		return new Milestone(alias, this);
	}

	@Override
	public Milestone as(Table<?> alias)
	{
		return new Milestone(alias.getQualifiedName(), this);
	}

	@Override
	public Milestone rename(String name)
	{
		// Passes null as the aliased table, so the result is a base table under the new name that
		// still reports PUBLIC.
		return new Milestone(DSL.name(name), null);
	}

	@Override
	public Milestone rename(Name name)
	{
		return new Milestone(name, null);
	}

	@Override
	public Milestone rename(Table<?> name)
	{
		return new Milestone(name.getQualifiedName(), null);
	}

	@Override
	public Row11<Long, String, String, Timestamp, String, String, String, Timestamp, String, Timestamp, Long> fieldsRow()
	{
		// The raw cast holds only while the eleven fields above keep this order: MILESTONE_ID
		// first and USER_ID last.
		return (Row11) super.fieldsRow();
	}

	public <U> SelectField<U> mapping(
			Function11<? super Long, ? super String, ? super String, ? super Timestamp, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Long, ? extends U> from)
	{
		// Records.mapping spreads the eleven values into the parameters of from, and convertFrom
		// applies that to each fetched record. For example, a function returning its second
		// argument yields each milestone's label.
		return convertFrom(Records.mapping(from));
	}

	public <U> SelectField<U> mapping(
			Class<U> toType,
			Function11<? super Long, ? super String, ? super String, ? super Timestamp, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Long, ? extends U> from)
	{
		// Same conversion, with toType also given to convertFrom as the target class.
		return convertFrom(toType, Records.mapping(from));
	}
}
