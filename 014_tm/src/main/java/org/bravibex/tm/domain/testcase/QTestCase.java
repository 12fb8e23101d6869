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

/**
 * QTestCase is a Querydsl query type for TestCase
 */
public class QTestCase extends EntityPathBase<TestCase> {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 115241460L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root alias with DIRECT2: testCase.project is built, and so are the project's own entity
     * paths, but nothing below them.
     */
    public static final QTestCase testCase = new QTestCase("testCase");

    /**
     * Entity-typed paths such as this one are null unless the constructor's inits cover them.
     * Going through a null one in query code throws NullPointerException.
     */
    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;
    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseAutomatable> automatable = createEnum("automatable", org.bravibex.tm.domain.testcase.TestCaseAutomatable.class);

    public final org.bravibex.tm.domain.testautomation.QAutomatedTest automatedTest;
    public final ext.java.lang.QString automatedTestReference = new ext.java.lang.QString(forProperty("automatedTestReference"));

    public final org.bravibex.tm.domain.testautomation.QAutomatedTestTechnology automatedTestTechnology;
    public final org.bravibex.tm.domain.tf.automationrequest.QAutomationRequest automationRequest;
    /**
     * Set and list paths are built whatever the inits are; their element query types, reached
     * through any(), get DIRECT2.
     */
    public final SetPath<org.bravibex.tm.domain.testcase.Dataset, org.bravibex.tm.domain.testcase.QDataset> datasets = this.<org.bravibex.tm.domain.testcase.Dataset, org.bravibex.tm.domain.testcase.QDataset>createSet("datasets", org.bravibex.tm.domain.testcase.Dataset.class, org.bravibex.tm.domain.testcase.QDataset.class, PathInits.DIRECT2);

    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseExecutionMode> executionMode = createEnum("executionMode", org.bravibex.tm.domain.testcase.TestCaseExecutionMode.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseImportance> importance = createEnum("importance", org.bravibex.tm.domain.testcase.TestCaseImportance.class);

    public final BooleanPath importanceAuto = createBoolean("importanceAuto");

    public final SetPath<org.bravibex.tm.domain.milestone.Milestone, org.bravibex.tm.domain.milestone.QMilestone> milestones = this.<org.bravibex.tm.domain.milestone.Milestone, org.bravibex.tm.domain.milestone.QMilestone>createSet("milestones", org.bravibex.tm.domain.milestone.Milestone.class, org.bravibex.tm.domain.milestone.QMilestone.class, PathInits.DIRECT2);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public final org.bravibex.tm.domain.infolist.QInfoListItem nature;
    public final SetPath<org.bravibex.tm.domain.testcase.Parameter, org.bravibex.tm.domain.testcase.QParameter> parameters = this.<org.bravibex.tm.domain.testcase.Parameter, org.bravibex.tm.domain.testcase.QParameter>createSet("parameters", org.bravibex.tm.domain.testcase.Parameter.class, org.bravibex.tm.domain.testcase.QParameter.class, PathInits.DIRECT2);

    public final ext.java.lang.QString prerequisite = new ext.java.lang.QString(forProperty("prerequisite"));

    public final org.bravibex.tm.domain.project.QProject project;
    public final ext.java.lang.QString reference = new ext.java.lang.QString(forProperty("reference"));

    public final SetPath<org.bravibex.tm.domain.testcase.RequirementVersionCoverage, org.bravibex.tm.domain.testcase.QRequirementVersionCoverage> requirementVersionCoverages = this.<org.bravibex.tm.domain.testcase.RequirementVersionCoverage, org.bravibex.tm.domain.testcase.QRequirementVersionCoverage>createSet("requirementVersionCoverages", org.bravibex.tm.domain.testcase.RequirementVersionCoverage.class, org.bravibex.tm.domain.testcase.QRequirementVersionCoverage.class, PathInits.DIRECT2);

    public final org.bravibex.tm.domain.scm.QScmRepository scmRepository;
    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseStatus> status = createEnum("status", org.bravibex.tm.domain.testcase.TestCaseStatus.class);

    /**
     * A ListPath, so steps keep their position and get(index) can address a single step.
     */
    public final ListPath<org.bravibex.tm.domain.testcase.TestStep, org.bravibex.tm.domain.testcase.QTestStep> steps = this.<org.bravibex.tm.domain.testcase.TestStep, org.bravibex.tm.domain.testcase.QTestStep>createList("steps", org.bravibex.tm.domain.testcase.TestStep.class, org.bravibex.tm.domain.testcase.QTestStep.class, PathInits.DIRECT2);

    public final org.bravibex.tm.domain.infolist.QInfoListItem type;
    public final ext.java.lang.QString uuid = new ext.java.lang.QString(forProperty("uuid"));

    public final NumberPath<Integer> version = createNumber("version", Integer.class);

    public QTestCase(String variable) {
        this(TestCase.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * From another path: a root path gets DIRECT2, a path whose parent is a root gets DIRECT, and
     * anything deeper gets no entity paths at all.
     */
    public QTestCase(Path<? extends TestCase> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QTestCase(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QTestCase(PathMetadata metadata, PathInits inits) {
        this(TestCase.class, metadata, inits);
    }

    /**
     * super must run first, because forProperty needs this path's metadata. Each entity path is
     * built only when inits name it; that bounds how deep query types that refer to each other,
     * such as QTestCase and QTestStep, are built.
     */
    public QTestCase(Class<? extends TestCase> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.attachmentList = inits.isInitialized("attachmentList") ? new org.bravibex.tm.domain.attachment.QAttachmentList(forProperty("attachmentList"), inits.get("attachmentList")) : null;
        this.automatedTest = inits.isInitialized("automatedTest") ? new org.bravibex.tm.domain.testautomation.QAutomatedTest(forProperty("automatedTest"), inits.get("automatedTest")) : null;
        this.automatedTestTechnology = inits.isInitialized("automatedTestTechnology") ? new org.bravibex.tm.domain.testautomation.QAutomatedTestTechnology(forProperty("automatedTestTechnology"), inits.get("automatedTestTechnology")) : null;
        this.automationRequest = inits.isInitialized("automationRequest") ? new org.bravibex.tm.domain.tf.automationrequest.QAutomationRequest(forProperty("automationRequest"), inits.get("automationRequest")) : null;
        this.nature = inits.isInitialized("nature") ? new org.bravibex.tm.domain.infolist.QInfoListItem(forProperty("nature"), inits.get("nature")) : null;
        this.project = inits.isInitialized("project") ? new org.bravibex.tm.domain.project.QProject(forProperty("project"), inits.get("project")) : null;
        this.scmRepository = inits.isInitialized("scmRepository") ? new org.bravibex.tm.domain.scm.QScmRepository(forProperty("scmRepository"), inits.get("scmRepository")) : null;
        this.type = inits.isInitialized("type") ? new org.bravibex.tm.domain.infolist.QInfoListItem(forProperty("type"), inits.get("type")) : null;
    }

}
