package unnamed;

/** The style asked for one system bar; the bars are drawn transparent, whatever the style. */
public final class SystemBarStyle {
}
