package org.bravibex.tm.tools.unittest.permission;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.mockito.Mockito;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.ConstructorArgumentValues;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;

/**
 * Registers the real classes under test together with mocks for everything they depend upon.
 *
 * <p>
 * Each real class is registered with its sole constructor wired: a parameter is given one of the
 * real classes when it is assignable, a bean of that type when the registry already defines one,
 * a mock otherwise. A {@code Provider}, an {@code ObjectFactory} or an {@code Optional} parameter is
 * given a wrapper handing out the mock. Fields annotated for injection get a mock registered as well,
 * unless something already answers for their type.
 *
 * <p>
 * Anything that cannot be mocked - a primitive, a {@code java.lang} type - or wrapped must be
 * declared by hand in the {@code @Configuration} of the same test instead.
 */
public final class AutoMockedBeans implements BeanDefinitionRegistryPostProcessor {

	/** A field annotated by any of those is a dependency the container injects at runtime. */
	private static final Set<String> INJECTION_ANNOTATIONS = Set.of("Inject", "Autowired", "Resource");

	/** Wrapper types whose type argument is the actual dependency. */
	private static final Set<String> HOLDER_TYPES = Set.of("jakarta.inject.Provider",
		"javax.inject.Provider", "org.springframework.beans.factory.ObjectFactory");

	private final Class<?>[] realClasses;

	private final Map<Class<?>, Object> mocksByType = new LinkedHashMap<>();
	private final Map<Class<?>, String> mockNamesByType = new LinkedHashMap<>();

	private AutoMockedBeans(Class<?>[] realClasses) {
		this.realClasses = realClasses;
	}

	/**
	 * Registers the given classes and the mocks they need around them.
	 *
	 * @return a bean definition registry post-processor, to be declared in the test configuration.
	 */
	public static AutoMockedBeans wiring(Class<?>... realClasses) {
		return new AutoMockedBeans(realClasses);
	}

	@Override
	public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
		// All real classes are registered before any field is scanned, so a field typed by one of
		// them finds it instead of getting a mock.
		for (Class<?> realClass : realClasses) {
			registry.registerBeanDefinition(beanNameOf(realClass), definitionOf(realClass, registry));
		}

