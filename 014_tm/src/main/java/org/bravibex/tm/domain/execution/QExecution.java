/*
 * Maps each persistent property of an execution to a typed Querydsl path for building queries.
 * Scalars, enums and collections get their paths as field initializers. Each association
 * (attachment list, automation extender, issue list, nature, referenced test case, test plan item,
 * type) is built in the final constructor, and only if the current init settings include it;
 * otherwise it stays null. The other constructors all forward to that final constructor. The
 * keyword and scripted execution query types wrap an instance of this class to reuse these same
 * paths.
 */
package org.bravibex.tm.domain.execution;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QExecution is a Querydsl query type for Execution
 */
public class QExecution extends EntityPathBase<Execution> {

    private static final long serialVersionUID = -105955078L;

    /**
     * Two levels of association paths for a root variable; deeper navigation needs a path built
     * explicitly from the property.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default root path under the variable "execution"; use the String constructor with another
     * name to alias the entity a second time in one query.
     */
    public static final QExecution execution = new QExecution("execution");

    /**
     * Null unless the init settings include "attachmentList"; the same applies to every
     * association field assigned in the last constructor.
     */
    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;

    public final org.bravibex.tm.domain.testautomation.QAutomatedExecutionExtender automatedExecutionExtender;

    public final ext.java.lang.QString datasetLabel = new ext.java.lang.QString(forProperty("datasetLabel"));

    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseExecutionMode> executionMode = createEnum("executionMode", org.bravibex.tm.domain.testcase.TestCaseExecutionMode.class);

    public final NumberPath<Integer> executionOrder = createNumber("executionOrder", Integer.class);

    public final EnumPath<ExecutionStatus> executionStatus = createEnum("executionStatus", ExecutionStatus.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseImportance> importance = createEnum("importance", org.bravibex.tm.domain.testcase.TestCaseImportance.class);

    public final org.bravibex.tm.domain.bugtracker.QIssueList issueList;

    /**
     * Ordered collection of linked issues; element paths are created on demand, each receiving
     * DIRECT2 inits.
     */
    public final ListPath<org.bravibex.tm.domain.bugtracker.Issue, org.bravibex.tm.domain.bugtracker.QIssue> issues = this.<org.bravibex.tm.domain.bugtracker.Issue, org.bravibex.tm.domain.bugtracker.QIssue>createList("issues", org.bravibex.tm.domain.bugtracker.Issue.class, org.bravibex.tm.domain.bugtracker.QIssue.class, PathInits.DIRECT2);

    public final ext.java.lang.QString lastExecutedBy = new ext.java.lang.QString(forProperty("lastExecutedBy"));

    public final DateTimePath<java.util.Date> lastExecutedOn = createDateTime("lastExecutedOn", java.util.Date.class);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public final org.bravibex.tm.domain.infolist.QDenormalizedNature nature;

    public final ext.java.lang.QString prerequisite = new ext.java.lang.QString(forProperty("prerequisite"));

    public final ext.java.lang.QString reference = new ext.java.lang.QString(forProperty("reference"));

    public final org.bravibex.tm.domain.testcase.QTestCase referencedTestCase;

    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseStatus> status = createEnum("status", org.bravibex.tm.domain.testcase.TestCaseStatus.class);

    /**
     * Steps of this execution as a list path; QExecutionStep, in turn, points back here through
     * its own execution field.
     */
    public final ListPath<ExecutionStep, QExecutionStep> steps = this.<ExecutionStep, QExecutionStep>createList("steps", ExecutionStep.class, QExecutionStep.class, PathInits.DIRECT2);

    public final ext.java.lang.QString tcdescription = new ext.java.lang.QString(forProperty("tcdescription"));

    public final org.bravibex.tm.domain.campaign.QIterationTestPlanItem testPlan;

    public final org.bravibex.tm.domain.infolist.QDenormalizedType type;

    public QExecution(String variable) {
        // A plain variable is a root path, so it receives the full INITS depth.
        this(Execution.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QExecution(Path<? extends Execution> path) {
        // Copies the type and metadata of an existing path, allowing a subtype class to be carried
        // through.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QExecution(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QExecution(PathMetadata metadata, PathInits inits) {
        this(Execution.class, metadata, inits);
    }

    public QExecution(Class<? extends Execution> type, PathMetadata metadata, PathInits inits) {
        // The base class must be set up before forProperty can derive child metadata from this
        // path, which is why the superclass constructor comes first.
        super(type, metadata, inits);
        // Built from the property metadata alone, with no inits argument, so this nested path
        // receives no init settings from here.
        this.attachmentList = inits.isInitialized("attachmentList") ? new org.bravibex.tm.domain.attachment.QAttachmentList(forProperty("attachmentList")) : null;
        // Passes the remaining depth with inits.get; under root DIRECT2 that is one level, so the
        // extender's direct associations get built and theirs stay null.
        this.automatedExecutionExtender = inits.isInitialized("automatedExecutionExtender") ? new org.bravibex.tm.domain.testautomation.QAutomatedExecutionExtender(forProperty("automatedExecutionExtender"), inits.get("automatedExecutionExtender")) : null;
        this.issueList = inits.isInitialized("issueList") ? new org.bravibex.tm.domain.bugtracker.QIssueList(forProperty("issueList")) : null;
        this.nature = inits.isInitialized("nature") ? new org.bravibex.tm.domain.infolist.QDenormalizedNature(forProperty("nature")) : null;
        // Same handoff as above: with root DIRECT2, referencedTestCase exists and its own direct
        // associations exist one level below it.
        this.referencedTestCase = inits.isInitialized("referencedTestCase") ? new org.bravibex.tm.domain.testcase.QTestCase(forProperty("referencedTestCase"), inits.get("referencedTestCase")) : null;
        this.testPlan = inits.isInitialized("testPlan") ? new org.bravibex.tm.domain.campaign.QIterationTestPlanItem(forProperty("testPlan"), inits.get("testPlan")) : null;
        // Assigned last, but each field is independent of the others, so the order of these
        // assignments has no effect on the result.
        this.type = inits.isInitialized("type") ? new org.bravibex.tm.domain.infolist.QDenormalizedType(forProperty("type")) : null;
    }

}
