/*
 * Exposes the automated suite entity as a Querydsl path tree, so queries can name its status, id,
 * attachments, execution extenders, iteration and test suite as typed expressions. Each
 * constructor funnels into the last one, which hands type, metadata and init settings to
 * EntityPathBase and then builds the three reference paths only where those settings ask for them.
 */
package org.bravibex.tm.domain.testautomation;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.tm.domain.attachment.QAttachmentList;
import org.bravibex.tm.domain.campaign.QIteration;
import org.bravibex.tm.domain.campaign.QTestSuite;
import org.bravibex.tm.domain.execution.ExecutionStatus;

/**
 * QAutomatedSuite is a Querydsl query type for AutomatedSuite
 */
public class QAutomatedSuite extends EntityPathBase<AutomatedSuite> {

    private static final long serialVersionUID = 597191685L;

    /**
     * Declared before the static instance below because static fields initialize in textual order;
     * placed after it, that instance would be built with a null setting.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QAutomatedSuite automatedSuite = new QAutomatedSuite("automatedSuite");

    public final QAttachmentList attachmentList;

    /**
     * Elements reached through this list are built with DIRECT2 settings whatever depth this suite
     * path sits at.
     */
    public final ListPath<AutomatedExecutionExtender, QAutomatedExecutionExtender> executionExtenders = this.<AutomatedExecutionExtender, QAutomatedExecutionExtender>createList("executionExtenders", AutomatedExecutionExtender.class, QAutomatedExecutionExtender.class, PathInits.DIRECT2);

    public final EnumPath<ExecutionStatus> executionStatus = createEnum("executionStatus", ExecutionStatus.class);

    public final ext.java.lang.QString id = new ext.java.lang.QString(forProperty("id"));

    public final QIteration iteration;

    public final QTestSuite testSuite;

    public QAutomatedSuite(String variable) {
        this(AutomatedSuite.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAutomatedSuite(Path<? extends AutomatedSuite> path) {
        // A root path gets INITS, while a path nested under another entity gets the setting
        // PathInits.getFor derives from its metadata, which bounds how deep child paths are built.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAutomatedSuite(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAutomatedSuite(PathMetadata metadata, PathInits inits) {
        this(AutomatedSuite.class, metadata, inits);
    }

    public QAutomatedSuite(Class<? extends AutomatedSuite> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // A reference left out of the settings stays null, so dereferencing it fails; iteration
        // and test suite receive the nested settings, so under DIRECT2 at the root they build
        // their own direct references but not the ones beneath.
        this.attachmentList = inits.isInitialized("attachmentList") ? new QAttachmentList(forProperty("attachmentList")) : null;
        this.iteration = inits.isInitialized("iteration") ? new QIteration(forProperty("iteration"), inits.get("iteration")) : null;
        this.testSuite = inits.isInitialized("testSuite") ? new QTestSuite(forProperty("testSuite"), inits.get("testSuite")) : null;
    }

}
