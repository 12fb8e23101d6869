/*
 * Supplies typed query paths for RemoteSynchronisation entities, so queries can filter and sort
 * them by sync dates, statuses, selection fields and enablement. Simple field paths are created
 * eagerly in field initialisers. The project and server association paths are built in the
 * three-argument constructor, which every other constructor reaches, and only when the PathInits
 * mark them.
 */
package org.bravibex.tm.domain.synchronisation;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QRemoteSynchronisation is a Querydsl query type for RemoteSynchronisation
 */
public class QRemoteSynchronisation extends EntityPathBase<RemoteSynchronisation> {

    private static final long serialVersionUID = 1705971570L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QRemoteSynchronisation remoteSynchronisation = new QRemoteSynchronisation("remoteSynchronisation");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.QString kind = new ext.java.lang.QString(forProperty("kind"));

    /**
     * Keeping this separate from lastSyncDate lets a predicate compare the two, for example
     * remoteSynchronisation.lastSyncDate.gt(remoteSynchronisation.lastSuccessfulSyncDate).
     */
    public final DateTimePath<java.util.Date> lastSuccessfulSyncDate = createDateTime("lastSuccessfulSyncDate", java.util.Date.class);

    public final DateTimePath<java.util.Date> lastSyncDate = createDateTime("lastSyncDate", java.util.Date.class);

    /**
     * Shares the SynchronisationStatus enum with synchronisationStatus below but maps a different
     * property, so conditions on one do not constrain the other.
     */
    public final EnumPath<SynchronisationStatus> lastSynchronisationStatus = createEnum("lastSynchronisationStatus", SynchronisationStatus.class);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public final ext.java.lang.QString options = new ext.java.lang.QString(forProperty("options"));

    public final org.bravibex.tm.domain.project.QProject project;

    public final ext.java.lang.QString selectType = new ext.java.lang.QString(forProperty("selectType"));

    public final ext.java.lang.QString selectValue = new ext.java.lang.QString(forProperty("selectValue"));

    public final org.bravibex.csp.core.bugtracker.domain.QBugTracker server;

    /**
     * Usable directly as a predicate through isTrue() or isFalse(), for example
     * remoteSynchronisation.synchronisationEnable.isTrue().
     */
    public final BooleanPath synchronisationEnable = createBoolean("synchronisationEnable");

    public final EnumPath<SynchronisationStatus> synchronisationStatus = createEnum("synchronisationStatus", SynchronisationStatus.class);

    public QRemoteSynchronisation(String variable) {
        this(RemoteSynchronisation.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QRemoteSynchronisation(Path<? extends RemoteSynchronisation> path) {
        // The inits come from the given path's metadata rather than always from INITS, so a nested
        // use may build fewer associations than the root instance.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRemoteSynchronisation(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRemoteSynchronisation(PathMetadata metadata, PathInits inits) {
        this(RemoteSynchronisation.class, metadata, inits);
    }

    public QRemoteSynchronisation(Class<? extends RemoteSynchronisation> type, PathMetadata metadata, PathInits inits) {
        // The field initialisers above run only after this call returns, which is why their
        // forProperty calls can rely on the metadata set here.
        super(type, metadata, inits);
        // Null unless inits marks "project". Otherwise the path is built with that property's
        // nested inits, so navigating deeper depends on what the caller requested.
        this.project = inits.isInitialized("project") ? new org.bravibex.tm.domain.project.QProject(forProperty("project"), inits.get("project")) : null;
        // The server association uses QBugTracker from another package. It follows the same rule
        // as project: null when not initialised, so check for it or use a path with deeper inits
        // before joining through it.
        this.server = inits.isInitialized("server") ? new org.bravibex.csp.core.bugtracker.domain.QBugTracker(forProperty("server"), inits.get("server")) : null;
    }

}
