package org.bravibex.tm.plugin.rest.core.configuration;

import java.util.List;

import org.springframework.boot.jackson.autoconfigure.JsonMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.MethodParameter;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.core.annotation.Order;
import org.springframework.data.web.HateoasPageableHandlerMethodArgumentResolver;
import org.springframework.data.web.PagedResourcesAssembler;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.HandlerTypePredicate;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterPropertyFilter;
import org.bravibex.tm.plugin.rest.core.web.DefaultSortResolver;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

import tools.jackson.databind.ser.std.SimpleFilterProvider;

/**
 * The REST API: {@link RestApiController}s under {@link #BASE_PATH}, their paging and sorting, the
 * JSON of the program with the dynamic field filter and the plug-ins' Jackson configurers.
 */
@Configuration
@Order(Ordered.HIGHEST_PRECEDENCE)
public class RestApiConfiguration implements WebMvcConfigurer {

	public static final String BASE_PATH = "/api/rest/latest";

	/**
	 * One sort resolver serves both the Pageable and the bare Sort arguments, so both read sorting
	 * the same way.
	 */
	private final DefaultSortResolver sortResolver = new DefaultSortResolver();

	private final HateoasPageableHandlerMethodArgumentResolver pageableResolver = new HateoasPageableHandlerMethodArgumentResolver(sortResolver);

	@Override
	public void configurePathMatch(PathMatchConfigurer configurer) {
		// Only types annotated with RestApiController get the prefix.
		configurer.addPathPrefix(BASE_PATH, HandlerTypePredicate.forAnnotation(RestApiController.class));
	}

	/**
	 * Ahead of Spring Data's resolvers, for the controllers that use the REST API's defaults.
	 */
	@Override
	public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
		// This class's highest precedence order puts these resolvers ahead of the ones that later
		// configurers add. The Pageable resolver goes before the Sort resolver.
		resolvers.add(forRestApi(pageableResolver));
		resolvers.add(forRestApi(sortResolver));
	}

	/**
	 * Pages' links made by the same resolvers: no sort in them unless the request asked for one.
	 */
	@Bean
	@Primary
	public PagedResourcesAssembler<Object> restApiPagedResourcesAssembler() {
		// With no base URI, the page links are built from the current request.
		return new PagedResourcesAssembler<>(pageableResolver, null);
	}

	@Bean
	public JsonMapperBuilderCustomizer restApiJsonMapperCustomizer(List<SquashRestApiJacksonModuleConfigurer> configurers) {
		// The filter provider is registered with the module, because Jackson fails on a filter id
		// it cannot resolve.
		return builder -> builder
			.addModule(new SquashRestApiJacksonModule(configurers))
			.filterProvider(new SimpleFilterProvider().addFilter(DynamicFilterPropertyFilter.FILTER_ID, new DynamicFilterPropertyFilter()));
	}

	/**
	 * The wrapper acts only when the controller's class carries UseDefaultRestApiConfiguration,
	 * found through meta-annotations too. Other parameters fall through to later resolvers.
	 */
	private static HandlerMethodArgumentResolver forRestApi(HandlerMethodArgumentResolver resolver) {
		return new HandlerMethodArgumentResolver() {
			@Override
			public boolean supportsParameter(MethodParameter parameter) {
				return AnnotatedElementUtils.hasAnnotation(parameter.getContainingClass(), UseDefaultRestApiConfiguration.class)
					&& resolver.supportsParameter(parameter);
			}

			@Override
			public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer, NativeWebRequest webRequest,
										  WebDataBinderFactory binderFactory) throws Exception {
				return resolver.resolveArgument(parameter, mavContainer, webRequest, binderFactory);
			}
		};
	}
}
