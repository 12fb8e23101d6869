/*
 * Describes the SCM_REPOSITORY table of the PUBLIC schema to jOOQ. It has an identity primary key,
 * a non-null SERVER_ID and four VARCHAR(255) text columns, of which only WORKING_FOLDER_PATH may
 * be null, along with one unique key, one index and one foreign key. The static SCM_REPOSITORY
 * instance is the base table: as() gives aliases, rename() gives unaliased copies, and scmServer()
 * gives a cached join path to ScmServer through FK_SCM_REPOSITORY_SCM_SERVER. fieldsRow and the
 * mapping methods expose the six columns by position in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function6;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Records;
import org.jooq.Row6;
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
import org.bravibex.tm.jooq.domain.tables.records.ScmRepositoryRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class ScmRepository extends TableImpl<ScmRepositoryRecord> {

    // TableImpl instances are Serializable, and keeping this value fixed keeps serialised forms of
    // this class compatible.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>SCM_REPOSITORY</code>
     */
    public static final ScmRepository SCM_REPOSITORY = new ScmRepository();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ScmRepositoryRecord> getRecordType() {
        return ScmRepositoryRecord.class;
    }

    /**
     * The column <code>SCM_REPOSITORY.SCM_REPOSITORY_ID</code>. The
     * auto-generated id of the scm repository.
     */
    public final TableField<ScmRepositoryRecord, Long> SCM_REPOSITORY_ID = createField(DSL.name("SCM_REPOSITORY_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "The auto-generated id of the scm repository.");

    /**
     * The column <code>SCM_REPOSITORY.SERVER_ID</code>. The foreign key
     * to the related SCM_SEVER
     */
    public final TableField<ScmRepositoryRecord, Long> SERVER_ID = createField(DSL.name("SERVER_ID"), SQLDataType.BIGINT.nullable(false), this, "The foreign key to the related SCM_SEVER");

    /**
     * The column <code>SCM_REPOSITORY.NAME</code>. The name of the
     * repository.
     */
    public final TableField<ScmRepositoryRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "The name of the repository.");

    /**
     * The column <code>SCM_REPOSITORY.WORKING_BRANCH</code>. The name of
     * the working branch on which SquashTM will push.
     */
    public final TableField<ScmRepositoryRecord, String> WORKING_BRANCH = createField(DSL.name("WORKING_BRANCH"), SQLDataType.VARCHAR(255).nullable(false), this, "The name of the working branch on which SquashTM will push.");

    /**
     * The column <code>SCM_REPOSITORY.REPOSITORY_PATH</code>. The
     * absolute path to the local repository on the local server.
     */
    public final TableField<ScmRepositoryRecord, String> REPOSITORY_PATH = createField(DSL.name("REPOSITORY_PATH"), SQLDataType.VARCHAR(255).nullable(false), this, "The absolute path to the local repository on the local server.");

    /**
     * The column <code>SCM_REPOSITORY.WORKING_FOLDER_PATH</code>. The
     * relative path of the working folder in which SquashTM will push.
     */
    public final TableField<ScmRepositoryRecord, String> WORKING_FOLDER_PATH = createField(DSL.name("WORKING_FOLDER_PATH"), SQLDataType.VARCHAR(255), this, "The relative path of the working folder in which SquashTM will push.");

    private ScmRepository(Name alias, Table<ScmRepositoryRecord> aliased) {
        this(alias, aliased, null);
    }

    // A null aliased table makes this a base table named by alias, and a non-null one makes it an
    // alias. TableOptions.table() marks it as a table, not a view.
    private ScmRepository(Name alias, Table<ScmRepositoryRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>SCM_REPOSITORY</code> table reference
     */
    public ScmRepository(String alias) {
        this(DSL.name(alias), SCM_REPOSITORY);
    }

    /**
     * Create an aliased <code>SCM_REPOSITORY</code> table reference
     */
    public ScmRepository(Name alias) {
        this(alias, SCM_REPOSITORY);
    }

    /**
     * Create a <code>SCM_REPOSITORY</code> table reference
     */
    public ScmRepository() {
        // This builds the static SCM_REPOSITORY instance, so it passes null instead of that field,
        // which is still unassigned at this point.
        this(DSL.name("SCM_REPOSITORY"), null);
    }

    // The result represents this table reached from child along key, as used when another table's
    // path method joins to SCM_REPOSITORY.
    public <O extends Record> ScmRepository(Table<O> child, ForeignKey<O, ScmRepositoryRecord> key) {
        super(child, key, SCM_REPOSITORY);
    }

    // An aliased reference drops the PUBLIC qualifier so its columns render under the alias.
    @Override
    public Schema getSchema() {
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // This is the index on the server foreign key as known to jOOQ; it says nothing about
        // whether the database has it.
        return Arrays.asList(Indexes.IDX_FK_SCM_REPOSITORY_SCM_SERVER);
    }

    // The cast only narrows the inherited result. SCM_REPOSITORY_ID is the only field declared
    // identity(true), and its BIGINT type matches Long.
    @Override
    public Identity<ScmRepositoryRecord, Long> getIdentity() {
        return (Identity<ScmRepositoryRecord, Long>) super.getIdentity();
    }

    // Unlike RlnRelationship and RlnRelationshipClosure, this table declares a primary key in
    // addition to its unique key.
    @Override
    public UniqueKey<ScmRepositoryRecord> getPrimaryKey() {
        return Keys.PK_SCM_REPOSITORY;
    }

    @Override
    public List<UniqueKey<ScmRepositoryRecord>> getUniqueKeys() {
        return Arrays.asList(Keys.UNIQ_SCM_REPO_NAME_BRANCH_SERVER_ID);
    }

    // FK_SCM_REPOSITORY_SCM_SERVER is the only reference, and it is the key that scmServer()
    // follows.
    @Override
    public List<ForeignKey<ScmRepositoryRecord, ?>> getReferences() {
        return Arrays.asList(Keys.FK_SCM_REPOSITORY_SCM_SERVER);
    }

    // This field caches the ScmServer path. It is transient, so it is not serialised and is
    // rebuilt on the first scmServer() call after deserialisation.
    private transient ScmServer _scmServer;

    // The first call builds the path along FK_SCM_REPOSITORY_SCM_SERVER, and later calls return
    // the same instance.
    public ScmServer scmServer() {
        if (_scmServer == null)
            _scmServer = new ScmServer(this, Keys.FK_SCM_REPOSITORY_SCM_SERVER);

        return _scmServer;
    }

    // The alias wraps this instance, so an alias of an alias still resolves back to it.
    @Override
    public ScmRepository as(String alias) {
        return new ScmRepository(DSL.name(alias), this);
    }

    @Override
    public ScmRepository as(Name alias) {
        return new ScmRepository(alias, this);
    }

    @Override
    public ScmRepository as(Table<?> alias) {
        // Only the given table's qualified name is taken as the alias.
        return new ScmRepository(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public ScmRepository rename(String name) {
        // Passing null as the aliased table makes the result a separate table of the new name,
        // whose getSchema returns PUBLIC.
        return new ScmRepository(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ScmRepository rename(Name name) {
        return new ScmRepository(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public ScmRepository rename(Table<?> name) {
        return new ScmRepository(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row6 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row6<Long, Long, String, String, String, String> fieldsRow() {
        // The type parameters follow field order: SCM_REPOSITORY_ID, SERVER_ID, NAME,
        // WORKING_BRANCH, REPOSITORY_PATH, WORKING_FOLDER_PATH. Adding or reordering columns must
        // be matched here and in both mapping signatures.
        return (Row6) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function6<? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? extends U> from) {
        // Records.mapping passes the six values positionally. For example, a row (5, 2, "core",
        // "main", "/srv/repos/core", null) calls from with WORKING_FOLDER_PATH as null, the only
        // column declared nullable.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function6<? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? extends U> from) {
        // This works like the one-argument form, and also gives jOOQ toType as the resulting
        // field's type.
        return convertFrom(toType, Records.mapping(from));
    }
}
