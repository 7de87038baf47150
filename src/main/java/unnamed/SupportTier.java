package unnamed;

/**
 * Support program badges, in ascending order of the points they need.
 */
public enum SupportTier {
    NONE(0, StringResources.badge_level_none),
    SUPPORTER(1, StringResources.badge_level_supporter),
    FAN(5, StringResources.badge_level_fan),
    PATRON(10, StringResources.badge_level_patron),
    CHAMPION(25, StringResources.badge_level_champion),
    LEGEND(50, StringResources.badge_level_legend);

    public final int minPoints;
    public final int labelRes;

    SupportTier(int minPoints, int labelRes) {
        this.minPoints = minPoints;
        this.labelRes = labelRes;
    }
}
