/*
 * Querydsl query type for the ProjectTemplate entity, built on a QGenericProject kept in _super.
 * The five-argument constructor creates that QGenericProject over the same type, metadata and
 * inits, then copies its paths one by one. Each field here is therefore the same object as the
 * matching _super field. Apart from _super, the paths this class creates itself are boundEntityId,
 * boundEntityType, className, classSimpleName and the QProject-typed project path. Any
 * entity-valued path beyond the init depth is null here as in _super.
 */
package org.bravibex.tm.domain.project;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

/**
 * QProjectTemplate is a Querydsl query type for ProjectTemplate
 */
public class QProjectTemplate extends EntityPathBase<ProjectTemplate> {

    private static final long serialVersionUID = 151137046L;

    /**
     * DIRECT2 limits entity-valued paths, including the copied template and the locally built
     * project, to two levels below the root variable.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root instance whose variable name is projectTemplate; the String constructor makes instances
     * under other names.
     */
    public static final QProjectTemplate projectTemplate = new QProjectTemplate("projectTemplate");

    /**
     * Holds the base-type paths copied into this class, so it has to be assigned before any copy
     * in the constructor.
     */
    public final QGenericProject _super;

    // inherited
    public final org.bravibex.tm.domain.actionword.QActionWordLibrary actionWordLibrary;

    // inherited
    public final BooleanPath active;

    /**
     * Copied from _super in the constructor, the same as the fields marked inherited.
     */
    public final BooleanPath allowAutomationWorkflow;

    // inherited
    public final BooleanPath allowTcModifDuringExec;

    // inherited
    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;

    // inherited
    public final org.bravibex.tm.domain.audit.QAuditableSupport audit;

    // inherited
    public final NumberPath<Integer> automatedSuitesLifetime;

    // inherited
    public final org.bravibex.tm.domain.tf.automationrequest.QAutomationRequestLibrary automationRequestLibrary;

    // inherited
    public final EnumPath<AutomationWorkflowType> automationWorkflowType;

    // inherited
    public final EnumPath<org.bravibex.tm.domain.bdd.BddImplementationTechnology> bddImplementationTechnology;

    // inherited
    public final EnumPath<org.bravibex.tm.domain.bdd.BddScriptLanguage> bddScriptLanguage;

    /**
     * boundEntityId and boundEntityType exist on this class and on QProject but not on
     * QGenericProject, so _super does not expose them.
     */
    public final NumberPath<Long> boundEntityId = createNumber("boundEntityId", Long.class);

    public final EnumPath<org.bravibex.tm.domain.customfield.BindableEntity> boundEntityType = createEnum("boundEntityType", org.bravibex.tm.domain.customfield.BindableEntity.class);

    // inherited
    public final org.bravibex.tm.domain.bugtracker.QBugTrackerBinding bugtrackerBinding;

    // inherited
    public final org.bravibex.tm.domain.campaign.QCampaignLibrary campaignLibrary;

    /**
     * className and classSimpleName are also created here from forProperty instead of being copied
     * from _super.
     */
    public final ext.java.lang.QString className = new ext.java.lang.QString(forProperty("className"));

    public final ext.java.lang.QString classSimpleName = new ext.java.lang.QString(forProperty("classSimpleName"));

    // inherited
    public final org.bravibex.tm.domain.customreport.QCustomReportLibrary customReportLibrary;

    // inherited
    public final ext.java.lang.QString description;

    // inherited
    public final ListPath<org.bravibex.tm.domain.environmenttag.AutomationEnvironmentTag, org.bravibex.tm.domain.environmenttag.QAutomationEnvironmentTag> environmentTags;

    // inherited
    public final NumberPath<Long> id;

    /**
     * Taken from _super like the marked fields.
     */
    public final BooleanPath inheritsEnvironmentTags;

    // inherited
    public final ext.java.lang.QString label;

    // inherited
    public final SetPath<org.bravibex.tm.domain.milestone.Milestone, org.bravibex.tm.domain.milestone.QMilestone> milestones;

    // inherited
    public final ext.java.lang.QString name;

    /**
     * Built in the constructor from this path's own inits, not copied from _super, because
     * QGenericProject has no project path.
     */
    public final QProject project;

    // inherited
    public final org.bravibex.tm.domain.infolist.QInfoList requirementCategories;

