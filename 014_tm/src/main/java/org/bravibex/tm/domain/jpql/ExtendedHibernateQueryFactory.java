package org.bravibex.tm.domain.jpql;

import java.util.List;

import com.querydsl.core.DefaultQueryMetadata;
import com.querydsl.core.QueryMetadata;
import com.querydsl.jpa.HQLTemplates;
import com.querydsl.jpa.hibernate.DefaultSessionHolder;
import com.querydsl.jpa.hibernate.HibernateQuery;
import com.querydsl.jpa.hibernate.HibernateQueryFactory;
import com.querydsl.jpa.hibernate.SessionHolder;
import com.querydsl.jpa.impl.JPAQuery;

import org.hibernate.Session;

/**
 * The program's factory of QueryDSL queries on a Hibernate session. Its queries run through the session's JPA
 * interface: QueryDSL's own Hibernate path binds parameters with Hibernate 5's types, which the program's Hibernate
 * no longer has.
 */
public class ExtendedHibernateQueryFactory extends HibernateQueryFactory {

	private final Session session;

	public ExtendedHibernateQueryFactory(Session session) {
		super(session);
		this.session = session;
	}

	@Override
	public HibernateQuery<?> query() {
		// Every query from this factory is the extended kind, so its fetches go through the
		// session's JPA interface.
		return new ExtendedHibernateQuery<>(session, new DefaultQueryMetadata());
	}

	private static final class ExtendedHibernateQuery<T> extends HibernateQuery<T> {

		private final Session session;

		private ExtendedHibernateQuery(Session session, QueryMetadata metadata) {
			// The superclass still gets a session holder and HQL templates to build the query;
			// only execution is redirected.
			super(new DefaultSessionHolder(session), HQLTemplates.DEFAULT, metadata);
			this.session = session;
		}

		@Override
		public List<T> fetch() {
			// Each fetch builds a fresh JPAQuery on a clone of the metadata, so running it leaves
			// this query's metadata untouched.
			return jpaQuery().fetch();
		}

		@Override
		public T fetchOne() {
			return jpaQuery().fetchOne();
		}

		@Override
		public long fetchCount() {
			return jpaQuery().fetchCount();
		}

		/** A copy on the same session. */
		@Override
		protected ExtendedHibernateQuery<T> clone(SessionHolder sessionHolder) {
			// The given holder is ignored. The copy always uses this query's session and stays an
			// extended query.
			return new ExtendedHibernateQuery<>(session, getMetadata().clone());
		}

		private JPAQuery<T> jpaQuery() {
			return new JPAQuery<>(session, HQLTemplates.DEFAULT, getMetadata().clone());
		}
	}
}
