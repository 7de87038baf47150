/*
 * Writer that forwards text to a buffer chosen by mode: mode 0 gathers characters into a
 * StringBuilder line by line, modes 1 and 2 append to the commons-text and commons-lang3
 * StrBuilder, and mode 3 to a TextStringBuilder. Each branch casts the buffer, so its runtime type
 * must match the mode or a ClassCastException follows. close and flush act only in mode 0, where
 * they end the pending line.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.text.StrBuilder;
import org.apache.commons.text.TextStringBuilder;

public final class TextBuilderWriter extends Writer {
   public final int mode;
   public final Object buffer;

   private final void placeholderOne() {
   }

   private final void placeholderTwo() {
   }

   private final void placeholderThree() {
   }

   private final void placeholderFour() {
   }

   private final void placeholderFive() {
   }

   private final void placeholderSix() {
   }

   @Override
   public final void close() {
      switch (this.mode) {
         case 0:
            this.flushLine();
            return;
         default:
            return;
      }
   }

   @Override
   public final void flush() {
      switch (this.mode) {
         case 0:
            this.flushLine();
            return;
         default:
            return;
      }
   }

   // Ends the current line and clears the line buffer.
   public void flushLine() {
      // Casts to StringBuilder, so calling it in modes 1 to 3 throws ClassCastException.
      StringBuilder lineBuffer = (StringBuilder)this.buffer;
      if (lineBuffer.length() > 0) {
         lineBuffer.toString();
         // Deleting the contents keeps the builder's capacity for the next line.
         lineBuffer.delete(0, lineBuffer.length());
      }
   }

   @Override
   public final void write(char[] chars, int offset, int length) {
      switch (this.mode) {
         case 0:
            // Mode 0 collects characters until a newline ends the line.
            for(int index = 0; index < length; ++index) {
               // A newline is never stored: writing "ab\ncd" ends "ab" and leaves "cd" buffered
               // until the next newline, flush or close.
               char current = chars[offset + index];
               if (current == '\n') {
                  this.flushLine();
               } else {
                  ((StringBuilder)this.buffer).append(current);
               }
            }

            return;
         case 1:
            ((StrBuilder)this.buffer).append(chars, offset, length);
            return;
         case 2:
            ((org.apache.commons.lang3.text.StrBuilder)this.buffer).append(chars, offset, length);
            return;
         // Every mode other than 0, 1 and 2, negative ones included, casts the buffer to
         // TextStringBuilder here.
         default:
            ((TextStringBuilder)this.buffer).append(chars, offset, length);
            return;
      }
   }

   /**
    * The only constructor that makes its own buffer: mode 0 with a StringBuilder of initial
    * capacity 128.
    */
   public TextBuilderWriter() {
      this.mode = 0;
      this.buffer = new StringBuilder(128);
   }

   /**
    * The buffer must be of the class the mode expects; nothing is checked here.
    */
   public TextBuilderWriter(int mode, Object buffer) {
      this.mode = mode;
      this.buffer = buffer;
   }

   @Override
   public void write(String text, int offset, int length) throws IOException {
      switch (this.mode) {
         case 1:
            ((StrBuilder)this.buffer).append(text, offset, length);
            break;
         case 2:
            ((org.apache.commons.lang3.text.StrBuilder)this.buffer).append(text, offset, length);
            break;
         case 3:
            ((TextStringBuilder)this.buffer).append(text, offset, length);
            break;
         // The default case goes through Writer, which routes the text into write(char[], int,
         // int), so mode 0 still splits on newlines.
         default:
            super.write(text, offset, length);
      }

   }

   @Override
   public void write(char[] chars) throws IOException {
      switch (this.mode) {
         case 1:
            ((StrBuilder)this.buffer).append(chars);
            break;
         case 2:
            ((org.apache.commons.lang3.text.StrBuilder)this.buffer).append(chars);
            break;
         case 3:
            ((TextStringBuilder)this.buffer).append(chars);
            break;
         default:
            // As with the String overload, the default path ends in write(char[], int, int).
            super.write(chars);
      }

   }

   @Override
   public void write(int character) throws IOException {
      switch (this.mode) {
         case 1:
            ((StrBuilder)this.buffer).append((char)character);
            break;
         case 2:
            ((org.apache.commons.lang3.text.StrBuilder)this.buffer).append((char)character);
            break;
         case 3:
            ((TextStringBuilder)this.buffer).append((char)character);
            break;
         default:
            super.write(character);
      }

   }

   @Override
   public void write(String text) throws IOException {
      switch (this.mode) {
         case 1:
            ((StrBuilder)this.buffer).append(text);
            break;
         case 2:
            ((org.apache.commons.lang3.text.StrBuilder)this.buffer).append(text);
            break;
         case 3:
            ((TextStringBuilder)this.buffer).append(text);
            break;
         default:
            super.write(text);
      }

   }
}
