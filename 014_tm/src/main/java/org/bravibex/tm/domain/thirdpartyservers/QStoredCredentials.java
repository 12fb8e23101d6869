/*
 * Query type for StoredCredentials entities, whose path fields (a bug-tracker link, the
 * credentials string, an encryption version and an id) are used to build Querydsl predicates.
 * Every constructor funnels into the three-argument one, which decides whether the nested
 * authenticatedServer path is created.
 */
package org.bravibex.tm.domain.thirdpartyservers;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.csp.core.bugtracker.domain.QBugTracker;

/**
 * QStoredCredentials is a Querydsl query type for StoredCredentials
 */
public class QStoredCredentials extends EntityPathBase<StoredCredentials> {

    private static final long serialVersionUID = 1190369972L;

    /**
     * DIRECT2 makes root instances set up their own property paths and the paths one level below
     * those, so chains through authenticatedServer work without further setup.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance with the variable name storedCredentials, for queries that need no
     * separate alias.
     */
    public static final QStoredCredentials storedCredentials = new QStoredCredentials("storedCredentials");

    public final QBugTracker authenticatedServer;

    public final ext.java.lang.QString encryptedCredentials = new ext.java.lang.QString(forProperty("encryptedCredentials"));

    public final NumberPath<Integer> encryptionVersion = createNumber("encryptionVersion", Integer.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QStoredCredentials(String variable) {
        this(StoredCredentials.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QStoredCredentials(Path<? extends StoredCredentials> path) {
        // Only a root path gets the deeper INITS, while a path nested inside another query type
        // gets DEFAULT.
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QStoredCredentials(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QStoredCredentials(PathMetadata metadata, PathInits inits) {
        this(StoredCredentials.class, metadata, inits);
    }

    public QStoredCredentials(Class<? extends StoredCredentials> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Left null when the inits do not include this property, so using it in that case throws a
        // NullPointerException.
        this.authenticatedServer = inits.isInitialized("authenticatedServer") ? new QBugTracker(forProperty("authenticatedServer")) : null;
    }

}
