package com.zenvavio.kamusku.model;

/**
 * An app shown in the other apps grids: its name, icon and store link.
 */
public class AppDescriptor {

    private String name;

    private int iconId;

    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
