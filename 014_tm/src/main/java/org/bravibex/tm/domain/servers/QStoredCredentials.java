/*
 * Supplies typed query paths for StoredCredentials entities. Its simple fields get enum, string
 * and number paths, and the linked server and user get nested association paths. Every constructor
 * delegates to the three-argument one, and the PathInits passed there decide whether each
 * association path is built or left null.
 */
package org.bravibex.tm.domain.servers;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.tm.domain.users.QUser;

/**
 * QStoredCredentials is a Querydsl query type for StoredCredentials
 */
public class QStoredCredentials extends EntityPathBase<StoredCredentials> {

    private static final long serialVersionUID = -2021474893L;

    /**
     * DIRECT2 makes the shared root instance initialise direct associations two levels deep, so
     * storedCredentials.authenticatedUser can be navigated without extra setup.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QStoredCredentials storedCredentials = new QStoredCredentials("storedCredentials");

    public final QThirdPartyServer authenticatedServer;

    public final QUser authenticatedUser;

    public final EnumPath<StoredCredentials.ContentType> contentType = createEnum("contentType", StoredCredentials.ContentType.class);

    public final ext.java.lang.QString encryptedCredentials = new ext.java.lang.QString(forProperty("encryptedCredentials"));

    public final NumberPath<Integer> encryptionVersion = createNumber("encryptionVersion", Integer.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QStoredCredentials(String variable) {
        this(StoredCredentials.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QStoredCredentials(Path<? extends StoredCredentials> path) {
        // Keeps the runtime type of the given path, so a subtype path stays typed as the subtype,
        // and picks inits from that path's metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QStoredCredentials(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QStoredCredentials(PathMetadata metadata, PathInits inits) {
        this(StoredCredentials.class, metadata, inits);
    }

    public QStoredCredentials(Class<? extends StoredCredentials> type, PathMetadata metadata, PathInits inits) {
        // Instance field initialisers run after this super call, which lets their forProperty
        // calls read this path's metadata.
        super(type, metadata, inits);
        // When inits does not mark authenticatedServer, the field stays null, and dereferencing it
        // in a query throws NullPointerException. The server path is built from forProperty alone,
        // with no inits passed down.
        this.authenticatedServer = inits.isInitialized("authenticatedServer") ? new QThirdPartyServer(forProperty("authenticatedServer")) : null;
        // The user path receives the nested inits for "authenticatedUser", so the depth of its own
        // associations follows from the settings given to this constructor.
        this.authenticatedUser = inits.isInitialized("authenticatedUser") ? new QUser(forProperty("authenticatedUser"), inits.get("authenticatedUser")) : null;
    }

}