		for (Class<?> realClass : realClasses) {
			registerInjectedFields(realClass, registry);
		}
	}

	/**
	 * Registers a mock for each injected field of the class and of its superclasses, up to the JDK
	 * ones. The injection itself is left to the container.
	 */
	private void registerInjectedFields(Class<?> realClass, BeanDefinitionRegistry registry) {
		// Walks up the hierarchy because inherited injected fields need a bean too; stops at
		// java.* classes, whose fields are not scanned.
		for (Class<?> type = realClass; type != null && !isJdkClass(type); type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (isInjected(field)) {
					registerFieldMock(field, registry);
				}
			}
		}
	}

	private void registerFieldMock(Field field, BeanDefinitionRegistry registry) {
		Class<?> injected = unwrap(field.getType(), field.getGenericType());

		// handed over itself, it is already set up as any other real class of this post-processor
		boolean satisfiedByARealClass = Arrays.stream(realClasses).anyMatch(injected::isAssignableFrom);

		// A type already mocked through a constructor parameter or an earlier field keeps its
		// single mock, so a verification on it sees every call.
		if (satisfiedByARealClass || mockNamesByType.containsKey(injected) || existingBeanNameFor(injected, registry) != null) {
			// already mocked, or a bean the container will inject instead
			return;
		}

		// The field name is tried first because injection by name, for instance through Resource,
		// can fall back on it.
		String name = freeName(field.getName(), injected, registry);
		registry.registerBeanDefinition(name, mockDefinition(injected, name));

		if (!injected.isInterface()) {
			// a mocked class may declare injected fields of its own
			registerInjectedFields(injected, registry);
		}
	}

	/**
	 * The field name, if it is free; the conventional name of its type otherwise, with a numeric
	 * suffix when that one is taken too.
	 */
	private static String freeName(String preferred, Class<?> injected, BeanDefinitionRegistry registry) {
		if (!registry.containsBeanDefinition(preferred)) {
			return preferred;
		}

		String candidate = beanNameOf(injected);
		// Suffixes start at 2: for a type Foo, "foo" taken gives "foo2", then "foo3".
		for (int suffix = 2; registry.containsBeanDefinition(candidate); suffix++) {
			candidate = beanNameOf(injected) + suffix;
		}
		return candidate;
	}

	private static boolean isInjected(Field field) {
		// Matches on the simple name only, so the jakarta and javax variants of Inject and
		// Resource are both recognized.
		return Arrays.stream(field.getAnnotations())
			.anyMatch(annotation -> INJECTION_ANNOTATIONS.contains(annotation.annotationType().getSimpleName()));
	}

	private static boolean isJdkClass(Class<?> type) {
		return type.getName().startsWith("java.");
	}

	/** Defines the real class with each constructor parameter referencing the bean resolved for it. */
	private RootBeanDefinition definitionOf(Class<?> realClass, BeanDefinitionRegistry registry) {
		RootBeanDefinition definition = new RootBeanDefinition(realClass);

		Constructor<?> constructor = soleConstructorOf(realClass);
		ConstructorArgumentValues arguments = definition.getConstructorArgumentValues();

		Parameter[] parameters = constructor.getParameters();
		for (int index = 0; index < parameters.length; index++) {
			// Every parameter is bound by index to a named bean reference, leaving the container
			// no choice of candidate by type.
			arguments.addIndexedArgumentValue(index, new RuntimeBeanReference(resolveDependency(parameters[index], registry)));
		}

		return definition;
	}

	/** @return the name of the bean to hand over to this parameter. */
	private String resolveDependency(Parameter parameter, BeanDefinitionRegistry registry) {
		Class<?> declared = parameter.getType();
		Class<?> wrapped = unwrap(declared, parameter.getParameterizedType());

		String mockName = registerMockIfNeeded(wrapped, registry);
		// A plain parameter takes the mock itself; a wrapped one takes a wrapper bean around it,
		// registered below.
		if (wrapped.equals(declared)) {
			return mockName;
		}

		return registerWrapperIfNeeded(declared, wrapped, registry);
	}

	/**
	 * @return the name of the bean answering for that type: a real class assignable to it, a mock or
	 * a bean already registered, or else a mock registered on the spot.
	 */
	private String registerMockIfNeeded(Class<?> type, BeanDefinitionRegistry registry) {
		// A real class wins over a mock, so the classes under test are wired to one another; the
		// first assignable one is taken when several match.
		Optional<Class<?>> realCandidate = Arrays.stream(realClasses).filter(type::isAssignableFrom).findFirst();
		if (realCandidate.isPresent()) {
			return beanNameOf(realCandidate.get());
		}

		String known = mockNamesByType.get(type);
		if (known != null) {
			return known;
		}

		String existing = existingBeanNameFor(type, registry);
		if (existing != null) {
			return existing;
		}

		// A mock named after its type may clash with a bean of another type bearing that name;
		// registerBeanDefinition then decides.
		String name = beanNameOf(type);
		registry.registerBeanDefinition(name, mockDefinition(type, name));

		if (!type.isInterface()) {
			// a mocked class may declare injected fields of its own
			registerInjectedFields(type, registry);
		}

		return name;
	}

	/** @return the name of the bean wrapping the mock of the wrapped type. */
	private String registerWrapperIfNeeded(Class<?> wrapperType, Class<?> wrapped, BeanDefinitionRegistry registry) {
		// named after the wrapper and what it wraps, so that one is defined per combination
		String name = wrapperType.getSimpleName() + "Of" + wrapped.getSimpleName();
		if (registry.containsBeanDefinition(name)) {
			return name;
		}

		// Only mocks this post-processor made are known here; a wrapped type answered by a real
		// class or an existing bean has no entry.
		Object mock = mocksByType.get(wrapped);
		if (mock == null) {
			throw new IllegalStateException("cannot wrap " + wrapped.getName() + " in a " + wrapperType.getSimpleName()
				+ ": only mocked collaborators can be wrapped, declare that bean explicitly");
		}

		RootBeanDefinition definition = new RootBeanDefinition(wrapperType);
		// The wrapper is built lazily through a supplier, but always around the same mock instance
		// captured here.
		definition.setInstanceSupplier(() -> wrap(wrapperType, mock));
		registry.registerBeanDefinition(name, definition);
		return name;
	}

	private RootBeanDefinition mockDefinition(Class<?> type, String beanName) {
		// A primitive or a java.lang type carries a value, not behaviour, so it is refused rather
		// than mocked.
		if (type.isPrimitive() || type.getName().startsWith("java.lang")) {
			throw new IllegalStateException("cannot mock the constructor parameter of type " + type.getName()
				+ "; declare that bean explicitly in the test's @Configuration");
		}

		Object mock = Mockito.mock(type);
		// Kept by type so that a later wrapper of that type hands out this very instance, and by
		// name so that the type is never mocked twice.
		mocksByType.put(type, mock);
		mockNamesByType.put(type, beanName);

		RootBeanDefinition definition = new RootBeanDefinition(type);
		definition.setInstanceSupplier(() -> mock);
		return definition;
	}

	private static Object wrap(Class<?> wrapperType, Object mock) {
		if (Optional.class.equals(wrapperType)) {
			return Optional.of(mock);
		}

		// every method of the wrapper hands out the mock, except those of Object
		InvocationHandler handler = (proxy, method, arguments) -> {
			if (Object.class.equals(method.getDeclaringClass())) {
				return invokeObjectMethod(proxy, method, arguments, mock);
			}
			return mock;
		};

		// Only interfaces can be proxied this way, which holds for Provider and ObjectFactory;
		// Optional is handled above.
		return Proxy.newProxyInstance(wrapperType.getClassLoader(), new Class[] { wrapperType }, handler);
	}

	private static Object invokeObjectMethod(Object proxy, Method method, Object[] arguments, Object mock) {
		return switch (method.getName()) {
			// Identity semantics, so two wrappers of the same mock are not equal.
			case "equals" -> proxy == arguments[0];
			case "hashCode" -> System.identityHashCode(proxy);
			default -> "holder of " + mock;
		};
	}

	private static Constructor<?> soleConstructorOf(Class<?> type) {
		Constructor<?>[] constructors = type.getDeclaredConstructors();
		// With several constructors the one the container would pick is ambiguous, so the wiring
		// refuses rather than guesses.
		if (constructors.length != 1) {
			throw new IllegalStateException(type.getName() + " has " + constructors.length
				+ " constructors; auto-wiring only handles a single one");
		}
		return constructors[0];
	}

	/** @return the type argument of a wrapper type, the raw type otherwise. */
	private static Class<?> unwrap(Class<?> rawType, Type genericType) {
		boolean isWrapper = HOLDER_TYPES.contains(rawType.getName()) || Optional.class.equals(rawType);
		if (!isWrapper || !(genericType instanceof ParameterizedType parameterized)) {
			return rawType;
		}

		Type argument = parameterized.getActualTypeArguments()[0];
		// A wildcard or a type variable as argument cannot be mocked, so the raw wrapper type is
		// kept instead.
		return argument instanceof Class<?> argumentClass ? argumentClass : rawType;
	}

	/** @return the name of a bean of the registry of exactly that type, or {@code null}. */
	private static String existingBeanNameFor(Class<?> type, BeanDefinitionRegistry registry) {
		// A listable factory can be searched by type; a bare registry only by the conventional
		// name.
		if (registry instanceof ConfigurableListableBeanFactory beanFactory) {
			// Non-singletons are included, but eager initialization is not, since beans must not
			// be created while definitions are still being registered.
			return Arrays.stream(beanFactory.getBeanNamesForType(type, true, false))
				// subtypes do not count
				.filter(name -> type.equals(beanFactory.getType(name, false)))
				.findFirst().orElse(null);
		}

		return registry.containsBeanDefinition(beanNameOf(type)) ? beanNameOf(type) : null;
	}

	/** The simple name of the type, its first letter lower-cased. */
	private static String beanNameOf(Class<?> type) {
		String simpleName = type.getSimpleName();
		// Throws on an empty simple name, as for an anonymous class.
		return Character.toLowerCase(simpleName.charAt(0)) + simpleName.substring(1);
	}

}
