package org.bravibex.tm.domain.users;

public class Team {
}
