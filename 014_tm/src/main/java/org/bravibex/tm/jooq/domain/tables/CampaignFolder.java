/*
 * Describes the CAMPAIGN_FOLDER table to jOOQ: one NOT NULL BIGINT column CLN_ID, the primary key
 * PK_CAMPAIGN_FOLDER and one foreign key, FK_CAMPAIGN_FOLDER_CL_NODE. The shared CAMPAIGN_FOLDER
 * instance is the unaliased table. as() makes aliases of it, rename() makes standalone tables, and
 * campaignLibraryNode() gives the path table reached over the foreign key. fieldsRow() and
 * mapping() treat the single column as a Row1.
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
import org.bravibex.tm.jooq.domain.tables.records.CampaignFolderRecord;

/**
 * "Dossier de campagne" dans l'arbre
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CampaignFolder extends TableImpl<CampaignFolderRecord> {

    // Versions the serialized form; the transient path cache below is not part of it.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CAMPAIGN_FOLDER</code>
     */
    public static final CampaignFolder CAMPAIGN_FOLDER = new CampaignFolder();

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<CampaignFolderRecord> getRecordType() {
        // Tells jOOQ which record class to create for each fetched row.
        return CampaignFolderRecord.class;
    }

    /**
     * The column <code>CAMPAIGN_FOLDER.CLN_ID</code>. cle primaire, qui est une cle etrangere vers la table CAMPAIGN_LIBRARY_NODE. Ne doit donc pas etre autogeneree.
     */
    public final TableField<CampaignFolderRecord, Long> CLN_ID = createField(DSL.name("CLN_ID"), SQLDataType.BIGINT.nullable(false), this, "cle primaire, qui est une cle etrangere vers la table CAMPAIGN_LIBRARY_NODE. Ne doit donc pas etre autogeneree.");

    // Cached path table for campaignLibraryNode(); transient, so it is null after deserialization
    // and is rebuilt on the next call.
    private transient CampaignLibraryNode _campaignLibraryNode;

    /**
     * Create an aliased <code>CAMPAIGN_FOLDER</code> table reference
     */
    public CampaignFolder(String alias) {
        // The alias keeps CAMPAIGN_FOLDER as its aliased table and so shares its column.
        this(DSL.name(alias), CAMPAIGN_FOLDER);
    }

    /**
     * Create an aliased <code>CAMPAIGN_FOLDER</code> table reference
     */
    public CampaignFolder(Name alias) {
        this(alias, CAMPAIGN_FOLDER);
    }

    /**
     * Create a <code>CAMPAIGN_FOLDER</code> table reference
     */
    public CampaignFolder() {
        // A null aliased table marks the plain table; the shared CAMPAIGN_FOLDER instance is built
        // this way.
        this(DSL.name("CAMPAIGN_FOLDER"), null);
    }

    // Path table reached from child through key; other tables' accessors use this to join toward a
    // folder.
    public <O extends org.jooq.Record> CampaignFolder(Table<O> child, ForeignKey<O, CampaignFolderRecord> key) {
        super(child, key, CAMPAIGN_FOLDER);
    }

    private CampaignFolder(Name alias, Table<CampaignFolderRecord> aliased) {
        this(alias, aliased, null);
    }

    private CampaignFolder(Name alias, Table<CampaignFolderRecord> aliased, Field<?>[] parameters) {
        // The schema is passed as null and the comment as empty; getSchema() decides the schema.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    @Override
    public Schema getSchema() {
        // Aliases report no schema so they are not qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<CampaignFolderRecord> getPrimaryKey() {
        return Keys.PK_CAMPAIGN_FOLDER;
    }

    @Override
    public List<ForeignKey<CampaignFolderRecord, ?>> getReferences() {
        // The only foreign key, and the one campaignLibraryNode() follows.
        return Arrays.asList(Keys.FK_CAMPAIGN_FOLDER_CL_NODE);
    }

    public CampaignLibraryNode campaignLibraryNode() {
        // Built once per instance on first call, then returned from the cache.
        if (_campaignLibraryNode == null)
            _campaignLibraryNode = new CampaignLibraryNode(this, Keys.FK_CAMPAIGN_FOLDER_CL_NODE);

        return _campaignLibraryNode;
    }

    @Override
    public CampaignFolder as(String alias) {
        // Passing this as the aliased table makes the result an alias whose column resolves
        // against this table.
        return new CampaignFolder(DSL.name(alias), this);
    }

    @Override
    public CampaignFolder as(Name alias) {
        return new CampaignFolder(alias, this);
    }

    @Override
    public CampaignFolder as(Table<?> alias) {
        return new CampaignFolder(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CampaignFolder rename(String name) {
        // A null aliased table gives a standalone table under the new name rather than an alias.
        return new CampaignFolder(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CampaignFolder rename(Name name) {
        return new CampaignFolder(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CampaignFolder rename(Table<?> name) {
        return new CampaignFolder(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row1 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row1<Long> fieldsRow() {
        // The cast holds because CLN_ID is the only declared column.
        return (Row1) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function1<? super Long, ? extends U> from) {
        // Records.mapping hands the record's single value to the function, e.g. a row (42) becomes
        // from.apply(42L).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function1<? super Long, ? extends U> from) {
        // Same as above, with toType given as the result class.
        return convertFrom(toType, Records.mapping(from));
    }
}
