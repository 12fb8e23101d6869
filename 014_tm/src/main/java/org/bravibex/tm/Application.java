package org.bravibex.tm;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.persistence.autoconfigure.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Starts the back end. The plug-ins on the {@code loader.path} join it through the scan of
 * {@code org.bravibex}.
 */
@SpringBootApplication(scanBasePackages = "org.bravibex")
@EntityScan("org.bravibex")
@EnableJpaRepositories("org.bravibex")
@EnableScheduling
public class Application {

	/**
	 * Entities and JPA repositories are also scanned from org.bravibex, so those of a plug-in
	 * under that package join the host's. Scheduling is enabled for every bean.
	 */
	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}
}
