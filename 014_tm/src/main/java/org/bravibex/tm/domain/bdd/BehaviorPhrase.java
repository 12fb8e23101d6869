package org.bravibex.tm.domain.bdd;

public class BehaviorPhrase {
}
