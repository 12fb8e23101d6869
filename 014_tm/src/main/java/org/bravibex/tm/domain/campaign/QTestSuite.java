/*
 * Querydsl metamodel for TestSuite, giving typed paths for its scalar, enum, list and
 * related-entity properties. Construction mirrors QIteration: every constructor reaches the type,
 * metadata and inits one, where the attachmentList and iteration paths exist only if the inits
 * allow and are otherwise null. Through iteration, a query can reach the related iteration's
 * properties, such as testSuite.iteration.campaign, within the two-level init depth.
 */
package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.tm.domain.attachment.QAttachmentList;
import org.bravibex.tm.domain.audit.QAuditableSupport;
import org.bravibex.tm.domain.audit.QBaseAuditableEntity;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;
import org.bravibex.tm.domain.testautomation.QAutomatedSuite;

/**
 * QTestSuite is a Querydsl query type for TestSuite
 */
public class QTestSuite extends EntityPathBase<TestSuite> {

    private static final long serialVersionUID = -1717973584L;

    /**
     * Builds related paths two levels deep, e.g. testSuite.iteration.campaign; object paths inside
     * that campaign are left null.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QTestSuite testSuite = new QTestSuite("testSuite");

    public final QBaseAuditableEntity _super;

    public final QAttachmentList attachmentList;

    public final QAuditableSupport audit;

    public final ListPath<AutomatedSuite, QAutomatedSuite> automatedSuites = this.<AutomatedSuite, QAutomatedSuite>createList("automatedSuites", AutomatedSuite.class, QAutomatedSuite.class, PathInits.DIRECT2);

    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    public final EnumPath<ExecutionStatus> executionStatus = createEnum("executionStatus", ExecutionStatus.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QIteration iteration;

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    /**
     * Named testPlan here, unlike testPlans on QIteration; its element paths are
     * QIterationTestPlanItem built with DIRECT2.
     */
    public final ListPath<IterationTestPlanItem, QIterationTestPlanItem> testPlan = this.<IterationTestPlanItem, QIterationTestPlanItem>createList("testPlan", IterationTestPlanItem.class, QIterationTestPlanItem.class, PathInits.DIRECT2);

    public final ext.java.lang.QString uuid = new ext.java.lang.QString(forProperty("uuid"));

    public QTestSuite(String variable) {
        this(TestSuite.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Copies type and metadata from an existing path and derives the matching inits from INITS.
     */
    public QTestSuite(Path<? extends TestSuite> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QTestSuite(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QTestSuite(PathMetadata metadata, PathInits inits) {
        this(TestSuite.class, metadata, inits);
    }

    public QTestSuite(Class<? extends TestSuite> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this._super = new QBaseAuditableEntity(type, metadata, inits);
        this.attachmentList = inits.isInitialized("attachmentList") ? new QAttachmentList(forProperty("attachmentList")) : null;
        // Shares the audit path of the QBaseAuditableEntity view instead of building a duplicate.
        this.audit = _super.audit;
        // Passes the inits for the iteration property down, so QIteration builds its campaign path
        // only while depth remains.
        this.iteration = inits.isInitialized("iteration") ? new QIteration(forProperty("iteration"), inits.get("iteration")) : null;
    }

}
