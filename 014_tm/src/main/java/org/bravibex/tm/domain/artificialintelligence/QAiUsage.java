/*
 * Gives typed Querydsl paths over the AiUsage entity, so queries can name its id and usage fields
 * without strings. The static aiUsage instance is the default query variable. The constructors
 * build other references from a variable name, an existing path or path metadata, for aliases and
 * joins.
 */
package org.bravibex.tm.domain.artificialintelligence;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * QAiUsage is a Querydsl query type for AiUsage
 */
public class QAiUsage extends EntityPathBase<AiUsage> {

    private static final long serialVersionUID = -1629164308L;

    public static final QAiUsage aiUsage = new QAiUsage("aiUsage");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final EnumPath<AiUsageName> usage = createEnum("usage", AiUsageName.class);

    public QAiUsage(String variable) {
        super(AiUsage.class, PathMetadataFactory.forVariable(variable));
    }

    public QAiUsage(Path<? extends AiUsage> path) {
        super(path.getType(), path.getMetadata());
    }

    public QAiUsage(PathMetadata metadata) {
        super(AiUsage.class, metadata);
    }

}
