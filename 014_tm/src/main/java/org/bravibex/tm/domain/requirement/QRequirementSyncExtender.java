/*
 * Exposes RequirementSyncExtender entities as typed Querydsl paths over the remote-sync data
 * attached to a requirement. Scalar properties are created in their field initializers and so are
 * never null. The references to the remote synchronisation, the requirement and the bug-tracker
 * server are built only when the PathInits mark them. The requirement link and
 * QRequirement.syncExtender form a cycle, and bounded inits keep construction from recursing
 * without end.
 */
package org.bravibex.tm.domain.requirement;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SimplePath;

/**
 * QRequirementSyncExtender is a Querydsl query type for RequirementSyncExtender
 */
public class QRequirementSyncExtender extends EntityPathBase<RequirementSyncExtender> {

    private static final long serialVersionUID = -1716285070L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root path for the variable requirementSyncExtender, built with DIRECT2.
     */
    public static final QRequirementSyncExtender requirementSyncExtender = new QRequirementSyncExtender("requirementSyncExtender");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * String-valued properties use the ext.java.lang.QString path type and are built directly from
     * forProperty, so they do not depend on the inits.
     */
    public final ext.java.lang.QString remoteFilterName = new ext.java.lang.QString(forProperty("remoteFilterName"));

    /**
     * Date-time path, so queries can compare the last remote update with before, after or between.
     */
    public final DateTimePath<java.util.Date> remoteLastUpdated = createDateTime("remoteLastUpdated", java.util.Date.class);

    public final ext.java.lang.QString remoteParentId = new ext.java.lang.QString(forProperty("remoteParentId"));

    public final ext.java.lang.QString remoteProjectId = new ext.java.lang.QString(forProperty("remoteProjectId"));

    public final ext.java.lang.QString remoteReqId = new ext.java.lang.QString(forProperty("remoteReqId"));

    public final org.bravibex.tm.domain.synchronisation.QRemoteSynchronisation remoteSynchronisation;

    /**
     * A URL has no dedicated path type, so a SimplePath gives only generic operations such as
     * equality and null checks.
     */
    public final SimplePath<java.net.URL> remoteUrl = createSimple("remoteUrl", java.net.URL.class);

    public final QRequirement requirement;

    public final org.bravibex.csp.core.bugtracker.domain.QBugTracker server;

    public QRequirementSyncExtender(String variable) {
        this(RequirementSyncExtender.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QRequirementSyncExtender(Path<? extends RequirementSyncExtender> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirementSyncExtender(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirementSyncExtender(PathMetadata metadata, PathInits inits) {
        this(RequirementSyncExtender.class, metadata, inits);
    }

    public QRequirementSyncExtender(Class<? extends RequirementSyncExtender> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.remoteSynchronisation = inits.isInitialized("remoteSynchronisation") ? new org.bravibex.tm.domain.synchronisation.QRemoteSynchronisation(forProperty("remoteSynchronisation"), inits.get("remoteSynchronisation")) : null;
        // Back-reference that closes the cycle with QRequirement.syncExtender: from the root,
        // requirementSyncExtender.requirement.syncExtender exists, but its requirement is null
        // because the inits are used up.
        this.requirement = inits.isInitialized("requirement") ? new QRequirement(forProperty("requirement"), inits.get("requirement")) : null;
        // Null unless the inits mark server, like the two references above.
        this.server = inits.isInitialized("server") ? new org.bravibex.csp.core.bugtracker.domain.QBugTracker(forProperty("server"), inits.get("server")) : null;
    }

}
