/*
 * Action exception reporting that an event cannot apply in a session's current running state,
 * keeping both values as public fields and in the message. Nested subclasses fix common pairs and
 * each supply an i18n key: STOP while STOPPED, PAUSE while PAUSED, and any given event while
 * RUNNING.
 */
package org.bravibex.tm.exception.exploratorysession;

import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.domain.execution.ExploratorySessionEventType;
import org.bravibex.tm.domain.execution.ExploratorySessionRunningState;

public class IllegalExploratorySessionStateTransitionException extends ActionException {
    public final ExploratorySessionRunningState currentState;
    public final ExploratorySessionEventType eventType;

    public IllegalExploratorySessionStateTransitionException(ExploratorySessionRunningState currentState, ExploratorySessionEventType eventType) {
        // Both arguments must be non-null because name() is called on them; for example (PAUSED,
        // PAUSE) yields "Current state PAUSED is incompatible with received event PAUSE."
        super(String.format("Current state %s is incompatible with received event %s.", currentState.name(), eventType.name()));
        this.currentState = currentState;
        this.eventType = eventType;
    }

    public static class AlreadyStopped extends IllegalExploratorySessionStateTransitionException {
        public AlreadyStopped() {
            super(ExploratorySessionRunningState.STOPPED, ExploratorySessionEventType.STOP);
        }

        @Override
        public String getI18nKey() {
            return "sqtm-core.campaign-workspace.exploratory-session.running-error.already-stopped";

        }
    }

    public static class AlreadyPaused extends IllegalExploratorySessionStateTransitionException {
        public AlreadyPaused() {
            super(ExploratorySessionRunningState.PAUSED, ExploratorySessionEventType.PAUSE);
        }

        @Override
        public String getI18nKey() {
            return "sqtm-core.campaign-workspace.exploratory-session.running-error.already-paused";

        }
    }

    public static class AlreadyRunning extends IllegalExploratorySessionStateTransitionException {
        /**
         * Takes the event so one class covers every event refused while RUNNING, such as START or
         * RESUME.
         */
        public AlreadyRunning(ExploratorySessionEventType eventType) {
            super(ExploratorySessionRunningState.RUNNING, eventType);
        }

        @Override
        public String getI18nKey() {
            return "sqtm-core.campaign-workspace.exploratory-session.running-error.already-running";

        }
    }
}
