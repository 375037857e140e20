/*
 * Turns an asset into a String by copying all its bytes into memory and decoding once at the end,
 * so a UTF-8 character split across two 4096-byte reads still decodes whole.
 */
package com.normelix.arigon.howtododawah.helpers;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the texts the topic screens show from the app's assets.
 */
public class ReadFiles {

    /**
     * Returns the whole text of the named asset as UTF-8, its line breaks kept. An asset that
     * can't be read is logged and gives what was read of it, so the screen shows no text instead
     * of failing.
     */
    public static String ReadFromfile(String fileName, Context context) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // try-with-resources closes the stream even when a read throws partway.
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int read;
            // read gives -1 only at end of stream; any other count, zero included, is copied as
            // is.
            while ((read = in.read(buffer)) != -1) {
                text.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("ReadFiles", "Can't read asset " + fileName, e);
        }
        return new String(text.toByteArray(), StandardCharsets.UTF_8);
    }
}
