/*
 * Querydsl query type that describes the properties of the GenericProject entity as typed paths,
 * so queries can refer to them without strings. Scalar paths are created in the field
 * initializers. Entity-valued paths are built in the five-argument constructor, which every other
 * constructor reaches, and each stays null unless the PathInits given marks that property. The
 * audit path is borrowed from a QBaseAuditableEntity built over the same metadata. QProject and
 * QProjectTemplate each build one of these as their _super and copy its paths.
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
 * QGenericProject is a Querydsl query type for GenericProject
 */
public class QGenericProject extends EntityPathBase<GenericProject> {

    private static final long serialVersionUID = -1407616897L;

    /**
     * DIRECT2 builds entity-valued paths two levels below the root variable and leaves deeper ones
     * null. Navigating further needs a new query type built from that path with its own inits.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose variable name is genericProject; the String constructor makes
     * instances with other variable names, for example for a second alias of the same entity in
     * one query.
     */
    public static final QGenericProject genericProject = new QGenericProject("genericProject");

    /**
     * Path view of the audited base entity, built over this same type, metadata and inits, so its
     * properties resolve against this variable; audit is taken from it.
     */
    public final org.bravibex.tm.domain.audit.QBaseAuditableEntity _super;

    /**
     * Entity-valued paths such as this one are final but can be null, because the constructor
     * assigns them only when inits.isInitialized names the property.
     */
    public final org.bravibex.tm.domain.actionword.QActionWordLibrary actionWordLibrary;

    /**
     * Scalar boolean, number and enum paths like this one are created eagerly from the field
     * initializer and are non-null whatever inits were given.
     */
    public final BooleanPath active = createBoolean("active");

    public final BooleanPath allowAutomationWorkflow = createBoolean("allowAutomationWorkflow");

    public final BooleanPath allowTcModifDuringExec = createBoolean("allowTcModifDuringExec");

    /**
     * Unlike most entity paths here, it is constructed from the property metadata alone, with no
     * inits handed down from this path.
     */
    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;

    // inherited
    public final org.bravibex.tm.domain.audit.QAuditableSupport audit;

    public final NumberPath<Integer> automatedSuitesLifetime = createNumber("automatedSuitesLifetime", Integer.class);

    public final org.bravibex.tm.domain.tf.automationrequest.QAutomationRequestLibrary automationRequestLibrary;

    public final EnumPath<AutomationWorkflowType> automationWorkflowType = createEnum("automationWorkflowType", AutomationWorkflowType.class);

    public final EnumPath<org.bravibex.tm.domain.bdd.BddImplementationTechnology> bddImplementationTechnology = createEnum("bddImplementationTechnology", org.bravibex.tm.domain.bdd.BddImplementationTechnology.class);

    public final EnumPath<org.bravibex.tm.domain.bdd.BddScriptLanguage> bddScriptLanguage = createEnum("bddScriptLanguage", org.bravibex.tm.domain.bdd.BddScriptLanguage.class);

    public final org.bravibex.tm.domain.bugtracker.QBugTrackerBinding bugtrackerBinding;

    public final org.bravibex.tm.domain.campaign.QCampaignLibrary campaignLibrary;

    public final org.bravibex.tm.domain.customreport.QCustomReportLibrary customReportLibrary;

    /**
     * String properties are built directly on forProperty, so they share this path's metadata as
     * their parent in the same way as the created paths.
     */
    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    /**
     * Element paths are QAutomationEnvironmentTag instances initialized with DIRECT2. Being a
     * ListPath, it offers get(index) as well as any().
     */
    public final ListPath<org.bravibex.tm.domain.environmenttag.AutomationEnvironmentTag, org.bravibex.tm.domain.environmenttag.QAutomationEnvironmentTag> environmentTags = this.<org.bravibex.tm.domain.environmenttag.AutomationEnvironmentTag, org.bravibex.tm.domain.environmenttag.QAutomationEnvironmentTag>createList("environmentTags", org.bravibex.tm.domain.environmenttag.AutomationEnvironmentTag.class, org.bravibex.tm.domain.environmenttag.QAutomationEnvironmentTag.class, PathInits.DIRECT2);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath inheritsEnvironmentTags = createBoolean("inheritsEnvironmentTags");

    public final ext.java.lang.QString label = new ext.java.lang.QString(forProperty("label"));

    /**
     * As a SetPath, its elements are reached through any() rather than by index.
     */
    public final SetPath<org.bravibex.tm.domain.milestone.Milestone, org.bravibex.tm.domain.milestone.QMilestone> milestones = this.<org.bravibex.tm.domain.milestone.Milestone, org.bravibex.tm.domain.milestone.QMilestone>createSet("milestones", org.bravibex.tm.domain.milestone.Milestone.class, org.bravibex.tm.domain.milestone.QMilestone.class, PathInits.DIRECT2);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    /**
     * requirementCategories, testCaseNatures and testCaseTypes share the QInfoList type and differ
     * only in the property name passed to forProperty.
     */
    public final org.bravibex.tm.domain.infolist.QInfoList requirementCategories;

    public final org.bravibex.tm.domain.requirement.QRequirementLibrary requirementLibrary;

    public final org.bravibex.tm.domain.scm.QScmRepository scmRepository;

    /**
     * QProjectTemplate wraps a QGenericProject in turn, so the nesting between the two classes is
     * cut off only by the init depth.
     */
    public final QProjectTemplate template;

