/*
 * Querydsl query type for the scripted execution subtype. It exposes every QExecution path and
 * adds scriptName, which belongs only to this subtype. As with the keyword variant, the final
 * constructor builds a QExecution delegate over the same type, metadata and init settings. It then
 * takes each inherited path from that delegate, so the two share those objects. The subtype's own
 * path comes from a field initializer instead.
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
 * QScriptedExecution is a Querydsl query type for ScriptedExecution
 */
@SuppressWarnings("all")
public class QScriptedExecution extends EntityPathBase<ScriptedExecution> {

    private static final long serialVersionUID = -1968740496L;

    /**
     * The same two-level depth as QExecution, so the delegate's associations match a standalone
     * execution root.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default root under the variable "scriptedExecution".
     */
    public static final QScriptedExecution scriptedExecution = new QScriptedExecution("scriptedExecution");

    /**
     * Delegate providing each inherited path. It receives the subtype class, so the shared paths
     * carry ScriptedExecution as their root type.
     */
    public final QExecution _super;

    //inherited
    public final org.bravibex.tm.domain.attachment.QAttachmentList attachmentList;

    // inherited
    public final org.bravibex.tm.domain.testautomation.QAutomatedExecutionExtender automatedExecutionExtender;

    //inherited
    public final ext.java.lang.QString datasetLabel;

    //inherited
    public final ext.java.lang.QString description;

    //inherited
    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseExecutionMode> executionMode;

    //inherited
    public final NumberPath<Integer> executionOrder;

    //inherited
    public final EnumPath<ExecutionStatus> executionStatus;

    //inherited
    public final NumberPath<Long> id;

    //inherited
    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseImportance> importance;

    //inherited
    public final org.bravibex.tm.domain.bugtracker.QIssueList issueList;

    // inherited
    public final ListPath<org.bravibex.tm.domain.bugtracker.Issue, org.bravibex.tm.domain.bugtracker.QIssue> issues;

    //inherited
    public final ext.java.lang.QString lastExecutedBy;

    //inherited
    public final DateTimePath<java.util.Date> lastExecutedOn;

    //inherited
    public final ext.java.lang.QString name;

    // inherited
    public final org.bravibex.tm.domain.infolist.QDenormalizedNature nature;

    //inherited
    public final ext.java.lang.QString prerequisite;

    //inherited
    public final ext.java.lang.QString reference;

    // inherited
    public final org.bravibex.tm.domain.testcase.QTestCase referencedTestCase;

    //inherited
    public final EnumPath<org.bravibex.tm.domain.testcase.TestCaseStatus> status;

    //inherited
    public final ListPath<ExecutionStep, QExecutionStep> steps;

    //inherited
    public final ext.java.lang.QString tcdescription;

    // inherited
    public final org.bravibex.tm.domain.campaign.QIterationTestPlanItem testPlan;

    // inherited
    public final org.bravibex.tm.domain.infolist.QDenormalizedType type;

    /**
     * A field initializer runs right after super(...) returns, before _super is assigned, and
     * needs only this path's own metadata.
     */
    public final ext.java.lang.QString scriptName = new ext.java.lang.QString(forProperty("scriptName"));

    public QScriptedExecution(String variable) {
        this(ScriptedExecution.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QScriptedExecution(Path<? extends ScriptedExecution> path) {
        // Carries the given path's type and metadata; the library picks the init depth from that
        // metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QScriptedExecution(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QScriptedExecution(PathMetadata metadata, PathInits inits) {
        this(ScriptedExecution.class, metadata, inits);
    }

    public QScriptedExecution(Class<? extends ScriptedExecution> type, PathMetadata metadata, PathInits inits) {
        // Runs before any field initializer, including scriptName's, so forProperty has valid
        // parent metadata to work from.
        super(type, metadata, inits);
        // Must come ahead of the copies; each assignment below dereferences _super.
        this._super = new QExecution(type, metadata, inits);
        // Shares the reference with _super, so it is null exactly when the delegate left it null.
        this.attachmentList = _super.attachmentList;
        this.automatedExecutionExtender = _super.automatedExecutionExtender;
        this.datasetLabel = _super.datasetLabel;
        this.description = _super.description;
        this.executionMode = _super.executionMode;
        this.executionOrder = _super.executionOrder;
        this.executionStatus = _super.executionStatus;
        this.id = _super.id;
        this.importance = _super.importance;
        this.issueList = _super.issueList;
        this.issues = _super.issues;
        this.lastExecutedBy = _super.lastExecutedBy;
        this.lastExecutedOn = _super.lastExecutedOn;
        this.name = _super.name;
        this.nature = _super.nature;
        this.prerequisite = _super.prerequisite;
        this.reference = _super.reference;
        this.referencedTestCase = _super.referencedTestCase;
        this.status = _super.status;
        this.steps = _super.steps;
        this.tcdescription = _super.tcdescription;
        this.testPlan = _super.testPlan;
        // scriptName is never copied from _super, since QExecution has no such path; it was
        // already set by its initializer.
        this.type = _super.type;
    }

}
