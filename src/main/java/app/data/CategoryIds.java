/*
 * Integer ids for the picture categories, numbered 1 to 14; a test opens CategoryImageList with
 * LOVE as its CategoryId extra.
 */
package app.data;

/**
 * The picture categories of the content server.
 */
public class CategoryIds {
    /**
     * None of these is 0, the value PageLoader's comment reserves for all categories.
     */
    public static final int LOVE = 1;
    public static final int JOKES = 2;
    public static final int SHAYARI = 3;
    public static final int STATUS = 4;
    public static final int FRIENDSHIP = 5;
    public static final int SAD = 6;
    public static final int MORNING = 7;
    public static final int NIGHT = 8;
    public static final int INSPIRE = 9;
    public static final int QUOTES = 10;
    public static final int BIRTHDAY = 11;
    public static final int FUNNY = 12;
    public static final int SPORT = 13;
    public static final int BOLLYWOOD = 14;
}
