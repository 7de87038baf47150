/*
 * Three-way setting whose values mean never, always, and only when a language is available. No
 * behavior is attached to them here.
 */
package unnamed;

public enum LanguagePolicy {
  NEVER,
  ALWAYS,
  IF_LANGUAGE_AVAILABLE
}
