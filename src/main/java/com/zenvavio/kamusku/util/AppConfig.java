package com.zenvavio.kamusku.util;

import com.zenvavio.kamusku.activity.WordDetailActivity;

public class AppConfig {

    /** The activity that the result, bookmark and history lists open for a tapped word. */
    public static final Class<?> wordDetailClass = WordDetailActivity.class;
}
