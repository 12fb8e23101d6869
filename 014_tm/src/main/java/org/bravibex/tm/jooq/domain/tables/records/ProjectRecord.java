/*
 * Holds one row of the PROJECT table as a jOOQ updatable record. Every column is a slot with a
 * fixed index from 0 to 30: each typed setter writes its slot through set(int, Object), and each
 * getter reads it back with get(int) and a cast. Because the slot numbers are hard-coded, the
 * setters, getters and the initialising constructor all rely on one index order, and that order
 * must match the field order of Project.PROJECT. Values set here stay in memory until the record
 * is attached to a jOOQ configuration and stored.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.Project;

/**
 * Extending UpdatableRecordImpl gives the record primary-key based store, update, delete and
 * refresh. The type parameter is the record's own class, so inherited methods typed on it, such as
 * copy, return a ProjectRecord.
 */
public class ProjectRecord extends UpdatableRecordImpl<ProjectRecord> {

    /**
     * jOOQ records are Serializable, so changing this constant makes ProjectRecord instances
     * serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -857431971;

    /**
     * Setter for <code>PROJECT.PROJECT_ID</code>.
     */
    public void setProjectId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>PROJECT.PROJECT_ID</code>.
     */
    public Long getProjectId() {
        // The cast assumes slot 0 holds a Long. If a value of another type were stored there
        // through the untyped set methods, the ClassCastException would surface here rather than
        // at write time. A new record returns null until the slot is set.
        return (Long) get(0);
    }

