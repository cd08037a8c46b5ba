package com.zenvavio.kamusku.model;

/**
 * The direction of a look-up, with the dictionary columns of its source and target language.
 */
public enum SearchingMode {
    INDONESIAN_TO_ARABIC("indonesian", "arabic"),
    ARABIC_TO_INDONESIAN("arabic", "indonesian");

    public final String sourceColumn;

    public final String targetColumn;

    SearchingMode(String sourceColumn, String targetColumn) {
        this.sourceColumn = sourceColumn;
        this.targetColumn = targetColumn;
    }
}
