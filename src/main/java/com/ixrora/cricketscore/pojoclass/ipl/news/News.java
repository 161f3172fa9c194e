package com.ixrora.cricketscore.pojoclass.ipl.news;

/**
 * One item of the "news" node; fields are mapped by name.
 */
public class News {

    private String title;
    private String details;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getImage() {
        return image;
    }
}
