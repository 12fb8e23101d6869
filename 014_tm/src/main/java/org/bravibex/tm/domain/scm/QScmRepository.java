package org.bravibex.tm.domain.scm;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QScmRepository is a Querydsl query type for ScmRepository
 */
public class QScmRepository extends EntityPathBase<ScmRepository> {

    private static final long serialVersionUID = 1079860552L;

    /**
     * DIRECT2 lets Querydsl set up the direct properties of this path two levels deep, so chained
     * paths need no explicit inits.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * The default instance, whose alias in queries is scmRepository; make a new instance to join
     * the table twice.
     */
    public static final QScmRepository scmRepository = new QScmRepository("scmRepository");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QScmRepository(String variable) {
        this(ScmRepository.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QScmRepository(Path<? extends ScmRepository> path) {
        // Keeps the given path's own type, so a subtype path is not narrowed back to
        // ScmRepository.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QScmRepository(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QScmRepository(PathMetadata metadata, PathInits inits) {
        this(ScmRepository.class, metadata, inits);
    }

    public QScmRepository(Class<? extends ScmRepository> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
