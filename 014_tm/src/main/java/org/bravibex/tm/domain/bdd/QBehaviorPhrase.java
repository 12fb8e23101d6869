/*
 * Querydsl query type for the BehaviorPhrase entity, giving typed paths for its id and phrase
 * properties so queries can filter and project on them. The static behaviorPhrase instance is the
 * default root variable; the other constructors build the same paths under a given path or
 * metadata.
 */
package org.bravibex.tm.domain.bdd;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

public class QBehaviorPhrase extends EntityPathBase<BehaviorPhrase> {

	private static final long serialVersionUID = -1906127233L;

	public static final QBehaviorPhrase behaviorPhrase = new QBehaviorPhrase("behaviorPhrase");

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final ext.java.lang.QString phrase = new ext.java.lang.QString(forProperty("phrase"));

	public QBehaviorPhrase(String variable) {
		super(BehaviorPhrase.class, PathMetadataFactory.forVariable(variable));
	}

	public QBehaviorPhrase(Path<? extends BehaviorPhrase> path) {
		// Takes the type from the given path, not BehaviorPhrase.class, so a path typed as a
		// subclass keeps that subclass.
		super(path.getType(), path.getMetadata());
	}

	public QBehaviorPhrase(PathMetadata metadata) {
		super(BehaviorPhrase.class, metadata);
	}

}
