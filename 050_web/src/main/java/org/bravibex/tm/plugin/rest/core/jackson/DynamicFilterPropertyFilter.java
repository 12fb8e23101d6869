package org.bravibex.tm.plugin.rest.core.jackson;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerMapping;
import org.bravibex.tm.plugin.rest.core.web.exceptionhandler.response.DetailedJsonError;

import tools.jackson.core.JsonGenerator;
import tools.jackson.core.TokenStreamContext;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.cfg.MapperConfig;
import tools.jackson.databind.introspect.Annotated;
import tools.jackson.databind.introspect.AnnotatedClass;
import tools.jackson.databind.introspect.NopAnnotationIntrospector;
import tools.jackson.databind.ser.PropertyWriter;
import tools.jackson.databind.ser.std.SimpleBeanPropertyFilter;

/**
 * Shows only the fields that the current request's filter names: its {@code fields} parameter, or
 * else the {@link DynamicFilterExpression} of the handler method. Responses of methods without the
 * annotation, and everything written outside a request, are shown whole. The field names of the
 * filter are those of the JSON; links, pages and error bodies are never filtered.
 */
public class DynamicFilterPropertyFilter extends SimpleBeanPropertyFilter {

	public static final String FILTER_ID = "restApiDynamicFilter";

	public static final String FIELDS_PARAMETER = "fields";

	/**
	 * Request attribute that caches the parsed filter, so each request parses it only once.
	 */
	private static final String FILTER_ATTRIBUTE = DynamicFilterPropertyFilter.class.getName() + ".FILTER";

	/**
	 * Cached when the request has no filter, to tell that apart from "not yet looked up" (a null
	 * attribute).
	 */
	private static final Object NO_FILTER = new Object();

	@Override
	public void serializeAsProperty(Object pojo, JsonGenerator gen, SerializationContext ctxt, PropertyWriter writer) throws Exception {
		FieldFilter filter = currentFilter();
		if (filter != null) {
			// The filter for this nested object. It is null when a field above it was shown whole,
			// and then every field is written.
			filter = filter.at(pathOf(gen.streamWriteContext()));
		}
		if (filter == null || filter.shows(writer.getName())) {
			writer.serializeAsProperty(pojo, gen, ctxt);
		} else {
			writer.serializeAsOmittedProperty(pojo, gen, ctxt);
		}
	}

	/**
	 * The JSON field names leading from the filtered root object to the object being written,
	 * leaving out the levels of links, pages, maps and lists.
	 */
	private static LinkedList<String> pathOf(TokenStreamContext context) {
		LinkedList<String> path = new LinkedList<>();
		// Each enclosing object context holds the name of the field leading one level down. Array
		// contexts and objects of unfiltered types (pages, maps, links) add no step.
		for (TokenStreamContext parent = context.getParent(); parent != null; parent = parent.getParent()) {
			Object owner = parent.currentValue();
			// The root context has no current name and adds nothing.
			if (parent.inObject() && owner != null && isFiltered(owner.getClass()) && parent.currentName() != null) {
				path.addFirst(parent.currentName());
			}
		}
		return path;
	}

	private static FieldFilter currentFilter() {
		// Outside a servlet request thread, nothing is filtered.
		if (!(RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes)) {
			return null;
		}
		HttpServletRequest request = attributes.getRequest();
		Object filter = request.getAttribute(FILTER_ATTRIBUTE);
		if (filter == null) {
			filter = NO_FILTER;
			// Only annotated handler methods are filtered. For them, the fields parameter, even
			// when empty, wins over the annotation's expression.
			if (request.getAttribute(HandlerMapping.BEST_MATCHING_HANDLER_ATTRIBUTE) instanceof HandlerMethod handler
				&& handler.hasMethodAnnotation(DynamicFilterExpression.class)) {
				String fields = request.getParameter(FIELDS_PARAMETER);
				filter = FieldFilter.parse(fields != null ? fields : handler.getMethodAnnotation(DynamicFilterExpression.class).value());
			}
			// Stored even when it is NO_FILTER, so the handler is checked once per request.
			request.setAttribute(FILTER_ATTRIBUTE, filter);
		}
		return filter instanceof FieldFilter fieldFilter ? fieldFilter : null;
	}

	/**
	 * These types are never filtered and never count as steps of a path: JDK, Spring and Jackson
	 * types, maps, collections, arrays and error bodies.
	 */
	static boolean isFiltered(Class<?> type) {
		String name = type.getName();
		return !name.startsWith("java.") && !name.startsWith("org.springframework.") && !name.startsWith("tools.jackson.")
			&& !Map.class.isAssignableFrom(type) && !Collection.class.isAssignableFrom(type) && !type.isArray()
			&& type != DetailedJsonError.class;
	}

	/**
	 * Puts the filter on every kind of object that it may filter.
	 */
	public static class Introspector extends NopAnnotationIntrospector {

		@Override
		public Object findFilterId(MapperConfig<?> config, Annotated annotated) {
			// Other classes get no filter id, so Jackson writes them without this filter.
			return annotated instanceof AnnotatedClass type && isFiltered(type.getRawType()) ? FILTER_ID : null;
		}
	}
}
