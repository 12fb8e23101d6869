package org.bravibex.tm.domain.users;

public class PartyPreference {
}
