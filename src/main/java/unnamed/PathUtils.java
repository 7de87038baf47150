/*
 * Static one-line wrappers over java.nio.file, java.util.Base64 and a few Android calls, each
 * forwarding its arguments to a single library method and returning its result unchanged. The path
 * helpers cover casts, normalization, resolution, relativization and name counts. The
 * FileVisitResult helpers return the constants a file visitor uses to continue, skip a subtree or
 * stop. No state is kept, so call order does not matter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextPaint;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Base64;

public abstract class PathUtils {
    public static FileVisitResult terminate() {
        return FileVisitResult.TERMINATE;
    }

    public static Path toPath(Object o) {
        return (Path) o;
    }

    public static String encodeBase64(Base64.Encoder encoder, byte[] bytes) {
        return encoder.encodeToString(bytes);
    }

    public static Path getPath(FileSystem fileSystem, String first, String[] more) {
        return fileSystem.getPath(first, more);
    }

    public static FileSystem getFileSystem(Path path) {
        return path.getFileSystem();
    }

    /**
     * Normalization is purely syntactic: a/./b/../c becomes a/c without touching the file system.
     */
    public static Path normalize(Path path) {
        return path.normalize();
    }

    public static Path resolve(Path path, String other) {
        return path.resolve(other);
    }

    /**
     * With path /a/b and path2 /a/b/c/d the result is c/d; mixing absolute and relative paths
     * throws IllegalArgumentException.
     */
    public static Path relativize(Path path, Path path2) {
        return path.relativize(path2);
    }

    /**
     * For more {"x", "y"} this gives ../x/y on the default file system.
     */
    public static Path parentPath(String[] more) {
        return Paths.get("..", more);
    }

    public static BasicFileAttributes toAttributes(Object o) {
        return (BasicFileAttributes) o;
    }

    public static Base64.Decoder base64Decoder() {
        return Base64.getDecoder();
    }

    public static Base64.Encoder base64Encoder() {
        return Base64.getEncoder();
    }

    public static void noop() {
    }

    /**
     * Only senders holding BROADCAST_PACKAGE_REMOVED can reach the receiver, and a null handler
     * runs it on the main thread.
     */
    public static void registerPackageRemovedReceiver(Context context, BroadcastReceiver r, IntentFilter intentFilter) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the system or this app.
        context.registerReceiver(r, intentFilter, "android.permission.BROADCAST_PACKAGE_REMOVED", null, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void resetFontVariation(TextPaint textPaint) {
        // A null setting clears any font variation on the paint.
        textPaint.setFontVariationSettings((String) null);
    }

    public static FileSystemLoopException createLoopException(String file) {
        return new FileSystemLoopException(file);
    }

    public static boolean isSymbolicLink(Path path) {
        return Files.isSymbolicLink(path);
    }

    public static String getFontVariation(TextPaint textPaint) {
        return textPaint.getFontVariationSettings();
    }

    /**
     * Compares whole name elements, so /ab does not start with /a.
     */
    public static boolean startsWith(Path path, Path path2) {
        return path.startsWith(path2);
    }

    /**
     * Malformed input throws IllegalArgumentException.
     */
    public static byte[] base64Decode(Base64.Decoder decoder, String encoded) {
        return decoder.decode(encoded);
    }

    public static int nameCount(Path path) {
        return path.getNameCount();
    }

    /**
     * SKIP_SUBTREE only skips anything when returned from preVisitDirectory.
     */
    public static FileVisitResult skipSubtree() {
        return FileVisitResult.SKIP_SUBTREE;
    }

    public static InputStream openInputStream(Path path, OpenOption[] options) throws IOException {
        return Files.newInputStream(path, options);
    }

    public static Path asPath(Object o) {
        return (Path) o;
    }

    /**
     * Same as normalize: symbolic links are not resolved.
     */
    public static Path canonicalize(Path path) {
        return path.normalize();
    }

    public static String getSeparator(FileSystem fileSystem) {
        return fileSystem.getSeparator();
    }

    public static boolean isSameFile(Path path, Path path2) throws IOException {
        return Files.isSameFile(path, path2);
    }

    public static FileVisitResult continueVisit() {
        return FileVisitResult.CONTINUE;
    }

    /**
     * Returns null for a path with no name elements, such as a root.
     */
    public static Path getFileName(Path path) {
        return path.getFileName();
    }

    public static int countNames(Path path) {
        return path.getNameCount();
    }
}
