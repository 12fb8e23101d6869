/*
 * Gives the keyword test case entity a Querydsl path whose fields all come from a test case view
 * built over the same type, metadata and init settings. The constructors narrow down to the last
 * one; it first calls EntityPathBase, then creates that view, then copies each of its paths into
 * the matching field here. Because the view and this object share metadata, an expression taken
 * from either field refers to the same query variable, so keyword test cases can be filtered and
 * projected with the common test case properties.
 */
package org.bravibex.tm.domain.testcase;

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

import org.bravibex.tm.domain.attachment.QAttachmentList;
import org.bravibex.tm.domain.infolist.QInfoListItem;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.milestone.QMilestone;
import org.bravibex.tm.domain.project.QProject;
import org.bravibex.tm.domain.scm.QScmRepository;
import org.bravibex.tm.domain.testautomation.QAutomatedTest;
import org.bravibex.tm.domain.testautomation.QAutomatedTestTechnology;
import org.bravibex.tm.domain.tf.automationrequest.QAutomationRequest;

/**
 * QKeywordTestCase is a Querydsl query type for KeywordTestCase
 */
public class QKeywordTestCase extends EntityPathBase<KeywordTestCase> {

    private static final long serialVersionUID = -626655673L;

    /**
     * Kept ahead of the static instance because static fields initialize top to bottom and the
     * instance constructor reads this setting.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default instance whose variable name is keywordTestCase; queries that need two aliases
     * create further instances with other names.
     */
    public static final QKeywordTestCase keywordTestCase = new QKeywordTestCase("keywordTestCase");

    /**
     * Assigned in the constructor rather than at declaration because it needs the constructor's
     * type, metadata and init settings.
     */
    public final QTestCase _super;

    // inherited
    public final QAttachmentList attachmentList;

    // inherited
    public final EnumPath<TestCaseAutomatable> automatable;

    // inherited
    public final QAutomatedTest automatedTest;

    //inherited
    public final ext.java.lang.QString automatedTestReference;

    // inherited
    public final QAutomatedTestTechnology automatedTestTechnology;

    // inherited
    public final QAutomationRequest automationRequest;

    // inherited
    public final SetPath<Dataset, QDataset> datasets;

    //inherited
    public final ext.java.lang.QString description;

    // inherited
    public final EnumPath<TestCaseExecutionMode> executionMode;

    //inherited
    public final NumberPath<Long> id;

    // inherited
    public final EnumPath<TestCaseImportance> importance;

    // inherited
    public final BooleanPath importanceAuto;

    // inherited
    public final SetPath<Milestone, QMilestone> milestones;

    //inherited
    public final ext.java.lang.QString name;

    // inherited
    public final QInfoListItem nature;

    // inherited
    public final SetPath<Parameter, QParameter> parameters;

    //inherited
    public final ext.java.lang.QString prerequisite;

    // inherited
    public final QProject project;

    //inherited
    public final ext.java.lang.QString reference;

    // inherited
    public final SetPath<RequirementVersionCoverage, QRequirementVersionCoverage> requirementVersionCoverages;

    // inherited
    public final QScmRepository scmRepository;

    // inherited
    public final EnumPath<TestCaseStatus> status;

    // inherited
    public final ListPath<TestStep, QTestStep> steps;

    // inherited
    public final QInfoListItem type;

    //inherited
    public final ext.java.lang.QString uuid;

    //inherited
    public final NumberPath<Integer> version;

    public QKeywordTestCase(String variable) {
        this(KeywordTestCase.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QKeywordTestCase(Path<? extends KeywordTestCase> path) {
        // A root path is given INITS; a nested path gets the setting PathInits.getFor computes
        // from its metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QKeywordTestCase(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QKeywordTestCase(PathMetadata metadata, PathInits inits) {
        this(KeywordTestCase.class, metadata, inits);
    }

    public QKeywordTestCase(Class<? extends KeywordTestCase> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Passing this constructor's own type keeps the view typed as the keyword subclass, and
        // passing the same inits means its reference paths are built to the same depth as they
        // would be for this object.
        this._super = new QTestCase(type, metadata, inits);
        // Every copied field is the same instance the view holds, so any reference the view left
        // null is null here too; this assignment block must run after the view is created.
        this.attachmentList = _super.attachmentList;
        this.automatable = _super.automatable;
        this.automatedTest = _super.automatedTest;
        this.automatedTestReference = _super.automatedTestReference;
        this.automatedTestTechnology = _super.automatedTestTechnology;
        this.automationRequest = _super.automationRequest;
        this.datasets = _super.datasets;
        this.description = _super.description;
        this.executionMode = _super.executionMode;
        this.id = _super.id;
        this.importance = _super.importance;
        this.importanceAuto = _super.importanceAuto;
        this.milestones = _super.milestones;
        this.name = _super.name;
        this.nature = _super.nature;
        this.parameters = _super.parameters;
        this.prerequisite = _super.prerequisite;
        this.project = _super.project;
        this.reference = _super.reference;
        this.requirementVersionCoverages = _super.requirementVersionCoverages;
        this.scmRepository = _super.scmRepository;
        this.status = _super.status;
        this.steps = _super.steps;
        this.type = _super.type;
        this.uuid = _super.uuid;
        this.version = _super.version;
    }

}
