/*
 * Fake ContentProvider registered under MediaStore's authority. Tests call install to empty the
 * static row list and register the provider, then add to write image files and append rows. query
 * keeps rows whose one "column =?" value equals args[0], sorts them ascending by one numeric
 * column and copies the projected columns into a MatrixCursor; the write methods change nothing.
 * The rows are static, so they stay until the next install.
 */
package com.melratix.weddingcouplephotosuit;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The host's media store in tests: image rows over real files, answering the picker's queries
 * (a projection, "column =?" and one sort column, ascending) from a MatrixCursor.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * The order here is the index order of each row array built in add; column looks names up in
     * it.
     */
    static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
    static final List<Object[]> rows = new ArrayList<>();

    static void install() {
        rows.clear();
        // Registered after the clear, so the provider starts with no rows left from an earlier
        // test.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a row; writes the image file (a solid colour, w x h) unless colour is 0. */
    static File add(long id, long bucketId, String bucket, File file, int colour, int w, int h) throws Exception {
        // A colour of 0 adds a row without writing a file.
        if (colour != 0) {
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // DATE_ADDED takes the id, so sorting by date follows id order: rows with ids 3, 1, 2 come
        // back as 1, 2, 3.
        rows.add(new Object[]{id, bucketId, bucket, file.getAbsolutePath(), file.getName(), id});
        return file;
    }

    static File add(long id, long bucketId, String bucket, File file) throws Exception {
        // The red channel varies with the id: id 3 gives 120, id 7 gives 280 % 256 = 24.
        return add(id, bucketId, bucket, file, Color.rgb((int) id * 40 % 256, 120, 200), 40, 50);
    }

    static int column(String name) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equals(name)) {
                return i;
            }
        }
        // Unknown names fail loudly, so a query using a column outside COLUMNS fails instead of
        // returning wrong data.
        throw new IllegalArgumentException(name);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Object[]> result = new ArrayList<>();
        for (Object[] row : rows) {
            // "bucket_id =?" splits at "=" into "bucket_id " and is trimmed; a row with bucket 10
            // matches when args[0] is "10". A null selection keeps every row.
            if (selection == null || String.valueOf(row[column(selection.split("=")[0].trim())]).equals(args[0])) {
                result.add(row);
            }
        }
        if (sortOrder != null) {
            // The whole sort string must be one column name; "date_added DESC" is not a column and
            // throws.
            int sort = column(sortOrder.trim());
            // The cast to Long means sorting works on the numeric columns _ID, BUCKET_ID and
            // DATE_ADDED only.
            result.sort(Comparator.comparingLong(row -> (Long) row[sort]));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : result) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Each requested column is taken from the row by name, in the order the projection
                // asks for.
                values[i] = row[column(projection[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports image/png, matching the PNG files that add writes.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
