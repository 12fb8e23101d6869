/*
 * Querydsl query type for the keyword execution subtype. It exposes the same property paths as
 * QExecution and adds none of its own. The final constructor builds one QExecution over the same
 * type, metadata and init settings, then copies each of its path references into the matching
 * field here. Because of that, a path reached through this class, such as id or testPlan, is the
 * very same object reached through _super. Associations left null by the init settings are null
 * here too.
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
 * QKeywordExecution is a Querydsl query type for KeywordExecution
 */
@SuppressWarnings("all")
public class QKeywordExecution extends EntityPathBase<KeywordExecution> {

    private static final long serialVersionUID = 1658612493L;

    /**
     * The init depth matches QExecution, so the delegate builds the same associations as a
     * standalone execution root would.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default root under the variable "keywordExecution", kept apart from QExecution's "execution"
     * variable.
     */
    public static final QKeywordExecution keywordExecution = new QKeywordExecution("keywordExecution");

    /**
     * Delegate holding the real path objects; passing `type` into it keeps the subtype class on
     * its type while the paths stay shared.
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

    public QKeywordExecution(String variable) {
        // Supplies KeywordExecution.class, which compiles because the final constructor accepts
        // only Execution subtypes.
        this(KeywordExecution.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QKeywordExecution(Path<? extends KeywordExecution> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QKeywordExecution(PathMetadata metadata) {
        // Depth comes from PathInits.getFor, so a nested property path may receive less than
        // INITS.
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QKeywordExecution(PathMetadata metadata, PathInits inits) {
        this(KeywordExecution.class, metadata, inits);
    }

    public QKeywordExecution(Class<? extends KeywordExecution> type, PathMetadata metadata, PathInits inits) {
        // The base is set up with the same metadata as _super, so both describe one query path;
        // expressions built through either of them match.
        super(type, metadata, inits);
        // Has to run before the copies below, because every copy reads a field from this delegate
        // and would fail on a null _super.
        this._super = new QExecution(type, metadata, inits);
        // The copied fields are final and have no initializer, so each one must be assigned
        // exactly once in this constructor body.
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
        // A field missing here would not compile, because of the final modifier; adding a new
        // property means adding both a field and a copy.
        this.type = _super.type;
    }

}
