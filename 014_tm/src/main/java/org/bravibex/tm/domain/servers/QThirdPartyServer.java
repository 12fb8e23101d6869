package org.bravibex.tm.domain.servers;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QThirdPartyServer is a Querydsl query type for ThirdPartyServer
 */
public class QThirdPartyServer extends EntityPathBase<ThirdPartyServer> {

    private static final long serialVersionUID = -1721440606L;

    /**
     * DIRECT2 sets up direct properties two levels deep, so paths from this root need no explicit
     * inits.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * The default instance, whose alias in queries is thirdPartyServer; join the table twice only
     * with a second, separately named instance.
     */
    public static final QThirdPartyServer thirdPartyServer = new QThirdPartyServer("thirdPartyServer");

    /**
     * The enum paths compare against AuthenticationPolicy and AuthenticationProtocol constants.
     */
    public final EnumPath<org.bravibex.tm.domain.servers.AuthenticationPolicy> authenticationPolicy = createEnum("authenticationPolicy", org.bravibex.tm.domain.servers.AuthenticationPolicy.class);

    public final EnumPath<org.bravibex.tm.domain.servers.AuthenticationProtocol> authenticationProtocol = createEnum("authenticationProtocol", org.bravibex.tm.domain.servers.AuthenticationProtocol.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Built with forProperty, so name and url are child paths of this server's path and follow its
     * alias.
     */
    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public final ext.java.lang.QString url = new ext.java.lang.QString(forProperty("url"));

    public QThirdPartyServer(String variable) {
        this(ThirdPartyServer.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QThirdPartyServer(Path<? extends ThirdPartyServer> path) {
        // Keeps the given path's own type, so subtype paths are not narrowed.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QThirdPartyServer(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QThirdPartyServer(PathMetadata metadata, PathInits inits) {
        this(ThirdPartyServer.class, metadata, inits);
    }

    public QThirdPartyServer(Class<? extends ThirdPartyServer> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