    public final SetPath<org.bravibex.tm.domain.testautomation.TestAutomationProject, org.bravibex.tm.domain.testautomation.QTestAutomationProject> testAutomationProjects = this.<org.bravibex.tm.domain.testautomation.TestAutomationProject, org.bravibex.tm.domain.testautomation.QTestAutomationProject>createSet("testAutomationProjects", org.bravibex.tm.domain.testautomation.TestAutomationProject.class, org.bravibex.tm.domain.testautomation.QTestAutomationProject.class, PathInits.DIRECT2);

    public final org.bravibex.tm.domain.testautomation.QTestAutomationServer testAutomationServer;

    public final org.bravibex.tm.domain.testcase.QTestCaseLibrary testCaseLibrary;

    public final org.bravibex.tm.domain.infolist.QInfoList testCaseNatures;

    public final org.bravibex.tm.domain.infolist.QInfoList testCaseTypes;

    public final BooleanPath useTreeStructureInScmRepo = createBoolean("useTreeStructureInScmRepo");

    /**
     * Builds a root path for the given variable name with the default INITS depth.
     */
    public QGenericProject(String variable) {
        this(GenericProject.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Copies the type and metadata of an existing path; PathInits.getFor chooses the init depth
     * from that metadata, giving INITS for a root variable.
     */
    public QGenericProject(Path<? extends GenericProject> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * Keeps GenericProject as the type and lets PathInits.getFor pick the depth from the metadata.
     */
    public QGenericProject(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QGenericProject(PathMetadata metadata, PathInits inits) {
        this(GenericProject.class, metadata, inits);
    }

    /**
     * Field initializers run right after super, so the scalar paths exist before this body assigns
     * the entity-valued ones. Passing type through keeps a subtype path typed as that subtype.
     */
    public QGenericProject(Class<? extends GenericProject> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Sharing type, metadata and inits means _super.audit names the audit property of this
        // same variable rather than a separate one.
        this._super = new org.bravibex.tm.domain.audit.QBaseAuditableEntity(type, metadata, inits);
        // inits.get hands the remaining depth to the child. Under DIRECT2 the child receives one
        // level, so actionWordLibrary's own entity paths are built but theirs are not.
        this.actionWordLibrary = inits.isInitialized("actionWordLibrary") ? new org.bravibex.tm.domain.actionword.QActionWordLibrary(forProperty("actionWordLibrary"), inits.get("actionWordLibrary")) : null;
        // No inits are passed here, nor for testAutomationServer, unlike the neighbouring entity
        // properties.
        this.attachmentList = inits.isInitialized("attachmentList") ? new org.bravibex.tm.domain.attachment.QAttachmentList(forProperty("attachmentList")) : null;
        this.audit = _super.audit;
        this.automationRequestLibrary = inits.isInitialized("automationRequestLibrary") ? new org.bravibex.tm.domain.tf.automationrequest.QAutomationRequestLibrary(forProperty("automationRequestLibrary"), inits.get("automationRequestLibrary")) : null;
        this.bugtrackerBinding = inits.isInitialized("bugtrackerBinding") ? new org.bravibex.tm.domain.bugtracker.QBugTrackerBinding(forProperty("bugtrackerBinding"), inits.get("bugtrackerBinding")) : null;
        this.campaignLibrary = inits.isInitialized("campaignLibrary") ? new org.bravibex.tm.domain.campaign.QCampaignLibrary(forProperty("campaignLibrary"), inits.get("campaignLibrary")) : null;
        this.customReportLibrary = inits.isInitialized("customReportLibrary") ? new org.bravibex.tm.domain.customreport.QCustomReportLibrary(forProperty("customReportLibrary"), inits.get("customReportLibrary")) : null;
        this.requirementCategories = inits.isInitialized("requirementCategories") ? new org.bravibex.tm.domain.infolist.QInfoList(forProperty("requirementCategories"), inits.get("requirementCategories")) : null;
        this.requirementLibrary = inits.isInitialized("requirementLibrary") ? new org.bravibex.tm.domain.requirement.QRequirementLibrary(forProperty("requirementLibrary"), inits.get("requirementLibrary")) : null;
        this.scmRepository = inits.isInitialized("scmRepository") ? new org.bravibex.tm.domain.scm.QScmRepository(forProperty("scmRepository"), inits.get("scmRepository")) : null;
        // With DIRECT2, genericProject.template is built with one level left, its _super builds
        // template again with none left, and that innermost QProjectTemplate has a null template.
        // So genericProject.template.template exists and genericProject.template.template.template
        // is null.
        this.template = inits.isInitialized("template") ? new QProjectTemplate(forProperty("template"), inits.get("template")) : null;
        this.testAutomationServer = inits.isInitialized("testAutomationServer") ? new org.bravibex.tm.domain.testautomation.QTestAutomationServer(forProperty("testAutomationServer")) : null;
        this.testCaseLibrary = inits.isInitialized("testCaseLibrary") ? new org.bravibex.tm.domain.testcase.QTestCaseLibrary(forProperty("testCaseLibrary"), inits.get("testCaseLibrary")) : null;
        // Same QInfoList type as requirementCategories; only the property name differs.
        this.testCaseNatures = inits.isInitialized("testCaseNatures") ? new org.bravibex.tm.domain.infolist.QInfoList(forProperty("testCaseNatures"), inits.get("testCaseNatures")) : null;
        this.testCaseTypes = inits.isInitialized("testCaseTypes") ? new org.bravibex.tm.domain.infolist.QInfoList(forProperty("testCaseTypes"), inits.get("testCaseTypes")) : null;
    }

}
