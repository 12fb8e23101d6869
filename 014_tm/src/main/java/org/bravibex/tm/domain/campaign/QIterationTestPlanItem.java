/*
 * Querydsl metadata type that exposes every persistent property of IterationTestPlanItem as a
 * typed path for building queries. Each constructor funnels into the five-argument one. That
 * constructor first registers this path with its type, metadata and inits, then builds the
 * inherited auditable paths. It then creates a nested entity path only for each single-valued
 * association that the given inits mark as initialized. The static instance gives a ready-made
 * root named iterationTestPlanItem.
 */
package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import java.util.Date;

import org.bravibex.tm.domain.audit.QAuditableSupport;
import org.bravibex.tm.domain.audit.QBaseAuditableEntity;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.execution.QExecution;
import org.bravibex.tm.domain.testautomation.FailureDetail;
import org.bravibex.tm.domain.testautomation.QFailureDetail;
import org.bravibex.tm.domain.testcase.QDataset;
import org.bravibex.tm.domain.testcase.QTestCase;
import org.bravibex.tm.domain.users.QUser;

/**
 * QIterationTestPlanItem is a Querydsl query type for IterationTestPlanItem
 */
public class QIterationTestPlanItem extends EntityPathBase<IterationTestPlanItem> {

    private static final long serialVersionUID = 1183860021L;

    /**
     * Default init set used whenever a caller gives no PathInits; it decides which of the nested
     * entity paths below are built rather than left null.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QIterationTestPlanItem iterationTestPlanItem = new QIterationTestPlanItem("iterationTestPlanItem");

    /**
     * Paths inherited from BaseAuditableEntity, built on the same type, metadata and inits so they
     * address the same query node as this path.
     */
    public final QBaseAuditableEntity _super;

    public final QAuditableSupport audit;

    /**
     * Collection paths are built with DIRECT2 directly, whatever inits the constructor receives.
     */
    public final ListPath<Execution, QExecution> executions = this.<Execution, QExecution>createList("executions", Execution.class, QExecution.class, PathInits.DIRECT2);

    public final EnumPath<ExecutionStatus> executionStatus = createEnum("executionStatus", ExecutionStatus.class);

    public final QExploratorySessionOverview exploratorySessionOverview;

    public final ListPath<FailureDetail, QFailureDetail> failureDetailList = this.<FailureDetail, QFailureDetail>createList("failureDetailList", FailureDetail.class, QFailureDetail.class, PathInits.DIRECT2);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QIteration iteration;

    /**
     * Wraps the property path in an ext QString instead of creating a built-in string path.
     */
    public final ext.java.lang.QString label = new ext.java.lang.QString(forProperty("label"));

    public final ext.java.lang.QString lastExecutedBy = new ext.java.lang.QString(forProperty("lastExecutedBy"));

    public final DateTimePath<Date> lastExecutedOn = createDateTime("lastExecutedOn", Date.class);

    public final QDataset referencedDataset;

    public final QTestCase referencedTestCase;

    public final ListPath<TestSuite, QTestSuite> testSuites = this.<TestSuite, QTestSuite>createList("testSuites", TestSuite.class, QTestSuite.class, PathInits.DIRECT2);

    public final QUser user;

    public QIterationTestPlanItem(String variable) {
        this(IterationTestPlanItem.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QIterationTestPlanItem(Path<? extends IterationTestPlanItem> path) {
        // Reuses the given path's type and metadata; PathInits.getFor picks the inits matching
        // that path's position, falling back to INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QIterationTestPlanItem(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QIterationTestPlanItem(PathMetadata metadata, PathInits inits) {
        this(IterationTestPlanItem.class, metadata, inits);
    }

    public QIterationTestPlanItem(Class<? extends IterationTestPlanItem> type, PathMetadata metadata, PathInits inits) {
        // Must run first: forProperty calls below derive child metadata from this path.
        super(type, metadata, inits);
        this._super = new QBaseAuditableEntity(type, metadata, inits);
        this.audit = _super.audit;
        // Each nested entity path exists only when inits marks it initialized and is otherwise
        // null. A caller that dereferences, for example, iteration must construct this type with
        // inits that cover that property, or the field access throws NullPointerException.
        this.exploratorySessionOverview = inits.isInitialized("exploratorySessionOverview") ? new QExploratorySessionOverview(forProperty("exploratorySessionOverview"), inits.get("exploratorySessionOverview")) : null;
        this.iteration = inits.isInitialized("iteration") ? new QIteration(forProperty("iteration"), inits.get("iteration")) : null;
        this.referencedDataset = inits.isInitialized("referencedDataset") ? new QDataset(forProperty("referencedDataset"), inits.get("referencedDataset")) : null;
        this.referencedTestCase = inits.isInitialized("referencedTestCase") ? new QTestCase(forProperty("referencedTestCase"), inits.get("referencedTestCase")) : null;
        this.user = inits.isInitialized("user") ? new QUser(forProperty("user"), inits.get("user")) : null;
    }

}
