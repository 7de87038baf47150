package eu.galsano.ubktouch.util;

import androidx.core.content.FileProvider;

/**
 * Declares no members; all behaviour comes from FileProvider.
 */
public class JsonFileProvider extends FileProvider {
}
