/*
 * Maps each file operation onto java.io.File and okio, and turns checked I/O failures and false
 * results from File into UncheckedIOException. openSink and appendingSink share one helper that
 * first creates the parent folder and then opens the sink, either truncating or appending.
 */
package filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * FileSystem on the local disk, through okio. Missing parent folders of a sink are created.
 */
class DefaultFileSystem implements FileSystem {

    @Override
    public Source openSource(File file) {
        try {
            return Okio.source(file);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Sink openSink(File file) {
        return sink(file, false);
    }

    @Override
    public Sink appendingSink(File file) {
        return sink(file, true);
    }

    private Sink sink(File file, boolean append) {
        try {
            createDirectories(file.getParentFile());
            return Okio.sink(file, append);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void delete(File file) {
        // A file that is already absent counts as deleted, so only a failed delete of an existing
        // file throws.
        if (file.exists() && !file.delete()) {
            throw new UncheckedIOException(new IOException("failed to delete " + file));
        }
    }

    @Override
    public long size(File file) {
        return file.length();
    }

    @Override
    public void rename(File from, File to) {
        // Any existing target is removed first, so renameTo never has to replace a file; a missing
        // target is simply skipped by delete.
        delete(to);
        if (!from.renameTo(to)) {
            throw new UncheckedIOException(new IOException("failed to rename " + from + " to " + to));
        }
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public void createDirectories(File dir) {
        // A null parent, as for a bare file name, and an existing folder need nothing. For other
        // paths mkdirs creates every missing level, such as both a and b of a/b under an empty
        // folder.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new UncheckedIOException(new IOException("failed to create " + dir));
        }
    }
}
