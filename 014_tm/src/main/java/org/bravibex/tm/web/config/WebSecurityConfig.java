package org.bravibex.tm.web.config;

import java.util.LinkedHashMap;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.security.access.expression.method.DefaultMethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionHandler;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.authentication.configuration.GlobalAuthenticationConfigurerAdapter;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.crypto.factory.PasswordEncoderFactories;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.HttpStatusEntryPoint;
import org.springframework.security.web.servlet.util.matcher.PathPatternRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;
import org.springframework.security.web.authentication.AuthenticationFailureHandler;
import org.springframework.security.web.authentication.DelegatingAuthenticationFailureHandler;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationFailureHandler;
import org.springframework.security.web.authentication.session.SessionAuthenticationException;
import org.bravibex.tm.api.security.authentication.ConditionalOnAuthProviderProperty;
import org.bravibex.tm.api.security.authentication.SecurityExemptionEndPoint;
import org.bravibex.tm.service.internal.security.AclPermissionEvaluator;
import org.bravibex.tm.service.internal.security.InternalAuthenticationProviderFeatures;
import org.bravibex.tm.service.internal.security.JdbcSquashUserDetailsManager;
import org.bravibex.tm.service.internal.security.SingleUsePasswordAuthenticationProvider;
import org.bravibex.tm.service.internal.security.SquashUserDetailsManager;
import org.bravibex.tm.service.security.ForcedPasswordResetPolicy;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.web.security.authentication.SessionAuthenticationFailureHandler;

/**
 * The core's security: form login and HTTP Basic against the user tables. The authentication
 * providers that the login plug-ins contribute take part beside the internal one.
 */
@Configuration
@EnableWebSecurity
@EnableMethodSecurity
public class WebSecurityConfig {

	/**
	 * Public, so that the user details manager can be fetched by this bean name elsewhere.
	 */
	public static final String USER_DETAILS_MANAGER = "bravibex.core.security.JdbcUserDetailsManager";

	@Bean
	public PasswordEncoder passwordEncoder() {
		// Stored hashes carry their encoder id in front, such as {bcrypt}, and a hash without one
		// is not matched. New passwords are encoded with bcrypt.
		return PasswordEncoderFactories.createDelegatingPasswordEncoder();
	}

	/**
	 * The guards' {@code hasPermission(...)} asks the ACL of the projects.
	 */
	@Bean
	static MethodSecurityExpressionHandler methodSecurityExpressionHandler(ObjectProvider<PermissionEvaluationService> permissions,
			ApplicationContext context) {
		// The permission service comes as an ObjectProvider, so its bean need not exist when this
		// handler is made. The method is static, so the handler can be built without this
		// configuration class.
		DefaultMethodSecurityExpressionHandler handler = new DefaultMethodSecurityExpressionHandler();
		handler.setPermissionEvaluator(new AclPermissionEvaluator(permissions));
		// The context lets guard expressions call beans as @name.
		handler.setApplicationContext(context);
		return handler;
	}

	@Bean(USER_DETAILS_MANAGER)
	public SquashUserDetailsManager userDetailsManager(DataSource dataSource) {
		return new JdbcSquashUserDetailsManager(dataSource);
	}

	@Bean
	public SecurityFilterChain securityFilterChain(HttpSecurity http, @Value("${tm.security.max-sessions:-1}") int maxSessions) throws Exception {
		http.authorizeHttpRequests(requests -> requests
				// the login plug-ins' own pages (/auth/**) are for users who are not logged in
				.requestMatchers("/login", "/error", "/auth/**").permitAll()
				.anyRequest().authenticated())
			.formLogin(login -> login.failureHandler(loginFailureHandler(maxSessions)))
			.httpBasic(Customizer.withDefaults())
			.csrf(csrf -> csrf.ignoringRequestMatchers("/api/**"))
			.sessionManagement(sessions -> sessions.maximumSessions(maxSessions).maxSessionsPreventsLogin(true));
		return http.build();
	}