    // inherited
    public final org.bravibex.tm.domain.requirement.QRequirementLibrary requirementLibrary;

    // inherited
    public final org.bravibex.tm.domain.scm.QScmRepository scmRepository;

    /**
     * Copied from _super, so projectTemplate.template is a separate QProjectTemplate for the
     * related property, not this same instance.
     */
    public final QProjectTemplate template;

    // inherited
    public final SetPath<org.bravibex.tm.domain.testautomation.TestAutomationProject, org.bravibex.tm.domain.testautomation.QTestAutomationProject> testAutomationProjects;

    // inherited
    public final org.bravibex.tm.domain.testautomation.QTestAutomationServer testAutomationServer;

    // inherited
    public final org.bravibex.tm.domain.testcase.QTestCaseLibrary testCaseLibrary;

    // inherited
    public final org.bravibex.tm.domain.infolist.QInfoList testCaseNatures;

    // inherited
    public final org.bravibex.tm.domain.infolist.QInfoList testCaseTypes;

    // inherited
    public final BooleanPath useTreeStructureInScmRepo;

    /**
     * Builds a root path for the given variable name with the default INITS depth.
     */
    public QProjectTemplate(String variable) {
        this(ProjectTemplate.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes type and metadata from an existing path; PathInits.getFor picks the init depth from
     * that metadata.
     */
    public QProjectTemplate(Path<? extends ProjectTemplate> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * Fixes the type to ProjectTemplate and lets PathInits.getFor choose the depth.
     */
    public QProjectTemplate(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QProjectTemplate(PathMetadata metadata, PathInits inits) {
        this(ProjectTemplate.class, metadata, inits);
    }

    /**
     * Calls super first so forProperty can build child metadata, then _super, then the copies in
     * declaration order.
     */
    public QProjectTemplate(Class<? extends ProjectTemplate> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Type, metadata and inits match this path, so every copied path resolves against the
        // projectTemplate variable, or whichever variable this instance uses.
        this._super = new QGenericProject(type, metadata, inits);
        this.actionWordLibrary = _super.actionWordLibrary;
        this.active = _super.active;
        this.allowAutomationWorkflow = _super.allowAutomationWorkflow;
        this.allowTcModifDuringExec = _super.allowTcModifDuringExec;
        this.attachmentList = _super.attachmentList;
        // audit passes from QBaseAuditableEntity through QGenericProject to here as a single
        // shared object.
        this.audit = _super.audit;
        this.automatedSuitesLifetime = _super.automatedSuitesLifetime;
        this.automationRequestLibrary = _super.automationRequestLibrary;
        this.automationWorkflowType = _super.automationWorkflowType;
        this.bddImplementationTechnology = _super.bddImplementationTechnology;
        this.bddScriptLanguage = _super.bddScriptLanguage;
        this.bugtrackerBinding = _super.bugtrackerBinding;
        this.campaignLibrary = _super.campaignLibrary;
        this.customReportLibrary = _super.customReportLibrary;
        this.description = _super.description;
        this.environmentTags = _super.environmentTags;
        this.id = _super.id;
        this.inheritsEnvironmentTags = _super.inheritsEnvironmentTags;
        this.label = _super.label;
        // Copied unchanged; its element paths were built with DIRECT2 inside QGenericProject.
        this.milestones = _super.milestones;
        this.name = _super.name;
        // Under DIRECT2, projectTemplate.project is built with one level left, and its project and
        // template are built with none. So projectTemplate.project.template exists, and that
        // template's own entity paths are null.
        this.project = inits.isInitialized("project") ? new QProject(forProperty("project"), inits.get("project")) : null;
        this.requirementCategories = _super.requirementCategories;
        this.requirementLibrary = _super.requirementLibrary;
        this.scmRepository = _super.scmRepository;
        // May be null when _super skipped template because the init depth ran out; this copy then
        // is null too.
        this.template = _super.template;
        this.testAutomationProjects = _super.testAutomationProjects;
        this.testAutomationServer = _super.testAutomationServer;
        this.testCaseLibrary = _super.testCaseLibrary;
        this.testCaseNatures = _super.testCaseNatures;
        this.testCaseTypes = _super.testCaseTypes;
        this.useTreeStructureInScmRepo = _super.useTreeStructureInScmRepo;
    }

}