    /**
     * Setter for <code>PROJECT.NAME</code>.
     */
    public void setName(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>PROJECT.NAME</code>.
     */
    public String getName() {
        // Returns null both for a SQL NULL read from the database and for a slot never set on a
        // new record, so the result alone does not tell these two cases apart.
        return (String) get(1);
    }

    /**
     * Setter for <code>PROJECT.DESCRIPTION</code>.
     */
    public void setDescription(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>PROJECT.DESCRIPTION</code>.
     */
    public String getDescription() {
        return (String) get(2);
    }

    /**
     * Setter for <code>PROJECT.LABEL</code>.
     */
    public void setLabel(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>PROJECT.LABEL</code>.
     */
    public String getLabel() {
        return (String) get(3);
    }

    /**
     * Setter for <code>PROJECT.ACTIVE</code>.
     */
    public void setActive(Boolean value) {
        set(4, value);
    }

    /**
     * Getter for <code>PROJECT.ACTIVE</code>.
     */
    public Boolean getActive() {
        // Boolean rather than boolean: a null ACTIVE comes back as null, so unboxing the result
        // straight into a primitive throws NullPointerException.
        return (Boolean) get(4);
    }

    /**
     * Setter for <code>PROJECT.CREATED_BY</code>.
     */
    public void setCreatedBy(String value) {
        set(5, value);
    }

    /**
     * Getter for <code>PROJECT.CREATED_BY</code>.
     */
    public String getCreatedBy() {
        return (String) get(5);
    }

    /**
     * Setter for <code>PROJECT.CREATED_ON</code>.
     */
    public void setCreatedOn(Timestamp value) {
        set(6, value);
    }

    /**
     * Getter for <code>PROJECT.CREATED_ON</code>.
     */
    public Timestamp getCreatedOn() {
        // Slots 6 and 8 hold java.sql.Timestamp, the JDBC type, rather than a java.time value, so
        // any conversion is up to the caller.
        return (Timestamp) get(6);
    }

    /**
     * Setter for <code>PROJECT.LAST_MODIFIED_BY</code>.
     */
    public void setLastModifiedBy(String value) {
        set(7, value);
    }

    /**
     * Getter for <code>PROJECT.LAST_MODIFIED_BY</code>.
     */
    public String getLastModifiedBy() {
        return (String) get(7);
    }

    /**
     * Setter for <code>PROJECT.LAST_MODIFIED_ON</code>.
     */
    public void setLastModifiedOn(Timestamp value) {
        set(8, value);
    }

    /**
     * Getter for <code>PROJECT.LAST_MODIFIED_ON</code>.
     */
    public Timestamp getLastModifiedOn() {
        return (Timestamp) get(8);
    }

    /**
     * Setter for <code>PROJECT.CL_ID</code>.
     */
    public void setClId(Long value) {
        set(9, value);
    }

    /**
     * Getter for <code>PROJECT.CL_ID</code>.
     */
    public Long getClId() {
        // This and the other Long getters use the wrapper type, so a NULL column stays distinct
        // from 0.
        return (Long) get(9);
    }

    /**
     * Setter for <code>PROJECT.TCL_ID</code>.
     */
    public void setTclId(Long value) {
        set(10, value);
    }

    /**
     * Getter for <code>PROJECT.TCL_ID</code>.
     */
    public Long getTclId() {
        return (Long) get(10);
    }

    /**
     * Setter for <code>PROJECT.RL_ID</code>.
     */
    public void setRlId(Long value) {
        set(11, value);
    }

    /**
     * Getter for <code>PROJECT.RL_ID</code>.
     */
    public Long getRlId() {
        return (Long) get(11);
    }

    /**
     * Setter for <code>PROJECT.ATTACHMENT_LIST_ID</code>.
     */
    public void setAttachmentListId(Long value) {
        set(12, value);
    }

    /**
     * Getter for <code>PROJECT.ATTACHMENT_LIST_ID</code>.
     */
    public Long getAttachmentListId() {
        return (Long) get(12);
    }

    /**
     * Setter for <code>PROJECT.PROJECT_TYPE</code>.
     */
    public void setProjectType(String value) {
        set(13, value);
    }

    /**
     * Getter for <code>PROJECT.PROJECT_TYPE</code>.
     */
    public String getProjectType() {
        return (String) get(13);
    }

    /**
     * Setter for <code>PROJECT.TA_SERVER_ID</code>.
     */
    public void setTaServerId(Long value) {
        set(14, value);
    }

    /**
     * Getter for <code>PROJECT.TA_SERVER_ID</code>.
     */
    public Long getTaServerId() {
        return (Long) get(14);
    }

    /**
     * Setter for <code>PROJECT.REQ_CATEGORIES_LIST</code>.
     */
    public void setReqCategoriesList(Long value) {
        set(15, value);
    }

    /**
     * Getter for <code>PROJECT.REQ_CATEGORIES_LIST</code>.
     */
    public Long getReqCategoriesList() {
        // Typed as a single Long value, not a collection, even though the column name ends in
        // LIST.
        return (Long) get(15);
    }

    /**
     * Setter for <code>PROJECT.TC_NATURES_LIST</code>.
     */
    public void setTcNaturesList(Long value) {
        set(16, value);
    }

    /**
     * Getter for <code>PROJECT.TC_NATURES_LIST</code>.
     */
    public Long getTcNaturesList() {
        return (Long) get(16);
    }

    /**
     * Setter for <code>PROJECT.TC_TYPES_LIST</code>.
     */
    public void setTcTypesList(Long value) {
        set(17, value);
    }

    /**
     * Getter for <code>PROJECT.TC_TYPES_LIST</code>.
     */
    public Long getTcTypesList() {
        return (Long) get(17);
    }

    /**
     * Setter for <code>PROJECT.ALLOW_TC_MODIF_DURING_EXEC</code>.
     */
    public void setAllowTcModifDuringExec(Boolean value) {
        set(18, value);
    }

    /**
     * Getter for <code>PROJECT.ALLOW_TC_MODIF_DURING_EXEC</code>.
     */
    public Boolean getAllowTcModifDuringExec() {
        // Like the other Boolean getters, this may return null, which is neither true nor false
        // when tested with Boolean.TRUE.equals.
        return (Boolean) get(18);
    }

    /**
     * Setter for <code>PROJECT.CRL_ID</code>.
     */
    public void setCrlId(Long value) {
        set(19, value);
    }

    /**
     * Getter for <code>PROJECT.CRL_ID</code>.
     */
    public Long getCrlId() {
        return (Long) get(19);
    }

    /**
     * Setter for <code>PROJECT.TEMPLATE_ID</code>.
     */
    public void setTemplateId(Long value) {
        set(20, value);
    }

    /**
     * Getter for <code>PROJECT.TEMPLATE_ID</code>.
     */
    public Long getTemplateId() {
        return (Long) get(20);
    }

    /**
     * Setter for <code>PROJECT.ARL_ID</code>.
     */
    public void setArlId(Long value) {
        set(21, value);
    }

    /**
     * Getter for <code>PROJECT.ARL_ID</code>.
     */
    public Long getArlId() {
        return (Long) get(21);
    }

    /**
     * Setter for <code>PROJECT.ALLOW_AUTOMATION_WORKFLOW</code>.
     */
    public void setAllowAutomationWorkflow(Boolean value) {
        set(22, value);
    }

    /**
     * Getter for <code>PROJECT.ALLOW_AUTOMATION_WORKFLOW</code>.
     */
    public Boolean getAllowAutomationWorkflow() {
        return (Boolean) get(22);
    }

    /**
     * Setter for <code>PROJECT.SCM_REPOSITORY_ID</code>.
     */
    public void setScmRepositoryId(Long value) {
        set(23, value);
    }

    /**
     * Getter for <code>PROJECT.SCM_REPOSITORY_ID</code>.
     */
    public Long getScmRepositoryId() {
        return (Long) get(23);
    }

    /**
     * Setter for <code>PROJECT.USE_TREE_STRUCTURE_IN_SCM_REPO</code>.
     */
    public void setUseTreeStructureInScmRepo(Boolean value) {
        set(24, value);
    }

    /**
     * Getter for <code>PROJECT.USE_TREE_STRUCTURE_IN_SCM_REPO</code>.
     */
    public Boolean getUseTreeStructureInScmRepo() {
        return (Boolean) get(24);
    }

    /**
     * Setter for <code>PROJECT.AUTOMATION_WORKFLOW_TYPE</code>.
     */
    public void setAutomationWorkflowType(String value) {
        set(25, value);
    }

    /**
     * Getter for <code>PROJECT.AUTOMATION_WORKFLOW_TYPE</code>.
     */
    public String getAutomationWorkflowType() {
        return (String) get(25);
    }

    /**
     * Setter for <code>PROJECT.AWL_ID</code>.
     */
    public void setAwlId(Long value) {
        set(26, value);
    }

    /**
     * Getter for <code>PROJECT.AWL_ID</code>.
     */
    public Long getAwlId() {
        return (Long) get(26);
    }

    /**
     * Setter for <code>PROJECT.BDD_IMPLEMENTATION_TECHNOLOGY</code>.
     */
    public void setBddImplementationTechnology(String value) {
        set(27, value);
    }

    /**
     * Getter for <code>PROJECT.BDD_IMPLEMENTATION_TECHNOLOGY</code>.
     */
    public String getBddImplementationTechnology() {
        return (String) get(27);
    }

    /**
     * Setter for <code>PROJECT.BDD_SCRIPT_LANGUAGE</code>.
     */
    public void setBddScriptLanguage(String value) {
        set(28, value);
    }

    /**
     * Getter for <code>PROJECT.BDD_SCRIPT_LANGUAGE</code>.
     */
    public String getBddScriptLanguage() {
        return (String) get(28);
    }

    /**
     * Setter for <code>PROJECT.AUTOMATED_SUITES_LIFETIME</code>.
     */
    public void setAutomatedSuitesLifetime(Integer value) {
        set(29, value);
    }

    /**
     * Getter for <code>PROJECT.AUTOMATED_SUITES_LIFETIME</code>.
     */
    public Integer getAutomatedSuitesLifetime() {
        // The only Integer slot in the record. Null means no value, and the setter checks no
        // range, so zero or negative numbers are stored as given.
        return (Integer) get(29);
    }

    /**
     * Setter for <code>PROJECT.INHERITS_ENVIRONMENT_TAGS</code>.
     */
    public void setInheritsEnvironmentTags(Boolean value) {
        set(30, value);
    }

    /**
     * Getter for <code>PROJECT.INHERITS_ENVIRONMENT_TAGS</code>.
     */
    public Boolean getInheritsEnvironmentTags() {
        // Slot 30 is the highest index used, and the initialising constructor sets slots 0 through
        // 30, so the getters, setters and constructor must stay in step.
        return (Boolean) get(30);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // Narrows the inherited key to a one-column Record1<Long>, so the primary key of PROJECT
        // is read as a single Long. The raw cast is unchecked, which means the table definition in
        // Project has to agree with it.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached ProjectRecord
     */
    public ProjectRecord() {
        // Binds the record to Project.PROJECT, which supplies its fields. A detached record has no
        // connection, so store, update, delete and refresh fail until it is attached, for example
        // with DSLContext.attach, or created through DSLContext.newRecord.
        super(Project.PROJECT);
    }

    /**
     * Create a detached, initialised ProjectRecord
     */
    public ProjectRecord(Long projectId, String name, String description, String label, Boolean active, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn, Long clId, Long tclId, Long rlId, Long attachmentListId, String projectType, Long taServerId, Long reqCategoriesList, Long tcNaturesList, Long tcTypesList, Boolean allowTcModifDuringExec, Long crlId, Long templateId, Long arlId, Boolean allowAutomationWorkflow, Long scmRepositoryId, Boolean useTreeStructureInScmRepo, String automationWorkflowType, Long awlId, String bddImplementationTechnology, String bddScriptLanguage, Integer automatedSuitesLifetime, Boolean inheritsEnvironmentTags) {
        // Sets slots 0 to 30 in parameter order. Many neighbouring parameters share a type (Long,
        // String, Boolean), so swapping two arguments still compiles and writes the value into the
        // wrong column.
        super(Project.PROJECT);

        set(0, projectId);
        set(1, name);
        set(2, description);
        set(3, label);
        set(4, active);
        set(5, createdBy);
        set(6, createdOn);
        set(7, lastModifiedBy);
        set(8, lastModifiedOn);
        set(9, clId);
        set(10, tclId);
        set(11, rlId);
        set(12, attachmentListId);
        set(13, projectType);
        set(14, taServerId);
        set(15, reqCategoriesList);
        set(16, tcNaturesList);
        set(17, tcTypesList);
        set(18, allowTcModifDuringExec);
        set(19, crlId);
        set(20, templateId);
        set(21, arlId);
        set(22, allowAutomationWorkflow);
        set(23, scmRepositoryId);
        set(24, useTreeStructureInScmRepo);
        set(25, automationWorkflowType);
        set(26, awlId);
        set(27, bddImplementationTechnology);
        set(28, bddScriptLanguage);
        set(29, automatedSuitesLifetime);
        set(30, inheritsEnvironmentTags);
    }
}
