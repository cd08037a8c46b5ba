package com.zenvavio.kamusku.model;

import java.io.Serializable;

/**
 * One dictionary entry: a word in the source language and its translation.
 */
public class DictionaryItem implements Serializable {

    private final String word;

    private final String resultStr;

    public DictionaryItem(String word, String resultStr) {
        this.word = word;
        this.resultStr = resultStr;
    }

    public String getWord() {
        return word;
    }

    public String getResultStr() {
        return resultStr;
    }
}
