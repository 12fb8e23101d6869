package org.bravibex.tm.service.internal.helper;

import java.beans.Introspector;
import java.util.HashMap;
import java.util.Map;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Ops;
import com.querydsl.core.types.Order;
import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.PathBuilder;

import org.springframework.data.domain.Sort;
import org.bravibex.tm.core.foundation.collection.ColumnFiltering;

/**
 * Turns the sorting and the column filters of a table's page into QueryDSL terms on the listed entity, whose query
 * variable is its class name in lower camel case (as the Q-types name theirs: {@code testCase}). Attributes are
 * property paths of that entity.
 */
public final class PagingToQueryDsl {

	private PagingToQueryDsl() {
	}

	public static <T> SortConverter<T> sortConverter(Class<T> type) {
		return new SortConverter<>(type);
	}

	private static <T> PathBuilder<T> entityPath(Class<T> type) {
		// "TestCase" gives "testCase"; a name that starts with two capitals, such as "URLPart", is
		// left as it is.
		return new PathBuilder<>(type, Introspector.decapitalize(type.getSimpleName()));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static ComparableExpressionBase<?> attribute(PathBuilder<?> entity, String attribute, Class<?> type) {
		// The raw cast lets any class through; nothing here checks that it matches the property's
		// real type.
		return entity.getComparable(attribute, (Class) type);
	}

	/**
	 * The orders of a sort, each on an attribute typed as told ({@link Comparable} unless told otherwise).
	 */
	public static final class SortConverter<T> {

		private final PathBuilder<T> entity;

		private final Map<String, Class<?>> types = new HashMap<>();

		/**
		 * Unless from() is called, build() returns an empty array.
		 */
		private Sort sort = Sort.unsorted();

		private SortConverter(Class<T> type) {
			this.entity = entityPath(type);
		}

		public SortConverter<T> from(Sort sort) {
			this.sort = sort;
			return this;
		}

		public TypeFor typeFor(String attribute) {
			return new TypeFor(attribute);
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		public OrderSpecifier<?>[] build() {
			// One order per sort order, same sequence. Only direction and property carry over; a
			// Sort.Order's ignore-case and null handling do not.
			return sort.stream()
				.map(order -> new OrderSpecifier(order.isAscending() ? Order.ASC : Order.DESC,
					attribute(entity, order.getProperty(), types.getOrDefault(order.getProperty(), Comparable.class))))
				.toArray(OrderSpecifier[]::new);
		}

		public final class TypeFor {

			private final String attribute;

			private TypeFor(String attribute) {
				this.attribute = attribute;
			}

			public SortConverter<T> isClass(Class<?> type) {
				// A second type for the same attribute replaces the first.
				types.put(attribute, type);
				return SortConverter.this;
			}
		}
	}

	/**
	 * A predicate that holds when each filtered attribute, written as text, contains its filter (ignoring case).
	 */
	public static final class ColumnFilteringConverter {

		private final PathBuilder<?> entity;

		/**
		 * Unset until from(), which must come before build().
		 */
		private ColumnFiltering filtering;

		public ColumnFilteringConverter(Class<?> type) {
			this.entity = entityPath(type);
		}

		public ColumnFilteringConverter from(ColumnFiltering filtering) {
			this.filtering = filtering;
			return this;
		}

		public Predicate build() {
			BooleanBuilder predicate = new BooleanBuilder();
			for (String attribute : filtering.getFilteredAttributes()) {
				// Filters are ANDed. With no filtered attribute the builder stays empty and puts
				// no condition.
				predicate.and(Expressions.stringOperation(Ops.STRING_CAST, attribute(entity, attribute, Comparable.class))
					.containsIgnoreCase(filtering.getFilter(attribute)));
			}
			return predicate;
		}
	}
}
