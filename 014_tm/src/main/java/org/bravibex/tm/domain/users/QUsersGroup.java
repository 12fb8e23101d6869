package org.bravibex.tm.domain.users;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QUsersGroup is a Querydsl query type for UsersGroup
 */
public class QUsersGroup extends EntityPathBase<UsersGroup> {

    private static final long serialVersionUID = 1647483043L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "usersGroup". A second alias in one query needs its own instance.
     */
    public static final QUsersGroup usersGroup = new QUsersGroup("usersGroup");

    /**
     * Only id is exposed; qualifiedName has no path here.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QUsersGroup(String variable) {
        this(UsersGroup.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUsersGroup(Path<? extends UsersGroup> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUsersGroup(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUsersGroup(PathMetadata metadata, PathInits inits) {
        // QParty uses this constructor for its group path, passing that property's metadata and
        // nested inits.
        this(UsersGroup.class, metadata, inits);
    }

    public QUsersGroup(Class<? extends UsersGroup> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
