package org.bravibex.tm.plugin.xsquash4gitlab.concurrency;

import io.opentelemetry.instrumentation.annotations.WithSpan;

import org.springframework.stereotype.Component;

/**
 * Component that will ensure one synchronised section will be running at a time.
 */
@Component("org.bravibex.tm.plugin.xsquash4gitlab.concurrency.SynchronisedSectionWrapper")
public class SynchronisedSectionWrapper {

    /**
     * Private lock object, so outside code cannot take the same monitor and block the sections.
     */
    private final Object mutex = new Object();

    /**
     * Wraps a synchronised section (a Runnable) in a safe forwarder.
     * @param synchronisedSection the section to run safely.
     * @return a wrapper that will run the section synchronised on a mutex.
     */
    public Runnable wrapAsSynchronisedSection(Runnable synchronisedSection) {
        // Nothing runs here; the lock is taken only when the returned Runnable is run.
        return () -> runSynchronised(synchronisedSection);
    }

    // internal method running the section while holding the mutex, so only one section runs at a time.
    @WithSpan("squashtm.sync.critical-section")
    void runSynchronised(Runnable synchronisedSection) {
        // All sections wrapped by this component share one mutex, so they run one after another
        // even when submitted from different threads.
        synchronized (mutex) {
            synchronisedSection.run();
        }
    }
}
