package org.bravibex.tm.plugin.rest.core;

import java.util.Comparator;
import java.util.List;

import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

/**
 * A controller of the REST API for RestApiTest, serving three things from memory.
 */
@RestApiController(ThingController.Thing.class)
@UseDefaultRestApiConfiguration
public class ThingController extends BaseRestController {

	public record Owner(String name, String email) {
	}

	public record Thing(Long id, String name, String secret, Owner owner) implements Identified {

		@Override
		public Long getId() {
			return id;
		}
	}

	/**
	 * Stored out of id order, so a page in id order shows that the default sort was applied.
	 */
	private static final List<Thing> THINGS = List.of(new Thing(3L, "c", "s3", new Owner("o3", "o3@x")),
		new Thing(1L, "a", "s1", new Owner("o1", "o1@x")), new Thing(2L, "b", "s2", new Owner("o2", "o2@x")));

	@GetMapping("/things")
	@DynamicFilterExpression("*, -secret, owner[name]")
	public ResponseEntity<PagedModel<EntityModel<Thing>>> findAll(Pageable pageable) {
		// Only the first order is read. It throws when the pageable carries no sort, so the
		// default sort by id has to reach here.
		Sort.Order order = pageable.getSort().iterator().next();
		// Any property other than name sorts by id.
		Comparator<Thing> comparator = order.getProperty().equals("name") ? Comparator.comparing(Thing::name) : Comparator.comparing(Thing::id);
		List<Thing> sorted = THINGS.stream().sorted(order.isAscending() ? comparator : comparator.reversed()).toList();
		// An offset past the end gives an empty page, not a subList error: page 5 of size 2 has
		// offset 10, so from = 3 and the content is subList(3, 3).
		int from = (int) Math.min(pageable.getOffset(), sorted.size());
		List<Thing> content = sorted.subList(from, Math.min(from + pageable.getPageSize(), sorted.size()));
		// The total is the whole list's size, so a next link appears while more things remain.
		return ResponseEntity.ok(toPagedModel(new PageImpl<>(content, pageable, sorted.size())));
	}

	@GetMapping("/things/{id}")
	@EntityGetter
	@DynamicFilterExpression
	public ResponseEntity<EntityModel<Thing>> findOne(@PathVariable("id") long id) {
		// An unknown id throws the not-found exception that the API turns into a 404 JSON error
		// naming the id.
		Thing thing = THINGS.stream().filter(candidate -> candidate.id() == id).findFirst()
			.orElseThrow(() -> ExceptionUtils.entityNotFoundException(Thing.class, id));
		return ResponseEntity.ok(toEntityModel(thing));
	}

	@PostMapping("/things")
	public ResponseEntity<Thing> create(@RequestBody Thing thing) throws BindException {
		BeanPropertyBindingResult validation = new BeanPropertyBindingResult(thing, "post-thing");
		if (thing.name() == null) {
			validation.addError(new FieldError("post-thing", "name", "The name is required"));
		}
		// Throws a BindException when the validation holds an error, which becomes the 400 with
		// field_validation_errors.
		ErrorHandlerHelper.throwIfError(thing, List.<Errors>of(validation), "post-thing");
		// Echoes the body back with 201. Nothing is stored, so the list stays at three things.
		return ResponseEntity.status(201).body(thing);
	}
}
