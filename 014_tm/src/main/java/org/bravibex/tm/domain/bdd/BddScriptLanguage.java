package org.bravibex.tm.domain.bdd;

public enum BddScriptLanguage {
    ENGLISH
}
