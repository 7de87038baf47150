package eu.galsano.ubktouch.model.about;

/**
 * A license shown in the about screen's library list.
 */
public class License {
    private String definedName;
    private String licenseName;
    private String licenseWebsite;
    private String licenseShortDescription;
    private String licenseDescription;

    public License copy() {
        License license = new License();
        license.definedName = definedName;
        license.licenseName = licenseName;
        license.licenseWebsite = licenseWebsite;
        license.licenseShortDescription = licenseShortDescription;
        license.licenseDescription = licenseDescription;
        return license;
    }

    public String getDefinedName() {
        return definedName;
    }

    public void setDefinedName(String definedName) {
        this.definedName = definedName;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getLicenseWebsite() {
        return licenseWebsite;
    }

    public void setLicenseWebsite(String licenseWebsite) {
        this.licenseWebsite = licenseWebsite;
    }

    public String getLicenseShortDescription() {
        return licenseShortDescription;
    }

    public void setLicenseShortDescription(String licenseShortDescription) {
        this.licenseShortDescription = licenseShortDescription;
    }

    public String getLicenseDescription() {
        return licenseDescription;
    }

    public void setLicenseDescription(String licenseDescription) {
        this.licenseDescription = licenseDescription;
    }
}
