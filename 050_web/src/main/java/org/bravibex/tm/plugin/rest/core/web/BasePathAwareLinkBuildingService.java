package org.bravibex.tm.plugin.rest.core.web;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.Hibernate;
import org.springframework.aop.support.AopUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.hateoas.Affordance;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.hateoas.server.LinkRelationProvider;
import org.springframework.hateoas.server.core.LinkBuilderSupport;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.stereotype.Service;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.tm.plugin.rest.core.configuration.RestApiConfiguration;

/**
 * Builds the links of the REST API: under its base path, and to the {@link EntityGetter} route of
 * an entity's {@link RestApiController}.
 */
@Service
public class BasePathAwareLinkBuildingService {

	private final ApplicationContext context;

	private final LinkRelationProvider relationProvider;

	/**
	 * The getter route of each entity class is found once. An empty Optional caches "no
	 * controller", since ConcurrentHashMap cannot hold null.
	 */
	private final Map<Class<?>, Optional<Method>> getters = new ConcurrentHashMap<>();

	public BasePathAwareLinkBuildingService(ApplicationContext context, LinkRelationProvider relationProvider) {
		this.context = context;
		this.relationProvider = relationProvider;
	}

	/**
	 * The same link, placed under the API's base path: {@code http://host/ctx/milestones/1} becomes
	 * {@code http://host/ctx/api/rest/latest/milestones/1}.
	 */
	public LinkBuilder fromBasePath(LinkBuilder builder) {
		URI uri = builder.toUri();
		// Reads the current request's context path, so this only works on a request thread.
		String contextPath = ServletUriComponentsBuilder.fromCurrentContextPath().build().getPath();
		contextPath = contextPath == null ? "" : contextPath;
		String path = uri.getRawPath() == null ? "" : uri.getRawPath();
		// The path with the context path removed, so the base path goes after the context path,
		// not before it.
		String relative = path.startsWith(contextPath) ? path.substring(contextPath.length()) : path;
		// A path already under the base path is left alone, so the prefix is never doubled. The
		// "/" check keeps a path such as BASE_PATH + "x" from counting as under it.
		if (!relative.startsWith(RestApiConfiguration.BASE_PATH + "/") && !relative.equals(RestApiConfiguration.BASE_PATH)) {
			relative = RestApiConfiguration.BASE_PATH + relative;
		}
		// build(true): the raw path is already encoded, so it is not encoded a second time.
		UriComponents components = UriComponentsBuilder.fromUri(uri).replacePath(contextPath + relative).build(true);
		return new BasePathLinkBuilder(components, List.of());
	}

	/**
	 * A link to the entity, under the relation that names its kind; empty when no controller
	 * reads that kind of entity.
	 */
	public Link createLinkTo(Object entity) {
		// a lazily loaded entity is a proxy: its relation is that of its entity class
		Class<?> type = ClassUtils.getUserClass(Hibernate.getClassLazy(entity));
		// Returns null, not an Optional, when no getter route matches.
		return linkToEntity(entity).map(builder -> builder.withRel(relationProvider.getItemResourceRelFor(type))).orElse(null);
	}

	/**
	 * The entity's self link; empty when no controller reads that kind of entity.
	 */
	public Optional<Link> createSelfLink(Object entity) {
		return linkToEntity(entity).map(LinkBuilder::withSelfRel);
	}

	private Optional<LinkBuilder> linkToEntity(Object entity) {
		// An entity with no getId, or with a null id, gets no link.
		if (entity == null) {
			return Optional.empty();
		}
		Object id = idOf(entity);
		if (id == null) {
			return Optional.empty();
		}
		// Keyed by user class, so a CGLIB subclass shares its declared class's entry.
		return getters.computeIfAbsent(ClassUtils.getUserClass(entity), this::findGetter)
			.map(getter -> fromBasePath(WebMvcLinkBuilder.linkTo(getter.getDeclaringClass(), getter, id)));
	}

	/**
	 * The {@link EntityGetter} of a controller serving the type: a GET route that ends with its only
	 * path variable, the shortest if several.
	 */
	private Optional<Method> findGetter(Class<?> entityType) {
		// Controller beans whose RestApiController value is the entity's class or a supertype of
		// it.
		return Arrays.stream(context.getBeanNamesForAnnotation(RestApiController.class))
			.map(name -> AopUtils.getTargetClass(context.getBean(name)))
			.map(ClassUtils::getUserClass)
			.filter(controller -> {
				RestApiController annotation = AnnotatedElementUtils.findMergedAnnotation(controller, RestApiController.class);
				// Void means the controller serves no entity.
				return annotation != null && annotation.value() != Void.class && annotation.value().isAssignableFrom(entityType);
			})
			.flatMap(controller -> Arrays.stream(ReflectionUtils.getUniqueDeclaredMethods(controller)))
			.filter(method -> method.isAnnotationPresent(EntityGetter.class))
			.filter(method -> singlePathVariable(method) && getPath(method).endsWith("}") && takesIdOf(method, entityType))
			.min(Comparator.comparingInt(method -> getPath(method).length()));
	}

	private static boolean singlePathVariable(Method method) {
		// The only parameter must be the path variable, so the id alone fills the route.
		return Arrays.stream(method.getParameters()).filter(parameter -> parameter.isAnnotationPresent(PathVariable.class)).count() == 1
			&& method.getParameterCount() == 1;
	}

	/**
	 * Whether the route's path variable takes the entity's id (not a login or a name).
	 */
	private static boolean takesIdOf(Method method, Class<?> entityType) {
		// getId is looked up on the class and its superclasses. Its return type must fit the
		// parameter, e.g. Long into a long or a Long parameter.
		Method getId = ReflectionUtils.findMethod(entityType, "getId");
		return getId != null && ClassUtils.isAssignable(method.getParameterTypes()[0], getId.getReturnType());
	}

	private static String getPath(Method method) {
		GetMapping mapping = AnnotatedElementUtils.findMergedAnnotation(method, GetMapping.class);
		if (mapping == null) {
			return "";
		}
		// path and value are aliases. Only the first path is checked, and a method without
		// @GetMapping gives "", which fails the "}" check.
		String[] paths = mapping.path().length > 0 ? mapping.path() : mapping.value();
		return paths.length > 0 ? paths[0] : "";
	}

	private static Object idOf(Object entity) {
		Method getId = ReflectionUtils.findMethod(entity.getClass(), "getId");
		return getId == null ? null : ReflectionUtils.invokeMethod(getId, entity);
	}

	/**
	 * Holds the rewritten URI, so later slash() and withRel() calls build on it.
	 */
	private static final class BasePathLinkBuilder extends LinkBuilderSupport<BasePathLinkBuilder> {

		private BasePathLinkBuilder(UriComponents components, List<Affordance> affordances) {
			super(components, affordances);
		}

		@Override
		protected BasePathLinkBuilder getThis() {
			return this;
		}

		@Override
		protected BasePathLinkBuilder createNewInstance(UriComponents components, List<Affordance> affordances) {
			return new BasePathLinkBuilder(components, affordances);
		}
	}
}