	/**
	 * The routes that plug-ins authenticate themselves (their SecurityExemptionEndPoint beans): no login and no CSRF
	 * check; what the plug-in authenticates holds for the request, and a refused caller gets 401.
	 */
	@Bean
	@Order(Ordered.HIGHEST_PRECEDENCE)
	public SecurityFilterChain exemptedSecurityFilterChain(HttpSecurity http, List<SecurityExemptionEndPoint> exemptions) throws Exception {
		// The patterns are gathered once, when this chain is built. With no patterns, the chain
		// matches no request and every request goes to securityFilterChain.
		List<RequestMatcher> routes = exemptions.stream().flatMap(exemption -> exemption.getIgnoreAuthUrlPatterns().stream())
			.map(pattern -> (RequestMatcher) PathPatternRequestMatcher.withDefaults().matcher(pattern)).toList();
		// This chain is tried first, because of its highest order, and it takes only the requests
		// its routes match. Access is left to what the plug-in itself authenticates.
		http.securityMatcher(request -> routes.stream().anyMatch(route -> route.matches(request)))
			.authorizeHttpRequests(requests -> requests.anyRequest().permitAll())
			.csrf(csrf -> csrf.disable())
			.exceptionHandling(exceptions -> exceptions.authenticationEntryPoint(new HttpStatusEntryPoint(HttpStatus.UNAUTHORIZED)));
		return http.build();
	}

	/**
	 * A login refused for too many sessions answers 429; any other refusal goes back to the login page.
	 */
	private static AuthenticationFailureHandler loginFailureHandler(int maxSessions) {
		// The delegating handler walks the entries in insertion order and uses the first type that
		// the exception is an instance of. Any other refusal falls to the default redirect to
		// /login?error, which LoginTest expects.
		LinkedHashMap<Class<? extends org.springframework.security.core.AuthenticationException>, AuthenticationFailureHandler> handlers = new LinkedHashMap<>();
		handlers.put(SessionAuthenticationException.class, new SessionAuthenticationFailureHandler(maxSessions));
		return new DelegatingAuthenticationFailureHandler(handlers, new SimpleUrlAuthenticationFailureHandler("/login?error"));
	}

	/**
	 * The internal provider: the passwords of the user tables, and the single-use passwords.
	 */
	@Configuration
	@ConditionalOnAuthProviderProperty(InternalAuthenticationProviderFeatures.NAME)
	public static class InternalAuthenticationConfig extends GlobalAuthenticationConfigurerAdapter {

		private final SquashUserDetailsManager userDetailsManager;

		private final PasswordEncoder passwordEncoder;

		private final ForcedPasswordResetPolicy forcedPasswordResetPolicy;

		public InternalAuthenticationConfig(SquashUserDetailsManager userDetailsManager, PasswordEncoder passwordEncoder,
											ForcedPasswordResetPolicy forcedPasswordResetPolicy) {
			this.userDetailsManager = userDetailsManager;
			this.passwordEncoder = passwordEncoder;
			this.forcedPasswordResetPolicy = forcedPasswordResetPolicy;
		}

		@Override
		public void configure(AuthenticationManagerBuilder auth) {
			// Checks the password against the stored hash with the delegating encoder above.
			DaoAuthenticationProvider internalProvider = new DaoAuthenticationProvider(userDetailsManager);
			internalProvider.setPasswordEncoder(passwordEncoder);
			auth.authenticationProvider(internalProvider);
			// The manager asks the providers in the order they are added: first the stored
			// password, then a single-use one. A wrong password at the first goes on to the
			// second, so both passwords log in. A locked or disabled account
			// (AccountStatusException) stops at the first.
			auth.authenticationProvider(new SingleUsePasswordAuthenticationProvider(forcedPasswordResetPolicy, userDetailsManager));
		}
	}
}
