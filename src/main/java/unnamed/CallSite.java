/*
 * Value object naming one method call by owner, name, descriptor and line. Equality is field by
 * field, and the text form looks like Foo.bar(I)V (12).
 */
package unnamed;

public final class CallSite {
   public final int line;
   public final String owner;
   public final String name;
   public final String descriptor;

   public CallSite(int line, String owner, String name, String descriptor) {
      this.line = line;
      this.owner = owner;
      this.name = name;
      this.descriptor = descriptor;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(other != this) {
         if(other instanceof CallSite) {
            CallSite site = (CallSite)other;
            if(this.line != site.line || !this.owner.equals(site.owner) || !this.name.equals(site.name) || !this.descriptor.equals(site.descriptor)) {
               equal = false;
            }
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Multiplies the three string hashes together and adds the line, with products wrapping on
      // int overflow. Two sites that differ only in line therefore get hashes that differ by
      // exactly the line difference, since the line is the only added term.
      return this.descriptor.hashCode() * (this.name.hashCode() * this.owner.hashCode()) + this.line;
   }

   @Override
   public final String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(this.owner);
      buffer.append('.');
      buffer.append(this.name);
      buffer.append(this.descriptor);
      buffer.append(" (");
      buffer.append(this.line);
      buffer.append(')');
      return buffer.toString();
   }

}
