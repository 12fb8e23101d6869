/*
 * Gives the scripted test case entity a Querydsl path that adds a script text and a workflow flag
 * to the common test case properties, which it takes from a test case view built over the same
 * type, metadata and init settings. The constructors all reach the last one, which calls
 * EntityPathBase, creates the view and copies each common path from it. The two own properties are
 * built directly on this path, so they need nothing from the view, while the copied ones are
 * shared instances and target the same query variable.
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
 * QScriptedTestCase is a Querydsl query type for ScriptedTestCase
 */
public class QScriptedTestCase extends EntityPathBase<ScriptedTestCase> {

    private static final long serialVersionUID = 992410832L;

    /**
     * Must remain above the static instance, since static fields initialize in order and that
     * instance's constructor reads this value.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default instance named scriptedTestCase; other aliases come from the String constructor.
     */
    public static final QScriptedTestCase scriptedTestCase = new QScriptedTestCase("scriptedTestCase");

    /**
     * Set in the constructor because it depends on the constructor's arguments; the common fields
     * below read from it.
     */
    public final QTestCase _super;

    // inherited
    public final QAttachmentList attachmentList;

    // inherited
    public final EnumPath<TestCaseAutomatable> automatable;

    /**
     * Initialized at declaration, which happens after the superclass constructor and before the
     * constructor body, so it is ready before the view exists.
     */
    public final BooleanPath automatedInWorkflow = createBoolean("automatedInWorkflow");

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

    /**
     * Like the workflow flag, this is a child property of this path itself rather than one copied
     * from the view.
     */
    public final ext.java.lang.QString script = new ext.java.lang.QString(forProperty("script"));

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

    public QScriptedTestCase(String variable) {
        this(ScriptedTestCase.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QScriptedTestCase(Path<? extends ScriptedTestCase> path) {
        // A root path gets INITS, a nested path the narrower setting PathInits.getFor derives from
        // its metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QScriptedTestCase(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QScriptedTestCase(PathMetadata metadata, PathInits inits) {
        this(ScriptedTestCase.class, metadata, inits);
    }

    public QScriptedTestCase(Class<? extends ScriptedTestCase> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Reusing this constructor's type and inits keeps the view typed as the scripted subclass
        // and builds its reference paths to the same depth.
        this._super = new QTestCase(type, metadata, inits);
        // Each copy shares the view's instance, so a reference the view did not build stays null
        // here; these lines must come after the view is created.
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
