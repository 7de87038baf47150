/*
 * Walks regex matches over a fixed input as a chain: each finder holds a matcher at one match, and
 * nextMatch returns a new finder for the following match or null.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexFinder implements MatchSequence {
   public final CharSequence input;
   public final Matcher matcher;

   public final RegexFinder nextMatch() {
      Matcher matcher = this.matcher;
      // Step past empty matches so the search always advances.
      int nextStart = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
      CharSequence input = this.input;
      // An empty match at the very end gives length + 1, which ends the search.
      if (nextStart <= input.length()) {
         // A fresh matcher leaves this finder's matcher and its current match untouched.
         Matcher nextMatcher = matcher.pattern().matcher(input);
         if (!nextMatcher.find(nextStart)) {
            return null;
         }

         return new RegexFinder(nextMatcher, input);
      }

      return null;
   }

   public RegexFinder(Matcher matcher, CharSequence input) {
      this.matcher = matcher;
      this.input = input;
      new MatchSequenceWatcher(this);
   }
}
