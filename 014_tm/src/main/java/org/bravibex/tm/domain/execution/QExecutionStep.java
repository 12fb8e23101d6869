/*
 * Maps an execution step's properties to typed Querydsl paths. Scalar and enum paths are created
 * as fields are declared. The parent execution, attachment list, issue list and referenced test
 * step are built in the final constructor, under the same init rules used by the other query
 * types. This lets a query move from a step to its execution and then one level further.
 */
package org.bravibex.tm.domain.execution;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QExecutionStep is a Querydsl query type for ExecutionStep
 */
public class QExecutionStep extends EntityPathBase<ExecutionStep> {

    private static final long serialVersionUID = 502902502L;

    /**
     * Root depth of two association levels, the same setting QExecution uses.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QExecutionStep executionStep = new QExecutionStep("executionStep");

    public final ext.java.lang.QString action = new ext.java.lang.QString(forProperty("action"));

    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;

    public final ext.java.lang.QString comment = new ext.java.lang.QString(forProperty("comment"));

    /**
     * Back-reference to the owning execution, typed as the full QExecution so its paths can be
     * used in step queries.
     */
    public final QExecution execution;

    public final EnumPath<ExecutionStatus> executionStatus = createEnum("executionStatus", ExecutionStatus.class);

    public final NumberPath<Integer> executionStepOrder = createNumber("executionStepOrder", Integer.class);

    public final ext.java.lang.QString expectedResult = new ext.java.lang.QString(forProperty("expectedResult"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final org.bravibex.tm.domain.bugtracker.QIssueList issueList;

    public final ext.java.lang.QString lastExecutedBy = new ext.java.lang.QString(forProperty("lastExecutedBy"));

    public final DateTimePath<java.util.Date> lastExecutedOn = createDateTime("lastExecutedOn", java.util.Date.class);

    public final org.bravibex.tm.domain.testcase.QTestStep referencedTestStep;

    public QExecutionStep(String variable) {
        // Root variable paths receive INITS without change.
        this(ExecutionStep.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QExecutionStep(Path<? extends ExecutionStep> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QExecutionStep(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QExecutionStep(PathMetadata metadata, PathInits inits) {
        this(ExecutionStep.class, metadata, inits);
    }

    public QExecutionStep(Class<? extends ExecutionStep> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // No inits argument here, so any associations inside the attachment list path come from
        // its own defaults.
        this.attachmentList = inits.isInitialized("attachmentList") ? new org.bravibex.tm.domain.attachment.QAttachmentList(forProperty("attachmentList")) : null;
        // Worked trace from the root executionStep: DIRECT2 lets execution be built, and inits.get
        // hands it one level, so executionStep.execution.testPlan exists; testPlan gets no further
        // level, so its own association fields are null.
        this.execution = inits.isInitialized("execution") ? new QExecution(forProperty("execution"), inits.get("execution")) : null;
        this.issueList = inits.isInitialized("issueList") ? new org.bravibex.tm.domain.bugtracker.QIssueList(forProperty("issueList")) : null;
        // The referenced test step gets the remaining depth, the same way execution does.
        this.referencedTestStep = inits.isInitialized("referencedTestStep") ? new org.bravibex.tm.domain.testcase.QTestStep(forProperty("referencedTestStep"), inits.get("referencedTestStep")) : null;
    }

}
