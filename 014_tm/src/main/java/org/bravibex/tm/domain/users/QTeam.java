package org.bravibex.tm.domain.users;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QTeam is a Querydsl query type for Team
 */
public class QTeam extends EntityPathBase<Team> {

    private static final long serialVersionUID = 250098944L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "team". Another alias in the same query needs a new instance.
     */
    public static final QTeam team = new QTeam("team");

    /**
     * Only id is exposed as a path on this type.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTeam(String variable) {
        this(Team.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QTeam(Path<? extends Team> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QTeam(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QTeam(PathMetadata metadata, PathInits inits) {
        this(Team.class, metadata, inits);
    }

    public QTeam(Class<? extends Team> type, PathMetadata metadata, PathInits inits) {
        // This type has no nested paths, so the inits have no effect.
        super(type, metadata, inits);
    }

}
