/*
 * Querydsl query type mirroring the QuickTestNote entity, used to build type-safe predicates on
 * its id, content and parent quick test. Each constructor delegates to the last one, which uses
 * PathInits to decide whether the nested quickTest path is created.
 */
package org.bravibex.tm.domain.quicktest;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

public class QQuickTestNote extends EntityPathBase<QuickTestNote> {

    private static final long serialVersionUID = 1687753274L;

    /**
     * Default init depth for reference paths; it decides whether quickTest below is created for
     * paths made from a variable name.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QQuickTestNote quickTestNote = new QQuickTestNote("quickTestNote");

    public final ext.java.lang.QString content = new ext.java.lang.QString(forProperty("content"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QQuickTest quickTest;

    public QQuickTestNote(String variable) {
        this(QuickTestNote.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QQuickTestNote(Path<? extends QuickTestNote> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QQuickTestNote(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QQuickTestNote(PathMetadata metadata, PathInits inits) {
        this(QuickTestNote.class, metadata, inits);
    }

    public QQuickTestNote(Class<? extends QuickTestNote> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // quickTest stays null when inits leave it uninitialized; otherwise it gets the nested
        // inits, so its own references follow the same depth rule.
        this.quickTest = inits.isInitialized("quickTest") ? new QQuickTest(forProperty("quickTest"), inits.get("quickTest")) : null;
    }

}
