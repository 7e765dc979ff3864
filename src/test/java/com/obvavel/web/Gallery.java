/*
 * Serves the media authority in tests: install registers it under MediaStore.AUTHORITY, and each
 * picture gets a content URI whose id is its position in files plus one. insert and add append
 * files, query reports a file's path in the DATA column, and openFile opens the file itself, so a
 * URI handed out by add or insert can be read and written back through a ContentResolver.
 */
package com.obvavel.web;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store (another app's provider, authority "media"), as far as the pages'
 * pictures use it: a row per picture with its file (_data), which insert creates and openFile
 * writes.
 */
public class Gallery extends ContentProvider {
    /**
     * Pictures in id order: the file at index i answers the URI with id i + 1.
     */
    final List<File> files = new ArrayList<>();

    /**
     * Registers a fresh instance under MediaStore.AUTHORITY so resolver calls to media URIs reach
     * it; tests keep the returned instance to add pictures.
     */
    static Gallery install() {
        return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** A picture already in the gallery, as an album pick returns it. */
    Uri add(File file) {
        files.add(file);
        // The id is the list size after appending, so the first file gets id 1 and the second id
        // 2, matching the minus one in file.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A DATA path in the values names the file; without one a new temp .jpg is created so a
        // later openFile has somewhere to write, and an IOException from that surfaces as
        // IllegalStateException.
        String path = values.getAsString(MediaStore.Images.Media.DATA);
        try {
            return add(path != null ? new File(path) : File.createTempFile("gallery", ".jpg"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Maps a URI back to its file by subtracting one from its id, e.g. .../images/media/1 gives
     * index 0; an id outside 1..files.size() makes the list throw.
     */
    File file(Uri uri) {
        return files.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored: the cursor has one row, the DATA path
        // of the URI's file.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // MODE_CREATE is added to the caller's mode so a file named by an inserted DATA path that
        // does not exist yet is created on first write.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row changed without changing anything; delete does the same.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
