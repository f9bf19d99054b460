/*
 * Holds one category, either parsed by Gson from the server's answer or built from a row of the
 * cats table. The field names match the JSON keys, so renaming a field breaks parsing.
 */
package ru.garvofen.newsapp.models;

/**
 * A news category as the server sends it; every field is a string.
 */
public class CategoryModel {

    private String categoryId;
    private String categoryName;
    private String categorySlug;
    /**
     * A value of "1" puts the category in the tabs; a value of "0" in the immunity field below
     * puts it in the drawer, as DBHandler.getAllCats selects.
     */
    private String categoryShowInApptab;
    private String categoryImmunity;
    /**
     * Only parsed JSON fills this field; the constructor leaves it null and DBHandler does not
     * store it.
     */
    private String catsLastUpdate;

    public CategoryModel(String categoryId, String categoryName, String categorySlug,
                         String categoryShowInApptab, String categoryImmunity) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categorySlug = categorySlug;
        this.categoryShowInApptab = categoryShowInApptab;
        this.categoryImmunity = categoryImmunity;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategorySlug() {
        return categorySlug;
    }

    public String getCategoryShowInApptab() {
        return categoryShowInApptab;
    }

    public String getCategoryImmunity() {
        return categoryImmunity;
    }

    public String getCatsLastUpdate() {
        return catsLastUpdate;
    }
}
