/*
 * Caches categories in the single SQLite table cats of news.db. Rows go in through addCat and
 * updateCat, which share the column mapping in values. They come out through getAllCats as either
 * the tab set or the drawer set, in insertion order.
 */
package ru.garvofen.newsapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import ru.garvofen.newsapp.models.CategoryModel;

/**
 * The cache of the server's categories, kept in the order the server sent them.
 */
public class DBHandler extends SQLiteOpenHelper {

    private static final String TABLE_CATS = "cats";

    public DBHandler(Context context) {
        super(context, "news.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so adding an id that is already present fails and insert returns
        // -1 rather than adding a duplicate.
        db.execSQL("CREATE TABLE " + TABLE_CATS + " (id TEXT PRIMARY KEY, name TEXT, slug TEXT,"
                + " show_in_apptab TEXT, immunity TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every cached row is lost on a version change, because the table is rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATS);
        onCreate(db);
    }

    /**
     * The categories shown in the app's tabs when inTabs, else those of the drawer.
     */
    public List<CategoryModel> getAllCats(boolean inTabs) {
        List<CategoryModel> list = new ArrayList<>();
        // The two selections are independent, so a row can be in both sets or in neither; a row
        // with show_in_apptab "1" and immunity "0" is both a tab and a drawer entry.
        String selection = inTabs ? "show_in_apptab = ?" : "immunity = ?";
        String value = inTabs ? "1" : "0";
        // Ordering by rowid returns rows in the order they were inserted. Passing null columns
        // selects all five in table order, which the indexes below rely on.
        try (Cursor cursor = getReadableDatabase().query(TABLE_CATS, null, selection,
                new String[]{value}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(new CategoryModel(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        }
        return list;
    }

    public void truncateTableCats() {
        getWritableDatabase().delete(TABLE_CATS, null, null);
    }

    /**
     * Only the count is used; try-with-resources closes the cursor even when the query returns
     * nothing.
     */
    public boolean existCat(String id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_CATS, new String[]{"id"}, "id = ?",
                new String[]{id}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    public void addCat(CategoryModel item) {
        getWritableDatabase().insert(TABLE_CATS, null, values(item));
    }

    /**
     * Rows are matched on id, so if no row has that id nothing changes.
     */
    public void updateCat(CategoryModel item) {
        getWritableDatabase().update(TABLE_CATS, values(item), "id = ?",
                new String[]{item.getCategoryId()});
    }

    private ContentValues values(CategoryModel item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getCategoryId());
        values.put("name", item.getCategoryName());
        values.put("slug", item.getCategorySlug());
        values.put("show_in_apptab", item.getCategoryShowInApptab());
        values.put("immunity", item.getCategoryImmunity());
        return values;
    }
}
