/*
 * Querydsl query type for BehaviorTestStep, adding keyword and behaviorPhrase paths and
 * re-exposing id and testCase from a QTestStep built over the same metadata. Every constructor
 * ends in the three-argument one. There, PathInits decides whether the nested behaviorPhrase path
 * is created, so a chain of property accesses cannot build nested paths without end.
 */
package org.bravibex.tm.domain.testcase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.tm.domain.bdd.Keyword;

public class QBehaviorTestStep extends EntityPathBase<BehaviorTestStep> {

	private static final long serialVersionUID = 476462100L;

	/**
	 * DIRECT2 creates nested entity paths two levels below a root variable, so the static
	 * behaviorTestStep instance gets a non-null behaviorPhrase.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	public static final QBehaviorTestStep behaviorTestStep = new QBehaviorTestStep("behaviorTestStep");

	public final org.bravibex.tm.domain.testcase.QTestStep _super;

	public final org.bravibex.tm.domain.bdd.QBehaviorPhrase behaviorPhrase;

	// inherited
	public final NumberPath<Long> id;

	public final EnumPath<Keyword> keyword = createEnum("keyword", Keyword.class);

	// inherited
	public final org.bravibex.tm.domain.testcase.QTestCase testCase;

	public QBehaviorTestStep(String variable) {
		this(BehaviorTestStep.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QBehaviorTestStep(Path<? extends BehaviorTestStep> path) {
		// PathInits.getFor picks the part of INITS that applies at this path's position, so a step
		// reached deep in a chain can get a null behaviorPhrase.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QBehaviorTestStep(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QBehaviorTestStep(PathMetadata metadata, PathInits inits) {
		this(BehaviorTestStep.class, metadata, inits);
	}

	public QBehaviorTestStep(Class<? extends BehaviorTestStep> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// _super is built on this path's own type, metadata and inits, so its properties resolve
		// against the same query variable as this step.
		this._super = new org.bravibex.tm.domain.testcase.QTestStep(type, metadata, inits);
		// Left null when inits does not cover behaviorPhrase; callers must check before reading
		// through it.
		this.behaviorPhrase = inits.isInitialized("behaviorPhrase")
				? new org.bravibex.tm.domain.bdd.QBehaviorPhrase(forProperty("behaviorPhrase"))
				: null;
		// id and testCase are the very path objects of _super, so both views of this entity give
		// equal expressions.
		this.id = _super.id;
		this.testCase = _super.testCase;
	}

}
