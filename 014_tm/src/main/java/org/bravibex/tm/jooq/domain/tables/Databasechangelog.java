/*
 * Describes the DATABASECHANGELOG table of the PUBLIC schema to jOOQ as a typed table with eleven
 * columns, a primary key and no extra indexes. Queries use the shared DATABASECHANGELOG instance
 * or a copy made by as() or rename(), and read each column through the fields of that same
 * instance. Every constructor funnels into the three-argument private one, which hands name,
 * aliased table and parameters to TableImpl. An aliased copy keeps a link to the table it aliases,
 * while a renamed copy keeps none and stands for a table of that new name.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.DatabasechangelogRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Databasechangelog extends TableImpl<DatabasechangelogRecord> {

    // TableImpl is serializable, so changing this value makes earlier serialized instances fail to
    // deserialize.
    private static final long serialVersionUID = 573460137;

    /**
     * The reference instance of <code>DATABASECHANGELOG</code>
     */
    public static final Databasechangelog DATABASECHANGELOG = new Databasechangelog();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<DatabasechangelogRecord> getRecordType() {
        return DatabasechangelogRecord.class;
    }

    /**
     * The column <code>DATABASECHANGELOG.ID</code>.
     */
    public final TableField<DatabasechangelogRecord, String> ID = createField("ID", org.jooq.impl.SQLDataType.VARCHAR(63).nullable(false), this, "");

    /**
     * The column <code>DATABASECHANGELOG.AUTHOR</code>.
     */
    public final TableField<DatabasechangelogRecord, String> AUTHOR = createField("AUTHOR", org.jooq.impl.SQLDataType.VARCHAR(63).nullable(false), this, "");

    /**
     * The column <code>DATABASECHANGELOG.FILENAME</code>.
     */
    public final TableField<DatabasechangelogRecord, String> FILENAME = createField("FILENAME", org.jooq.impl.SQLDataType.VARCHAR(200).nullable(false), this, "");

    /**
     * The column <code>DATABASECHANGELOG.DATEEXECUTED</code>.
     */
    public final TableField<DatabasechangelogRecord, Timestamp> DATEEXECUTED = createField("DATEEXECUTED", org.jooq.impl.SQLDataType.TIMESTAMP.nullable(false), this, "");

    /**
     * The column <code>DATABASECHANGELOG.ORDEREXECUTED</code>.
     */
    public final TableField<DatabasechangelogRecord, Integer> ORDEREXECUTED = createField("ORDEREXECUTED", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>DATABASECHANGELOG.EXECTYPE</code>.
     */
    public final TableField<DatabasechangelogRecord, String> EXECTYPE = createField("EXECTYPE", org.jooq.impl.SQLDataType.VARCHAR(10).nullable(false), this, "");

    /**
     * The column <code>DATABASECHANGELOG.MD5SUM</code>.
     */
    public final TableField<DatabasechangelogRecord, String> MD5SUM = createField("MD5SUM", org.jooq.impl.SQLDataType.VARCHAR(35), this, "");

    /**
     * The column <code>DATABASECHANGELOG.DESCRIPTION</code>.
     */
    public final TableField<DatabasechangelogRecord, String> DESCRIPTION = createField("DESCRIPTION", org.jooq.impl.SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>DATABASECHANGELOG.COMMENTS</code>.
     */
    public final TableField<DatabasechangelogRecord, String> COMMENTS = createField("COMMENTS", org.jooq.impl.SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>DATABASECHANGELOG.TAG</code>.
     */
    public final TableField<DatabasechangelogRecord, String> TAG = createField("TAG", org.jooq.impl.SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>DATABASECHANGELOG.LIQUIBASE</code>.
     */
    public final TableField<DatabasechangelogRecord, String> LIQUIBASE = createField("LIQUIBASE", org.jooq.impl.SQLDataType.VARCHAR(20), this, "");

    /**
     * Create a <code>DATABASECHANGELOG</code> table reference
     */
    public Databasechangelog() {
        // A null aliased table marks this as the base table itself rather than an alias of it.
        this(DSL.name("DATABASECHANGELOG"), null);
    }

    /**
     * Create an aliased <code>DATABASECHANGELOG</code> table reference
     */
    public Databasechangelog(String alias) {
        // Aliases the shared base instance, so new Databasechangelog("c") reads DATABASECHANGELOG
        // under the name c.
        this(DSL.name(alias), DATABASECHANGELOG);
    }

    /**
     * Create an aliased <code>DATABASECHANGELOG</code> table reference
     */
    public Databasechangelog(Name alias) {
        this(alias, DATABASECHANGELOG);
    }

    private Databasechangelog(Name alias, Table<DatabasechangelogRecord> aliased) {
        this(alias, aliased, null);
    }

    // Parameters stay null on every path here, so the table is never treated as a table-valued
    // function.
    private Databasechangelog(Name alias, Table<DatabasechangelogRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null because the schema comes from getSchema, and the empty
        // string is the table comment.
        super(alias, null, aliased, parameters, "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Schema getSchema() {
        // Supplies the PUBLIC schema that jOOQ uses when it qualifies the table name.
        return Public.PUBLIC;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Index> getIndexes() {
        // No index besides the one backing the primary key (PRIMARY_KEY_1), which comes with the key.
        return Arrays.<Index>asList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<DatabasechangelogRecord> getPrimaryKey() {
        // Six columns are declared not null (ID through EXECTYPE), and the other five accept null.
        return Keys.PK_DATABASECHANGELOG;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<UniqueKey<DatabasechangelogRecord>> getKeys() {
        // Holds only the primary key, so getKeys and getPrimaryKey always name the same single
        // key.
        return Arrays.<UniqueKey<DatabasechangelogRecord>>asList(Keys.PK_DATABASECHANGELOG);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Databasechangelog as(String alias) {
        // Aliases this instance rather than the shared one, so DATABASECHANGELOG.as("c").ID refers
        // to column ID through alias c.
        return new Databasechangelog(DSL.name(alias), this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Databasechangelog as(Name alias) {
        return new Databasechangelog(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public Databasechangelog rename(String name) {
        // Passes no aliased table, so the result is a base table under the new name with the same
        // columns and keys, not an alias of DATABASECHANGELOG.
        return new Databasechangelog(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Databasechangelog rename(Name name) {
        return new Databasechangelog(name, null);
    }
}
