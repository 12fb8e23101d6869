/*
 * Querydsl query type whose path fields let type-safe queries refer to EnvironmentVariableValue
 * properties. Every constructor funnels into the last one, which hands metadata and init rules to
 * EntityPathBase and builds the nested binding path only when those rules ask for it.
 */
package org.bravibex.tm.domain.environmentvariable;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QEnvironmentVariableValue is a Querydsl query type for EnvironmentVariableValue
 */
public class QEnvironmentVariableValue extends EntityPathBase<EnvironmentVariableValue> {

    private static final long serialVersionUID = -1751452087L;

    /**
     * DIRECT2 sets how deep related paths such as binding are created eagerly for instances built
     * from the default rules.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default instance; its variable name becomes the alias used in query text.
     */
    public static final QEnvironmentVariableValue environmentVariableValue = new QEnvironmentVariableValue("environmentVariableValue");

    public final QEnvironmentVariableBinding binding;

    public final NumberPath<Long> boundEntityId = createNumber("boundEntityId", Long.class);

    public final EnumPath<EVBindableEntity> boundEntityType = createEnum("boundEntityType", EVBindableEntity.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.QString value = new ext.java.lang.QString(forProperty("value"));

    public QEnvironmentVariableValue(String variable) {
        this(EnvironmentVariableValue.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QEnvironmentVariableValue(Path<? extends EnvironmentVariableValue> path) {
        // Copies another path's type and metadata, and takes the init rules registered for that
        // metadata or falls back to INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEnvironmentVariableValue(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEnvironmentVariableValue(PathMetadata metadata, PathInits inits) {
        this(EnvironmentVariableValue.class, metadata, inits);
    }

    public QEnvironmentVariableValue(Class<? extends EnvironmentVariableValue> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // When the inits do not mark binding as initialized, the field stays null, so
        // dereferencing it fails.
        this.binding = inits.isInitialized("binding") ? new QEnvironmentVariableBinding(forProperty("binding"), inits.get("binding")) : null;
    }

}
