/*
 * Querydsl metamodel for the Iteration entity: each public field is a typed path that queries use
 * to refer to an Iteration property. The shared static instance uses the alias iteration. Every
 * other constructor funnels into the type, metadata and inits one, which builds object-valued
 * paths only where the PathInits allow, so the rest stay null. Collection properties become list
 * paths whose element paths are built on access.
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
import org.bravibex.tm.domain.testautomation.AutomatedSuite;
import org.bravibex.tm.domain.testautomation.QAutomatedSuite;

/**
 * QIteration is a Querydsl query type for Iteration
 */
public class QIteration extends EntityPathBase<Iteration> {

    private static final long serialVersionUID = 1771998983L;

    /**
     * DIRECT2 builds direct object paths two levels deep; deeper nested paths stay null unless a
     * caller passes wider inits.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QIteration iteration = new QIteration("iteration");

    /**
     * View of this same path as the parent type QBaseAuditableEntity, sharing its metadata;
     * inherited properties such as audit come from it.
     */
    public final QBaseAuditableEntity _super;

    public final QActualTimePeriod actualPeriod;

    public final QAttachmentList attachmentList;

    public final QAuditableSupport audit;

    public final ListPath<AutomatedSuite, QAutomatedSuite> automatedSuites = this.<AutomatedSuite, QAutomatedSuite>createList("automatedSuites", AutomatedSuite.class, QAutomatedSuite.class, PathInits.DIRECT2);

    public final QCampaign campaign;

    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public final ext.java.lang.QString reference = new ext.java.lang.QString(forProperty("reference"));

    public final QScheduledTimePeriod scheduledPeriod;

    public final EnumPath<IterationStatus> status = createEnum("status", IterationStatus.class);

    public final ListPath<IterationTestPlanItem, QIterationTestPlanItem> testPlans = this.<IterationTestPlanItem, QIterationTestPlanItem>createList("testPlans", IterationTestPlanItem.class, QIterationTestPlanItem.class, PathInits.DIRECT2);

    public final ListPath<TestSuite, QTestSuite> testSuites = this.<TestSuite, QTestSuite>createList("testSuites", TestSuite.class, QTestSuite.class, PathInits.DIRECT2);

    public final ext.java.lang.QString uuid = new ext.java.lang.QString(forProperty("uuid"));

    public QIteration(String variable) {
        this(Iteration.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QIteration(Path<? extends Iteration> path) {
        // Takes type and metadata from an existing path, such as an alias, and picks the inits
        // from INITS that apply to that metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QIteration(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QIteration(PathMetadata metadata, PathInits inits) {
        this(Iteration.class, metadata, inits);
    }

    public QIteration(Class<? extends Iteration> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this._super = new QBaseAuditableEntity(type, metadata, inits);
        // Each nullable path is built only if the inits mark its property; dereferencing one left
        // null, for example a path below the init depth, throws NullPointerException.
        this.actualPeriod = inits.isInitialized("actualPeriod") ? new QActualTimePeriod(forProperty("actualPeriod")) : null;
        this.attachmentList = inits.isInitialized("attachmentList") ? new QAttachmentList(forProperty("attachmentList")) : null;
        // Reuses the parent view's audit path rather than building a second path for the same
        // property.
        this.audit = _super.audit;
        // Hands QCampaign the inits for the campaign property, so its own related paths are built
        // one level less deep.
        this.campaign = inits.isInitialized("campaign") ? new QCampaign(forProperty("campaign"), inits.get("campaign")) : null;
        this.scheduledPeriod = inits.isInitialized("scheduledPeriod") ? new QScheduledTimePeriod(forProperty("scheduledPeriod")) : null;
    }

}
