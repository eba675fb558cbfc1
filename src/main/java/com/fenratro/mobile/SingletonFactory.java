/*
 * Builds one of two objects depending on kind: kind 0 gives an OkHttpClient derived from the app's
 * client, and any other kind gives a Coil disk cache for images. The disk cache branch measures
 * the root prefix of the relative name image_cache and, because that prefix is empty, joins the
 * name onto the app's cache directory. Each call to invoke constructs a new object, so keeping a
 * single instance is up to whoever calls it.
 */
package com.fenratro.mobile;

import coil3.disk.DiskCache;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import okio.Path;

public final class SingletonFactory implements Function0 {
    public final int kind;
    public final FenratroApp app;

    public SingletonFactory(final FenratroApp app, final int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final FenratroApp app = this.app;
        // Only 0 selects the HTTP client; every other kind value, including negatives, falls
        // through to the disk cache branch.
        switch (kind) {
            case 0: {
                // newBuilder starts from the app client's settings, so only the dispatcher
                // differs; the fresh Dispatcher gives this client its own queue with at most 64
                // requests running at once.
                final OkHttpClient.Builder builder = app.getOkHttpClient().newBuilder();
                final Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequests(64);
                builder.dispatcher(dispatcher);
                return new OkHttpClient(builder);
            }
            default: {
                final int zero = FenratroApp.ZERO;
                final DiskCache.Builder builder = new DiskCache.Builder();
                final String directorySeparator = Path.DIRECTORY_SEPARATOR;
                final File cacheDir = app.getCacheDir();
                File file = new File("image_cache");
                final String path = file.getPath();
                final char separatorChar = File.separatorChar;
                // Length of the root prefix of the path; zero means the path is relative
                final int firstSeparator = StringsKt.indexOf(path, separatorChar, 0, false);
                int rootLength;
                // A leading separator is either a plain root (length 1) or a double-separator
                // share form, where the root runs through the third separator; with '\' as
                // separator, "\\host\share\x" has separators at 6 and 12, so rootLength is 13.
                if (firstSeparator == 0) {
                    if (path.length() > 1 && path.charAt(1) == separatorChar) {
                        final int secondSeparator = StringsKt.indexOf(path, separatorChar, 2, false);
                        if (secondSeparator >= 0) {
                            final int thirdSeparator = StringsKt.indexOf(path, separatorChar, secondSeparator + 1, false);
                            rootLength = thirdSeparator >= 0 ? thirdSeparator + 1 : path.length();
                        }
                        else {
                            rootLength = 1;
                        }
                    }
                    else {
                        rootLength = 1;
                    }
                }
                else {
                    // A separator right after ':' (as in "C:\x") makes the root run through that
                    // separator; a name with no separator that ends in ':' is all root; anything
                    // else is relative and gets 0.
                    rootLength = firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':' ? firstSeparator + 1
                            : firstSeparator == -1 && StringsKt.endsWith(path, ':', false) ? path.length() : 0;
                }
                // A relative path is resolved against the cache directory
                if (rootLength <= 0) {
                    final String parent = cacheDir.toString();
                    // Adds a separator only when the parent is non-empty and lacks a trailing one;
                    // for a cache directory "/data/cache" and the name "image_cache" this yields
                    // "/data/cache/image_cache".
                    if (parent.length() != 0 && !StringsKt.endsWith(parent, separatorChar, false)) {
                        file = new File(parent + separatorChar + file);
                    }
                    else {
                        file = new File(parent + file);
                    }
                }
                builder.directory(Path.Companion.get(file));
                // The argument is a fraction, so 0.02 means 2 percent of the disk space Coil
                // measures for the directory.
                builder.maxSizePercent(0.02);
                return builder.build();
            }
        }
    }
}
