/*
 * Annotation carrying an integer tag and a number sign mode, which defaults to DEFAULT.
 */
package unnamed;

public @interface EncodedIntTag {
    int tag();

    NumberSignMode intEncoding() default NumberSignMode.DEFAULT;
}
