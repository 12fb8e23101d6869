package org.bravibex.tm.plugin.rest.core.web;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.core.MethodParameter;
import org.springframework.data.domain.Sort;
import org.springframework.data.web.HateoasSortHandlerMethodArgumentResolver;
import org.springframework.data.web.SortDefault;
import org.springframework.lang.Nullable;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Custom sort resolver that applies a default sort
 * when no explicit sort parameter is provided.
 */
public class DefaultSortResolver extends HateoasSortHandlerMethodArgumentResolver {

	public static final String ID = "id";
    private Sort defaultSort = Sort.by(Sort.Direction.ASC, ID);

    /**
     * Per-thread state carries what resolveArgument decided over to enhance, so both must run on
     * the same request thread; resolveArgument must run first.
     */
    private final ThreadLocal<Boolean> userRequestedSort = new ThreadLocal<>();
    private final ThreadLocal<Sort> parameterDefaultSort = new ThreadLocal<>();

    @Override
    public Sort resolveArgument(MethodParameter parameter,
                               ModelAndViewContainer mavContainer,
                               NativeWebRequest webRequest,
                               WebDataBinderFactory binderFactory) {

        // Check for @DisableSort annotation (highest priority)
        if (parameter.hasParameterAnnotation(DisableSort.class)) {
            // FALSE makes enhance drop the sort parameter from generated links as well.
            userRequestedSort.set(Boolean.FALSE);
            parameterDefaultSort.set(null);
            return Sort.unsorted();
        }

        // Check for @SortDefault annotation (Spring's standard annotation)
        SortDefault sortDefaultAnnotation = parameter.getParameterAnnotation(SortDefault.class);
        if (sortDefaultAnnotation != null) {
            parameterDefaultSort.set(getSortFromAnnotation(sortDefaultAnnotation));
        } else {
            parameterDefaultSort.set(defaultSort);
        }

        String sortParameter = getSortParameter(parameter);
        String[] sortValues = webRequest.getParameterValues(sortParameter);
        // Blank values such as "?sort=" do not count as a request, so the default applies and
        // links omit sort.
        boolean explicitSortRequested =
                sortValues != null
                        && Arrays.stream(sortValues).anyMatch(v -> v != null && !v.isBlank());
        userRequestedSort.set(explicitSortRequested);

        Sort sort = super.resolveArgument(parameter, mavContainer, webRequest, binderFactory);

        // Apply the default sort when the resolved sort is unsorted
        if (sort.isUnsorted()) {
            // Falls back to the parameter's default; for parameters without @SortDefault this is
            // defaultSort as it was when the request started.
            return parameterDefaultSort.get() != null ? parameterDefaultSort.get() : defaultSort;
        }

        // Otherwise return the resolved sort
        return sort;
    }

    @Override
    public void enhance(UriComponentsBuilder builder,
                        @Nullable MethodParameter parameter,
                        @Nullable Object value) {

        if (!(value instanceof Sort sort)) {
            super.enhance(builder, parameter, value);
            return;
        }

        Boolean explicitSortRequested = userRequestedSort.get();
        // A null value means resolveArgument did not run on this thread; the given sort is then
        // kept in the link.
        if (explicitSortRequested == null || explicitSortRequested) {
            // User explicitly requested sorting, enhance the URI
            super.enhance(builder, parameter, sort);
        } else {
            // No explicit sort, remove sort parameter from generated HATEOAS URIs
            String sortParameter = getSortParameter(parameter);
            // Rebuilds the query without the sort key, keeping the other keys in order:
            // "?page=2&sort=id,asc&size=20" becomes "?page=2&size=20".
            MultiValueMap<String, String> params = builder.build().getQueryParams();
            MultiValueMap<String, String> newParams = new LinkedMultiValueMap<>();
            params.forEach((key, values) -> {
                if (!key.equals(sortParameter)) {
                    newParams.put(key, values);
                }
            });
            // Clears the whole query, so every kept key must be added back below.
            builder.replaceQuery(null);
            newParams.forEach(
                    (key, values) -> values.forEach(val -> builder.queryParam(key, val)));
        }
    }

    /**
     * Convert @SortDefault annotation values to Spring Data Sort.
     * Supports multiple fields via the 'sort' attribute array and direction via 'direction' attribute.
     */
    private Sort getSortFromAnnotation(SortDefault annotation) {
        String[] sortValues = annotation.sort();
        Sort.Direction direction = annotation.direction();

        // An empty sort attribute uses the current defaultSort, which is "id" ascending unless
        // setDefaultSort changed it.
        if (sortValues.length == 0) {
            return defaultSort;
        }

        if (sortValues.length == 1) {
            return Sort.by(direction, sortValues[0]);
        }

        // Multiple fields - use the same direction for all fields
        List<Sort.Order> orders = new ArrayList<>();
        for (String property : sortValues) {
            // One direction applies to every field: {"name","id"} with DESC sorts both descending.
            orders.add(new Sort.Order(direction, property));
        }
        return Sort.by(orders);
    }

    public void setDefaultSort(Sort defaultSort) {
        this.defaultSort = defaultSort;
    }
}
