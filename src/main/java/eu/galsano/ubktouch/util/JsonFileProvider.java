package eu.galsano.ubktouch.util;

import unnamed.JsonFileBase;

/**
 * Declares no members; all behaviour comes from JsonFileBase.
 */
public class JsonFileProvider extends JsonFileBase {
}
