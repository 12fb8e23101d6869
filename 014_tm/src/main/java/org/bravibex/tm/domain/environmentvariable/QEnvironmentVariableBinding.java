package org.bravibex.tm.domain.environmentvariable;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QEnvironmentVariableBinding is a Querydsl query type for EnvironmentVariableBinding
 */
public class QEnvironmentVariableBinding extends EntityPathBase<EnvironmentVariableBinding> {

    /**
     * Paths are serializable; changing this value stops instances serialized earlier from being
     * read.
     */
    private static final long serialVersionUID = 35649923L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root aliased environmentVariableBinding; joining the entity twice needs a second
     * instance with its own name.
     */
    public static final QEnvironmentVariableBinding environmentVariableBinding = new QEnvironmentVariableBinding("environmentVariableBinding");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QEnvironmentVariableBinding(String variable) {
        this(EnvironmentVariableBinding.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Keeps the given path's type and metadata, so it refers to the same query variable.
     */
    public QEnvironmentVariableBinding(Path<? extends EnvironmentVariableBinding> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEnvironmentVariableBinding(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEnvironmentVariableBinding(PathMetadata metadata, PathInits inits) {
        this(EnvironmentVariableBinding.class, metadata, inits);
    }

    public QEnvironmentVariableBinding(Class<? extends EnvironmentVariableBinding> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
